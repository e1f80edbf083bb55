/*
 * JUnit rule that gives each Robolectric test its own StandInServer: before starts it, points the
 * app at it and clears the session, and after stops it and waits for calls still running to
 * settle. restartWith, offlineWhile and login change the server or session mid-test and keep the
 * app's client pointed at the current server.
 */
package com.tallarex.szgt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.server.StandInServer;

import org.junit.function.ThrowingRunnable;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.Consumer;

import unnamed.ContextHolder;
import unnamed.RetrofitClient;
import unnamed.UserSession;

/**
 * Starts the stand-in server on a free loopback port for each test, points the app's client at it
 * (szgt.baseUrl, client and repository built anew) and starts with no one logged in.
 * Use: {@code @Rule public ServerRule server = new ServerRule();} in a Robolectric test.
 */
public class ServerRule extends ExternalResource {

    public StandInServer server;
    /**
     * Path of the data file the last restartWith wrote, reused by offlineWhile; null until then.
     */
    private String dataFile;

    @Override
    protected void before() throws Throwable {
        // Must come first: UserSession below gets its preferences through ContextHolder.
        ContextHolder.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        System.setProperty("szgt.baseUrl", server.getBaseUrl());
        // Dropped so the next call builds a client on the new base URL.
        RetrofitClient.reset();
        UserSession.getInstance().setToken("");
        UserSession.getInstance().setInfo(null);
        // FileProvider keeps the roots it read, and each test has another cache dir
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Override
    protected void after() {
        server.stop();
        // Calls still under way fail now. Their answers are handled here, in this test, and not
        // while the next test sets up its Application; an answer may start another call.
        try {
            // Loops until three checks in a row find no calls, at most 200 rounds of 10 ms, so
            // about two seconds.
            for (int i = 0, quiet = 0; i < 200 && quiet < 3; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                quiet = callsUnderWay() ? 0 : quiet + 1;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        RetrofitClient.reset();
    }

    /** Whether a thread runs an Rx task (a request's subscription) or a Retrofit call. */
    private static boolean callsUnderWay() {
        // Scans every live thread's stack for RxJava's scheduled-task classes or Retrofit's
        // OkHttpCall.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith("io.reactivex.internal.schedulers.Scheduled")
                        || frame.getClassName().equals("retrofit2.OkHttpCall")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts the server anew (its state too) on data.json as change leaves it. */
    public void restartWith(Consumer<JsonObject> change) throws IOException {
        // Starts from the packaged data.json each time, so changes from an earlier restart are not
        // kept.
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(data);
        File file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), new Gson().toJson(data).getBytes(StandardCharsets.UTF_8));
        server.stop();
        dataFile = file.getPath();
        // Port 0 gives a new port, so the base URL is set again and the client reset.
        server = StandInServer.start(0, dataFile);
        System.setProperty("szgt.baseUrl", server.getBaseUrl());
        RetrofitClient.reset();
    }

    /**
     * Starts the server anew with count more colleagues named 同事NN in another department, so a
     * search fills more than one page.
     */
    public void restartWithColleagues(int count) throws IOException {
        restartWith(data -> {
            JsonArray users = data.getAsJsonArray("users");
            for (int i = 1; i <= count; i++) {
                // Each entry is a deep copy of the sixth user, so edits to it leave the template
                // alone.
                JsonObject u = users.get(5).getAsJsonObject().deepCopy();
                u.addProperty("userId", "x" + i);
                u.addProperty("username", String.format("同事%02d", i));
                // Example: i = 7 gives userId x7, username 同事07 and a cellphone ending in 07.
                u.addProperty("cellphone", "139000000" + String.format("%02d", i));
                users.add(u);
            }
        });
    }

    /**
     * Runs lost with the server down, as a dropped connection, then starts it again on its port and
     * data file (its state anew) and logs the user of this phone in.
     */
    public void offlineWhile(String phone, ThrowingRunnable lost) throws Throwable {
        // The same port keeps szgt.baseUrl valid, so the client needs no reset after the restart.
        int port = server.getPort();
        server.stop();
        lost.run();
        server = StandInServer.start(port, dataFile);
        // The restart starts the server's state anew, so the user logs in again on it.
        login(phone);
    }

    /** Logs the user of this phone in (token and info in UserSession), as a finished login does. */
    public String login(String phone) {
        // The server issues the token itself, with no SMS steps, and the returned token lets the
        // test send its own requests.
        String token = server.login(phone);
        UserSession.getInstance().setToken(token);
        UserSession.getInstance().setInfo(new Gson().fromJson(server.userJson(phone), UserInfoModel.class));
        return token;
    }
}
