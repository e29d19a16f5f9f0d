package cn.com.xy.sms.sdk.Iservice;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the display value map for a bubble card from parsed SMS fields. The map is chosen by the
 * prefix of mTitleNum.
 */
public class ParseUtilBubble implements ParseBubbleInterface {

    private JSONArray mHorizArr;
    private JSONArray mTVertArr;
    private JSONArray mVertArr;

    private Map<String, Object> mValueMap = null;
    private String mTitleNum = null;

    private String mKeyPrefix = null;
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
            mValueMap.put("view_channel_name", getStringByType(8, "channelname"));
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
            mValueMap.put("view_channel_name", getStringByType(8, "channelname"));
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
            mValueMap.put("view_channel_name", getStringByType(8, "channelname"));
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
            mValueMap.put("view_channel_name", getStringByType(8, "channelname"));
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
            mValueMap.put("view_channel_name", getStringByType(8, "channelname"));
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
            mValueMap.put("view_channel_name", getStringByType(8, "channelname"));
            execDeadline_ASUSCARD();

            // Vertical table rows are passed to addToVertArr in the order of these calls.
            addToVertArr(getJSONItem(5, "入住时间", getStringByType(8, "checkindate"), getStringByType(11, "checkintime_arr", "-")));
            addToVertArr(getJSONItem(5, "最晚预留时间", getStringByType(8, "date_reserved"), getStringByType(11, "time_reserved", "-")));
            addToVertArr(getJSONItem(8, "房型", getStringByType(11, "roomtype", ",")));
            addToVertArr(getJSONItem(8, "酒店地址", getStringByType(8, "hoteladd")));
            addToVertArr(getJSONItem(4, "价格", getStringByType(8, "moneytype"), getStringByType(8, "money"), getStringByType(8, "unit")));
            addToVertArr(getJSONItem(8, "登记人", getStringByType(11, "subscriber", ",")));
            addToVertArr(getJSONItem(8, "房间数", getStringByType(11, "roomnum", ",")));
            addToVertArr(getJSONItem(8, "入住天数", getStringByType(8, "nightnum")));
            addToVertArr(getJSONItem(8, "住客人数", getStringByType(8, "guestnum")));
            addToVertArr(getJSONItem(8, "预定人", getStringByType(8, "name_booker")));
            addToVertArr(getJSONItem(8, "订单号", getStringByType(11, "ordernum", "\n")));
            addToVertArr(getJSONItem(8, "第二名称", getStringByType(8, "hotelname_second")));
            addToVertArr(getJSONItem(5, "退房时间", getStringByType(8, "checkoutdate"), getStringByType(8, "checkouttime")));
            addToVertArr(getJSONItem(8, "提示", getStringByType(8, "warning")));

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
            mValueMap.put("view_channel_name", getStringByType(8, "channelname"));
            execDeadline_ASUSCARD();

            // This row is built from the label alone, with no value argument.
            addToVertArr(getJSONItem(8, "联系电话"));
            // This entry is replaced by the packed phone value a few lines below, so only that one
            // survives.
            mValueMap.put("m_hd_sub_color", getValuesItem(8, getStringByType(11, "hotelphonenum", ",")));
            addToVertArr(getJSONItem(5, "入住时间", getStringByType(8, "checkindate"), getStringByType(8, "checkintime")));
            addToVertArr(getJSONItem(8, "房型", getStringByType(8, "roomtype")));
            addToVertArr(getJSONItem(8, "房间数", getStringByType(8, "roomnum")));
            addToVertArr(getJSONItem(4, "支付金额", getStringByType(8, "moneytype"), getStringByType(8, "money"), getStringByType(8, "unit")));
            addToVertArr(getJSONItem(8, "订单号", getStringByType(11, "ordernum", "\n")));
            addToVertArr(getJSONItem(8, "提示", getStringByType(8, "warning")));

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
            mValueMap.put("view_channel_name", getStringByType(8, "groupbuyingname"));
            execDeadline_ASUSCARD();

