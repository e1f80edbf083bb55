/*
 * Declares the app's server calls as RxJava Observables that callers subscribe to. Each method
 * takes either a typed request object or a map of parameters. All but getImgCode wrap their result
 * in BaseResponse, with the payload type given as its type argument. The methods carry no HTTP
 * annotations here, so paths and verbs are fixed by whatever implements the interface.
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

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

/**
 * The app's server calls, as the repository and the view models see them.
 */
public interface ApiService {
    /**
     * getAuthCode and appLogin take typed request bodies. appLogin and refreshToken both yield
     * AppLoginModel, so a refreshed token arrives in the same shape as a login result.
     */
    Observable<BaseResponse<AuthCodeModel>> getAuthCode(AuthCodeRequest request);

    Observable<BaseResponse<AppLoginModel>> appLogin(AppLoginRequest request);

    /**
     * Returns the raw ResponseBody with no BaseResponse wrapper, so the caller reads the bytes
     * itself and must close the body.
     */
    Observable<ResponseBody> getImgCode(Map<String, Object> params);

    Observable<BaseResponse<String>> getSmsCodeCaptcha(Map<String, Object> params);

    Observable<BaseResponse<VersionUpdateModel>> versionUpdate(Map<String, Object> params);

    /**
     * getDepContact and userSearch share the result type ArrayList<UserInfoModel>, so both can
     * feed rows built from UserInfoModel.
     */
    Observable<BaseResponse<ArrayList<UserInfoModel>>> getDepContact(Map<String, Object> params);

    Observable<BaseResponse<ArrayList<UserInfoModel>>> userSearch(Map<String, Object> params);

    Observable<BaseResponse<AppLoginModel>> refreshToken(RefreshTokenRequest request);

    /**
     * jobAlertList, getMessageList and getWorkNotice all return lists of MessageListModel.
     */
    Observable<BaseResponse<ArrayList<MessageListModel>>> jobAlertList(Map<String, Object> params);

    Observable<BaseResponse<ArrayList<FeedbackModel>>> queryFeedBackPage(Map<String, Object> params);

    Observable<BaseResponse<ArrayList<FeedbackTypeModel>>> getFeedbackType(Map<String, Object> params);

    Observable<BaseResponse<UserInfoModel>> getUserInfo(Map<String, Object> params);

    /**
     * Takes one multipart part built by the caller; the part's name, file name and media type are
     * set there, not here.
     */
    Observable<BaseResponse<UpFileModel>> uploadFile(MultipartBody.Part file);

    /**
     * The calls typed as BaseResponse<Object> have an untyped payload; only the wrapper around it
     * is typed.
     */
    Observable<BaseResponse<Object>> updateUserInfo(UpdateUserInfoRequest request);

    Observable<BaseResponse<Object>> insertFeedBack(InsertFeedBackRequest request);

    Observable<BaseResponse<ArrayList<WorkServiceModel>>> getServiceById(Map<String, Object> params);

    Observable<BaseResponse<OrganizaUserModel>> getUserListByCode(Map<String, Object> params);

    Observable<BaseResponse<Object>> modifyWork(ModifyWorkRequest request);

    Observable<BaseResponse<ArrayList<NoticeListModel>>> getNoticeList(Map<String, Object> params);

    Observable<BaseResponse<ArrayList<MessageListModel>>> getMessageList(Map<String, Object> params);

    Observable<BaseResponse<Object>> pushMsgRead(Map<String, Object> params);

    Observable<BaseResponse<Object>> allRead(Map<String, Object> params);

    Observable<BaseResponse<ArrayList<WorkRemindModel>>> workReminderList(Map<String, Object> params);

    Observable<BaseResponse<ArrayList<WorkBgModel>>> getWorkBg(Map<String, Object> params);

    Observable<BaseResponse<String>> getWorkWelcome(Map<String, Object> params);

    Observable<BaseResponse<ArrayList<WorkCatelogModel>>> getWorkService(Map<String, Object> params);

    Observable<BaseResponse<ArrayList<MessageListModel>>> getWorkNotice(Map<String, Object> params);

    Observable<BaseResponse<ArrayList<OrganizaModel>>> getOrgList(Map<String, Object> params);

    /**
     * getWorkUndoNum and workReminderCount return the same WorkUndoNumModel type.
     */
    Observable<BaseResponse<WorkUndoNumModel>> getWorkUndoNum(Map<String, Object> params);

    Observable<BaseResponse<WorkUndoNumModel>> workReminderCount(Map<String, Object> params);
}
