/*
 * Date and time string helpers built on SimpleDateFormat and GregorianCalendar. They format the
 * current time, an offset from today or an epoch timestamp with a caller-supplied or fixed
 * pattern, convert a date string between patterns, count days to a date and turn an epoch-seconds
 * time into a relative label. Each call creates its own formatter, and most failures are caught
 * and turned into a fallback return value instead of being thrown.
 */
package will.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils2 {

	private static final int MILLIS_PER_SECOND = 1000;
	private static final int SECONDS_PER_MINUTE = 60;

	private static final int HOURS_PER_DAY = 24;

	
	public static String getIndexLabel(int index) {
		// Indices 0 to 3 each map to a fixed label; any other index returns null.
		return index == 0 ? ""
				: index == 1 ? "" : index == 2 ? "" : index == 3 ? ""
						: null;
	}
	
	public static String formatDateOffset(int addition, String format) {
    	String date;
    	if(addition == 0) {
    		SimpleDateFormat formatter = new SimpleDateFormat(format);
        	Date nowTime = new Date();
        	date = formatter.format(nowTime);
    	} else {
	    	SimpleDateFormat formatter = new SimpleDateFormat(format);
	    	Calendar calendar = new GregorianCalendar(); 
	    	calendar.setTime(new Date());
	    	// Calendar.add carries across month and year ends, so adding 1 to the last day of a
	    	// month gives the first day of the next.
	    	calendar.add(Calendar.DATE, addition);
	    	Date resultTime = calendar.getTime();  
	    	date = formatter.format(resultTime);
    	}

    	return date;
	}

	public static String formatTime(int hour, int min) {
		return String.format("", formatTimeUnit(hour), formatTimeUnit(min));
	}

	public static String formatTimeUnit(int t) {
		return t < 10 ? String.format("", t) : String.valueOf(t);
	}

	public static String formatFutureDate(int periodDay) {
		final Date todayDate = new Date();

		final Calendar calendar = new GregorianCalendar();
		calendar.setTime(todayDate);
		calendar.add(Calendar.DATE, periodDay);
		final Date newDate = calendar.getTime();

		final SimpleDateFormat formatter = new SimpleDateFormat(
				todayDate.getYear() != newDate.getYear() ? ""
						: "");

		final String date = formatter.format(newDate);

		return date;
	}

	public static String formatOffsetDateWithPattern(int periodDay,
			String pattern) {
		final Date todayDate = new Date();

		final Calendar calendar = new GregorianCalendar();
		calendar.setTime(todayDate);
		calendar.add(Calendar.DATE, periodDay);
		final Date newDate = calendar.getTime();

		final SimpleDateFormat formatter = new SimpleDateFormat(pattern);

		final String date = formatter.format(newDate);

		return date;
	}
	
	/**
	 * 将字符串中的日期格式转换成指定格式的日期
	 */
	public static String convertDateFormat(final String dateStr, final String fromFormat, final String toFormat) {
		String date;
		
		try {
			final SimpleDateFormat formatter = new SimpleDateFormat(fromFormat);
			// The default formatter is lenient, so an out-of-range field such as month 13 rolls
			// into the next year instead of failing.
			Date d = formatter.parse(dateStr);
			final SimpleDateFormat toformatter = new SimpleDateFormat(toFormat);
			date = toformatter.format(d);
		} catch (Exception e) {
			// A parse failure or a bad pattern returns the input unchanged, so callers cannot tell
			// a failed conversion from one that gave the same text.
			date = dateStr;
		}
		return date;
	}
	
	public static String formatNow(String format) {
		String date;
		try {
			final SimpleDateFormat formatter = new SimpleDateFormat(format);
			Date d = new Date();
			date = formatter.format(d);
		} catch (Exception e) {
			e.printStackTrace();
			// A null or invalid pattern is logged, and the method returns null.
			date = null;
		}
		return date;
	}

	public static String formatTimestamp(final long time, final String pattern) {
		String date;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat(pattern);
			// The time is taken as milliseconds since the epoch.
			Date d = new Date(time);
			date = formatter.format(d);
		} catch (Exception e) {
			e.printStackTrace();
			date = null;
		}
		return date;
	}
	
	public static long daysUntil(final String date, final String format) {
		long days = 0;
		try {
			SimpleDateFormat df = new SimpleDateFormat(format);
			Date d = df.parse(date);
			Date curDate = new Date();
			// Integer division truncates toward zero: 36 hours ahead gives 1, 20 hours in the past
			// gives 0, and a date parsed as midnight tomorrow, checked at 10:00 today, is only 14
			// hours away and gives 0.
			days = (d.getTime() - curDate.getTime()) / (24 * 60 * 60 * 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A parse failure also returns 0, the same as a date less than a day away.
		return days;
	}
	
	/**
	 * 返回中文表示的月份名称
	 */
	public static String getChineseMonthName(final int month) {
		// Months outside 1 to 12 throw before the switch is reached.
		if (month < 1 || month > 12) {
			throw new IndexOutOfBoundsException("the parameter 'month' is out of range");
		}
		
		String chineseMonth;
		
		switch(month) {
			case 1:
				chineseMonth = "";
				break;
			case 2:
				chineseMonth = "";
				break;
			case 3:
				chineseMonth = "";
				break;
			case 4:
				chineseMonth = "";
				break;
			case 5:
				chineseMonth = "";
				break;
			case 6:
				chineseMonth = "";
				break;
			case 7:
				chineseMonth = "";
				break;
			case 8:
				chineseMonth = "";
				break;
			case 9:
				chineseMonth = "";
				break;
			case 10:
				chineseMonth = "";
				break;
			case 11:
				chineseMonth = "";
				break;
			case 12:
				chineseMonth = "";
				break;
			default:
				chineseMonth = "";
				break;
		}
		
		return chineseMonth;
	}
	
	/**
	 * 将时间转换为相对时间
	 * @param datetime 单位： 秒
	 */
	public static String formatRelativeTime(final long datetime) {
		// Stays as the result when the time is 21 or more days away in either direction.
		String strTime = formatTimestamp(datetime * MILLIS_PER_SECOND, "yyyy-MM-dd HH:mm");
		
		// The absolute difference makes future times use the same buckets as past ones.
		long time = Math.abs(new Date().getTime() - datetime * MILLIS_PER_SECOND);
		
		if(time < MILLIS_PER_SECOND * SECONDS_PER_MINUTE) {
			strTime = "刚刚";
		} else {
			// Each later bucket is cut from the one before: 90 minutes gives min 90, then hh 1,
			// and the result is "1".
			int min = (int)(time / MILLIS_PER_SECOND / SECONDS_PER_MINUTE);
			
			if(min < 60) {
				// The minute, hour, day and week buckets each return just the number, with no
				// unit.
				strTime = min + "";
			} else {
				int hh = min / 60;
				
				if(hh < HOURS_PER_DAY) {
					strTime = hh + "";
				} else {
					int days = hh / HOURS_PER_DAY;
					
					if(days <= 6) {
						strTime = days + "";
					} else {
						// From 7 to 20 days the week count is used: 10 days gives 1 and 20 gives
						// 2.
						int weeks = days / 7;
						
						if(weeks < 3) {
							strTime = weeks + "";
						}
					}
				}
			}
		}
		
		return strTime;
	}

}
