package cn.com.xy.sms.sdk.Iservice;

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
 * Each method writes view keys into mValueMap and returns that same map. Parsed fields are read
 * back from the same map under mKeyPrefix, so new view keys share one namespace with them.
 */
public class ParseUtilBubble implements ParseBubbleInterface
{
    private Map<String, Object> mValueMap = null;
    private String mTitleNum = null;
    private String mKeyPrefix = null;

    /**
     * Builds one View_air_content_<i> entry per flight number. Returns null when no flight list
     * exists. An empty list still returns the map, with an empty flight-number list.
     */
    private Map<String, Object> KTOUCHFlightValueMap() {
        List<String> flight_num_arr = getList(getStringByType(8, "flightnum_arr"));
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
                    String departTime = getValueByIndex(getStringByType(8, "departuretime_arr"), i);
                    fightNumber.append(flight_num_arr.get(i)).append(";");
                    // The same place field is read twice, with flag 1 for the complex-place keys
                    // and flag 0 for the city keys.
                    jsonData.put("view_from_place_arr_complex", getainPortButCity("from_place_arr_complex", i, 1));
                    jsonData.put("view_to_place_arr_complex", getainPortButCity("to_place_arr_complex", i, 1));
                    jsonData.put("view_fight_number", flight_num_arr.get(i).replace(" ", "") + "航班");
                    jsonData.put("view_depart_city", getainPortButCity("from_place_arr_complex", i, 0));
                    jsonData.put("view_arrive_city", getainPortButCity("to_place_arr_complex", i, 0));
                    jsonData.put("view_depart_date", getValueByIndex(getStringByType(8, "departuredate_arr"), i));
                    jsonData.put("view_depart_time", departTime);
                    jsonData.put("view_arrive_date", getValueByIndex(getStringByType(8, "arrivaldate_arr"), i));
                    jsonData.put("view_arrive_time", getValueByIndex(getStringByType(8, "arrivaltime_arr"), i));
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
                        mContent.put("view_depart_city", getStringByIndex(getStringByType(8, from_place_arr), i));
                        mContent.put("view_arrive_city", getStringByIndex(getStringByType(8, to_place_arr), i));
                        mContent.put("view_depart_date", toSubstringDate(getStringByIndex(getStringByType(8, departure_date), i)));
                        mContent.put("view_depart_time", toSubstringTime(getStringByIndex(getStringByType(8, departure_time), i)));
                        mContent.put("view_arrive_time", toSubstringTime(getStringByIndex(getStringByType(8, arrival_time), i)));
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
        List<String> fight_num_arr = getList(getStringByType(8, "flightnum_arr"));
        List<String> transferFight_num_arr = getList(getStringByType(8, "connectingflightnum_arr")) ;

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
                        String departTime = getValueByIndex(getStringByType(8, "departuretime_arr"), i);

                        fightNumber.append(fight_num_arr.get(i)).append(";");
                        // "1" marks a first leg or a direct flight. "0" marks the connecting leg.
                        jsonData.put("view_transfer_type", "1");
                        jsonData.put("view_fight_number", fight_num_arr.get(i).replace(" ", "") + "航班");
                        jsonData.put("view_depart_city", getDepartCityByIndexHUAWEI("from_place_arr_complex", i));
                        jsonData.put("view_arrive_city", getDepartCityByIndexHUAWEI("transfer_place_arr", i));
                        jsonData.put("view_depart_date", getValueByIndex(getStringByType(8, "departuredate_arr"), i));
                        jsonData.put("view_depart_time", departTime);

                        JSONObject fightNumTime = getTimeString(getValueByIndex(getStringByType(8, "departuredate_arr"), i), departTime, "MM月dd日", "HH:mm");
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
                        transferJsonData.put("view_depart_date", getValueByIndex(getStringByType(8, "transferdate_arr"), i));
                        transferJsonData.put("view_depart_time", getValueByIndex(getStringByType(8, "transfertime_arr"), i));

                        JSONObject transferTimeObject = getTimeString(getValueByIndex(getStringByType(8, "transferdate_arr"), i), getValueByIndex(getStringByType(8, "transfertime_arr"), i), "MM月dd日", "HH:mm");
                        transferJsonData.put("view_depart_date_time", transferTimeObject.getLong("date_time_long"));
                        transferJsonData.put("view_depart_date_time_str", transferTimeObject.getString("date_time_string"));
                        deadline = transferTimeObject.getLong("date_time_long") > deadline ? transferTimeObject.getLong("date_time_long") : deadline;

                        // Arrival date and time belong to the second leg only. The first leg
                        // carries no arrival keys.
                        transferJsonData.put("view_arrive_date", getValueByIndex(getStringByType(8, "arrivaldate_arr"), i));
                        transferJsonData.put("view_arrive_time", getValueByIndex(getStringByType(8, "arrivaltime_arr"), i));

                        JSONObject arriveDateTimeJson = getTimeString(getValueByIndex(getStringByType(8, "arrivaldate_arr"), i), getValueByIndex(getStringByType(8, "arrivaltime_arr"), i), "MM月dd日", "HH:mm");
                        transferJsonData.put("view_arrive_date_time", arriveDateTimeJson.getLong("date_time_long"));
                        transferJsonData.put("view_arrive_date_time_str", arriveDateTimeJson.getString("date_time_string"));
                        mValueMap.put("View_air_content_" + (i + validIndex), transferJsonData);
                    } else {
                        fightNumber.append(fight_num_arr.get(i)).append(";");
                        jsonData.put("view_transfer_type", "1");
                        jsonData.put("view_fight_number", fight_num_arr.get(i).replace(" ", "") + "航班");
                        jsonData.put("view_depart_city", getDepartCityByIndexHUAWEI("from_place_arr_complex", i));
                        jsonData.put("view_arrive_city", getDepartCityByIndexHUAWEI("to_place_arr_complex", i));
                        jsonData.put("view_depart_date", getValueByIndex(getStringByType(8, "departuredate_arr"), i));
                        jsonData.put("view_depart_time", getValueByIndex(getStringByType(8, "departuretime_arr"), i));
                        JSONObject departTimeObject = getTimeString(getValueByIndex(getStringByType(8, "departuredate_arr"), i), getValueByIndex(getStringByType(8, "departuretime_arr"), i), "MM月dd日", "HH:mm");
                        jsonData.put("view_depart_date_time", departTimeObject.getLong("date_time_long"));
                        jsonData.put("view_depart_date_time_str", departTimeObject.getString("date_time_string"));
                        deadline = departTimeObject.getLong("date_time_long") > deadline ? departTimeObject.getLong("date_time_long") : deadline;
                        jsonData.put("view_arrive_date", getValueByIndex(getStringByType(8, "arrivaldate_arr"), i));
                        jsonData.put("view_arrive_time", getValueByIndex(getStringByType(8, "arrivaltime_arr"), i));

                        JSONObject arriveDateTimeJson = getTimeString(getValueByIndex(getStringByType(8, "arrivaldate_arr"), i), getValueByIndex(getStringByType(8, "arrivaltime_arr"), i), "MM月dd日", "HH:mm");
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
                    mContent.put("view_depart_city", getStringByIndex(getStringByType(8, from_place_arr), i));
                    mContent.put("view_arrive_city", getStringByIndex(getStringByType(8, to_place_arr), i));
                    String fullDepartDate = getStringByIndex(getStringByType(8, departure_date), i);
                    String fullDepartTime = getStringByIndex(getStringByType(8, departure_time), i);

                    long departMills = getDepartDateTimeMills(fullDepartDate, fullDepartTime);
                    mContent.put("view_depart_datetime", new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(departMills)) + "发车");

