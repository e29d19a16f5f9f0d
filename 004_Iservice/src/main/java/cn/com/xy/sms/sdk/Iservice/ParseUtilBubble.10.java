package cn.com.xy.sms.sdk.Iservice;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 气泡工具类
 */
public class ParseUtilBubble implements ParseBubbleInterface {
	/**
	 * 设置打印开关
	 */
	private static boolean openLog = false;

	private Map<String, Object> mValueMap = null;
	private String mTitleNum = null;
	private String mKeyPrefix = null;

	private JSONArray mVertArr;
	private JSONArray mTVertArr;
	private JSONArray mHorizArr;

	private static String getStringDateTime(HashMap<String, Integer> mapData,
			int type) {
		// A null map yields null, but a map lacking the needed keys yields an empty string.
		if (mapData == null) {
			return null;
		}
		String dateTime = "";
		// Type 1 gives "MM月dd日HH:mm" with no separator; type 2 gives "HH:mm|MM/dd". For example
		// mon=3, day=7, hour=9, min=5 gives "03月07日09:05" or "09:05|03/07". Any other type returns
		// an empty string.
		switch (type) {
		case 1:
			if (mapData.containsKey("mon") && mapData.containsKey("day")) {
				int mon = mapData.get("mon");
				dateTime = dateTime + (mon > 9 ? String.valueOf(mon) : ("0" + mon)) + "月";
				int day = mapData.get("day");
				dateTime = dateTime + (day > 9 ? String.valueOf(day) : ("0" + day)) + "日";
			}
			if (mapData.containsKey("hour") && mapData.containsKey("min")) {
				int hour = mapData.get("hour");
				dateTime = dateTime + (hour > 9 ? String.valueOf(hour) : ("0" + hour)) + ":";
				int min = mapData.get("min");
				dateTime = dateTime + (min > 9 ? String.valueOf(min) : ("0" + min));
			}
			break;
		case 2:
			if (mapData.containsKey("hour") && mapData.containsKey("min")) {
				int hour = mapData.get("hour");
				dateTime = dateTime + (hour > 9 ? String.valueOf(hour) : ("0" + hour)) + ":";
				int min = mapData.get("min");
				dateTime = dateTime + (min > 9 ? String.valueOf(min) : ("0" + min));
			}
			if (mapData.containsKey("mon") && mapData.containsKey("day")) {
				int mon = mapData.get("mon");
				// The bar is added only when a time was written first, so a date alone has no
				// leading separator.
				if (dateTime.length() != 0) {
					dateTime = dateTime + "|";
				}
				dateTime = dateTime + (mon > 9 ? String.valueOf(mon) : ("0" + mon)) + "/";
				int day = mapData.get("day");
				dateTime = dateTime + (day > 9 ? String.valueOf(day) : ("0" + day));
			}
		}
		return dateTime;
	}

	private String getStringValue(String key) {
		// Values are stored under mKeyPrefix plus the key, so the prefix must be set before any
		// lookup.
		return (isNull(key)) ? null : (String) mValueMap.get(mKeyPrefix + key);
	}

