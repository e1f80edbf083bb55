/*
 * Process-wide singleton that asks the platform for one location fix and reverse-geocodes it into
 * an address. init must run before start, because start reads locationManager and the geocoding
 * step uses geocoder. start picks GPS, else network, and registers the listener on the main
 * looper. The first fix unregisters the listener and hands geocoding to a new thread. That
 * thread's result is published back on the main handler together with the coordinates.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Locale;

/**
 * One location fix on request, through the platform's LocationManager, with its address from the
 * Geocoder. Success posts "MSG_LOCATION_SUCCESS" on RxBus (the fix and {@link #location} are set
 * first), failure "MSG_LOCATION_FAIL", both on the main thread.
 */
public class LocationService {
    /**
     * Created lazily under the class lock by getInstance and never reset.
     */
    private static LocationService instance;

    private LocationManager locationManager;
    Geocoder geocoder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * latitude and longitude are written on the main thread only after geocoding succeeds, so a
     * fix without an address leaves the previous values.
     */
    private double latitude;
    private double longitude;
    public LocationInfo location;

    public static synchronized LocationService getInstance() {
        if (instance == null) {
            instance = new LocationService();
        }
        return instance;
    }

    public void init(Context context) {
        Context app = context.getApplicationContext();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(app, Locale.getDefault());
    }

    public void start() {
        String provider = null;
        // GPS wins when both providers are enabled. With neither enabled, the request fails at
        // once.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider == null) {
            post("MSG_LOCATION_FAIL");
            return;
        }
        try {
            // A zero interval and zero distance ask for updates as often as possible, but the
            // listener stops after the first one.
            locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // A SecurityException here means the location request was refused. It is reported as a
            // failure message instead of propagating.
            post("MSG_LOCATION_FAIL");
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location fix) {
            // Unregistering first keeps later fixes from starting more geocoding threads.
            locationManager.removeUpdates(this);
            new Thread(() -> geocode(fix)).start();
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
            locationManager.removeUpdates(this);
            post("MSG_LOCATION_FAIL");
        }
    };

    /** Runs off the main thread: the Geocoder blocks. */
    private void geocode(Location fix) {
        List<Address> addresses;
        try {
            // Asks for at most one address. Any exception is treated like an empty result.
            addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
        } catch (Exception e) {
            addresses = null;
        }
        if (addresses == null || addresses.isEmpty()) {
            post("MSG_LOCATION_FAIL");
            return;
        }
        Address address = addresses.get(0);
        // The fields are set on the main thread before the success message, so receivers that read
        // getLatitude or location see this fix.
        mainHandler.post(() -> {
            latitude = fix.getLatitude();
            longitude = fix.getLongitude();
            location = new LocationInfo(address);
            RxBus.getDefault().sendNoMsg("MSG_LOCATION_SUCCESS");
        });
    }

    private void post(String msg) {
        // Messages always go out on the main thread, whichever thread reported the failure.
        mainHandler.post(() -> RxBus.getDefault().sendNoMsg(msg));
    }

    /** The address of the last fix, in the fields the H5 location answer reads. */
    public static class LocationInfo {
        private String province;
        private String city;
        private String district;
        private String addrStr;
        private String adCode;

        LocationInfo(Address address) {
            province = address.getAdminArea();
            city = address.getLocality();
            district = address.getSubLocality();
            addrStr = address.getAddressLine(0);
            adCode = address.getPostalCode();
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddrStr() {
            return addrStr;
        }

        public String getAdCode() {
            return adCode;
        }
    }
}
