/*
 * Keeps one shared instance whose fields hold the outcome of the latest locating run, read through
 * the getters once the callback has reported success. startLocation first calls stopLocation,
 * which raises the request counter, drops any pending listener and empties this helper's
 * main-thread queue, so only the newest run may store results or answer. A fix goes to resolve,
 * which geocodes on a fresh thread and posts back; the fields are only written on the main thread,
 * inside that post.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;

import com.baidu.mapapi.search.core.PoiInfo;
import com.selnodex.itop.comm.AppContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Device location through the host: the position from Android's LocationManager (the newest last
 * known fix of an enabled provider, else the next fix one reports), then the city, its postal code
 * (standing for the area code, which the platform has no field for) and the nearby places from the
 * platform Geocoder. The callback hears the outcome once, on the main thread: success when a
 * position was found.
 */
public class LocationHelper {

    public interface LocationCallback {
        void onLocationFinished(boolean success);
    }

    private static final LocationHelper INSTANCE = new LocationHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationManager manager;
    private LocationListener listener;
    /** Counts requests, so that a stopped one's late answer is dropped. */
    private int request;
    private double longitude;
    private double latitude;
    private String city = "";
    private String adCode = "";
    private List<PoiInfo> poiList = new ArrayList<>();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /** Starts locating; the callback hears the outcome once. */
    public void startLocation(final LocationCallback callback) {
        stopLocation();
        // Captured after stopLocation has raised the counter, so this run holds the newest number;
        // resolve compares it again before storing anything.
        final int current = request;
        final Context context = AppContext.appContext;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            List<String> providers = manager.getProviders(true);
            Location last = null;
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                resolve(context, last, current, callback);
                return;
            }
            // With enabled providers but no cached fix, it listens to the first listed provider
            // only, and the callback waits until that provider reports.
            if (!providers.isEmpty()) {
                listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Unregisters at the first fix, so only one position is resolved per run.
                        manager.removeUpdates(this);
                        resolve(context, location, current, callback);
                    }
                };
                manager.requestLocationUpdates(providers.get(0), 0, 0, listener, Looper.getMainLooper());
                return;
            }
        } catch (SecurityException e) {
            // no location permission: answered as no location
        }
        // Reached when no provider is enabled or permission is missing; a stopLocation before this
        // post runs removes it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLocationFinished(false);
            }
        });
    }

    /** Asks the Geocoder off the main thread for what lies at the position, then answers on the main thread. */
    private void resolve(final Context context, final Location location, final int current, final LocationCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> found = null;
                if (Geocoder.isPresent()) {
                    try {
                        // Asks for at most 10 addresses; a missing Geocoder or a failing lookup
                        // leaves the list empty instead of failing the run.
                        found = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                    } catch (Exception e) {
                        // no geocoding service reachable: the position alone is known
                    }
                }
                final List<Address> addresses = found == null ? Collections.<Address>emptyList() : found;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Drops a stale answer: a first run holds 1, a second start raises the
                        // counter to 2, so the first run's late post sees 1 != 2 and stores
                        // nothing.
                        if (current != request) {
                            return;
                        }
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        city = "";
                        adCode = "";
                        poiList = new ArrayList<>();
                        for (Address address : addresses) {
                            // The first address that yields any city wins, taking locality, else
                            // sub-admin area, else admin area; later addresses only add places.
                            if (city.isEmpty()) {
                                city = firstOf(address.getLocality(), address.getSubAdminArea(), address.getAdminArea());
                            }
                            if (adCode.isEmpty()) {
                                adCode = firstOf(address.getPostalCode());
                            }
                            PoiInfo poi = new PoiInfo();
                            poi.name = firstOf(address.getFeatureName(), address.getThoroughfare(), address.getLocality());
                            // An address with no lines reports index -1, so its place gets an
                            // empty address.
                            poi.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
                            poiList.add(poi);
                        }
                        // Success means a position was stored, even when no address came back and
                        // city, code and places stay empty.
                        callback.onLocationFinished(true);
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the first non-null, non-empty value, or an empty string, so city, code and place
     * names are never null.
     */
    private static String firstOf(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    public void stopLocation() {
        // Raising the counter makes any geocoding thread still running discard its result, and the
        // handler clear below drops queued answers, including the failure post.
        request++;
        if (manager != null && listener != null) {
            manager.removeUpdates(listener);
        }
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void requestLocationPermission(Activity activity) {
        // Uses request code 1; the answer arrives in the activity's onRequestPermissionsResult,
        // and locating is not restarted here.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return adCode;
    }

    /**
     * Same value as getCityCode: both return the postal code.
     */
    public String getAdCode() {
        return adCode;
    }

    /**
     * Returns the live list; a later resolve assigns a new list instead of changing this one, so a
     * held reference keeps the older places.
     */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
