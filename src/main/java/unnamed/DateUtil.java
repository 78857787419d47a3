package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Day-precision date helpers on "yyyy-MM-dd" texts (month and day may be unpadded).
 */
public class DateUtil {

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    /** Today as yyyy-MM-dd. */
    public static String today() {
        return format().format(new Date());
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** Year, month and day of a yyyy-MM-dd text; parts that are not numbers are left out. */
    public static List<Integer> splitDate(String date) {
        List<Integer> parts = new ArrayList<>();
        for (String part : date.trim().split("[- :]")) {
            try {
                parts.add(Integer.parseInt(part));
            } catch (NumberFormatException ignored) {
            }
            if (parts.size() == 3) {
                break;
            }
        }
        return parts;
    }

    public static List<Integer> getCurrentDateParts() {
        return splitDate(today());
    }

    /** True when the date is today or later; unparseable dates count as past. */
    public static boolean isNotPast(String date) {
        return isBeforeOrSame(today(), date);
    }

    /** True when first is on or before second; false if either cannot be parsed. */
    public static boolean isBeforeOrSame(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        return a != null && b != null && !a.after(b);
    }

    /** True when second is after first (first is before second); false if either cannot be parsed. */
    public static boolean isAfter(String first, String second) {
        Date a = parse(first);
        Date b = parse(second);
        return a != null && b != null && b.after(a);
    }

    private static Date parse(String date) {
        try {
            return date == null ? null : format().parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
