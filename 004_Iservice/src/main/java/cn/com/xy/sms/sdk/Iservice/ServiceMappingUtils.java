package cn.com.xy.sms.sdk.Iservice;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time texts of the card plug-in.
 */
public class ServiceMappingUtils {

    /** timeStr as a date in format, read relative to the message's time; null when it reads as none. */
    public static String parseTimeToStr(String timeStr, long msgTime, String format) {
        Date date = DateTimeNormalizer.convertDate(timeStr, new Date(msgTime), true, false, true);
        return date == null ? null : new SimpleDateFormat(format).format(date);
    }
}
