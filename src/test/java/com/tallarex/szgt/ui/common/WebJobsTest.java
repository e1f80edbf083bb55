/*
 * Exercises the web screens. EnterH5Activity forwards to WebviewActivity with a code in the URL,
 * and WebviewActivity's bridge answers finish and location calls. Its chrome client handles
 * titles, back, downloads, file choosing and page permission requests. The tests drive callbacks
 * directly rather than through a page: bridge() reads BridgeWebView's private handler map by
 * reflection, and page() finds the platform WebView whose shadow holds the chrome client. Nearly
 * every step idles the shared main looper so posted dialogs and results appear. Explanation
 * dialogs must be confirmed before any system permission request shows. The location tests must
 * open Main before the webview so LocationService has its geocoder.
 */
package com.tallarex.szgt.ui.common;

import static org.junit.Assert.assertArrayEquals;
import static com.tallarex.szgt.ScreenViews.await;
import static com.tallarex.szgt.ScreenViews.started;
import static com.tallarex.szgt.ScreenViews.findAny;
import static com.tallarex.szgt.ScreenViews.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.TextView;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smallbuer.jsbridge.core.BridgeHandler;
import com.smallbuer.jsbridge.core.BridgeWebView;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.ui.common.enterh5.EnterH5Activity;
import com.tallarex.szgt.ui.common.webview.WebviewActivity;
import com.tallarex.szgt.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.LocationService;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    /**
     * The rule's server answers logins and serves the page openWebview loads from its base URL.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * One application serves the whole test, so permissions granted through its shadow are seen by
     * every screen built here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void enterH5PutsTheServersCodeIntoTheUrlAndOpensWebview() throws Exception {
        // Logs in before any EnterH5Activity is built, so the screen runs with a session in place.
        rule.login("13800000001");
        // Each pair is an appUrl and the regex the forwarded url must match. In the first case an
        // existing code parameter is replaced, not kept. In the second a bare path gets ?code=,
        // and in the third &code= follows the existing x=1. The code is always 32 lowercase hex
        // digits, and the escaped ? is matched literally.
        String[][] cases = {
                {"https://h5.app.example:443/oa/doc?code=zzsah-oacode-20231225", "https://h5.app.example:443/oa/doc\\?code=[0-9a-f]{32}"},
                {"https://h5.app.example:443/oa/meeting", "https://h5.app.example:443/oa/meeting\\?code=[0-9a-f]{32}"},
                {"https://h5.app.example:443/hr/leave?x=1", "https://h5.app.example:443/hr/leave\\?x=1&code=[0-9a-f]{32}"},
        };
        for (String[] c : cases) {
            Intent intent = new Intent(app, EnterH5Activity.class)
                    .putExtra("appId", "oa").putExtra("appUrl", c[0]).putExtra("title", "公文");
            Activity enter = Robolectric.buildActivity(EnterH5Activity.class, intent).setup().get();
            Intent web = started(WebviewActivity.class);
            // The built url is the failure message, so a mismatch shows what was actually
            // produced.
            assertTrue(web.getStringExtra("url"), web.getStringExtra("url").matches(c[1]));
            assertEquals("公文", web.getStringExtra("title"));
            // The forwarding screen finishes itself once it has started the webview.
            assertTrue(enter.isFinishing());
        }
        // Without appUrl the screen still closes; no webview intent is checked in that case.
        Activity bare = Robolectric.buildActivity(EnterH5Activity.class,
                new Intent(app, EnterH5Activity.class).putExtra("appId", "oa")).setup().get();
        assertTrue(bare.isFinishing());
    }

    @Test
    public void bridgeFinishAnswersZeroAndCloses() throws Exception {
        Activity web = openWebview();
        List<String> answers = new ArrayList<>();
        // The handler is called with a bare JSON request and a callback that collects answers.
        // finish_mobile must answer exactly once with code 0 and close the screen.
        bridge(web).handler(web, "{\"funname\":\"finish_mobile\"}", answers::add);
        assertEquals(1, answers.size());
        assertEquals(0, json(answers.get(0)).get("code").getAsInt());
        assertTrue(web.isFinishing());
    }

    @Test
    public void bridgeLocationAnswersTheAddressWhenGranted() throws Exception {
        // Permission is granted and GPS enabled before Main starts, so no explanation dialog has
        // to be confirmed here, unlike the denied test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Main must open first: the geocoder its setup gives LocationService is the one primed
        // below.
        Geocoder geocoder = openMainAfterConsent();
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        address.setAddressLine(0, "中国浙江省杭州市西湖区文三路1号");
        address.setPostalCode("330106");
        // The shadow returns this one address for any lookup, and that address supplies every
        // place field in the answer.
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));

        Activity web = openWebview();
        List<String> answers = new ArrayList<>();
        // The request goes out before any fix exists. The answer only comes after
        // simulateLocation, which is why the await follows the fix.
        bridge(web).handler(web, "{\"funname\":\"location_mobile\"}", answers::add);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.13);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        await(() -> !answers.isEmpty());

        JsonObject answer = json(answers.get(0));
        assertEquals(0, answer.get("code").getAsInt());
        JsonObject data = answer.getAsJsonObject("data");
        // Coordinates come back as the strings 30.27 and 120.13. Locality maps to cityName,
        // sub-locality to districtName, and the postal code 330106 to districtCode.
        assertEquals("30.27", data.get("latitude").getAsString());
        assertEquals("120.13", data.get("longitude").getAsString());
        assertEquals("浙江省", data.get("province").getAsString());
        assertEquals("杭州市", data.get("cityName").getAsString());
        assertEquals("浙江省杭州市西湖区文三路1号", data.get("address").getAsString());
        assertEquals("西湖区", data.get("districtName").getAsString());
        assertEquals("330106", data.get("districtCode").getAsString());
    }

    @Test
    public void bridgeLocationFailsWhenDeniedAndAfterARecordedDenial() throws Exception {
        // Main is opened without the permission, so LocationService is set up and the denial path
        // is taken.
        openMainAfterConsent();
        Activity web = openWebview();
        List<String> answers = new ArrayList<>();
        bridge(web).handler(web, "{\"funname\":\"location_mobile\"}", answers::add);
        // The app's own explanation dialog comes first; only after it is confirmed does the system
        // request appear for deny to refuse.
        confirm("开启位置权限，可享受更多服务！");
        deny(web, Manifest.permission.ACCESS_FINE_LOCATION);
        await(() -> !answers.isEmpty());
        assertFailed(answers.get(0));
        // The refusal is recorded in SpUtils under SP_LOCATION_DIALOG, and the second call below
        // depends on it.
        assertTrue(SpUtils.getInstance().getBoolean("SP_LOCATION_DIALOG"));

        // asked again: the recorded denial answers without asking the system
        answers.clear();
        bridge(web).handler(web, "{\"funname\":\"location_mobile\"}", answers::add);
        // No deny follows this confirm: the failure must arrive without any permission result
        // being delivered.
        confirm("开启位置权限，可享受更多服务！");
        await(() -> !answers.isEmpty());
        assertFailed(answers.get(0));
    }

    @Test
    public void webviewShowsThePagesTitleGoesBackThroughHistoryAndOpensDownloads() throws Exception {
        Activity web = openWebview();
        android.webkit.WebView page = page(web);
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // The chrome client is called as a loading page would call it. The title appears in some
        // TextView of the window, which is found by its text.
        chrome.onReceivedTitle(page, "请假申请");
        await(() -> findAny(web.getWindow().getDecorView(), "请假申请") != null);
        TextView title = findAny(web.getWindow().getDecorView(), "请假申请");
        // This title is shown as empty: the same TextView must clear rather than display it.
        chrome.onReceivedTitle(page, "emptytitle");
        await(() -> title.getText().length() == 0);

        // With history, back is consumed by one goBack on the page and the screen stays open.
        shadowOf(page).setCanGoBack(true);
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());

        // A download start must become an ACTION_VIEW intent whose data is the download URL.
        shadowOf(page).getDownloadListener().onDownloadStart("https://files.example.com/oa/rules.pdf",
                "Mozilla/5.0", "attachment", "application/pdf", 1024);
        Intent view = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://files.example.com/oa/rules.pdf", view.getDataString());

        // Without history, the toolbar back button closes the screen; idling lets posted work run
        // before isFinishing is read.
        shadowOf(page).setCanGoBack(false);
        web.findViewById(R.id.ui2_toolbar_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void fileChooserTakesImagesFromTheAlbumAndOtherFilesFromTheSystemPicker() throws Exception {
        Activity web = openWebview();
        android.webkit.WebView page = page(web);
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        List<Uri[]> chosen = new ArrayList<>();
        chrome.onShowFileChooser(page, chosen::add, new Params("image/*"));
        confirm("选择图片需要使用相机和存储功能进行拍摄或相册选择");
        ShadowActivity.IntentForResult album = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, album.intent.getAction());
        shadowOf(web).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        await(() -> !chosen.isEmpty());
        assertEquals(1, chosen.get(0).length);

        // storage refused: the page hears that nothing was chosen
        chosen.clear();
        chrome.onShowFileChooser(page, chosen::add, new Params("*/*"));
        confirm("选择文件需要使用存储功能");
        deny(web, Manifest.permission.READ_MEDIA_IMAGES);
        await(() -> !chosen.isEmpty());
        assertNull(chosen.get(0));

        // With every media and storage permission granted, no dialog is confirmed; idling alone
        // starts the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String[][] types = {{"*/*"}, {}, {"application/pdf"}};
        for (String[] type : types) {
            chosen.clear();
            chrome.onShowFileChooser(page, chosen::add, new Params(type));
            shadowOf(Looper.getMainLooper()).idle();
            ShadowActivity.IntentForResult picker = shadowOf(web).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
            assertEquals(type.length > 0 ? type[0] : "*/*", picker.intent.getType());
            shadowOf(web).receiveResult(picker.intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://com.example.files/doc/7")));
            await(() -> !chosen.isEmpty());
            // The callback gets exactly the picked content URI, wrapped in a one-element array.
            assertArrayEquals(new Uri[]{Uri.parse("content://com.example.files/doc/7")}, chosen.get(0));
        }
    }

    @Test
    public void aPagesCameraAndMicrophoneRequestIsAllowedOrRefused() throws Exception {
        Activity web = openWebview();
        android.webkit.WebView page = page(web);
        WebChromeClient chrome = shadowOf(page).getWebChromeClient();
        // Camera and microphone are asked for together in one request.
        String[] wanted = {PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE};

        Request allowed = new Request(wanted);
        chrome.onPermissionRequest(allowed);
        // The positive button must grant exactly the requested array and never call deny.
        answer(AlertDialog.BUTTON_POSITIVE, "允许");
        assertArrayEquals(wanted, allowed.granted);
        assertFalse(allowed.denied);

        Request refused = new Request(wanted);
        chrome.onPermissionRequest(refused);
        // The negative button calls deny, and grant is never reached, so granted stays null.
        answer(AlertDialog.BUTTON_NEGATIVE, "拒绝");
        assertTrue(refused.denied);
        assertEquals(null, refused.granted);
    }

    // ---- helpers ----

    /** The platform WebView under the X5 view: the page's events reach the screen through it. */
    private static android.webkit.WebView page(Activity activity) {
        // The first WebView found is taken; get(0) throws and fails the test if there is none.
        List<android.webkit.WebView> views = views(activity.getWindow().getDecorView(), android.webkit.WebView.class);
        return views.get(0);
    }

    /**
     * Idles so the dialog is shown, then checks that its message ends with the device-permission
     * text and that the chosen button's label matches. It clicks that button and idles again, so
     * work posted by the click has run before the caller asserts.
     */
    private static void answer(int button, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("请求使用设备权限（如相机、麦克风）"));
        assertEquals(label, dialog.getButton(button).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a few bytes to page.png in the app cache. The album result points at this file by
     * URI, and only the length of the delivered array is checked.
     */
    private File png() throws Exception {
        File file = new File(app.getCacheDir(), "page.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return file;
    }

    /** What a page's <input type=file accept=...> hands the chrome client. */
    private static class Params extends WebChromeClient.FileChooserParams {
        /**
         * Accept types as given, possibly empty; the varargs constructor always yields an array,
         * even for new Params(type) with an empty type.
         */
        private final String[] types;

        Params(String... types) {
            this.types = types;
        }

        @Override
        public int getMode() {
            // Single-file open mode, so each choice yields one URI.
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return types;
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            // Matches the picker intent the screen is expected to start: ACTION_GET_CONTENT, with
            // the first accept type when there is one and no type otherwise.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            if (types.length > 0) {
                intent.setType(types[0]);
            }
            return intent;
        }
    }

    /**
     * Records what the chrome client does with the request: grant keeps the array it is given, and
     * deny sets a flag. Both start unset, so the test can tell which one ran.
     */
    private static class Request extends PermissionRequest {
        private final String[] resources;
        String[] granted;
        boolean denied;

        Request(String[] resources) {
            this.resources = resources;
        }

        @Override
        public Uri getOrigin() {
            // answer() checks only the end of the dialog message, so whatever precedes it is not
            // asserted.
            return Uri.parse("http://127.0.0.1/");
        }

        @Override
        public String[] getResources() {
            return resources;
        }

        @Override
        public void grant(String[] resources) {
            granted = resources;
        }

        @Override
        public void deny() {
            denied = true;
        }
    }

    /**
     * After a login, Main opens with mainInit as Splash hands it after consent; its setup starts
     * LocationService. Returns the geocoder that setup gave it.
     */
    private Geocoder openMainAfterConsent() throws Exception {
        // Keeps the private geocoder field's current value, so the wait below can tell when Main's
        // setup has put a new object in.
        Field geocoder = LocationService.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        Object before = geocoder.get(LocationService.getInstance());
        rule.login("13800000001");
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("mainInit", true)).setup();
        // Polls until the field holds a different object. The checked IllegalAccessException
        // becomes an AssertionError because the lambda cannot throw it.
        await(() -> {
            try {
                return geocoder.get(LocationService.getInstance()) != before;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Returns the new geocoder so the caller can prime its shadow before any location request.
        return (Geocoder) geocoder.get(LocationService.getInstance());
    }

    private Activity openWebview() {
        // The page is served from the rule's server, and the title extra matches what the EnterH5
        // cases pass.
        Intent intent = new Intent(app, WebviewActivity.class)
                .putExtra("url", rule.server.getBaseUrl() + "h5/index.html").putExtra("title", "公文");
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    /** The handler the screen registered for the page's callFunction, as a page's call reaches it. */
    @SuppressWarnings("unchecked")
    private static BridgeHandler bridge(Activity activity) throws Exception {
        // BridgeWebView keeps its handlers in a private map keyed by name, hence the reflection
        // and the unchecked cast. If callFunction is not registered the result is null and the
        // caller's call throws.
        List<BridgeWebView> views = views(activity.getWindow().getDecorView(), BridgeWebView.class);
        Field handlers = BridgeWebView.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        return ((Map<String, BridgeHandler>) handlers.get(views.get(0))).get("callFunction");
    }

    private static void confirm(String message) throws Exception {
        // Waits for a dialog that is actually showing. It then requires the given explanation text
        // in it and taps the acknowledge button found by its label.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findAny(dialog, message));
        findAny(dialog, "我知道了").performClick();
    }

    /** The system asks for the permission; the user denies. */
    private static void deny(Activity web, String permission) {
        // Idling lets the screen issue its request; the request code is read from that request, so
        // the result is matched to it.
        shadowOf(Looper.getMainLooper()).idle();
        int requestCode = shadowOf(web).getLastRequestedPermission().requestCode;
        web.onRequestPermissionsResult(requestCode, new String[]{permission}, new int[]{PackageManager.PERMISSION_DENIED});
    }

    private static void assertFailed(String answer) {
        JsonObject json = json(answer);
        // A failed location answer carries code -1 and the fixed failure message, whether the
        // denial was live or recorded.
        assertEquals(-1, json.get("code").getAsInt());
        assertEquals("定位失败", json.get("msg").getAsString());
    }

    private static JsonObject json(String s) {
        // Throws if the answer is not a JSON object, which fails the calling test.
        return JsonParser.parseString(s).getAsJsonObject();
    }



}