	public static String getTheWeek(String date) {
		try {
			if (isNull(date)) {
				return "";
			}

			// Patterns are tried in this order; the first that parses wins. Month-day patterns
			// come last, and the method returns "" when none parse.
			Date dateTime = StringToDate(date, "yyyy-MM-dd");
			if (dateTime == null) {
				dateTime = StringToDate(date, "yyyy年MM月dd日");
			}

			if (dateTime == null) {
				dateTime = StringToDate(date, "yyyyMMdd");
			}

			if (dateTime == null) {
				dateTime = StringToDate(date, "yyyy年M月d日");
			}

			if (dateTime == null) {
				dateTime = StringToDate(date, "MM月dd日");
			}

			if (dateTime == null) {
				dateTime = StringToDate(date, "MM-dd");
			}

			return (dateTime != null) ? getWeekOfDate(dateTime) : "";

		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";

	}

	private static String getTime(String h, String m, String ampm, String format) {
		return combineKeysToString(h, m, ampm, format);
	}

	private JSONObject getTimeString(String date, String time, String NULL_VALUE,
			String format) {
		JSONObject json_date_result = new JSONObject();
		try {
			// 获取当前短信的时间
			long msg_date = isNull((String) mValueMap.get("msgTime")) ? System
					.currentTimeMillis() : Long.parseLong((String) mValueMap
					.get("msgTime"));
			long date_time = -1;
			// 如果没有提取的到"日期，时间" 日期长整型为 0 格式为空字符串
			if (isNull(date) && isNull(time)) {
				json_date_result.put("date_time_long", 0L);
				json_date_result.put("date_time_string", "");

			}
			// 如果提取的到 "日期，时间" 直接进行归一
			if (!isNull(date) && !isNull(time)) {
				date_time = DateTimeNormalizer.convertDate(date + " " + time,
						new Date(msg_date), true, false, true).getTime();
				json_date_result.put("date_time_long", date_time);
				String formatTime = NULL_VALUE.trim() + " " + time.trim();
				SimpleDateFormat sdf = new SimpleDateFormat(formatTime);
				String date_time_string = sdf.format(new Date(date_time));
				json_date_result.put("date_time_string", date_time_string);
			}

			// 如果只拿到 "日期"
			if (!isNull(date) && isNull(time)) {
				date_time = DateTimeNormalizer.convertDate(date + " " + time,
						new Date(msg_date), true, false, true).getTime();
				SimpleDateFormat sdf = new SimpleDateFormat(NULL_VALUE.trim());
				String date_time_string = sdf.format(new Date(date_time));
				json_date_result.put("date_time_string", date_time_string);
				json_date_result.put("date_time_long", date_time);
			}

			// 如果只拿到 "时间"
			if (isNull(date) && !isNull(time)) {
				date_time = DateTimeNormalizer.convertDate(date + " " + time,
						new Date(msg_date), true, false, true).getTime();
				SimpleDateFormat sdf = new SimpleDateFormat(format.trim());
				String date_time_string = sdf.format(new Date(date_time));
				json_date_result.put("date_time_string", date_time_string);
				json_date_result.put("date_time_long", date_time);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			// Any failure returns null rather than a partly filled object.
			json_date_result = null;
		}
		return json_date_result;

	}

	private static String getTitle(String departTime, String title) {
		// departTime is prefixed only when it is non-empty and differs from the title, so it never
		// appears twice.
		return (!isNull(departTime) && !title.equals(departTime)) ? (departTime + title) : title;
	}

	public static String getTrainSeatContentInfoByIndex(String type, LinkedHashMap<String, HashMap<String, StringBuffer>> trainSeatMap, String inName, String inPriName) {
		
		StringBuilder seatBuilder = null;
		String strInfo = null;
		
		try {
		
			seatBuilder = new StringBuilder();
			
			// A missing type makes seatPriMap null; the exception is caught and null is returned.
			HashMap<String, StringBuffer> seatPriMap = trainSeatMap.get(type);
			
			Set<Entry<String, StringBuffer>> setEntry = seatPriMap.entrySet();
			Iterator<Entry<String, StringBuffer>> itEntry = setEntry.iterator();
			
			// Entries come out in HashMap order, not insertion order.
			while (itEntry.hasNext()) {

				Entry<String, StringBuffer> itemSeat = itEntry.next();

				if (!isNull(itemSeat.getValue().toString())) {
				
					// 拼 座位类型
					seatBuilder.append(itemSeat.getKey());

					// 拼 座位类型后的文字
					seatBuilder.append(inName);
					
					// 拼 座位数与单位
					String priValue = itemSeat.getValue().toString();
					// A value starting with a comma keeps the seat name and inName but drops the
					// count and unit.
					if (!priValue.startsWith(",")) {
						seatBuilder.append(priValue).append(inPriName);
					}
					
					// Each entry ends with a comma, and the last one is trimmed below. For example
					// {"硬座": "12"} with inName "余" and inPriName "张" gives "硬座余12张".
					seatBuilder.append(",");
					
				}
				
			}

			strInfo = seatBuilder.toString();
			
			if (strInfo.endsWith(",")) {
				strInfo = strInfo.substring(0, strInfo.length() - 1);
			}
		
		} catch (Exception e) {
			
			// Only this method checks openLog before printing.
			if(openLog) {
				e.printStackTrace();
			}
			
		}
		
		return strInfo;
	}

	private String getTrainSubTitle(String departInfo, String dateTime,
			String checkGate) {

		if (isNull(departInfo)) {
			return null;
		}

		StringBuilder subTitle = new StringBuilder();
		subTitle.append(departInfo);

		if (!isNull(dateTime)) {
			subTitle.append(" ").append(dateTime);
		}

		subTitle.append(" ").append("发车");

		if (!isNull(checkGate)) {
			// Two spaces set the gate apart, as in "departInfo dateTime 发车  检票口 gate".
			subTitle.append("  ").append("检票口").append(" ").append(checkGate);
		}
		return subTitle.toString();
	}

	private String getTrainTitle(String start, String end, String timeType) {
		if (isNull(start) || isNull(end)) {
			return null;
		}
		StringBuilder title = new StringBuilder();
		title.append(start);
		title.append(" ");
		title.append(end);
		if (!isNull(timeType)) {
			// A time type is appended after a dash; otherwise the title ends in "出发".
			title.append("—");
			title.append(timeType);
		} else {
			title.append("出发");
		}
		return title.toString();
	}

	/**
	 * This changes the caller's builder: it drops the last character, a trailing separator, and
	 * then removes spaces. For example "CA 123,MU 456," gives "CA123,MU456".
	 */
	private String getValidFightNums(StringBuilder val) {
		if (val.length() > 0) {
			val.setLength(val.length() - 1);
			return val.toString().replace(" ", "");
		}
		return val.toString();
	}

	
	private String getValueByIndex(String korks, int index) {
	      List<String> mkey = getList(korks);
	      // An index at or past the list size gives null.
	      return (mkey != null && mkey.size() > index) ? mkey.get(index) : null;
	}
	
	private String getValueByIndex(List<String> mkey, int index) {
        return (mkey != null && mkey.size() > index) ? mkey.get(index) : null;
    }
	
	private static String getValueFromArrByIndex(String fees, int index,
			String NULL_VALUE) {
		// split drops trailing empty pieces. With "10__ARR____ARR__30", index 1 is empty and index
		// 5 is out of range, so both return NULL_VALUE.
		String[] arr = fees.split("__ARR__");
		return (arr != null && arr.length > index && !isNull(arr[index])) ? arr[index]
				: NULL_VALUE;
	}

	public static String getValueReplaceKey(String fee, String dec) {
		return isNull(fee) ? dec : fee;
	}

	private String getValuesItem(int type, String... keys) {
		String val = "";
		if (keys != null && keys.length >= 1) {
			// Type 8 returns the first key as it is; other types resolve the keys. A null or empty
			// result becomes "".
			val = (type == 8) ? keys[0] : getStringByType(type, keys);
			if (isNull(val)) {
				val = "";
			}
		}
		return val;
	}

	public static String getWeekOfDate(Date dt) {
		try {
			String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
			Calendar cal = Calendar.getInstance();
			cal.setTime(dt);

			// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes weekDays from "周日"
			// to "周六".
			int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
			if (w < 0) {
				w = 0;
			}

			return weekDays[w];
		} catch (Exception e) {
		}

		return "";
	}

	private String getainPortButCity(String city, int index, int nameIndex) {
		String[] strs = getDepartCityByIndex(city, index);
		String where = "";
		// With more than two parts, nameIndex selects the name; otherwise the first part is used.
		if (strs != null && strs.length > 2) {
			where = strs[nameIndex];
		} else if (strs != null)
			where = strs[0];
		return where;
	}

	private String getainPortButCity(String[] airplane, int index, int nameIndex) {
		String[] strs = getDepartCityByIndex(airplane, index);
		String where = "";
		if (strs != null && strs.length > 2) {
			where = strs[nameIndex];
		} else if (strs != null)
			where = strs[0];
		return where;
	}

	private String getairportButCity(String mPort, int index, int nameIndex) {
		String[] strs = getDepartCityByIndex(mPort, index);
		String where = "";
		if (strs != null && strs.length > 2) {
			where = strs[nameIndex];
		} else if (strs != null)
			where = strs[0];
		return where;
	}

	/**
	 * A null map returns an array of two nulls, not two empty strings.
	 */
	private static String[] getflyDateTime(HashMap<String, Integer> mapData) {
		if (mapData == null) {
			return new String[2];
		}
		String dateTime = "";
		String time = "";
		if (mapData.containsKey("hour") && mapData.containsKey("min")) {
			int hour = mapData.get("hour");
			time = time + (hour > 9 ? String.valueOf(hour) : ("0" + hour)) + ":";
			int min = mapData.get("min");
			time = time + (min > 9 ? String.valueOf(min) : ("0" + min));
		}

		// The year is prefixed only when a month is also present. For example mon=5, day=3,
		// hour=14, min=0 gives the date part "05-03" (preceded by the year and "-" when present)
		// and the time "14:00".
		if (mapData.containsKey("mon") && mapData.containsKey("year")) {
			int year = mapData.get("year");
			dateTime = dateTime + String.valueOf(year) + "-";
		}
		if (mapData.containsKey("mon") && mapData.containsKey("day")) {
			int mon = mapData.get("mon");
			dateTime = dateTime + (mon > 9 ? String.valueOf(mon) : ("0" + mon)) + "-";
			int day = mapData.get("day");
			dateTime = dateTime + (day > 9 ? String.valueOf(day) : ("0" + day));
		}
		return new String[] { dateTime, time };
	}

	private Map<String, Object> handerValueMap01() {
		// Only title numbers starting with "01003" are handled; all others return null and leave
		// the map unchanged.
		if (mTitleNum.startsWith("01003")) {
		    
			// Set before any field is read, because getStringValue prepends it to every key.
			mKeyPrefix = "bank_cardbill_";
			
			mValueMap.put("View_viewid", "001");
			mValueMap.put("View_fdes", "H103;B503;F901");
			mValueMap.put("card_type", "creditbill");

			filterActionData(1);

			mValueMap.put("view_title_name", "信用卡账单");
			mValueMap.put("view_channel_name", getStringByType(8, "bankname"));

			execDeadline_ASUSCARD();

			addToVertArr(getJSONItem(4, "欠款总数", this.getStringByType(8, "moneytype1"), getStringByType(8, "totalarrears"), this.getStringByType(8, "unit1")));
			addToVertArr(getJSONItem(1, "透支金额",this.getStringByType(4, this.getStringByType(8, "moneytype1"), this.getStringByType(8, "overdraft"), this.getStringByType(8, "unit1")),this.getStringByType(4, this.getStringByType(8, "moneytype2"), this.getStringByType(8, "foreigncurrencyoverdraft"), this.getStringByType(8, "unit2"))));
			addToVertArr(getJSONItem(1, "账单金额",this.getStringByType(4, this.getStringByType(8, "moneytype1"), this.getStringByType(8, "curmoney1"), this.getStringByType(8, "unit1")),this.getStringByType(4, this.getStringByType(8, "moneytype2"), this.getStringByType(8, "curmoney2"), this.getStringByType(8, "unit2"))));
			addToVertArr(getJSONItem(1, "最低还款额",this.getStringByType(4, this.getStringByType(8, "moneytype1"), this.getStringByType(8, "curlowmoney1"), this.getStringByType(8, "unit1")),this.getStringByType(4, this.getStringByType(8, "moneytype2"), this.getStringByType(8, "curlowmoney2"), this.getStringByType(8, "unit2"))));
			addToVertArr(getJSONItem(1, "剩余还款额",this.getStringByType(4, this.getStringByType(8, "moneytype1"), this.getStringByType(8, "remainmoney1"), this.getStringByType(8, "unit1")),this.getStringByType(4, this.getStringByType(8, "moneytype2"), this.getStringByType(8, "remainmoney2"), this.getStringByType(8, "unit2"))));
			addToVertArr(getJSONItem(1, "剩余最低还款",this.getStringByType(4, this.getStringByType(8, "moneytype1"), this.getStringByType(8, "remainlowmoney1"), this.getStringByType(8, "unit1")),this.getStringByType(4, this.getStringByType(8, "moneytype2"), this.getStringByType(8, "remainlowmoney2"), this.getStringByType(8, "unit2"))));
			addToVertArr(getJSONItem(8, "本期还款日", this.getStringByType(8, "curdate")));
			addToVertArr(getJSONItem(4, "已超额度", this.getStringByType(8, "moneytype1"), this.getStringByType(8, "overcreditmoney"), this.getStringByType(8, "unit1")));
			addToVertArr(getJSONItem(1, "余额",this.getStringByType(4, this.getStringByType(8, "moneytype1"), this.getStringByType(8, "balance"), this.getStringByType(8, "unit1")),this.getStringByType(4, this.getStringByType(8, "moneytype2"), this.getStringByType(8, "balance2"), this.getStringByType(8, "unit2"))));
			addToVertArr(getJSONItem(4, "还款账户余额", this.getStringByType(8, "moneytype1"), this.getStringByType(8, "repaybalance"), this.getStringByType(8, "unit1")));
			addToVertArr(getJSONItem(1, "已还金额",this.getStringByType(4, this.getStringByType(8, "moneytype1"), this.getStringByType(8, "repay1"), this.getStringByType(8, "unit1")),this.getStringByType(4, this.getStringByType(8, "moneytype2"), this.getStringByType(8, "repay2"), this.getStringByType(8, "unit2"))));
			addToVertArr(getJSONItem(4, "可分期金额", this.getStringByType(8, "moneytype1"), this.getStringByType(8, "permitsepmoney"), this.getStringByType(8, "unit1")));
			addToVertArr(getJSONItem(8, "可分期期数", this.getStringByType(8, "sepcount")));
			addToVertArr(getJSONItem(4, "分期手续费", this.getStringByType(8, "moneytype1"), this.getStringByType(8, "septotalfee"), this.getStringByType(8, "unit1")));
			addToVertArr(getJSONItem(1, "可用额度",this.getStringByType(4, this.getStringByType(8, "moneytype1"), this.getStringByType(8, "creditmoney"), this.getStringByType(8, "unit1")),this.getStringByType(4, this.getStringByType(8, "moneytype2"), this.getStringByType(8, "creditmoney2"), this.getStringByType(8, "unit2"))));
			addToVertArr(getJSONItem(4, "信用额度", this.getStringByType(8, "moneytype1"), this.getStringByType(8, "totalcreditmoney"), this.getStringByType(8, "unit1")));
			addToVertArr(getJSONItem(4, "可提现额度", this.getStringByType(8, "moneytype1"), this.getStringByType(8, "withdrawals"), this.getStringByType(8, "unit1")));
			addToVertArr(getJSONItem(4, "冻结金额", this.getStringByType(8, "moneytype1"), this.getStringByType(8, "frozenamount"), this.getStringByType(8, "unit1")));
			addToVertArr(getJSONItem(8, "积分", this.getStringByType(8, "point")));
			addToVertArr(getJSONItem(5, "账单时间", this.getStringByType(8, "date"),this.getStringByType(8, "time")));
			addToVertArr(getJSONItem(8, "账单月份", this.getStringByType(8, "month")));
			addToVertArr(getJSONItem(8, "提示", this.getStringByType(8, "warning")));
			// A value that is not cleared below is returned through mValueMap, which is filled in
			// place and is the same object handed back.
			mValueMap.put("m_hd_sub_color",packedGroupService("~【cardname# #&cardnum(addstart=0<12:4:*)】或【#卡号 #cardnum(addstart=0<12:4:*)】或【cardname】~"));
			mValueMap.put("duoqu_table_data_vert", mVertArr);
			// Only the vertical table is published for this bill type.
			mHorizArr = null;
			mTVertArr = null;

		} else {
			return null;
		}
		return mValueMap;
	}
	
}
