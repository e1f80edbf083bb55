/*
 * Supplies the two ObservableTransformers that the network calls compose. One moves the
 * subscription to the io scheduler and the results to the main thread. The other maps every error
 * through toResponseThrowable, so subscribers only ever receive a ResponseThrowable with a code
 * and a message to show. ResponseErrorHandler then compares that code with CODE_UNAUTHORIZED.
 */
package unnamed;

import com.google.gson.JsonParseException;
import com.tallarex.mvvm.http.ResponseThrowable;

import java.io.IOException;
import java.net.SocketTimeoutException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * The two transformers every network call goes through.
 */
public final class RxSchedulers {

    /** HTTP status the server answers when the session token is no longer valid. */
    public static final int CODE_UNAUTHORIZED = 401;
    /**
     * These local codes start at 1000, above the HTTP status range, so they never collide with a
     * status carried over from an HttpException.
     */
    public static final int CODE_UNKNOWN = 1000;
    public static final int CODE_PARSE = 1001;
    public static final int CODE_NETWORK = 1002;
    public static final int CODE_TIMEOUT = 1003;

    private RxSchedulers() {
    }

    /**
     * Runs the call on the io scheduler and delivers its results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Turns any error into a ResponseThrowable carrying a code and a message to show.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Values pass through unchanged; only the error is replaced, so the stream still
                // ends in onError.
                return upstream.onErrorResumeNext(new Function<Throwable, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(Throwable throwable) {
                        return Observable.error(toResponseThrowable(throwable));
                    }
                });
            }
        };
    }

    static ResponseThrowable toResponseThrowable(Throwable e) {
        // An error that is already a ResponseThrowable keeps its own code and message, so applying
        // the mapping twice changes nothing.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            ex = new ResponseThrowable(e, code);
            // Example: a 401 gets code 401 and the re-login message, while a 500 gets code 500 and
            // the network-error text ending in "(500)".
            ex.message = code == CODE_UNAUTHORIZED ? "登录已失效，请重新登录" : "网络错误(" + code + ")";
        } else if (e instanceof JsonParseException) {
            ex = new ResponseThrowable(e, CODE_PARSE);
            ex.message = "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, CODE_TIMEOUT);
            ex.message = "连接超时";
        } else if (e instanceof IOException) {
            ex = new ResponseThrowable(e, CODE_NETWORK);
            ex.message = "网络连接失败";
        } else {
            ex = new ResponseThrowable(e, CODE_UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }
}
