package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.tallarex.mvvm.base.BaseViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Locale;

/**
 * Location granted: the permission path starts LocationService, whose fix and Geocoder address
 * arrive with MSG_LOCATION_SUCCESS on RxBus.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPermissionsTest {

    @Test
    public void grantedLocationReachesSuccessWithTheGeocoderAddress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationService.getInstance().init(app);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("广东省");
        address.setLocality("深圳市");
        address.setSubLocality("南山区");
        address.setAddressLine(0, "中国广东省深圳市南山区科技园");
        address.setPostalCode("518057");
        shadowOf(LocationService.getInstance().geocoder).setFromLocation(Collections.singletonList(address));
        boolean[] success = new boolean[1];
        boolean[] failed = new boolean[1];
        Object receiver = new Object();
        RxBus.getDefault().register(receiver, "MSG_LOCATION_SUCCESS", () -> success[0] = true);
        RxBus.getDefault().register(receiver, "MSG_LOCATION_FAIL", () -> failed[0] = true);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocationPermissions.startLocationCheckPermission(activity, new BaseViewModel<>(app), "开启位置权限");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.95);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        for (int i = 0; i < 100 && !success[0] && !failed[0]; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RxBus.getDefault().unregister(receiver);

        assertTrue(success[0]);
        LocationService service = LocationService.getInstance();
        assertEquals(22.54, service.getLatitude(), 1e-9);
        assertEquals(113.95, service.getLongitude(), 1e-9);
        assertEquals("广东省", service.location.getProvince());
        assertEquals("深圳市", service.location.getCity());
        assertEquals("南山区", service.location.getDistrict());
        assertEquals("中国广东省深圳市南山区科技园", service.location.getAddrStr());
        assertEquals("518057", service.location.getAdCode());
    }
}
