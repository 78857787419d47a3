package unnamed;

import android.text.TextUtils;
import android.util.Patterns;
import android.widget.TextView;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Empty checks and input validation.
 */
public class StringUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{8,12}$");
    private static final Pattern ID_LIST = Pattern.compile("^\\d+(,\\d+)*$");

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    /** True when the field's trimmed text is empty. */
    public static boolean isEmpty(TextView field) {
        return field == null || field.getText().toString().trim().length() == 0;
    }

    /** Null, an empty text or an empty collection count as empty. */
    public static boolean isNotEmpty(Object o) {
        if (o instanceof Collection) {
            return !((Collection<?>) o).isEmpty();
        }
        return o != null && o.toString().length() > 0;
    }

    public static boolean isBlank(String s) {
        return AppUtils.isBlank(s);
    }

    public static boolean hasEmpty(TextView field) {
        return isEmpty(field);
    }

    /** True when any of the fields is empty after trimming. */
    public static boolean hasEmpty(TextView[] fields) {
        for (TextView field : fields) {
            if (isEmpty(field)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNumeric(String s) {
        return !TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s);
    }

    /** A comma-separated list of numeric ids, e.g. "3,12". */
    public static boolean isIdList(String s) {
        return s != null && ID_LIST.matcher(s).matches();
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s.trim()).matches();
    }

    /** 8 to 12 characters, letters and digits, with at least one of each. */
    public static boolean isValidPassword(String s) {
        return s != null && PASSWORD.matcher(s).matches();
    }

    public static boolean isValidUrl(String s) {
        return s != null && Patterns.WEB_URL.matcher(s.trim()).matches();
    }

    public static boolean isEmail(String s) {
        return s != null && Patterns.EMAIL_ADDRESS.matcher(s.trim()).matches();
    }
}
