/*
 * Holds the key strings used with the default preferences, grouped into nested classes and one
 * interface by what they flag. It also holds the fixed option arrays that the profile pickers
 * offer. The arrays are public static final, so the references are fixed, but any caller could
 * still change their entries. birthYearSexArray is built once, when the class is first loaded,
 * from the device clock at that moment.
 */
package unnamed;

import java.util.Calendar;

/**
 * Keys of the default preferences (PreferenceHelper), grouped by what they flag, and the fixed
 * option lists that the profile pickers offer.
 */
public class PrefKeys {
    public static final String[] SEX_OPTIONS = {"男", "女"};
    public static final String[] SCALE_OPTIONS = {"1-20人", "21-50人", "51-100人", "101-500人", "500人以上"};
    public static final String[] INDUSTRIES = {"互联网", "教育培训", "金融", "房地产", "餐饮", "零售", "旅游", "医疗健康", "汽车", "文化传媒", "其他"};
    public static final String[] BANK_NAMES = {"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行",
            "中国邮政储蓄银行", "招商银行", "兴业银行", "浦发银行", "中信银行", "中国民生银行", "中国光大银行", "平安银行",
            "华夏银行", "广发银行"};
    /** Birth years from 1950 to this year. */
    public static final String[] birthYearSexArray = years(1950);

    /**
     * Builds one string per year from from up to the current year, inclusive. With from 1950 and a
     * current year Y, the array has Y - 1949 entries, with "1950" first. If from were later than
     * the current year, the size would be negative and the allocation would throw.
     */
    private static String[] years(int from) {
        int to = Calendar.getInstance().get(Calendar.YEAR);
        String[] years = new String[to - from + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(from + i);
        }
        return years;
    }

    public static class AgeOptions {
        private static final String[] AGES = {"18岁以下", "18-25岁", "26-30岁", "31-40岁", "41-50岁", "50岁以上"};

        public static String[] getAges() {
            // Returns the same array on every call, so a caller that edits it changes it for every
            // other caller.
            return AGES;
        }
    }

    public static class Account {
        /** Set when the session was taken over by a login on another device. */
        public static final String LOGGED_IN_ELSEWHERE = "logged_in_elsewhere";
    }

    public static class App {
        public static final String LAST_VISIT_DATE = "last_visit_date";
    }

    public static class Editor {
        public static final String IS_EDITING = "is_editing";
    }

    /**
     * Interface fields are implicitly public static final, so these constants are used exactly
     * like the class constants beside them.
     */
    public interface FirstLaunchKeys {
        String CASE_FIRST_LAUNCH = "case_first_launch";
        String PRODUCT_FIRST_LAUNCH = "product_first_launch";
    }

    public static class Flags {
        public static final String FIRST_IN_LIST = "first_in_list";
        public static final String SHOW_GUIDE = "show_guide";
        public static final String isClearRegistration = "is_clear_registration";
    }

    public static class Launch {
        public static final String RESET_ON_START = "reset_on_start";
    }

    public static class Login {
        public static final String FINISH_ON_LOGIN = "finish_on_login";
    }

    public static class Message {
        public static final String HAS_UNREAD = "has_unread";
    }

    public static class Session {
        public static final String EDIT_WEB_VISIBLE = "edit_web_visible";
    }
}
