package cn.com.xy.sms.sdk.Iservice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the dates and times that messages write ("2016年5月10日 12:30", "05-10", "明天 8点",
 * "20160510") into dates. What the text leaves out is taken from a base date, normally the
 * time the message came.
 */
public class DateTimeNormalizer {

    private static final Pattern DATE = Pattern.compile(
            "(?:(\\d{4}|\\d{2})\\s*[年\\-/.])?\\s*(\\d{1,2})\\s*[月\\-/.]\\s*(\\d{1,2})\\s*[日号]?");
    private static final Pattern COMPACT_DATE = Pattern.compile("(?<!\\d)(\\d{4})(\\d{2})(\\d{2})(?!\\d)");
    private static final Pattern TIME = Pattern.compile(
            "(\\d{1,2})\\s*[:：时点]\\s*(?:(\\d{1,2})\\s*分?)?(?:\\s*[:：]\\s*(\\d{1,2}))?");
    private static final Pattern SPLIT = Pattern.compile("__ARR__|[;；]");

    /** The date or time in text, relative to now; null when none reads. */
    public static Date convertDate(String text) {
        return convertDate(text, new Date(), true, false, true);
    }

    public static Date convertDate(String text, Date base, boolean fillFromBase, boolean pastOnly) {
        return convertDate(text, base, fillFromBase, pastOnly, true);
    }

    /**
     * The date in text. fillFromBase: a missing year, month or day comes from base (else such a
     * text gives null). pastOnly: with no year given, the year is the one that puts the date on
     * or before base. dayStart: with no time given the time is 00:00, else it is base's time.
     * Null when the text holds neither date nor time.
     */
    public static Date convertDate(String text, Date base, boolean fillFromBase, boolean pastOnly,
            boolean dayStart) {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        if (base == null) {
            base = new Date();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(base);
        String rest = text;
        boolean hasDate = false;
        boolean hasYear = false;
        Matcher d = COMPACT_DATE.matcher(text);
        if (d.find()) {
            cal.set(Integer.parseInt(d.group(1)), Integer.parseInt(d.group(2)) - 1, Integer.parseInt(d.group(3)));
            hasDate = hasYear = true;
            rest = text.substring(d.end());
        } else {
            d = DATE.matcher(text);
            if (d.find() && !looksLikeTime(text, d)) {
                if (d.group(1) != null) {
                    int year = Integer.parseInt(d.group(1));
                    cal.set(Calendar.YEAR, year < 100 ? 2000 + year : year);
                    hasYear = true;
                }
                cal.set(Calendar.MONTH, Integer.parseInt(d.group(2)) - 1);
                cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(d.group(3)));
                hasDate = true;
                rest = text.substring(d.end());
            } else if (text.contains("后天")) {
                cal.add(Calendar.DAY_OF_MONTH, 2);
                hasDate = true;
            } else if (text.contains("明天") || text.contains("明日")) {
                cal.add(Calendar.DAY_OF_MONTH, 1);
                hasDate = true;
            } else if (text.contains("今天") || text.contains("今日")) {
                hasDate = true;
            }
        }
        Matcher t = TIME.matcher(rest);
        boolean hasTime = t.find();
        if (!hasDate && !hasTime) {
            return null;
        }
        if (!hasDate && !fillFromBase) {
            return null;
        }
        if (hasTime) {
            int hour = Integer.parseInt(t.group(1));
            if (hour < 12 && (rest.contains("下午") || rest.contains("晚上"))) {
                hour += 12;
            }
            cal.set(Calendar.HOUR_OF_DAY, hour);
            cal.set(Calendar.MINUTE, t.group(2) == null ? 0 : Integer.parseInt(t.group(2)));
            cal.set(Calendar.SECOND, t.group(3) == null ? 0 : Integer.parseInt(t.group(3)));
            cal.set(Calendar.MILLISECOND, 0);
        } else if (dayStart) {
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
        }
        if (hasDate && !hasYear && pastOnly && cal.getTime().after(base)) {
            cal.add(Calendar.YEAR, -1);
        }
        return cal.getTime();
    }

    /** The date's epoch milliseconds, or 0 when none reads. */
    public static long convertDateLong(String text, Date base, boolean fillFromBase, boolean pastOnly,
            boolean dayStart) {
        Date date = convertDate(text, base, fillFromBase, pastOnly, dayStart);
        return date == null ? 0 : date.getTime();
    }

    /** Every date of a text holding several (split by "__ARR__" or ";"), in their order. */
    public static Date[] convertDates(String text, Date base, boolean fillFromBase, boolean pastOnly,
            boolean dayStart) {
        List<Date> dates = new ArrayList<Date>();
        if (text != null) {
            for (String part : SPLIT.split(text)) {
                Date date = convertDate(part, base, fillFromBase, pastOnly, dayStart);
                if (date != null) {
                    dates.add(date);
                }
            }
        }
        return dates.toArray(new Date[dates.size()]);
    }

    /** "12.30" or "8-30" right after a time mark reads as a time, not a date. */
    private static boolean looksLikeTime(String text, Matcher d) {
        return d.group(1) == null && d.start() > 0
                && (text.charAt(d.start() - 1) == ':' || text.charAt(d.start() - 1) == '：');
    }
}
