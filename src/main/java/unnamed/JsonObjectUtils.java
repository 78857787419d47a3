/*
 * Null-safe conversion of an org.json object to its compact JSON text.
 */
package unnamed;

import org.json.JSONObject;

public class JsonObjectUtils {
    public static String toJsonString(JSONObject data) {
        return data == null ? null : data.toString();
    }
}
