/*
 * Gives callers one object for both network calls and event-point storage. Each ApiService method
 * forwards to the remote service and returns its Observable unchanged. Each LocalDao method passes
 * straight to the local store. No caching, mapping or threading is added here. The instance is
 * created lazily with double-checked locking and kept in a volatile static field. The arguments to
 * getInstance take effect only on the first call, or on the first call after destroyInstance.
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
import com.tallarex.szgt.room.eventpoint.EventPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class AppApiRepository  extends BaseRepository implements ApiService, LocalDao {
    /**
     * volatile makes a fully constructed instance visible to threads that read it outside the
     * synchronized block in getInstance.
     */
    private static volatile AppApiRepository instance = null;
    /**
     * Store for EventPoint records that backs the four LocalDao methods at the end of the class.
     */
    private final LocalDao localDao;

    /**
     * Backs every ApiService method. Each call returns this service's Observable as is, so when to
     * subscribe, retries and threading are left to the caller.
     */
    private final ApiService remoteApi;
    private AppApiRepository(ApiService remoteApi, LocalDao localDao) {

         this.remoteApi = remoteApi;
        this.localDao = localDao;
    }

    /**
     * Clears the shared reference so the next getInstance builds a new repository from its new
     * arguments. Objects that already hold the old instance keep using it and its old
     * collaborators.
     */
    public static void destroyInstance() {
        instance = null;
    }

    /**
     * Later calls ignore appApi and localDao and return the existing instance. For example, a
     * second call with a different ApiService still gets the first one. Neither argument is
     * checked for null.
     */
    public static AppApiRepository getInstance(ApiService appApi,LocalDao localDao) {
        // The first check skips locking once the instance exists. The second check, made inside
        // the lock, stops two threads that both saw null from each creating a repository.
        if (instance == null) {
            synchronized (AppApiRepository.class) {
                if (instance == null) {
                    instance = new AppApiRepository(appApi,localDao);
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<BaseResponse<Object>> allRead(Map<String, Object> params) {
        // The params map is passed through untouched, so its keys and values must be what the
        // remote method expects; the same holds for every map-taking method below.
        return remoteApi.allRead(params);
    }

    @Override
    public Observable<BaseResponse<AppLoginModel>> appLogin(AppLoginRequest request) {
        return remoteApi.appLogin(request);
    }

    @Override
    public Observable<BaseResponse<AuthCodeModel>> getAuthCode(AuthCodeRequest request) {
        return remoteApi.getAuthCode(request);
    }

    @Override
    public Observable<BaseResponse<ArrayList<UserInfoModel>>> getDepContact(Map<String, Object> params) {
        return remoteApi.getDepContact(params);
    }

    @Override
    public Observable<BaseResponse<ArrayList<FeedbackTypeModel>>> getFeedbackType(Map<String, Object> params) {
        return remoteApi.getFeedbackType(params);
    }

    @Override
    public Observable<ResponseBody> getImgCode(Map<String, Object> params) {
        // Unlike the other remote calls, this returns a raw OkHttp ResponseBody rather than a
        // BaseResponse wrapper, so the caller must read and close the body itself.
        return remoteApi.getImgCode(params);
    }

    @Override
    public Observable<BaseResponse<ArrayList<MessageListModel>>> getMessageList(Map<String, Object> params) {
        return remoteApi.getMessageList(params);
    }

    @Override
    public Observable<BaseResponse<ArrayList<NoticeListModel>>> getNoticeList(Map<String, Object> params) {
        return remoteApi.getNoticeList(params);
    }

    @Override
    public Observable<BaseResponse<ArrayList<OrganizaModel>>> getOrgList(Map<String, Object> params) {
        return remoteApi.getOrgList(params);
    }

    @Override
    public Observable<BaseResponse<ArrayList<WorkServiceModel>>> getServiceById(Map<String, Object> params) {
        return remoteApi.getServiceById(params);
    }

    @Override
    public Observable<BaseResponse<String>> getSmsCodeCaptcha(Map<String, Object> params) {
        return remoteApi.getSmsCodeCaptcha(params);
    }

    @Override
    public Observable<BaseResponse<UserInfoModel>> getUserInfo(Map<String, Object> params) {
        return remoteApi.getUserInfo(params);
    }

    @Override
    public Observable<BaseResponse<OrganizaUserModel>> getUserListByCode(Map<String, Object> params) {
        return remoteApi.getUserListByCode(params);
    }

    @Override
    public Observable<BaseResponse<ArrayList<WorkBgModel>>> getWorkBg(Map<String, Object> params) {
        return remoteApi.getWorkBg(params);
    }

    @Override
    public Observable<BaseResponse<ArrayList<MessageListModel>>> getWorkNotice(Map<String, Object> params) {
        return remoteApi.getWorkNotice(params);
    }

    @Override
    public Observable<BaseResponse<ArrayList<WorkCatelogModel>>> getWorkService(Map<String, Object> params) {
        return remoteApi.getWorkService(params);
    }

    @Override
    public Observable<BaseResponse<WorkUndoNumModel>> getWorkUndoNum(Map<String, Object> params) {
        return remoteApi.getWorkUndoNum(params);
    }

    @Override
    public Observable<BaseResponse<String>> getWorkWelcome(Map<String, Object> params) {
        return remoteApi.getWorkWelcome(params);
    }

    @Override
    public Observable<BaseResponse<Object>> insertFeedBack(InsertFeedBackRequest request) {
        return remoteApi.insertFeedBack(request);
    }

    @Override
    public Observable<BaseResponse<ArrayList<MessageListModel>>> jobAlertList(Map<String, Object> params) {
        return remoteApi.jobAlertList(params);
    }

    @Override
    public Observable<BaseResponse<Object>> modifyWork(ModifyWorkRequest request) {
        return remoteApi.modifyWork(request);
    }

    @Override
    public Observable<BaseResponse<Object>> pushMsgRead(Map<String, Object> params) {
        return remoteApi.pushMsgRead(params);
    }

    @Override
    public Observable<BaseResponse<ArrayList<FeedbackModel>>> queryFeedBackPage(Map<String, Object> params) {
        return remoteApi.queryFeedBackPage(params);
    }

    @Override
    public Observable<BaseResponse<AppLoginModel>> refreshToken(RefreshTokenRequest request) {
        return remoteApi.refreshToken(request);
    }

    @Override
    public Observable<BaseResponse<Object>> updateUserInfo(UpdateUserInfoRequest request) {
        return remoteApi.updateUserInfo(request);
    }

    @Override
    public Observable<BaseResponse<UpFileModel>> uploadFile(MultipartBody.Part file) {
        // The part is sent as given; the caller builds the MultipartBody.Part, including its name
        // and media type.
        return remoteApi.uploadFile(file);
    }

    @Override
    public Observable<BaseResponse<ArrayList<UserInfoModel>>> userSearch(Map<String, Object> params) {
        return remoteApi.userSearch(params);
    }

    @Override
    public Observable<BaseResponse<VersionUpdateModel>> versionUpdate(Map<String, Object> params) {
        return remoteApi.versionUpdate(params);
    }

    @Override
    public Observable<BaseResponse<WorkUndoNumModel>> workReminderCount(Map<String, Object> params) {
        // Shares the WorkUndoNumModel result type with getWorkUndoNum but goes to a separate
        // remote method.
        return remoteApi.workReminderCount(params);
    }

    @Override
    public Observable<BaseResponse<ArrayList<WorkRemindModel>>> workReminderList(Map<String, Object> params) {
        return remoteApi.workReminderList(params);
    }

    @Override
    public long insertEventPoint(EventPoint eventPoint) {
        // Returns the long the local store gives for the insert, unchanged.
        return localDao.insertEventPoint(eventPoint);
    }

    @Override
    public long getEventPointCount() {
        // The count comes from the local store at call time; no count is kept here.
        return localDao.getEventPointCount();
    }

    @Override
    public void deleteAllEventPoint() {
        // Nothing here ties this call to getAllEventPoint, so points inserted between a read and
        // this delete are removed without having been read.
        localDao.deleteAllEventPoint();
    }

    @Override
    public List<EventPoint> getAllEventPoint() {
        // The local methods return their results directly on the calling thread, while the remote
        // methods return Observables.
        return localDao.getAllEventPoint();
    }
}
