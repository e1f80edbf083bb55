/*
 * Lazily builds one HttpApi under the class lock and hands out the repository wired to it. The
 * base URL is read from the system property only while the client is being built. A changed
 * szgt.baseUrl therefore takes effect only after reset() drops the client, together with the
 * ApiServiceImpl, AppApiRepository and EventPointDb instances that getRepository wires from it.
 */
package unnamed;

import android.text.TextUtils;

import com.tallarex.szgt.room.eventpoint.EventPointDb;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one HTTP client of the app, built on first use against the server named by the system
 * property szgt.baseUrl (default http://127.0.0.1:8080/). Each call carries the session token in
 * the Authorization header.
 */
public final class RetrofitClient {

    private static HttpApi httpApi;

    private RetrofitClient() {
    }

    public static String getBaseUrl() {
        // Retrofit rejects a base URL that does not end with '/', so any value put into
        // szgt.baseUrl must keep the trailing slash.
        return System.getProperty("szgt.baseUrl", "http://127.0.0.1:8080/");
    }

    public static synchronized HttpApi getHttpApi() {
        if (httpApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // The token is read on every request rather than when the client is built,
                        // so a login or logout takes effect without rebuilding the client. With an
                        // empty token, the request goes out without the header.
                        String token = UserSession.getInstance().getToken();
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("Authorization", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            httpApi = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(HttpApi.class);
        }
        return httpApi;
    }

    /**
     * The app's one repository: the server calls over this client and the event points in Room.
     */
    public static AppApiRepository getRepository() {
        return AppApiRepository.getInstance(ApiServiceImpl.getInstance(getHttpApi()), EventPointDb.getInstance().eventDao());
    }

    /**
     * Forgets the client and the repository, so the next use is built against the current
     * szgt.baseUrl (tests start a server on a new port each time).
     */
    public static synchronized void reset() {
        httpApi = null;
        ApiServiceImpl.destroyInstance();
        AppApiRepository.destroyInstance();
        EventPointDb.destroyInstance();
    }
}
