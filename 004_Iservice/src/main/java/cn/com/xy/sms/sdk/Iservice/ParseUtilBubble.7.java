package cn.com.xy.sms.sdk.Iservice;

import android.text.TextUtils;

import cn.com.xy.sms.sdk.dex.DexUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类
 * 
 * */

public class ParseUtilBubble implements ParseBubbleInterface {

    static Class<?> parseSimpleBubbleUtil;
    static Class<?> serviceMappingUtils;

    private static boolean openLog = false;

    private Map<String, Object> mValueMap=null;
    private String mKeyPrefix=null;
	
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
		
		
		
		List<String>  FlightCodeList=getList(getStringByType(8,"flightnum_arr"));
		List<String>  ConnectflightnumList=getList(getStringByType(8,"connectingflightnum_arr"));
		List<String>  departuretimeList=getList(getStringByType(8,"departuretime_arr"));
		List<String>  departuredateList=getList(getStringByType(8,"departuredate_arr"));
		List<String>  arrivaltimeList=getList(getStringByType(8,"arrivaltime_arr"));
		List<String>  arrivaldateList=getList(getStringByType(8,"arrivaldate_arr"));
		List<String>  transferdateList=getList(getStringByType(8,"transferdate_arr"));
		List<String>  transfertimeList=getList(getStringByType(8,"transfertime_arr"));
		
		

		List<String> boardingGateList = getList(getStringByType(8, "boardinggate"));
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
			String departDate=getValueByIndex(getStringByType(8,departDateKey),index);
			String departTime=getValueByIndex(getStringByType(8,departTimeKey),index);
			String arriveDate=getValueByIndex(getStringByType(8,arriveDateKey),index);
			String arriveTime=getValueByIndex(getStringByType(8,arriveTimeKey),index);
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


}
