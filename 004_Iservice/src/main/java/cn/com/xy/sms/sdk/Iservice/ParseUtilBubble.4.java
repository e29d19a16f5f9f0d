package cn.com.xy.sms.sdk.Iservice;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each builder reads and writes mValueMap, using source keys that start with mKeyPrefix, and
 * returns that same map instance. mValueMap and mKeyPrefix must be set before any builder runs.
 */
public class ParseUtilBubble implements ParseBubbleInterface {

	private Map<String, Object> mValueMap = null;
	private String mKeyPrefix = null;
	private JSONArray mHorizArr;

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
		List<String> departuredateArr = getList(getStringByType(8,"departuredate_arr"));
		List<String> departuretimeArr = getList(getStringByType(8,"departuretime_arr"));
		List<String> arrivaldateArr = getList(getStringByType(8,"arrivaldate_arr"));
		List<String> arrivaltimeArr = getList(getStringByType(8,"arrivaltime_arr"));
		List<String> fromCityArr = getList(getStringByType(8,"departure_arr"));// 出发地
		List<String> destinationArr = getList(getStringByType(8,"destination_arr"));// 目的地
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
		MyJSONObject item = getJSONItem(8, "乘客",getStringByType(11, "name_arr", ","))
		.setContentSize("10").setTitleSize("10");
		addToHorizArr(item);
		item = getJSONItem(8, "取票号",getStringByType(11, "serialnum", ","))
		.setContentSize("10").setTitleSize("10");
		addToHorizArr(item);
		item = getJSONItem(8, "检票口",getStringByType(11, "ticketwicket", ","))
		.setContentSize("10").setTitleSize("10");
		addToHorizArr(item);
		item = getJSONItem(8, "订单号",getStringByType(11, "ordernum_arr", ","))
		.setContentSize("10").setTitleSize("10");
		addToHorizArr(item);
		item = getJSONItem(8, "订票人",getStringByType(8, "operator"))
		.setContentSize("10").setTitleSize("10");
		addToHorizArr(item);
		item = getJSONItem(8, "流水号",getStringByType(8, "serialnum"))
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
				String arriveTime = getValueByIndex(getStringByType(8,"departuretime_arr"), i);
				contentObj.put("view_seat_info",seatInfo);
				// Stores this train's cleaned number without spaces or "次".
				contentObj.put("train_seat_arr_complex_LIST",trainSeatArr.get(i).replace(" ", "").replace("次", ""));
				contentObj.put("view_depart_date",getValueByIndex(getStringByType(8,"departuredate_arr"), i));
				contentObj.put("view_depart_time",arriveTime);
				contentObj.put("view_arrive_date",getValueByIndex(getStringByType(8,"arrivaldate_arr"), i));
				contentObj.put("view_arrive_time",getValueByIndex(getStringByType(8,"arrivaltime_arr"), i));
				contentObj.put("view_depart_city",getValueByIndex(getStringByType(8,"departure_arr"), i));
				contentObj.put("view_arrive_city",getValueByIndex(getStringByType(8,"destination_arr"), i));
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
		List<String> fightNumArr = getList(getStringByType(8,"flightnum_arr"));
		List<String> connectingFlightnumArr = getList(getStringByType(8,"connectingflightnum_arr"));
		StringBuilder findChinaFightNum = new StringBuilder();
		if (fightNumArr != null) {
			int index = 0;
			for (int i = 0; i < fightNumArr.size(); i++) {
				JSONObject contentJson = new JSONObject();
				try {
					// A flight is treated as direct when there is no connecting list, the list is
					// shorter than i, or its entry at i is blank.
					if (connectingFlightnumArr == null||connectingFlightnumArr.size() <= i|| isNull(connectingFlightnumArr.get(i))) {

						String time = getValueByIndex(getStringByType(8,"departuretime_arr"), i);
						// Every flight number, connections included, is collected in output order
						// with a ";" after each one, for example "A;X;B;".
						findChinaFightNum.append(fightNumArr.get(i)).append(";");
						contentJson.put("view_from_place_arr_complex",getainPortButCity("from_place_arr_complex",i, 1));
						contentJson.put("view_to_place_arr_complex",getainPortButCity("to_place_arr_complex",i, 1));
						contentJson.put("view_fight_number", fightNumArr.get(i).replace(" ", "") + "航班");
						contentJson.put("view_depart_city", getainPortButCity("from_place_arr_complex", i, 0));
						contentJson.put("view_arrive_city", getainPortButCity("to_place_arr_complex", i, 0));
						contentJson.put("view_depart_date", getValueByIndex(getStringByType(8,"departuredate_arr"), i));
						contentJson.put("view_depart_time", time);
						contentJson.put("view_arrive_date", getValueByIndex(getStringByType(8,"arrivaldate_arr"), i));
						contentJson.put("view_arrive_time", getValueByIndex(getStringByType(8,"arrivaltime_arr"), i));
						mValueMap.put("View_air_content_"+(index+i), contentJson);
					} else {
						// First leg of a transfer. It arrives at transfer_place_arr, and neither
						// leg gets an arrival date or time.
						String time = getValueByIndex(getStringByType(8,"departuretime_arr"), i);
						findChinaFightNum.append(fightNumArr.get(i)).append(";");
						contentJson.put("view_transfer_type", "1");// 1是起飞
						contentJson.put("view_from_place_arr_complex", getainPortButCity("from_place_arr_complex", i, 1));
						contentJson.put("view_to_place_arr_complex", getainPortButCity("transfer_place_arr", i, 1));
						contentJson.put("view_fight_number", fightNumArr.get(i).replace(" ", "") + "航班");
						contentJson.put("view_depart_city", getainPortButCity("from_place_arr_complex", i, 0));
						contentJson.put("view_arrive_city", getainPortButCity("transfer_place_arr", i, 0));
						contentJson.put("view_depart_date", getValueByIndex(getStringByType(8,"departuredate_arr"), i));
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
						String sztimeArr = getValueByIndex(getStringByType(8,"transfertime_arr"), i);
						findChinaFightNum.append(connectingFlightnumArr.get(i)).append(";");
						zhongzhuanjson.put("view_from_place_arr_complex", getainPortButCity("transfer_place_arr", i, 1));
						zhongzhuanjson.put("view_to_place_arr_complex", getainPortButCity("to_place_arr_complex", i, 1));
						zhongzhuanjson.put("view_fight_number", connectingFlightnumArr.get(i).replace(" ", "") + "航班");
						zhongzhuanjson.put("view_depart_city", getainPortButCity("transfer_place_arr", i, 0));
						zhongzhuanjson.put("view_arrive_city", getainPortButCity("to_place_arr_complex", i, 0));
						zhongzhuanjson.put("view_depart_date", getValueByIndex(getStringByType(8,"transferdate_arr"), i));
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
					seJsonObject.put("view_depart_city", getStringByIndex(getStringByType(8,fromCityKey), i));
					seJsonObject.put("view_arrive_city", getStringByIndex(getStringByType(8,destinationCityKey), i));
					seJsonObject.put("view_depart_date", toSubstringDate(getStringByIndex(getStringByType(8,departDateKey), i)));
					seJsonObject.put("view_depart_time", toSubstringTime(getStringByIndex(getStringByType(8,departTimeKey), i)));
					seJsonObject.put("view_arrive_time", toSubstringTime(getStringByIndex(getStringByType(8,arriveTimeKey), i)));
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
		List<String> fightNumArr = getList(getStringByType(8,"flightnum_arr"));
	
		// The right label shows only the first flight, for example "CA 1234" becomes "CA1234航班".
		// It is left unset when the list is empty.
		if (fightNumArr != null && !fightNumArr.isEmpty()) {
			mValueMap
					.put("view_right_lable",
							fightNumArr.get(0).replace(" ", "") + "航班");
		}
		List<String> connectingFlightnumArr = getList(getStringByType(
				8, "connectingflightnum_arr"));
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
								8,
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
														8,
														"departuredate_arr"), i));
						contentJson.put("view_depart_time", time);
						contentJson
								.put("view_arrive_date",
										getValueByIndex(
												getStringByType(
														8,
														"arrivaldate_arr"), i));
						contentJson
								.put("view_arrive_time",
										getValueByIndex(
												getStringByType(
														8,
														"arrivaltime_arr"), i));
						mValueMap.put("View_air_content_" + (index + i),
								contentJson);
					} else {
						String time = getValueByIndex(getStringByType(
								8,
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
														8,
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
								8,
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
														8,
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
									8,
									fromCityKey), i));
					seJsonObject
							.put("view_arrive_city",
									getStringByIndex(
											getStringByType(
													8,
													destinationCityKey), i));
					seJsonObject.put(
							"view_depart_date",
							toSubstringDate(getStringByIndex(
									getStringByType(
											8,
											departDateKey), i)));
					seJsonObject.put(
							"view_depart_time",
							toSubstringTime(getStringByIndex(
									getStringByType(
											8,
											departTimeKey), i)));
					seJsonObject.put(
							"view_arrive_time",
							toSubstringTime(getStringByIndex(
									getStringByType(
											8,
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

}
