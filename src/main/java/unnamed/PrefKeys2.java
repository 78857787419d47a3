/*
 * Holds the string keys used to store values in preferences. Only constants appear here, so code
 * writing and reading a value must use the same key text.
 */
package unnamed;

public interface PrefKeys2 {

    //---------------------- Account ----------------------
    String KEY_TOKEN = "token";
    String KEY_STAFF_PHONE = "staff_phone";
    String KEY_USERNAME = "username";
    String KEY_REALNAME = "realname";

    //---------------------- Wxapi ----------------------
    String KEY_UMID = "sp_key_umid";
    String KEY_CARD = "sp_key_card";
    String KEY_EXIT = "sp_key_exit";

    //---------------------- location ----------------------
    String KEY_LOCATION = "location";
    String KEY_CITY = "city";

    String KEY_DATA = "data_key";
    String KEY_AD_CODE = "ad_code";
    String KEY_SELECT_AD_CODE = "select_ad_code";
    String KEY_IS_RICH_TEXT = "ISRICHTEXT";

    /**
     * The key text starts with a capital C, and that case must match on read and write.
     */
    String KEY_COOKIE = "Cookie";
    /**
     * PersistentCookieJar writes this key with the host of each successful login URL.
     */
    String KEY_URL_HOST = "url_host";

    String KEY_APP_NAME_PATH = "app_name_path";
    String KEY_IS_INSTALL = "is_install";
    String KEY_HAS_INSTALL_PERMISSION = "is_have_install_permission";
    String KEY_DEVICE_ID = "DEVICE_ID_GUID";
    String KEY_IS_AGREE = "IS_AGREE";
}
