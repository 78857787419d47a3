/*
 * Holds the custom permission string for JPush messages, grouped in a nested constants class.
 */
package unnamed;

public final class PermissionConfig {

    /////////////////////////////////////// Jpush ///////////////////////////////////////
    public static final class JPushPermission {
        public static final String JPUSH_MESSAGE_PERMISSION = "com.selnodex.itop.permission.JPUSH_MESSAGE";
    }

}
