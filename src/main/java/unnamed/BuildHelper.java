package unnamed;

import android.os.Build;

/**
 * Device maker and Android version, as reported to the server.
 */
public class BuildHelper {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }
}
