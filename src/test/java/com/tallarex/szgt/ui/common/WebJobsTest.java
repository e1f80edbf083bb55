package com.tallarex.szgt.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smallbuer.jsbridge.core.BridgeHandler;
import com.smallbuer.jsbridge.core.BridgeWebView;
import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.ui.common.enterh5.EnterH5Activity;
import com.tallarex.szgt.ui.common.webview.WebviewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.LocationService;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void enterH5PutsTheServersCodeIntoTheUrlAndOpensWebview() throws Exception {
        rule.login("13800000001");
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
            assertTrue(web.getStringExtra("url"), web.getStringExtra("url").matches(c[1]));
            assertEquals("公文", web.getStringExtra("title"));
            assertTrue(enter.isFinishing());
        }
        Activity bare = Robolectric.buildActivity(EnterH5Activity.class,
                new Intent(app, EnterH5Activity.class).putExtra("appId", "oa")).setup().get();
        assertTrue(bare.isFinishing());
    }

    @Test
    public void bridgeFinishAnswersZeroAndCloses() throws Exception {
        Activity web = openWebview();
        List<String> answers = new ArrayList<>();
        bridge(web).handler(web, "{\"funname\":\"finish_mobile\"}", answers::add);
        assertEquals(1, answers.size());
        assertEquals(0, json(answers.get(0)).get("code").getAsInt());
        assertTrue(web.isFinishing());
    }

    @Test
    public void bridgeLocationAnswersTheAddressWhenGranted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationService.getInstance().init(app);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        address.setSubLocality("西湖区");
        address.setAddressLine(0, "中国浙江省杭州市西湖区文三路1号");
        address.setPostalCode("330106");
        Field geocoder = LocationService.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(LocationService.getInstance())).setFromLocation(Collections.singletonList(address));

        Activity web = openWebview();
        List<String> answers = new ArrayList<>();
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
        LocationService.getInstance().init(app);
        Activity web = openWebview();
        List<String> answers = new ArrayList<>();
        bridge(web).handler(web, "{\"funname\":\"location_mobile\"}", answers::add);
        confirm("开启位置权限，可享受更多服务！");
        shadowOf(Looper.getMainLooper()).idle();
        // the system asks; the user denies
        int requestCode = shadowOf(web).getLastRequestedPermission().requestCode;
        web.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        await(() -> !answers.isEmpty());
        assertFailed(answers.get(0));
        assertTrue(SpUtils.getInstance().getBoolean("SP_LOCATION_DIALOG"));

        // asked again: the recorded denial answers without asking the system
        answers.clear();
        bridge(web).handler(web, "{\"funname\":\"location_mobile\"}", answers::add);
        confirm("开启位置权限，可享受更多服务！");
        await(() -> !answers.isEmpty());
        assertFailed(answers.get(0));
    }

    // ---- helpers ----

    private Activity openWebview() {
        Intent intent = new Intent(app, WebviewActivity.class)
                .putExtra("url", rule.server.getBaseUrl() + "h5/index.html").putExtra("title", "公文");
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    /** The handler the screen registered for the page's callFunction, as a page's call reaches it. */
    @SuppressWarnings("unchecked")
    private static BridgeHandler bridge(Activity activity) throws Exception {
        List<BridgeWebView> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), BridgeWebView.class, views);
        Field handlers = BridgeWebView.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        return ((Map<String, BridgeHandler>) handlers.get(views.get(0))).get("callFunction");
    }

    private static void confirm(String message) throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(dialog, message));
        find(dialog, "我知道了").performClick();
    }

    private static void assertFailed(String answer) {
        JsonObject json = json(answer);
        assertEquals(-1, json.get("code").getAsInt());
        assertEquals("定位失败", json.get("msg").getAsString());
    }

    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    private static TextView find(View root, String text) {
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (TextView t : texts) {
            if (text.equals(t.getText().toString())) {
                return t;
            }
        }
        return null;
    }

    private static <T> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    private Intent started(Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
