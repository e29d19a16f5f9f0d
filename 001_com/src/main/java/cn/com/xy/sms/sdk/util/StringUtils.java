package cn.com.xy.sms.sdk.util;

/**
 * Text checks of the SDK.
 */
public class StringUtils {

    /** True for null, for text of blanks only and for the text "null" (what a missing JSON value reads as). */
    public static boolean isNull(String value) {
        return value == null || value.trim().length() == 0 || "null".equalsIgnoreCase(value.trim());
    }
}
