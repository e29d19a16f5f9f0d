package cn.com.xy.sms.sdk.Iservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class ParseUtilBubble implements ParseBubbleInterface{
	
	private static boolean openLog = false;
	
	private static final String[] SMS_TYPE_BILL_ARR={"01003","01011","01027","01007","01018","02001","02003","02004","02007","02009","02034","02035","06101","06201","06301"};
	private static final String[] SMS_TYPE_ORDER_ARR={"05001", "05003", "05008","05014", "05015", "05025", "05029", "05033", "08000","14010", "15002", "16001"};
	private static final String[] SMS_TYPE_EXPERSS_ARR={"11101","11102","11103","14008","14009"};
	private static final String[] SMS_TYPE_VERIFYCODE_ARR={"00000","01025","03015","04010", "05035", "08104", "11889", "12003", "13004", "14889","15003","16002", "17005", "19889", "20889"};
	
	private Map<String, Object> mValueMap = null;
	private String mKeyPrefix = null;
	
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
		for (Map.Entry<String, StringBuffer> entry : ((HashMap<String, StringBuffer>)yearSeatData.get(carNumPrefix)).entrySet()) {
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
			    value = replaceNullString(getStringByType(8, args[0]), args[1]);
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
				value = addStarForShortStr(getStringByType(8, args[0]), args[1]);
			}
			break;
		case 11:
			if(args.length == 2){
		        value = combineKeysToString(" ", args[1], getStringByType(8, args[0]));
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
				value = getValueFromArrByIndex(getStringByType(8, args[0]),0,"");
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
				value = getTitle(getStringByType(8, args[0]), args[1]);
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
}
