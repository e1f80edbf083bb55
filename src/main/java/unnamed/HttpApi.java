/*
 * Declares the server endpoints for Retrofit. Every method returns an RxJava Observable, so a
 * request is sent only when something subscribes. Paths are relative and resolve against the
 * Retrofit base URL. Most replies come wrapped in BaseResponse, with the payload type as its
 * parameter.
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
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * The server's paths and verbs. Reads send their parameters in the query, writes send a JSON body;
 * the upload is one multipart part.
 */
public interface HttpApi {
    /**
     * getAuthCode, appLogin and refreshToken each send a typed request object; login and token
     * refresh both return AppLoginModel.
     */
    @POST("api/auth/authCode")
    Observable<BaseResponse<AuthCodeModel>> getAuthCode(@Body AuthCodeRequest request);

    @POST("api/auth/login")
    Observable<BaseResponse<AppLoginModel>> appLogin(@Body AppLoginRequest request);

    /**
     * The only endpoint returning a raw ResponseBody instead of a BaseResponse, so the caller
     * reads the bytes itself and must close the body.
     */
    @GET("api/auth/captcha")
    Observable<ResponseBody> getImgCode(@QueryMap Map<String, Object> params);

    /**
     * The body is a plain map serialised by the configured converter, so its keys must match the
     * server's field names.
     */
    @POST("api/auth/smsCode")
    Observable<BaseResponse<String>> getSmsCodeCaptcha(@Body Map<String, Object> params);

    /**
     * Each map entry becomes one query parameter; Retrofit rejects a null key or value with an
     * exception.
     */
    @GET("api/app/version")
    Observable<BaseResponse<VersionUpdateModel>> versionUpdate(@QueryMap Map<String, Object> params);

    /**
     * getDepContact and userSearch both return a list of UserInfoModel.
     */
    @GET("api/user/depContact")
    Observable<BaseResponse<ArrayList<UserInfoModel>>> getDepContact(@QueryMap Map<String, Object> params);

    @GET("api/user/search")
    Observable<BaseResponse<ArrayList<UserInfoModel>>> userSearch(@QueryMap Map<String, Object> params);

    @POST("api/auth/refreshToken")
    Observable<BaseResponse<AppLoginModel>> refreshToken(@Body RefreshTokenRequest request);

    @GET("api/message/alertList")
    Observable<BaseResponse<ArrayList<MessageListModel>>> jobAlertList(@QueryMap Map<String, Object> params);

    @GET("api/feedback/page")
    Observable<BaseResponse<ArrayList<FeedbackModel>>> queryFeedBackPage(@QueryMap Map<String, Object> params);

    @GET("api/feedback/types")
    Observable<BaseResponse<ArrayList<FeedbackTypeModel>>> getFeedbackType(@QueryMap Map<String, Object> params);

    @GET("api/user/info")
    Observable<BaseResponse<UserInfoModel>> getUserInfo(@QueryMap Map<String, Object> params);

    /**
     * The part goes out as the caller built it, with its own form name and file name.
     */
    @Multipart
    @POST("api/file/upload")
    Observable<BaseResponse<UpFileModel>> uploadFile(@Part MultipartBody.Part file);

    /**
     * Writes whose reply payload is not used are typed BaseResponse<Object>.
     */
    @POST("api/user/update")
    Observable<BaseResponse<Object>> updateUserInfo(@Body UpdateUserInfoRequest request);

    @POST("api/feedback/insert")
    Observable<BaseResponse<Object>> insertFeedBack(@Body InsertFeedBackRequest request);

    @GET("api/work/services")
    Observable<BaseResponse<ArrayList<WorkServiceModel>>> getServiceById(@QueryMap Map<String, Object> params);

    /**
     * Returns a single OrganizaUserModel, not a list.
     */
    @GET("api/org/users")
    Observable<BaseResponse<OrganizaUserModel>> getUserListByCode(@QueryMap Map<String, Object> params);

    @POST("api/work/modify")
    Observable<BaseResponse<Object>> modifyWork(@Body ModifyWorkRequest request);

    @GET("api/message/noticeList")
    Observable<BaseResponse<ArrayList<NoticeListModel>>> getNoticeList(@QueryMap Map<String, Object> params);

    @GET("api/message/list")
    Observable<BaseResponse<ArrayList<MessageListModel>>> getMessageList(@QueryMap Map<String, Object> params);

    /**
     * pushMsgRead and allRead take a map as the reads do, but send it as a body, not as query
     * parameters.
     */
    @POST("api/message/read")
    Observable<BaseResponse<Object>> pushMsgRead(@Body Map<String, Object> params);

    @POST("api/message/allRead")
    Observable<BaseResponse<Object>> allRead(@Body Map<String, Object> params);

    @GET("api/work/reminders")
    Observable<BaseResponse<ArrayList<WorkRemindModel>>> workReminderList(@QueryMap Map<String, Object> params);

    @GET("api/work/background")
    Observable<BaseResponse<ArrayList<WorkBgModel>>> getWorkBg(@QueryMap Map<String, Object> params);

    /**
     * Replies with a bare String payload, like getSmsCodeCaptcha.
     */
    @GET("api/work/welcome")
    Observable<BaseResponse<String>> getWorkWelcome(@QueryMap Map<String, Object> params);

    @GET("api/work/catalogs")
    Observable<BaseResponse<ArrayList<WorkCatelogModel>>> getWorkService(@QueryMap Map<String, Object> params);

    @GET("api/work/notices")
    Observable<BaseResponse<ArrayList<MessageListModel>>> getWorkNotice(@QueryMap Map<String, Object> params);

    @GET("api/org/list")
    Observable<BaseResponse<ArrayList<OrganizaModel>>> getOrgList(@QueryMap Map<String, Object> params);

    /**
     * getWorkUndoNum and workReminderCount share WorkUndoNumModel as their reply type.
     */
    @GET("api/work/undoNum")
    Observable<BaseResponse<WorkUndoNumModel>> getWorkUndoNum(@QueryMap Map<String, Object> params);

    @GET("api/work/reminderCount")
    Observable<BaseResponse<WorkUndoNumModel>> workReminderCount(@QueryMap Map<String, Object> params);
}
