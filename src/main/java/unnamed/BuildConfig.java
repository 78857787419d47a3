package unnamed;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.afollestad.materialdialogs.commons";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 175;
  public static final String VERSION_NAME = "0.9.4.5";
}
