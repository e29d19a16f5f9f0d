package cn.com.xy.sms.sdk.Iservice;

import android.text.TextUtils;

import cn.com.xy.sms.sdk.dex.DexUtil;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseUtilBubble implements ParseBubbleInterface{
	static Class<?> parseSimpleBubbleUtil;
	
	private static boolean openLog = false;
	private Map<String, Object> mValueMap = null;  // 业务参数容器
	private String mTitleNum = null;
	private String mKeyPrefix = null;              // 取值时使用的键前缀

	private static String duoqu_ticket_unit = "张";
	private JSONArray mHorizArr; // 横向信息，如付款信息等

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
		List<String> flightnum_data_LIST = getList(getStringByType(8, "flightnum_arr"));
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
					String str_depart_time = getValueByIndex(getStringByType(8, depart_time), i);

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
					json.put("view_depart_date",getValueByIndex(getStringByType(8, depart_date), i));
					json.put("view_depart_time", str_depart_time);
					json.put("view_arrive_date", getValueByIndex(getStringByType(8, arrive_date), i));
					json.put("view_arrive_time", getValueByIndex(getStringByType(8, arrive_time), i));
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
			addToHorizArr(getJSONItem(8, "航空公司", getStringByType(8, "airline")));
			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(8, "订单号", getStringByType(11, "ordernum_arr", "\n")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(8, "票号", getStringByType(11, "airticketnum_arr", "\n")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(31, "乘客", getStringByType(8, "name_arr"),
						getStringByType(8, "credentialnum"), "\n"));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(8, "经停", getStringByType(8, "pause_place_arr")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(4, "金额", getStringByType(8, "moneytype"), getStringByType(8, "money"),
						getStringByType(8, "unit")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(1, "联系电话", getStringByType(8, "hotline_arr")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(8, "登机时间", getStringByType(11, "aboardtime", ",")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(8, "登机口", getStringByType(8, "boardinggate")));
			}

			if (mHorizArr == null || mHorizArr.length() < 2) {
				addToHorizArr(getJSONItem(8, "座位号", getStringByType(8, "seat_arr", ",")));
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
			content += (String) train_seat.get(k);
			if (k < train_seat.size() - 1) {
				content += ";";
			}
		}
		mValueMap.put("view_train_number_list", content);
		if (train_seat != null) {
			for (int i = 0; i < train_seat.size(); i++) {
				String str = (String) train_seat.get(i);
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
			addToHorizArr(getJSONItem(8, "检票口", getStringByType(11, "ticketwicket", ",")));
		}

		if (mHorizArr == null || mHorizArr.length() < 2) {
			addToHorizArr(getJSONItem(8, "订单号", getStringByType(11, "ordernum_arr", "\n")));
		}

		if (mHorizArr == null || mHorizArr.length() < 2) {
			addToHorizArr(getJSONItem(8, "订票人", getStringByType(8, "operator")));
		}

		if (mHorizArr == null || mHorizArr.length() < 2) {
			addToHorizArr(getJSONItem(8, "流水号", getStringByType(11, "serialnum", ",")));
		}
		mValueMap.put("duoqu_table_data_horiz", mHorizArr);

		for (int index = 0; index < train_seat.size(); index++) {
			JSONObject json = new JSONObject();
			try {

				String str_departuretime = getValueByIndex(getStringByType(8, "departuretime_arr"), index);

				json.put("train_seat_arr_complex_LIST", train_seat.get(index).replace(" ", ""));

				json.put("view_depart_date", getValueByIndex(getStringByType(8, "departuredate_arr"), index));
				json.put("view_depart_time", str_departuretime);
				json.put("view_arrive_date", getValueByIndex(getStringByType(8, "arrivaldate_arr"), index));
				json.put("view_arrive_time", getValueByIndex(getStringByType(8, "arrivaltime_arr"), index));
				json.put("view_depart_city", getValueByIndex(getStringByType(8, "departure_arr"), index));
				json.put("view_arrive_city", getValueByIndex(getStringByType(8, "destination_arr"), index));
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
		temp_place = (String[]) ((Map<String, Object>) mValueMap).get(mKeyPrefix + args[0]);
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

		String smsshowContent = getStringByType(8, "showsms");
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
				|| isNull((String) train_seat_list.get(0)));
		return tag;
	}
	
}
