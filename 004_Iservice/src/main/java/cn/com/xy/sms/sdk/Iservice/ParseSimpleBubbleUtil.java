package cn.com.xy.sms.sdk.Iservice;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills the short texts of a card from its values. A pattern is "~alternative或alternative~";
 * the first alternative whose values are all there gives the text. An alternative is
 * 【key#text#key...】 or #text#: the parts between "#" are keys and texts by turns, starting
 * with a key (which may be empty). A key may carry one function: key(replaceKeyValue=A:B)
 * replaces A with B in the value; key(addstart=...:N:C) hides all but the last N characters
 * behind C. "&" before a key is passed over.
 */
public class ParseSimpleBubbleUtil {

    private static final Pattern KEY = Pattern.compile("^&?([A-Za-z0-9_]+)(?:\\((\\w+)=(.*)\\))?$");

    /** The text of the first alternative that can be filled, or null. type 1 is the only kind. */
    public static String getRexValueByMap(String keyPrefix, String pattern, Map<String, Object> valueMap, int type) {
        if (pattern == null || valueMap == null) {
            return null;
        }
        Matcher wrapped = Pattern.compile(ParseUtilBubble.regex).matcher(pattern);
        String body = wrapped.find() ? wrapped.group(1) : pattern;
        for (String alternative : body.split(ParseUtilBubble.groupSplit)) {
            Matcher group = Pattern.compile(ParseUtilBubble.group).matcher(alternative);
            String inner = group.find() ? group.group(1) : alternative;
            String text = fill(keyPrefix == null ? "" : keyPrefix, inner, valueMap);
            if (text != null && text.trim().length() > 0) {
                return text;
            }
        }
        return null;
    }

    private static String fill(String keyPrefix, String inner, Map<String, Object> valueMap) {
        String[] parts = inner.split("#", -1);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i % 2 == 1) {
                text.append(parts[i]);
                continue;
            }
            if (parts[i].length() == 0) {
                continue;
            }
            Matcher key = KEY.matcher(parts[i]);
            if (!key.matches()) {
                return null;
            }
            Object value = valueMap.get(keyPrefix + key.group(1));
            String v = value == null ? null : value.toString();
            if (ParseUtilBubble.isNull(v) || ParseUtilBubble.NULL.equals(v)) {
                return null;
            }
            text.append(apply(v, key.group(2), key.group(3)));
        }
        return text.toString();
    }

    private static String apply(String value, String function, String args) {
        if ("replaceKeyValue".equals(function)) {
            int colon = args.lastIndexOf(':');
            return colon < 0 ? value : value.replace(args.substring(0, colon), args.substring(colon + 1));
        }
        if ("addstart".equals(function)) {
            String[] a = args.split(":");
            if (a.length >= 3) {
                int keep = Integer.parseInt(a[a.length - 2].replaceAll("\\D", ""));
                String mask = a[a.length - 1];
                StringBuilder masked = new StringBuilder();
                for (int i = 0; i < value.length(); i++) {
                    masked.append(i < value.length() - keep ? mask : String.valueOf(value.charAt(i)));
                }
                return masked.toString();
            }
        }
        return value;
    }
}
