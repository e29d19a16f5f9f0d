package cn.com.xy.sms.sdk.Iservice;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseUtilBubble implements ParseBubbleInterface {
	/**
	 * While this is false, exceptions in the addTo*Arr methods are swallowed with no trace.
	 */
	private static boolean openLog = false;
	/**
	 * This is a shared sentinel. Every addTo*Arr method compares by identity and silently skips
	 * this exact instance, so an equal but different object is still added.
	 */
	private static MyJSONObject mNoReturn = new MyJSONObject();
	private JSONArray mFixationArr;
	private JSONArray mHorizArr;
	private JSONArray mTVertArr;
	private JSONArray mVertArr;
	private void addBottomContent(String viewType,String content){
		if(!isNull(content)){
			// Null or empty content leaves any earlier view_bottom_content in place.
			mValueMap.put("view_bottom_content", getStringByType(2, viewType,content));
		}
	}
	/**
	 * Every builder writes into this map and returns the same instance, so it must be set before
	 * any of them runs.
	 */
	private Map<String,Object> mValueMap = null;
	private String mKeyPrefix = null;
	private final Map<String, Object> TrainTicketToSuccessMap(String fromPlace, String toPlace, String date, String fromTime, String toTime){
		mValueMap.put("view_depart_city", getContentInfoByIndex(
				getStringByType(8, fromPlace),0));//出发城市
		mValueMap.put("view_arrive_city", getContentInfoByIndex(
				getStringByType(8, toPlace),0));//到达城市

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
		String dateString = getContentInfoByIndex(getStringByType(8, date), 0);
		String fromTimeString = getContentInfoByIndex( getStringByType(8, fromTime), 0);
		String toTimeString = getContentInfoByIndex(getStringByType(8, toTime), 0);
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
				seatString = replaceArrString(carriageAndSeatNum,",")+replaceArrString(seatType,",");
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
				getStringByType(8, fromPlace),0));//出发城市
		mValueMap.put("view_arrive_city", getContentInfoByIndex(
				getStringByType(8, toPlace),0));//到达城市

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
		String dateString = getContentInfoByIndex(getStringByType(8, date), 0);
		String fromTimeString = getContentInfoByIndex( getStringByType(8, fromTime), 0);
		String toTimeString = getContentInfoByIndex(getStringByType(8, toTime), 0);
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

		List<String> fightNums = getList(getStringByType(8, "flightnum_arr"));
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
					String formatFromTime = getValueByIndex(getStringByType(8, "departuretime_arr"), i);
					// Each flight number is followed by ';', including the last one.
					strBuilder.append(fightNums.get(i)).append(";");
					jsonObj.put("view_from_place_arr_complex", getainPortButCity("from_place_arr_complex", i, 1));
					jsonObj.put("view_to_place_arr_complex", getainPortButCity("to_place_arr_complex", i, 1));
					jsonObj.put("view_fight_number", fightNums.get(i).replace(" ", "")+"航班");
					jsonObj.put("view_depart_city", getainPortButCity("from_place_arr_complex", i, 0));
					jsonObj.put("view_arrive_city", getainPortButCity("to_place_arr_complex", i, 0));
					jsonObj.put("view_depart_date",getValueByIndex(getStringByType(8, "departuredate_arr"), i));
					jsonObj.put("view_depart_time",formatFromTime);
					jsonObj.put("view_arrive_date", getValueByIndex(getStringByType(8, "arrivaldate_arr"),i));
					jsonObj.put("view_arrive_time",getValueByIndex(getStringByType(8, "arrivaltime_arr"), i));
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
				getStringByType(8, fromPlace),0));//出发城市
		mValueMap.put("view_arrive_city", getContentInfoByIndex(
				getStringByType(8, toPlace),0));//到达城市

		List<String> trainNum = (List<String>)mValueMap.get(mKeyPrefix + "train_seat_arr_complex_LIST");
		if(trainNum != null){//车次号
			String trainNumber = trainNum.get(0);
			mValueMap.put("view_right_lable", trainNumber);
			mValueMap.put("view_train_number", trainNumber);
			LinkedHashMap<String, HashMap<String, StringBuffer>> content = (LinkedHashMap<String, HashMap<String, StringBuffer>>)mValueMap.get(mKeyPrefix + "train_seat_arr_complex");
			String  seatInfo = getSeatInfoString(trainNumber, content,"、");
			mValueMap.put("view_seat_info", seatInfo);
		}
		String dateString = getContentInfoByIndex(getStringByType(8, date), 0);
		String fromTimeString = getContentInfoByIndex( getStringByType(8, fromTime), 0);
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

}
