/*
 * Validates an 18- or 15-character identity number in one pass. It checks that the characters are
 * digits (a final X is allowed) and sums all but the last one by weight. It then checks the area
 * code, birth year, month and day. For 18 characters it also compares the last character with
 * CHECK_CODES at the sum modulo 11; the 15-character form skips that last step.
 */
package unnamed;

import com.orhanobut.logger.Logger;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class IdCardValidator {
    static final Map<Integer, String> AREA_CODES = new HashMap<>();
    static final int[] WEIGHTS = {};
    static final char[] CHECK_CODES = {};

    static {
        AREA_CODES.put(11, "");
        AREA_CODES.put(12, "");
        AREA_CODES.put(13, "");
        AREA_CODES.put(14, "");
        AREA_CODES.put(15, "");
        AREA_CODES.put(21, "");
        AREA_CODES.put(22, "");
        AREA_CODES.put(23, "");
        AREA_CODES.put(31, "");
        AREA_CODES.put(32, "");
        AREA_CODES.put(33, "");
        AREA_CODES.put(34, "");
        AREA_CODES.put(35, "");
        AREA_CODES.put(36, "");
        AREA_CODES.put(37, "");
        AREA_CODES.put(41, "");
        AREA_CODES.put(42, "");
        AREA_CODES.put(43, "");
        AREA_CODES.put(44, "");
        AREA_CODES.put(45, "");
        AREA_CODES.put(46, "");
        AREA_CODES.put(50, "");
        AREA_CODES.put(51, "");
        AREA_CODES.put(52, "");
        AREA_CODES.put(53, "");
        AREA_CODES.put(54, "");
        AREA_CODES.put(61, "");
        AREA_CODES.put(62, "");
        AREA_CODES.put(63, "");
        AREA_CODES.put(64, "");
        AREA_CODES.put(71, "");
        AREA_CODES.put(81, "");
        AREA_CODES.put(82, "");
        AREA_CODES.put(91, "");
    }

    public static boolean isValid(String idCard) {
        Logger.d(""+idCard);
        if (idCard == null || (idCard.length() != 15 && idCard.length() != 18))
            return false;
        // Upper-casing lets a trailing lower-case x match 'X' both in this loop and in the final
        // comparison.
        char[] cs = idCard.toUpperCase().toCharArray();
        //校验位数
        int power = 0;
        for (int i = 0; i < cs.length; i++) {
            if (i == cs.length - 1 && cs[i] == 'X')
                break;//最后一位可以 是X或x
            // This digit check runs before any substring goes through Integer parsing, so the
            // later valueOf and parseInt calls never meet a non-digit.
            if (cs[i] < '0' || cs[i] > '9')
                return false;
            if (i < cs.length - 1) {
                power += (cs[i] - '0') * WEIGHTS[i];
            }
        }

        //校验区位码
        if (!AREA_CODES.containsKey(Integer.valueOf(idCard.substring(0, 2)))) {
            return false;
        }

        //校验年份: a 15-digit number holds the last two digits of a year of the 1900s
        String year = idCard.length() == 15 ? "19" + idCard.substring(6, 8) : idCard.substring(6, 10);

        // Example: an 18-character number with 1985 at indexes 6 to 9, or a 15-character one with
        // 85 at indexes 6 and 7, both give 1985; a year after the current calendar year fails.
        final int iyear = Integer.parseInt(year);
        if (iyear < 1900 || iyear > Calendar.getInstance().get(Calendar.YEAR)) {
            return false;//1900年以前的PASS，超过今年的PASS
        }

        //校验月份
        String month = idCard.length() == 15 ? idCard.substring(8, 10) : idCard.substring(10, 12);
        final int imonth = Integer.parseInt(month);
        if (imonth < 1 || imonth > 12) {
            return false;
        }

        //校验天数
        String day = idCard.length() == 15 ? idCard.substring(10, 12) : idCard.substring(12, 14);
        final int iday = Integer.parseInt(day);
        // The day is checked only against the range 1 to 31, the same for every month.
        if (iday < 1 || iday > 31) {
            return false;
        }

        // A 15-character number has no check character, so it passes once the date checks hold.
        if (idCard.length() == 15) {
            return true;
        }

        //校验"校验码"
        if (cs[cs.length - 1] != CHECK_CODES[power % 11]) {
            return false;
        }
        return true;
    }
}