            addToVertArr(getJSONItem(8, "消费验证码", getStringByType(11, "verifycode_arr", "\n")));
            addToVertArr(getJSONItem(8, "券号", getStringByType(11, "order_arr", "\n")));
            addToVertArr(getJSONItem(8, "附属券号", getStringByType(11, "affiliatednum", "\n")));
            // Each bound of the validity period joins a date and a time through getStringByType(5,
            // ...), and the two results fill one row.
            addToVertArr(getJSONItem(6, "有效期", getStringByType(5,getStringByType(8, "expdatestart") , getStringByType(8,"exptimestart")), getStringByType(5, getStringByType(8, "expdateend"), getStringByType(8,"exptime"))));
            addToVertArr(getJSONItem(8, "份数", getStringByType(11, "quantity", ",")));
            addToVertArr(getJSONItem(4, "单价", getStringByType(8, "moneytype"), getStringByType(8, "unitprice"), getStringByType(8, "unit")));
            addToVertArr(getJSONItem(4, "价格", getStringByType(8, "moneytype"), getStringByType(8, "price"), getStringByType(8, "unit")));
            addToVertArr(getJSONItem(8, "渠道", getStringByType(11, "channel", ",")));
            addToVertArr(getJSONItem(8, "提示", getStringByType(8, "warning")));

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
            mValueMap.put("view_channel_name", getStringByType(8, "groupbuyingname"));
            execDeadline_ASUSCARD();

            addToVertArr(getJSONItem(8, "券号", getStringByType(11, "order_arr", "\n")));
            addToVertArr(getJSONItem(4, "面额", getStringByType(8, "moneytype"), getStringByType(8, "denomination"), getStringByType(8, "unit")));
            addToVertArr(getJSONItem(4, "其他面额", getStringByType(8, "moneytype"), getStringByType(8, "seconddenomination"), getStringByType(8, "unit")));
            addToVertArr(getJSONItem(8, "使用说明", getStringByType(8, "instruction")));
            addToVertArr(getJSONItem(5, "有效期", getStringByType(8, "expdate"), getStringByType(8, "exptime")));
            addToVertArr(getJSONItem(8, "状态", getStringByType(8, "state")));
            addToVertArr(getJSONItem(8, "提示", getStringByType(8, "warning")));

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

            mValueMap.put("view_channel_name", getStringByType(8, "channelname"));
            execDeadline_ASUSCARD();

            addToVertArr(getJSONItem(8, "取票码", getStringByType(11, "password", "\n")));
            addToVertArr(getJSONItem(8, "验证码", getStringByType(11, "verifycode", "\n")));
            addToVertArr(getJSONItem(8, "订单号", getStringByType(11, "ordernum", "\n")));
            addToVertArr(getJSONItem(8, "序列号", getStringByType(8, "serialnum")));
            addToVertArr(getJSONItem(8, "观影地点", getStringByType(8, "theatrename")));
            addToVertArr(getJSONItem(8, "放映厅", getStringByType(8, "room")));
            addToVertArr(getJSONItem(8, "座位号", getStringByType(11, "seat_arr", ",")));
            addToVertArr(getJSONItem(8, "取票地址", getStringByType(8, "takeadd")));
            addToVertArr(getJSONItem(8, "客服热线", getStringByType(8, "phonenum")));
            addToVertArr(getJSONItem(8, "提示", getStringByType(8, "warning")));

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

            mValueMap.put("view_channel_name", getStringByType(8, "channelname"));
            execDeadline_ASUSCARD();

            addToVertArr(getJSONItem(8, "取票码", getStringByType(11, "password", "\n")));
            addToVertArr(getJSONItem(8, "验证码", getStringByType(11, "verifycode", "\n")));
            addToVertArr(getJSONItem(8, "订单号", getStringByType(11, "ordernum", "\n")));
            addToVertArr(getJSONItem(8, "手机", getStringByType(8, "phonenum")));
            addToVertArr(getJSONItem(8, "序列号", getStringByType(8, "serialnum")));
            addToVertArr(getJSONItem(8, "取票方式", getStringByType(8, "takeway")));
            addToVertArr(getJSONItem(8, "观影地点", getStringByType(8, "theatrename")));
            addToVertArr(getJSONItem(8, "放映厅", getStringByType(8, "room")));
            addToVertArr(getJSONItem(8, "座位号", getStringByType(11, "seat_arr", ",")));
            addToVertArr(getJSONItem(8, "票数", getStringByType(11, "number", ",")));
            addToVertArr(getJSONItem(8, "取票地址", getStringByType(8, "takeadd")));
            addToVertArr(getJSONItem(8, "具体位置", getStringByType(8, "add")));
            addToVertArr(getJSONItem(8, "提示", getStringByType(8, "warning")));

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
}
