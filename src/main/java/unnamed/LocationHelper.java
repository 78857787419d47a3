package unnamed;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Device location. This build has no location service, so every request is answered on the main
 * thread with "no location" and the position, city and nearby places stay empty.
 */
public class LocationHelper {

    public interface LocationCallback {
        void onLocationFinished(boolean success);
    }

    private static final LocationHelper INSTANCE = new LocationHelper();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /** Starts locating; the callback hears the outcome once. */
    public void startLocation(final LocationCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLocationFinished(false);
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void requestLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
    }

    public double getLongitude() {
        return 0;
    }

    public double getLatitude() {
        return 0;
    }

    public String getCity() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public List<PoiInfo> getPoiList() {
        return new ArrayList<>();
    }
}
