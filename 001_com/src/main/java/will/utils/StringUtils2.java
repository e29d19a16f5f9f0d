package will.utils;

/**
 * String checks and number formats.
 */
public class StringUtils2 {

    /**
     * The literal text "null" counts as empty too, like null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || "null".equals(str) || "".equals(str);
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** Empty, or only white space. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmptyString(String str) {
        return isEmpty(str);
    }

    public static boolean isNullOrEmpty(String str) {
        return isEmpty(str);
    }

    public static boolean isBlankString(String str) {
        return isBlank(str);
    }

    /** A price in cents as yuan with two decimals. */
    public static String formatPrice(int cents) {
        return String.format(java.util.Locale.US, "%.2f", cents / 100.0);
    }

    /** An amount in cents as yuan, without decimals when whole. */
    public static String formatAmount(int cents) {
        return cents % 100 == 0 ? String.valueOf(cents / 100) : formatPrice(cents);
    }
}
