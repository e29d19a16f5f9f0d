package cn.com.xy.sms.sdk.Iservice;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
	private static boolean openLog = false;
	private static String password = "\u4e34\u65f6\u5bc6\u7801,\u4ea4\u6613\u5bc6\u7801,\u4f1a\u5458\u5361\u5bc6\u7801,\u4f1a\u5458\u5bc6\u7801,\u5151\u6362\u5bc6\u7801,\u5151\u6362\u7801,\u51ed\u8bc1\u7801,\u521d\u59cb\u5bc6\u7801,\u52a8\u6001\u53e3\u4ee4,\u52a8\u6001\u5bc6\u94a5,\u5bc6\u7801,\u652f\u4ed8\u5bc6\u7801,\u65b0\u5bc6\u7801,\u670d\u52a1\u5bc6\u7801,\u767b\u5f55\u5bc6\u7801,\u767b\u9646\u5bc6\u7801,\u77ed\u4fe1\u5bc6\u7801,\u8d26\u6237\u5bc6\u7801,\u91cd\u7f6e\u5bc6\u7801,\u968f\u673a\u5bc6\u7801,\u9759\u6001\u5bc6\u7801";
	private static String duoqu_ticket_unit = "\u5f20";
	private static ActionDataComparator mActionDataComparator = new ActionDataComparator();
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
	private JSONArray mHorizArr;
	private JSONArray mTVertArr;
	private JSONArray mVertArr;
	private Map<String, Object> mValueMap = null;
	private String mTitleNum = null;
	private String mKeyPrefix = null;
	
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
}
