package cn.com.xy.sms.sdk.Iservice;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Iterator;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import android.text.TextUtils;
import java.util.Arrays;
import java.util.Collections;
import cn.com.xy.sms.sdk.dex.DexUtil;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.Map.Entry;
import java.util.Set;
import java.lang.reflect.Method;
/**
 * Builds display maps for message cards. Every builder writes into mValueMap and reads keys under
 * mKeyPrefix, so both must be set before a builder runs.
 */
public class ParseUtilBubble implements ParseBubbleInterface {
	private static final int TYPE_NO_BLANK = 0;
	
	/**
	 * 3,600,000 ms.
	 */
	private static final long MILLI_HOUR = 3600 * 1000;
	
	private static final int TYPE_TRAIN_SEAT_CNSAMSUNG_NEW = 34;

    static Class<?> parseSimpleBubbleUtil;
    static Class<?> serviceMappingUtils;
	
	private static final String CONTENT_SINGLE = "1";
	private static final String DOLLAR_STRING = ".\u7f8e\u5143.\u7f8e\u91d1.usd.USD.$.\u5916\u5e01.";
	private static final String KEY_DEAD_LINE = "deadline";
	private static final long MILLI_DAY = 86400000L;
	/**
	 * One millisecond less than MILLI_DAY, so adding it to a day's start gives 23:59:59.999 of
	 * that day.
	 */
	private static final long MILLI_DAY_LAST_SECONDS = 86399999L;
	private static final String MONEY_UNIT = "\uffe5.\u00a5.\uff04.$.\uffe1.\u20ac";
	public static final String NULL = "NULL";
	private static final String RMB_STRING = ".\u4eba\u6c11\u5e01.rmb.RMB.\uffe5.cny.CNY.";
	private static final String SMS_TYPE_BILL = "1-Bill";
	private static final String SMS_TYPE_EXPERSS = "3-Express";
	private static final String SMS_TYPE_ORDER = "2-Order";
	private static final String SMS_TYPE_OTHER = "5-Other";
	private static final String SMS_TYPE_VERIFYCODE = "4-Verifycode";
	public static final String SPILT = "__ARR__";
	private static final int TYPE_ADDRESS = 20;
	private static final int TYPE_ADD_BLANK = 1;
	private static final int TYPE_ADD_NEWLINE = 2;
	private static final int TYPE_ADD_STAR = 10;
	private static final int TYPE_ARRAY = 12;
	private static final int TYPE_CHECK = 15;
	private static final int TYPE_COMBINE_FLANE_SPACE_KEYS = 30;
	private static final int TYPE_COMBINE_KEYS = 1;
	private static final int TYPE_COMBINE_KEYS_ARR = 27;
	private static final int TYPE_COMBINE_KEYS_NEWLINE = 3;
	private static final int TYPE_COMBINE_KEYS_NO_BLANK = 2;
	private static final int TYPE_COMBINE_KEYS_ONE_NEW_LINE = 21;
	private static final int TYPE_COMBINE_KEYS_TO_STRING = 29;
	private static final int TYPE_COMBINE_KEYS_TO_STRING_ARR = 31;
	private static final String TYPE_COUNT_ET = "\u7b49\u4e8e";
	private static final String TYPE_COUNT_GT = "\u5927\u4e8e";
	private static final String TYPE_COUNT_LT = "\u5c0f\u4e8e";
	private static final int TYPE_DEFAULT = 8;
	private static final int TYPE_DEFAULT_BLACK = 9;
	private static final int TYPE_DEFAULT_TEXT = 33;
	private static final int TYPE_DURATION_TIME = 6;
	private static final int TYPE_FLIGHT_NUM = 14;
	private static final int TYPE_FLIGHT_PLACE_ARR_COMPLEX = 26;
	private static final int TYPE_FLIGHT_SEAT = 17;
	private static final int TYPE_FLIGHT_SEAT_EXTEND = 23;
	private static final int TYPE_GET_VALUE_ONE = 18;
	private static final int TYPE_MEETING_EARS = 28;
	private static final int TYPE_MONEY = 4;
	private static final int TYPE_REPLACE_ARR = 11;
	private static final int TYPE_REPLACE_ARR_ARRAY = 13;
	private static final int TYPE_REPLACE_KEY = 7;
	private static final int TYPE_REPLACE_NAME = 19;
	private static final int TYPE_TIME = 5;
	private static final int TYPE_TITLE = 24;
	private static final int TYPE_TRAIN_SEAT = 16;
	private static final int TYPE_TRAIN_SEAT_CNSAMSUNG = 32;
	private static final int TYPE_TRAIN_SEAT_EXTEND = 22;
	private static final String allNotNull = "\u90fd\u4e0d\u4e3a\u7a7a";
	private static final String allNull = "\u90fd\u4e3a\u7a7a";
	public static final String group = "^\u3010(.+)\u3011";
	public static final String groupSplit = "\u6216";
	private static final String haveOneIsNotNull = "\u6709\u4e00\u4e2a\u4e0d\u4e3a\u7a7a";
	private static final String haveOneIsNull = "\u6709\u4e00\u4e2a\u4e3a\u7a7a";
	/**
	 * While this is false, exceptions in the addTo*Arr methods are swallowed with no trace.
	 */
	private static boolean openLog = false;
	private static String password = "\u4e34\u65f6\u5bc6\u7801,\u4ea4\u6613\u5bc6\u7801,\u4f1a\u5458\u5361\u5bc6\u7801,\u4f1a\u5458\u5bc6\u7801,\u5151\u6362\u5bc6\u7801,\u5151\u6362\u7801,\u51ed\u8bc1\u7801,\u521d\u59cb\u5bc6\u7801,\u52a8\u6001\u53e3\u4ee4,\u52a8\u6001\u5bc6\u94a5,\u5bc6\u7801,\u652f\u4ed8\u5bc6\u7801,\u65b0\u5bc6\u7801,\u670d\u52a1\u5bc6\u7801,\u767b\u5f55\u5bc6\u7801,\u767b\u9646\u5bc6\u7801,\u77ed\u4fe1\u5bc6\u7801,\u8d26\u6237\u5bc6\u7801,\u91cd\u7f6e\u5bc6\u7801,\u968f\u673a\u5bc6\u7801,\u9759\u6001\u5bc6\u7801";              // 取值时使用的键前缀

	private static String duoqu_ticket_unit = "张";

    private static ActionDataComparator mActionDataComparator = new ActionDataComparator();
	/**
	 * This is a shared sentinel. Every addTo*Arr method compares by identity and silently skips
	 * this exact instance, so an equal but different object is still added.
	 */
	private static MyJSONObject mNoReturn = new MyJSONObject();
	private static final String[] MONEY_TEXT_ARRAY = {"/", "\u5df2\u7528\u5b8c", "\u5c1a\u672a\u8fd8\u6e05",
			"\u4e0d\u8db3", "\u5957\u9910", "\u5df2\u7ecf\u7f34\u6e05", "\u6210\u529f\u8fd8\u6e05", "\u4f4e\u4e8e",
			"\u5c0f\u4e8e", "\u7ea6"};

    public static String regex = "^~(.+)~";
	private static final String[] SMS_TYPE_BILL_ARR = {"01003", "01011", "01027", "01007", "01018", "02001", "02003",
			"02004", "02007", "02009", "02034", "02035", "06101", "06201", "06301"};
	private static final String[] SMS_TYPE_ORDER_ARR = {"05001", "05003", "05008", "05014", "05015", "05025", "05029",
			"05033", "08000", "14010", "15002", "16001"};
	private static final String[] SMS_TYPE_EXPERSS_ARR = {"11101", "11102", "11103", "14008", "14009"};
	private static final String[] SMS_TYPE_VERIFYCODE_ARR = {"00000", "01025", "03015", "04010", "05035", "08104",
			"11889", "12003", "13004", "14889", "15003", "16002", "17005", "19889", "20889"};
	private JSONArray mFixationArr;
	
	/**
	 * This is set to null by both branches of handerValueMap02 once the vertical rows are done.
	 */
	private   JSONArray mHorizArr;

	/**
	 * This is set to null by both branches of handerValueMap02 once the vertical rows are done.
	 */
	private   JSONArray mTVertArr;
	
	/**
	 * Both branches of handerValueMap02 append rows here through addToVertArr and then put this
	 * same array into the map under "duoqu_table_data_vert".
	 */
	private   JSONArray mVertArr;
	
	/**
	 * This must be non-null before handerValueMap02 runs, because both branches put into it
	 * without a check. The method fills this same object and returns it.
	 */
	private   Map<String, Object> mValueMap = null;
	
	/**
	 * This must be non-null before handerValueMap02 runs, because both branch tests call
	 * startsWith on it directly.
	 */
	private   String mTitleNum = null;
	
	/**
	 * This is replaced by each branch of handerValueMap02 at the start of that branch, and it
	 * keeps that value after the method returns.
	 */
	private   String mKeyPrefix = null;
	
	/**
	 * Builds one card per flight leg into card_arr. Returns null when there are no flight numbers
	 * or no card was built. View_fdes and view_fight_number_list are still written to mValueMap
	 * before that null return.
	 */
	private Map<String, Object> ASUSCARDFlightValueMap() {
		List<String> fight_number_list = getList(getStringByType(TYPE_DEFAULT,
				"flightnum_arr"));
		if (fight_number_list == null || fight_number_list.isEmpty()) {
			return null;
		}
		
		List<String> connectingflightnum_list = getList(getStringByType(
				TYPE_DEFAULT, "connectingflightnum_arr"));
		StringBuilder fight_number_list_str = new StringBuilder();
		JSONArray cardArr = new JSONArray();
		for (int i = 0; i < fight_number_list.size(); i++) {
			// A flight counts as connecting only when the connecting list reaches index i and that
			// entry is not blank. Otherwise it gets a single direct card.
			if (connectingflightnum_list != null
					&& connectingflightnum_list.size() > i
					&& !isNull(connectingflightnum_list.get(i))) {
				// first leg: departure place to transfer place
				if (!isNull(getValueByIndex(getStringByType(TYPE_DEFAULT, "departuredate_arr"), i))) {
					JSONObject cardInfo = new JSONObject();
					putFightDataToJsonObj(cardInfo, fight_number_list_str, fight_number_list,
							"from_place_arr_complex", "transfer_place_arr",
							"departuredate_arr", "departuretime_arr", "", "", i);
					cardArr.put(cardInfo);
				}
				// second leg: transfer place to destination
				if (!isNull(getValueByIndex(getStringByType(TYPE_DEFAULT, "transferdate_arr"), i))) {
					JSONObject cardInfo = new JSONObject();
					// The second leg takes its number from the connecting list at the same index
					// i. The place, date and time keys shift to the transfer ones.
					putFightDataToJsonObj(cardInfo, fight_number_list_str, connectingflightnum_list,
							"transfer_place_arr", "to_place_arr_complex",
							"transferdate_arr", "transfertime_arr", "", "", i);
					cardArr.put(cardInfo);
				}
			} else if (!isNull(getValueByIndex(getStringByType(TYPE_DEFAULT, "departuredate_arr"), i))) {
				JSONObject cardInfo = new JSONObject();
				putFightDataToJsonObj(cardInfo, fight_number_list_str, fight_number_list,
						"from_place_arr_complex", "to_place_arr_complex",
						"departuredate_arr", "departuretime_arr", "arrivaldate_arr", "arrivaltime_arr", i);
				cardArr.put(cardInfo);
			}
		}
		
		mValueMap.put("View_fdes", "H101;B508;F901");
		mValueMap.put("view_fight_number_list", getValidFightNums(fight_number_list_str));
		if (cardArr.length() > 0) {
			mValueMap.put("card_arr", cardArr);
			return mValueMap;
		}
		return null;
	}
	
	private Map<String, Object> ASUSCARD_05001_3() {
		return ASUSCARDFlightValueMap();
	}
	
	private Map<String, Object> ASUSCARD_05003_3() {
		return ASUSCARDFlightValueMap();
	}
	
	private Map<String, Object> ASUSCARD_05008_3() {
		return ASUSTrainTicketValueMap("departure_arr",
				"destination_arr", "departuredate_arr", "departuretime_arr",
				"arrivaltime_arr");
	}
	
	private Map<String, Object> ASUSCARD_05009_3() {
		return ASUSTrainTicketValueMap("departure_arr",
				"destination_arr", "departuredate_arr", "departuretime_arr",
				"arrivaltime_arr");
	}
	
	private Map<String, Object> ASUSCARD_05014_3() {
		return ASUSTrainTicketValueMap("departure_arr",
				"destination_arr", "departuredate_arr", "departuretime_arr",
				"arrivaltime_arr");
	}
	

	private Map<String, Object> ASUSTrainTicketValueMap(String arr_key,
			String desti_key, String de_date_key, String de_time_key,
			String ar_time_key) {
		
		List<String> trainList = (List<String>) mValueMap.get(mKeyPrefix
				+ "train_seat_arr_complex_LIST");
		
		// Flight numbers are joined with ";" after removing the suffix literal and spaces, e.g.
		// ["G1 次", "D2"] gives "G1;D2".
		String train_num_str = "";
		for (int i = 0; i < trainList.size(); i++) {
			String train_num = trainList.get(i);
			train_num = train_num.replace("次", "");
			train_num = train_num.replace(" ", "");
			train_num_str += train_num;
			if (i < trainList.size() - 1) {
				train_num_str += ";";
			}
		}
		
		mValueMap.put("view_train_number_list", train_num_str);
		
		if (trainList != null) {
			for (int i = 0; i < trainList.size(); i++) {
				String train_num = trainList.get(i);;
				// These per-index keys keep the raw entry, spaces and suffix included, unlike
				// view_train_number_list.
				mValueMap.put("view_right_lable_" + i, train_num);
				mValueMap.put("view_train_number_" + i, train_num);
			}
		}
		
		mValueMap.put("View_viewid", "001");
		mValueMap.put("popup_color", "pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes", "H101;B506;F901");
		
		
		try {
			JSONArray cardArr = new JSONArray();
			
			for (int i = 0; i < trainList.size(); i++) {
				JSONObject cardInfo = new JSONObject();
				
				LinkedHashMap<String, HashMap<String, StringBuffer>> seatInfoMap = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap
						.get(mKeyPrefix + "train_seat_arr_complex");
				
				// The same seat map from mValueMap is passed for every train, and each call
				// selects by that train's number.
				String seat_info_str = getSeatInfoString_ASUS(trainList.get(i),
						seatInfoMap, "、");
				
				// Only one leading comma is dropped.
				if(!isNull(seat_info_str)&&seat_info_str.startsWith(",")){
					seat_info_str = seat_info_str.substring(1);
				}
				
				cardInfo.put("view_seat_info", seat_info_str);
				
				SimpleDateFormat format = null;
				
				String de_time_value = getValueByIndex(
						getStringByType(TYPE_DEFAULT, "departuretime_arr"), i);
				
				// When the value cannot be parsed, the exception is swallowed and the raw text is
				// kept instead of HH:mm.
				if (!isNull(de_time_value)) {
					try {
						format = new SimpleDateFormat("HH:mm");
						de_time_value = format.format(DateTimeNormalizer
								.convertDate(de_time_value));
					} catch (Throwable e) {

					}
				}
				
				String train_number = trainList.get(i);
				train_number = train_number.replace(" ", "");
				train_number = train_number.replace("次", "");
				cardInfo.put("m_trainnumber", train_number);
				
				String de_date_value = getValueByIndex(
						getStringByType(TYPE_DEFAULT, "departuredate_arr"), i);
				
				
				// A later train with no date of its own falls back to the first train's date. The
				// first train has no fallback.
				if(i>0&&isNull(de_date_value)){
					de_date_value=getValueByIndex(
							getStringByType(TYPE_DEFAULT, "departuredate_arr"), 0);
				}
				
				cardInfo.put("view_depart_date", de_date_value);
				cardInfo.put("view_depart_time", de_time_value);
				
				String ar_date_value = getValueByIndex(
						getStringByType(TYPE_DEFAULT, "arrivaldate_arr"), i);
				cardInfo.put("view_arrive_date", ar_date_value);
				
				// Runs after the time was normalised to HH:mm, so the deadline uses that form. A
				// result of 0 means no deadline, and the key is left out.
				long deadLineTimeLong = getDeadline(de_date_value,de_time_value,false,0, MILLI_HOUR,48,MILLI_HOUR);
				if(deadLineTimeLong!=0){
					cardInfo.put("deadline", deadLineTimeLong);
				}
				
				
				String ar_time_value = getValueByIndex(
						getStringByType(TYPE_DEFAULT, "arrivaltime_arr"), i);
				if (!isNull(ar_time_value)) {
					try {
						format = new SimpleDateFormat("HH:mm");
						ar_time_value = format.format(DateTimeNormalizer
								.convertDate(ar_time_value));
					} catch (Throwable e) {
					
					}
				}
				
				cardInfo.put("view_arrive_time", ar_time_value);
				cardInfo.put("view_depart_city", getValueByIndex(
						getStringByType(TYPE_DEFAULT, "departure_arr"), i));
				cardInfo.put("view_arrive_city", getValueByIndex(
						getStringByType(TYPE_DEFAULT, "destination_arr"), i));
				cardArr.put(cardInfo);
			}
			mValueMap.put("card_arr", cardArr);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		
		return mValueMap;
	}
	
	/**
	 * Always returns mValueMap. Each leg is stored under View_air_content_N with N = i +
	 * multiCount, so a connecting flight takes two slots. Example: flights [A connecting, B
	 * direct] give A's legs at 0 and 1 and B at 2.
	 */
	private Map<String, Object> CNSAMSUNGFlightValueMap() {
		
		List<String> fight_number_list = getList(getStringByType(TYPE_DEFAULT,
				"flightnum_arr"));
		
		List<String> connectingflightnum_list = getList(getStringByType(
				TYPE_DEFAULT, "connectingflightnum_arr"));
		
		// This covers more than one flight number. A single connecting flight gets the same title
		// further down.
		if(fight_number_list.size()>1){
			mValueMap.put("view_title_name", "机票出票 (多票)");
		}
		
		if (fight_number_list != null && !fight_number_list.isEmpty()) {
			StringBuilder fight_number_list_str = new StringBuilder();
			int multiCount = 0;
			for (int i = 0; i < fight_number_list.size(); i++) {
				
				JSONObject card_content = new JSONObject();
				try {
					if (connectingflightnum_list != null
							&& connectingflightnum_list.size() > i
							&& !isNull(connectingflightnum_list.get(i))) {
						String depart_time = getValueByIndex(
								getStringByType(TYPE_DEFAULT,
										"departuretime_arr"), i);
						
						fight_number_list_str.append(fight_number_list.get(i));
						fight_number_list_str.append(";");
						
						// "1" marks the first leg and "0" the second. Direct cards carry no
						// view_transfer_type and pass -1 to putPortAndCity.
						card_content.put("view_transfer_type", "1");
						card_content.put("view_fight_number", fight_number_list
								.get(i).replace(" ", ""));
						
						putPortAndCity(
								card_content,
								getainPortButCity("from_place_arr_complex", i, 1).replaceAll("国际机场", "").replaceAll("机场", ""),
								getainPortButCity("transfer_place_arr", i, 1).replaceAll("国际机场", "").replaceAll("机场", ""),
								getainPortButCity("from_place_arr_complex", i, 0),
								getainPortButCity("transfer_place_arr", i, 0),
								1);
						
						card_content.put("view_depart_date",
								getValueByIndex(getStringByType(TYPE_DEFAULT, "departuredate_arr"),
								i));
						card_content.put("view_depart_time", depart_time);
						
						// 放入cardinfo
						mValueMap.put("View_air_content_" + (i + multiCount),
								card_content);
						// Incremented between the two legs so the second leg lands in the next
						// slot and every later flight shifts by one.
						multiCount++;
						
						card_content = new JSONObject();
						card_content.put("view_transfer_type", "0");
						String arr_time = getValueByIndex(
								getStringByType(TYPE_DEFAULT, "transfertime_arr"), i);
						fight_number_list_str.append(connectingflightnum_list.get(i));
						fight_number_list_str.append(";");
						card_content.put("view_fight_number",
								connectingflightnum_list.get(i).replace(" ", ""));
						
						putPortAndCity(
								card_content,
								getainPortButCity("transfer_place_arr", i, 1).replaceAll("国际机场", "").replaceAll("机场", ""),
								getainPortButCity("to_place_arr_complex", i, 1).replaceAll("国际机场", "").replaceAll("机场", ""),
								getainPortButCity("transfer_place_arr", i, 0),
								getainPortButCity("to_place_arr_complex", i, 0),
								0);
						
						card_content.put("view_depart_date",
								getValueByIndex(getStringByType(TYPE_DEFAULT, "transferdate_arr"),
								i));
						card_content.put("view_depart_time", arr_time);
						
						// 放入cardinfo
						mValueMap.put("View_air_content_" + (i + multiCount),
								card_content);
						// Order, ticket, name, money and operator are only filled when at least
						// one connecting flight exists. They are rewritten with the same values
						// for each connecting flight.
						mValueMap.put("View_ordernum_content", getStringByType(
								TYPE_REPLACE_ARR, "ordernum_arr", ","));
						mValueMap.put("View_airticketnum_content",
								getStringByType(TYPE_REPLACE_ARR, "airticketnum_arr",
								","));
						mValueMap.put("View_name_content", getStringByType(
								TYPE_COMBINE_KEYS, getStringByType(TYPE_REPLACE_ARR, "name_arr",
										","), getStringByType(TYPE_REPLACE_ARR,
										"credentialnum", ",")));
						mValueMap.put(
								"View_money_content",
								getStringByType(TYPE_MONEY, "金额",
										getStringByType(TYPE_DEFAULT, "moneytype"),
										getStringByType(TYPE_DEFAULT, "money"), getStringByType(
										TYPE_DEFAULT, "unit")));
						mValueMap.put("View_operator_content", getStringByType(
								TYPE_DEFAULT, "operator"));
						mValueMap.put("view_title_name", "机票出票 (多票)");
						
					} else {
						String depart_time = getValueByIndex(
								getStringByType(TYPE_DEFAULT, "departuretime_arr"), i);
						getainPortButCity("from_place_arr_complex", i, 0);
						
						fight_number_list_str.append(fight_number_list.get(i));
						fight_number_list_str.append(";");
						
						// Only direct flights pass through parseTimeStr and getflyDateTime.
						// Connecting legs use the raw date and time strings.
						HashMap<String, Integer> d_dateArr = parseTimeStr(getValueByIndex(
								getStringByType(TYPE_DEFAULT, "departuredate_arr"), i),depart_time);
						String[] de_date_time_str = getflyDateTime(d_dateArr);
						
						HashMap<String, Integer> a_dateAndtimeStr = parseTimeStr(
								getValueByIndex(
										getStringByType(TYPE_DEFAULT, "arrivaldate_arr"), i),
								getValueByIndex(
										getStringByType(TYPE_DEFAULT, "arrivaltime_arr"), i));
						String[] ar_date_time_str = getflyDateTime(a_dateAndtimeStr);
						
						card_content.put("view_fight_number", fight_number_list
								.get(i).replace(" ", ""));
						
						putPortAndCity(
								card_content,
								getainPortButCity("from_place_arr_complex", i, 1).replaceAll("国际机场", "").replaceAll("机场", ""),
								getainPortButCity("to_place_arr_complex", i, 1).replaceAll("国际机场", "").replaceAll("机场", ""),
								getainPortButCity("from_place_arr_complex", i, 0),
								getainPortButCity("to_place_arr_complex", i, 0),
								-1);
						
						card_content.put("view_depart_date", de_date_time_str[0]);
						card_content.put("view_depart_time", de_date_time_str[1]);
						card_content.put("view_arrive_date", ar_date_time_str[0]);
						card_content.put("view_arrive_time", ar_date_time_str[1]);
						// 放入cardinfo
						mValueMap.put("View_air_content_" + (i + multiCount),
								card_content);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			
			mValueMap.put("view_fight_number_list", getValidFightNums(fight_number_list_str));
			String fight_number_list_string = fight_number_list_str.toString();
			// split drops the trailing empty piece, so "A;B;C;" counts 3 and shows more (0), while
			// "A;B;" counts 2 and gives -1.
			if(!isNull(fight_number_list_string) && fight_number_list_string.split(";").length > 2) {
				mValueMap.put("m_showMore", 0);
			} else {
				mValueMap.put("m_showMore", -1);
			}
		}
		
		// The layout keys are written even when there were no flight numbers.
		mValueMap.put("View_viewid", "001");
		mValueMap.put("View_fdes", "H101;B511502501506507516512;F901");
		mValueMap.put("bodyTopH", "3");
		mValueMap.put("bodyBottomH", "8");
		return mValueMap;
	}

    /**
     * Returns null when the seat list is missing or empty. Otherwise it returns mValueMap with one
     * "content_List<i>" object per train. Because of the loop, view_right_lable and
     * view_train_number end up holding the last train's code.
     */
    private Map<String, Object> CNSAMSUNGTrainTicketValueMap(String departCity, String arriveCity, String departDate, String departTime, String arriveTime, String flightNumKey) {

        Map<String, Object> resultMap = null;

        List<String> seatList = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");

        if (seatList != null && seatList.size() != 0) {
            JSONObject jsonObj = null;
            JSONArray numList = new JSONArray();

            for (int numIndex = 0; numIndex < seatList.size(); numIndex++) {
                jsonObj = new JSONObject();
                String trainCode = seatList.get(numIndex);
                // Strips the "次" character for display. A null or empty entry becomes null. The
                // seat lookup below still uses the unstripped entry from seatList.
                trainCode = !isNull(trainCode) ? trainCode.replace("次", "") : null;
                // The code goes into numList before the try, so a train whose object then fails
                // still counts in numList but gets no content_List entry.
                numList.put(trainCode);
                mValueMap.put("view_right_lable", trainCode);
                mValueMap.put("view_train_number", trainCode);
                try {
                    LinkedHashMap<String, HashMap<String, StringBuffer>> allSeatMap = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
                    jsonObj.put("view_train_num", trainCode);
                    String seatInfo = getTrainSeatContentInfoByIndex(seatList.get(numIndex), allSeatMap, "", "");
                    if (!isNull(seatInfo)) {
                        jsonObj.put("view_seat_info", seatInfo);
                    }
                    // Each per-train field takes the value at the same index as the train, so the
                    // field arrays are expected to line up with seatList.
                    jsonObj.put("view_depart_city", getStringByIndex(getStringByType(TYPE_DEFAULT, departCity), numIndex));
                    jsonObj.put("view_arrive_city", getStringByIndex(getStringByType(TYPE_DEFAULT, arriveCity), numIndex));
                    String userDepartTime = getValueByIndex(getStringByType(TYPE_DEFAULT, departTime), numIndex);
                    jsonObj.put("view_depart_time", toSubstringTime(userDepartTime));
                    String departDateTemp = getValueByIndex(getStringByType(TYPE_DEFAULT, departDate), numIndex);
                    if (!isNull(departDateTemp)) {
                        try {
                            // If the date cannot be converted or formatted, departDateTemp keeps
                            // its raw text. On success a date of 3 May becomes "05.03".
                            SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
                            departDateTemp = sdf.format(DateTimeNormalizer.convertDate(departDateTemp));
                        } catch (Throwable e) {

                        }
                    }
                    jsonObj.put("view_depart_date", departDateTemp);
                    jsonObj.put("view_arrive_time", toSubstringTime(getValueByIndex(getStringByType(TYPE_DEFAULT, arriveTime), numIndex)));
                    // This is built from the reformatted "MM.dd" value, not from the raw date
                    // text.
                    jsonObj.put("depart_date_time", getDepartDateTimeMills(departDateTemp, toSubstringTime(userDepartTime)));
                    mValueMap.put("content_List" + numIndex, jsonObj);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            mValueMap.put("numList", numList);

            // With three or more trains m_showMore is 0. With one or two it is -1.
            if (numList.length() > 2) {
                mValueMap.put("m_showMore", 0);
            } else {
                mValueMap.put("m_showMore", -1);
            }

            mValueMap.put("m_by_text_fir_color", getStringByType(TYPE_DEFAULT, "warning"));
            mValueMap.put("m_by_text_sec_color", getStringByType(TYPE_REPLACE_ARR, "hotline_arr", ","));
            resultMap = mValueMap;
        }

        return resultMap;
    }

    /**
     * Connecting flights take two display slots, so viewIndex shifts later keys. Example: flights
     * [A, B] where only B connects gives A at View_air_content_0, B's first leg at 1 and its
     * second leg at 2. One JSONException returns null for the whole call, but entries already put
     * into mValueMap stay there.
     */
    private Map<String, Object> FlightValueMap(List<String> flightNumArr, List<String>  connectingFlightNumArr,
            List<String> departTimeArr, List<String> departDateArr, List<String> arriveTimeArr,
            List<String> arriveDateArr, List<String> connectingDepartDateArr, List<String> connectingDepartTimeArr,
            String[] departCity, String[] arriveCity, String[] connectingDepartCity,
            List<String> boardinggateArr) {

        StringBuilder tempStr = new StringBuilder();
        if (flightNumArr != null) {
            JSONObject obj = null;
            int viewIndex = 0;
            for (int index = 0; index < flightNumArr.size(); index++) {
                try {
                    obj = new JSONObject();
                    // A connection counts as absent when the list is null, too short for this
                    // index, or holds an empty entry at this index. Then the flight is one direct
                    // leg.
                    if (connectingFlightNumArr == null || connectingFlightNumArr.size() <= index || isNull(connectingFlightNumArr.get(index))) {
                        tempStr.append(flightNumArr.get(index)).append(";");
                        obj.put("view_from_place_arr_complex", getainPortButCity(departCity, index, 1));
                        obj.put("view_to_place_arr_complex", getainPortButCity(arriveCity, index, 1));
                        // Spaces are removed from the flight number before "航班" is appended.
                        // Example: "CA 1234" becomes "CA1234航班".
                        obj.put("view_fight_number", flightNumArr.get(index).replace(" ", "") + "航班");
                        obj.put("view_depart_city", getainPortButCity(departCity, index, 0));
                        obj.put("view_arrive_city", getainPortButCity(arriveCity, index, 0));
                        obj.put("view_depart_date", getValueByIndex(departDateArr, index));
                        obj.put("view_depart_time", getValueByIndex(departTimeArr, index));
                        obj.put("view_arrive_date", getValueByIndex(arriveDateArr, index));
                        obj.put("view_arrive_time", getValueByIndex(arriveTimeArr, index));
                        obj.put("view_boardinggate", getValueByIndex(boardinggateArr, index));
                        mValueMap.put("View_air_content_" + (index + viewIndex), obj);
                    } else {
                        // 第一段
                        obj.put("view_transfer_type", "1");
                        String departDate_1 = getValueByIndex(departDateArr, index);
                        String departTime_1 = getValueByIndex(departTimeArr, index);
                        tempStr.append(flightNumArr.get(index)).append(";");
                        obj.put("view_from_place_arr_complex", getainPortButCity(departCity, index, 1));
                        // The first leg ends at the connecting city, and the second leg starts
                        // there.
                        obj.put("view_to_place_arr_complex", getainPortButCity(connectingDepartCity, index, 1));
                        obj.put("view_fight_number", flightNumArr.get(index).replace(" ", "") + "航班");
                        obj.put("view_depart_city", getainPortButCity(departCity, index, 0));
                        obj.put("view_arrive_city", getainPortButCity(connectingDepartCity, index, 0));
                        obj.put("view_depart_date", departDate_1);
                        obj.put("view_depart_time", departTime_1);
                        obj.put("view_boardinggate", getValueByIndex(boardinggateArr, index));
                        mValueMap.put("View_air_content_" + (index + viewIndex), obj);
                        viewIndex = viewIndex + 1;

                        // 第二段
                        obj = new JSONObject();
                        obj.put("view_transfer_type", "0");
                        String departDate_2 = getValueByIndex(connectingDepartDateArr, index);
                        String departTime_2 = getValueByIndex(connectingDepartTimeArr, index);
                        // Both leg numbers go into tempStr, so the flight number list holds one
                        // entry per leg.
                        tempStr.append(connectingFlightNumArr.get(index)).append(";");
                        obj.put("view_from_place_arr_complex", getainPortButCity(connectingDepartCity, index, 1));
                        obj.put("view_to_place_arr_complex", getainPortButCity(arriveCity, index, 1));
                        obj.put("view_fight_number", connectingFlightNumArr.get(index).replace(" ", "") + "航班");
                        obj.put("view_depart_city", getainPortButCity(connectingDepartCity, index, 0));
                        obj.put("view_arrive_city", getainPortButCity(arriveCity, index, 0));
                        obj.put("view_depart_date", departDate_2);
                        obj.put("view_boardinggate", getValueByIndex(boardinggateArr, index));
                        obj.put("view_depart_time", departTime_2);
                        mValueMap.put("View_air_content_" + (index + viewIndex), obj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            mValueMap.put("view_fight_number_list", getValidFightNums(tempStr));
            return mValueMap;
        }

        return null;
    }
    
    /**
     * Only the first entry of each array and the first train are shown. card_type "1" marks this
     * train card, and the flight card uses "2".
     */
    private Map<String, Object> GIONEECARDTrainTicketValueMap(String departCity, String arriveCity, String departDate, String departTime, String arriveTime, String flightNumKey) {
        mValueMap.put("view_passenger_name", replaceArrString(getStringByType(TYPE_DEFAULT, "name_arr"), ","));
        String ticketwicket = replaceNullString(getStringByType(TYPE_DEFAULT, "ticketwicket"));
        mValueMap.put("view_ticket_wicket", ticketwicket);
        String departCityTemp = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, "departure_arr"), 0);
        mValueMap.put("view_depart_city", departCityTemp);
        String arriveCityTemp = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, "destination_arr"), 0);
        mValueMap.put("view_arrive_city", arriveCityTemp);
        String trainCode = null;
        List<String> seatList = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
        if (seatList != null) {
            trainCode = seatList.get(0);
            mValueMap.put("view_train_number", trainCode);
            LinkedHashMap<String, HashMap<String, StringBuffer>> allSeatMap = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
            String[] seatInfo = getContentInfoByIndex(trainCode, allSeatMap, "", "");
            if (seatInfo != null && seatInfo.length > 1) {
                getSeatData(seatInfo[0], seatInfo[1]);
                String seatInfoStr = getSeatInfoString(trainCode, allSeatMap, "、");
                mValueMap.put("view_seat_info", seatInfoStr);
            }
        }
        String departDateTemp = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, "departuredate_arr"), 0);
        String departTimeTemp = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, "departuretime_arr"), 0);
        String arriveTimeTemp = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, "arrivaltime_arr"), 0);

        mValueMap.put("view_depart_date", toSubstringDate(departDateTemp));
        mValueMap.put("view_depart_time", toSubstringTime(departTimeTemp));
        mValueMap.put("view_arrive_time", toSubstringTime(arriveTimeTemp));

        String title = getTrainTitle(trainCode, departCityTemp, arriveCityTemp);
        String subTitle = getTrainSubTitle(toSubstringDate(departDateTemp), toSubstringTime(departTimeTemp), ticketwicket);
        mValueMap.put("view_head_title", title);
        mValueMap.put("view_head_subtitle", subTitle);
        mValueMap.put("View_viewid","001");
        mValueMap.put("View_fdes","B506;F901");
        mValueMap.put("card_type", "1");
        return mValueMap;
    }

    /**
     * Returns null when there are no flight numbers. A single flight has its fields merged flat
     * into mValueMap. Two or more flights go into "card_arr", one object each. tempStr is handed
     * to every call and then feeds view_fight_number_list.
     */
    private Map<String, Object> GIONEECARDfightTicketValueMap(String departCity, String arriveCity, String departDate, String departTime, String flightNumKey) {
        Map<String, Object> resultMap = null;
        List<String> flightNumArr = getList(getStringByType(TYPE_DEFAULT, "flightnum_arr")); // 航班号
        if (flightNumArr != null && !flightNumArr.isEmpty()) {
            mValueMap.put("view_right_lable", flightNumArr.get(0).replace(" ", "") + "航班");
        }

        StringBuilder tempStr = new StringBuilder();
        if (flightNumArr != null && flightNumArr.size() >= 1) {
            int count = flightNumArr.size();
            if(count == 1){
                JSONObject jsonObj = getFightTicketJsonObjByIndex(tempStr, flightNumArr, departCity, arriveCity, departDate, departTime,0,flightNumKey);
                addjsonObjToValueMap(mValueMap, jsonObj);
             } else if(count > 1){
                JSONObject jsonObj = null;
                JSONArray card_Arr = new JSONArray();
                for(int num = 0; num < flightNumArr.size(); num++){
                    jsonObj = getFightTicketJsonObjByIndex(tempStr, flightNumArr, departCity, arriveCity, departDate, departTime,num,flightNumKey);
                    card_Arr.put(jsonObj);
                }
                mValueMap.put("card_arr", card_Arr);
            }
            mValueMap.put("view_boarding_gate", replaceNullString(getStringByType(TYPE_DEFAULT, "boardinggate")));
            mValueMap.put("view_passenger_name", replaceArrString(getStringByType(TYPE_DEFAULT, "name_arr"), ","));
            mValueMap.put("view_seat", replaceArrString(getStringByType(TYPE_DEFAULT, "seat_arr"), ","));
            mValueMap.put("view_fight_number_list", getValidFightNums(tempStr));
            mValueMap.put("View_viewid", "001");
            mValueMap.put("card_type", "2");
            resultMap = mValueMap;
        }

        return resultMap;
    }

    /**
     * Only the first train and the first value of each field are used.
     */
    private Map<String, Object> KOOBEETrainTicketValueMap(String departCity, String arriveCity, String departDate, String departTime, String arriveTime) {
        mValueMap.put("view_depart_city", getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departCity), 0));
        mValueMap.put("view_arrive_city", getContentInfoByIndex(getStringByType(TYPE_DEFAULT, arriveCity), 0));
        String trainCode = null;
        List<String> seatList = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
        if (seatList != null) {
            trainCode = seatList.get(0);
            mValueMap.put("view_right_lable", trainCode);
            mValueMap.put("view_train_number", trainCode);
            LinkedHashMap<String, HashMap<String, StringBuffer>> allSeatMap = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
            String[] seatInfo = getContentInfoByIndex(trainCode, allSeatMap, "", "");
            if (seatInfo != null && seatInfo.length > 1) {
                String[] seatDataArr = getSeatData(seatInfo[0], seatInfo[1]);
                mValueMap.put("view_carriage_and_seat_number", seatDataArr[0] );
                mValueMap.put("view_seat_type", seatDataArr[1]);
                String seatInfoStr = getSeatInfoString(trainCode, allSeatMap, "、");
                // Drops one leading comma from the seat text, if present.
                seatInfoStr = !isNull(seatInfoStr) && seatInfoStr.startsWith(",") ? seatInfoStr.substring(1) : seatInfoStr;
                mValueMap.put("view_seat_info", seatInfoStr);
            }
        }
        String departDate_1 = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departDate), 0);
        String departTime_1 = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departTime), 0);
        long departDateTime = 0;
        try {
            // msgTime is read as epoch milliseconds and serves as the reference date for resolving
            // the departure date. Without it the current time is used.
            long msgTime = !isNull((String)mValueMap.get("msgTime")) ? Long.parseLong((String)mValueMap.get("msgTime")) : System.currentTimeMillis();
            // Stays 0 when the date or time is empty, or when parsing or conversion throws.
            departDateTime = isNull(departDate_1) || isNull(departTime_1) ? 0 : DateTimeNormalizer.convertDateLong(departDate_1 + " " + departTime_1, new Date(msgTime), true, false, true);
        } catch (Throwable e) {
        }
        mValueMap.put("view_depart_date_time", departDateTime);
        String arriveTime_1 = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, arriveTime), 0);
        mValueMap.put("view_depart_date", toSubstringDate(departDate_1));
        mValueMap.put("view_depart_time", toSubstringTime(departTime_1));
        mValueMap.put("view_arrive_time", toSubstringTime(arriveTime_1));
        filterActionData(2);
        mValueMap.put("View_viewid", "001");
        mValueMap.put("popup_color", "pink");
        mValueMap.put("custom_colors", "1");
        mValueMap.put("View_fdes", "H101;B503;F903901");
        return mValueMap;
    }

    /**
     * Returns null when mTitleNum is null, but view_title_name has already been written, as an
     * empty string if it was absent.
     */
    private Map<String, Object> HUAWEITrainTicketValueMap(String departCity, String arriveCity, String departDate, String departTime, String arriveTime) {
        Map<String, Object> resultMap = null;
        String name = "";
        if(mValueMap.containsKey("view_title_name")){
            name = (String) mValueMap.get("view_title_name");
        }
        mValueMap.put("view_title_name",name);
        if(mTitleNum == null){
            return resultMap;
        }else{
            List<String> seatList = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
            if(seatList.size() > 1){
                // Appends " (多票)" to the title when the message holds more than one train.
                mValueMap.put("view_title_name", name + " (多票)");
            }

            String trainCode = null;
            JSONArray numList = new JSONArray();
            for(int numIndex = 0; numIndex < seatList.size(); numIndex++){
                if(seatList != null){
                    JSONObject jsonObj = new JSONObject();
                    trainCode = seatList.get(numIndex);
                    numList.put(seatList.get(numIndex));
                    mValueMap.put("view_right_lable", trainCode);
                    mValueMap.put("view_train_number", trainCode);
                    try{
                        LinkedHashMap<String, HashMap<String, StringBuffer>> allSeatMap = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
                        jsonObj.put("view_train_num",trainCode);
                        jsonObj.put("view_seat_info",getTrainSeatContentInfoByIndex(trainCode, allSeatMap, "", ""));
                        jsonObj.put("view_depart_city", getStringByIndex(getStringByType(TYPE_DEFAULT, departCity), numIndex));
                        jsonObj.put("view_arrive_city", getStringByIndex(getStringByType(TYPE_DEFAULT, arriveCity), numIndex));
                        HashMap<String, Integer> timeMap = parseTimeStr(getStringByIndex(getStringByType(TYPE_DEFAULT, departDate), numIndex), getStringByIndex(getStringByType(TYPE_DEFAULT, departTime), numIndex));
                        String departDateTimeStr = getStringDateTime(timeMap,2);
                        jsonObj.put("view_depart_datetime",departDateTimeStr);
                        mValueMap.put("content_List" + numIndex, jsonObj);
                    } catch(Exception e){

                    }
                }
            }
            String departCityTemp = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departCity), 0);
            departCityTemp = departCityTemp != null ? departCityTemp.trim() : departCityTemp;
            mValueMap.put("view_depart_city", departCityTemp);
            String arriveCityTemp = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, arriveCity), 0);
            arriveCityTemp = arriveCityTemp != null ? arriveCityTemp.trim() : arriveCityTemp;
            mValueMap.put("view_arrive_city", arriveCityTemp);
            if (seatList != null) {
                // After the loop, top-level train number and seat info are reset to the first
                // train. view_right_lable keeps the last train's code.
                trainCode = seatList.get(0);
                mValueMap.put("view_train_number", trainCode);
                LinkedHashMap<String, HashMap<String, StringBuffer>> allSeatMap = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
                String[] seatInfo = getContentInfoByIndex(trainCode, allSeatMap, "", "");
                if (seatInfo != null && seatInfo.length > 1) {
                    String seatInfoStr = getSeatInfoString(trainCode, allSeatMap, "、");
                    mValueMap.put("view_seat_info", seatInfoStr);
                }
            }
            HashMap<String, Integer> timeMap = parseTimeStr(getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departDate), 0), getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departTime), 0));
            String departDateTimeStr = getStringDateTime(timeMap,2);
            mValueMap.put("view_depart_datetime", departDateTimeStr);
            mValueMap.put("numList", numList);
            filterActionData(2);
            mValueMap.put("View_viewid","001");
            mValueMap.put("popup_color", "pink");
            mValueMap.put("View_fdes", "H101;B506;F902901");
            resultMap = mValueMap;
            return resultMap;
        }
    }

    /**
     * Always returns mValueMap, even when no flight numbers are found. In that case only the fixed
     * view keys are added.
     */
    private Map<String, Object> HUAWEIFlaneTicketValueMap() {
        String name = "";
        if(mValueMap.containsKey("view_title_name")){
            name = (String) mValueMap.get("view_title_name");
        }
        List<String> flightNumArr = getList(getStringByType(TYPE_DEFAULT, "flightnum_arr")); // 航班号
        List<String> connectingFlightNumArr = getList(getStringByType(TYPE_DEFAULT, "connectingflightnum_arr")); // 航班号
        // The title gets " (多票)" when there are several flights, or at the connection check below.
        if(flightNumArr.size() > 1){
            mValueMap.put("view_title_name", name + " (多票)");
        }
        if (flightNumArr != null && !flightNumArr.isEmpty()){
            String departTime_1;
            String departCity_1;
            String[] departDateTimeArr;
            JSONObject obj = null;
            StringBuilder tempStr = new StringBuilder();
            int viewIndex = 0;
            for (int index = 0; index < flightNumArr.size(); index++) {
                try {
                    obj = new JSONObject();
                    if (connectingFlightNumArr == null || connectingFlightNumArr.size() <= index || isNull(connectingFlightNumArr.get(index))) {
                        departTime_1 = getValueByIndex(getStringByType(TYPE_DEFAULT, "departuretime_arr"), index);
                        departCity_1 = getDepartCityByIndexHUAWEI("from_place_arr_complex", index);
                        tempStr.append(flightNumArr.get(index)).append(";");
                        // getflyDateTime's result is read as [date, time] for both departure and
                        // arrival.
                        departDateTimeArr = getflyDateTime(parseTimeStr(getValueByIndex(getStringByType(TYPE_DEFAULT, "departuredate_arr"), index), departTime_1));
                        String[] arriveDateTimeArr = getflyDateTime(parseTimeStr(getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaldate_arr"), index), getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaltime_arr"), index)));
                        obj.put("view_fight_number", flightNumArr.get(index).replace(" ", "") + "航班");
                        obj.put("view_depart_city", departCity_1);
                        obj.put("view_arrive_city", getDepartCityByIndexHUAWEI("to_place_arr_complex", index));
                        obj.put("view_depart_date", departDateTimeArr[0]);
                        obj.put("view_depart_time", departDateTimeArr[1]);
                        obj.put("view_arrive_date", arriveDateTimeArr[0]);
                        obj.put("view_arrive_time", arriveDateTimeArr[1]);
                        mValueMap.put("View_air_content_" + (index + viewIndex), obj);
                    } else {
                        // 第一段
                        departTime_1 = getValueByIndex(getStringByType(TYPE_DEFAULT, "departuretime_arr"), index);
                        departCity_1 = getDepartCityByIndexHUAWEI("from_place_arr_complex", index);
                        obj.put("view_transfer_type", "1");
                        tempStr.append(flightNumArr.get(index)).append(";");
                        obj.put("view_fight_number", flightNumArr.get(index).replace(" ", "") + "航班");
                        obj.put("view_depart_city", departCity_1);
                        obj.put("view_arrive_city", getDepartCityByIndexHUAWEI("transfer_place_arr", index));
                        obj.put("view_depart_date", getValueByIndex(getStringByType(TYPE_DEFAULT, "departuredate_arr"), index));
                        obj.put("view_depart_time", departTime_1);
                        mValueMap.put("View_air_content_" + (index + viewIndex), obj);
                        viewIndex = viewIndex + 1;

                        // 第二段
                        obj = new JSONObject();
                        obj.put("view_transfer_type", "0");
                        // The second leg's departure date and time come from the transfer arrays,
                        // not the departure arrays.
                        departTime_1 = getValueByIndex(getStringByType(TYPE_DEFAULT, "transfertime_arr"), index);
                        String departDate_2 = getValueByIndex(getStringByType(TYPE_DEFAULT, "transferdate_arr"), index);
                        tempStr.append(connectingFlightNumArr.get(index)).append(";");
                        obj.put("view_fight_number", connectingFlightNumArr.get(index).replace(" ", "") + "航班");
                        obj.put("view_depart_city", getDepartCityByIndexHUAWEI("transfer_place_arr", index));
                        obj.put("view_arrive_city", getDepartCityByIndexHUAWEI("to_place_arr_complex", index));
                        obj.put("view_depart_date", departDate_2);
                        obj.put("view_depart_time", departTime_1);
                        mValueMap.put("View_air_content_" + (index + viewIndex), obj);
                        // The suffix is added only when the original title is non-empty and does
                        // not already contain "多票". Because the check uses the unchanged name,
                        // repeated connections write the same value again rather than stacking the
                        // suffix.
                        if(!isNull(name) && name.indexOf("多票")== -1) {
                            mValueMap.put("view_title_name", name + " (多票)");
                        }
                    }
                } catch (JSONException e) {
                    // JSON errors skip just this flight. Its tempStr entries may already be
                    // appended.
                    if(ParseUtilCommon.debug){
                        e.printStackTrace();
                    }
                }
            }
            mValueMap.put("view_fight_number_list", getValidFightNums(tempStr));

        }
        mValueMap.put("View_viewid", "001");
        mValueMap.put("popup_color", "sky");
        mValueMap.put("View_fdes", "H101;B508;F902901");
        return mValueMap;
    }

    /**
     * Copies every key of src into targetJSON and overwrites keys they share. A null target does
     * nothing. Any error is swallowed, so a copy can stop partway.
     */
    private static void JSONCombine(JSONObject targetJSON, JSONObject src) {
        try {
            JSONObject finalJSON = targetJSON;
            if (null == finalJSON) { return; }
            Iterator<String> it = src.keys();
            String key = null;
            Object value = null;

            while (it.hasNext()) {
                key = it.next();
                value = src.get(key);
                finalJSON.put(key, value);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Builds one View_air_content_<i> entry per flight number. Returns null when no flight list
     * exists. An empty list still returns the map, with an empty flight-number list.
     */
    private Map<String, Object> KTOUCHFlightValueMap() {
        List<String> flight_num_arr = getList(getStringByType(TYPE_DEFAULT, "flightnum_arr"));
        if (flight_num_arr != null && !flight_num_arr.isEmpty()) {
            // Spaces are removed before the suffix is added, so "CA 1234" becomes "CA1234航班". Only
            // the first flight labels the card.
            mValueMap.put("view_right_lable", flight_num_arr.get(0).replace(" ", "") + "航班");
        }
        // Raw numbers are joined with a trailing ";", for example "CA 1234;MU5678;", and then
        // handed to getValidFightNums.
        StringBuilder fightNumber = new StringBuilder();
        if (flight_num_arr != null) {
            for (int i = 0; i < flight_num_arr.size(); i++) {
                JSONObject jsonData = new JSONObject();
                try {
                    String departTime = getValueByIndex(getStringByType(TYPE_DEFAULT, "departuretime_arr"), i);
                    fightNumber.append(flight_num_arr.get(i)).append(";");
                    // The same place field is read twice, with flag 1 for the complex-place keys
                    // and flag 0 for the city keys.
                    jsonData.put("view_from_place_arr_complex", getainPortButCity("from_place_arr_complex", i, 1));
                    jsonData.put("view_to_place_arr_complex", getainPortButCity("to_place_arr_complex", i, 1));
                    jsonData.put("view_fight_number", flight_num_arr.get(i).replace(" ", "") + "航班");
                    jsonData.put("view_depart_city", getainPortButCity("from_place_arr_complex", i, 0));
                    jsonData.put("view_arrive_city", getainPortButCity("to_place_arr_complex", i, 0));
                    jsonData.put("view_depart_date", getValueByIndex(getStringByType(TYPE_DEFAULT, "departuredate_arr"), i));
                    jsonData.put("view_depart_time", departTime);
                    jsonData.put("view_arrive_date", getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaldate_arr"), i));
                    jsonData.put("view_arrive_time", getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaltime_arr"), i));
                    mValueMap.put("View_air_content_" + i, jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Returning null abandons the whole card. Entries already put for earlier
                    // flights remain in mValueMap.
                    return null;
                }
            }
            mValueMap.put("view_fight_number_list", getValidFightNums(fightNumber));
            mValueMap.put("View_viewid", "001");
            mValueMap.put("View_fdes", "B502;F901");
            return mValueMap;
        }
        return null;
    }

    /**
     * Builds one content_List<i> entry per train number found under mKeyPrefix.
     */
    private Map<String, Object> KTOUCHTrainTicketValueMap(String from_place_arr, String to_place_arr,
                                                          String departure_date, String departure_time, String arrival_time) {
        List<String> train_seat_arr_complex_LIST = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
        JSONArray numLIST = new JSONArray();
        for (int i = 0; i < train_seat_arr_complex_LIST.size(); i++){
            if (train_seat_arr_complex_LIST != null) {
                JSONObject mContent = new JSONObject();

                String trainNum = train_seat_arr_complex_LIST.get(i);
                numLIST.put(train_seat_arr_complex_LIST.get(i));

                // These flat keys are rewritten on every pass, so the last train in the list wins.
                mValueMap.put("view_right_lable", trainNum);

                mValueMap.put("view_train_number", trainNum);

                try {
                    LinkedHashMap<String, HashMap<String, StringBuffer>> train_seat_arr_complex = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
                    mContent.put("view_train_num", trainNum);
                    String[] isFirstShowfullINfo = new String[2];
                    // isFirstShowfullINfo is filled in by the call. When either returned flag is
                    // set, "..." is appended to the seat and the seat type.
                    boolean[] result = getFirstContentInfoByIndex(trainNum, train_seat_arr_complex, isFirstShowfullINfo);
                    if (isFirstShowfullINfo != null && isFirstShowfullINfo.length > 1) {
                        String seat[] = getSeatData(isFirstShowfullINfo[0], isFirstShowfullINfo[1]);
                        if (!isNull(seat[0])) {
                            mContent.put("view_carriage_and_seat_number", !result[0] && !result[1] ? seat[0] : seat[0] + "...");
                        }
                        if (!isNull(seat[1])) {
                            mContent.put("view_seat_type", !result[0] && !result[1] ? seat[1] : seat[1] + "...");
                        }
                        mValueMap.put("view_seat_info", getSeatInfoString(trainNum, train_seat_arr_complex, "、"));
                        mContent.put("view_depart_city", getStringByIndex(getStringByType(TYPE_DEFAULT, from_place_arr), i));
                        mContent.put("view_arrive_city", getStringByIndex(getStringByType(TYPE_DEFAULT, to_place_arr), i));
                        mContent.put("view_depart_date", toSubstringDate(getStringByIndex(getStringByType(TYPE_DEFAULT, departure_date), i)));
                        mContent.put("view_depart_time", toSubstringTime(getStringByIndex(getStringByType(TYPE_DEFAULT, departure_time), i)));
                        mContent.put("view_arrive_time", toSubstringTime(getStringByIndex(getStringByType(TYPE_DEFAULT, arrival_time), i)));
                        // The key has no separator, so the first train is stored as
                        // "content_List0".
                        mValueMap.put("content_List" + i, mContent);
                    }
                } catch (Exception e){

                }
            }
        }
        // numList keeps every train number in list order, including trains whose content entry was
        // dropped.
        mValueMap.put("numList", numLIST);
        mValueMap.put("View_viewid", "001");
        mValueMap.put("popup_color", "pink");
        mValueMap.put("custom_colors", "1");
        mValueMap.put("View_fdes", "B503;F901");
        return mValueMap;
    }

    /**
     * A flight with a connecting flight at the same index becomes two entries. The first leg runs
     * from the origin to transfer_place_arr, and the second leg runs from there to the
     * destination.
     */
    private Map<String, Object> ONEPLUS2PlaneTicketValueMap() {
        List<String> fight_num_arr = getList(getStringByType(TYPE_DEFAULT, "flightnum_arr"));
        List<String> transferFight_num_arr = getList(getStringByType(TYPE_DEFAULT, "connectingflightnum_arr")) ;

        if (fight_num_arr == null || fight_num_arr.isEmpty()) {
        } else {
            StringBuilder fightNumber = new StringBuilder();
            long deadline = 0;
            // validIndex counts the transfers seen so far, which keeps keys unique. For flights
            // [A, B] and connections [X, none], A is stored at 0, X at 1 and B at 2.
            int validIndex = 0;
            for (int i = 0; i < fight_num_arr.size(); i++) {
                JSONObject jsonData = new JSONObject();
                try {
                    if (transferFight_num_arr != null && transferFight_num_arr.size() > i && !isNull(transferFight_num_arr.get(i))) {
                        String departTime = getValueByIndex(getStringByType(TYPE_DEFAULT, "departuretime_arr"), i);

                        fightNumber.append(fight_num_arr.get(i)).append(";");
                        // "1" marks a first leg or a direct flight. "0" marks the connecting leg.
                        jsonData.put("view_transfer_type", "1");
                        jsonData.put("view_fight_number", fight_num_arr.get(i).replace(" ", "") + "航班");
                        jsonData.put("view_depart_city", getDepartCityByIndexHUAWEI("from_place_arr_complex", i));
                        jsonData.put("view_arrive_city", getDepartCityByIndexHUAWEI("transfer_place_arr", i));
                        jsonData.put("view_depart_date", getValueByIndex(getStringByType(TYPE_DEFAULT, "departuredate_arr"), i));
                        jsonData.put("view_depart_time", departTime);

                        JSONObject fightNumTime = getTimeString(getValueByIndex(getStringByType(TYPE_DEFAULT, "departuredate_arr"), i), departTime, "MM月dd日", "HH:mm");
                        jsonData.put("view_depart_date_time", fightNumTime.getLong("date_time_long"));
                        jsonData.put("view_depart_date_time_str", fightNumTime.getString("date_time_string"));
                        // The deadline tracks the latest departure across all legs, in epoch
                        // milliseconds. Arrival times never move it.
                        deadline = fightNumTime.getLong("date_time_long") > deadline ? fightNumTime.getLong("date_time_long") : deadline;
                        mValueMap.put("View_air_content_" + (i + validIndex), jsonData);
                        validIndex++;

                        JSONObject transferJsonData = new JSONObject();
                        transferJsonData.put("view_transfer_type", "0");
                        fightNumber.append(transferFight_num_arr.get(i)).append(";");
                        transferJsonData.put("view_fight_number", transferFight_num_arr.get(i).replace(" ", "") + "航班");
                        transferJsonData.put("view_depart_city", getDepartCityByIndexHUAWEI("transfer_place_arr", i));
                        transferJsonData.put("view_arrive_city", getDepartCityByIndexHUAWEI("to_place_arr_complex", i));
                        transferJsonData.put("view_depart_date", getValueByIndex(getStringByType(TYPE_DEFAULT, "transferdate_arr"), i));
                        transferJsonData.put("view_depart_time", getValueByIndex(getStringByType(TYPE_DEFAULT, "transfertime_arr"), i));

                        JSONObject transferTimeObject = getTimeString(getValueByIndex(getStringByType(TYPE_DEFAULT, "transferdate_arr"), i), getValueByIndex(getStringByType(TYPE_DEFAULT, "transfertime_arr"), i), "MM月dd日", "HH:mm");
                        transferJsonData.put("view_depart_date_time", transferTimeObject.getLong("date_time_long"));
                        transferJsonData.put("view_depart_date_time_str", transferTimeObject.getString("date_time_string"));
                        deadline = transferTimeObject.getLong("date_time_long") > deadline ? transferTimeObject.getLong("date_time_long") : deadline;

                        // Arrival date and time belong to the second leg only. The first leg
                        // carries no arrival keys.
                        transferJsonData.put("view_arrive_date", getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaldate_arr"), i));
                        transferJsonData.put("view_arrive_time", getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaltime_arr"), i));

                        JSONObject arriveDateTimeJson = getTimeString(getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaldate_arr"), i), getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaltime_arr"), i), "MM月dd日", "HH:mm");
                        transferJsonData.put("view_arrive_date_time", arriveDateTimeJson.getLong("date_time_long"));
                        transferJsonData.put("view_arrive_date_time_str", arriveDateTimeJson.getString("date_time_string"));
                        mValueMap.put("View_air_content_" + (i + validIndex), transferJsonData);
                    } else {
                        fightNumber.append(fight_num_arr.get(i)).append(";");
                        jsonData.put("view_transfer_type", "1");
                        jsonData.put("view_fight_number", fight_num_arr.get(i).replace(" ", "") + "航班");
                        jsonData.put("view_depart_city", getDepartCityByIndexHUAWEI("from_place_arr_complex", i));
                        jsonData.put("view_arrive_city", getDepartCityByIndexHUAWEI("to_place_arr_complex", i));
                        jsonData.put("view_depart_date", getValueByIndex(getStringByType(TYPE_DEFAULT, "departuredate_arr"), i));
                        jsonData.put("view_depart_time", getValueByIndex(getStringByType(TYPE_DEFAULT, "departuretime_arr"), i));
                        JSONObject departTimeObject = getTimeString(getValueByIndex(getStringByType(TYPE_DEFAULT, "departuredate_arr"), i), getValueByIndex(getStringByType(TYPE_DEFAULT, "departuretime_arr"), i), "MM月dd日", "HH:mm");
                        jsonData.put("view_depart_date_time", departTimeObject.getLong("date_time_long"));
                        jsonData.put("view_depart_date_time_str", departTimeObject.getString("date_time_string"));
                        deadline = departTimeObject.getLong("date_time_long") > deadline ? departTimeObject.getLong("date_time_long") : deadline;
                        jsonData.put("view_arrive_date", getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaldate_arr"), i));
                        jsonData.put("view_arrive_time", getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaltime_arr"), i));

                        JSONObject arriveDateTimeJson = getTimeString(getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaldate_arr"), i), getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaltime_arr"), i), "MM月dd日", "HH:mm");
                        jsonData.put("view_arrive_date_time", arriveDateTimeJson.getLong("date_time_long"));
                        jsonData.put("view_arrive_date_time_str", arriveDateTimeJson.getString("date_time_string"));
                        mValueMap.put("View_air_content_" + (i + validIndex), jsonData);
                    }
                } catch (JSONException e) {
                    // A JSON failure skips this flight and continues with the next one. This
                    // differs from KTOUCHFlightValueMap, which gives up on the whole card.
                    e.printStackTrace();
                }
            }

            // Only these title prefixes get a deadline: the latest departure plus one hour (3600 *
            // 1000 ms). If no departure was parsed, the deadline is just one hour after epoch
            // zero.
            if (mTitleNum.startsWith("05001") || mTitleNum.startsWith("05003") || mTitleNum.startsWith("05018")) {
                mValueMap.put("deadline", deadline + 3600 * 1000L);
            }
            mValueMap.put("view_fight_number_list", getValidFightNums(fightNumber));
        }
        // When the flight list is null or empty, the map is still returned, without a deadline or
        // a flight-number list.
        mValueMap.put("View_viewid", "001");
        mValueMap.put("popup_color", "sky");
        mValueMap.put("View_fdes", "H101;B502501;F901");
        return mValueMap;
    }

    /**
     * Returns null when mTitleNum is null, because the deadline rule below depends on its prefix.
     */
    private Map<String, Object> ONEPLUS2TrainTicketValueMap(String from_place_arr, String to_place_arr,
                                                            String departure_date, String departure_time, String arrival_time) {
        if(mTitleNum == null){
            return null;
        }
        List<String> train_seat_arr_complex_LIST = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
        JSONArray numLIST = new JSONArray();
        long deadline = 0;
        for (int i = 0; i < train_seat_arr_complex_LIST.size(); i++){
            if (train_seat_arr_complex_LIST != null) {
                JSONObject mContent = new JSONObject();

                String trainNum = train_seat_arr_complex_LIST.get(i);
                numLIST.put(train_seat_arr_complex_LIST.get(i));

                mValueMap.put("view_right_lable", trainNum);

                mValueMap.put("view_train_number", trainNum);

                try {
                    LinkedHashMap<String, HashMap<String, StringBuffer>> train_seat_arr_complex = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
                    mContent.put("view_train_num", trainNum);
                    mContent.put("view_seat_info", getTrainSeatContentInfoByIndex(trainNum, train_seat_arr_complex, "", ""));
                    mContent.put("view_depart_city", getStringByIndex(getStringByType(TYPE_DEFAULT, from_place_arr), i));
                    mContent.put("view_arrive_city", getStringByIndex(getStringByType(TYPE_DEFAULT, to_place_arr), i));
                    String fullDepartDate = getStringByIndex(getStringByType(TYPE_DEFAULT, departure_date), i);
                    String fullDepartTime = getStringByIndex(getStringByType(TYPE_DEFAULT, departure_time), i);

                    long departMills = getDepartDateTimeMills(fullDepartDate, fullDepartTime);
                    mContent.put("view_depart_datetime", new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(departMills)) + "发车");

                    JSONObject trainJson = getTimeString(getValueByIndex(getStringByType(TYPE_DEFAULT, departure_date), i), getValueByIndex(getStringByType(TYPE_DEFAULT, departure_time), i), "MM月dd日", "HH:mm");
                    mContent.put("view_depart_datetime_long", trainJson.getLong("date_time_long"));
                    mContent.put("view_depart_datetime", trainJson.getString("date_time_string") + "发车");
                    // Keeps the latest departure over all trains, in milliseconds.
                    deadline = trainJson.getLong("date_time_long") > deadline ? trainJson.getLong("date_time_long") : deadline;

                    mValueMap.put("content_List" + i, mContent);
                } catch (Exception e){

                }
            }
        }
        if (mTitleNum.startsWith("05008") || mTitleNum.startsWith("05009") || mTitleNum.startsWith("05014") || mTitleNum.startsWith("05037")) {
            // For these title prefixes, the deadline is the latest departure plus 30 minutes (30 *
            // 60 * 1000 ms).
            mValueMap.put("deadline", deadline + 30 * 60 * 1000L);
        }
        mValueMap.put("numList", numLIST);
        filterActionData(2);
        mValueMap.put("View_viewid", "001");
        mValueMap.put("popup_color", "pink");
        mValueMap.put("View_fdes", "H101;B503501;F901");
        return mValueMap;
    }

    /**
     * Fills flat card keys from index 0 of every list only. Any later trains are not shown.
     */
    private Map<String, Object> PPTVTrainTicketValueMap(String from_place_arr, String to_place_arr,
                                                        String departure_date, String departure_time, String arrival_time) {
        String departure = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, from_place_arr), 0);
        mValueMap.put("view_depart_city", departure);
        String destination = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, to_place_arr), 0);
        mValueMap.put("view_arrive_city", destination);
        List<String> train_seat_arr_complex_LIST = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
        // With no train list, the seat keys are left unset, but dates and times are still filled
        // in below.
        if (train_seat_arr_complex_LIST != null) {
            String trainNum = train_seat_arr_complex_LIST.get(0);
            mValueMap.put("view_right_lable", trainNum);
            mValueMap.put("view_train_number", trainNum);
            LinkedHashMap<String, HashMap<String, StringBuffer>> train_seat_arr_complex = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
            String[] isFirstShowfullINfo = getContentInfoByIndex(trainNum,
                    train_seat_arr_complex, "", "");
            if (isFirstShowfullINfo != null && isFirstShowfullINfo.length > 1) {
                String seat[] = getSeatData(isFirstShowfullINfo[0], isFirstShowfullINfo[1]);
                mValueMap.put("view_carriage_and_seat_number", seat[0]);
                mValueMap.put("view_seat_type", seat[1]);
                mValueMap.put("view_seat_info", getSeatInfoString(trainNum, train_seat_arr_complex, "、"));
            }
        }
        String departDate = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departure_date), 0);
        String departTime = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departure_time), 0);
        String arriveTime = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, arrival_time), 0);
        mValueMap.put("view_depart_date", toSubstringDate(departDate));
        mValueMap.put("view_depart_time", toSubstringTime(departTime));
        mValueMap.put("view_arrive_time", toSubstringTime(arriveTime));
        filterActionData(2);
        mValueMap.put("View_viewid", "001");
        mValueMap.put("popup_color", "pink");
        mValueMap.put("custom_colors", "1");
        mValueMap.put("View_fdes", "H101;B503;F903901");
        return mValueMap;
    }

    /**
     * Flights produced from departure fields come first in card_arr, followed by connecting
     * flights produced from the transfer fields.
     */
    private Map<String, Object> QIKUBOXfightTicketValueMap(String departuretime, String departureDate, String arrivaldate, String arrivaltime, String arrivalplace) {
        List<String> flight_num_arr = getList(getStringByType(TYPE_DEFAULT, "flightnum_arr"));
        List<String> transferFlight_num_arr = getList(getStringByType(TYPE_DEFAULT, "connectingflightnum_arr"));
        StringBuilder fightNumber = new StringBuilder();
        if (flight_num_arr == null || flight_num_arr.size() < 1) {
            return null;
        }
        int flightSize = flight_num_arr.size();
        int transferFlightSize = transferFlight_num_arr.size();
        JSONArray arr = new JSONArray();
        // "onlyinitial" tells the card that no connecting flights exist. Otherwise the first legs
        // are labelled "initial".
        boolean only_initial_lable = (transferFlightSize <= 0);
        String labelType = null;
        for (int i = 0; i < flightSize; i++) {
            if (only_initial_lable) {
                labelType = "onlyinitial";
            } else {
                labelType = "initial";
            }
            JSONObject js = getQIKUBOXFightTicketJsonObjByIndex(fightNumber, flight_num_arr, departuretime, departureDate, arrivaldate, arrivaltime, i, arrivalplace, labelType);
            // The helper may return null, and such a flight is left out of card_arr. fightNumber
            // still receives whatever the helper appended.
            if (js != null) {
                arr.put(js);
            }
        }
        for (int i = 0; i < transferFlightSize; i++) {
            // Connecting flights take their date and time from transferdate_arr and
            // transfertime_arr, and are labelled "transfer".
            JSONObject js = getQIKUBOXFightTicketJsonObjByIndex(fightNumber, transferFlight_num_arr, "transferdate_arr", "transfertime_arr", arrivaldate, arrivaltime, i, arrivalplace, "transfer");
            if (js != null) {
                arr.put(js);
            }
        }
        mValueMap.put("card_arr", arr);
        mValueMap.put("view_boarding_gate", replaceNullString(getStringByType(TYPE_DEFAULT, "boardinggate")));
        // Passenger names are joined with ",".
        mValueMap.put("view_passenger_name", replaceArrString(getStringByType(TYPE_DEFAULT, "name_arr"), ","));
        mValueMap.put("view_fight_number_list", getValidFightNums(fightNumber));
        mValueMap.put("View_viewid", "001");
        return mValueMap;
    }

    /**
     * Writes the train-number list and card settings first. It then builds card_arr with one entry
     * per train.
     */
    private Map<String, Object> QiKuTrainTicketValueMap(String from_place_arr, String to_place_arr,
                                                        String departure_date, String departure_time, String arrival_time) {
        List<String> train_seat_arr_complex_LIST = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
        String fightNumList = "";
        for (int i = 0; i < train_seat_arr_complex_LIST.size(); i++) {
            // "次" and spaces are removed, with ";" only between entries. For example, ["G 101次",
            // "D2次"] becomes "G101;D2".
            fightNumList += train_seat_arr_complex_LIST.get(i).replace("次", "").replace(" ", "");
            if (i < train_seat_arr_complex_LIST.size() - 1) {
                fightNumList += ";";
            }
        }
        mValueMap.put("view_train_number_list", fightNumList);
        mValueMap.put("View_viewid", "001");
        mValueMap.put("popup_color", "pink");
        mValueMap.put("custom_colors", "1");
        mValueMap.put("View_fdes", "H101;B503;F901");
        LinkedHashMap<String, HashMap<String, StringBuffer>> trainSeat = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex");

        List<String> departureDateList = getList(getStringByType(TYPE_DEFAULT, "departuredate_arr"));
        List<String> departureTimeList = getList(getStringByType(TYPE_DEFAULT, "departuretime_arr"));
        List<String> arrivalDateList = getList(getStringByType(TYPE_DEFAULT, "arrivaldate_arr"));
        List<String> arrivalTimeList = getList(getStringByType(TYPE_DEFAULT, "arrivaltime_arr"));
        List<String> departureList = getList(getStringByType(TYPE_DEFAULT, "departure_arr"));
        List<String> destinationList = getList(getStringByType(TYPE_DEFAULT, "destination_arr"));
        JSONArray cardArr = new JSONArray();
        try {
            for (int i = 0; i < train_seat_arr_complex_LIST.size(); i++) {
                JSONObject js = new JSONObject();
                String seatInfo = getSeatInfoString_ASUS(train_seat_arr_complex_LIST.get(i), trainSeat, "、");
                if (!isNull(seatInfo)) {
                    // Drops a leading "," from the seat text.
                    if (seatInfo.startsWith(",")) {
                        seatInfo = seatInfo.substring(1);
                    }
                }
                js.put("view_seat_info", filterSeatInfo(seatInfo));
                String departureTimeString = getListValueByIndex(departureTimeList, i);
                if (!isNull(departureTimeString)) {
                    try {
                        // A time that cannot be parsed is kept as given.
                        departureTimeString = new SimpleDateFormat("HH:mm").format(DateTimeNormalizer.convertDate(departureTimeString));
                    } catch (Throwable e) {
                    }
                }
                String departureDateString = getListValueByIndex(departureDateList, i);
                int datalistSize = departureDateList.size();
                if (i > 0) { // 第一班车的日期字段
                    // When only one departure date exists, every later train reuses it.
                    if (datalistSize == 1) {
                        departureDateString = getListValueByIndex(departureDateList, 0);
                    }
                }
                // the displayed date is reformatted, the deadline below uses the raw date
                String departDate;
                if (!isNull(departureDateString)) {
                    try {
                        departDate = new SimpleDateFormat("MM-dd").format(DateTimeNormalizer.convertDate(departureDateString));
                    } catch (Throwable e) {
                        departDate = departureDateString;
                    }
                } else {
                    departDate = departureDateString;
                }
                // The same "次" and space stripping is applied as in view_train_number_list.
                js.put("view_train_number", train_seat_arr_complex_LIST.get(i).replace(" ", "").replace("次", ""));
                js.put("view_depart_time", departureTimeString);
                js.put("view_depart_date", departDate);
                js.put("view_arrive_date", getListValueByIndex(arrivalDateList, i));
                String arrivalTimeString = getListValueByIndex(arrivalTimeList, i);
                if (!isNull(arrivalTimeString)) {
                    try {
                        arrivalTimeString = new SimpleDateFormat("HH:mm").format(DateTimeNormalizer.convertDate(arrivalTimeString));
                    } catch (Throwable e) {
                    }
                }
                js.put("view_arrive_time", arrivalTimeString);
                js.put("view_depart_city", getListValueByIndex(departureList, i));
                js.put("view_arrive_city", getListValueByIndex(destinationList, i));
                // The fallback is set after view_depart_time was put, so it affects only the
                // timeline and never the display. The timeline uses this reformatted "HH:mm" time
                // but the raw date.
                if (isNull(departureTimeString)) {
                    departureTimeString = "23:59:59";
                }
                // The 60 * 60 * 1000L arguments are one hour in milliseconds.
                long goTime = getDeadline(departureDateString, departureTimeString, false, 0, 60 * 60 * 1000L, 0, 60 * 60 * 1000L);
                js.put("timeline", goTime);
                cardArr.put(js);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // One JSON failure discards card_arr and returns null. view_train_number_list and the
            // card settings put above stay in mValueMap.
            return null;
        }
        mValueMap.put("card_arr", cardArr);
        return mValueMap;
    }

	/**
	 * 标准火车票，每个车次生成一条卡片数据
	 */
	private Map<String, Object> STANDARD3_TrainTicketValueMap(String popupCode,
			String dex, String fromCityIndex, String destinationCityIndex,
			String departuretimeIndex) {
		// The train list under the prefixed key decides how many cards are built: one JSONObject
		// per train, in list order.
		List<String> trainSeatArr = (List<String>) mValueMap.get(mKeyPrefix
				+ "train_seat_arr_complex_LIST");
		List<String> departuredateArr = getList(getStringByType(TYPE_DEFAULT,"departuredate_arr"));
		List<String> departuretimeArr = getList(getStringByType(TYPE_DEFAULT,"departuretime_arr"));
		List<String> arrivaldateArr = getList(getStringByType(TYPE_DEFAULT,"arrivaldate_arr"));
		List<String> arrivaltimeArr = getList(getStringByType(TYPE_DEFAULT,"arrivaltime_arr"));
		List<String> fromCityArr = getList(getStringByType(TYPE_DEFAULT,"departure_arr"));// 出发地
		List<String> destinationArr = getList(getStringByType(TYPE_DEFAULT,"destination_arr"));// 目的地
		JSONArray departureArr = new JSONArray();
		for (int i = 0; i < trainSeatArr.size(); i++) {
			JSONObject contentObj = new JSONObject();
			try {

				// Strips "次" and all spaces, so "G 123次" becomes "G123".
				contentObj.put("view_train_number",trainSeatArr.get(i).replace("次", "").replace(" ", ""));

				LinkedHashMap<String, HashMap<String, StringBuffer>> seatInfi = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
				String seatInfo = getSeatInfoString_ASUS(trainSeatArr.get(i), seatInfi, "、");
				if (!isNull(seatInfo)) {
					// Drops one leading comma from the seat text before filtering.
					if (seatInfo.startsWith(",")) {
						seatInfo = seatInfo.substring(1);
					}
				}
				contentObj.put("view_seat_info",filterSeatInfo(seatInfo));

				String deTime = getListValueByIndex(departuretimeArr, i);
				if(!isNull(deTime)){
					try{
						deTime =new SimpleDateFormat("HH:mm").format(DateTimeNormalizer.convertDate(deTime));
					}catch(Throwable e){
						// 无法解析时保留原值
					}
				}
				String deDate = getListValueByIndex(departuredateArr, i);
				int departuredateArrSize = departuredateArr.size();
				// When there are several trains but only one departure date, every train reuses
				// that first date. For example, with two trains and departuredate_arr = ["2-1"],
				// train index 1 also gets "2-1" instead of an empty value.
				if(i>0&&departuredateArrSize==1){
					deDate = getListValueByIndex(departuredateArr, 0);
				}
				// If the date cannot be parsed, the display value stays equal to the raw date.
				String deDateShow = deDate;
				if(!isNull(deDate)){
					try{
					deDateShow = new SimpleDateFormat("MM-dd").format(DateTimeNormalizer.convertDate(deDate));
					}catch(Throwable e){
						// 无法解析时保留原值
					}
				}

				contentObj.put("view_depart_time",deTime);
				contentObj.put("view_depart_date", deDateShow);
				// The arrival date is written as read, without the MM-dd reformatting or the
				// single-date reuse applied to departure.
				contentObj.put("view_arrive_date",getListValueByIndex(arrivaldateArr, i));
				String arriveTimeStr =getListValueByIndex(arrivaltimeArr, i);
				if(!isNull(arriveTimeStr)){
					try{
						arriveTimeStr = new SimpleDateFormat("HH:mm").format(DateTimeNormalizer.convertDate(arriveTimeStr));
					}catch(Throwable e){
						// 无法解析时保留原值
					}
				}
				contentObj.put("view_arrive_time",arriveTimeStr);
				contentObj.put("view_depart_city",getListValueByIndex(fromCityArr, i));
				contentObj.put("view_arrive_city",getListValueByIndex(destinationArr, i));
				// This passes the raw departure date, not the MM-dd display form, together with
				// the time that may have been reformatted to HH:mm. 3600000L is one hour in
				// milliseconds (60 * 60 * 1000).
				long dealDateTime = getDeadline(deDate, deTime, false, 0,3600000L, 0, 3600000L);
				contentObj.put("view_depart_date_time", dealDateTime);
				departureArr.put(contentObj);
								
			} catch (JSONException e) {
				e.printStackTrace();
				// A single JSON failure abandons the whole card list and returns null. mValueMap
				// has not been touched yet at this point.
				return null;
			}
		}
		// Ticket details are added with fixed font sizes. Every row goes to the horizontal table
		// except 流水号, which goes to the vertical one.
		MyJSONObject item = getJSONItem(8, "乘客",getStringByType(TYPE_REPLACE_ARR, "name_arr", ","))
		.setContentSize("10").setTitleSize("10");
		addToHorizArr(item);
		item = getJSONItem(8, "取票号",getStringByType(TYPE_REPLACE_ARR, "serialnum", ","))
		.setContentSize("10").setTitleSize("10");
		addToHorizArr(item);
		item = getJSONItem(8, "检票口",getStringByType(TYPE_REPLACE_ARR, "ticketwicket", ","))
		.setContentSize("10").setTitleSize("10");
		addToHorizArr(item);
		item = getJSONItem(8, "订单号",getStringByType(TYPE_REPLACE_ARR, "ordernum_arr", ","))
		.setContentSize("10").setTitleSize("10");
		addToHorizArr(item);
		item = getJSONItem(8, "订票人",getStringByType(TYPE_DEFAULT, "operator"))
		.setContentSize("10").setTitleSize("10");
		addToHorizArr(item);
		item = getJSONItem(8, "流水号",getStringByType(TYPE_DEFAULT, "serialnum"))
		.setContentSize("10").setTitleSize("10");
		addToVertArr(item);
		
		// Stores the mHorizArr field itself, so this map entry refers to the same array the rows
		// above were added to.
		mValueMap.put("duoqu_table_data_horiz", mHorizArr);
		mValueMap.put("View_viewid", "001");
		mValueMap.put("View_fdes", "B503509;F901");
		
		// card_arr holds one object per train, in the order of train_seat_arr_complex_LIST.
		mValueMap.put("card_arr", departureArr);

		return mValueMap;
	}

	/**
	 * Returns null for "-" and for text that fails to parse under the given pattern. A new
	 * SimpleDateFormat is made on each call because the class is not thread-safe.
	 */
	public static Date StringToDate(String time, String format) {
		DateFormat sdfInput = new SimpleDateFormat(format);
		Date date = null;
		if (!"-".equals(time)) {
			try {
				date = sdfInput.parse(time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return date;
	}
	
	private Map<String, Object> TCLTrainTicketValueMap(String popupCode,
			String dex, String fromCityIndex, String destinationCityIndex,
			String departuretimeIndex) {
		// Builds view_train_number_list, per-index train keys and one View_train_content_i object
		// per train.
		List<String> trainSeatArr = (List<String>) mValueMap.get(mKeyPrefix+ "train_seat_arr_complex_LIST");
		// Cleaned numbers are joined with ";" and no trailing separator. ["G1次", "D 2次"] becomes
		// "G1;D2".
		String view_train_number_list = "";
		for (int i = 0; i < trainSeatArr.size(); i++) {
			String trainNumber = trainSeatArr.get(i).replace("次", "").replace(" ", "");
			view_train_number_list += trainNumber;
			if(i<trainSeatArr.size()-1){
				view_train_number_list += ";";
			}
		}
		mValueMap.put("view_train_number_list", view_train_number_list);
		// The per-index keys keep the raw train text, including "次" and spaces, unlike the cleaned
		// list above.
		if (trainSeatArr != null) {
			for(int i = 0; i < trainSeatArr.size(); i++){
				String train = trainSeatArr.get(i);
				mValueMap.put("view_right_lable_" + i, train);
				mValueMap.put("view_train_number_" + i, train);
			}
		}
		filterActionData(2);
		mValueMap.put("View_viewid", "001");
		mValueMap.put("popup_color", "pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes", "H101;B503;F903901");
		for (int i = 0; i < trainSeatArr.size(); i++) {
			JSONObject contentObj = new JSONObject();
			try {
				LinkedHashMap<String, HashMap<String, StringBuffer>> seatInfi = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
				String seatInfo = getSeatInfoString(trainSeatArr.get(i),seatInfi, "、");
				// arriveTime holds the value from departuretime_arr, and it is written to
				// view_depart_time.
				String arriveTime = getValueByIndex(getStringByType(TYPE_DEFAULT,"departuretime_arr"), i);
				contentObj.put("view_seat_info",seatInfo);
				// Stores this train's cleaned number without spaces or "次".
				contentObj.put("train_seat_arr_complex_LIST",trainSeatArr.get(i).replace(" ", "").replace("次", ""));
				contentObj.put("view_depart_date",getValueByIndex(getStringByType(TYPE_DEFAULT,"departuredate_arr"), i));
				contentObj.put("view_depart_time",arriveTime);
				contentObj.put("view_arrive_date",getValueByIndex(getStringByType(TYPE_DEFAULT,"arrivaldate_arr"), i));
				contentObj.put("view_arrive_time",getValueByIndex(getStringByType(TYPE_DEFAULT,"arrivaltime_arr"), i));
				contentObj.put("view_depart_city",getValueByIndex(getStringByType(TYPE_DEFAULT,"departure_arr"), i));
				contentObj.put("view_arrive_city",getValueByIndex(getStringByType(TYPE_DEFAULT,"destination_arr"), i));
				contentObj.put("view_name", getNameByIndex(i));
				mValueMap.put("View_train_content_" + i,contentObj);				
			} catch (JSONException e) {
				e.printStackTrace();
				// Returns null on the first JSON failure. The keys already put into mValueMap
				// earlier in this method, such as view_train_number_list and View_fdes, stay in
				// it.
				return null;
			}
		}
		return mValueMap;
	
	}

	/**
	 * 航班（含中转航班）
	 */
	private Map<String, Object> TOS2FlightValueMap() {

		// Builds one View_air_content_ entry per direct flight and two per flight with a
		// connection. Returns null when the flight list is null.
		List<String> fightNumArr = getList(getStringByType(TYPE_DEFAULT,"flightnum_arr"));
		List<String> connectingFlightnumArr = getList(getStringByType(TYPE_DEFAULT,"connectingflightnum_arr"));
		StringBuilder findChinaFightNum = new StringBuilder();
		if (fightNumArr != null) {
			int index = 0;
			for (int i = 0; i < fightNumArr.size(); i++) {
				JSONObject contentJson = new JSONObject();
				try {
					// A flight is treated as direct when there is no connecting list, the list is
					// shorter than i, or its entry at i is blank.
					if (connectingFlightnumArr == null||connectingFlightnumArr.size() <= i|| isNull(connectingFlightnumArr.get(i))) {

						String time = getValueByIndex(getStringByType(TYPE_DEFAULT,"departuretime_arr"), i);
						// Every flight number, connections included, is collected in output order
						// with a ";" after each one, for example "A;X;B;".
						findChinaFightNum.append(fightNumArr.get(i)).append(";");
						contentJson.put("view_from_place_arr_complex",getainPortButCity("from_place_arr_complex",i, 1));
						contentJson.put("view_to_place_arr_complex",getainPortButCity("to_place_arr_complex",i, 1));
						contentJson.put("view_fight_number", fightNumArr.get(i).replace(" ", "") + "航班");
						contentJson.put("view_depart_city", getainPortButCity("from_place_arr_complex", i, 0));
						contentJson.put("view_arrive_city", getainPortButCity("to_place_arr_complex", i, 0));
						contentJson.put("view_depart_date", getValueByIndex(getStringByType(TYPE_DEFAULT,"departuredate_arr"), i));
						contentJson.put("view_depart_time", time);
						contentJson.put("view_arrive_date", getValueByIndex(getStringByType(TYPE_DEFAULT,"arrivaldate_arr"), i));
						contentJson.put("view_arrive_time", getValueByIndex(getStringByType(TYPE_DEFAULT,"arrivaltime_arr"), i));
						mValueMap.put("View_air_content_"+(index+i), contentJson);
					} else {
						// First leg of a transfer. It arrives at transfer_place_arr, and neither
						// leg gets an arrival date or time.
						String time = getValueByIndex(getStringByType(TYPE_DEFAULT,"departuretime_arr"), i);
						findChinaFightNum.append(fightNumArr.get(i)).append(";");
						contentJson.put("view_transfer_type", "1");// 1是起飞
						contentJson.put("view_from_place_arr_complex", getainPortButCity("from_place_arr_complex", i, 1));
						contentJson.put("view_to_place_arr_complex", getainPortButCity("transfer_place_arr", i, 1));
						contentJson.put("view_fight_number", fightNumArr.get(i).replace(" ", "") + "航班");
						contentJson.put("view_depart_city", getainPortButCity("from_place_arr_complex", i, 0));
						contentJson.put("view_arrive_city", getainPortButCity("transfer_place_arr", i, 0));
						contentJson.put("view_depart_date", getValueByIndex(getStringByType(TYPE_DEFAULT,"departuredate_arr"), i));
						contentJson.put("view_depart_time", time);
						// Each connecting flight takes two consecutive keys, and index shifts
						// every later key up by one. For flights [A, B] where only A has
						// connection X, A goes to View_air_content_0, X to View_air_content_1 and
						// B to View_air_content_2.
						mValueMap.put("View_air_content_" + (index + i),contentJson);
						index ++;
						// 中转
						JSONObject zhongzhuanjson = new JSONObject();
						zhongzhuanjson.put("view_transfer_type", "0");
						// The connecting leg departs from the transfer place, using
						// transferdate_arr and transfertime_arr.
						String sztimeArr = getValueByIndex(getStringByType(TYPE_DEFAULT,"transfertime_arr"), i);
						findChinaFightNum.append(connectingFlightnumArr.get(i)).append(";");
						zhongzhuanjson.put("view_from_place_arr_complex", getainPortButCity("transfer_place_arr", i, 1));
						zhongzhuanjson.put("view_to_place_arr_complex", getainPortButCity("to_place_arr_complex", i, 1));
						zhongzhuanjson.put("view_fight_number", connectingFlightnumArr.get(i).replace(" ", "") + "航班");
						zhongzhuanjson.put("view_depart_city", getainPortButCity("transfer_place_arr", i, 0));
						zhongzhuanjson.put("view_arrive_city", getainPortButCity("to_place_arr_complex", i, 0));
						zhongzhuanjson.put("view_depart_date", getValueByIndex(getStringByType(TYPE_DEFAULT,"transferdate_arr"), i));
						zhongzhuanjson.put("view_depart_time", sztimeArr);
						mValueMap.put("View_air_content_" + (index + i), zhongzhuanjson);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					return null;
				}
			}

			String tmp = getValidFightNums(findChinaFightNum);
			mValueMap.put("view_fight_number_list", tmp);
			mValueMap.put("View_viewid", "001");
			mValueMap.put("View_fdes", "B508;F901");
			return mValueMap;
		} else {
			return null;
		}

	}

	/**
	 * 火车票，参数为出发地、目的地、出发日期、出发时间、到达时间的取值键
	 */
	private Map<String, Object> TOS2TrainTicketValueMap(String fromCityKey,
			String destinationCityKey, String departDateKey,
			String departTimeKey, String arriveTimeKey) {
		// Builds numList with every train, plus one content_List + i entry per train whose seat
		// data can be read.
		List<String> dutyPlaceArr = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		JSONArray train_seat_arr_complex_LIST_outer = null;
		JSONObject seJsonObject;
		train_seat_arr_complex_LIST_outer = new JSONArray();
		for (int i = 0; i < dutyPlaceArr.size(); i++) {
			if (dutyPlaceArr != null) {
				seJsonObject = new JSONObject();
				String dutyPlaceNew = dutyPlaceArr.get(i);
				
				train_seat_arr_complex_LIST_outer.put(dutyPlaceArr.get(i));
				// These keys are overwritten on every pass, so after the loop they hold the last
				// train in the list. view_seat_info below works the same way for the last train
				// that got past the seat lookup.
				mValueMap.put("view_right_lable", dutyPlaceNew);
				mValueMap.put("view_train_number", dutyPlaceNew);
				try {
					LinkedHashMap<String, HashMap<String, StringBuffer>> seatInfi = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
					seJsonObject.put("view_train_num", dutyPlaceNew);
					String[] firstContentInfoByIndex = new String[2];
					boolean[] flag = getFirstContentInfoByIndex(dutyPlaceNew, seatInfi, firstContentInfoByIndex);
					if(firstContentInfoByIndex==null||firstContentInfoByIndex.length<=1){
						continue;
					}
					
					String[] seatData = getSeatData(firstContentInfoByIndex[0],firstContentInfoByIndex[1]);
					if(!isNull(seatData[0])){
						// "..." is appended when either flag returned by
						// getFirstContentInfoByIndex is set. For example, "05车12F" becomes
						// "05车12F...".
						seJsonObject.put("view_carriage_and_seat_number",flag[0]||flag[1]?(seatData[0]+"..."):seatData[0]);
					}
					if(!isNull(seatData[1])){
						seJsonObject.put("view_seat_type",flag[0]||flag[1]?(seatData[1]+"..."):seatData[1]);
					}
					mValueMap.put("view_seat_info", getSeatInfoString(dutyPlaceNew, seatInfi, "、"));
					seJsonObject.put("view_depart_city", getStringByIndex(getStringByType(TYPE_DEFAULT,fromCityKey), i));
					seJsonObject.put("view_arrive_city", getStringByIndex(getStringByType(TYPE_DEFAULT,destinationCityKey), i));
					seJsonObject.put("view_depart_date", toSubstringDate(getStringByIndex(getStringByType(TYPE_DEFAULT,departDateKey), i)));
					seJsonObject.put("view_depart_time", toSubstringTime(getStringByIndex(getStringByType(TYPE_DEFAULT,departTimeKey), i)));
					seJsonObject.put("view_arrive_time", toSubstringTime(getStringByIndex(getStringByType(TYPE_DEFAULT,arriveTimeKey), i)));
					mValueMap.put("content_List" + i, seJsonObject);
				} catch (Exception e) {
				}
			}
		}
		mValueMap.put("numList", train_seat_arr_complex_LIST_outer);
		filterActionData(1);
		mValueMap.put("View_viewid", "001");
		mValueMap.put("popup_color", "pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes", "B506;F901");
		return mValueMap;
	}

	/**
	 * 简化版航班
	 */
	private Map<String, Object> TOSCARDFlightValueMap() {
		// Same entries as the full flight map, except that View_fdes is "B508" and there is an
		// extra right label.
		List<String> fightNumArr = getList(getStringByType(TYPE_DEFAULT,"flightnum_arr"));
	
		// The right label shows only the first flight, for example "CA 1234" becomes "CA1234航班".
		// It is left unset when the list is empty.
		if (fightNumArr != null && !fightNumArr.isEmpty()) {
			mValueMap
					.put("view_right_lable",
							fightNumArr.get(0).replace(" ", "") + "航班");
		}
		List<String> connectingFlightnumArr = getList(getStringByType(
				TYPE_DEFAULT, "connectingflightnum_arr"));
		StringBuilder findChinaFightNum = new StringBuilder();
		if (fightNumArr != null) {
			int index = 0;
			for (int i = 0; i < fightNumArr.size(); i++) {
				JSONObject contentJson = new JSONObject();
				try {
					if (connectingFlightnumArr == null
							|| connectingFlightnumArr.size() <= i
							|| isNull(connectingFlightnumArr.get(i))) {

						String time = getValueByIndex(getStringByType(
								TYPE_DEFAULT,
								"departuretime_arr"), i);
						findChinaFightNum.append(fightNumArr.get(i)).append(
								";");
						contentJson.put("view_from_place_arr_complex",
								getainPortButCity("from_place_arr_complex", i,
										1));
						contentJson.put("view_to_place_arr_complex",
								getainPortButCity("to_place_arr_complex", i, 1));
						contentJson.put("view_fight_number",
								fightNumArr.get(i).replace(" ", "") + "航班");
						contentJson.put("view_depart_city",
								getainPortButCity("from_place_arr_complex", i,
										0));
						contentJson.put("view_arrive_city",
								getainPortButCity("to_place_arr_complex", i, 0));
						contentJson
								.put("view_depart_date",
										getValueByIndex(
												getStringByType(
														TYPE_DEFAULT,
														"departuredate_arr"), i));
						contentJson.put("view_depart_time", time);
						contentJson
								.put("view_arrive_date",
										getValueByIndex(
												getStringByType(
														TYPE_DEFAULT,
														"arrivaldate_arr"), i));
						contentJson
								.put("view_arrive_time",
										getValueByIndex(
												getStringByType(
														TYPE_DEFAULT,
														"arrivaltime_arr"), i));
						mValueMap.put("View_air_content_" + (index + i),
								contentJson);
					} else {
						String time = getValueByIndex(getStringByType(
								TYPE_DEFAULT,
								"departuretime_arr"), i);
						findChinaFightNum.append(fightNumArr.get(i)).append(
								";");
						contentJson.put("view_transfer_type", "1");// 1是起飞
						contentJson.put("view_from_place_arr_complex",
								getainPortButCity("from_place_arr_complex", i,
										1));
						contentJson.put("view_to_place_arr_complex",
								getainPortButCity("transfer_place_arr", i, 1));
						contentJson.put("view_fight_number",
								fightNumArr.get(i).replace(" ", "") + "航班");
						contentJson.put("view_depart_city",
								getainPortButCity("from_place_arr_complex", i,
										0));
						contentJson.put("view_arrive_city",
								getainPortButCity("transfer_place_arr", i, 0));
						contentJson
								.put("view_depart_date",
										getValueByIndex(
												getStringByType(
														TYPE_DEFAULT,
														"departuredate_arr"), i));
						contentJson.put("view_depart_time", time);
						// This uses the same key shift as the full flight map: a connection fills
						// index+i and index+i+1, so later flights move up one key.
						mValueMap.put("View_air_content_" + (index + i),
								contentJson);
						index++;
						// 中转
						JSONObject zhongzhuanjson = new JSONObject();
						zhongzhuanjson.put("view_transfer_type", "0");
						String sztimeArr = getValueByIndex(getStringByType(
								TYPE_DEFAULT,
								"transfertime_arr"), i);
						findChinaFightNum.append(connectingFlightnumArr.get(i))
								.append(";");
						zhongzhuanjson.put("view_from_place_arr_complex",
								getainPortButCity("transfer_place_arr", i, 1));
						zhongzhuanjson.put("view_to_place_arr_complex",
								getainPortButCity("to_place_arr_complex", i, 1));
						zhongzhuanjson
								.put("view_fight_number",
										connectingFlightnumArr.get(i).replace(
												" ", "")
												+ "航班");
						zhongzhuanjson.put("view_depart_city",
								getainPortButCity("transfer_place_arr", i, 0));
						zhongzhuanjson.put("view_arrive_city",
								getainPortButCity("to_place_arr_complex", i, 0));
						zhongzhuanjson
								.put("view_depart_date",
										getValueByIndex(
												getStringByType(
														TYPE_DEFAULT,
														"transferdate_arr"), i));
						zhongzhuanjson.put("view_depart_time", sztimeArr);
						mValueMap.put("View_air_content_" + (index + i),
								zhongzhuanjson);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					return null;
				}
			}

			String tmp = getValidFightNums(findChinaFightNum);
			mValueMap.put("view_fight_number_list", tmp);
			mValueMap.put("View_viewid", "001");
			mValueMap.put("View_fdes", "B508");
			return mValueMap;
		} else {
			return null;
		}

	}

	/**
	 * 简化版火车票，参数为出发地、目的地、出发日期、出发时间、到达时间的取值键
	 */
	private Map<String, Object> TOSCARDTrainTicketValueMap(String fromCityKey,
			String destinationCityKey, String departDateKey,
			String departTimeKey, String arriveTimeKey) {
		// Same output as the full train map, except that View_fdes is "B506".
		List<String> trainSeatArr = (List<String>) mValueMap.get(mKeyPrefix
				+ "train_seat_arr_complex_LIST");
		JSONArray train_seat_arr_complex_LIST_outer = null;
		JSONObject seJsonObject = null;
		train_seat_arr_complex_LIST_outer = new JSONArray();
		for (int i = 0; i < trainSeatArr.size(); i++) {
			if (trainSeatArr != null) {
				seJsonObject = new JSONObject();
				String train = trainSeatArr.get(i);
				train_seat_arr_complex_LIST_outer.put(trainSeatArr.get(i));
				// These keys are overwritten on every pass, so after the loop they hold the last
				// train in the list. view_seat_info below works the same way for the last train
				// that got past the seat lookup.
				mValueMap.put("view_right_lable", train);
				mValueMap.put("view_train_number", train);
				try {
					LinkedHashMap<String, HashMap<String, StringBuffer>> seatInfi = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap.get(mKeyPrefix
									+ "train_seat_arr_complex");
					seJsonObject.put("view_train_num", train);
					String[] firstContentInfoByIndex = new String[2];
					boolean[] flag = getFirstContentInfoByIndex(train, seatInfi,
							firstContentInfoByIndex);
					if (firstContentInfoByIndex == null
							|| firstContentInfoByIndex.length <= 1) {
						continue;
					}
					String[] seatData = getSeatData(firstContentInfoByIndex[0],
							firstContentInfoByIndex[1]);
					if (!isNull(seatData[0])) {
						seJsonObject
								.put("view_carriage_and_seat_number",
										flag[0] || flag[1] ? (seatData[0] + "...")
												: seatData[0]);
					}
					if (!isNull(seatData[1])) {
						seJsonObject.put("view_seat_type",
								flag[0] || flag[1] ? (seatData[1] + "...")
										: seatData[1]);
					}
					mValueMap.put("view_seat_info",
							getSeatInfoString(train, seatInfi, "、"));
					seJsonObject.put(
							"view_depart_city",
							getStringByIndex(getStringByType(
									TYPE_DEFAULT,
									fromCityKey), i));
					seJsonObject
							.put("view_arrive_city",
									getStringByIndex(
											getStringByType(
													TYPE_DEFAULT,
													destinationCityKey), i));
					seJsonObject.put(
							"view_depart_date",
							toSubstringDate(getStringByIndex(
									getStringByType(
											TYPE_DEFAULT,
											departDateKey), i)));
					seJsonObject.put(
							"view_depart_time",
							toSubstringTime(getStringByIndex(
									getStringByType(
											TYPE_DEFAULT,
											departTimeKey), i)));
					seJsonObject.put(
							"view_arrive_time",
							toSubstringTime(getStringByIndex(
									getStringByType(
											TYPE_DEFAULT,
											arriveTimeKey), i)));
					mValueMap.put("content_List" + i, seJsonObject);
				} catch (Exception e) {
				}
			}
		}
		mValueMap.put("numList", train_seat_arr_complex_LIST_outer);
		filterActionData(1);
		mValueMap.put("View_viewid", "001");
		mValueMap.put("popup_color", "pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes", "B506");
		return mValueMap;
	}
	private void addBottomContent(String viewType,String content){
		if(!isNull(content)){
			// Null or empty content leaves any earlier view_bottom_content in place.
			mValueMap.put("view_bottom_content", getStringByType(2, viewType,content));
		}
	}
	private final Map<String, Object> TrainTicketToSuccessMap(String fromPlace, String toPlace, String date, String fromTime, String toTime){
		mValueMap.put("view_depart_city", getContentInfoByIndex(
				getStringByType(TYPE_DEFAULT, fromPlace),0));//出发城市
		mValueMap.put("view_arrive_city", getContentInfoByIndex(
				getStringByType(TYPE_DEFAULT, toPlace),0));//到达城市

		List<String> trainNum = (List<String>)mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		if(trainNum != null){//车次号
			String trainNumber = trainNum.get(0);
			mValueMap.put("view_right_lable", trainNumber);
			mValueMap.put("view_train_number", trainNumber);
			LinkedHashMap<String, HashMap<String, StringBuffer>> content = (LinkedHashMap<String, HashMap<String, StringBuffer>>)mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
			String[] _c_s_a_t = getContentInfoByIndex(trainNumber, content,"","");
			// The length check guards the read of index 1 below.
			if(_c_s_a_t != null && _c_s_a_t.length>1){
				String[] str = getSeatData(_c_s_a_t[0], _c_s_a_t[1]);
				mValueMap.put("view_carriage_and_seat_number", str[0]);//车厢号 座位号
				mValueMap.put("view_seat_type", str[1]);//座位类型（卧铺，硬座..）
				mValueMap.put("view_seat_info", getSeatInfoString(trainNumber, content,"、"));
			}
		}
		String dateString = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, date), 0);
		String fromTimeString = getContentInfoByIndex( getStringByType(TYPE_DEFAULT, fromTime), 0);
		String toTimeString = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, toTime), 0);
		mValueMap.put("view_depart_date",toSubstringDate(dateString));
		mValueMap.put("view_depart_time",toSubstringTime(fromTimeString));
		mValueMap.put("view_arrive_time",toSubstringTime(toTimeString));
		filterActionData(1);
		mValueMap.put("View_viewid","001");
		mValueMap.put("popup_color","pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes","H253;B651,102058;F950");
		return mValueMap;
	}
	
	private String TrainTicketValueMapBbySeat(){
		String trainNumberString = "";
		String seatString = "";
		String leftFontSize = (String)mValueMap.get("left_size");
		String leftFontColor = (String)mValueMap.get("left_color");
		String rightFontSize = (String)mValueMap.get("right_size");
		String rightFontColor = (String)mValueMap.get("right_color");
		List<String> trainNumber = (List<String>)mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		// Only the first train number is shown, and seats are looked up for that train alone.
		if(trainNumber != null && trainNumber.size()>0){
			trainNumberString = replaceArrString(trainNumber.get(0),",");
			Object trainSeatObj = mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
			if(trainSeatObj != null){
				LinkedHashMap<String, HashMap<String, StringBuffer>> content = (LinkedHashMap<String, HashMap<String, StringBuffer>>)trainSeatObj;
				if(content != null){
					seatString = getTrainSeatContentInfoByIndex(trainNumberString, content,"","");
					seatString = replaceArrString(seatString,",");
				}
			}
		}else{
			//新坐席信息
			Object trainSeatObj = mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
			if(trainSeatObj != null){
				LinkedHashMap<String, HashMap<String, StringBuffer>> content = (LinkedHashMap<String, HashMap<String, StringBuffer>>)trainSeatObj;
				if(content != null){
					// This relies on AbstractMap.toString. For example, {G1={5=12A}} prints as
					// "{G1={5=12A}}", and stripping '{', '=' and '}' leaves "G1512A". Several
					// entries stay separated by ", ".
					trainNumberString = content.toString();
					trainNumberString =trainNumberString.replace("{", "");
					trainNumberString =trainNumberString.replace("=", "");
					trainNumberString =trainNumberString.replace("}", "");
					
					MyJSONObject myJsonObj = this.getJSONItem(8, "车次", new String[] {null});
					addToHorizArr(myJsonObj.setContentSize(rightFontSize).
							setContentColor(rightFontColor).setTitleColor(leftFontColor).setTitleSize(leftFontSize));
					addToVertArr(myJsonObj.setContentSize(rightFontSize).
							setContentColor(rightFontColor).setTitleColor(leftFontColor).setTitleSize(leftFontSize));
					
					trainNumberString = replaceArrString(trainNumberString,",");
					addToHorizArr(this.getJSONItem(1, "座位", trainNumberString));
					addToVertArr(this.getJSONItem(1, "座位", trainNumberString));
				}
				// This path returns before the style keys are removed at the end of the method, so
				// they stay in mValueMap.
				return "";
			}
			trainNumberString = null;
		}
		addToHorizArr(getJSONItem(8, "车次", trainNumberString).setContentSize(rightFontSize).
			setContentColor(rightFontColor).setTitleColor(leftFontColor).setTitleSize(leftFontSize));
		addToVertArr(getJSONItem(8, "车次", trainNumberString).setContentSize(rightFontSize).
			setContentColor(rightFontColor).setTitleColor(leftFontColor).setTitleSize(leftFontSize));
		addToHorizArr(getJSONItem(1, "座位", seatString));//座位信息
		addToVertArr(getJSONItem(1, "座位", seatString));//座位信息
		// The style keys are read at the start and dropped here, so only the normal path clears
		// them.
		mValueMap.remove("left_size");
		mValueMap.remove("left_color");
		mValueMap.remove("right_size");
		mValueMap.remove("right_color");
		return "";
	}
	/**
	 * Train numbers are joined with sep. This variant alone returns the joined numbers, and the
	 * others return "".
	 */
	private String TrainTicketValueMapBbySeat(String sep){
		String trainNumberString = "";
		String seatString = "";
		String carriageAndSeatNum = "";
		String seatType = "";
		List<String> trainNumber = (List<String>)mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		if(trainNumber != null && trainNumber.size()>0){
			for(int i=0;i<trainNumber.size();i++){
				if(trainNumberString != null && trainNumberString.length()>0){
					trainNumberString += sep;
				} 
				trainNumberString += trainNumber.get(i);
				
				LinkedHashMap<String, HashMap<String, StringBuffer>> content = (LinkedHashMap<String, HashMap<String, StringBuffer>>)mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
				String[] str = getContentInfoByIndex(trainNumber.get(i), content,"","");
				if(str != null){
					// A null part becomes "". When str is null, the values from the previous train
					// carry over.
					carriageAndSeatNum = str[0];
					if(carriageAndSeatNum == null){
						carriageAndSeatNum = "";
					}
					seatType = str[1];
					if(seatType == null){
						seatType = "";
					}
				}
				if(seatString != null && seatString.length()>0){
					seatString += sep;
				} 
				seatString += replaceArrString(carriageAndSeatNum,",")+replaceArrString(seatType,",");
			}
			trainNumberString = replaceArrString(trainNumberString,",");
			seatString = replaceArrString(seatString,",");
			addToHorizArr(getJSONItem(8, "车次", trainNumberString));
			addToVertArr(getJSONItem(8, "车次", trainNumberString));
			addToHorizArr(getJSONItem(1, "座位", seatString));//座位信息
			addToVertArr(getJSONItem(1, "座位", seatString));//座位信息
		}else{
			LinkedHashMap<String, HashMap<String, StringBuffer>> content = (LinkedHashMap<String, HashMap<String, StringBuffer>>)mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
			String seatText = content.toString();
			seatText =seatText.replace("{", "");
			seatText =seatText.replace("=", "");
			seatText =seatText.replace("}", "");
			trainNumberString = replaceArrString(null,",");
			seatString = replaceArrString(seatText,",");
			addToHorizArr(getJSONItem(8, "车次", trainNumberString));
			addToVertArr(getJSONItem(8, "车次", trainNumberString));
			addToHorizArr(getJSONItem(1, "座位", seatString));
			addToVertArr(getJSONItem(1, "座位", seatString));
		}
		return trainNumberString;
	}
	private String TrainTicketValueMapBbySeat_CNSAMSUNG(){
		String trainNumberString = "";
		String seatString = "";
		List<String> trainNumber = (List<String>)mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		if(trainNumber != null && trainNumber.size()>0){
			trainNumberString = replaceArrString(trainNumber.get(0),",");
			Object trainSeatObj = mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
			if(trainSeatObj != null){
				LinkedHashMap<String, HashMap<String, StringBuffer>> content = (LinkedHashMap<String, HashMap<String, StringBuffer>>)trainSeatObj;
				if(content != null){
					seatString = getTrainSeatContentInfoByIndex(trainNumberString, content,"","");
					seatString = replaceArrString(seatString,",");
				}
			}
		}else{
			//新坐席信息
			Object trainSeatObj = mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
			if(trainSeatObj != null){
				LinkedHashMap<String, HashMap<String, StringBuffer>> content = (LinkedHashMap<String, HashMap<String, StringBuffer>>)trainSeatObj;
				if(content != null){
					trainNumberString = content.toString();
					trainNumberString =trainNumberString.replace("{", "");
					trainNumberString =trainNumberString.replace("=", "");
					trainNumberString =trainNumberString.replace("}", "");
					
					addToHorizArr(this.getJSONItem(8, "车次", new String[] {null}).setContentColor("1100"));
					addToVertArr(this.getJSONItem(8, "车次", new String[] {null}).setContentColor("1100"));
					
					trainNumberString = replaceArrString(trainNumberString,",");
					addToHorizArr(this.getJSONItem(1, "座位", trainNumberString).setContentColor("1100"));
					addToVertArr(this.getJSONItem(1, "座位", trainNumberString).setContentColor("1100"));
				}
				return "";
			}
			trainNumberString = null;
		}
		addToHorizArr(getJSONItem(8, "车次", trainNumberString).setContentColor("1100"));
		addToVertArr(getJSONItem(8, "车次", trainNumberString).setContentColor("1100"));
		addToHorizArr(getJSONItem(1, "座位", seatString).setContentColor("1100"));//座位信息
		addToVertArr(getJSONItem(1, "座位", seatString).setContentColor("1100"));//座位信息
		return "";
	}
	
	/**
	 * Builds one string from the seat map: trains are separated by ';' and each train's carriage
	 * entries by ','. Each entry is its key followed directly by its seat text. For example,
	 * {G1={5=12A, 6=3B}, D2={1=1F}} gives "G1512A,63B;D211F". Any exception, including one from a
	 * null seat value, discards the whole result and returns "".
	 */
	private String TrainTicketValueMapBbySeat_CNSAMSUNG_NEW(){
		try {
			Object trainSeatObj = mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
			if(trainSeatObj != null){
				LinkedHashMap<String, HashMap<String, StringBuffer>> content = (LinkedHashMap<String, HashMap<String, StringBuffer>>)trainSeatObj;
				StringBuilder trainSeatBuilder = new StringBuilder();
				int i = 0;
				// The outer LinkedHashMap keeps train insertion order. The inner HashMap gives
				// carriages in no defined order.
				for(Map.Entry<String, HashMap<String, StringBuffer>> trainCodeEntry : content.entrySet()){
					if(i > 0){
						trainSeatBuilder.append(";");
					}
					trainSeatBuilder.append(trainCodeEntry.getKey());
					HashMap<String, StringBuffer> carriageSeatMap = trainCodeEntry.getValue();
					if(carriageSeatMap != null){
						int j = 0;
						for(Map.Entry<String, StringBuffer> entry : carriageSeatMap.entrySet()){
							if(j > 0){
								trainSeatBuilder.append(",");
							}
			    			StringBuffer seatCode = entry.getValue();
			    			trainSeatBuilder.append(entry.getKey()+seatCode.toString());
			    			j++;
			    		}
					}
					i++;
				}
				return trainSeatBuilder.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	
	private Map<String, Object> VNEWLENOVOTrainTicketValueMap(String fromPlace, String toPlace, String date, String fromTime, String toTime){
		mValueMap.put("view_depart_city", getContentInfoByIndex(
				getStringByType(TYPE_DEFAULT, fromPlace),0));//出发城市
		mValueMap.put("view_arrive_city", getContentInfoByIndex(
				getStringByType(TYPE_DEFAULT, toPlace),0));//到达城市

		List<String> trainNum = (List<String>)mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		if(trainNum != null){//车次号
			String trainNumber = trainNum.get(0);
			mValueMap.put("view_right_lable", trainNumber);
			mValueMap.put("view_train_number", trainNumber);
			LinkedHashMap<String, HashMap<String, StringBuffer>> content = (LinkedHashMap<String, HashMap<String, StringBuffer>>)mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
			String[] _c_s_a_t = getContentInfoByIndex(trainNumber, content,"","");
			if(_c_s_a_t != null && _c_s_a_t.length>1){
				String[] str = getSeatData(_c_s_a_t[0], _c_s_a_t[1]);
				mValueMap.put("view_carriage_and_seat_number", str[0]);//车厢号 座位号
				mValueMap.put("view_seat_type", str[1]);//座位类型（卧铺，硬座..）
				String  seatInfo = getSeatInfoString(trainNumber, content,"、");
				// Only this variant strips a leading comma from the seat info.
				if(!isNull(seatInfo) && seatInfo.startsWith(",")){
					seatInfo = seatInfo.substring(1);
				}
				mValueMap.put("view_seat_info", seatInfo);
			}
		}
		String dateString = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, date), 0);
		String fromTimeString = getContentInfoByIndex( getStringByType(TYPE_DEFAULT, fromTime), 0);
		String toTimeString = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, toTime), 0);
		mValueMap.put("view_depart_date",toSubstringDate(dateString));
		mValueMap.put("view_depart_time",toSubstringTime(fromTimeString));
		mValueMap.put("view_arrive_time",toSubstringTime(toTimeString));
		filterActionData(2);
		mValueMap.put("View_viewid","001");
		mValueMap.put("popup_color","pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes","H301;B703;F971");
		return mValueMap;
	}
	/**
	 * This returns null when there is no flight list. An empty list still sets the view keys, just
	 * with no per-flight entries.
	 */
	private Map<String, Object> VNEW_LENOVOFightTicketJsonObjByIndex(){

		List<String> fightNums = getList(getStringByType(TYPE_DEFAULT, "flightnum_arr"));
		if(fightNums != null &&!fightNums.isEmpty() ){
			// Spaces are removed from the flight number before "航班" is appended.
			mValueMap.put("view_right_lable", fightNums.get(0).replace(" ", "")+"航班");
		}
		StringBuilder strBuilder = new StringBuilder();
		if(fightNums==null){
			return null;
		}else{
			for(int i=0;i<fightNums.size();i++){
				JSONObject jsonObj = new JSONObject();
				try {
					String formatFromTime = getValueByIndex(getStringByType(TYPE_DEFAULT, "departuretime_arr"), i);
					// Each flight number is followed by ';', including the last one.
					strBuilder.append(fightNums.get(i)).append(";");
					jsonObj.put("view_from_place_arr_complex", getainPortButCity("from_place_arr_complex", i, 1));
					jsonObj.put("view_to_place_arr_complex", getainPortButCity("to_place_arr_complex", i, 1));
					jsonObj.put("view_fight_number", fightNums.get(i).replace(" ", "")+"航班");
					jsonObj.put("view_depart_city", getainPortButCity("from_place_arr_complex", i, 0));
					jsonObj.put("view_arrive_city", getainPortButCity("to_place_arr_complex", i, 0));
					jsonObj.put("view_depart_date",getValueByIndex(getStringByType(TYPE_DEFAULT, "departuredate_arr"), i));
					jsonObj.put("view_depart_time",formatFromTime);
					jsonObj.put("view_arrive_date", getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaldate_arr"),i));
					jsonObj.put("view_arrive_time",getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaltime_arr"), i));
					// A JSONException loses only that flight's entry, and the remaining flights
					// are still added.
					mValueMap.put("View_air_content_"+i, jsonObj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			filterActionData(2);
			mValueMap.put("view_fight_number_list", getValidFightNums(strBuilder));
			mValueMap.put("View_viewid","001");
			mValueMap.put("popup_color","sky");
			mValueMap.put("custom_colors","1");
			mValueMap.put("View_fdes","H301;B702;F971");
		}
		return mValueMap;
	}
	
	private Map<String, Object> YULONG_COOLPADTrainTicketValueMap(String jsonStr,String fieldName, String fromPlace, String toPlace, String date, String fromTime){
		mValueMap.put("view_depart_city", getContentInfoByIndex(
				getStringByType(TYPE_DEFAULT, fromPlace),0));//出发城市
		mValueMap.put("view_arrive_city", getContentInfoByIndex(
				getStringByType(TYPE_DEFAULT, toPlace),0));//到达城市

		List<String> trainNum = (List<String>)mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		if(trainNum != null){//车次号
			String trainNumber = trainNum.get(0);
			mValueMap.put("view_right_lable", trainNumber);
			mValueMap.put("view_train_number", trainNumber);
			LinkedHashMap<String, HashMap<String, StringBuffer>> content = (LinkedHashMap<String, HashMap<String, StringBuffer>>)mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
			String  seatInfo = getSeatInfoString(trainNumber, content,"、");
			mValueMap.put("view_seat_info", seatInfo);
		}
		String dateString = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, date), 0);
		String fromTimeString = getContentInfoByIndex( getStringByType(TYPE_DEFAULT, fromTime), 0);
		// If any Throwable occurs while reformatting, the departure time keeps its raw text.
		// Otherwise it is rewritten as HH:mm.
		try {
			if(!isNull(fromTimeString)){
				SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
				fromTimeString = sdf.format(DateTimeNormalizer.convertDate(fromTimeString));
			}
		} catch (Throwable e) {
		}
		// Unlike the other train variants, the date is stored without toSubstringDate.
		mValueMap.put("view_depart_date",dateString);
		mValueMap.put("view_depart_time",fromTimeString);
		filterActionData(2);
		mValueMap.put("View_viewid","001");
		mValueMap.put("popup_color","pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes","H101;B506;F903901");
		return mValueMap;
	}
	private void addNameListToContentArr(Map<String,Object> paramsMap,String key,List<String> keywordList,List<String> namelist,List<Integer> countlist,JSONObject json){
		String values = (String) paramsMap.get(mKeyPrefix + key);
		String[] toNames = null;
		if(!isNull(values)){
			// NULL placeholders are removed before splitting. For example, "A__ARR__NULL__ARR__B"
			// becomes "A__ARR__B" and then [A, B]. The final replace also removes "NULL" inside a
			// real name.
			values = values.replace("__ARR__NULL","").replace("NULL__ARR__", "").replace("NULL", "");
			toNames = values.split("__ARR__");
		}
		if(toNames != null && toNames.length != 0){
			// With neither keywords nor name entries, every name goes into a single array under
			// key_0.
			if((keywordList == null||keywordList.size() == 0)&&(namelist == null||namelist.size() == 0)){
				JSONArray jsonArr = new JSONArray();
				for (int i = 0; i < toNames.length; i++) {
					jsonArr.put(toNames[i]);
				}
				getJosn(json,key+"_"+0, "乘客姓名", jsonArr);
				return;
			}
			// without keywords, every name is matched through the first name entry
			if(namelist != null && namelist.size() != 0
					&& (keywordList == null || keywordList.size() == 0 || (keywordList.size() == 1 && "".equals(keywordList.get(0))))){
				keywordList = new ArrayList<String>();
				for (int i = 0; i < toNames.length; i++) {
					keywordList.add(namelist.get(0));
				}
			}
		}
		if((!isNull(values) && toNames != null && toNames.length != 0 ) || (countlist != null&& countlist.size() !=0)){
			// Grouping only happens when there is exactly one keyword per passenger. For each name
			// entry s, the passengers whose keyword s contains are collected in order.
			if(!isNull(values) && keywordList != null && toNames != null && toNames.length != 0 && toNames.length == keywordList.size()){
				int i = 0;
				for (String s : namelist) {
					JSONArray jsonArr = new JSONArray();
					for (int j = 0; j < keywordList.size(); j++) {
						if(s.contains(keywordList.get(j))){
							jsonArr.put(toNames[j]);
						}
					}
					// Padding applies only when countlist lines up one-to-one with namelist. For
					// example, a count of 3 with one match gives ["X", "", ""].
					if((countlist != null && countlist.size() == namelist.size())&& jsonArr.length() < countlist.get(i)){
						for(int k = jsonArr.length();k <countlist.get(i); k++){
							jsonArr.put("");
						}
					}
					getJosn(json,key+"_"+i, "乘客姓名", jsonArr);
					i++;
				}
			}else if(countlist != null && countlist.size() != 0){
				JSONArray jsonArr = new JSONArray();
				for (int i = 0; i < countlist.size(); i++) {
					jsonArr.put("");
					for (int j = 1; j < countlist.get(i); j++) {
						jsonArr.put("");
					}
				}
				getJosn(json,key+"_"+0, "乘客姓名", jsonArr);
			}
		}else{
			// With no names and no counts, a single blank entry keeps key_0 present.
			JSONArray jsonArr = new JSONArray();
			jsonArr.put("");
			getJosn(json,key+"_"+0, "乘客姓名", jsonArr);
		}
	}
	// Puts each entry on its own line, prefixing entries shorter than maxlen and without '*' with '*'
	private static String addStarForShortStr(String keywordStr,String maxlen){
		// An empty entry, or an empty or non-numeric maxlen, drops that entry's text but keeps its
		// newline. With maxlen "4", "AB" becomes "*AB" and "ABCD" is kept as is.
		String[] strArrs = keywordStr.split("__ARR__");
		String strRers = "";
		for (int i = 0; i < strArrs.length; i++) {
			String str = strArrs[i];
			if(i>0){
				strRers += "\n";
			}
			try {
				if(!isNull(str) && !isNull(maxlen)){
					int len = Integer.parseInt(maxlen);
					if(str.indexOf("*") != -1 || str.length()>=len){
						strRers += str;
					}else{
						strRers += "*"+str;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return strRers;
	}
	
	private void addToFixationArr(MyJSONObject jobj){
		try {
			if(mNoReturn == jobj){
				return;
			}
			// The array is created on first use, so it stays null when nothing has been added.
			if(mFixationArr == null){
				mFixationArr = new JSONArray();
			}

			mFixationArr.put(jobj.json);
		} catch (Exception e) {
			if(openLog){
				e.printStackTrace();
			}
		}
	}
	private void addToHorizArr(MyJSONObject jobj){
		try {
			if(mNoReturn == jobj){
				return;
			}
			if(mHorizArr == null){
				mHorizArr = new JSONArray();
			}

			mHorizArr.put(jobj.json);
		} catch (Exception e) {
			if(openLog){
				e.printStackTrace();
			}
		}
	}
	
	private void addToVertArr(MyJSONObject jobj){
		try {
			if(mNoReturn == jobj){
				return;
			}
			if(mVertArr == null){
				mVertArr = new JSONArray();
			}

			mVertArr.put(jobj.json);
		} catch (Exception e) {
			if(openLog){
				e.printStackTrace();
			}
		}
	}
	
	private void addToTwoVertArr(MyJSONObject jobj){
		try {
			if(mNoReturn == jobj){
				return;
			}
			if(mTVertArr == null){
				mTVertArr = new JSONArray();
			}
			mTVertArr.put(jobj.json);
		} catch (Exception e) {
			if(openLog){
				e.printStackTrace();
			}
		}
	}
    
    private void addjsonObjToValueMap(Map<String, Object> map , JSONObject jsonObj){
        Iterator<String> keys = jsonObj.keys();
        while(keys.hasNext()){
            String key = String.valueOf(keys.next());
            // Every value must be a String, otherwise the cast throws ClassCastException. Existing
            // keys in map are overwritten.
            map.put(key, (String)jsonObj.opt(key));
        }
    }
    
    private void addTrainInfo(){
        JSONObject contentArr = new JSONObject();
        List<String> trainNumList = null;
        // All train fields are read under mKeyPrefix. The train number becomes a one-item list, or
        // null when absent.
        if(mValueMap.get(mKeyPrefix+"trainnumber") != null){
            trainNumList = new ArrayList<String>(Arrays.asList(new String[] { replaceNullString((String) mValueMap.get(mKeyPrefix+"trainnumber")) }));
        }
        List<String> nameList = (List<String>) mValueMap.get(mKeyPrefix+"train_seat_arr_complex_LIST");
        List<Integer> nub_arr = getSeatInfo(mValueMap, nameList, contentArr);
        addNameListToContentArr(mValueMap, "name_arr", trainNumList, nameList, nub_arr, contentArr);
        // contentArr is filled by the two calls above and stored under an unprefixed key.
        mValueMap.put("contentArr", contentArr);
    }
    
    private String filterActionData(String antion, int filterNub){
        
        if(isNull(antion) || filterNub < 1){
            return null;
        }
        // Entries are counted by splitting on "},{" without parsing. Null or empty input, or a
        // limit below 1, returns null. A single entry, or no more entries than the limit, is
        // returned unchanged.
        String[] arr = antion.split("\\},\\{");
        if (arr.length == 1) {
            antion = arr[0];
        }else {
            int num = arr.length > filterNub ? filterNub : arr.length;
            
            if (arr.length != num) {
                try {
                    List<JSONObject> jsonList = new ArrayList<JSONObject>();
                    JSONArray jsonArray = new JSONArray(antion);
                    for(int i = 0, c = jsonArray.length(); i < c; i++){
                        jsonList.add(jsonArray.getJSONObject(i));
                    }
                    // Sorting comes before the cut, so the first filterNub entries in the
                    // comparator's order are kept, not the first ones in the text.
                    Collections.sort(jsonList, mActionDataComparator);
                    JSONArray sortJson = new JSONArray();
                    for(int i = 0; i < jsonList.size(); i++){
                        if(i+1 <= filterNub){
                            sortJson.put(jsonList.get(i));
                        }else {
                            break;
                        }
                    }
                    antion = sortJson.toString();
                } catch (JSONException e) {
                    StringBuilder sb = new StringBuilder();
                    for(int i = 0; i < num; i++){
                        sb.append(arr[i]).append("},{");
                    }
                    sb.setLength(sb.length() - 2);
                    sb.append("]");
                    antion = sb.toString();
                }
            }
        }
        return antion;
    }
    
    private void filterActionData(int filterNub) {
        if(mValueMap != null){
            // The filtered value replaces ADACTION even when it is null, so an empty action or a
            // limit below 1 leaves ADACTION null.
            mValueMap.put("ADACTION", filterActionData((String) mValueMap.get("ADACTION"), filterNub));
        }
    }
    
    /**
     * 航班城市字符串解析,即城市、三字码都为空
     */
    public static boolean flightCityAndAirportIsNull(String[] flight_city_arr){
        // Only the first entry is read, as "city;code", and it counts as empty when both of its
        // first two fields are empty.
        if(flight_city_arr == null || flight_city_arr.length == 0
                || isNull(flight_city_arr[0]) || (isNull(flight_city_arr[0].split(";")[0]) && isNull(flight_city_arr[0].split(";")[1]))){
            return true;
        }
        return false;
    }
    
    /**
     * 航班城市字符串解析,即所有城市、三字码都为空
     */
    public static boolean flightCityIsNull(String[] flight_city_arr){
        if(flight_city_arr == null || flight_city_arr.length == 0){
            return true;
        }
        // One non-empty entry with a city or code, or with fewer than two fields, makes the whole
        // array non-empty.
        for(int i = 0; i < flight_city_arr.length; i++){
            String[] oraArr = flight_city_arr[i].split(";");
            if(!isNull(flight_city_arr[i])
                    && (oraArr.length < 2 || !isNull(oraArr[0]) || !isNull(oraArr[1]))){
                return false;
            }
        }
        return true;
    }
    
    /**
     * 航班数据稀疏
     */
    public static boolean flightInfoSparseness(String flightnum, String[] flight_city_arr, String flight_depdate_arr, String flight_deptime_arr){
        // Sparse when there is no flight number, no city at all, or neither a departure date nor a
        // time.
        if(isNull(flightnum) || flightCityIsNull(flight_city_arr) || (isNull(flight_depdate_arr) && isNull(flight_deptime_arr))){
            return true;
        }
        return false;
    }
    
    /**
     * 航班数据稀疏
     */
    public static boolean flightDataSparseness(String flightnum, String[] flight_city_arr, String airport_arr, String flight_arrdate_arr, String flight_arrtime_arr, String flight_ralationdate_arr){
        // Sparse when there is no flight number, no city, or all four of airport, arrival date,
        // arrival time and relation date are empty.
        if(isNull(flightnum) || flightCityIsNull(flight_city_arr) 
            || (isNull(flight_arrdate_arr) && isNull(flight_arrtime_arr) 
            &&isNull(airport_arr) && isNull(flight_ralationdate_arr))){
            return true;
        }
        return false;
    }


    /*
     * 追加车厢和座位号
     */
    private void appendCarNumAndSeatNumInfo(StringBuilder bubbleContent, String seatNumInfo) {
        bubbleContent.append( seatNumInfo);
        bubbleContent.append("\n");
    }
    
    private void appendSeatTypeAndCountInfo(StringBuilder bubbleContent, String mSeatType, String remainSeat) {
        // mSeatType must be non-null. The comma is added only when a remaining count is present.
        bubbleContent.append( mSeatType.trim());
        if(!isNull(remainSeat)){
            bubbleContent.append( ",");
            bubbleContent.append(remainSeat.trim());
        }
        bubbleContent.append("\n");
    }
    
    private void appendSeatTypeAndCountInfo(StringBuilder bubbleContent, String remainSeat) {
        // Appended only for berth or no-seat text, with no trailing newline.
        if(!isNull(remainSeat) && (remainSeat.contains("铺") || remainSeat.contains("无座"))){
            bubbleContent.append( remainSeat.trim());
        }
    }
    
    private void commitTableData(){
        // Only non-null arrays are written, so a null array keeps any earlier value under its key.
        if(mValueMap != null){
            if(mHorizArr != null){
                mValueMap.put("duoqu_table_data_horiz", mHorizArr);
            }
            if(mVertArr != null){
                mValueMap.put("duoqu_table_data_vert", mVertArr);
            }
            if(mTVertArr != null){
                mValueMap.put("duoqu_table_data_two_vert", mTVertArr);
            }
        }
    }
    
    public static boolean checkPasswordIsHave(String matchPassword){
        boolean isHavePassward=false;
        if(!isNull(matchPassword)){
            List<String> passwordList = Arrays.asList(password.split(","));
            for(int i=0;i<passwordList.size();i++){
                // Spaces are removed before the lookup in the comma-separated password list. A
                // null or empty input returns false.
                if(passwordList.contains(matchPassword.replaceAll(" ", ""))){
                    isHavePassward=true;
                }
            }
        }
        
        return isHavePassward;
    }
    
 
    /**
     * mTitleNum must be non-null. A result of 0 is not stored, so any earlier "deadline" stays.
     * 86400000L is one day and 3600000L one hour in milliseconds.
     */
    private void execDeadline_ASUSCARD(){
        long deadline = 0;
        if(mTitleNum.startsWith("08102")){
            String exp_month = getStringByType(TYPE_DEFAULT, "expdate");
            String exp_day = getStringByType(TYPE_DEFAULT, "exptime");
            deadline = getDeadline(exp_month, exp_day, false, 0, 0, 30, 86400000L);
        }else if(mTitleNum.startsWith("01003")){
            String fine_due = getStringByType(TYPE_DEFAULT, "curdate");
            deadline = getDeadline(fine_due, 30, 86400000L);
        }else if(mTitleNum.startsWith("08000")){
            String exp_date = getStringByType(TYPE_DEFAULT, "expdateend");
            deadline = getDeadline(exp_date, 30, 86400000L);
        }else if(mTitleNum.startsWith("02003") || mTitleNum.startsWith("02009")){
            deadline = getDeadline(24, 3600000L);
        }else if(mTitleNum.startsWith("05015")){
            String checkindate = getStringByType(TYPE_DEFAULT, "checkindate");
            String checkintime = getStringByType(TYPE_REPLACE_ARR, "checkintime_arr", ",");
            deadline = getDeadline(checkindate, checkintime, true, 0, 0, 24, 3600000L);
        }else if(mTitleNum.startsWith("05049")){
            String checkindate = getStringByType(TYPE_DEFAULT, "checkindate");
            String checkintime = getStringByType(TYPE_DEFAULT, "checkintime");
            deadline = getDeadline(checkindate, checkintime, false, 0, 0, 24, 3600000L);
        }else if(mTitleNum.startsWith("14010") || mTitleNum.startsWith("15002")){
            String date = getStringByType(TYPE_DEFAULT, "date");
            String time = getStringByType(TYPE_DEFAULT, "time");
            deadline = getDeadline(date, time, false, 0, 3600000, 4, 86400000L);
        }
        if (deadline != 0) {
            mValueMap.put("deadline", deadline);
        }
    }
    
    /**
     * Sets "deadline" in epoch milliseconds from the message time and the parsed fields. Each
     * branch catches every failure, such as a missing or non-numeric msgTime, and then leaves
     * "deadline" untouched. mTitleNum must be non-null. Only the first matching prefix is used.
     */
    private void execDeadline_TOS(){
        if(mTitleNum.startsWith("11102")){
            try {
                Long msgTime = Long.valueOf((String) mValueMap.get("msgTime"));
                long deadline = msgTime + 172800000;
                mValueMap.put("deadline", deadline);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else if(mTitleNum.startsWith("02004")){
            try {
                Long msgTime = Long.valueOf((String) mValueMap.get("msgTime"));
                long deadline = msgTime + 86400000;
                mValueMap.put("deadline", deadline);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else if(mTitleNum.startsWith("08000")){
            try {
                String exp_date = getStringByType(TYPE_DEFAULT, "expdateend");
                long msgTime = Long.parseLong((String) mValueMap.get("msgTime"));
                long deadline;
                if(!TextUtils.isEmpty(exp_date)){
                    // Adding 86399999 ms (one day less one millisecond) moves the converted date
                    // to the last millisecond of that day.
                    deadline = DateTimeNormalizer.convertDate(exp_date, new Date(msgTime), true, false, true).getTime() + 86399999;
                }else {
                    // The l suffix is required: 2592000000 (30 × 86400000 ms, thirty days) is
                    // above the int maximum of 2147483647.
                    deadline = msgTime + 2592000000l;
                }
                
                mValueMap.put("deadline", deadline);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else if(mTitleNum.startsWith("01003")){
            try {
                String fine_due = getStringByType(TYPE_DEFAULT, "curdate");
                Long msgTime = Long.valueOf((String) mValueMap.get("msgTime"));
                long deadline;
                if(!TextUtils.isEmpty(fine_due)){
                    deadline = DateTimeNormalizer.convertDate(fine_due, new Date(msgTime), true, false, true).getTime() + 86399999;
                }else {
                    deadline = msgTime + 2592000000l;
                }
                
                mValueMap.put("deadline", deadline);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else if(mTitleNum.startsWith("01009")){
            try {
                String fine_due = getStringByType(TYPE_DEFAULT, "curdate");
                Long msgTime = Long.valueOf((String) mValueMap.get("msgTime"));
                long deadline;
                if(!TextUtils.isEmpty(fine_due)){
                    deadline = DateTimeNormalizer.convertDate(fine_due, new Date(msgTime), true, false, true).getTime() + 86399999;
                }else {
                    deadline = msgTime + 2592000000l;
                }
                
                mValueMap.put("deadline", deadline);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else if(mTitleNum.startsWith("01011")){
            try {
                String raildate = getStringByType(TYPE_DEFAULT, "date");
                String railtime = getStringByType(TYPE_DEFAULT, "time");
                long msgTime = Long.parseLong((String) mValueMap.get("msgTime"));
                String modifydeadline = (String) mValueMap.get(mKeyPrefix + "deadline");
                long deadline = 0;
                // Date and time are joined before conversion. With no time, deadline first holds
                // the day offset, and the converted date is added to it.
                if(!TextUtils.isEmpty(raildate)){
                    if(!TextUtils.isEmpty(railtime)){
                        raildate += railtime;
                    }else {
                        deadline += 86399999;
                    }
                    deadline += DateTimeNormalizer.convertDate(raildate, new Date(msgTime), true, false, true).getTime();
                }else if(!TextUtils.isEmpty(modifydeadline)){
                    deadline = DateTimeNormalizer.convertDate(modifydeadline, new Date(msgTime), true, false, true).getTime();
                }else {
                    deadline = msgTime + 2592000000l;
                }
                
                mValueMap.put("deadline", deadline);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else if(mTitleNum.startsWith("05001")){
            try {
                String departuredate_arr = getStringByType(TYPE_REPLACE_ARR, "departuredate_arr", ",");
                String departuretime_arr = getStringByType(TYPE_REPLACE_ARR, "departuretime_arr", ",");
                long msgTime = Long.parseLong((String) mValueMap.get("msgTime"));
                StringBuilder dateSb = new StringBuilder();
                StringBuilder timeSb = new StringBuilder();
                // getMaxDateTime fills dateSb and timeSb. The deadline is one day after that
                // departure, plus the end-of-day offset when no time was found. The fallback is
                // one day after the message.
                getMaxDateTime(departuredate_arr, departuretime_arr, msgTime, dateSb, timeSb);
                String departuredate = dateSb.toString();
                String departuretime = timeSb.toString();
                long deadline = 0;
                if(!TextUtils.isEmpty(departuredate)){
                    if(!TextUtils.isEmpty(departuretime)){
                        departuredate += departuretime;
                    }else {
                        deadline += 86399999;
                    }
                    deadline = deadline + DateTimeNormalizer.convertDate(departuredate, new Date(msgTime), true, false, true).getTime() + 86400000;
                }else {
                    deadline = msgTime + 86400000;
                }
                mValueMap.put("deadline", deadline);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else if(mTitleNum.startsWith("05003")){
            try {
                String departuredate_arr = getStringByType(TYPE_REPLACE_ARR, "departuredate_arr", ",");
                String departuretime_arr = getStringByType(TYPE_REPLACE_ARR, "departuretime_arr", ",");
                long msgTime = Long.parseLong((String) mValueMap.get("msgTime"));
                StringBuilder dateSb = new StringBuilder();
                StringBuilder timeSb = new StringBuilder();
                getMaxDateTime(departuredate_arr, departuretime_arr, msgTime, dateSb, timeSb);
                String departuredate = dateSb.toString();
                String departuretime = timeSb.toString();
                long deadline = 0;
                if(!TextUtils.isEmpty(departuredate)){
                    if(!TextUtils.isEmpty(departuretime)){
                        departuredate += departuretime;
                    }else {
                        deadline += 86399999;
                    }
                    deadline = deadline + DateTimeNormalizer.convertDate(departuredate, new Date(msgTime), true, false, true).getTime() + 86400000;
                }else {
                    deadline = msgTime + 86400000;
                }
                mValueMap.put("deadline", deadline);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else if(mTitleNum.startsWith("05008")){
            try {
                String departuredate_arr = getStringByType(TYPE_REPLACE_ARR, "departuredate_arr", ",");
                String departuretime_arr = getStringByType(TYPE_REPLACE_ARR, "departuretime_arr", ",");
                long msgTime = Long.parseLong((String) mValueMap.get("msgTime"));
                StringBuilder dateSb = new StringBuilder();
                StringBuilder timeSb = new StringBuilder();
                getMaxDateTime(departuredate_arr, departuretime_arr, msgTime, dateSb, timeSb);
                String departuredate = dateSb.toString();
                String departuretime = timeSb.toString();
                long deadline = 0;
                if(!TextUtils.isEmpty(departuredate)){
                    if(!TextUtils.isEmpty(departuretime)){
                        departuredate += departuretime;
                    }else {
                        deadline += 86399999;
                    }
                    // Same as the 05001 branch but with two days (172800000 ms) after departure
                    // and after the message.
                    deadline = deadline + DateTimeNormalizer.convertDate(departuredate, new Date(msgTime), true, false, true).getTime() + 172800000;
                }else {
                    deadline = msgTime + 172800000;
                }
                mValueMap.put("deadline", deadline);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else if(mTitleNum.startsWith("05009")){
            try {
                String departuredate_arr = getStringByType(TYPE_REPLACE_ARR, "departuredate_arr", ",");
                String departuretime_arr = getStringByType(TYPE_REPLACE_ARR, "departuretime_arr", ",");
                long msgTime = Long.parseLong((String) mValueMap.get("msgTime"));
                StringBuilder dateSb = new StringBuilder();
                StringBuilder timeSb = new StringBuilder();
                getMaxDateTime(departuredate_arr, departuretime_arr, msgTime, dateSb, timeSb);
                String departuredate = dateSb.toString();
                String departuretime = timeSb.toString();
                long deadline = 0;
                if(!TextUtils.isEmpty(departuredate)){
                    if(!TextUtils.isEmpty(departuretime)){
                        departuredate += departuretime;
                    }else {
                        deadline += 86399999;
                    }
                    deadline = deadline + DateTimeNormalizer.convertDate(departuredate, new Date(msgTime), true, false, true).getTime() + 172800000;
                }else {
                    deadline = msgTime + 172800000;
                }
                mValueMap.put("deadline", deadline);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else if(mTitleNum.startsWith("05014")){
            try {
                String departuredate_arr = getStringByType(TYPE_REPLACE_ARR, "departuredate_arr", ",");
                String departuretime_arr = getStringByType(TYPE_REPLACE_ARR, "departuretime_arr", ",");
                long msgTime = Long.parseLong((String) mValueMap.get("msgTime"));
                StringBuilder dateSb = new StringBuilder();
                StringBuilder timeSb = new StringBuilder();
                getMaxDateTime(departuredate_arr, departuretime_arr, msgTime, dateSb, timeSb);
                String departuredate = dateSb.toString();
                String departuretime = timeSb.toString();
                long deadline = 0;
                if(!TextUtils.isEmpty(departuredate)){
                    if(!TextUtils.isEmpty(departuretime)){
                        departuredate += departuretime;
                    }else {
                        deadline += 86399999;
                    }
                    deadline = deadline + DateTimeNormalizer.convertDate(departuredate, new Date(msgTime), true, false, true).getTime() + 172800000;
                }else {
                    deadline = msgTime + 172800000;
                }
                mValueMap.put("deadline", deadline);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else if(mTitleNum.startsWith("05015")){
            try {
                String checkindate = getStringByType(TYPE_DEFAULT, "checkindate");
                String checkintime = getStringByType(TYPE_REPLACE_ARR, "checkintime_arr", ",");
                long msgTime = Long.parseLong((String) mValueMap.get("msgTime"));
                StringBuilder dateSb = new StringBuilder();
                StringBuilder timeSb = new StringBuilder();
                getMaxDateTime(checkindate, checkintime, msgTime, dateSb, timeSb);
                String hotelInDate = dateSb.toString();
                String hotelInTime = timeSb.toString();
                long deadline = 0;
                if(!TextUtils.isEmpty(hotelInDate)){
                    if(!TextUtils.isEmpty(hotelInTime)){
                        hotelInDate += hotelInTime;
                    }else {
                        deadline += 86399999;
                    }
                    // Check-in adds no extra day, so the deadline is the check-in moment itself,
                    // or the end of that day without a time.
                    deadline = deadline + DateTimeNormalizer.convertDate(hotelInDate, new Date(msgTime), true, false, true).getTime();
                }else {
                    deadline = msgTime + 86400000;
                }
                mValueMap.put("deadline", deadline);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }else if(mTitleNum.startsWith("15002")){
            try {
                String raildate = getStringByType(TYPE_DEFAULT, "date");
                String railtime = getStringByType(TYPE_DEFAULT, "time");
                long msgTime = Long.parseLong((String) mValueMap.get("msgTime"));
                long deadline = 0;
                if(!TextUtils.isEmpty(raildate)){
                    if(!TextUtils.isEmpty(railtime)){
                        raildate += railtime;
                    }else {
                        deadline += 86399999;
                    }
                    // Three hours (10800000 ms) after the given date and time. Without a date, the
                    // fallback is four days after the message.
                    deadline = deadline + DateTimeNormalizer.convertDate(raildate, new Date(msgTime), true, false, true).getTime() + 10800000;
                }else {
                    // This stays within int: 4 × 86400000 = 345600000 ms, four days.
                    deadline = msgTime + 4 * 86400000;
                }
                mValueMap.put("deadline", deadline);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        
        }
    }
    
    
    public static long convert2long(String time){
        if(!isNull(time)){
            // The pattern has no year, so SimpleDateFormat parses into 1970 in the default time
            // zone. A null or empty string, or a parse failure, returns 0. A new formatter is made
            // per call because SimpleDateFormat keeps state.
            SimpleDateFormat df = new SimpleDateFormat("MM-dd HH:mm");
            try {
                return df.parse(time).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
    public static List<String> arrayToJSONArray(String[] array){
        // A null or empty array returns null, not an empty list.
        if (array != null && array.length > 0) {
            List<String> list = new ArrayList<String>();
            for(int i = 0;i < array.length; i++){
                list.add(array[i]);
            }
            return list;
        }
        return null;
    }

    /**
     * 将多个以"__ARR__"分隔的值按下标组合
     * @param charInvaild 各组之间的分隔符
     * @param charValid 同一组内各值之间的分隔符
     * @param list 需要组合的值
     */
    private static String combineKeysToString(String charInvaild,String charValid,String... list) {
        // Values split on "__ARR__" are joined by index. For example "a__ARR__b" and "1__ARR__2"
        // with charValid "-" and charInvaild ";" give "a-1;b-2". Empty values are skipped. A group
        // with nothing in it adds no separator. A null separator adds nothing.
        if (list == null || list.length == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        int len = 0;
        List<String[]> arrList = new ArrayList<String[]>();
        for (String obj : list) {
            if (!isNull(obj)) {
                String[] arr = obj.split("__ARR__");
                if (len < arr.length) {
                    len = arr.length;
                }
                arrList.add(arr);
            }
        }
        
        for(int i = 0; i < len; i++){
            StringBuffer subSb = new StringBuffer();
            for(int j = 0; j < arrList.size(); j++){
                String[] objArr = arrList.get(j);
                if(objArr.length > i ){
                    String value =  objArr[i];
                    if(!isNull(value)){
                        if(charValid != null && subSb.length()>0){
                            subSb.append(charValid);
                        }
                        subSb.append(value);
                    }
                }
               
            }
            if (charInvaild != null && sb.length()>0 && subSb.length()>0) {
                sb.append(charInvaild);
            }
            sb.append(subSb);
        }

        return sb.toString();
    }
    
    
    /**
     * 将两个以","分割的字符串按下标逐项拼接，结果仍以","分割
     */
    private String combineKeysToString(String key_V_String,String key_V2_String){
        // Both strings must be non-null. Items are joined by position: "a,b" and "1,2,3" give
        // "a1,b2,3". Empty items drop out but keep their comma, and String.split drops trailing
        // empty items.
        StringBuffer valueBuilder = new StringBuffer();
        String[] key_V_String_Array = key_V_String.split(",");
        int len1 = key_V_String_Array.length;
        String[] key_V2_String_Array = key_V2_String.split(",");
        int len2 = key_V2_String_Array.length;
        int len = (len1>=len2?len1:len2);
        for(int i=0; i<len; i++){
            if(len1>i&&!isNull(key_V_String_Array[i])){
                valueBuilder.append(key_V_String_Array[i]);
            }
            if(len2>i&&!isNull(key_V2_String_Array[i])){
                valueBuilder.append(key_V2_String_Array[i]);
            }
            if(i!=len-1){
                valueBuilder.append(",");
            }
        }
        return valueBuilder.toString();
    }
    
    /**
     * 将多个值拼接为一个字符串
     *
     * @param space 替换值中"__ARR__"的分隔符
     * @param defaultValue 各值之间的分隔符
     * @param key 需要拼接的值
     */
    private static String combineMultipleKeysToString(String space,String defaultValue,String... key) {
        // Empty keys are skipped. Separators go only between kept keys, and "__ARR__" inside a key
        // is replaced with space.
        StringBuffer valueBuilder = new StringBuffer();
        for (String k : key) {
            if (!isNull(k)) {
                if (valueBuilder.length() > 0) {
                    valueBuilder.append(defaultValue);
                }
                if (k.indexOf("__ARR__") != -1) {
                    valueBuilder.append(repaceARRToSeparator(space, k));
                } else {
                    valueBuilder.append(k);
                }
                
            }
        }
        return valueBuilder.toString();
    }
    
    /**
     * 取出值并按表达式替换字符
     * 
     * @param key
     *            v中的originalKey
     * @param expression
     *            形如"原字符:新字符"的替换表达式，n表示换行，t表示制表符
     * @param value
     *            v中的originalValue
     */
    private String formateValue(String key, String expression, Object value) {
        // A null value returns "" without applying the expression.
        String retContent = "";
        // 将V中的originalValue以；分割，只取第一项
        if (value != null) {
            if(value instanceof LinkedHashMap){
                // Only the first key of the map is taken.
                retContent = (String)((LinkedHashMap) value).keySet().iterator().next();
            }else if(value instanceof String[]){
                String[] dataStr = (String[]) value;
                if (dataStr.length > 0 && dataStr[0] != null) {
                    // Only the first ";" field of the first element is kept.
                    String[] data = dataStr[0].split(";");
                    retContent = data[0];
                    
                }
            }else if (value instanceof String) {
                retContent = (String) value;
            }
            if (expression != null && expression.length() > 0) {
                String[] charStr = expression.split(":");
                if (charStr != null && charStr.length == 2) {
                    
                    if (charStr[1].equals("n")) {
                        charStr[1] = "\n";
                    } else if (charStr[1].equals("t")) {
                        charStr[1] = "\t";
                    }
                    // The part before ":" is a regular expression, so characters like "." or "|"
                    // need escaping. The expression must have exactly one ":", or no replacement
                    // is done.
                    retContent = replaceNullString(retContent).replaceAll(charStr[0], charStr[1]);
                }
            }
        }
        return retContent;
    }
	
	 public  static JSONArray getAdActionArray(String adActionStr,JSONObject paramObj){
	        JSONArray result=null;
	        // Blank input or JSON that fails to parse gives null; a bad element is skipped on its
	        // own.
	        if(isNull(adActionStr)) return result;
	        try{
	            JSONArray adArr=new JSONArray(adActionStr);
	            result=new JSONArray();
	            int len=adArr.length();
	            for(int i=0;i<len;i++){
	                try{
	                    JSONObject obj=adArr.optJSONObject(i);
	                    String groupKey=obj.optString("groupKey");
	                    String groupValue=obj.optString("groupValue");
	                    String paramValue=paramObj.optString(groupKey);
	                    // Keeps an entry when the parameter named by groupKey equals groupValue or
	                    // is contained in it. Entries with both groupKey and groupValue blank are
	                    // always kept.
	                    if(!isNull(paramValue)&&!isNull(groupValue)&&(paramValue.equals(groupValue)||groupValue.contains(paramValue))){
	                        result.put(obj);
	                    }
	                    else if(isNull(groupValue)&&isNull(groupKey)){
	                        result.put(obj);
	                    }
	                }
	                catch(Exception e){
	                    e.printStackTrace();
	                }
	            }
	        }
	        catch(Exception e){
	        }
	        return result;
	    }
	
	

	private static String getAddress(String spnRuleAddress, String ruleParam) {
		String adds = null;
		if(isNull(spnRuleAddress)||isNull(ruleParam)){
			return adds;
		}
		// ruleParam is split on a literal "|", but each part is then used as a regex by
		// replaceAll, so regex metacharacters in it are not matched literally.
		String[] address = ruleParam.split("\\|");
		
		for (int i = 0; i < address.length; i++) {
			spnRuleAddress = spnRuleAddress
					.replaceAll(address[i], "\r\n");
		}
		adds = spnRuleAddress;
		return adds;
	}
	
	private static String getAddress(String replacerule,String spnRuleAddress, String ruleParam) {
		String adds = null;
		if(isNull(spnRuleAddress)||isNull(ruleParam)){
			return adds;
		}
		String[] address = ruleParam.split("\\|");
		
		for (int i = 0; i < address.length; i++) {
			spnRuleAddress = spnRuleAddress
					.replaceAll(address[i], replacerule);
		}
		adds = spnRuleAddress;
		return adds;
	}

	private String  getArrayFirst(String key){
			String[] array = (String[]) getObjectByType(12,key);
			String  result=null; 
			 // Takes the text before the first ";" of the first element; any miss gives "" rather
			 // than null.
			 if(array!=null&&array.length>0&&!isNull(array[0])&&!isNull(array[0].split(";")[0])){
		    	  result=array[0].split(";")[0];
		      }
			 

			if(isNull(result)){
				result="";
			}
			return result;
			
			}
		
	 public static int getBetweenDays(String fist,String last,String pattern) throws ParseException { 
	      
		  DateFormat dft = new SimpleDateFormat(pattern); 
		   Date beginDate = dft.parse(fist);
		   Date endDate = dft.parse(last);
		  
		   
		   
	        Calendar beginCalendar = Calendar.getInstance(); 
	        Calendar endCalendar = Calendar.getInstance(); 
	        beginCalendar.setTime(beginDate); 
	        endCalendar.setTime(endDate); 
	        if(beginCalendar.after(endCalendar)) 
	        { 
	            endCalendar.setTime(beginDate); 
	            beginCalendar = endCalendar; 
	        } 
	        
	        int year_met = endCalendar.get(Calendar.YEAR) - beginCalendar.get(Calendar.YEAR); 
	        // Difference of day-of-year numbers. It is negative when the end has an earlier day
	        // number in a later year, and the loop below adds the days per year crossed.
	        int betweenDays = endCalendar.get(Calendar.DAY_OF_YEAR) - beginCalendar.get(Calendar.DAY_OF_YEAR);

	        for(int i = 0;i < year_met;i++) 
	        { 
	            beginCalendar.set(Calendar.YEAR,beginCalendar.get(Calendar.YEAR) + 1); 
	            betweenDays += beginCalendar.getMaximum(Calendar.DAY_OF_YEAR);  
	            
	        } 
	       
	        
	        return betweenDays;
	    }
	
	/**
	 * 机票解析
	 */
	private Map<String,Object> getBubblePlaneMap() {
		
		
		
		List<String>  FlightCodeList=getList(getStringByType(TYPE_DEFAULT,"flightnum_arr"));
		List<String>  ConnectflightnumList=getList(getStringByType(TYPE_DEFAULT,"connectingflightnum_arr"));
		List<String>  departuretimeList=getList(getStringByType(TYPE_DEFAULT,"departuretime_arr"));
		List<String>  departuredateList=getList(getStringByType(TYPE_DEFAULT,"departuredate_arr"));
		List<String>  arrivaltimeList=getList(getStringByType(TYPE_DEFAULT,"arrivaltime_arr"));
		List<String>  arrivaldateList=getList(getStringByType(TYPE_DEFAULT,"arrivaldate_arr"));
		List<String>  transferdateList=getList(getStringByType(TYPE_DEFAULT,"transferdate_arr"));
		List<String>  transfertimeList=getList(getStringByType(TYPE_DEFAULT,"transfertime_arr"));
		
		

		List<String> boardingGateList = getList(getStringByType(TYPE_DEFAULT, "boardinggate"));
		FlightValueMap(FlightCodeList,ConnectflightnumList,departuretimeList,departuredateList,arrivaltimeList,arrivaldateList,transferdateList,transfertimeList,	(String[])mValueMap.get(mKeyPrefix+"from_place_arr_complex"),(String[])mValueMap.get(mKeyPrefix+"to_place_arr_complex"),(String[])mValueMap.get(mKeyPrefix+"transfer_place_arr"),boardingGateList);
		return mValueMap;
	}

	
	private String[] getCityAndAirportInfo(String complexStr){
		String[] complex = null;
		if(isNull(complexStr)){
			return complex;
		}
		complex = complexStr.split(";");
		// Fewer than two ";" parts gives null.
		if(complex.length<2){
			return null;
		}
		if(!isNull(complex[1])){
			
			// Strips the city name from the airport name unless the airport equals the city or
			// city + "国际", then appends "机场" if missing; "北京;北京首都" gives "首都机场". replace removes
			// every occurrence, not just the prefix.
			if(!complex[1].equals(complex[0])&&!complex[1].equals(complex[0]+"国际")){
				if (complex[1].indexOf(complex[0]) == 0) {
	            	
					complex[1] = complex[1].replace(complex[0], "");
	            }
			}
			
			if (complex[1].indexOf("机场") == -1) {
	        	
	        	complex[1] = complex[1] + "机场";
	        }
		}
		return complex;
	}
	
	//getCityAndAirportName不加city
	private String[] getCityAndAirportName(String complexStr){
		String[] complex = complexStr.split(";");
		if(isNull(complex[0])){
			return null;
		}
		if(!isNull(complex[1])){
			if (complex[1] != complex[0]) {
	        
	            if (complex[1].indexOf(complex[0]) == 0) {
	            	
					complex[1] = complex[1].replace(complex[0], "");
	            }
	            if (complex[1].indexOf("机场") == -1) {
		        	
		        	complex[1] = complex[1] + "机场";
		        }
			}
		}
		return complex;
	}
	
	/**
	 * 获取Deadline
	 * @param dayInc
	 * @param hourInc
	 * @return
	 */
	private long getDeadline(int dayInc, long hourInc) {
		long deadline = 0L;
		try {
			String msgTimeStr = (String)mValueMap.get("msgTime");

			// 短信时间戳
			long msgTimestamp = Long.valueOf(msgTimeStr);

            // An int times a long is computed in long, so dayInc * hourInc does not wrap at int
            // range; e.g. 2 * 3600000L gives 7,200,000. A missing or non-numeric msgTime throws in
            // Long.valueOf, and 0 is returned.
            deadline = msgTimestamp + dayInc * hourInc;
        } catch (Throwable e) {
			e.printStackTrace();
		}

		return deadline;
	}

	/**
	 * 获取Deadline
	 * @param timeStr
	 * @param dayInc
	 * @param hourInc
     * @return
     */
	private long getDeadline(String timeStr, int dayInc, long hourInc) {
		long deadline = 0L;
		try {
			String msgTimeStr = (String)mValueMap.get("msgTime");

			// 短信时间戳
			long msgTimestamp = Long.valueOf(msgTimeStr);

			if(!TextUtils.isEmpty(timeStr)) {
				Date date = DateTimeNormalizer.convertDate(getFormatTimeStr(timeStr, msgTimestamp), new Date(msgTimestamp), true, false, true);
				// Adds 23:59:59.999, i.e. 86,399,999 ms, to the parsed date.
				deadline = date.getTime() + 23 * 60 * 60 * 1000 + 59 * 60 * 1000 + 59 * 1000 + 999;
			} else {
                deadline = dayInc * hourInc + msgTimestamp;
			}
        } catch (Throwable e) {
			e.printStackTrace();
		}

		return deadline;
	}

    /**
     * 获取Deadline
     * @param dateStr
     * @param timeStr
	 * @param isPre
     * @param dayInc
     * @param hourInc
	 * @param dayInc2
	 * @param hourInc2
	 * @return
     */
    private long getDeadline(String dateStr, String timeStr, boolean isPre, int dayInc, long hourInc, int dayInc2, long hourInc2) {
		long deadline = 0L;
		try {
			String msgTimeStr = (String)mValueMap.get("msgTime");

			// 短信时间戳
			long msgTimestamp = Long.valueOf(msgTimeStr);
			String bestDateStr = "";
			// 根据发布时间进行相对时间矫正
			if(isPre) {
				StringBuilder outDateTime = new StringBuilder();
				StringBuilder outDateTimeST = new StringBuilder();
				// Fills both builders; the date and time it picks replace dateStr and timeStr.
				getMaxDateTime(dateStr, timeStr, msgTimestamp, outDateTime, outDateTimeST);
				bestDateStr = outDateTime.toString();
				timeStr = outDateTimeST.toString();
			} else {
				bestDateStr = dateStr;
			}

			if(TextUtils.isEmpty(bestDateStr)) {
				// Without a usable date the result is relative to the message time: msgTimestamp +
				// dayInc2 * hourInc2.
				return msgTimestamp + dayInc2 * hourInc2;
			}

			if(!TextUtils.isEmpty(timeStr)) {
				bestDateStr = bestDateStr + " " + timeStr;
			} else {
				// With no time of day the deadline starts at 86,399,999 ms (23:59:59.999), and the
				// += below adds it to the parsed date; with a time it starts at 0.
				deadline = 86399999L;
			}

			Date[] deadlineDate = DateTimeNormalizer.convertDates(getFormatTimeStr(bestDateStr, msgTimestamp), new Date(msgTimestamp), true, false, true);
			int deadlineLen = deadlineDate.length;
			if(deadlineDate != null && deadlineLen != 0) {
				if (deadlineLen > 0) {
					// Only the last of the converted dates is used, plus the dayInc * hourInc
					// offset.
					deadline += deadlineDate[deadlineLen - 1].getTime() + dayInc * hourInc;
				}

				return deadline;
			} else {
				return dayInc2 * hourInc2 + msgTimestamp;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return deadline;
	}
	
	/**
	 * [起飞城市;机场] [到达城市;机场]
	 * @param key
	 * @param num
	 * @return
	 */
	private String[] getDepartCityByIndex(String key,int num){
		String[] result = null;
		if(isNull(key)){
			return result;
		}
		String[] strs = ((String[])mValueMap.get(mKeyPrefix+key));
		if(strs==null){
			return result;
		}
		// A num at or past the array length gives null.
		if(strs.length<=num){
			return result;
		}
		result = getCityAndAirportInfo(strs[num]);
		
		return result;
	}
	
	private String[] getDepartCityByIndex(String[] strs,int num){
		String[] result = null;
		if(strs==null||strs.length<=0){
			return result;
		}
		if(strs.length<=num){
			return result;
		}
		
		result = getCityAndAirportInfo(strs[num]);
		
		return result;
	}
	
	/**
	 * 获取出发城市华为
	 * @param key
	 * @param num
	 * @return
	 */
	private String getDepartCityByIndexHUAWEI(String key,int num){
		String result = null;
		if(isNull(key)){
			return result;
		}
		String[] strs = ((String[])mValueMap.get(mKeyPrefix+key));
		if(strs==null){
			return result;
		}
		if(strs.length<=num){
			return result;
		}
		result = getCityAndAirportNameHUAWEI(strs[num]);
		
		return result;
	}
	
	private String getCityAndAirportNameHUAWEI(String Name){

		
		// values[1] is always read, so Name needs at least two ";" parts. values[2] is read only
		// when values[1] is non-blank and differs from values[0].
		String[] values = Name.split(";");
		
		StringBuilder  sb =new StringBuilder();
		
		if(isNull(values[0])){
			values[0]="";
		}
		
		sb.append(values[0]); 
		
		
		
		if(!isNull(values[1])){
			if(!values[1].equals(values[0])){
				
				if(values[1].indexOf(values[0])==0){
					values[1] = values[1].replace(values[0], "");
				}
				
				sb.append(values[1]);
				if(!isNull(values[2])){
					sb.append(values[2]);
				}

			}
		}
				
		return sb.toString(); 
		
	}
	
	/**
	 * 获取出发日期时间的毫秒值
	 * @param date
	 * @param time
	 * @return
	 */
	@SuppressWarnings("unused")
	private long getDepartDateTimeMills(String date,String time){
		long result = 0;
		try {
			long baseTime;
			// A missing msgTime falls back to the current time. Both date and time are needed,
			// otherwise 0 is returned.
			if(!isNull((String)mValueMap.get("msgTime"))){
				baseTime = Long.parseLong((String)mValueMap.get("msgTime"));
			}else{
				baseTime = System.currentTimeMillis();
			}
			if(!isNull(date)&&!isNull(time)){
				Date d = DateTimeNormalizer.convertDate(date+" "+time,new Date(baseTime), true, false, true);
				result = d.getTime();
			}
		} catch (Throwable e) {
		}
		return result;
	}
	
	/**
	 * 获取出发或到达的城市信息
	 * @param key
	 * @param i
	 * @return
	 */
	private String getDepartOrArriveCityInfo(String key,int i){
		String[] array = (String[]) getObjectByType(12, key);
		// The caller must pass an i inside the array returned for key, and that array must not be
		// null.
		String info= array[i];
		String result = "";
		if(!isNull(info)){
			String[] cityinfo = info.split(";");
			if(cityinfo!=null){
				int len = cityinfo.length;
				String cityinfo0= cityinfo[0].trim();
				if(len>1){
					// "国际" is dropped from the airport and "航站楼" from the terminal, which is
					// joined without a space; "上海;浦东国际;T2航站楼" gives "上海 浦东T2".
					String cityinfo1= cityinfo[1].replace("国际", "").trim();
					cityinfo[1]=cityinfo1;
					if(!cityinfo0.equals(cityinfo1)){
						result = cityinfo0+" "+cityinfo1;
					}else{
						result = cityinfo0;
					}
				}
				if(len>2){
					String cityinfo2= cityinfo[2].replace("航站楼", "").trim();
					cityinfo[2]=cityinfo2;
					result = result+cityinfo2;
				}
			}
		}
		
		// Removes the "~" and "NULL" placeholders.
		result=result.replace("~", "");
		result=result.replace("NULL","");
		
		return result;
	}

	public static String getContentInfoByIndex(String src,int num){
		String result = null;
		
		try {
			List<String> arrays=getList(src);
			if(arrays!=null&&arrays.size()>0){
				// An index past the end gives null; a negative index throws inside get and is
				// caught, also giving null.
				if(num>arrays.size()-1){
					return result;
				}else{
					result = arrays.get(num);
				}
			}
		} catch (Exception e) {
			if(openLog){
				e.printStackTrace();
			}
		}
		return result;
	}
	
	public static String getContentInfoByIndex(String[] array){
		String result = "";
		try {
			StringBuffer sb=new StringBuffer();
			if(array!=null&&array.length>0){
				for(int i=0;i<array.length;i++){
					String[] v=array[i].split(";");
					// Parts named "NULL" are skipped and the rest are joined with commas.
					if(!v[0].equals("NULL")){ 
						if(sb.length()>0) sb.append(",");
						sb.append(v[0]);
					}
				}
				result=sb.toString(); 
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	public static String getContentInfoByIndex(String[] array,String split){
		try {
			if(array!=null&&array.length>0){
				String result = "";
				for(int i=0;i<array.length;i++){
					String[] v=array[i].split(";");
					if(v[0].equals("NULL")){
						result= "" + result;
					}else{
						result= result + v[0];
					}
					// The separator follows every item once result is non-empty, so the result
					// ends with it; ["A","B"] with "," gives "A,B,".
					if(result!=null&&result.length()>0){
						result= result + split;
					}
				}
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	public static String[] getContentInfoByIndex(String keyMerge,LinkedHashMap<String,HashMap<String,StringBuffer>> entitySimnumMap,String factor,String inFactor){
		String[] result = new String[2];
		try {
			StringBuffer sb=new StringBuffer();
			StringBuffer sb2=new StringBuffer();
			// Entries with an empty value are skipped, and factor and inFactor follow every kept
			// item. A keyMerge with no entry throws, and both slots stay null.
			for(Map.Entry<String,StringBuffer> entity:entitySimnumMap.get(keyMerge).entrySet()){
				if(!isNull(entity.getValue().toString())){
					 sb.append(entity.getKey()); 
					    sb.append(factor); 
					    sb2.append(entity.getValue().toString()); 
					    sb2.append(inFactor); 
				}
			}
			result[0]=sb.toString(); 
			result[1]=sb2.toString(); 
		} catch (Exception e) {
			if(openLog){
				e.printStackTrace();
			}
		}
		return result;		
	}
	
	private static String[] getDataArr(String paramValue){
		if(isNull(paramValue)) return null;
		paramValue = replaceNullString(paramValue);
		// Items are separated by "__ARR__".
		return  paramValue.split("__ARR__");
	}
	
	/**
	 * 根据时间段天数
	 * 
	 * */
	public  static int getDates(String datetime ) throws ParseException {
		int num=0;
		String dateta[]=null;
		int splitcode=datetime.indexOf("-");
		if(splitcode!=-1){  
			dateta=new String[2];
			 dateta[0]=datetime.substring(0, splitcode);
			 dateta[1]=datetime.substring(splitcode+1);
			 // The pattern has no year, so both ends fall in the same default year and year_met is
			 // 0; e.g. "03/01-03/05" gives 4. Only the first "-" splits the text, and text without
			 // "-" gives 0.
			 num=getBetweenDays(dateta[0] , dateta[1],"MM/dd");
		}

		return  num;
	}

	/**
	 * 将相邻两行合并为一行（z1为"1"的行不合并）
	 * @param srcArr
	 * @return
	 */
	private JSONArray getDoubleVertArr(JSONArray srcArr){
		if(srcArr==null){
			return null;
		}
		JSONArray result=new JSONArray();
		try {
			for(int i=0;i<srcArr.length();i++){
				JSONObject obj=(JSONObject)srcArr.get(i);
				// Rows with z1 "1" are never merged. A row whose next row has z1 "1" also stays
				// alone. Otherwise the next row's t1/t2 and the c, s and n fields move into slots
				// 3 and 4, and i++ skips the consumed row. Rows A, B, C(z1=1), D give [A+B, C, D].
				if(obj.has("z1")&&"1".equals((String)obj.get("z1"))){
					result.put(obj);
					continue;
				}
				if(i+1<srcArr.length()){
					JSONObject next=(JSONObject)srcArr.get(i+1);
					if(next.has("z1")&&"1".equals((String)next.get("z1"))){
						result.put(obj);
						continue;
					}
					obj.put("t3",next.get("t1"));
					obj.put("t4",next.get("t2"));
					if(next.has("c1")){
						obj.put("c3",next.get("c1"));
					}
					if(next.has("c2")){
						obj.put("c4",next.get("c2"));
					}
					if(next.has("s1")){
						obj.put("s3",next.get("s1"));
					}
					if(next.has("s2")){
						obj.put("s4",next.get("s2"));
					}
					if(next.has("n1")){
						obj.put("n3",next.get("n1"));
					}
					if(next.has("n2")){
						obj.put("n4",next.get("n2"));
					}
					i++;
				}
				result.put(obj);
			}
		} catch (Throwable e) {
			if(openLog){
				e.printStackTrace();
			}
		}
		// Stored even when an exception stopped the loop early, so the map may hold a partial
		// result; a non-String z1 is one such case.
		mValueMap.put("duoqu_table_data_vert",result);
		return result;
	}

	/**
	 * 获取指定航班的机票信息
	 */
	private JSONObject getFightTicketJsonObjByIndex(StringBuilder flightNums,List<String> flightCodeList,String departDateKey,String departTimeKey,String arriveDateKey,String arriveTimeKey,int index,String suffix){
		JSONObject obj=new JSONObject();
		try {
			// The flight number is appended before the object is built, so it stays in flightNums
			// even when a JSONException turns the result into null.
			flightNums.append(flightCodeList.get(index));
			flightNums.append(";");
			obj.put("view_from_place_arr_complex",getairportButCity("from_place_arr_complex",index,1));
			obj.put("view_to_place_arr_complex",getairportButCity("to_place_arr_complex",index,1));
			obj.put("view_fight_number",flightCodeList.get(index).replace(" ","")+suffix);
			String departCity=getairportButCity("from_place_arr_complex",index,0);
			String arriveCity=getairportButCity("to_place_arr_complex",index,0);
			obj.put("view_depart_city",departCity);
			obj.put("view_arrive_city",arriveCity);
			String departDate=getValueByIndex(getStringByType(TYPE_DEFAULT,departDateKey),index);
			String departTime=getValueByIndex(getStringByType(TYPE_DEFAULT,departTimeKey),index);
			String arriveDate=getValueByIndex(getStringByType(TYPE_DEFAULT,arriveDateKey),index);
			String arriveTime=getValueByIndex(getStringByType(TYPE_DEFAULT,arriveTimeKey),index);
			String[] departDateTime=getflyDateTime(parseTimeStr(departDate,departTime));
			String[] arriveDateTime=getflyDateTime(parseTimeStr(arriveDate,arriveTime));
			obj.put("view_depart_date",departDateTime[0]);
			// When parsing gave no date, the raw date text is shown with 年, 月 and 日 removed and
			// "一" replaced by "-".
			if(!isNull(departDate)&&isNull(departDateTime[0])){
				obj.put("view_depart_date",departDate.replace("年","").replace("月","").replace("日","").replace("一","-"));
			}
			obj.put("view_depart_time",departDateTime[1]);
			obj.put("view_arrive_date",arriveDateTime[0]);
			if(!isNull(arriveDate)&&isNull(arriveDateTime[0])){
				obj.put("view_arrive_date",arriveDate.replace("年","").replace("月","").replace("日","").replace("一","-"));
			}
			obj.put("view_arrive_time",arriveDateTime[1]);
			obj.put("view_head_title",getTrainTitle(flightCodeList.get(index).replace(" ",""),departCity,arriveCity));
			obj.put("view_head_subtitle",getFlightSubTitle(departDateTime[0],departDateTime[1]));
		} catch (JSONException e) {
			obj=null;
		}
		return obj;
	}

	public static boolean[] getFirstContentInfoByIndex(String keyMerge,LinkedHashMap<String,HashMap<String,StringBuffer>> entitySimnumMap,String[] outValues){
		boolean[] result = {false,false};
		try {
			StringBuffer sb=new StringBuffer();
			StringBuffer sb2=new StringBuffer();
			HashMap<String,StringBuffer> innerMap=entitySimnumMap.get(keyMerge);
			// result[0] is true when keyMerge has more than one entry, and result[1] when the
			// first value holds more than one "、" part. outValues needs at least two slots.
			if(innerMap.entrySet().size()>1){
				result[0]=true;
			}
			Iterator<Map.Entry<String,StringBuffer>> it=innerMap.entrySet().iterator();
			if(it.hasNext()){
				Map.Entry<String,StringBuffer> entity=it.next();
				sb.append(entity.getKey());
				if(!isNull(entity.getValue().toString())){
					String[] values=entity.getValue().toString().split("、");
					if(values.length>1){
						result[1]=true;
					}
					sb2.append(values[0]);
				}else{
					sb2.append("");
				}
			}
			outValues[0]=sb.toString();
			outValues[1]=sb2.toString();
		} catch (Exception e) {
			if(openLog){
				e.printStackTrace();
			}
		}
		return result;
	}

	private String getFlightSubTitle(String date,String time){
		if(isNull(date)){
			return null;
		}
		StringBuilder sb=new StringBuilder();
		sb.append(date);
		if(!isNull(time)){
			sb.append(" ");
			sb.append(time);
		}
		return sb.append(" ").append("起飞").toString();
	}

	/**
	 * 获取中转航班信息
	 * @param index
	 * @param obj
	 */
	private void getFlightTransferData(int index,JSONObject obj){
		JSONArray transferArr=new JSONArray();
		try {
			JSONObject transferObj=new JSONObject();
			if(mValueMap.containsKey(mKeyPrefix+"transfer_place_arr")){
				String[] places=(String[])mValueMap.get(mKeyPrefix+"transfer_place_arr");
				if(places!=null){
					// places[index] has no range check, unlike the date and time lookups below,
					// which put null when index is out of range.
					transferObj.put("view_transfer_city",places[index].replace("NULL","").replace(";"," ").trim());
				}
			}
			if(mValueMap.containsKey(mKeyPrefix+"transferdate_arr")){
				String[] dates=((String)mValueMap.get(mKeyPrefix+"transferdate_arr")).split("__ARR__");
				transferObj.put("view_transfer_date",index>=0&&index<dates.length?dates[index].replace("NULL","").trim():null);
			}
			if(mValueMap.containsKey(mKeyPrefix+"transfertime_arr")){
				String[] times=((String)mValueMap.get(mKeyPrefix+"transfertime_arr")).split("__ARR__");
				transferObj.put("view_transfer_time",index>=0&&index<times.length?times[index].replace("NULL","").trim():null);
			}
			transferArr.put(transferObj);
			obj.put("transfer_flight_data_arr",transferArr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private String getFormatTimeStr(String timeStr,long msgTime){
		if(isNull(timeStr)){
			return null;
		}
		try {
			// 通过反射调用ServiceMappingUtils.parseTimeToStr格式化时间
			if(parseSimpleBubbleUtil==null){
				// The looked-up classes are cached in static fields for all instances. Any failure
				// in lookup or invocation leaves timeStr unchanged.
				parseSimpleBubbleUtil=DexUtil.getClassBymap(null,"cn.com.xy.sms.sdk.Iservice.ParseSimpleBubbleUtil");
			}
			if(serviceMappingUtils==null){
				serviceMappingUtils=parseSimpleBubbleUtil.getClassLoader().loadClass("cn.com.xy.sms.sdk.Iservice.ServiceMappingUtils");
			}
			String formatStr=(String)serviceMappingUtils.getMethod("parseTimeToStr",String.class,long.class,String.class).invoke(serviceMappingUtils,timeStr,msgTime,"yyyy-MM-dd");
			if(!isNull(formatStr)){
				timeStr=formatStr;
			}
		} catch (Throwable e) {
		}
		return timeStr;
	} 
	
    private String getGroupData(String soureText) {
    	String splitStr = null;
        StringBuffer sbf = new StringBuffer();
        JSONObject matsJson = new JSONObject();
        JSONObject groupJson = new JSONObject();
        String text = soureText.trim();
        
        boolean isMust = !text.endsWith("*"); //不是以*号结束
        String newText = getMatchStringData(text, regex);
        if(isNull(newText)){
        	return sbf.append(text).toString();
	    }
        int logicConjunction = 0;
        String[] orTextArray = newText.split("或");
        label_out_or_flag:
        for (String text2 : orTextArray) {
        	//特殊标记查找，直接返回
        	if(text2.startsWith("#") && text2.endsWith("#")){
        		String fbText = text2.replace("#", "");
        		sbf.append(fbText);
        		break;
        	}
        	String text3 = getMatchStringData(text2, "^【(.+)】");
            if (text3.indexOf("&") != -1) {
                // 包含与运算
                logicConjunction = 1;
                splitStr = "&";
            } else if (text3.indexOf("|") != -1) {
                // 包含或运算
                logicConjunction = 2;
                splitStr = "\\|";
            }
            String[] splitKeyArr = null;
            if (logicConjunction == 0) {
                splitKeyArr = new String[1];
                splitKeyArr[0] = text3;
            } else {
                splitKeyArr = text3.split(splitStr);
            }
            int splitKeyLength = splitKeyArr.length;
            // The buffer is cleared for each "或" alternative, so only the alternative that stops
            // the outer loop with a non-empty result survives.
            sbf = sbf.delete(0, sbf.length());
            label_out_flag:
            for (int i = 0; i < splitKeyLength; i++) {
            	String splitKey = splitKeyArr[i];
                //优先处理特殊标记 #特殊标记#[首部]非空 [尾部]#特殊标记#
                String[] filterArr = getMatchStringDataArr(splitKey, "^(?:#(.+?)#)?(.+?)(?:#(.+)#)?$");// $1#head#$2
                                                                                                        // body$3#小尾巴#
                if (!isNull(filterArr[1])) {
                    splitKey = filterArr[1];
                }

                // key=value
                String[] keyToValue = getMatchStringDataArr(splitKey, "^(.*?)(?<!=|>|<|!)(=(?!=))(.+)$");
                if (!isNull(keyToValue[0])) {
                	splitKey = keyToValue[0];
                }
                boolean isExpressionEquals = "=".equals(keyToValue[1]); //得到等于号
                String[] matcherExpressionArr = getMatchStringDataArr(splitKey, "^(.*?)([<>]=?|[!=]=)(.+)$");
                
                if (!isNull(matcherExpressionArr[0])) {
                    splitKey = matcherExpressionArr[0];
                }

                //判断是否有括号包裹的格式说明
                String hasPZF = getMatchStringData(splitKey, "\\(\\^?(.+)\\)");
                if(!isNull(hasPZF)) {
                    //去除括号部分
                	splitKey = splitKey.replace("(" + hasPZF + ")", "");
                }
                
                // Every lookup key carries mKeyPrefix, so the prefix and mValueMap must be set
                // before parsing.
                Object tmpval = mValueMap.get(mKeyPrefix + splitKey);
                // Under "&" one missing value empties the whole result and abandons this
                // alternative. Under "|" or a single key, a missing value still goes on to
                // formatting and matching.
                if (null == tmpval && logicConjunction == 1) {
                    //如果是与运算，但是其中有一个值找不到则清空结果
                    sbf.delete(0, sbf.length());
                    break;
                }
                
                //日期，时间 额外处理
                String curValue = formateValue(splitKey, hasPZF, tmpval);

                //逻辑表达式判断
                boolean expressionResult = isMatch(curValue, matcherExpressionArr);
                if (!expressionResult) {
                    if (logicConjunction == 1) {
                        //有则是与，没有则是或
                        sbf.delete(0, sbf.length());
                        break;
                    }
                    continue label_out_flag;
                } else {
                    // In the "key=value" form a matched key yields the literal text after "=", not
                    // the stored value. An empty stored value yields "".
                    if (isExpressionEquals) {
                        //等于特殊处理 直接返回值
                    	if(isNull(curValue)) {
                    		curValue = ""; //等于号特殊处理
                    	} else {
                    		curValue = keyToValue[2];
                    	}
                    }
                }
                // The head and tail segments captured by the #...# pattern are wrapped around the
                // value.
                sbf.append(filterArr[0] + curValue + filterArr[2]);
                if (sbf.length() > 0 && logicConjunction == 2) {
                    //或运算 则只需要有一个正确就行
                    break label_out_flag;
                }
            }
            if(sbf.length() > 0 ) {
                //或运算 则只需要有一个正确就行
                break label_out_or_flag;
            }
        }
        // Returns null only when every alternative failed and the text has no trailing "*". With
        // "*" the same failure yields an empty string.
        if(sbf.length() == 0 && isMust) {
        	return null; //都匹配失败
        }
        return sbf.toString();
    }
    
    /**
     * Empty input or empty content returns the shared static mNoReturn, so callers must not modify
     * it.
     */
    private MyJSONObject getJSONItem(int rcsValue, String title, String... params) {
        if (null == params || params.length < 1) {
            return mNoReturn;
        }
        String content = "";
        // Type 8 takes params[0] as is. Other types go through getStringByType.
        if (rcsValue == 8) {
            content = params[0];
        } else {
            content = getStringByType(rcsValue, params);
        }
        if (isNull(content)) {
            return mNoReturn;
        }
        //返回值
        MyJSONObject json = new MyJSONObject();
        try {
	        json.json.put("t1", title);
	        json.json.put("t2", content);
        } catch (JSONException e) {
        	if (openLog) {
                e.printStackTrace();
            }
        }
        return json;
    }

    public static JSONObject getJosn(JSONObject json, String title, String type, JSONArray jsonArray) {
        if (isNull(title) || null == jsonArray) {
            return null;
        }
        try {
            // Spaces are stripped from the title before it is used as a key. The passed-in json is
            // modified and returned.
            title = title.replace(" ", "");
            json.put(title, jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
    
	public static List<String> getList(String param) {
		List<String> t = null;
		try {
			if (!isNull(param)) {
				// Splitting on "__ARR__" drops empty and "NULL" (any case) entries, so
				// "a__ARR__NULL__ARR__b" gives [a, b]. The result is never null.
				List<String> temp = Arrays.asList(param.split("__ARR__"));
				t = new ArrayList<String>();
				if (null != temp && !temp.isEmpty()) {
					for (int i = 0; i < temp.size(); i++) {
						String s = temp.get(i);
						if (!isNull(s) && !s.equalsIgnoreCase("NULL")) {
							t.add(s);
						}
					}
				}
			} else {
				t = new ArrayList<String>();
			}
		} catch (Exception e) {
			if (openLog) {
				e.printStackTrace();
			}
			t = new ArrayList<String>();
		}
		return t;
	}

	private String getListValueByIndex(List<String> temp, int index) {
		// Returns null for a null list or an index past the end.
		if (null == temp || temp.size() <= index) {
			return null;
		}
		return temp.get(index);
	}

	public static void getMaxDateTime(String dstr, String tstr, long now,
			StringBuilder sb, StringBuilder sb0) {
		String[] dstrs = null;
		if (isNull(dstr) || (dstrs = dstr.split(",")) == null
				|| dstrs.length == 0) {
			return;
		}
		String[] tstrs = null;
		if (!isNull(tstr)) {
			tstrs = tstr.split(",");

			if (dstrs.length == 1 && tstrs != null && tstrs.length > 1) {
				int msi = 0;
				// Times are compared as strings, so "21:00" beats "08:15". With one date and
				// several times, that date is paired with the greatest time.
				for (int i = 1; i < tstrs.length; i++) {
					if (tstrs[i]
							.compareTo(tstrs[msi]) > 0) {
						msi = i;
					}
				}
				sb.append(dstrs[0]);
				sb0.append(tstrs[msi]);
				return;
			}
		}
		String[] df = null;
		// Date and time are joined per index only when both lists have the same length. Otherwise
		// the dates are ranked alone.
		if (tstrs != null && dstrs.length == tstrs.length) {
			df = new String[dstrs.length];
			for (int i = 0; i < dstrs.length; i++) {
				
				df[i] = new StringBuilder(dstrs[i]).append(tstrs[i]).toString();
			}
		} else {
			df = dstrs;
		}
		int maxs = 0;
		Date nowDate = new Date(now);
		long ms = DateTimeNormalizer.convertDateLong(
				df[0], nowDate, true, false, true);
		for (int i = 1; i < df.length; i++) {
			long tms = DateTimeNormalizer.convertDateLong(
					df[i], nowDate, true, false, true);
			// A strict ">" keeps the earliest index on ties. Results are appended to sb and sb0,
			// which are not cleared first.
			if (tms > ms) {
				ms = tms;
				maxs = i;
			}
		}
		sb.append(dstrs[maxs]);
		// The time is appended only when the winning index exists in the time list.
		if (tstrs != null && maxs < tstrs.length) {
			sb0.append(tstrs[maxs]);
		}
	}

	private void getMettingValue(String smsContent) {
		if (!isNull(smsContent)) {
			Object mactchs_id = mValueMap.get("mactchs_id");
			// Applies only to this match id and only when exactly one horizontal item exists.
			// mHorizArr must be non-null here.
			if ("99999999".equals(mactchs_id)) {
				if (mHorizArr.length() == 1) {
					mValueMap.put("view_title_name", "通知");
					mValueMap.put("view_sms_content", smsContent);
				}
			}
		}
	}

	private static String getMoney(String curValues, String keys,
			String keyValues, String expValues) {
		String v = "";
		String values = curValues;
		try {
			if (isNull(keyValues)) {
				return v;
			}
			StringBuffer sb = new StringBuffer();
			String[] key = keys.split("__ARR__");
			String[] vs = keyValues.split("__ARR__");
			String[] exp = expValues.split("__ARR__");
			String unit = "";
			String lk = "";
			for (int i = 0; i < vs.length; i++) {
				String mvalue = vs[i];
				if (isNull(mvalue)) {
					continue;
				}

				StringBuffer amount = new StringBuffer();
				// rmb
				if (key.length > i && !isNull(key[i])) {
					lk = key[i].trim();

					// The "." delimiters make only whole tokens match. "rmb" matches, "rm" does
					// not.
					if (".人民币.rmb.RMB.￥.cny.CNY.".indexOf("." + lk + ".") != -1) {
						unit = "元";
					} else if (".美元.美金.usd.USD.$.外币.".indexOf("." + lk + ".") != -1) {
						unit = "美元";
					}
				} else if (exp.length > i && !isNull(exp[i])) {
					unit = exp[i];
				} else {
					unit = "元";
				}

				// 处理两种情况、1.mvalue 本身带有单位;2.mvalue与单位乱序，不带有单位;
				// mvalue+单位的时候直接返回
				boolean isInto = false; // 是否进入循环;
				int size = MONEY_TEXT_ARRAY.length;
				for (int j = 0; j < size; j++) {
					String textMoney = MONEY_TEXT_ARRAY[j];
					if (mvalue.contains(textMoney)) {
						isInto = true;
						break;
					}
				}

				if (isInto) {

					// 含有数字并且不含有元字，并且不是中文数字
					// 这样规避 不是中文数字，不含元字，不含数字，返回的钱全都带单位元字的情况
					// 同时也规避 不含元字，不是中文数字,含有数字的情况
					if (!hasDigit(mvalue) || mvalue.indexOf("元") != -1 || hasSpecialChinese(mvalue)) {
						unit = "";
					}
				} else {
					// 未进入说明mvalue不带有单位;可能是mvalue与单位会出现乱序的情况
					// 还有可能出现mvalue不带单位的情况,如果不带有元字则不添加单位
					if (mvalue.indexOf("元") != -1) {
						unit = "";
					}
				}
				if (!isNull(mvalue) && !isNull(lk)) {

					String regex = "^.*[A-Za-z]+.*$";
					Pattern pattern = Pattern.compile(regex);
					Matcher letterMatcher = pattern.matcher(lk);

					// A code containing a letter, or a listed currency sign, goes before the
					// amount, as in "USD100". Any other unit goes after it, as in "100人民币".
					if (letterMatcher.find() || "￥.¥.＄.$.￡.€".contains(lk)) {
						amount.append(lk);
						amount.append(mvalue);
					} else {
						amount.append(mvalue);
						amount.append(lk);
					}
				} else if (!isNull(mvalue) && !isNull(unit)) {
					amount.append(mvalue);
					amount.append(unit);
				}
				// The curValues separator is inserted only between two non-empty pieces, never
				// before the first.
				if (values != null && sb.length() > 0 && amount.length() > 0) {
					sb.append(values);
				}
				sb.append(amount);
			}
			v = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}

	private String getNameByIndex(int index) {
		JSONObject nameArrJson = (JSONObject) mValueMap.get("contentArr");
		if (nameArrJson == null) {

			return "";
		}
		JSONArray namearr = null;
		try {
			// getJSONArray throws when the key is missing. That case is caught and yields "".
			namearr = nameArrJson.getJSONArray("name_arr_" + index);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (namearr == null || namearr.length() == 0) {

			return "";
		}
		String ret = "";
		// Entries are joined with commas and no trailing comma.
		for (int i = 0; i < namearr.length(); i++) {
			try {
				ret += namearr.get(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (i < namearr.length() - 1) {
				ret += ",";
			}
		}
		return ret;
	}

	private int getNotNullValueCount(Object... temp) {
		int count = 0;
		if (null != temp && temp.length != 0) {
			for (Object object : temp) {
				if (object == null) {
					continue;
				}
				if (object instanceof String) {
					// A String counts only if it is non-empty after replaceNullString. A List
					// counts only if its first element is non-empty, and any other non-null object
					// counts once.
					String str = replaceNullString((String) object)
							.toString();
					if (!isNull(str)) {
						count++;
					} else {
						continue;
					}
				} else {
					if (object instanceof String) {
						count++;
					} else if (object instanceof Object[]) {
						Object[] str = (Object[]) object;
						if (str.length > 0) {
							count++;
						}
					} else if (object instanceof List) {
						List<String> str = (List<String>) object;
						if (str.size() > 0) {
							if (!isNull(str.get(0))) {
								count++;
							}
						}
					} else if (object instanceof LinkedHashMap) {
						LinkedHashMap<String,String> str = (LinkedHashMap<String,String>) object;
						if (str.size() > 0) {
							count++;
						}
					} else {
						count ++;
					}
				}
			}
		}
		return count;
	}


    private Object getObjectByType(int rcsValue, String... params) {
        if (null == params || params.length < 1) {
            return null;
        }
        switch (rcsValue) {
            case 12:
                return params.length < 1 ? null : getObjectByType(params[0]);
            case 13:
                // Type 13 expects the looked-up value to be a String, which is split with getList.
                return params.length < 1 ? null : getList((String)getObjectByType(params[0]));
            case 14:
                // Type 14 needs five params and is run for toFlightTicket's side effects. It
                // always returns null.
                if (params.length < 5) {
                    return null;
                }
                toFlightTicket((List<String>) getObjectByType(13, params[0]),
                        params[1], getStringValue(params[2]), getStringValue(params[3]), getStringValue(params[4]));
                return null;
            case 15:
                return params.length < 1 ? null : getNotNullValueCount(params);
            default:
        }
        return null;
    }

	private Object getObjectByType(String key) {
		if (isNull(key)) {
			return null;
		}
		return mValueMap.get(mKeyPrefix + key);
	}
    
	public static String getPlaneSpaceKeys(String[] param, String linkTag) {
		try {
			StringBuilder airway = new StringBuilder();
			if (null != param && param.length > 0) {
				for (int i = 0; i < param.length; i++) {
					String item = param[i];
					String[] items = item.split(";");
					// Each item is "code;airport;terminal" and is indexed up to [2] directly. An
					// item with fewer fields throws, and the catch turns the whole result into "".
					if (isNull(items[0]) || items[0].equals("NULL")) {
						items[0] = "";
					}
					airway.append(items[0]);
					// 有机场且与首项不同时才追加机场和航站楼
					if (!isNull(items[1]) && !items[1].equals(items[0])) {
						// 机场以首项开头时去掉首项部分
						if (items[1].indexOf(items[0]) == 0) {
							items[1] = items[1].replace(items[0], "");
						}
						airway.append(items[1]);
						// 有航站楼则追加
						if (!isNull(items[2])) {
							airway.append(items[2]);
						}
					}
					if (i != param.length - 1) {
						airway.append(",");
					}
				}
				return airway.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private JSONObject getQIKUBOXFightTicketJsonObjByIndex(StringBuilder flight_collect,
			List<String> flight_number_arr, String from_time_arr_complex,
			String from_place_arr_complex, String to_time_arr_complex,
			String to_place_arr_complex, int i, String trip_type,
			String transferPlace) {
		JSONObject json = new JSONObject();
		try {
			String flightK = flight_number_arr.get(i);
			// 没有航班存储则不生成票面
			String rep = flightK.replace(" ", "");
			if (isNull(rep + trip_type)) {
				return null;
			}
			String fly_time1 = getValueByIndex(getStringByType(TYPE_DEFAULT, from_time_arr_complex), i);

			if (isNull(fly_time1)) {
				return null;
			}
			// The flight is recorded in flight_collect only after the blank-number and
			// missing-departure checks pass, so skipped tickets leave no entry.
			flight_collect.append(flight_number_arr.get(i));
			flight_collect.append(";");
		    String[] transfer_Arr = getDepartCityByIndex("transfer_place_arr", i);
			boolean hasTransfer = false;
			if(transfer_Arr == null || transfer_Arr.length == 0 || isNull(transferPlace)){
				hasTransfer = false;
			}else{
				hasTransfer = true;
			}
			// "initial" builds the leg from origin to transfer point, "transfer" builds the leg
			// from transfer point to destination, and "onlyinitial" builds a direct leg. Any other
			// value leaves the place and city fields unset.
			if("initial".equals(transferPlace)){
				json.put("view_from_place_arr_complex", getairportButCity("from_place_arr_complex", i, 1));
				json.put("view_depart_city", getairportButCity("from_place_arr_complex", i, 0));
				if(hasTransfer){
					json.put("view_to_place_arr_complex", getairportButCity("transfer_place_arr", i, 1));
					json.put("view_arrive_city", getairportButCity("transfer_place_arr", i, 0));
				}else{
					json.put("view_to_place_arr_complex", "");
					json.put("view_arrive_city", "");
				}
			}else if("transfer".equals(transferPlace)){
				if(hasTransfer){
					json.put("view_from_place_arr_complex", getairportButCity("transfer_place_arr", i, 1));
					json.put("view_depart_city", getairportButCity("transfer_place_arr", i, 0));
				}else{
					json.put("view_from_place_arr_complex", "");
					json.put("view_depart_city", "");
				}
				json.put("view_to_place_arr_complex", getairportButCity("to_place_arr_complex", i, 1));
				json.put("view_arrive_city", getairportButCity("to_place_arr_complex", i, 0));
			}else if("onlyinitial".equals(transferPlace)){
				json.put("view_from_place_arr_complex", getairportButCity("from_place_arr_complex", i, 1));
				json.put("view_to_place_arr_complex", getairportButCity("to_place_arr_complex", i, 1));
				json.put("view_depart_city", getairportButCity("from_place_arr_complex", i, 0));
				json.put("view_arrive_city", getairportButCity("to_place_arr_complex", i, 0));
			}
		
			json.put("view_fight_number", flight_number_arr.get(i).replace(" ", "") + trip_type);
			String from_time = getValueByIndex(
					getStringByType(TYPE_DEFAULT, from_time_arr_complex), i);
			String to_time = getValueByIndex(
					getStringByType(TYPE_DEFAULT, to_time_arr_complex), i);
			String to_place = getValueByIndex(
					getStringByType(TYPE_DEFAULT, to_place_arr_complex), i);
			String from_place = getValueByIndex(
					getStringByType(TYPE_DEFAULT, from_place_arr_complex), i);
			String[] t_f = getQIKUBOXflyDateTime(parseTimeStr(from_time, from_place));
			String[] t_t = getQIKUBOXflyDateTime(parseTimeStr(to_time, to_place));
			
			json.put("view_depart_date",t_f[0]);
			if(!isNull(from_time) && isNull(t_f[0])){
				json.put("view_depart_date",getFlightFormatDate(from_time));
			}
			json.put("view_depart_time",t_f[1]);
			json.put("view_arrive_date",t_t[0]);
			// An empty from_place is replaced by "23:59:59". 1000 * 60 * 60 = 3,600,000 ms, which
			// is one hour.
			json.put("timeline", String.valueOf(getDeadline(from_time,  isNull(from_place)? "23:59:59" : from_place, false,  0, 1000 * 60 * 60 , 0, 1000 * 60 * 60)));
			if(!isNull(to_time) && isNull(t_t[0])){
				json.put("view_arrive_date",getFlightFormatDate(to_time));
			}
			json.put("view_arrive_time",t_t[1]);
			String num = flight_number_arr.get(i).replace(" ", "");
			String head_title = getTrainTitle(num, "", "");
			json.put("view_head_title",head_title);
			
			String  subtitle = getFlightSubTitle(t_f[0], t_f[1]);
			json.put("view_head_subtitle", subtitle);
			
		} catch (JSONException e) {
			// Any JSONException drops the whole ticket rather than returning a partial one.
			json = null;
		}
		return json;
	}

	/**
	 * Always returns two entries. They are null when maps is null and empty strings when fields
	 * are missing. Hour 7 and minute 5 give "07:05", and month 3 with day 9 gives "03.09".
	 */
	private static String[] getQIKUBOXflyDateTime(HashMap<String, Integer> maps) {
		String[] result = new String[2];
		if(maps == null) return result;
		String date = "";
		String time = "";
		if (maps.containsKey("hour") && maps.containsKey("min")) {
			int hour = maps.get("hour");
			time += hour > 9 ? String.valueOf(hour) : 0 + String.valueOf(hour);
			time += ":";
			int min = maps.get("min");
			time += min > 9 ? String.valueOf(min) : 0 + String.valueOf(min);
		}
		// The year is prefixed only when a month is also present.
		if (maps.containsKey("mon") && maps.containsKey("year")) {
			date += String.valueOf(maps.get("year").intValue()) + ".";
		}
		if (maps.containsKey("mon") && maps.containsKey("day")) {
			int mon = maps.get("mon");
			date += mon > 9 ? String.valueOf(mon) : 0 + String.valueOf(mon);
			date += ".";
			int day = maps.get("day");
			date += day > 9 ? String.valueOf(day) : 0 + String.valueOf(day);
		}
		result[0] = date;
		result[1] = time;
		return result;
	}

	private int getSeatCount(String param) {
		// 中文数字的正则表达式
		String[] zhsz = { "十|拾", "二十|贰拾", "三十|叁拾", "四十|肆拾", "五十|伍拾",
				"六十|陆拾", "七十|柒拾", "八十|捌拾", "九十|玖拾" };
		for (int i = 1; i < zhsz.length; i++) {
			Matcher tn = Pattern.compile(zhsz[i]).matcher(param);
			param = tn.replaceAll(i + "");
		}

		String[] ns = { "零", "一|壹", "二|贰|两", "三|叁", "四|肆", "五|伍", "六|陆", "七|柒",
				"八|捌", "九|玖" };

		// Each numeral is replaced by its index, with "两" counted as 2. So "两张" becomes "2张" and
		// yields 2.
		for (int i = 0; i < ns.length; i++) {
			Matcher tn = Pattern.compile(ns[i]).matcher(param);
			param = tn.replaceAll(i + "");
		}
		int seatCount = 0;
		// Only the first run of one or two digits is counted. The result is 0 when none is found.
		Matcher m = Pattern.compile("(\\d{1,2})张?").matcher(param);
		if (m.find()) {
			String cnt = m.group(1);
			if (!isNull(cnt)) {
				seatCount += Integer.parseInt(cnt);
			}
		}
		return seatCount;

	}
	
	/**
	 * Splits on "、" into items of the form "carAndSeat[,count]" and returns {car numbers, seat
	 * types}. Items with an empty part before the comma are skipped. If anything throws, both
	 * results stay empty strings.
	 */
	private String[] getSeatData(String carNumPrefix, String noNullValue) {
		String carNumberInfo = "";
		String seatTypeInfo = "";
		String oldcarNumber = null;
		try {
			String[] seatArr = noNullValue.split("、");
			StringBuilder carNumberBuilder = new StringBuilder();
			StringBuilder seatTypeBuilder = new StringBuilder();
			String[] tmpArr, tmpValueArr;
			String carAndSeatNum;
			boolean isZuo = false;
			String seatNumber;
			for (String seatDataStr : seatArr) {
				tmpArr = seatDataStr.split(",");
				if(tmpArr.length == 2 && isNull(tmpArr[0])){
					continue;
				}
				carAndSeatNum = tmpArr[0];
				seatNumber = (tmpArr.length == 2) ? tmpArr[1] : null;
				
				isZuo = false;
				tmpValueArr = carAndSeatNum.split("号");
				if(tmpValueArr.length == 1){
					// split drops trailing empty strings, so this holds only when text follows the
					// first 座. "5座12A" becomes car "5" and seat "12A"; "5座" is left as one part.
					if(tmpValueArr[0].split("座").length > 1){
						isZuo = true;
						String tp = tmpValueArr[0];
						tmpValueArr = new String[]{tp.substring(0, tp.indexOf("座")), tp.substring(tp.indexOf("座") + 1, tp.length())};
					}
				}
				if(tmpValueArr.length == 2){ //包含车号和座位号
					oldcarNumber = carNumPrefix + tmpValueArr[0].trim() + (isZuo ? "座" : "号");
					appendCarNumAndSeatNumInfo(carNumberBuilder, oldcarNumber);
					if(!isNull(tmpValueArr[1])){
						appendSeatTypeAndCountInfo(seatTypeBuilder, tmpValueArr[1], seatNumber);
					}
				}else if(tmpValueArr.length == 1){ //不包含车号和座位号
					// "5号" splits to ["5"] because the trailing empty part is dropped, so
					// contains() is what tells a bare car number from plain seat text like "硬座".
					if(carAndSeatNum.contains("号")){//有车号和座位号
						oldcarNumber = carNumPrefix + tmpValueArr[0].trim() + "号";
						appendCarNumAndSeatNumInfo(carNumberBuilder, oldcarNumber);
					}else{ //没有车号和座位号
						// An item with no car number reuses the last car number seen in an earlier
						// item, if any.
						if(!isNull(oldcarNumber)){
							appendCarNumAndSeatNumInfo(carNumberBuilder, oldcarNumber);
						}
						appendSeatTypeAndCountInfo(seatTypeBuilder, tmpValueArr[0], seatNumber);
					}
				}
			}
			carNumberInfo =  carNumberBuilder.toString().trim();
			seatTypeInfo = seatTypeBuilder.toString().trim();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new String[] { carNumberInfo, seatTypeInfo };
	}

	
	/**
	 * Returns null for empty input, otherwise one entry per item. A thrown exception keeps the
	 * entries built so far.
	 */
	private String[] getSeatData_1(String carNumPrefix, String noNullValue) {
		String[] results = null;
		if(isNull(noNullValue)){
			return results;
		}
		String[] tempArr, tmpValueArr;
		String carAndSeatNum;
		String seatTypeInfo;
		String carNumberInfo;
		String[] seatArr = noNullValue.split("、");
		StringBuilder carNumberBuilder = new StringBuilder();
		StringBuilder seatTypeBuilder = new StringBuilder();
		String seatDataStr;
		List<String> lst = new ArrayList<String>();
		int seatCount;
		try {
			for (int i = 0; i < seatArr.length; i++) {
				seatDataStr = seatArr[i];
				tempArr = seatDataStr.split(",");
				seatCount = 0;
				if(tempArr.length == 2){
					if(isNull(tempArr[0])){
						tempArr[0] = "";
					}
					seatCount = getSeatCount(tempArr[1]);
				}
				carAndSeatNum = tempArr[0];
				tmpValueArr = carAndSeatNum.split("号");
				if(tmpValueArr.length == 2){ //包含车号和座位号
					appendCarNumAndSeatNumInfo(carNumberBuilder, carNumPrefix + tmpValueArr[0].trim() + "号");
					if(!isNull(tmpValueArr[1])){
						appendSeatTypeAndCountInfo(seatTypeBuilder, tmpValueArr[1]);
					}
				}else if(tmpValueArr.length == 1){ //不包含车号和座位号
					if(carAndSeatNum.contains("号")){//有车号和座位号
						appendCarNumAndSeatNumInfo(carNumberBuilder, carNumPrefix + tmpValueArr[0].trim() + "号");
					}else{ //没有车号和座位号
						if(!isNull(carNumPrefix)){
							appendCarNumAndSeatNumInfo(carNumberBuilder, carNumPrefix);
						}
						appendSeatTypeAndCountInfo(seatTypeBuilder, tmpValueArr[0]);
					}
				}
				carNumberInfo =  carNumberBuilder.toString();
				seatTypeInfo = seatTypeBuilder.toString();
				lst.add(carNumberInfo + seatTypeInfo);
				// Only the first item is expanded by its count. With a count of 3 it is added
				// three times in all; later items are added once whatever their count.
				if(seatCount > 0 && i == 0){
					for(int j = 1; j < seatCount; j++)
						lst.add(carNumberInfo + seatTypeInfo);
				}
				// Builders are cleared so each list entry holds only its own item.
				carNumberBuilder.setLength(0);
				seatTypeBuilder.setLength(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		results = lst.toArray(new String[lst.size()]);
		return results;
	}

	
	/**
	 * 
	 * @param carNumPrefix
	 * @param smsTitles 短信标题
	 * @param separator 座位信息之间的分隔符
	 * @return 返回对应格式的座位信息
	 */
	private String[] getSeatData_MEIZU(String carNumPrefix, String smsTitles, String separator, String nameSeparator, boolean isAppend, boolean noRepeadCarName) {
		// Both this lookup and the one by carNumPrefix must find a map; a missing key throws, and
		// nothing here catches it.
		LinkedHashMap<String, HashMap<String, StringBuffer>> yearSeatData = (LinkedHashMap<String, HashMap<String, StringBuffer>>)mValueMap.get(mKeyPrefix + smsTitles);
		List<String> nameList = new ArrayList<String>();
		List<String> valueList = new ArrayList<String>();
		// Entries with empty values are dropped, so nameList and valueList keep matching indexes.
		for (Map.Entry<String, StringBuffer> entry : yearSeatData.get(carNumPrefix).entrySet()) {
			if(!isNull(entry.getValue().toString())){
				nameList.add(entry.getKey());
				valueList.add(entry.getValue().toString());
			}
		}
		String carNumberInfo;
		String seatTypeInfo;
		String[] tmpArr, tmpValueArr;
		String carAndSeatNum;
		String[] seatArr;
		boolean isZuo = false;
		String seatNumber;
		String nameStr = "";
		StringBuilder carNumberBuilder;
		StringBuilder seatTypeBuilder;
		carNumberInfo = "";
		seatTypeInfo = "";
		for(int i = 0; i < valueList.size(); i++){
			String seatData = valueList.get(i);
			seatArr = seatData.split("、");
			carNumberBuilder = new StringBuilder();
			seatTypeBuilder = new StringBuilder();
			nameStr = "";
			if(nameList != null && nameList.size() > i && !isNull(nameList.get(i))){
				nameStr = nameList.get(i);
			}
			// Without noRepeadCarName the name is written once per entry; with it, the name is put
			// before each car number instead.
			if(!noRepeadCarName)
				carNumberBuilder.append(nameStr);
			for (String seatDataStr_item : seatArr) {
				tmpArr = seatDataStr_item.split(",");
				if(tmpArr.length == 2 && isNull(tmpArr[0])){
					// A count with no seat text is kept only when isAppend is set.
					if(isAppend)
						seatTypeBuilder.append(tmpArr[1] + nameSeparator);
					continue;
				}
				carAndSeatNum = tmpArr[0];
				seatNumber = (tmpArr.length == 2) ? tmpArr[1] : null;
				
				isZuo = false;
				tmpValueArr = carAndSeatNum.split("号");
				// A trailing 座 alone does not make a car number when the text names a seat class
				// such as 一等座 or 硬座. "二等座" stays a seat type, while "5座" becomes car "5座" with an
				// empty seat type.
				if(!isNull(tmpValueArr[0]) && tmpValueArr[0].contains("座") && tmpValueArr.length == 1){
					String[] seatArr_tmp = tmpValueArr[0].split("座");
					boolean isNot_zuo = false;
					if(seatArr_tmp.length == 1){
						String[] no_zuoArr = new String[]{"一等座", "二等座", "特等座","商务座","硬座","软座","无座"};
						for(int ii = 0; ii < no_zuoArr.length; ii++){
							if(!isNull(seatArr_tmp[0]) && seatArr_tmp[0].contains(no_zuoArr[ii])){
								isNot_zuo = true;
							}
						}
					}
					if(seatArr_tmp.length > 1 || (seatArr_tmp.length == 1 && !isNot_zuo)){ //包含车号和座位号
						isZuo = true;
						String tp = tmpValueArr[0];
						tmpValueArr = new String[]{tp.substring(0, tp.indexOf("座")), seatArr_tmp.length > 1 ? tp.substring(tp.indexOf("座") + 1, tp.length()) : ""};
					}
				}
				if(tmpValueArr.length == 2){ //包含车号和座位号
					carNumberBuilder.append((noRepeadCarName ? nameStr : "") + tmpValueArr[0].trim() + (isZuo ? "座" : "号") + separator);
					String seatType = tmpValueArr[1];
					
					if(!isNull(seatType)){
						seatTypeBuilder.append(seatType);
						if(!isNull(seatNumber) && isAppend)
							seatTypeBuilder.append(seatNumber);
						seatTypeBuilder.append(nameSeparator);
					}
					
				}else if(tmpValueArr.length == 1){
					if(carAndSeatNum.contains("号")){//有车号和座位号
						carNumberBuilder.append((noRepeadCarName ? nameStr : "") + tmpValueArr[0].trim() + "号" + separator);
					}else{ //没有车号和座位号
						String carNumber = noRepeadCarName ? nameStr : "";
						
						seatTypeBuilder.append(tmpValueArr[0]);
						if(!isNull(seatNumber) && isAppend)
							seatTypeBuilder.append(seatNumber);
						seatTypeBuilder.append(nameSeparator);
						
						if(!isNull(carNumber)){
							carNumberBuilder.append(carNumber + separator);
						}
					}
				}
			}
			carNumberInfo +=  carNumberBuilder.toString().trim();
			seatTypeInfo += seatTypeBuilder.toString().trim();
		}
		// Only one trailing separator is removed, after all entries are joined.
		if(carNumberInfo.endsWith(separator)){
			carNumberInfo = carNumberInfo.substring(0, carNumberInfo.length() - separator.length());
		}
		if(seatTypeInfo.endsWith(nameSeparator)){
			seatTypeInfo = seatTypeInfo.substring(0, seatTypeInfo.length() - nameSeparator.length());
		}
		return new String[] { carNumberInfo, seatTypeInfo };
	}
	
	/**
	 * 提取多人订票的 座位号列表
	 * @param passengerNumMap 乘客数组
	 * @return 每个乘客对应的座位号个数，乘客数组为空时返回 null
	 */
	private List<Integer> getSeatInfo(Map<String, Object> mValMap, List<String> passengerNumMap, JSONObject model){
		List<Integer> roomNumList;
		if(passengerNumMap == null || passengerNumMap.size() == 0){
			JSONArray roomNumArr = new JSONArray();
			String seatNumName = (String)mValMap.get(mKeyPrefix + "name_arr");
			int seatCount = 0;
			// NULL markers are removed before counting names. "A__ARR__NULL__ARR__B" becomes
			// "A__ARR__B", which gives 2. split always returns at least one element, so the else
			// branch runs only when isNull rejects the name string.
			if(!isNull(seatNumName) && seatNumName.replace("__ARR__NULL", "").replace("NULL__ARR__", "").replace("NULL", "").split("__ARR__").length >= 1){
				seatCount = seatNumName.replace("__ARR__NULL", "").replace("NULL__ARR__", "").replace("NULL", "").split("__ARR__").length;
			}else{ //当乘车人信息为空时，座位号置空
				seatCount = 1;
			}
			for(int i = 0; i < seatCount; i++){
				roomNumArr.put("");
			}
			ParseUtilBubble.getJosn(model, "seatnum_arr_" + 0, "座位号", roomNumArr);
			// With no passengers, a single blank seat-number array goes under index 0 and null is
			// returned, not an empty list.
			roomNumList = null;
		}else{
			LinkedHashMap<String, HashMap<String, StringBuffer>> passengerNumMap_new = (LinkedHashMap<String, HashMap<String, StringBuffer>>)mValMap.get(mKeyPrefix + "train_seat_arr_complex");
	        roomNumList = new ArrayList<Integer>();
			for(int i = 0; i < passengerNumMap.size(); i++){
		        JSONArray roomNumArr = new JSONArray();
				// Each passenger key must be present in the train_seat_arr_complex map, or the
				// keySet loop throws.
				HashMap<String, StringBuffer> carOfYearMap = passengerNumMap_new.get(passengerNumMap.get(i));
				int roomCount = 0;
		        String[] seatNumArr;
				for(String carNumPrefix:carOfYearMap.keySet()){
					seatNumArr = getSeatData_1(carNumPrefix, carOfYearMap.get(carNumPrefix).toString());
					if(seatNumArr == null || seatNumArr.length == 0){
						continue;
					}
					for(String room:seatNumArr){
						roomNumArr.put(room);
						roomCount++;
					}
				}
				// The count is taken before blank fillers are added, so fillers never add to a
				// passenger's total.
				roomNumList.add(roomCount);
				if(roomNumArr.length() == 0){
					int size = 0;
					String seatNumName = (String)mValMap.get(mKeyPrefix + "name_arr");
					if(!isNull(seatNumName) && seatNumName.replace("__ARR__NULL", "").replace("NULL__ARR__", "").replace("NULL", "").split("__ARR__").length >= 1){
						size = seatNumName.replace("__ARR__NULL", "").replace("NULL__ARR__", "").replace("NULL", "").split("__ARR__").length;
					}else{ //当乘车人信息为空时，座位号置空
						size = 1;
					}
					for(int k = 0; k < size; k++){
						roomNumArr.put("");
					}
				}
				ParseUtilBubble.getJosn(model, "seatnum_arr_" + i, "座位号", roomNumArr);

			}
		}
		return roomNumList;
	}
	
	
	public static String getSeatInfoString(String carNum,LinkedHashMap<String, HashMap<String, StringBuffer>> passengerNumMap,String separator){
		 StringBuffer sb= new StringBuffer();
		try{
			HashMap<String, StringBuffer> carOfYearMap = passengerNumMap.get(carNum);
			for (Map.Entry<String, StringBuffer> carEntry : carOfYearMap.entrySet()) {
				// No separator comes before the first entry that wrote text. A missing carNum
				// throws inside the try and yields "".
				if(sb.length()>0){
					sb.append(separator);	
				}
				String carNumPrefix=carEntry.getKey();
			    StringBuffer noNullValue=carEntry.getValue();	
			    if(!isNull(carNumPrefix)){
			    	sb.append(carEntry.getKey());
			    }
			    if(noNullValue!=null &&!isNull(noNullValue.toString())){
			    	sb.append(noNullValue);  	
			    }
			}
		}catch(Exception e){
			if(openLog)
				e.printStackTrace();
			
			return "";
		}
			
		return sb.toString();	
	}
	public static String getSeatInfoString_ASUS(String carNum,LinkedHashMap<String, HashMap<String, StringBuffer>> passengerNumMap,String separator){
		 StringBuffer sb= new StringBuffer();
		try{
			HashMap<String, StringBuffer> carOfYearMap = passengerNumMap.get(carNum);
			for (Map.Entry<String, StringBuffer> carEntry : carOfYearMap.entrySet()) {
				if(sb.length()>0){
					sb.append(separator);	
				}
				String carNumPrefix=carEntry.getKey();
			    StringBuffer noNullValue=carEntry.getValue();	
			    if(!isNull(carNumPrefix)){
			    	sb.append(carEntry.getKey());
			    }
			    if(noNullValue!=null &&!isNull(noNullValue.toString())){
			    	// A value that starts with a comma, then one non-space character and 张 (such
			    	// as ",2张") is left out, but its key is still written.
			    	Pattern pa=Pattern.compile("^,\\S张");
			    	Matcher ma=pa.matcher(noNullValue.toString());
			    	if(!ma.find()){
			    		sb.append(noNullValue);  	
			    	}
			    	
			    }
			}
		}catch(Exception e){
			if(openLog)
				e.printStackTrace();
			
			return "";
		}
			
		return sb.toString();	
	}
	
	private static JSONObject getSmsType(String smsType) {
		JSONObject result = null;
		try {
			if(!isNull(smsType)){
				JSONObject json = new JSONObject();
				json.put("smsType", smsType);
				result = json;
			}
		} catch (Exception e) {
			// 构造失败时返回 null
		}
		return result;
	}
	
	/**
	 * 根据 title_num 判断短信类型
	 */
	public static JSONObject getSmsType(Map<String, Object> valueMap) {
		try {
			if(valueMap == null || valueMap.isEmpty() || !valueMap.containsKey("title_num")){
				return null;
			}
			String titleNum = (String)valueMap.get("title_num");
			if(isNull(titleNum)){
				return null;
			}
			// The groups are checked in this order and the first match wins. Any other non-empty
			// title_num is "5-Other", and a non-String title_num ends in the catch and returns
			// null.
			if(isInArr(titleNum, SMS_TYPE_BILL_ARR)){
				return getSmsType("1-Bill");
			}
			if(isInArr(titleNum, SMS_TYPE_ORDER_ARR)){
				return getSmsType("2-Order");
			}
			if(isInArr(titleNum, SMS_TYPE_EXPERSS_ARR)){
				return getSmsType("3-Express");
			}
			if(isInArr(titleNum, SMS_TYPE_VERIFYCODE_ARR)){
				return getSmsType("4-Verifycode");
			}
			return getSmsType("5-Other");
		} catch (Throwable e) {
			// 解析失败时返回 null
		}
		return null;
	}
    
    /**
     * keys are looked up with train_seat_arr_complex swapped for its _LIST key. The result depends
     * on how many values are non-empty, and an unknown judgestr gives false.
     */
    private boolean getSpecialKeyNotNullValue(String judgestr, String... keys) {
    	int keyCount = keys.length;
    	Object[] valuesCount = new Object[keyCount];
		int i  = 0;
		for (String key : keys) {
			String key_new = null;
			if(key.equals("train_seat_arr_complex")){
				key_new = "train_seat_arr_complex_LIST";
			}else{
				key_new = key;
			}
			valuesCount[i] = getObjectByType(key_new);
			if(key_new.equals("train_seat_arr_complex") && valuesCount[i] instanceof String){
				valuesCount[i] = "";
			}
			i++;
		}
    	int notNullValue = getNotNullValueCount(valuesCount);
    	if(judgestr.equals("有一个为空")){
    		if(notNullValue < valuesCount.length){
    			return true;
    		}
    	}else if(judgestr.equals("都为空")){
    		if(notNullValue == 0){
    			return true;
    		}
    	}else if(judgestr.equals("都不为空")){
    		if(notNullValue == valuesCount.length){
    			return true;
    		}
    	}else if(judgestr.equals("有一个不为空")){
    		if(notNullValue > 0){
    			return true;
    		}
    	}
    	return false;
    }
    

    /**
     * Counts keys greater than zero and compares that count with count, using the named relation.
     * An unknown judgestr gives false.
     */
    private boolean getSpecialGroupKeyNotNullValue(String judgestr, int count, Integer... keys) {
    	boolean flag = false;
    	int notNullCount = 0;
    	for(int i = 0;i < keys.length;i++){
    		if(keys[i] > 0){
    			notNullCount++;
    		}
    	}
    	if(judgestr.equals("等于")){
    		if(notNullCount == count){
    			flag = true;
    		}
    	}else if(judgestr.equals("大于")){
    		if(notNullCount > count){
    			flag = true;
    		}
    	}else if(judgestr.equals("小于")){
    		if(notNullCount < count){
    			flag = true;
    		}
    	}
    	return flag;
	}
    
    /**
     * 取第一个非空值，含分号时只取分号前的部分
     */
	public static String getStr(String[] values) {
		if(values == null){
			return "";
		}
		for(int i = 0; i < values.length; i++){
			if(!isNull(values[i])){
				// If the value starts with ";", split gives "" as the first part, so the result is
				// "", not the next value.
				String value = "" + values[i];
				if(value.indexOf(";") >= 0){
					value = value.split(";")[0];
				}
				return value;
			}
		}
		return "";
	}
	
	/**
	 * Returns null when value is empty or index is past the last "__ARR__" part. index must not be
	 * negative.
	 */
	private String getStringByIndex(String value, int index) {
		String result = null;
		if(!isNull(value)){
			String[] tmpArr = value.split("__ARR__");
			if(tmpArr != null && tmpArr.length > 0 && index < tmpArr.length){
				result = tmpArr[index];
			}
		}
		return result;
	}
	
	/**
	 * Returns null for no args, an unknown type or a wrong argument count, except case 19, which
	 * returns args[1] directly.
	 */
	private String getStringByType(int type, String... args) {
		String value = null;
		if(args == null || args.length < 1){
			return value;
		}
		switch(type){
		case 1:
			if(args.length >= 1){
                value = combineMultipleKeysToString("", " ", args);
			}
			break;
		case 2:
			if(args.length >= 1){
                value = combineMultipleKeysToString(",", "", args);
			}
			break;
		case 3:
			if(args.length >= 1){
                value = combineMultipleKeysToString(",", "\n", args);
			}
			break;
		case 4:
			if(args.length == 3){
				value = getMoney(",", args[0], args[1], args[2]);
			}
			break;
		case 5:
			if(args.length == 2){
				value = getTime(" " , "\n"  , args[0], args[1]);
			}
			break;
		case 6:
			if(args.length == 2){
		        value = combineKeysToString("至", ",", args[0], args[1]);
			}
			break;
		case 7:
			if(args.length == 2){
			    // Cases 7, 10, 11, 18 and 24 first apply type 8 to args[0] to turn its "__ARR__"
			    // markers into plain text.
			    value = replaceNullString(getStringByType(TYPE_DEFAULT, args[0]), args[1]);
			}
			break;
		case 8:
			if(args.length >= 1){
        		value = repaceARRToSeparator("",getStringValue(args[0]));
			}
			break;
		case 9:
			// Gives the same result as case 8.
			if(args.length >= 1){
				value = repaceARRToSeparator("", getStringValue(args[0]));
			}
			break;
		case 10:
			if(args.length >= 2){
				value = addStarForShortStr(getStringByType(TYPE_DEFAULT, args[0]), args[1]);
			}
			break;
		case 11:
			if(args.length == 2){
		        value = combineKeysToString(" ", args[1], getStringByType(TYPE_DEFAULT, args[0]));
			}
			break;
		case 16:
			if(args.length > 0){
				value = TrainTicketValueMapBbySeat();
			}
			break;
		case 17:
			if(args.length > 0){
		        value = getContentInfoByIndex((String[])getObjectByType(args[0]));
			}
			break;
		case 18:
			if(args.length > 0){
				value = getValueFromArrByIndex(getStringByType(TYPE_DEFAULT, args[0]),0,"");
			}
			break;
		case 19:
			if(args.length >= 2){
				return args[1];
			}
			break;
		case 20:
			if(args.length == 2){
		        value = getAddress("\n", args[0], args[1]);
			}
			break;
		case 22:
			if(args.length > 0){
				value = TrainTicketValueMapBbySeat( args[1]);
			}
			break;
		case 23:
			if(args.length > 0){
				value = getContentInfoByIndex((String[])getObjectByType(args[0]),args[1]);
			}
			break;
		case 24:
			if(args.length == 2){
				value = getTitle(getStringByType(TYPE_DEFAULT, args[0]), args[1]);
			}
			break;
		case 26:
			if(args.length >= 1){
				value = getPlace(args);
			}
			break;
		case 27:
			if(args.length >= 1){
				value = combineKeysToString(",", "\n", args);
			}
			break;
		case 28:
			if(args.length >= 1){
				// getMettingValue is called only for its side effects; args[0] is returned
				// unchanged.
				getMettingValue(args[0]);
				value = args[0];
			}
			break;
		case 29:
			if(args.length >= 1){
				value = combineKeysToString(args[0], args[1]);
			}
			break;
		case 30:
			if(args.length > 0){
				value = getPlaneSpaceKeys((String[])getObjectByType(args[0]),args[1]);
			}
			break;
		case 31:
			if(args.length >= 1){
				value = combineKeysToString(",", "\n", args[0], args[1]);
			}
			break;
		case 32:
			if(args.length > 0){
				value = TrainTicketValueMapBbySeat_CNSAMSUNG();
			}
			break;
		case 33:
			if(args.length >= 1){
				value = getStringValue(args[0]);
			}
			break;
		case 34:
			if(args.length > 0){
				value = TrainTicketValueMapBbySeat_CNSAMSUNG_NEW();
			}
			break;
            default:
			   break;
		}
		return value;
	}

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
			mValueMap.put("view_channel_name", getStringByType(TYPE_DEFAULT, "bankname"));

			execDeadline_ASUSCARD();

			addToVertArr(getJSONItem(4, "欠款总数", this.getStringByType(TYPE_DEFAULT, "moneytype1"), getStringByType(TYPE_DEFAULT, "totalarrears"), this.getStringByType(TYPE_DEFAULT, "unit1")));
			addToVertArr(getJSONItem(1, "透支金额",this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "overdraft"), this.getStringByType(TYPE_DEFAULT, "unit1")),this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype2"), this.getStringByType(TYPE_DEFAULT, "foreigncurrencyoverdraft"), this.getStringByType(TYPE_DEFAULT, "unit2"))));
			addToVertArr(getJSONItem(1, "账单金额",this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "curmoney1"), this.getStringByType(TYPE_DEFAULT, "unit1")),this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype2"), this.getStringByType(TYPE_DEFAULT, "curmoney2"), this.getStringByType(TYPE_DEFAULT, "unit2"))));
			addToVertArr(getJSONItem(1, "最低还款额",this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "curlowmoney1"), this.getStringByType(TYPE_DEFAULT, "unit1")),this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype2"), this.getStringByType(TYPE_DEFAULT, "curlowmoney2"), this.getStringByType(TYPE_DEFAULT, "unit2"))));
			addToVertArr(getJSONItem(1, "剩余还款额",this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "remainmoney1"), this.getStringByType(TYPE_DEFAULT, "unit1")),this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype2"), this.getStringByType(TYPE_DEFAULT, "remainmoney2"), this.getStringByType(TYPE_DEFAULT, "unit2"))));
			addToVertArr(getJSONItem(1, "剩余最低还款",this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "remainlowmoney1"), this.getStringByType(TYPE_DEFAULT, "unit1")),this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype2"), this.getStringByType(TYPE_DEFAULT, "remainlowmoney2"), this.getStringByType(TYPE_DEFAULT, "unit2"))));
			addToVertArr(getJSONItem(8, "本期还款日", this.getStringByType(TYPE_DEFAULT, "curdate")));
			addToVertArr(getJSONItem(4, "已超额度", this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "overcreditmoney"), this.getStringByType(TYPE_DEFAULT, "unit1")));
			addToVertArr(getJSONItem(1, "余额",this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "balance"), this.getStringByType(TYPE_DEFAULT, "unit1")),this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype2"), this.getStringByType(TYPE_DEFAULT, "balance2"), this.getStringByType(TYPE_DEFAULT, "unit2"))));
			addToVertArr(getJSONItem(4, "还款账户余额", this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "repaybalance"), this.getStringByType(TYPE_DEFAULT, "unit1")));
			addToVertArr(getJSONItem(1, "已还金额",this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "repay1"), this.getStringByType(TYPE_DEFAULT, "unit1")),this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype2"), this.getStringByType(TYPE_DEFAULT, "repay2"), this.getStringByType(TYPE_DEFAULT, "unit2"))));
			addToVertArr(getJSONItem(4, "可分期金额", this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "permitsepmoney"), this.getStringByType(TYPE_DEFAULT, "unit1")));
			addToVertArr(getJSONItem(8, "可分期期数", this.getStringByType(TYPE_DEFAULT, "sepcount")));
			addToVertArr(getJSONItem(4, "分期手续费", this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "septotalfee"), this.getStringByType(TYPE_DEFAULT, "unit1")));
			addToVertArr(getJSONItem(1, "可用额度",this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "creditmoney"), this.getStringByType(TYPE_DEFAULT, "unit1")),this.getStringByType(TYPE_MONEY, this.getStringByType(TYPE_DEFAULT, "moneytype2"), this.getStringByType(TYPE_DEFAULT, "creditmoney2"), this.getStringByType(TYPE_DEFAULT, "unit2"))));
			addToVertArr(getJSONItem(4, "信用额度", this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "totalcreditmoney"), this.getStringByType(TYPE_DEFAULT, "unit1")));
			addToVertArr(getJSONItem(4, "可提现额度", this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "withdrawals"), this.getStringByType(TYPE_DEFAULT, "unit1")));
			addToVertArr(getJSONItem(4, "冻结金额", this.getStringByType(TYPE_DEFAULT, "moneytype1"), this.getStringByType(TYPE_DEFAULT, "frozenamount"), this.getStringByType(TYPE_DEFAULT, "unit1")));
			addToVertArr(getJSONItem(8, "积分", this.getStringByType(TYPE_DEFAULT, "point")));
			addToVertArr(getJSONItem(5, "账单时间", this.getStringByType(TYPE_DEFAULT, "date"),this.getStringByType(TYPE_DEFAULT, "time")));
			addToVertArr(getJSONItem(8, "账单月份", this.getStringByType(TYPE_DEFAULT, "month")));
			addToVertArr(getJSONItem(8, "提示", this.getStringByType(TYPE_DEFAULT, "warning")));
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

	/**
	 * Fills the value map for netflow (02003) and bill reminder (02009) cards.
	 * @return the filled value map, or null for any other title number
	 */
	private Map<String, Object> handerValueMap02(){
		//流量数据解析
		if(mTitleNum.startsWith("02003")){
			// The prefix is stored before the map is touched and before any getStringByType call
			// runs, so every call below in this branch sees the netflow prefix in the field. The
			// field still holds this value after the method returns.
			this.mKeyPrefix = "op_netflow_";
			// View_viewid and View_fdes carry the same values in both branches. Only card_type,
			// the title, the prefix and the row list tell the two cards apart, so changing the
			// layout in one branch leaves the other on the old values.
			mValueMap.put("View_viewid", "001");
			mValueMap.put("View_fdes", "H103;B503;F901");
			mValueMap.put("card_type", "netflow");
			// This call runs after card_type is set and before any row is added, and both branches
			// pass 1. Keep that order if the header keys change.
			filterActionData(1);
			//流量信息
			mValueMap.put("view_title_name", "流量");
			mValueMap.put("view_channel_name",getStringByType(TYPE_DEFAULT, "opname"));
			
			// In both branches this runs after the header keys are in the map and before the first
			// row is added. Keep that position when reordering.
			execDeadline_ASUSCARD();
			
			// Both branches pass the same pattern here and store the result under m_hd_sub_color.
			mValueMap.put("m_hd_sub_color", packedGroupService("~【#号码 #phonenum】~"));
			
			// Rows are appended in call order, so the order of these calls is the order of the
			// vertical table. This method appends every row without checking the looked-up value;
			// it adds no skip for empty fields of its own.
			addToVertArr(getJSONItem(8,"剩余流量" ,getStringByType(TYPE_DEFAULT,"p_remain") ));
			addToVertArr(getJSONItem(8,"剩余结转流量" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_rest") ));
			addToVertArr(getJSONItem(8,"剩余国内流量" ,getStringByType(TYPE_DEFAULT,"p_r_domestic") ));
			addToVertArr(getJSONItem(8,"剩余国内结转" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_domestic_rest")  ));
			addToVertArr(getJSONItem(8,"剩余省内流量" ,getStringByType(TYPE_DEFAULT,"p_r_provincial") ));
			addToVertArr(getJSONItem(8,"剩余省内结转" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_provincial_rest")  ));
			addToVertArr(getJSONItem(8,"剩余本地流量" ,getStringByType(TYPE_DEFAULT,"p_r_local") ));
			addToVertArr(getJSONItem(8,"剩余本地结转" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_local_rest")  ));
			addToVertArr(getJSONItem(8,"剩余4G" ,getStringByType(TYPE_DEFAULT,"f_r_4g") ));
			addToVertArr(getJSONItem(8,"剩余3G" ,getStringByType(TYPE_DEFAULT,"f_r_3g") ));
			addToVertArr(getJSONItem(8,"剩余3G国内" ,getStringByType(TYPE_DEFAULT,"f_r_3gdomestic") ));
			addToVertArr(getJSONItem(8,"剩余3G省内" ,getStringByType(TYPE_DEFAULT,"f_r_3gprovincial") ));
			addToVertArr(getJSONItem(8,"剩余4G结转" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_4g_rest")  ));
			addToVertArr(getJSONItem(8,"剩余定向流量" ,getStringByType(TYPE_DEFAULT,"p_r_giftdirectional") ));
			addToVertArr(getJSONItem(8,"流量套餐剩余" ,getStringByType(TYPE_DEFAULT,"r_phonenetflow") ));
			addToVertArr(getJSONItem(8,"半年包剩余" ,getStringByType(TYPE_DEFAULT,"p_remain_half") ));
			addToVertArr(getJSONItem(8,"国内半年包余" ,getStringByType(TYPE_DEFAULT,"p_r_domestichalf") ));
			addToVertArr(getJSONItem(8,"省内半年包余" ,getStringByType(TYPE_DEFAULT,"p_r_provincialhalf") ));
			addToVertArr(getJSONItem(8,"剩余叠加包" ,getStringByType(TYPE_DEFAULT,"f_r_superposition") ));
			addToVertArr(getJSONItem(8,"剩余国内闲时" ,getStringByType(TYPE_DEFAULT,"f_r_idledomestic") ));
			addToVertArr(getJSONItem(8,"剩余省内闲时" ,getStringByType(TYPE_DEFAULT,"f_r_idleprovincial") ));
			addToVertArr(getJSONItem(8,"剩余本地闲时" ,getStringByType(TYPE_DEFAULT,"netflow_idle_local_rest") ));
			addToVertArr(getJSONItem(8,"剩余夜间流量" ,getStringByType(TYPE_DEFAULT,"f_r_night") ));
			addToVertArr(getJSONItem(8,"流量加油包余" ,getStringByType(TYPE_DEFAULT,"f_r_refuel") ));
			addToVertArr(getJSONItem(8,"剩余赠送流量" ,getStringByType(TYPE_DEFAULT,"p_r_giftnetflow") ));
			addToVertArr(getJSONItem(8,"剩余赠送省内" ,getStringByType(TYPE_DEFAULT,"r_giftprovincial") ));
			addToVertArr(getJSONItem(8,"剩余赠送本地" ,getStringByType(TYPE_DEFAULT,"p_r_giftlocal") ));
			addToVertArr(getJSONItem(8,"剩余校园流量" ,getStringByType(TYPE_DEFAULT,"r_campusnetflow") ));
			addToVertArr(getJSONItem(8,"剩余流量王" ,getStringByType(TYPE_DEFAULT,"r_netflowking") ));
			addToVertArr(getJSONItem(8,"可选包流量余" ,getStringByType(TYPE_DEFAULT,"netflow_choice_rest") ));
			addToVertArr(getJSONItem(8,"剩余随意玩" ,getStringByType(TYPE_DEFAULT,"p_r_other") ));
			addToVertArr(getJSONItem(8,"剩余随意玩结转" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_freeplay_rest")  ));
			addToVertArr(getJSONItem(8,"wlan剩余" ,getStringByType(TYPE_DEFAULT,"wlanremain") ));
			addToVertArr(getJSONItem(8,"剩余wlan结转" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_wlan_rest")  ));
			addToVertArr(getJSONItem(8,"剩余wifi时长" ,getStringByType(TYPE_DEFAULT,"r_wifitime") ));
			addToVertArr(getJSONItem(8,"业务区流量余" ,getStringByType(TYPE_DEFAULT,"f_r_businessdistrict") ));
			addToVertArr(getJSONItem(8,"上网卡流量余" ,getStringByType(TYPE_DEFAULT,"f_r_networkcard") ));
			addToVertArr(getJSONItem(8,"已超收费流量" ,getStringByType(TYPE_DEFAULT,"p_o_charge") ));
			// This is the only money row in the netflow branch. Like every type-4 row, it passes
			// three lookups in the fixed order moneytype, amount key, unit. The bill branch has a
			// row with the same label and keys.
			addToVertArr(getJSONItem(4,"套餐外上网费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"netflowoverfee"), getStringByType(TYPE_DEFAULT,"unit") ));
			addToVertArr(getJSONItem(8,"流量包已超" ,getStringByType(TYPE_DEFAULT,"f_overflow") ));
			// This is the only type-1 row. It passes two lookups: overfed first, then
			// overfed_other.
			addToVertArr(getJSONItem(1,"流量超出资费" ,getStringByType(TYPE_DEFAULT,"overfed"), getStringByType(TYPE_DEFAULT,"overfed_other")  ));
			addToVertArr(getJSONItem(8,"已超免费流量" ,getStringByType(TYPE_DEFAULT,"p_o_free") ));
			addToVertArr(getJSONItem(8,"上月已超流量" ,getStringByType(TYPE_DEFAULT,"last_overflow") ));
			addToVertArr(getJSONItem(8,"剩余闲时结转" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_idle_rest") ));
			//已用数据
			addToVertArr(getJSONItem(8,"已用流量",getStringByType(TYPE_DEFAULT,"p_used")));
			addToVertArr(getJSONItem(8,"累计已用",getStringByType(TYPE_DEFAULT,"u_cumulative")));
			addToVertArr(getJSONItem(8,"实时已用",getStringByType(TYPE_DEFAULT,"netflowrealused")));
			addToVertArr(getJSONItem(8,"流量套餐已用",getStringByType(TYPE_DEFAULT,"u_phonenetflow")));
			addToVertArr(getJSONItem(8,"叠加包已用",getStringByType(TYPE_DEFAULT,"f_u_superposition")));
			addToVertArr(getJSONItem(8,"已用国内流量",getStringByType(TYPE_DEFAULT,"p_u_domestic")));
			addToVertArr(getJSONItem(8,"已用省内流量",getStringByType(TYPE_DEFAULT,"p_u_provincial")));
			addToVertArr(getJSONItem(8,"已用国内闲时",getStringByType(TYPE_DEFAULT,"f_u_idledomestic")));
			addToVertArr(getJSONItem(8,"已用省内闲时",getStringByType(TYPE_DEFAULT,"f_u_idleprovincial")));
			addToVertArr(getJSONItem(8,"已用本地闲时",getStringByType(TYPE_DEFAULT,"netflow_idle_local_used")));
			addToVertArr(getJSONItem(8,"已用加油包",getStringByType(TYPE_DEFAULT,"f_u_refuel")));
			addToVertArr(getJSONItem(8,"昨日已用流量",getStringByType(TYPE_DEFAULT,"netflowlastday") ));
			addToVertArr(getJSONItem(8,"已用4G",getStringByType(TYPE_DEFAULT,"f_u_4g")));
			addToVertArr(getJSONItem(8,"已用3G",getStringByType(TYPE_DEFAULT,"f_u_3g")));
			addToVertArr(getJSONItem(8,"已用3G国内",getStringByType(TYPE_DEFAULT,"f_u_3gdomestic")));
			addToVertArr(getJSONItem(8,"已用3G省内",getStringByType(TYPE_DEFAULT,"f_u_3gprovincial")));
			addToVertArr(getJSONItem(8,"已用4G结转",getStringByType(TYPE_DEFAULT,"netflow_carryover_4g_used")));
			addToVertArr(getJSONItem(8,"已用本地流量",getStringByType(TYPE_DEFAULT,"p_u_local")));
			addToVertArr(getJSONItem(8,"已用定向流量",getStringByType(TYPE_DEFAULT,"p_u_giftdirectional")));
			addToVertArr(getJSONItem(8,"已用结转流量",getStringByType(TYPE_DEFAULT,"netflow_carryover_used") ));
			addToVertArr(getJSONItem(8,"已用国内结转",getStringByType(TYPE_DEFAULT,"netflow_carryover_domestic_used") ));
			addToVertArr(getJSONItem(8,"已用省内结转",getStringByType(TYPE_DEFAULT,"netflow_carryover_provincial_used") ));
			addToVertArr(getJSONItem(8,"已用本地结转",getStringByType(TYPE_DEFAULT,"netflow_carryover_local_used") ));
			addToVertArr(getJSONItem(8,"已用半年包",getStringByType(TYPE_DEFAULT,"netflow_halfyear_used") ));
			addToVertArr(getJSONItem(8,"国内半年包用",getStringByType(TYPE_DEFAULT,"p_u_domestichalf") ));
			addToVertArr(getJSONItem(8,"省内半年包用",getStringByType(TYPE_DEFAULT,"p_u_provincialhalf") ));
			addToVertArr(getJSONItem(8,"本次使用本地",getStringByType(TYPE_DEFAULT,"the_local") ));
			addToVertArr(getJSONItem(8,"本次使用全国",getStringByType(TYPE_DEFAULT,"the_national") ));
			
			addToVertArr(getJSONItem(8,"已用国际漫游",getStringByType(TYPE_DEFAULT,"u_internationalnetflow") ));
			addToVertArr(getJSONItem(8,"省内漫游已用",getStringByType(TYPE_DEFAULT,"u_provincialnetflow") ));
			addToVertArr(getJSONItem(8,"已用赠送本地",getStringByType(TYPE_DEFAULT,"p_u_giftlocal") ));
			addToVertArr(getJSONItem(8,"已用校园流量",getStringByType(TYPE_DEFAULT,"u_campusnetflow") ));
			addToVertArr(getJSONItem(8,"已用流量王",getStringByType(TYPE_DEFAULT,"u_netflowking") ));
			addToVertArr(getJSONItem(8,"已用随意玩",getStringByType(TYPE_DEFAULT,"p_u_other") ));
			addToVertArr(getJSONItem(8,"已用赠送流量",getStringByType(TYPE_DEFAULT,"p_u_giftnetflow") ));
			addToVertArr(getJSONItem(8,"已用随意玩结转",getStringByType(TYPE_DEFAULT,"netflow_carryover_freeplay_used")  ));
			addToVertArr(getJSONItem(8,"已用赠送省内",getStringByType(TYPE_DEFAULT,"u_giftprovincial") ));
			addToVertArr(getJSONItem(8,"已用夜间流量",getStringByType(TYPE_DEFAULT,"f_u_night") ));
			addToVertArr(getJSONItem(8,"已用wifi时长",getStringByType(TYPE_DEFAULT,"u_wifitime") ));
			addToVertArr(getJSONItem(8,"wlan已用",getStringByType(TYPE_DEFAULT,"wlanused") ));
			addToVertArr(getJSONItem(8,"已用可选包",getStringByType(TYPE_DEFAULT,"netflow_choice_used") ));
			addToVertArr(getJSONItem(8,"已用wlan结转",getStringByType(TYPE_DEFAULT,"netflow_carryover_wlan_used")  ));
			addToVertArr(getJSONItem(8,"已用省内微信流量",getStringByType(TYPE_DEFAULT,"p_u_weixinprovincial") ));
			addToVertArr(getJSONItem(8,"已用业务区流量",getStringByType(TYPE_DEFAULT,"f_u_businessdistrict") ));
			addToVertArr(getJSONItem(8,"副卡已用流量",getStringByType(TYPE_DEFAULT,"vicecardnum_useneflow") ));
			addToVertArr(getJSONItem(8,"上月已用流量",getStringByType(TYPE_DEFAULT,"last_usednetflow") ));
			addToVertArr(getJSONItem(8,"已用闲时结转",getStringByType(TYPE_DEFAULT,"netflow_carryover_idle_used")  ));
			
			// Totals, package names and descriptive fields follow. They are all single-value
			// type-8 rows, the same as the remaining and used rows above.
			addToVertArr(getJSONItem(8,"使用情况" ,getStringByType(TYPE_DEFAULT,"useddegree") ));
			addToVertArr(getJSONItem(8,"套餐总流量" ,getStringByType(TYPE_DEFAULT,"total_discount") ));
			addToVertArr(getJSONItem(8,"月初总流量" ,getStringByType(TYPE_DEFAULT,"netflow_monthtotal") ));
			addToVertArr(getJSONItem(8,"国内总流量" ,getStringByType(TYPE_DEFAULT,"p_domestic") ));
			addToVertArr(getJSONItem(8,"省内总流量" ,getStringByType(TYPE_DEFAULT,"p_provincial") ));
			addToVertArr(getJSONItem(8,"叠加包流量" ,getStringByType(TYPE_DEFAULT,"f_superposition") ));
			addToVertArr(getJSONItem(8,"国内闲时流量" ,getStringByType(TYPE_DEFAULT,"idledomestic") ));
			addToVertArr(getJSONItem(8,"省内闲时总量" ,getStringByType(TYPE_DEFAULT,"f_idleprovincial") ));
			addToVertArr(getJSONItem(8,"本地闲时总量" ,getStringByType(TYPE_DEFAULT,"netflow_idle_local") ));
			addToVertArr(getJSONItem(8,"夜间流量总量" ,getStringByType(TYPE_DEFAULT,"f_night") ));
			addToVertArr(getJSONItem(8,"加油包总流量" ,getStringByType(TYPE_DEFAULT,"f_refuel") ));
			addToVertArr(getJSONItem(8,"4G总量" ,getStringByType(TYPE_DEFAULT,"f_4g") ));
			addToVertArr(getJSONItem(8,"3G总量" ,getStringByType(TYPE_DEFAULT,"f_3g") ));
			addToVertArr(getJSONItem(8,"3G国内总量" ,getStringByType(TYPE_DEFAULT,"f_3gdomestic") ));
			addToVertArr(getJSONItem(8,"3G省内总量" ,getStringByType(TYPE_DEFAULT,"f_3gprovincial") ));
			addToVertArr(getJSONItem(8,"4G结转总量" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_4g") ));
			addToVertArr(getJSONItem(8,"本地总流量" ,getStringByType(TYPE_DEFAULT,"p_local") ));
			addToVertArr(getJSONItem(8,"定向总量" ,getStringByType(TYPE_DEFAULT,"p_directional") ));
			addToVertArr(getJSONItem(8,"上月结转总量" ,getStringByType(TYPE_DEFAULT,"netflow_carryover") ));
			addToVertArr(getJSONItem(8,"国内结转总量" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_domestic") ));
			addToVertArr(getJSONItem(8,"省内结转总量" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_provincial") ));
			addToVertArr(getJSONItem(8,"本地结转总量" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_local") ));
			addToVertArr(getJSONItem(8,"闲时结转总量" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_idle") ));
			addToVertArr(getJSONItem(8,"流量套餐总量" ,getStringByType(TYPE_DEFAULT,"phonenetflow") ));
			addToVertArr(getJSONItem(8,"半年包总流量" ,getStringByType(TYPE_DEFAULT,"p_half") ));
			addToVertArr(getJSONItem(8,"省内免费量" ,getStringByType(TYPE_DEFAULT,"giftlocal") ));
			addToVertArr(getJSONItem(8,"可选包总流量" ,getStringByType(TYPE_DEFAULT,"netflow_choice") ));
			addToVertArr(getJSONItem(8,"赠送流量" ,getStringByType(TYPE_DEFAULT,"p_giftnetflow") ));
			addToVertArr(getJSONItem(8,"赠送国内流量" ,getStringByType(TYPE_DEFAULT,"giftdomestic") ));
			addToVertArr(getJSONItem(8,"赠送省内流量" ,getStringByType(TYPE_DEFAULT,"giftprovincial") ));
			addToVertArr(getJSONItem(8,"赠送本地流量" ,getStringByType(TYPE_DEFAULT,"total_provincialfree") ));
			addToVertArr(getJSONItem(8,"校园总流量" ,getStringByType(TYPE_DEFAULT,"campusnetflow") ));
			addToVertArr(getJSONItem(8,"流量王总量" ,getStringByType(TYPE_DEFAULT,"total_netflowking") ));
			addToVertArr(getJSONItem(8,"随意玩总流量" ,getStringByType(TYPE_DEFAULT,"total_other") ));
			addToVertArr(getJSONItem(8,"使用详情" ,getStringByType(TYPE_DEFAULT,"detail") ));
			addToVertArr(getJSONItem(8,"手机流量套餐",getStringByType(TYPE_DEFAULT,"phonenetflowname") ));
			addToVertArr(getJSONItem(8,"本月充值流量" ,getStringByType(TYPE_DEFAULT,"netflow_recharge") ));
			addToVertArr(getJSONItem(8,"套餐名称" ,getStringByType(TYPE_DEFAULT,"packagename") ));
			addToVertArr(getJSONItem(8,"流量包" ,getStringByType(TYPE_DEFAULT,"flowname") ));
			
			addToVertArr(getJSONItem(8,"wlan总量" ,getStringByType(TYPE_DEFAULT,"totalwlan") ));
			addToVertArr(getJSONItem(8,"wlan结转总量" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_wlan") ));
			addToVertArr(getJSONItem(8,"总wifi时长" ,getStringByType(TYPE_DEFAULT,"wifitime") ));
			addToVertArr(getJSONItem(8,"业务区总流量" ,getStringByType(TYPE_DEFAULT,"businessdistrict") ));
			addToVertArr(getJSONItem(8,"已失效流量" ,getStringByType(TYPE_DEFAULT,"netflow_failure") ));
			
			// Type-5 rows pass a date key and then a time key. The 时间 row uses date and time the
			// same way in both branches.
			addToVertArr(getJSONItem(5,"有效时间" ,getStringByType(TYPE_DEFAULT,"expdate"), getStringByType(TYPE_DEFAULT,"exptime")));
			addToVertArr(getJSONItem(8,"有效月份" ,getStringByType(TYPE_DEFAULT,"expmonth") ));
			addToVertArr(getJSONItem(8,"流量限额" ,getStringByType(TYPE_DEFAULT,"netflowlimit") ));
			addToVertArr(getJSONItem(8,"升级条件" ,getStringByType(TYPE_DEFAULT,"upgradecondition") ));
			addToVertArr(getJSONItem(8,"升级套餐" ,getStringByType(TYPE_DEFAULT,"upgradelevel") ));
			
			addToVertArr(getJSONItem(5,"时间" ,getStringByType(TYPE_DEFAULT,"date"), getStringByType(TYPE_DEFAULT,"time") ));
			addToVertArr(getJSONItem(8,"月份" ,getStringByType(TYPE_DEFAULT,"month") ));
			addToVertArr(getJSONItem(8,"提示" ,getStringByType(TYPE_DEFAULT,"warning") ));
			
			addToVertArr(getJSONItem(8,"用户名" ,getStringByType(TYPE_DEFAULT,"name") ));
			addToVertArr(getJSONItem(8,"副卡号码" ,getStringByType(TYPE_DEFAULT,"vicecardnum") ));
			
			// The map keeps a reference to the array, put here after the last row has been added.
			// This method never resets mVertArr, so rows already in it when the method starts stay
			// in front of the rows added here.
			mValueMap.put("duoqu_table_data_vert", mVertArr);
			// These cards keep only the vertical table. The horizontal and T-vertical arrays are
			// set to null after the rows are built, so anything they held from earlier steps is
			// gone from this instance once the method returns.
			mHorizArr = null;
			mTVertArr = null;
			
			// The object returned is the one held in mValueMap, the same map the caller put there.
			return mValueMap;
			
		}else if(mTitleNum.startsWith("02009")){
			//账单提醒
			this.mKeyPrefix = "op_billreminders_";
			// This branch follows the same steps in the same order as the netflow branch. Only the
			// prefix, card_type, the title and the row list differ.
			mValueMap.put("View_viewid", "001");
			mValueMap.put("View_fdes", "H103;B503;F901");
			mValueMap.put("card_type", "operatorbill");
			filterActionData(1);
			mValueMap.put("view_title_name", "账单提醒" );
			mValueMap.put("view_channel_name",getStringByType(TYPE_DEFAULT, "opname"));
			
			execDeadline_ASUSCARD();
			
			mValueMap.put("m_hd_sub_color", packedGroupService("~【#号码 #phonenum】~"));
			
			// Most bill rows are type-4 money rows built from moneytype, amount key and unit. Each
			// of them looks up moneytype and unit again with the same keys rather than sharing one
			// lookup.
			addToVertArr(getJSONItem(4, "话费总额",getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"totalcharge"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"实时话费",getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"realcalls"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"应扣费用",getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"payable"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"已扣费用",getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"paid"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"未结费用",getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"unpaid"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"账户余额",getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"balance"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"可用余额",getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"availablebalance"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"历史欠费",getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"historicalarrears"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"当前欠费",getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"arrears"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"已透支费用",getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"u_overdraftfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(8,"套餐使用详情" ,getStringByType(TYPE_DEFAULT,"detail") ));
			addToVertArr(getJSONItem(8,"已超流量" ,getStringByType(TYPE_DEFAULT,"overnetflow") ));
			addToVertArr(getJSONItem(8,"已用流量" ,getStringByType(TYPE_DEFAULT,"netflowused") ));
			addToVertArr(getJSONItem(8,"累计使用流量" ,getStringByType(TYPE_DEFAULT,"u_cumulative") ));
			addToVertArr(getJSONItem(8,"已用套餐语音" ,getStringByType(TYPE_DEFAULT,"callsused") ));
			addToVertArr(getJSONItem(8,"已用国内流量" ,getStringByType(TYPE_DEFAULT,"p_u_domestic") ));
			addToVertArr(getJSONItem(8,"已用省内流量" ,getStringByType(TYPE_DEFAULT,"p_u_provincial") ));
			addToVertArr(getJSONItem(8,"已用本地流量" ,getStringByType(TYPE_DEFAULT,"p_u_local") ));
			addToVertArr(getJSONItem(8,"已用赠送流量" ,getStringByType(TYPE_DEFAULT,"p_u_giftnetflow") ));
			addToVertArr(getJSONItem(8,"已用本地语音" ,getStringByType(TYPE_DEFAULT,"u_localcalls") ));
			addToVertArr(getJSONItem(8,"已用亲情语音" ,getStringByType(TYPE_DEFAULT,"familycallsused") ));
			addToVertArr(getJSONItem(8,"已用闲时流量" ,getStringByType(TYPE_DEFAULT,"u_idleprovincial") ));
			addToVertArr(getJSONItem(8,"已用国内结转流量",getStringByType(TYPE_DEFAULT,"netflow_carryover_domestic_used") ));
			
			addToVertArr(getJSONItem(4,"超出流量资费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"netflowoverfed"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"通话费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"callfee"), getStringByType(TYPE_DEFAULT,"unit")));
			// This row and 基本费 pass a single value with type 8, unlike the other fee rows, which
			// use the three-value money shape.
			addToVertArr(getJSONItem(8,"滞纳金" ,getStringByType(TYPE_DEFAULT,"money_punish") ));
			addToVertArr(getJSONItem(4,"已用通话费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"usecallfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"本地长途费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"longcallsfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"本地通话费用" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"localcallsfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"国内长途费用" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"dlongcallsfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"漫游通话费用" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"roamingcallsfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"当天费用" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"dayfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"套餐外语音费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"callsoverfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"套餐外上网费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"netflowoverfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"超出短彩信费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"messageoverfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"套餐共享费用" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"packagessharefee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"本月可用余额" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"thismonthbalance"), getStringByType(TYPE_DEFAULT,"unit")));
			
			addToVertArr(getJSONItem(8,"套餐流量剩余" ,getStringByType(TYPE_DEFAULT,"netflowremain") ));
			addToVertArr(getJSONItem(8,"剩余国内流量" ,getStringByType(TYPE_DEFAULT,"p_r_domestic") ));
			addToVertArr(getJSONItem(8,"剩余省内流量" ,getStringByType(TYPE_DEFAULT,"p_r_provincial") ));
			addToVertArr(getJSONItem(8,"剩余本地流量" ,getStringByType(TYPE_DEFAULT,"p_r_local") ));
			addToVertArr(getJSONItem(8,"剩余赠送流量" ,getStringByType(TYPE_DEFAULT,"p_r_giftnetflow") ));
			addToVertArr(getJSONItem(8,"剩余闲时流量" ,getStringByType(TYPE_DEFAULT,"r_idleprovincial") ));
			addToVertArr(getJSONItem(8,"剩余国内结转流量" ,getStringByType(TYPE_DEFAULT,"netflow_carryover_domestic_rest") ));
			addToVertArr(getJSONItem(8,"剩余叠加流量" ,getStringByType(TYPE_DEFAULT,"netflow_superposition_rest") ));
			addToVertArr(getJSONItem(8,"已用叠加流量" ,getStringByType(TYPE_DEFAULT,"netflow_superposition_used") ));
			addToVertArr(getJSONItem(8,"叠加包总流量" ,getStringByType(TYPE_DEFAULT,"netflow_superposition") ));
			addToVertArr(getJSONItem(8,"剩余夜间流量" ,getStringByType(TYPE_DEFAULT,"f_r_night") ));
			
			addToVertArr(getJSONItem(4,"普通账户余额" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"commonbalance"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"赠送账户余额" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"giftbalance"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(8,"剩余本地语音" ,getStringByType(TYPE_DEFAULT,"r_localcalls") ));
			addToVertArr(getJSONItem(8,"剩余亲情语音" ,getStringByType(TYPE_DEFAULT,"familycallsremain") ));
			addToVertArr(getJSONItem(8,"剩余语音" ,getStringByType(TYPE_DEFAULT,"callsremain") ));
			addToVertArr(getJSONItem(8,"剩余积分" ,getStringByType(TYPE_DEFAULT,"remainpoint") ));
			addToVertArr(getJSONItem(8,"剩余可视电话" ,getStringByType(TYPE_DEFAULT,"remainvisualphone") ));
			addToVertArr(getJSONItem(8,"V网通话剩余" ,getStringByType(TYPE_DEFAULT,"v_callsremain") ));
			addToVertArr(getJSONItem(8,"剩余短信" ,getStringByType(TYPE_DEFAULT,"smsremain") ));
			addToVertArr(getJSONItem(4,"剩余共享费用" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"r_packagessharefee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(8,"剩余彩信" ,getStringByType(TYPE_DEFAULT,"mmsremain") ));
			addToVertArr(getJSONItem(8,"剩余M值" ,getStringByType(TYPE_DEFAULT,"Mvalueremain") ));
			
			addToVertArr(getJSONItem(4,"上期余额" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"previousbalance"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"信用额度" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"creditmoney"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"赠送金额" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"gift"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"总返还额" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"allreturnmoney"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"返还款项" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"returnfrozen"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"待返余额" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"returnbalance"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"预存款" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"advance"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"专用预存款" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"dedicatedadvance"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"专用余额" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"dedicatedbalance"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"下月到账金额" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"nextmonthgift"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"透支额度" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"overdraftlimit"), getStringByType(TYPE_DEFAULT,"unit")));
			// This uses the same date and time pairing and the same label as the netflow card's 时间
			// row.
			addToVertArr(getJSONItem(5,"时间" ,getStringByType(TYPE_DEFAULT,"date"), getStringByType(TYPE_DEFAULT,"time") ));
			addToVertArr(getJSONItem(8,"月份" ,getStringByType(TYPE_DEFAULT,"month") ));
			addToVertArr(getJSONItem(8,"缴费期" ,getStringByType(TYPE_DEFAULT,"paymentperiod") ));
			
			addToVertArr(getJSONItem(4,"套餐月租" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"basicrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"亲情网月租" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"familycallsrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"短信套餐月租" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"smsrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"流量套餐月租" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"netflowrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"来电显示月租" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"calleridrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"来电提醒月租" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"callsremindrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(8,"流量叠加套餐" ,getStringByType(TYPE_DEFAULT,"superposition") ));
			addToVertArr(getJSONItem(4,"流量叠加月租" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"superpositionrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"闲时流量月租" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"idleprovincialrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"短号集群月租" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"shortnumrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"短号群聊月租" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"groupchatrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"长话包月租" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"longcallsrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"漫游包月费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"roamingrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"VPMN月租" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"vpmnrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"未激活本金" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"principalmoney"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"校信通业务费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"campuscalls"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"早晚报包月费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"newsrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"功能费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"functionfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"彩铃业务费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"ringtonerent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"气象通业务费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"weatherrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"手机阅读资费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"mreadrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"增值业务费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"valueaddedfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"代收业务费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"collectservicefee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"优惠退费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"preferentialrefund"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"点对点短信费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"out_network_sms"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"V网通话费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"v_calls"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"游戏充值费用" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"gamepay"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"梦网下行费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"monternet"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"短信费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"smsfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"彩信费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"mmsfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"12580信息费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"12580fee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"宽带费用" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"broadbandfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"其他费用" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"otherfee"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"可续用话费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"continuedunaccount"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"已用协议额度" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"u_tagreementlimit"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"上月月结话费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"lastmonthcalls"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(8,"套餐" ,getStringByType(TYPE_DEFAULT,"packagename") ));
			addToVertArr(getJSONItem(4,"最低消费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"minimumcharge"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"最低消费差额" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"remainminimumcharge"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(8,"月结时间" ,getStringByType(TYPE_DEFAULT,"statement") ));
			addToVertArr(getJSONItem(4,"主账户话费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"maincalls"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"副账户1话费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"deputycalls1"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(4,"副账户2话费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"seconddeputycalls"), getStringByType(TYPE_DEFAULT,"unit")));
			// Flow totals come after the fees in this card, the reverse of the netflow card, which
			// lists remaining and used amounts first.
			addToVertArr(getJSONItem(8,"套餐流量共有" ,getStringByType(TYPE_DEFAULT,"totalnetflow") ));
			addToVertArr(getJSONItem(8,"国内总流量" ,getStringByType(TYPE_DEFAULT,"p_domestic") ));
			addToVertArr(getJSONItem(8,"省内总流量" ,getStringByType(TYPE_DEFAULT,"p_provincial") ));
			addToVertArr(getJSONItem(8,"剩余省内4G" ,getStringByType(TYPE_DEFAULT,"netflow_provincial_4g_rest") ));
			addToVertArr(getJSONItem(8,"已用省内4G" ,getStringByType(TYPE_DEFAULT,"netflow_provincial_4g_used")));
			addToVertArr(getJSONItem(8,"省内4G总量" ,getStringByType(TYPE_DEFAULT,"netflow_provincial_4g") ));
			addToVertArr(getJSONItem(8,"本地总流量" ,getStringByType(TYPE_DEFAULT,"p_local") ));
			addToVertArr(getJSONItem(8,"剩余结转流量",getStringByType(TYPE_DEFAULT,"netflow_carryover_rest") ));
			addToVertArr(getJSONItem(8,"已用结转流量",getStringByType(TYPE_DEFAULT,"netflow_carryover_used") ));
			addToVertArr(getJSONItem(8,"上月结转总量" ,getStringByType(TYPE_DEFAULT,"netflow_carryover") ));
			addToVertArr(getJSONItem(8,"赠送流量" ,getStringByType(TYPE_DEFAULT,"p_giftnetflow") ));
			addToVertArr(getJSONItem(8,"闲时流量",getStringByType(TYPE_DEFAULT,"idleprovincial") ));
			addToVertArr(getJSONItem(8,"国内结转总流量",getStringByType(TYPE_DEFAULT,"netflow_carryover_domestic") ));
			addToVertArr(getJSONItem(4,"夜话套餐费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"nigthcallsrent"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(8,"夜间流量套餐",getStringByType(TYPE_DEFAULT,"f_night") ));
			addToVertArr(getJSONItem(8,"wlan剩余" ,getStringByType(TYPE_DEFAULT,"wlanremain")));
			addToVertArr(getJSONItem(8,"wlan已用" ,getStringByType(TYPE_DEFAULT,"wlanused") ));
			addToVertArr(getJSONItem(8,"wlan总量",getStringByType(TYPE_DEFAULT,"totalwlan")));
			addToVertArr(getJSONItem(8,"T网总流量",getStringByType(TYPE_DEFAULT,"t_totalnetflow") ));
			
			// Voice, SMS, MMS, M-value and point counts are single-value rows. Only 群组消费 among
			// them uses the money shape.
			addToVertArr(getJSONItem(8,"套餐语音总量" ,getStringByType(TYPE_DEFAULT,"totalcalls") ));
			addToVertArr(getJSONItem(8,"本地语音总量" ,getStringByType(TYPE_DEFAULT,"localcalls") ));
			addToVertArr(getJSONItem(8,"V网通话已用" ,getStringByType(TYPE_DEFAULT,"v_callsused") ));
			addToVertArr(getJSONItem(8,"V网通话总量" ,getStringByType(TYPE_DEFAULT,"v_totalcalls") ));
			
			addToVertArr(getJSONItem(8,"已用短信" ,getStringByType(TYPE_DEFAULT,"smsused") ));
			addToVertArr(getJSONItem(8,"短信总量" ,getStringByType(TYPE_DEFAULT,"totalsms") ));
			addToVertArr(getJSONItem(8,"剩余文本" ,getStringByType(TYPE_DEFAULT,"remaintext") ));
			addToVertArr(getJSONItem(8,"已用彩信" ,getStringByType(TYPE_DEFAULT,"mmsused") ));
			addToVertArr(getJSONItem(8,"彩信总量",getStringByType(TYPE_DEFAULT,"totalmms") ));
			addToVertArr(getJSONItem(4,"群组消费" ,getStringByType(TYPE_DEFAULT,"moneytype"), getStringByType(TYPE_DEFAULT,"groupcalls"), getStringByType(TYPE_DEFAULT,"unit")));
			addToVertArr(getJSONItem(8,"已用文本" ,getStringByType(TYPE_DEFAULT,"textused") ));
			addToVertArr(getJSONItem(8,"已用M值" ,getStringByType(TYPE_DEFAULT,"Mvalueused") ));
			addToVertArr(getJSONItem(8,"M值",getStringByType(TYPE_DEFAULT,"Mvalue") ));
			addToVertArr(getJSONItem(8,"可兑换M值",getStringByType(TYPE_DEFAULT,"convertibleMvalue") ));
			addToVertArr(getJSONItem(8,"新增积分" ,getStringByType(TYPE_DEFAULT,"addpoint") ));
			addToVertArr(getJSONItem(8,"累积积分",getStringByType(TYPE_DEFAULT,"totalpoint") ));
			addToVertArr(getJSONItem(8,"可用积分" ,getStringByType(TYPE_DEFAULT,"availablepoint") ));
			
			addToVertArr(getJSONItem(8,"已用可视电话" ,getStringByType(TYPE_DEFAULT,"visualphoneused") ));
			addToVertArr(getJSONItem(8,"游戏充值点数",getStringByType(TYPE_DEFAULT,"gamepoint") ));
			addToVertArr(getJSONItem(8,"提示" ,getStringByType(TYPE_DEFAULT,"warning") ));
			
			addToVertArr(getJSONItem(8,"可兑换积分" ,getStringByType(TYPE_DEFAULT,"convertiblepoint") ));
			addToVertArr(getJSONItem(8,"副账户1" ,getStringByType(TYPE_DEFAULT,"deputy1") ));
			addToVertArr(getJSONItem(8,"副账户2" ,getStringByType(TYPE_DEFAULT,"deputy2") ));
			addToVertArr(getJSONItem(8,"基本费" ,getStringByType(TYPE_DEFAULT,"money_basic") ));
		
			// The same hand-off as in the netflow branch: the array reference goes into the map
			// after the last row, and the horizontal and T-vertical arrays are then dropped.
			mValueMap.put("duoqu_table_data_vert", mVertArr);
			mHorizArr = null;
			mTVertArr = null;
			
			// The returned object is the map held in mValueMap, now carrying the bill rows.
			return mValueMap;
			
		}
		
		// Any title number that starts with neither "02003" nor "02009" falls through to null. In
		// that case this method writes nothing to the map, leaves mKeyPrefix as it was and leaves
		// all three arrays untouched, so callers must check for null. The match is by prefix only,
		// so a title such as "020031" also takes the netflow branch.
		return null;
	}
    /**
     * Handles title numbers starting with "05". It returns null when no branch matches, and also
     * when a flight or train branch lacks its required keys.
     */
    private Map<String, Object> handerValueMap05() {
        Map<String, Object> valueMap = null;
        // mTitleNum and mValueMap must be non-null before this runs. Branches test prefixes in
        // order and the first match wins, so "05001..." never reaches a later branch.
        if(mTitleNum.startsWith("05001")){//机票出票
            // The key prefix is set before any helper call in this branch, so every lookup below
            // runs with this branch's prefix in place.
            mKeyPrefix = "travel_issueairticket_";

            mValueMap.put("View_viewid", "001");
            mValueMap.put("View_fdes", "");
            mValueMap.put("card_type", "airplane");

            filterActionData(12);
            mValueMap.put("view_title_name", "机票出票");
            mValueMap.put("view_channel_name", getStringByType(TYPE_DEFAULT, "channelname"));
            execDeadline_ASUSCARD();
            // If this check fails, the whole card is dropped: the field itself is cleared, not
            // only the return value.
            if(getSpecialKeyNotNullValue("都不为空", "flightnum_arr", "departuredate_arr")){
                ASUSCARD_05001_3();
                valueMap = mValueMap;
            } else {
                // The shared field is set to null, so any later use of mValueMap on this instance
                // sees null rather than the partly filled map.
                mValueMap = null;
                valueMap = mValueMap;
            }
        } else if(mTitleNum.startsWith("05003")){//机票预订
            mKeyPrefix = "travel_bookairticket_";

            mValueMap.put("View_viewid", "001");
            mValueMap.put("View_fdes", "");
            mValueMap.put("card_type", "airplane");

            filterActionData(12);
            mValueMap.put("view_title_name", "机票预订成功");
            mValueMap.put("view_channel_name", getStringByType(TYPE_DEFAULT, "channelname"));
            execDeadline_ASUSCARD();
            if(getSpecialKeyNotNullValue("都不为空", "flightnum_arr", "departuredate_arr")){
                ASUSCARD_05003_3();
                valueMap = mValueMap;
            } else {
                mValueMap = null;
                valueMap = mValueMap;
            }
        } else if(mTitleNum.startsWith("05008")){//火车票订单
            mKeyPrefix = "travel_trainticketorder_";

            mValueMap.put("View_viewid", "001");
            mValueMap.put("View_fdes", "");
            mValueMap.put("card_type", "train");

            filterActionData(4);
            mValueMap.put("view_title_name", "火车票订单");
            mValueMap.put("view_channel_name", getStringByType(TYPE_DEFAULT, "channelname"));
            execDeadline_ASUSCARD();
            // Train cards need three keys, while flight cards check only two.
            if(getSpecialKeyNotNullValue("都不为空", "train_seat_arr_complex", "departure_arr", "departuredate_arr")){
                ASUSCARD_05008_3();
                valueMap = mValueMap;
            } else {
                mValueMap = null;
                valueMap = mValueMap;
            }
        } else if(mTitleNum.startsWith("05009")){//火车票支付成功
            mKeyPrefix = "travel_trainticketpayment_";

            mValueMap.put("View_viewid", "001");
            mValueMap.put("View_fdes", "");
            mValueMap.put("card_type", "train");

            filterActionData(4);
            mValueMap.put("view_title_name", "火车票支付成功");
            mValueMap.put("view_channel_name", getStringByType(TYPE_DEFAULT, "channelname"));
            execDeadline_ASUSCARD();
            if(getSpecialKeyNotNullValue("都不为空", "train_seat_arr_complex", "departure_arr","departuredate_arr")){
                ASUSCARD_05009_3();
                valueMap = mValueMap;
            } else {
                mValueMap = null;
                valueMap = mValueMap;
            }
        } else if(mTitleNum.startsWith("05014")){//火车票购票成功
            mKeyPrefix = "op_buytrainticketsuccessfully_";

            mValueMap.put("View_viewid", "001");
            mValueMap.put("View_fdes", "");
            mValueMap.put("card_type", "train");

            filterActionData(4);
            mValueMap.put("view_title_name", "火车票购票成功");
            mValueMap.put("view_channel_name", getStringByType(TYPE_DEFAULT, "channelname"));
            execDeadline_ASUSCARD();
            if(getSpecialKeyNotNullValue("都不为空", "train_seat_arr_complex", "departure_arr","departuredate_arr")){
                ASUSCARD_05014_3();
                valueMap = mValueMap;
            } else {
                mValueMap = null;
                valueMap = mValueMap;
            }
        } else if(mTitleNum.startsWith("05015")){//酒店订单
            mKeyPrefix = "travel_hotelorder_";

            mValueMap.put("View_viewid", "001");
            // Hotel, group-buy and movie branches use "H103;B503;F901". The flight and train
            // branches above leave View_fdes empty.
            mValueMap.put("View_fdes", "H103;B503;F901");
            mValueMap.put("card_type", "hotel");

            filterActionData(2);

            mValueMap.put("view_title_name", "酒店订单");
            mValueMap.put("view_channel_name", getStringByType(TYPE_DEFAULT, "channelname"));
            execDeadline_ASUSCARD();

            // Vertical table rows are passed to addToVertArr in the order of these calls.
            addToVertArr(getJSONItem(5, "入住时间", getStringByType(TYPE_DEFAULT, "checkindate"), getStringByType(TYPE_REPLACE_ARR, "checkintime_arr", "-")));
            addToVertArr(getJSONItem(5, "最晚预留时间", getStringByType(TYPE_DEFAULT, "date_reserved"), getStringByType(TYPE_REPLACE_ARR, "time_reserved", "-")));
            addToVertArr(getJSONItem(8, "房型", getStringByType(TYPE_REPLACE_ARR, "roomtype", ",")));
            addToVertArr(getJSONItem(8, "酒店地址", getStringByType(TYPE_DEFAULT, "hoteladd")));
            addToVertArr(getJSONItem(4, "价格", getStringByType(TYPE_DEFAULT, "moneytype"), getStringByType(TYPE_DEFAULT, "money"), getStringByType(TYPE_DEFAULT, "unit")));
            addToVertArr(getJSONItem(8, "登记人", getStringByType(TYPE_REPLACE_ARR, "subscriber", ",")));
            addToVertArr(getJSONItem(8, "房间数", getStringByType(TYPE_REPLACE_ARR, "roomnum", ",")));
            addToVertArr(getJSONItem(8, "入住天数", getStringByType(TYPE_DEFAULT, "nightnum")));
            addToVertArr(getJSONItem(8, "住客人数", getStringByType(TYPE_DEFAULT, "guestnum")));
            addToVertArr(getJSONItem(8, "预定人", getStringByType(TYPE_DEFAULT, "name_booker")));
            addToVertArr(getJSONItem(8, "订单号", getStringByType(TYPE_REPLACE_ARR, "ordernum", "\n")));
            addToVertArr(getJSONItem(8, "第二名称", getStringByType(TYPE_DEFAULT, "hotelname_second")));
            addToVertArr(getJSONItem(5, "退房时间", getStringByType(TYPE_DEFAULT, "checkoutdate"), getStringByType(TYPE_DEFAULT, "checkouttime")));
            addToVertArr(getJSONItem(8, "提示", getStringByType(TYPE_DEFAULT, "warning")));

            // Map.put replaces the channel name stored a few lines above. Only this packed value
            // is kept.
            mValueMap.put("view_channel_name", packedGroupService("~【hotelname】或#酒店详情#~"));
            mValueMap.put("m_hd_sub_color",packedGroupService("~【#电话 #hotelphonenum(replaceKeyValue=__ARR__:,)】~"));

            // Only the vertical table is stored. The horizontal and second vertical arrays are
            // cleared so nothing from them carries over.
            mValueMap.put("duoqu_table_data_vert", mVertArr);
            mHorizArr = null;
            mTVertArr = null;
            valueMap = mValueMap;
        } else if(mTitleNum.startsWith("05049")){//酒店支付成功
            mKeyPrefix = "travel_paysuccess_";

            mValueMap.put("View_viewid", "001");
            mValueMap.put("View_fdes", "H103;B503;F901");
            mValueMap.put("card_type", "hotel");

            filterActionData(2);
            mValueMap.put("view_title_name", "酒店订单支付成功");
            mValueMap.put("view_channel_name", getStringByType(TYPE_DEFAULT, "channelname"));
            execDeadline_ASUSCARD();

            // This row is built from the label alone, with no value argument.
            addToVertArr(getJSONItem(8, "联系电话"));
            // This entry is replaced by the packed phone value a few lines below, so only that one
            // survives.
            mValueMap.put("m_hd_sub_color", getValuesItem(8, getStringByType(TYPE_REPLACE_ARR, "hotelphonenum", ",")));
            addToVertArr(getJSONItem(5, "入住时间", getStringByType(TYPE_DEFAULT, "checkindate"), getStringByType(TYPE_DEFAULT, "checkintime")));
            addToVertArr(getJSONItem(8, "房型", getStringByType(TYPE_DEFAULT, "roomtype")));
            addToVertArr(getJSONItem(8, "房间数", getStringByType(TYPE_DEFAULT, "roomnum")));
            addToVertArr(getJSONItem(4, "支付金额", getStringByType(TYPE_DEFAULT, "moneytype"), getStringByType(TYPE_DEFAULT, "money"), getStringByType(TYPE_DEFAULT, "unit")));
            addToVertArr(getJSONItem(8, "订单号", getStringByType(TYPE_REPLACE_ARR, "ordernum", "\n")));
            addToVertArr(getJSONItem(8, "提示", getStringByType(TYPE_DEFAULT, "warning")));

            mValueMap.put("view_channel_name", packedGroupService("~【hotelname】或#酒店详情#~"));
            mValueMap.put("m_hd_sub_color",packedGroupService("~【#电话 #hotelphonenum(replaceKeyValue=__ARR__:,)】~"));
            mValueMap.put("duoqu_table_data_vert", mVertArr);

            mHorizArr = null;
            mTVertArr = null;
            valueMap = mValueMap;
        }
        // Null when mTitleNum matched none of the prefixes above.
        return valueMap;
    }

    /**
     * Handles title numbers starting with "08": group-buy details and cash coupons. Any other
     * prefix returns null.
     */
    private Map<String, Object> handerValueMap08() {
        Map<String, Object> valueMap = null;
        if(mTitleNum.startsWith("08000")){//团购
            mKeyPrefix = "groupbuying_details_";

            mValueMap.put("View_viewid", "001");
            mValueMap.put("View_fdes", "H103;B503;F901");
            mValueMap.put("card_type", "groupbuy");

            filterActionData(1);
            mValueMap.put("view_title_name", "详单");
            mValueMap.put("view_channel_name", getStringByType(TYPE_DEFAULT, "groupbuyingname"));
            execDeadline_ASUSCARD();

            addToVertArr(getJSONItem(8, "消费验证码", getStringByType(TYPE_REPLACE_ARR, "verifycode_arr", "\n")));
            addToVertArr(getJSONItem(8, "券号", getStringByType(TYPE_REPLACE_ARR, "order_arr", "\n")));
            addToVertArr(getJSONItem(8, "附属券号", getStringByType(TYPE_REPLACE_ARR, "affiliatednum", "\n")));
            // Each bound of the validity period joins a date and a time through getStringByType(TYPE_TIME,
            // ...), and the two results fill one row.
            addToVertArr(getJSONItem(6, "有效期", getStringByType(TYPE_TIME,getStringByType(TYPE_DEFAULT, "expdatestart") , getStringByType(TYPE_DEFAULT,"exptimestart")), getStringByType(TYPE_TIME, getStringByType(TYPE_DEFAULT, "expdateend"), getStringByType(TYPE_DEFAULT,"exptime"))));
            addToVertArr(getJSONItem(8, "份数", getStringByType(TYPE_REPLACE_ARR, "quantity", ",")));
            addToVertArr(getJSONItem(4, "单价", getStringByType(TYPE_DEFAULT, "moneytype"), getStringByType(TYPE_DEFAULT, "unitprice"), getStringByType(TYPE_DEFAULT, "unit")));
            addToVertArr(getJSONItem(4, "价格", getStringByType(TYPE_DEFAULT, "moneytype"), getStringByType(TYPE_DEFAULT, "price"), getStringByType(TYPE_DEFAULT, "unit")));
            addToVertArr(getJSONItem(8, "渠道", getStringByType(TYPE_REPLACE_ARR, "channel", ",")));
            addToVertArr(getJSONItem(8, "提示", getStringByType(TYPE_DEFAULT, "warning")));

            // Replaces the channel name set from groupbuyingname above.
            mValueMap.put("view_channel_name", packedGroupService("~【commodityname】或#团购详情#~"));
            mValueMap.put("m_hd_sub_color",packedGroupService("~【#电话 #phonenum_arr(replaceKeyValue=__ARR__:,)】~"));

            mValueMap.put("duoqu_table_data_vert", mVertArr);
            mHorizArr = null;
            mTVertArr = null;
            valueMap = mValueMap;
        } else if (mTitleNum.startsWith("08102")) {  //代金券
            mKeyPrefix = "groupbuying_cashcoupon_";

            mValueMap.put("View_viewid", "001");
            mValueMap.put("View_fdes", "H103;B503;F901");
            mValueMap.put("card_type", "groupbuy");

            filterActionData(1);
            mValueMap.put("view_title_name", "代金券");
            mValueMap.put("view_channel_name", getStringByType(TYPE_DEFAULT, "groupbuyingname"));
            execDeadline_ASUSCARD();

            addToVertArr(getJSONItem(8, "券号", getStringByType(TYPE_REPLACE_ARR, "order_arr", "\n")));
            addToVertArr(getJSONItem(4, "面额", getStringByType(TYPE_DEFAULT, "moneytype"), getStringByType(TYPE_DEFAULT, "denomination"), getStringByType(TYPE_DEFAULT, "unit")));
            addToVertArr(getJSONItem(4, "其他面额", getStringByType(TYPE_DEFAULT, "moneytype"), getStringByType(TYPE_DEFAULT, "seconddenomination"), getStringByType(TYPE_DEFAULT, "unit")));
            addToVertArr(getJSONItem(8, "使用说明", getStringByType(TYPE_DEFAULT, "instruction")));
            addToVertArr(getJSONItem(5, "有效期", getStringByType(TYPE_DEFAULT, "expdate"), getStringByType(TYPE_DEFAULT, "exptime")));
            addToVertArr(getJSONItem(8, "状态", getStringByType(TYPE_DEFAULT, "state")));
            addToVertArr(getJSONItem(8, "提示", getStringByType(TYPE_DEFAULT, "warning")));

            mValueMap.put("view_channel_name", packedGroupService("~【type】或#代金券#~"));
            mValueMap.put("m_hd_sub_color",packedGroupService("~【groupbuyingname】~"));
            mValueMap.put("duoqu_table_data_vert", mVertArr);

            mHorizArr = null;
            mTVertArr = null;
            valueMap = mValueMap;
        }
        return valueMap;
    }

    /**
     * Handles title numbers starting with "14". Only "14010" builds a card. Any other prefix
     * returns null.
     */
    private Map<String, Object> handerValueMap14() {
        Map<String, Object> valueMap = null;
        if (mTitleNum.startsWith("14010")) {//淘宝电影票
            mKeyPrefix = "taobao_movieticketbooking_";

            mValueMap.put("View_viewid", "001");
            mValueMap.put("View_fdes", "H103;B503;F901");
            mValueMap.put("card_type", "movie");
            filterActionData(2);
            mValueMap.put("view_title_name", "电影票订票");

            mValueMap.put("view_channel_name", getStringByType(TYPE_DEFAULT, "channelname"));
            execDeadline_ASUSCARD();

            addToVertArr(getJSONItem(8, "取票码", getStringByType(TYPE_REPLACE_ARR, "password", "\n")));
            addToVertArr(getJSONItem(8, "验证码", getStringByType(TYPE_REPLACE_ARR, "verifycode", "\n")));
            addToVertArr(getJSONItem(8, "订单号", getStringByType(TYPE_REPLACE_ARR, "ordernum", "\n")));
            addToVertArr(getJSONItem(8, "序列号", getStringByType(TYPE_DEFAULT, "serialnum")));
            addToVertArr(getJSONItem(8, "观影地点", getStringByType(TYPE_DEFAULT, "theatrename")));
            addToVertArr(getJSONItem(8, "放映厅", getStringByType(TYPE_DEFAULT, "room")));
            addToVertArr(getJSONItem(8, "座位号", getStringByType(TYPE_REPLACE_ARR, "seat_arr", ",")));
            addToVertArr(getJSONItem(8, "取票地址", getStringByType(TYPE_DEFAULT, "takeadd")));
            addToVertArr(getJSONItem(8, "客服热线", getStringByType(TYPE_DEFAULT, "phonenum")));
            addToVertArr(getJSONItem(8, "提示", getStringByType(TYPE_DEFAULT, "warning")));

            mValueMap.put("view_channel_name", packedGroupService("~【movie】或#电影详情#~"));
            // The date-and-time form is listed first, with date-only and time-only forms after it.
            mValueMap.put("m_hd_sub_color",packedGroupService("~【date# #&time# 放映#】或【date# 放映#】或【time# 放映#】~"));
            mValueMap.put("duoqu_table_data_vert", mVertArr);

            mHorizArr = null;
            mTVertArr = null;
            valueMap = mValueMap;
        }
        return valueMap;
    }

    /**
     * Handles title numbers starting with "15". Only "15002" builds a card. Compared with the
     * "14010" card it adds phone, take-away method, ticket count and location rows.
     */
    private Map<String, Object> handerValueMap15() {
        Map<String, Object> valueMap = null;
        if(mTitleNum.startsWith("15002")) {
            mKeyPrefix = "ticket_book_";

            mValueMap.put("View_viewid", "001");
            mValueMap.put("View_fdes", "H103;B503;F901");
            mValueMap.put("card_type", "movie");
            filterActionData(2);
            mValueMap.put("view_title_name", "电影票订票");

            mValueMap.put("view_channel_name", getStringByType(TYPE_DEFAULT, "channelname"));
            execDeadline_ASUSCARD();

            addToVertArr(getJSONItem(8, "取票码", getStringByType(TYPE_REPLACE_ARR, "password", "\n")));
            addToVertArr(getJSONItem(8, "验证码", getStringByType(TYPE_REPLACE_ARR, "verifycode", "\n")));
            addToVertArr(getJSONItem(8, "订单号", getStringByType(TYPE_REPLACE_ARR, "ordernum", "\n")));
            addToVertArr(getJSONItem(8, "手机", getStringByType(TYPE_DEFAULT, "phonenum")));
            addToVertArr(getJSONItem(8, "序列号", getStringByType(TYPE_DEFAULT, "serialnum")));
            addToVertArr(getJSONItem(8, "取票方式", getStringByType(TYPE_DEFAULT, "takeway")));
            addToVertArr(getJSONItem(8, "观影地点", getStringByType(TYPE_DEFAULT, "theatrename")));
            addToVertArr(getJSONItem(8, "放映厅", getStringByType(TYPE_DEFAULT, "room")));
            addToVertArr(getJSONItem(8, "座位号", getStringByType(TYPE_REPLACE_ARR, "seat_arr", ",")));
            addToVertArr(getJSONItem(8, "票数", getStringByType(TYPE_REPLACE_ARR, "number", ",")));
            addToVertArr(getJSONItem(8, "取票地址", getStringByType(TYPE_DEFAULT, "takeadd")));
            addToVertArr(getJSONItem(8, "具体位置", getStringByType(TYPE_DEFAULT, "add")));
            addToVertArr(getJSONItem(8, "提示", getStringByType(TYPE_DEFAULT, "warning")));

            mValueMap.put("view_channel_name", packedGroupService("~【movie】或#电影详情#~"));
            mValueMap.put("m_hd_sub_color",packedGroupService("~【date# #&time# 放映#】或【date# 放映#】或【time# 放映#】~"));
            mValueMap.put("duoqu_table_data_vert", mVertArr);

            mHorizArr = null;
            mTVertArr = null;
            valueMap = mValueMap;
        }
        return valueMap;
    }

    /**
     * Copies one raw action string from uniformResJson into cardValue. It does nothing when
     * cardValue is null or uniformResJson is null or empty. Any exception is swallowed, so the
     * caller never sees a failure.
     */
    private static void handleAction(JSONObject uniformResJson, JSONObject cardValue ,Map<String, String>  businessSmsMap) {

        try {
            if (cardValue == null || uniformResJson == null || uniformResJson.length() <= 0) {
                return;
            }

            Object isUseNewAction = null;
            if (businessSmsMap != null) {
                isUseNewAction = businessSmsMap.get("isUseNewAction");
            }
            // optString gives "" when the key is absent, so the new-action path is then skipped by
            // the isNull check.
            String newActionStr = uniformResJson.optString("NEW_ADACTION");
            // NEW_ADACTION is used only when businessSmsMap holds "isUseNewAction" equal to
            // "true", ignoring case. Otherwise ADACTION is copied, even as "" when that key is
            // absent.
            if (isUseNewAction != null && "true".equalsIgnoreCase((String) isUseNewAction) && newActionStr != null && !isNull(newActionStr)) {
                cardValue.put("NEW_ADACTION", newActionStr);
            } else {
                String actionStr = uniformResJson.optString("ADACTION");
                cardValue.put("ADACTION", actionStr);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds an action array from the action string and datas, then writes it into cardValue,
     * valuesObject, or both, whichever are non-null. Exceptions are swallowed. If the second put
     * fails, cardValue may already have been written.
     */
    private static void handleAction(JSONObject uniformResJson, JSONObject datas, JSONObject cardValue ,JSONObject valuesObject,Map<String, String>  businessSmsMap) {
        try {
            if (uniformResJson == null || uniformResJson.length() <= 0) {
                return;
            }
            // One target is enough to go on. The method stops only when both are null.
            if (cardValue == null && valuesObject == null) {
                return;
            }

            Object isUseNewAction = null;
            if (businessSmsMap != null) {
                isUseNewAction = businessSmsMap.get("isUseNewAction");
            }
            String newActionStr = uniformResJson.optString("NEW_ADACTION");
            if (isUseNewAction != null && "true".equalsIgnoreCase((String) isUseNewAction) && newActionStr != null && !isNull(newActionStr)) {
                JSONArray newActionJsArray = getAdActionArray(newActionStr, datas);
                // An empty or null array writes nothing, unlike the single-target overload, which
                // stores the raw string even when it is "".
                if (newActionJsArray != null && newActionJsArray.length() > 0) {
                    if (cardValue != null) {
                        // The array is stored as its JSON text, not as a nested array, in both
                        // targets.
                        cardValue.put("NEW_ADACTION", String.valueOf(newActionJsArray));
                    }
                    if (valuesObject != null) {
                        valuesObject.put("NEW_ADACTION", String.valueOf(newActionJsArray));
                    }
                }
            } else {
                String actionStr = uniformResJson.optString("ADACTION");
                JSONArray actionJsArray = getAdActionArray(actionStr, datas);
                if (actionJsArray != null && actionJsArray.length() > 0) {
                    if (cardValue != null) {
                        cardValue.put("ADACTION", String.valueOf(actionJsArray));
                    }
                    if (valuesObject != null) {
                        valuesObject.put("ADACTION", String.valueOf(actionJsArray));
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * True when content holds at least one digit on its first line. content must be non-null, or
     * matcher throws.
     */
    public static boolean hasDigit(String content) {
        boolean flag = false;
        // Without DOTALL, "." does not match line terminators. So "abc1" gives true, while
        // "ab\n12" gives false because the match cannot cross the newline.
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(content);
        if (m.matches()) {
            flag = true;
        }
        return flag;
    }

	/**
	 * 检测是否有不符合规定的中文词语
	 */
	public static boolean hasSpecialChinese(String str) {
		// The result is true whenever str contains 早. A null str throws.
		boolean flag = false;
		String[] inSpecialArr = { "无早", "有早", "早" };
		for (int i = 0; i < inSpecialArr.length; i++) {
			if (str.indexOf(inSpecialArr[i]) != -1) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * Expands one parsed message into one JSON object per entry of "card_arr", each a copy of the
	 * base data with that card's fields merged in. baseMsgData itself is changed, because
	 * "card_arr" and "boxJsObj" are removed from it. Without "card_arr" the result holds
	 * baseMsgData itself. An unexpected failure returns null.
	 */
	public static JSONArray parseMsgForCardArray(JSONObject baseMsgData,
			Map<String, String> paraMap) {
		JSONArray result = null;
		try {
			// The remove must come before the copies below, so no per-card copy carries the whole
			// card array.
			JSONArray cardArr = (JSONArray) baseMsgData.remove("card_arr");
			if (cardArr != null) {
				result = new JSONArray();
				JSONObject baseBoxJsObj = (JSONObject) baseMsgData
						.remove("boxJsObj");
				JSONArray box_arr = null;
				if (baseBoxJsObj != null) {
					box_arr = (JSONArray) baseBoxJsObj.remove("box_arr");
				}
				int cardCount = cardArr.length();
				for (int i = 0; i < cardCount; i++) {
					try {
						JSONObject card = cardArr.getJSONObject(i);
						if (card != null) {
							// Going through toString gives each card its own copy, so merging one
							// card never leaks into the next.
							JSONObject msgData = new JSONObject(
									baseMsgData.toString());
							JSONObject boxJsObj = null;
							if (baseBoxJsObj != null) {
								boxJsObj = new JSONObject(
										baseBoxJsObj.toString());
							}
							JSONCombine(msgData, card);

							JSONObject box = null;
							if (box_arr != null) {
								// Boxes pair with cards by index. If box_arr is shorter, get
								// throws and the catch below drops only this card.
								box = (JSONObject) box_arr.get(i);
							}
							// handleAction receives the base data after the removals above.
							handleAction(baseMsgData, card, msgData, box,
									paraMap);
							if (box != null && boxJsObj != null) {
								JSONCombine(boxJsObj, box);
								msgData.put("boxJsObj", boxJsObj);
							}
							result.put(msgData);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				result = new JSONArray();
				result.put(baseMsgData);
			}
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	/**
	 * 判断是否只匹配
	 */
	private boolean isMatch(String value, String[] term) {
		// term[1] is the operator and term[2] the operand. A blank operator or operand means there
		// is no condition, so it matches. term needs at least three entries, since a shorter array
		// throws outside the try.
		if (isNull(term[1]) || isNull(term[2])) {
			return true;
		}
		if (isNull(value)) {
			return false;

		} else {
			try {
				if ("<".equals(term[1])) {

					// Ordering operators compare as doubles, so a non-numeric value or operand
					// returns false through the catch.
					return Double.parseDouble(value) < Double
							.parseDouble(term[2]);

				} else if (">".equals(term[1])) {
					return Double.parseDouble(value) > Double
							.parseDouble(term[2]);
				} else if ("==".equals(term[1])) {
					// == and != compare text exactly, so "1.0" does not equal "1".
					return value.equals(term[2]);
				} else if ("!=".equals(term[1])) {
					return !value.equals(term[2]);
				} else if (">=".equals(term[1])) {
					return Double.parseDouble(value) >= Double
							.parseDouble(term[2]);
				} else if ("<=".equals(term[1])) {
					return Double.parseDouble(value) <= Double
							.parseDouble(term[2]);
				}
			} catch (Exception exp) {
				exp.printStackTrace();
				return false;
			}
		}
		// An operator not listed above never matches.
		return false;
	}

	/**
	 * 是否包含密码
	 */
	private boolean isContainsPassword(String value) {

		return value.contains("密码");
	}

	/**
	 * Blank text and the word "null" in any case, after trimming, both count as empty, e.g. " NULL
	 * ".
	 */
	public static boolean isNull(String value) {
		return value == null || value.trim().length() == 0
				|| value.trim().equalsIgnoreCase("null");
	}

	/**
	 * 是否以数组中的某一项开头
	 */
	private static boolean isInArr(String value, String[] dataArr) {
		// This is a prefix match, not equality. A blank value or null array gives false.
		if (isNull(value) || dataArr == null) {
			return false;
		}
		for (int i = 0; i < dataArr.length; i++) {
			if (value.startsWith(dataArr[i])) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills the per-leg flight fields from position index of every array. Any failure is
	 * swallowed, so keys put before it stay in msgData.
	 */
	private void putFightDataToJsonObj(final JSONObject msgData,
			StringBuilder fdesStr, List<String> filghtNumsList,
			String froms_arr, String tos_arr,
			String departuredate_arr, String departuretime_arr,
			String arrivaldate_arr, String arrivaltime_arr, int index) {
		try {
			if (filghtNumsList != null && !filghtNumsList.isEmpty()) {
				fdesStr.append(filghtNumsList.get(index));
				fdesStr.append(";");

				msgData.put("m_flightnum_arr", filghtNumsList.get(index)
						.replace(" ", ""));

				msgData.put("m_from_city_arr", getainPortButCity(froms_arr,
						index, 0));
				msgData.put("m_to_city_arr", getainPortButCity(tos_arr, index,
						0));
				msgData.put("m_from_airport_arr", getainPortButCity(froms_arr,
						index, 1));
				msgData.put("m_to_airport_arr", getainPortButCity(tos_arr,
						index, 1));
				String departureDate = getValueByIndex(getStringByType(TYPE_DEFAULT, departuredate_arr), index);
				msgData.put("m_departuredate_arr", departureDate);
				String departureTime = getValueByIndex(getStringByType(TYPE_DEFAULT, departuretime_arr), index);
				if(!isNull(departureTime)) {
					try {
						// The time becomes HH:mm when convertDate succeeds. Otherwise the raw text
						// is kept.
						departureTime = new SimpleDateFormat("HH:mm").format(DateTimeNormalizer.convertDate(departureTime));
					}catch(Throwable t) {
						
					}
				}
				msgData.put("m_departuretime_arr", departureTime);

				long deadline = getDeadline(departureDate, departureTime,
						false, 0, 3600000, 24, 3600000);
				// No deadline key is written when getDeadline returns 0.
				if (deadline != 0) {
					msgData.put("deadline", deadline);
				}
				msgData.put("m_arrivaldate_arr",
						getValueByIndex(getStringByType(TYPE_DEFAULT, arrivaldate_arr), index));
				msgData.put("m_arrivaltime_arr",
						getValueByIndex(getStringByType(TYPE_DEFAULT, arrivaltime_arr), index));
			}
		} catch (Throwable e) {

		}
	}

	/**
	 * 动态替换arr数据内的值 例如：首先把arr数据经常带有的NULL__ARR__和__ARR__NULL去掉 返回
	 */
	private String replaceArrString(String oldString, String valueString) {
		// A null valueString only strips the NULL markers. Otherwise "NULL__ARR__A__ARR__B" with
		// ";" becomes "A;B".
		if (isNull(oldString)) {
			return "";
		} else {
			return (valueString == null) ? replaceNullString(oldString)
					: replaceFirstOrLastArrString(
							replaceNullString(oldString).replaceAll(
									"__ARR__", valueString), valueString);
		}

	}

	private static String replaceNullString(String oldString) {
		// All spaces are removed, not just those at the ends, and every remaining "NULL" is
		// dropped, even inside a value.
		return isNull(oldString) ? "" : oldString.trim().replace(" ", "")
				.replace("NULL__ARR__", "").replace("__ARR__NULL", "")
				.replace("NULL", "");
	}
	
	private static String replaceNullString(String oldString,String defaultval) {
		return !isNull(oldString) ? oldString : defaultval;
	}

	/**
	 * 去除开头的分隔符，或结尾的最后一个字符
	 * 
	 */
	private String replaceFirstOrLastArrString(String oldString, String flag) {
		// Only one end is trimmed: if the text starts with flag, a trailing flag stays.
		// replaceFirst reads flag as a regular expression.
		if (oldString.startsWith(flag)) {
			oldString = oldString.replaceFirst(flag, "");
		} else if (oldString.endsWith(flag)) {
			int index = oldString.length() - 1;
			oldString = oldString.substring(0, index);
		}
		return oldString;
	}

	/**
	 * 将以NULL__ARR__为分割的字符串置为空字符串并去空格 例如："NULL__ARR__"返回"" 但是"ABC__ARR__NULL"返回 "ABC"
	 * 处理的是第二个参数，第一个参数不参与处理
	 */
	private static String repaceARRToSeparator(String separator,
			String oldString) {
		return isNull(oldString) ? "" : oldString.replace("NULL__ARR__", "")
				.replace("__ARR__NULL", "").replace("NULL", "").trim();
	}

	/**
	 * Writes the value as a string into "s2" of the first mTVertArr entry. Nothing happens when
	 * the array is missing or empty.
	 */
	private void setTwoVertFristBold(int bold) {
		if (mTVertArr != null && mTVertArr.length() > 0) {
			try {
				((JSONObject) mTVertArr.get(0)).put("s2", String.valueOf(bold));
			} catch (JSONException e) {
				if (openLog) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Returns null, not an empty list, for blank input. "A1__ARR__B2__ARR__NULL" gives ["A1",
	 * "B2"], and split also drops trailing empty pieces.
	 */
	public static List<String> stringToJOSNArray(String result) {
		List<String> fightNums = null;
		if (isNull(result)) {
			return fightNums;
		} else {
			fightNums = new ArrayList<String>();
			result = result.replace("__ARR__NULL", "");
			if (result.indexOf("__ARR__") != -1) {
				String[] fightNumArray = result.split("__ARR__");
				for (int i = 0; i < fightNumArray.length; i++) {
					fightNums.add(fightNumArray[i]);
				}
			} else {
				fightNums.add(result);
			}

		}
		return fightNums;
	}

	/**
	 * 把年月日替换为含"-"分割的规则
	 */
	public static String toReplaceAll(String value) {
		// No zero padding is added: "2014年6月10日" gives "2014-6-10".
		return value.replace("年", "-").replace("月", "-").replace("日", "");
	}

	/**
	 * 提取字段(只提取前5个)
	 */
	public static String toSubstring(String text) {
		// null and short text pass through unchanged.
		if (text != null && text.length() >= 5) {
			text = text.substring(0, 5);
		}
		return text;
	}

	/**
	 * 提取日期样式(例如:2014年6月10日 提取后：2014-06-10)
	 */
	public static String toSubstringDate(String dateStr) {
		// Text is cut to 11 characters before it is normalised. "6月5日" gives "06-05". A string
		// that does not split into two or three parts, such as "20140610", gives "".
		if (!isNull(dateStr)) {
			if (dateStr != null && dateStr.length() > 11) {
				dateStr = dateStr.substring(0, 11);
			}
			dateStr = dateStr.trim();
			dateStr = dateStr.replace("年", "-");
			dateStr = dateStr.replace("月", "-");
			dateStr = dateStr.replace("日", "");
			dateStr = dateStr.replace("-", "-");
			dateStr = dateStr.replace("/", "-");

			String dateArr[] = dateStr.split("-");
			String date = "";
			String month = "";
			String year = "";
			if (dateArr.length == 3) {
				year = dateArr[0] + "-";
				month = dateArr[1] + "-";
				date = dateArr[2];
			} else if (dateArr.length == 2) {
				month = dateArr[0] + "-";
				date = dateArr[1];
			}
			// month still carries its "-" here, so length 2 means a single digit.
			if (!month.equals("") && month.length() == 2) {
				month = "0" + month;
			}
			if (!date.equals("") && date.length() == 1) {
				date = "0" + date;
			}
			dateStr = year + month + date;
		}
		return dateStr;

	}

	/**
	 * 提取时间样式(例如:10时30分 提取后：10:30) 判断小时与分钟，如果分钟与小时为1位，则添加一个0
	 */
	public static String toSubstringTime(String time) {
		// Text is cut to 5 characters first, so seconds are dropped: "9时5分" gives "09:05" and
		// "10:30:15" gives "10:30". Other shapes come back unchanged after the replacements, and
		// any failure gives "".
		try {
			if (!isNull(time)) {
				if (time != null && time.length() > 5) {
					time = time.substring(0, 5);
				}
				time = time.trim();
				time = time.replace("时", ":");
				time = time.replace("：", ":");
				time = time.replace("分", "");
				String timeArr[] = time.split(":");
				if (timeArr.length == 2) {
					String Mn = timeArr[0];
					String Md = timeArr[1];
					if (Mn.length() == 1) {
						Mn = "0" + Mn;
					}
					if (Md.length() == 1) {
						Md = "0" + Md;
					}
					time = Mn + ":" + Md;
				}

			}
		} catch (Throwable t) {

			return "";
		}
		return time;
	}

	/**
	 * 火车票卡片的值
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> leiDianTrainTicketValueMap(String departCity,
			String arriveCity, String departDate, String departTime,
			String arriveTime) {
		// mValueMap must be set and keyed with mKeyPrefix. Only the first train number is shown,
		// and an empty list throws from get(0). Seat fields are set only when at least two content
		// entries come back. Returns mValueMap itself.
		mValueMap.put("view_depart_city", getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departCity), 0));
		mValueMap.put("view_arrive_city", getContentInfoByIndex(getStringByType(TYPE_DEFAULT, arriveCity), 0));
		List<String> trainNumList = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		if (trainNumList != null) {
			String trainNum = trainNumList.get(0);
			mValueMap.put("view_right_lable", trainNum);
			mValueMap.put("view_train_number", trainNum);
			LinkedHashMap<String, HashMap<String, StringBuffer>> seatMap = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap
					.get(mKeyPrefix + "train_seat_arr_complex");
			String[] contentInfo = getContentInfoByIndex(trainNum, seatMap, "", "");
			if (contentInfo != null && contentInfo.length > 1) {
				String[] seatData = getSeatData(contentInfo[0], contentInfo[1]);
				mValueMap.put("view_carriage_and_seat_number", seatData[0]);
				mValueMap.put("view_seat_type", seatData[1]);
				mValueMap.put("view_seat_info", getSeatInfoString(trainNum, seatMap, "、"));
			}
		}
		String departDateInfo = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departDate), 0);
		String departTimeInfo = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departTime), 0);
		String arriveTimeInfo = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, arriveTime), 0);
		mValueMap.put("view_depart_date", toSubstringDate(departDateInfo));
		mValueMap.put("view_depart_time", toSubstringTime(departTimeInfo));
		mValueMap.put("view_arrive_time", toSubstringTime(arriveTimeInfo));
		filterActionData(1);
		mValueMap.put("View_viewid", "001");
		mValueMap.put("popup_color", "pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes", "H101;B503;F901");
		return mValueMap;
	}

	/**
	 * 火车票卡片的值
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> suGarTrainTicketValueMap(String departCity,
			String arriveCity, String departDate, String departTime,
			String arriveTime) {
		// Same as leiDianTrainTicketValueMap except for View_fdes.
		mValueMap.put("view_depart_city", getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departCity), 0));
		mValueMap.put("view_arrive_city", getContentInfoByIndex(getStringByType(TYPE_DEFAULT, arriveCity), 0));
		List<String> trainNumList = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		if (trainNumList != null) {
			String trainNum = trainNumList.get(0);
			mValueMap.put("view_right_lable", trainNum);
			mValueMap.put("view_train_number", trainNum);
			LinkedHashMap<String, HashMap<String, StringBuffer>> seatMap = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap
					.get(mKeyPrefix + "train_seat_arr_complex");
			String[] contentInfo = getContentInfoByIndex(trainNum, seatMap, "", "");
			if (contentInfo != null && contentInfo.length > 1) {
				String[] seatData = getSeatData(contentInfo[0], contentInfo[1]);
				mValueMap.put("view_carriage_and_seat_number", seatData[0]);
				mValueMap.put("view_seat_type", seatData[1]);
				mValueMap.put("view_seat_info", getSeatInfoString(trainNum, seatMap, "、"));
			}
		}
		String departDateInfo = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departDate), 0);
		String departTimeInfo = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departTime), 0);
		String arriveTimeInfo = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, arriveTime), 0);
		mValueMap.put("view_depart_date", toSubstringDate(departDateInfo));
		mValueMap.put("view_depart_time", toSubstringTime(departTimeInfo));
		mValueMap.put("view_arrive_time", toSubstringTime(arriveTimeInfo));
		filterActionData(1);
		mValueMap.put("View_viewid", "001");
		mValueMap.put("popup_color", "pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes", "H101;B503;F903901");
		return mValueMap;
	}

	/**
	 * 火车票卡片的值
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> trainTicketValueMap(String departCity,
			String arriveCity, String departDate, String departTime,
			String arriveTime) {
		// Differs from the other two train builders in the "__ARR__" separator passed to the seat
		// lookup and in View_fdes.
		mValueMap.put("view_depart_city", getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departCity), 0));
		mValueMap.put("view_arrive_city", getContentInfoByIndex(getStringByType(TYPE_DEFAULT, arriveCity), 0));
		List<String> trainNumList = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		if (trainNumList != null) {
			String trainNum = trainNumList.get(0);
			mValueMap.put("view_right_lable", trainNum);
			mValueMap.put("view_train_number", trainNum);
			LinkedHashMap<String, HashMap<String, StringBuffer>> seatMap = (LinkedHashMap<String, HashMap<String, StringBuffer>>) mValueMap
					.get(mKeyPrefix + "train_seat_arr_complex");
			String[] contentInfo = getContentInfoByIndex(trainNum, seatMap, "__ARR__", "");
			if (contentInfo != null && contentInfo.length > 1) {
				String[] seatData = getSeatData(contentInfo[0], contentInfo[1]);
				mValueMap.put("view_carriage_and_seat_number", seatData[0]);
				mValueMap.put("view_seat_type", seatData[1]);
				mValueMap.put("view_seat_info", getSeatInfoString(trainNum, seatMap, "、"));
			}
		}
		String departDateInfo = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departDate), 0);
		String departTimeInfo = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, departTime), 0);
		String arriveTimeInfo = getContentInfoByIndex(getStringByType(TYPE_DEFAULT, arriveTime), 0);
		mValueMap.put("view_depart_date", toSubstringDate(departDateInfo));
		mValueMap.put("view_depart_time", toSubstringTime(departTimeInfo));
		mValueMap.put("view_arrive_time", toSubstringTime(arriveTimeInfo));
		filterActionData(1);
		mValueMap.put("View_viewid", "001");
		mValueMap.put("popup_color", "pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes", "H102;B506;F901");
		return mValueMap;
	}

	/**
	 * flag 0 labels a missing departure as 中转站 and flag 1 a missing arrival. Any other value uses
	 * 出发 and 到达. A side with only an airport also shows that airport as its city when the other
	 * side has a city. A side with only a city shows it as the airport, and keeps it as the city
	 * only when the other side has an airport.
	 */
	private void putPortAndCity(JSONObject msg, String departAirport,
			String arriveAirport, String departCity, String arriveCity,
			int flag) throws JSONException {
		if (!isNull(departAirport)) {
			msg.put("view_depart_airport", departAirport);
			if (!isNull(departCity)) {

				msg.put("view_depart_city", departCity);
			} else if (!isNull(arriveCity)) {
				msg.put("view_depart_city", departAirport);
			} else {
				msg.put("view_depart_city", "");
			}
		} else {
			// 出发机场为空时显示中转站或出发
			if (isNull(departCity)) {
				if (flag == 0) {
					msg.put("view_depart_airport", "中转站");
				} else {
					msg.put("view_depart_airport", "出发");
				}
				msg.put("view_depart_city", "");
			} else {
				msg.put("view_depart_airport", departCity);
				if (!isNull(arriveAirport)) {

					msg.put("view_depart_city", departCity);
				} else {
					msg.put("view_depart_city", "");
				}
			}

		}

		// 到达机场
		if (!isNull(arriveAirport)) {
			msg.put("view_arrive_airport", arriveAirport);
			if (!isNull(arriveCity)) {
				msg.put("view_arrive_city", arriveCity);
			} else if (!isNull(departCity)) {
				msg.put("view_arrive_city", arriveAirport);
			} else {
				msg.put("view_arrive_city", "");
			}
		} else {
			// 到达机场为空时显示中转站或到达
			if (isNull(arriveCity)) {
				if (flag == 1) {
					msg.put("view_arrive_airport", "中转站");
				} else {
					msg.put("view_arrive_airport", "到达");
				}
				msg.put("view_arrive_city", "");
			} else {
				msg.put("view_arrive_airport", arriveCity);
				if (!isNull(departAirport)) {

					msg.put("view_arrive_city", arriveCity);
				} else {
					msg.put("view_arrive_city", "");
				}
			}

		}

	}

	/**
	 * Spaces and newlines are removed, then only the start of the text is matched. Years up to 100
	 * get 2000 added, so "14-6-10" gives year 2014. Without a year only mon and day are set. No
	 * match leaves the map empty, and null comes back only on an exception.
	 */
	public static HashMap<String, Integer> parseTimeStr(String timeStr) {
		HashMap<String, Integer> result = new HashMap<String, Integer>();
		try {
			if (!isNull(timeStr)) {
				timeStr = timeStr.replace("\n", "");
				timeStr = timeStr.replace(" ", "");
				Pattern p = Pattern
						.compile("^([0-9]{2,4})[年|\\-|\\.|\\/]([0-9]{1,2})[月|\\-|\\.|\\/]([0-9]{1,2})");
				Matcher m = p.matcher(timeStr);
				if (m.find()) {
					int year = Integer.parseInt(m.group(1));
					if (year <= 100) {
						year += 2000;
					}
					result.put("year", year);
					result.put("mon", Integer.parseInt(m.group(2)));
					result.put("day", Integer.parseInt(m.group(3)));
				} else {
					// 不含年份时只取月和日
					p = Pattern.compile("^([0-9]{1,2})[月|\\-|\\.|\\/]([0-9]{1,2})");
					m = p.matcher(timeStr);
					if (m.find()) {
						result.put("mon", Integer.parseInt(m.group(1)));
						result.put("day", Integer.parseInt(m.group(2)));
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

	/**
	 * Dates are read as in the one-argument form. Time keys are added only when the time matches.
	 */
	public static HashMap<String, Integer> parseTimeStr(String date, String time) {
		HashMap<String, Integer> result = new HashMap<String, Integer>();
		try {
			if (!isNull(date)) {
				date = date.replace("\n", "");
				date = date.replace(" ", "");
				Pattern p = Pattern
						.compile("^([0-9]{2,4})[年|\\-|\\.|\\/]([0-9]{1,2})[月|\\-|\\.|\\/]([0-9]{1,2})");
				Matcher m = p.matcher(date);
				if (m.find()) {
					int year = Integer.parseInt(m.group(1));
					if (year <= 100) {
						year += 2000;
					}
					result.put("year", year);
					result.put("mon", Integer.parseInt(m.group(2)));
					result.put("day", Integer.parseInt(m.group(3)));
				} else {
					// 不含年份时只取月和日
					p = Pattern.compile("^([0-9]{1,2})[月|\\-|\\.|\\/]([0-9]{1,2})");
					m = p.matcher(date);
					if (m.find()) {
						result.put("mon", Integer.parseInt(m.group(1)));
						result.put("day", Integer.parseInt(m.group(2)));
					}
				}

			}

			if (!isNull(time)) {
				time = time.replace("\n", "");
				time = time.replace(" ", "");
				time = time.replace("：", ":");

				// Accepts "10:30", "10时30" and "10点30". A full-width colon was already converted
				// above.
				Pattern p = Pattern.compile("^([0-9]{1,2})[:|时|点]([0-9]{1,2})");
				Matcher m = p.matcher(time);
				if (m.find()) {
					result.put("hour", Integer.parseInt(m.group(1)));
					result.put("min", Integer.parseInt(m.group(2)));
				}

				// A bare four-digit time such as "1030" gives hour 10 and min 30. Values are not
				// range checked, so callers must check which keys exist.
				p = Pattern.compile("^([0-9]{2})([0-9]{2})$");
				m = p.matcher(time);
				if (m.find()) {
					result.put("hour", Integer.parseInt(m.group(1)));
					result.put("min", Integer.parseInt(m.group(2)));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	} // 横向信息，如付款信息等

	/**
	 * Builds the flight bubble and returns null, not a partial map, when there are no flight
	 * numbers or any flight's JSON fails.
	 */
	public final Map<String, Object> MEIZUFlight(String depart_time, String depart_date, String arrive_date,
			String arrive_time) {

		// The layout flag is "0" only when both the departure and arrival complex places are
		// absent; either one present selects "1".
		if (mValueMap.get(mKeyPrefix + "from_place_arr_complex") == null
				&& mValueMap.get(mKeyPrefix + "to_place_arr_complex") == null) {
			mValueMap.put("View_special_part", "0");
			mValueMap.put("View_fdes", "H101;B503510,11000011001111;F902901");
		} else {
			mValueMap.put("View_special_part", "1");
			mValueMap.put("View_fdes", "H102;B503510,11000011001111;F902901");
		}
		List<String> flightnum_data_LIST = getList(getStringByType(TYPE_DEFAULT, "flightnum_arr"));
		if (flightnum_data_LIST != null && !flightnum_data_LIST.isEmpty()) {
			// Spaces are removed and "航班" is appended, so "CA 1234" becomes "CA1234航班".
			mValueMap.put("view_right_lable", flightnum_data_LIST.get(0).replace(" ", "") + "航班");
		}

		// 横向信息起始，每出现一个将自动加入集合，最多两个。
		StringBuilder inStringBuffer = new StringBuilder();
		if (flightnum_data_LIST != null) {
			for (int i = 0; i < flightnum_data_LIST.size(); i++) {
				JSONObject json = new JSONObject();
				try {
					String str_depart_time = getValueByIndex(getStringByType(TYPE_DEFAULT, depart_time), i);

					// Every flight number is collected with a trailing ";", such as "CA 1234;MU
					// 5678;", before getValidFightNums filters them.
					inStringBuffer.append(flightnum_data_LIST.get(i));
					inStringBuffer.append(";");

					json.put("view_from_place_arr_complex", getainPortButCity("from_place_arr_complex", i, 1));
					json.put("view_to_place_arr_complex", getainPortButCity("to_place_arr_complex", i, 1));
					json.put("view_fight_number", flightnum_data_LIST.get(i).replace(" ", ""));
					json.put("view_depart_city", getainPortButCity("from_place_arr_complex", i, 0));
					json.put("view_arrive_city", getainPortButCity("to_place_arr_complex", i, 0));
					json.put("view_transfer_place", getainPortButCity("transfer_place_arr", i, 0));
					json.put("view_depart_date",getValueByIndex(getStringByType(TYPE_DEFAULT, depart_date), i));
					json.put("view_depart_time", str_depart_time);
					json.put("view_arrive_date", getValueByIndex(getStringByType(TYPE_DEFAULT, arrive_date), i));
					json.put("view_arrive_time", getValueByIndex(getStringByType(TYPE_DEFAULT, arrive_time), i));
					mValueMap.put("View_air_content_" + i, json);
				} catch (JSONException e) {
					e.printStackTrace();
					// One failed flight discards the whole result, unlike toFlightTicket, which
					// skips that flight.
					return null;
				}
			}
			// The horizontal table holds at most two items. Each later check fills a free slot in
			// this priority order, and a null array counts as empty.
			addToHorizArr(getJSONItem(8, "航空公司", getStringByType(TYPE_DEFAULT, "airline")));
			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(8, "订单号", getStringByType(TYPE_REPLACE_ARR, "ordernum_arr", "\n")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(8, "票号", getStringByType(TYPE_REPLACE_ARR, "airticketnum_arr", "\n")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(31, "乘客", getStringByType(TYPE_DEFAULT, "name_arr"),
						getStringByType(TYPE_DEFAULT, "credentialnum"), "\n"));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(8, "经停", getStringByType(TYPE_DEFAULT, "pause_place_arr")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(4, "金额", getStringByType(TYPE_DEFAULT, "moneytype"), getStringByType(TYPE_DEFAULT, "money"),
						getStringByType(TYPE_DEFAULT, "unit")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(1, "联系电话", getStringByType(TYPE_DEFAULT, "hotline_arr")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(8, "登机时间", getStringByType(TYPE_REPLACE_ARR, "aboardtime", ",")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(8, "登机口", getStringByType(TYPE_DEFAULT, "boardinggate")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(8, "座位号", getStringByType(TYPE_DEFAULT, "seat_arr", ",")));
			}

			mValueMap.put("duoqu_table_data_horiz", mHorizArr);
			mValueMap.put("view_fight_number_list", getValidFightNums(inStringBuffer));
		} else {
			// Without flight numbers, View_viewid and filterActionData are never applied.
			return null;
		}
		mValueMap.put("View_viewid", "001");

		filterActionData(2);

		return mValueMap;
	}

	public final Map<String, Object> MEIZUTrain() {

		List<String> train_seat = (List<String>) mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");

		String content = "";
		// Seats are joined with ";" and no trailing separator, so ["G1","G2"] gives "G1;G2".
		for (int k = 0; k < train_seat.size(); k++) {
			content += train_seat.get(k);
			if (k < train_seat.size() - 1) {
				content += ";";
			}
		}
		mValueMap.put("view_train_number_list", content);
		if (train_seat != null) {
			for (int i = 0; i < train_seat.size(); i++) {
				String str = train_seat.get(i);
				mValueMap.put("view_right_lable_" + i, str);
				mValueMap.put("view_train_number_" + i, str);
				// Index 0 holds the carriage and seat and index 1 the seat type. They are stored
				// per index so the loop below can read them back into each train's JSON.
				String[] seatdatas = getSeatData_MEIZU(str, "train_seat_arr_complex", ",", ",", true, false);
				mValueMap.put("view_carriage_and_seat_number_" + i, seatdatas[0]);
				mValueMap.put("view_seat_type_" + i, seatdatas[1]);
			}
		}

		filterActionData(2);
		mValueMap.put("View_viewid", "001");
		mValueMap.put("popup_color", "pink");
		mValueMap.put("custom_colors", "1");
		mValueMap.put("View_fdes", "H102;B504510,11000011001111;F902901");
		// The two-item cap counts whatever mHorizArr already holds before these train fields.
		if (mHorizArr == null || mHorizArr.length() < 2) {
			addToHorizArr(getJSONItem(8, "检票口", getStringByType(TYPE_REPLACE_ARR, "ticketwicket", ",")));
		}

		if (mHorizArr == null || mHorizArr.length() < 2) {
			addToHorizArr(getJSONItem(8, "订单号", getStringByType(TYPE_REPLACE_ARR, "ordernum_arr", "\n")));
		}

		if (mHorizArr == null || mHorizArr.length() < 2) {
			addToHorizArr(getJSONItem(8, "订票人", getStringByType(TYPE_DEFAULT, "operator")));
		}

		if (mHorizArr == null || mHorizArr.length() < 2) {
			addToHorizArr(getJSONItem(8, "流水号", getStringByType(TYPE_REPLACE_ARR, "serialnum", ",")));
		}
		mValueMap.put("duoqu_table_data_horiz", mHorizArr);

		for (int index = 0; index < train_seat.size(); index++) {
			JSONObject json = new JSONObject();
			try {

				String str_departuretime = getValueByIndex(getStringByType(TYPE_DEFAULT, "departuretime_arr"), index);

				json.put("train_seat_arr_complex_LIST", train_seat.get(index).replace(" ", ""));

				json.put("view_depart_date", getValueByIndex(getStringByType(TYPE_DEFAULT, "departuredate_arr"), index));
				json.put("view_depart_time", str_departuretime);
				json.put("view_arrive_date", getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaldate_arr"), index));
				json.put("view_arrive_time", getValueByIndex(getStringByType(TYPE_DEFAULT, "arrivaltime_arr"), index));
				json.put("view_depart_city", getValueByIndex(getStringByType(TYPE_DEFAULT, "departure_arr"), index));
				json.put("view_arrive_city", getValueByIndex(getStringByType(TYPE_DEFAULT, "destination_arr"), index));
				json.put("view_seat_type", mValueMap.get("view_seat_type_" + index));
				json.put("view_carriage_and_seat_number", mValueMap.get("view_carriage_and_seat_number_" + index));
				json.put("view_name", getNameByIndex(index));
				mValueMap.put("View_train_content_" + index, json);
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}

		return mValueMap;
	}

	/**
	 * With a type name, the title becomes channel+title (or just the channel) and the channel slot
	 * takes the type name. Without one, title and channel swap.
	 */
	public void addTitleContent() {
		String view_type_name = (String) mValueMap.get("view_type_name");
		String view_title_name = (String) mValueMap.get("view_title_name");
		String view_channel_name = (String) mValueMap.get("view_channel_name");
		if (!isNull(view_type_name)) {
			String title_name;
			if (!isNull(view_title_name) && !isNull(view_channel_name)) {
				title_name = view_channel_name + view_title_name;
			} else {
				title_name = view_channel_name;
			}
			mValueMap.put("view_title_name", title_name);
			mValueMap.put("view_channel_name", view_type_name);
		} else {
			mValueMap.put("view_title_name", view_channel_name);
			mValueMap.put("view_channel_name", view_title_name);
		}

	}

	/**
	 * Only the first five characters of title_num are compared, so it must have at least five.
	 * Codes in neither list always yield false.
	 */
	public boolean checkVerifiCode() {
		String verifiCode = "";
		String[] verifiCodeType = { "01002", "01023", "03002", "03011", "03013", "03014", "05018", "05025", "13001",
				"14010", "15002", "01015" };

		String[] rexvalue = { "05030", "08000", "08101" };
		if (Arrays.asList(verifiCodeType).contains(mTitleNum.substring(0, 5))) {
			verifiCode = getStringValue("verifycode");
		} else if (Arrays.asList(rexvalue).contains(mTitleNum.substring(0, 5))) {
			verifiCode = getStringValue("verifycode_arr");
		}
		return !isNull(verifiCode);
	}

	public void dischargeAccumulation(String rexKey) {

		String carrier = null;
		String prov;
		Map<String,String[]> yunyingshang = new HashMap<String, String[]>();
		yunyingshang.put("cm", new String[]{"TJ", ""});
		yunyingshang.put("cu", new String[]{"TJ", "SX"});
		yunyingshang.put("ce", new String[]{"TJ"});
		if (mValueMap.get("EX_OPER") != null) {
			//运营商
			 carrier = (String) mValueMap.get("EX_OPER");
		}
		//省

		prov = (String) mValueMap.get("EX_PROV");
		// An unknown or absent EX_OPER finds no list and leaves the map unchanged.
		String[] citys=yunyingshang.get(carrier);

		if (citys != null && citys.length > 0) {
			for (int i=0;i < citys.length; i++){
				// A match is substring containment of EX_PROV in an entry. The first match sets
				// the flag and stops.
				if(citys[i].contains(prov)){
					mValueMap.put(rexKey, "1");
					return;
				}
			}
		}

	}

	public String filterSeatInfo(String seatPick) {
		if (!TextUtils.isEmpty(seatPick)) {

			// Text with the ticket unit and no comma is dropped as null. Otherwise "、" separators
			// become commas, so "5车、6车" becomes "5车,6车".
			if (seatPick.contains(duoqu_ticket_unit) && !seatPick.contains(",")) {
				seatPick = null;
			} else if (seatPick.contains("、")) {
				seatPick = seatPick.replace("、", ",");
			}
		}
		return seatPick;
	}

	public String getBubbleViewVersion(Map<String, Object> valueMap) {
		return "20150619";
	}

	/**
	 * msgTime must parse as epoch milliseconds and is the reference date for resolving fdate. Null
	 * input gives null, but any parse failure gives "".
	 */
	public String getFlightFormatDate(String fdate) {
		if (isNull(fdate)) {
			return null;
		}

		long msgdate = 0l;
		String msgTime = "";
		SimpleDateFormat format = null;
		try {
			msgTime = (String) mValueMap.get("msgTime");
			msgdate = Long.parseLong(msgTime);
			format = new SimpleDateFormat("yyyy.MM.dd");
			fdate = format.format(DateTimeNormalizer.convertDate(fdate, new Date(msgdate), true, false));
		} catch (Throwable e) {
			fdate = "";
		}
		return fdate;
	}

	public String getMatchStringData(String str, String regex) {
		try {
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(str);
			// Returns group 1 of the first match only. No match, a bad regex or a pattern without
			// a group gives "".
			while (m.find()) {
				return m.group(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public String[] getMatchStringDataArr(String str, String regex) {
		// Always three entries. A pattern with fewer than three groups throws inside the try,
		// leaving the earlier groups filled and the rest "".
		String[] resultArr = new String[] { "", "", "" };
		try {
			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(str);
			if (m.find()) {
				resultArr[0] = m.group(1) == null ? "" : m.group(1);
				resultArr[1] = m.group(2) == null ? "" : m.group(2);
				resultArr[2] = m.group(3) == null ? "" : m.group(3);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultArr;
	}

	public String getPlace(String[] args) {
		if (args == null || args.length < 1) {
			return null;
		}
		String[] temp_place = null;
		// The value under the prefixed key must be a String[], or the cast fails.
		temp_place = (String[]) mValueMap.get(mKeyPrefix + args[0]);
		return getStr(temp_place);
	}

	public Map<String, Object> handerValueMap(Map<String, Object> valueMap) {
		// The map is stored before dispatch because the handlers read mValueMap. A null title_num
		// fails inside the try and returns null.
		this.mValueMap = valueMap;
		mTitleNum = (String) valueMap.get("title_num");
		try {
			// Dispatch uses the two-character prefix. Any other prefix or any exception in a
			// handler returns null.
			if (mTitleNum.startsWith("08")) {
				return handerValueMap08();
			} else if (mTitleNum.startsWith("05")) {
				return handerValueMap05();
			} else if (mTitleNum.startsWith("15")) {
				return handerValueMap15();
			} else if (mTitleNum.startsWith("14")) {
				return handerValueMap14();
			} else if (mTitleNum.startsWith("01")) {
				return handerValueMap01();
			} else if (mTitleNum.startsWith("02")) {
				return handerValueMap02();

			}
		} catch (Exception e) {
			if (openLog) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public String packedGroupService(String parms) {
		try {
			// The class is resolved once and cached statically. If loading fails, getMethod on
			// null throws and the call returns null.
			if (parseSimpleBubbleUtil == null) {
				try {
					parseSimpleBubbleUtil = DexUtil.getClassBymap(null, "cn.com.xy.sms.sdk.Iservice.ParseSimpleBubbleUtil");
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			Method method = parseSimpleBubbleUtil.getMethod("getRexValueByMap", String.class, String.class, Map.class,
					int.class);
			return (String) method.invoke(parseSimpleBubbleUtil, mKeyPrefix, parms, mValueMap, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public void setHuaweiShowSms() {

		String smsshowContent = getStringByType(TYPE_DEFAULT, "showsms");
		// Shown SMS text replaces the view content only for this matched id.
		if (!isNull(smsshowContent)&&"99999999".equals((String)mValueMap.get("mactchs_id"))) {
			mValueMap.put("view_sms_content", smsshowContent);
		}
	}

	public void toFlightTicket(List<String> flightNumLists, String departureDate, String departureTime,
			String arrivalDate, String arrivalTime) {
		if (flightNumLists == null || flightNumLists.isEmpty()) {
			return;
		}
		StringBuilder flightsb = new StringBuilder();
		// A JSON failure skips only that flight, and "航班" is appended to each number.
		for (int i = 0; i < flightNumLists.size(); i++) {
			JSONObject json = new JSONObject();
			try {
				String str_departure_date = getValueByIndex(departureDate, i);
				String str_departure_time = getValueByIndex(departureTime, i);
				String str_arrival_date = getValueByIndex(arrivalDate, i);
				String str_arrival_time = getValueByIndex(arrivalTime, i);
				flightsb.append(flightNumLists.get(i));
				flightsb.append(";");
				json.put("view_fight_number", flightNumLists.get(i).replace(" ", "") + "航班");
				json.put("view_depart_city", getDepartCityByIndex("from_place_arr_complex", i));
				json.put("view_arrive_city", getDepartCityByIndex("to_place_arr_complex", i));
				json.put("view_depart_date", toSubstringDate(str_departure_date));
				json.put("view_depart_time", toSubstringTime(str_departure_time));
				json.put("view_arrive_date", toSubstringDate(str_arrival_date));
				json.put("view_arrive_time", toSubstringTime(str_arrival_time));
				mValueMap.put("View_air_content_" + i, json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		mValueMap.put("view_fight_number_list", getValidFightNums(flightsb));
	}

	/**
	 * True means the ticket data is too sparse: the first content entry is empty, both seat and
	 * number are empty, or the ticket list is missing, empty or starts empty.
	 */
	public boolean trainDataSparseness(String content, String train_number, String train_seat, String train_ticket) {
		boolean tag;
		List<String> train_seat_list = (List<String>) mValueMap.get(mKeyPrefix + train_ticket);
		tag = isNull(getContentInfoByIndex((String) mValueMap.get(mKeyPrefix + content), 0));
		tag = tag
				|| (isNull((String) mValueMap.get(mKeyPrefix + train_seat)) && isNull((String) mValueMap.get(mKeyPrefix + train_number)));
		tag = tag || (train_seat_list == null || train_seat_list.size() == 0
				|| isNull(train_seat_list.get(0)));
		return tag;
	}
}
