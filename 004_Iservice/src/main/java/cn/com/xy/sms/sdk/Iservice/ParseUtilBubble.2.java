package cn.com.xy.sms.sdk.Iservice;
import java.text.SimpleDateFormat;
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
 * Every builder below writes into the shared mValueMap and returns that same map, so callers get
 * one map and each call adds to it. Seat data is read under keys prefixed with mKeyPrefix, but the
 * display keys it writes carry no prefix.
 */
public class ParseUtilBubble implements ParseBubbleInterface
{
    private String mKeyPrefix = null;
    private String mTitleNum = null;

    private Map<String, Object> mValueMap = null;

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
                    jsonObj.put("view_depart_city", getStringByIndex(getStringByType(8, departCity), numIndex));
                    jsonObj.put("view_arrive_city", getStringByIndex(getStringByType(8, arriveCity), numIndex));
                    String userDepartTime = getValueByIndex(getStringByType(8, departTime), numIndex);
                    jsonObj.put("view_depart_time", toSubstringTime(userDepartTime));
                    String departDateTemp = getValueByIndex(getStringByType(8, departDate), numIndex);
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
                    jsonObj.put("view_arrive_time", toSubstringTime(getValueByIndex(getStringByType(8, arriveTime), numIndex)));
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

            mValueMap.put("m_by_text_fir_color", getStringByType(8, "warning"));
            mValueMap.put("m_by_text_sec_color", getStringByType(11, "hotline_arr", ","));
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
        mValueMap.put("view_passenger_name", replaceArrString(getStringByType(8, "name_arr"), ","));
        String ticketwicket = replaceNullString(getStringByType(8, "ticketwicket"));
        mValueMap.put("view_ticket_wicket", ticketwicket);
        String departCityTemp = getContentInfoByIndex(getStringByType(8, "departure_arr"), 0);
        mValueMap.put("view_depart_city", departCityTemp);
        String arriveCityTemp = getContentInfoByIndex(getStringByType(8, "destination_arr"), 0);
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
        String departDateTemp = getContentInfoByIndex(getStringByType(8, "departuredate_arr"), 0);
        String departTimeTemp = getContentInfoByIndex(getStringByType(8, "departuretime_arr"), 0);
        String arriveTimeTemp = getContentInfoByIndex(getStringByType(8, "arrivaltime_arr"), 0);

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
        List<String> flightNumArr = getList(getStringByType(8, "flightnum_arr")); // 航班号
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
            mValueMap.put("view_boarding_gate", replaceNullString(getStringByType(8, "boardinggate")));
            mValueMap.put("view_passenger_name", replaceArrString(getStringByType(8, "name_arr"), ","));
            mValueMap.put("view_seat", replaceArrString(getStringByType(8, "seat_arr"), ","));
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
        mValueMap.put("view_depart_city", getContentInfoByIndex(getStringByType(8, departCity), 0));
        mValueMap.put("view_arrive_city", getContentInfoByIndex(getStringByType(8, arriveCity), 0));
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
        String departDate_1 = getContentInfoByIndex(getStringByType(8, departDate), 0);
        String departTime_1 = getContentInfoByIndex(getStringByType(8, departTime), 0);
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
        String arriveTime_1 = getContentInfoByIndex(getStringByType(8, arriveTime), 0);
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
                        jsonObj.put("view_depart_city", getStringByIndex(getStringByType(8, departCity), numIndex));
                        jsonObj.put("view_arrive_city", getStringByIndex(getStringByType(8, arriveCity), numIndex));
                        HashMap<String, Integer> timeMap = parseTimeStr(getStringByIndex(getStringByType(8, departDate), numIndex), getStringByIndex(getStringByType(8, departTime), numIndex));
                        String departDateTimeStr = getStringDateTime(timeMap,2);
                        jsonObj.put("view_depart_datetime",departDateTimeStr);
                        mValueMap.put("content_List" + numIndex, jsonObj);
                    } catch(Exception e){

                    }
                }
            }
            String departCityTemp = getContentInfoByIndex(getStringByType(8, departCity), 0);
            departCityTemp = departCityTemp != null ? departCityTemp.trim() : departCityTemp;
            mValueMap.put("view_depart_city", departCityTemp);
            String arriveCityTemp = getContentInfoByIndex(getStringByType(8, arriveCity), 0);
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
            HashMap<String, Integer> timeMap = parseTimeStr(getContentInfoByIndex(getStringByType(8, departDate), 0), getContentInfoByIndex(getStringByType(8, departTime), 0));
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
        List<String> flightNumArr = getList(getStringByType(8, "flightnum_arr")); // 航班号
        List<String> connectingFlightNumArr = getList(getStringByType(8, "connectingflightnum_arr")); // 航班号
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
                        departTime_1 = getValueByIndex(getStringByType(8, "departuretime_arr"), index);
                        departCity_1 = getDepartCityByIndexHUAWEI("from_place_arr_complex", index);
                        tempStr.append(flightNumArr.get(index)).append(";");
                        // getflyDateTime's result is read as [date, time] for both departure and
                        // arrival.
                        departDateTimeArr = getflyDateTime(parseTimeStr(getValueByIndex(getStringByType(8, "departuredate_arr"), index), departTime_1));
                        String[] arriveDateTimeArr = getflyDateTime(parseTimeStr(getValueByIndex(getStringByType(8, "arrivaldate_arr"), index), getValueByIndex(getStringByType(8, "arrivaltime_arr"), index)));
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
                        departTime_1 = getValueByIndex(getStringByType(8, "departuretime_arr"), index);
                        departCity_1 = getDepartCityByIndexHUAWEI("from_place_arr_complex", index);
                        obj.put("view_transfer_type", "1");
                        tempStr.append(flightNumArr.get(index)).append(";");
                        obj.put("view_fight_number", flightNumArr.get(index).replace(" ", "") + "航班");
                        obj.put("view_depart_city", departCity_1);
                        obj.put("view_arrive_city", getDepartCityByIndexHUAWEI("transfer_place_arr", index));
                        obj.put("view_depart_date", getValueByIndex(getStringByType(8, "departuredate_arr"), index));
                        obj.put("view_depart_time", departTime_1);
                        mValueMap.put("View_air_content_" + (index + viewIndex), obj);
                        viewIndex = viewIndex + 1;

                        // 第二段
                        obj = new JSONObject();
                        obj.put("view_transfer_type", "0");
                        // The second leg's departure date and time come from the transfer arrays,
                        // not the departure arrays.
                        departTime_1 = getValueByIndex(getStringByType(8, "transfertime_arr"), index);
                        String departDate_2 = getValueByIndex(getStringByType(8, "transferdate_arr"), index);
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
                key = (String) it.next();
                value = src.get(key);
                finalJSON.put(key, value);
            }
        } catch (Throwable e) {

        }
    }

}
