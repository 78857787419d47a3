/*
 * Compile-time constants for a release build: the debug flag is off, plus the application id and
 * the version code and name.
 */
package unnamed;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.selnodex.itop";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 25;
    public static final String VERSION_NAME = "V4.2.0";
}
