package cn.com.xy.sms.sdk.Iservice;

import android.text.TextUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseUtilBubble implements ParseBubbleInterface{
    


    private Map<String, Object> mValueMap = null;
    private JSONArray mHorizArr;
    private JSONArray mVertArr;
    private JSONArray mTVertArr;
    private String mKeyPrefix = null;
    private String mTitleNum = null;
    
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
            String exp_month = getStringByType(8, "expdate");
            String exp_day = getStringByType(8, "exptime");
            deadline = getDeadline(exp_month, exp_day, false, 0, 0, 30, 86400000L);
        }else if(mTitleNum.startsWith("01003")){
            String fine_due = getStringByType(8, "curdate");
            deadline = getDeadline(fine_due, 30, 86400000L);
        }else if(mTitleNum.startsWith("08000")){
            String exp_date = getStringByType(8, "expdateend");
            deadline = getDeadline(exp_date, 30, 86400000L);
        }else if(mTitleNum.startsWith("02003") || mTitleNum.startsWith("02009")){
            deadline = getDeadline(24, 3600000L);
        }else if(mTitleNum.startsWith("05015")){
            String checkindate = getStringByType(8, "checkindate");
            String checkintime = getStringByType(11, "checkintime_arr", ",");
            deadline = getDeadline(checkindate, checkintime, true, 0, 0, 24, 3600000L);
        }else if(mTitleNum.startsWith("05049")){
            String checkindate = getStringByType(8, "checkindate");
            String checkintime = getStringByType(8, "checkintime");
            deadline = getDeadline(checkindate, checkintime, false, 0, 0, 24, 3600000L);
        }else if(mTitleNum.startsWith("14010") || mTitleNum.startsWith("15002")){
            String date = getStringByType(8, "date");
            String time = getStringByType(8, "time");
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
                String exp_date = getStringByType(8, "expdateend");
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
                String fine_due = getStringByType(8, "curdate");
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
                String fine_due = getStringByType(8, "curdate");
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
                String raildate = getStringByType(8, "date");
                String railtime = getStringByType(8, "time");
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
                String departuredate_arr = getStringByType(11, "departuredate_arr", ",");
                String departuretime_arr = getStringByType(11, "departuretime_arr", ",");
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
                String departuredate_arr = getStringByType(11, "departuredate_arr", ",");
                String departuretime_arr = getStringByType(11, "departuretime_arr", ",");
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
                String departuredate_arr = getStringByType(11, "departuredate_arr", ",");
                String departuretime_arr = getStringByType(11, "departuretime_arr", ",");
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
                String departuredate_arr = getStringByType(11, "departuredate_arr", ",");
                String departuretime_arr = getStringByType(11, "departuretime_arr", ",");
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
                String departuredate_arr = getStringByType(11, "departuredate_arr", ",");
                String departuretime_arr = getStringByType(11, "departuretime_arr", ",");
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
                String checkindate = getStringByType(8, "checkindate");
                String checkintime = getStringByType(11, "checkintime_arr", ",");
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
                String raildate = getStringByType(8, "date");
                String railtime = getStringByType(8, "time");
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

    private static ActionDataComparator mActionDataComparator = new ActionDataComparator();
    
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
}
