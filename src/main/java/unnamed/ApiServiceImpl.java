/*
 * Wraps one HttpApi instance in a process-wide singleton and exposes it through the ApiService
 * interface. Every endpoint method passes its argument to the HttpApi method of the same name and
 * returns that Observable unchanged. Nothing is added along the way: no scheduling, no error
 * mapping and no caching. Callers get the object through getInstance, which fixes the HttpApi for
 * the life of the singleton. destroyInstance clears it, so the next getInstance call can bind a
 * different HttpApi.
 */
package unnamed;

import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.szgt.model.AppLoginModel;
import com.tallarex.szgt.model.AuthCodeModel;
import com.tallarex.szgt.model.FeedbackModel;
import com.tallarex.szgt.model.FeedbackTypeModel;
import com.tallarex.szgt.model.MessageListModel;
import com.tallarex.szgt.model.NoticeListModel;
import com.tallarex.szgt.model.OrganizaModel;
import com.tallarex.szgt.model.OrganizaUserModel;
import com.tallarex.szgt.model.UpFileModel;
import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.model.VersionUpdateModel;
import com.tallarex.szgt.model.WorkBgModel;
import com.tallarex.szgt.model.WorkCatelogModel;
import com.tallarex.szgt.model.WorkRemindModel;
import com.tallarex.szgt.model.WorkServiceModel;
import com.tallarex.szgt.model.WorkUndoNumModel;
import com.tallarex.szgt.request.AppLoginRequest;
import com.tallarex.szgt.request.AuthCodeRequest;
import com.tallarex.szgt.request.InsertFeedBackRequest;
import com.tallarex.szgt.request.ModifyWorkRequest;
import com.tallarex.szgt.request.RefreshTokenRequest;
import com.tallarex.szgt.request.UpdateUserInfoRequest;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class ApiServiceImpl implements ApiService {
    /**
     * Set in the constructor and used by every endpoint method. No other code here reassigns it.
     */
    private HttpApi api;

    /**
     * Declared volatile so that a thread seeing a non-null value in getInstance's unlocked check
     * also sees a fully constructed object with its api field set.
     */
    private static volatile ApiServiceImpl instance;

    private ApiServiceImpl(HttpApi api) {
        this.api = api;
    }

    /**
     * Uses double-checked locking. The unlocked null test skips the lock once the singleton
     * exists. The second test, inside the lock, stops two threads that both saw null from building
     * two objects. The api argument only matters on the first call, or the first call after
     * destroyInstance. Later calls return the existing wrapper and ignore the argument, so passing
     * a different HttpApi then has no effect.
     */
    public static ApiServiceImpl getInstance(HttpApi api) {
        if (instance == null) {
            synchronized (ApiServiceImpl.class) {
                if (instance == null) {
                    instance = new ApiServiceImpl(api);
                }
            }
        }
        return instance;
    }

    /**
     * Clears the singleton so the next getInstance builds a new wrapper around the HttpApi it is
     * given. References already handed out keep using their old HttpApi, since nothing here
     * invalidates them.
     */
    public static void destroyInstance() {
        instance = null;
    }

    /**
     * Like every endpoint method below, this passes the request object to HttpApi untouched and
     * hands back its Observable. Any validation or threading is left to the caller and to HttpApi.
     */
    @Override
    public io.reactivex.Observable<BaseResponse<AuthCodeModel>> getAuthCode(AuthCodeRequest request) {
        return api.getAuthCode(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<AppLoginModel>> appLogin(AppLoginRequest request) {
        return api.appLogin(request);
    }

    /**
     * Unlike the other endpoints, this returns the raw ResponseBody rather than a BaseResponse
     * wrapper, so the caller reads the body itself.
     */
    @Override
    public io.reactivex.Observable<ResponseBody> getImgCode(Map<String, Object> params) {
        return api.getImgCode(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<String>> getSmsCodeCaptcha(Map<String, Object> params) {
        return api.getSmsCodeCaptcha(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<VersionUpdateModel>> versionUpdate(Map<String, Object> params) {
        return api.versionUpdate(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ArrayList<UserInfoModel>>> getDepContact(Map<String, Object> params) {
        return api.getDepContact(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ArrayList<UserInfoModel>>> userSearch(Map<String, Object> params) {
        return api.userSearch(params);
    }

    /**
     * Yields the same AppLoginModel type as appLogin, so a refresh result has the same shape as a
     * login result.
     */
    @Override
    public io.reactivex.Observable<BaseResponse<AppLoginModel>> refreshToken(RefreshTokenRequest request) {
        return api.refreshToken(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ArrayList<MessageListModel>>> jobAlertList(Map<String, Object> params) {
        return api.jobAlertList(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ArrayList<FeedbackModel>>> queryFeedBackPage(Map<String, Object> params) {
        return api.queryFeedBackPage(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ArrayList<FeedbackTypeModel>>> getFeedbackType(Map<String, Object> params) {
        return api.getFeedbackType(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<UserInfoModel>> getUserInfo(Map<String, Object> params) {
        return api.getUserInfo(params);
    }

    /**
     * Takes a single multipart part, so uploading several files means several calls.
     */
    @Override
    public io.reactivex.Observable<BaseResponse<UpFileModel>> uploadFile(MultipartBody.Part file) {
        return api.uploadFile(file);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<Object>> updateUserInfo(UpdateUserInfoRequest request) {
        return api.updateUserInfo(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<Object>> insertFeedBack(InsertFeedBackRequest request) {
        return api.insertFeedBack(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ArrayList<WorkServiceModel>>> getServiceById(Map<String, Object> params) {
        return api.getServiceById(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<OrganizaUserModel>> getUserListByCode(Map<String, Object> params) {
        return api.getUserListByCode(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<Object>> modifyWork(ModifyWorkRequest request) {
        return api.modifyWork(request);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ArrayList<NoticeListModel>>> getNoticeList(Map<String, Object> params) {
        return api.getNoticeList(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ArrayList<MessageListModel>>> getMessageList(Map<String, Object> params) {
        return api.getMessageList(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<Object>> pushMsgRead(Map<String, Object> params) {
        return api.pushMsgRead(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<Object>> allRead(Map<String, Object> params) {
        return api.allRead(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ArrayList<WorkRemindModel>>> workReminderList(Map<String, Object> params) {
        return api.workReminderList(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ArrayList<WorkBgModel>>> getWorkBg(Map<String, Object> params) {
        return api.getWorkBg(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<String>> getWorkWelcome(Map<String, Object> params) {
        return api.getWorkWelcome(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ArrayList<WorkCatelogModel>>> getWorkService(Map<String, Object> params) {
        return api.getWorkService(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ArrayList<MessageListModel>>> getWorkNotice(Map<String, Object> params) {
        return api.getWorkNotice(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<ArrayList<OrganizaModel>>> getOrgList(Map<String, Object> params) {
        return api.getOrgList(params);
    }

    @Override
    public io.reactivex.Observable<BaseResponse<WorkUndoNumModel>> getWorkUndoNum(Map<String, Object> params) {
        return api.getWorkUndoNum(params);
    }

    /**
     * Returns the same WorkUndoNumModel type as getWorkUndoNum, but goes through a separate
     * HttpApi method.
     */
    @Override
    public io.reactivex.Observable<BaseResponse<WorkUndoNumModel>> workReminderCount(Map<String, Object> params) {
        return api.workReminderCount(params);
    }
}
