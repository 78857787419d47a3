/*
 * Validates 15- and 18-character identity numbers and converts a valid 15-digit one into the
 * 18-character form. Both forms must be digits (except the 18th character), must start with a code
 * from AREA_CODES, and must carry a birthday that survives a parse-and-format round trip. The
 * 18-character form also compares its last character with one computed over the first 17 digits by
 * toDigits, weightedSum and checkDigit. completeId uses the same chain to append that character
 * after widening the year.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IdCardUtils {
    // * 地址校验的参照数组<br />
    private static String[] AREA_CODES = {"11", "12", "13", "14", "15", "21", "22", "23", "31", "32",
            "33", "34", "35", "36", "37", "41", "42", "43", "44",
            "45", "46", "50", "51", "52", "53", "54", "61", "62",
            "63", "64", "65", "71", "81", "82", "91"};

    // * 验证码参数的参照数组<br />
    private static int[] WEIGHTS = {};
    /**
     * Null or empty fails; exactly 15 characters goes to isValid15, and every other length goes to
     * isValid18, which rejects anything not 18 long.
     */
    public static boolean isValid(String id) {
        if (id == null || "".equals(id)) {
            return false;
        } else if (id.length() == 15) {
            return isValid15(id);
        } else {
            return isValid18(id);
        }
    }

    // * 校验18位身份证<br />
    public static boolean isValid18(String id) {
        boolean result = false;
        if (id != null && id.length() == 18) {
            String regex17 = id.substring(0, 17);

            // isDigits runs before any digit conversion, so toDigits below never sees a non-digit.
            if (isDigits(regex17) && isAreaCode(id.substring(0, 2))) {
                String birthday = id.substring(6, 14);
                SimpleDateFormat sdf = new SimpleDateFormat("");
                try {
                    // The birthday, characters 6 to 13, passes only if formatting the parsed date
                    // gives back exactly the same text; a parse failure also rejects.
                    String tmpd = sdf.format(sdf.parse(birthday));
                    if (!tmpd.equals(birthday)) {
                        return false;
                    }
                } catch (ParseException e) {
                    return false;
                }
                String regex18 = id.substring(17, 18);
                String mCheckCode = checkDigit(weightedSum(toDigits(regex17.toCharArray())));
                // The comparison ignores case, so a lower-case letter in the last place can match;
                // a null check character never matches.
                if (null != mCheckCode && regex18.equalsIgnoreCase(mCheckCode)) {
                    result = true;
                }
            }
        }
        return result;
    }

    // * 校验15位身份证<br />
    public static boolean isValid15(String id) {
        boolean result = false;
        // All 15 characters must be digits; here the birthday is the six characters 6 to 11.
        if (id != null && id.length() == 15 && isDigits(id)
                && isAreaCode(id.substring(0, 2))) {
            String birthday = id.substring(6, 12);
            SimpleDateFormat sdf = new SimpleDateFormat("");
            try {
                String tmpd = sdf.format(sdf.parse(birthday));
                if (tmpd.equals(birthday)) {
                    result = true;
                }
            } catch (ParseException e) {
                // 日期无效，结果保持false
            }
        }
        return result;
    }

    //  * 将15位的身份证转换为18位<br />
    public static String completeId(String id) {
        // Returns null unless the id passes the same tests as isValid15. The 17-character body is
        // the 6-character prefix, the 4-digit year taken from the parsed date, then everything
        // from index 8 on (7 characters): 6 + 4 + 7 = 17, and the check character makes 18.
        String mComplete = null;
        if (id != null && id.length() == 15 && isDigits(id) && isAreaCode(id.substring(0, 2))) {
            String birthday = id.substring(6, 12);
            SimpleDateFormat sdf = new SimpleDateFormat("");
            Date date;
            try {
                date = sdf.parse(birthday);
                String tmpd = sdf.format(date);
                if (!tmpd.equals(birthday)) {
                    return null;
                }
            } catch (ParseException e) {
                return null;
            }
            Calendar birthdate = Calendar.getInstance();
            birthdate.setTime(date);
            String year = String.valueOf(birthdate.get(Calendar.YEAR));
            String tmp17 = id.substring(0, 6) + year + id.substring(8);
            String twDis = checkDigit(weightedSum(toDigits(tmp17.toCharArray())));
            if (null != twDis) {
                mComplete = tmp17 + twDis;
            }

        }
        return mComplete;
    }

    // * 校验区位码<br />
    private static boolean isAreaCode(String areaCode) {
        // Linear scan of AREA_CODES for an exact two-character match.
        boolean mLegal = false;
        for (String AREA_CODE : AREA_CODES) {
            if (AREA_CODE.equals(areaCode)) {
                mLegal = true;
                break;
            }
        }
        return mLegal;
    }

    // * 判断一个字符串是否由数字组成<br />
    // * 该方法判断其中的每个字符, 只要有一个不是数字就返回false<br />
    private static boolean isDigits(String s) {
        // The * quantifier lets an empty string count as all digits.
        return s.matches("^[0-9]*$");
    }

    //  * 加权求和<br />
    private static int weightedSum(int[] ints) {
        int result = 0;
        // The i == j test makes this a plain dot product of the digits and WEIGHTS, e.g. digits
        // {1, 2} with weights {3, 4} give 11; when the lengths differ it returns 0.
        if (WEIGHTS.length == ints.length) {
            for (int i = 0; i < ints.length; i++) {
                for (int j = 0; j < WEIGHTS.length; j++) {
                    if (i == j) {
                        result += ints[i] * WEIGHTS[j];
                    }
                }
            }
        }
        return result;
    }

    // * 根据公式求余的值的验证码<br />
    private static String checkDigit(int remainder) {
        String mValCodeVal = null;
        // Java's % keeps the sign, so a negative sum falls to default and yields null; a sum of 25
        // gives 25 % 11 = 3 and the character 9.
        switch (remainder % 11) {
            case 0:
                mValCodeVal = "1";
                break;
            case 1:
                mValCodeVal = "0";
                break;
            case 2:
                mValCodeVal = "";
                break;
            case 3:
                mValCodeVal = "9";
                break;
            case 4:
                mValCodeVal = "8";
                break;
            case 5:
                mValCodeVal = "7";
                break;
            case 6:
                mValCodeVal = "6";
                break;
            case 7:
                mValCodeVal = "5";
                break;
            case 8:
                mValCodeVal = "4";
                break;
            case 9:
                mValCodeVal = "3";
                break;
            case 10:
                mValCodeVal = "2";
                break;
            default:
                break;
        }
        return mValCodeVal;
    }

    // * 将字符数组转为整型数组<br />
    private static int[] toDigits(char[] chars) throws NumberFormatException {
        int[] digits = new int[chars.length];
        int i = 0;
        for (char c : chars) {
            // Integer.parseInt throws NumberFormatException for a non-digit, which is why the
            // callers check isDigits first.
            digits[i] = Integer.parseInt(String.valueOf(c));
            i++;
        }
        return digits;
    }

}
