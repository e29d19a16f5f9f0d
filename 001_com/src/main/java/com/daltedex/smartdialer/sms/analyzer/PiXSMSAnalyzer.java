package com.daltedex.smartdialer.sms.analyzer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells what a message is about by its words: an answer {"sms_type": T, "sms_data": {...}} with T
 * one of CODE (sms_data.code), EXPRESS (sms_data.number), BALANCE (sms_data.name, the operator or
 * UNKNOWN), BANK, TRAIN, AIRPLANE, FILM, GUAHAO, WEIZHANG, GROUP, else NORMAL.
 */
public class PiXSMSAnalyzer {

    private static PiXSMSAnalyzer sSingleton;

    private static final Pattern CODE = Pattern.compile("(验证码|校验码|动态码)[^0-9]{0,8}([0-9]{4,8})");
    private static final Pattern EXPRESS = Pattern.compile("(快递|运单|包裹)[^0-9A-Za-z]{0,10}([0-9A-Za-z]{8,20})");

    private static final String[][] KINDS = {
            {"BALANCE", "余额", "话费"},
            {"BANK", "银行", "信用卡"},
            {"TRAIN", "车次", "列车"},
            {"AIRPLANE", "航班", "登机"},
            {"FILM", "影票", "影院"},
            {"GUAHAO", "挂号", "就诊"},
            {"WEIZHANG", "违章", "违法"},
            {"GROUP", "团购", "优惠券"},
    };

    public static synchronized PiXSMSAnalyzer getSingleton() {
        if (sSingleton == null) {
            sSingleton = new PiXSMSAnalyzer();
        }
        return sSingleton;
    }

    /** The analysis of sms as JSON text; extra is unused. */
    public String smsAnalyze(String sms, String extra) {
        JSONObject result = new JSONObject();
        JSONObject data = new JSONObject();
        String type = "NORMAL";
        try {
            String text = sms == null ? "" : sms;
            Matcher m = CODE.matcher(text);
            if (m.find()) {
                type = "CODE";
                data.put("code", m.group(2));
            } else if ((m = EXPRESS.matcher(text)).find()) {
                type = "EXPRESS";
                data.put("number", m.group(2));
            } else {
                for (String[] kind : KINDS) {
                    if (text.contains(kind[1]) || text.contains(kind[2])) {
                        type = kind[0];
                        break;
                    }
                }
                if (type.equals("BALANCE")) {
                    data.put("name", text.contains("移动") ? "中国移动" : text.contains("联通") ? "中国联通"
                            : text.contains("电信") ? "中国电信" : "UNKNOWN");
                }
            }
            result.put("sms_type", type);
            result.put("sms_data", data);
        } catch (JSONException e) {
            return "{}";
        }
        return result.toString();
    }
}
