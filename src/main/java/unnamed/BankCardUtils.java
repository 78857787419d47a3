package unnamed;

/**
 * Bank card number checks: the Luhn check digit, and the issuing bank from the card's leading digits.
 */
public class BankCardUtils {

    private static final String[][] BINS = {
            {"中国工商银行", "622202", "622208", "621226", "621225", "622200", "620200", "427018", "955880"},
            {"中国农业银行", "622848", "622845", "622846", "622849", "103", "621282", "621336", "955995"},
            {"中国银行", "621661", "621660", "456351", "601382", "621785", "621786", "621790", "622760"},
            {"中国建设银行", "621700", "622700", "436742", "622280", "621284", "553242", "622708", "621081"},
    };

    /** 16 to 19 digits with a valid Luhn check digit. */
    public static boolean isValidBankCard(String card) {
        if (card == null || !card.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = card.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = card.charAt(i) - '0';
            if (n % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** The issuing bank, or "未知银行" when the leading digits are not known. */
    public static String getBankName(String card) {
        if (card != null) {
            for (String[] bank : BINS) {
                for (int i = 1; i < bank.length; i++) {
                    if (card.startsWith(bank[i])) {
                        return bank[0];
                    }
                }
            }
        }
        return "未知银行";
    }
}
