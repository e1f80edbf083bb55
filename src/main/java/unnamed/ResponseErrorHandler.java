/*
 * Static helpers that network callers invoke after their own error handling; both paths open the
 * login screen on code 401. responseFail checks the code in a parsed response body and may also
 * toast its message. responseThrowable checks the code of a ResponseThrowable, which
 * exceptionTransformer sets to the HTTP status.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.mvvm.http.ResponseThrowable;

/**
 * What a failed call leads to beyond the caller's own handling: the server's message, and the
 * login screen when the session is no longer valid.
 */
public final class ResponseErrorHandler {

    /**
     * The activity is started by class name, so moving or renaming it without updating this string
     * makes startActivity throw ActivityNotFoundException.
     */
    private static final String LOGIN_ACTIVITY = "com.tallarex.szgt.ui.login.login.LoginActivity";

    private ResponseErrorHandler() {
    }

    /**
     * A response whose code is not 0. Shows the server's message when toast is true.
     */
    public static void responseFail(BaseResponse<?> response, boolean toast) {
        if (toast && !TextUtils.isEmpty(response.getMsg())) {
            ToastUtil.showShort(response.getMsg());
        }
        if (response.getCode() == RxSchedulers.CODE_UNAUTHORIZED) {
            toLogin();
        }
    }

    /**
     * An error from exceptionTransformer. The callers show its message themselves.
     */
    public static void responseThrowable(Throwable throwable) {
        if (throwable instanceof ResponseThrowable
                && ((ResponseThrowable) throwable).code == RxSchedulers.CODE_UNAUTHORIZED) {
            toLogin();
        }
    }

    /**
     * The login screen clears the session and closes the other screens when it opens.
     */
    private static void toLogin() {
        Context context = ContextHolder.getContext();
        Intent intent = new Intent();
        intent.setClassName(context, LOGIN_ACTIVITY);
        // NEW_TASK is needed because the held context need not be an Activity, and Android refuses
        // to start an activity from a non-Activity context without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