                    JSONObject trainJson = getTimeString(getValueByIndex(getStringByType(8, departure_date), i), getValueByIndex(getStringByType(8, departure_time), i), "MM月dd日", "HH:mm");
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
        String departure = getContentInfoByIndex(getStringByType(8, from_place_arr), 0);
        mValueMap.put("view_depart_city", departure);
        String destination = getContentInfoByIndex(getStringByType(8, to_place_arr), 0);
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
        String departDate = getContentInfoByIndex(getStringByType(8, departure_date), 0);
        String departTime = getContentInfoByIndex(getStringByType(8, departure_time), 0);
        String arriveTime = getContentInfoByIndex(getStringByType(8, arrival_time), 0);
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
        List<String> flight_num_arr = getList(getStringByType(8, "flightnum_arr"));
        List<String> transferFlight_num_arr = getList(getStringByType(8, "connectingflightnum_arr"));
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
        mValueMap.put("view_boarding_gate", replaceNullString(getStringByType(8, "boardinggate")));
        // Passenger names are joined with ",".
        mValueMap.put("view_passenger_name", replaceArrString(getStringByType(8, "name_arr"), ","));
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

        List<String> departureDateList = getList(getStringByType(8, "departuredate_arr"));
        List<String> departureTimeList = getList(getStringByType(8, "departuretime_arr"));
        List<String> arrivalDateList = getList(getStringByType(8, "arrivaldate_arr"));
        List<String> arrivalTimeList = getList(getStringByType(8, "arrivaltime_arr"));
        List<String> departureList = getList(getStringByType(8, "departure_arr"));
        List<String> destinationList = getList(getStringByType(8, "destination_arr"));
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
}
