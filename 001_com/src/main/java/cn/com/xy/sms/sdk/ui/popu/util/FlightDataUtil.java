package cn.com.xy.sms.sdk.ui.popu.util;

import cn.com.xy.sms.sdk.net.NetUtil;
import cn.com.xy.sms.sdk.smsmessage.BusinessSmsMessage;
import cn.com.xy.sms.sdk.util.StringUtils;
import cn.com.xy.sms.util.SdkCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flight card's look-up: what a message leaves out about its flight (where and when it
 * lands) is asked of the server and kept with the card under "flight_data".
 */
public class FlightDataUtil {

    private static final String KEY_FLIGHT_DATA = "flight_data";
    private static final String ARR = "__ARR__";

    private static FlightDataUtil sInstance = null;

    public static synchronized FlightDataUtil getInstance() {
        if (sInstance == null) {
            sInstance = new FlightDataUtil();
        }
        return sInstance;
    }

    /** "city airport", from the first of several values; either may be missing. */
    public String getDepartString(String city, String airport) {
        String c = first(city);
        String a = first(airport);
        if (StringUtils.isNull(c)) {
            return StringUtils.isNull(a) ? "" : a;
        }
        return StringUtils.isNull(a) ? c : c + " " + a;
    }

    /**
     * Asks the server about the message's flight, on a thread of its own. The callback gets (the
     * flight's data, the message's id), or (null) when nothing was found.
     */
    public void queryFlyData(final BusinessSmsMessage message, final SdkCallBack callBack) {
        final String flight = first((String) message.getValue("m_flightnum_arr"));
        if (StringUtils.isNull(flight)) {
            callBack.execute((Object) null);
            return;
        }
        final String smsId = String.valueOf(message.getSmsId());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject request = new JSONObject();
                try {
                    request.put("flight", flight);
                    request.put("date", first((String) message.getValue("m_departuredate_arr")));
                } catch (JSONException e) {
                    // plain strings can't fail
                }
                NetUtil.executeServiceHttpRequest("flightquery", request.toString(), null, new SdkCallBack() {
                    @Override
                    public void execute(Object... p) {
                        JSONObject data = null;
                        if (p != null && p.length > 1 && ((Integer) p[0]).intValue() == NetUtil.STATE_OK) {
                            try {
                                data = new JSONObject((String) p[1]);
                                message.putValue(KEY_FLIGHT_DATA, data);
                            } catch (JSONException e) {
                                data = null;
                            }
                        }
                        callBack.execute(data, smsId);
                    }
                });
            }
        }).start();
    }

    /** True when the look-up's answer p is about current, the message the card shows now. */
    public boolean dataBelongCurrentMsg(BusinessSmsMessage current, Object... p) {
        return current != null && p != null && p.length > 1
                && String.valueOf(current.getSmsId()).equals(String.valueOf(p[1]));
    }

    public String getInterfaceFlightArriveCity(BusinessSmsMessage message) {
        JSONObject data = data(message);
        return data == null ? null : getDepartString(data.optString("arrive_city"), data.optString("arrive_airport"));
    }

    /** The day the flight lands: its departure day, when it lands the same day. */
    public String getInterfaceFlightArriveDate(BusinessSmsMessage message) {
        JSONObject data = data(message);
        if (data == null || data.optInt("days") != 0) {
            return null;
        }
        return first((String) message.getValue("m_departuredate_arr"));
    }

    public String getInterfaceFlightArriveTime(BusinessSmsMessage message) {
        JSONObject data = data(message);
        return data == null ? null : data.optString("arrive_time", null);
    }

    private static JSONObject data(BusinessSmsMessage message) {
        Object data = message == null ? null : message.getValue(KEY_FLIGHT_DATA);
        return data instanceof JSONObject ? (JSONObject) data : null;
    }

    private static String first(String value) {
        if (StringUtils.isNull(value)) {
            return null;
        }
        int arr = value.indexOf(ARR);
        return arr >= 0 ? value.substring(0, arr) : value;
    }
}
