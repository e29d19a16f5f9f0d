/*
 * Turns a cached upload payload back into record objects. Each parse method builds a JSONObject
 * from the same string, reads one named array and maps each element's keys onto a new bean. Five
 * of the six parsers pass each element to parseCommonInfo, which fills the shared device and app
 * fields and records the element's serialized size, which the upload batching later sums. Key
 * names mirror the ones BufferJsonWriter writes, so a payload written there reads back here. Each
 * call reparses the whole string, and a string that is not a JSON object throws JSONException
 * before any list is built.
 */
package com.jalsavan.analytics.upload;

import com.jalsavan.analytics.bean.ActionInfo;
import com.jalsavan.analytics.bean.ActivityInfo2;
import com.jalsavan.analytics.bean.BaseInfo;
import com.jalsavan.analytics.bean.ClientInfo;
import com.jalsavan.analytics.bean.ErrorInfo;
import com.jalsavan.analytics.bean.RequestInfo;
import com.jalsavan.analytics.bean.TagInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and no state is kept between calls, so the parsers can be called in any
 * order on the same string.
 */
public class BufferJsonReader {

    /**
     * @param existJson parse action list from Json
     * @return parsed actions, empty if the list is missing
     * @throws JSONException
     */
    public static ArrayList<ActionInfo> parseActions(String existJson) throws JSONException {
        // The full payload is parsed even though only act_list is used here; every other parser
        // repeats this step on the same string.
        JSONObject json = new JSONObject(existJson);
        // optJSONArray returns null when the key is absent or holds something other than an array,
        // which leads to the empty-list branch instead of an exception.
        JSONArray actListArray = json.optJSONArray("act_list");
        ArrayList<ActionInfo> actLists = new ArrayList<ActionInfo>();
        if (actListArray != null) {
            for (int i = 0; i < actListArray.length(); i++) {
                // Elements are read in array order, so the returned list keeps the order in which
                // the writer stored them.
                JSONObject item = actListArray.optJSONObject(i);
                ActionInfo list = new ActionInfo();

                // optString returns the value as text, so a stored number 3 comes back as "3", and
                // returns an empty string when the key is missing, so no setter receives null.
                String act_count = item.optString("act_count");
                String activity = item.optString("activity");
                String act_name = item.optString("act_name");
                list.setActCount(act_count);
                list.setActivity(activity);
                list.setActName(act_name);
                // Called after the type-specific setters; it fills the BaseInfo fields and the
                // size that UploadManager adds up to cut batches.
                parseCommonInfo(item, list);
                actLists.add(list);
            }
            // An absent array and an empty array both give an empty list, so callers never receive
            // null.
            return actLists;
        } else {
            return actLists;
        }
    }

    /**
     * @param existJson parse error list from Json
     * @return parsed errors, empty if the list is missing
     * @throws JSONException
     */
    public static ArrayList<ErrorInfo> parseErrors(String existJson) throws JSONException {
        JSONObject json = new JSONObject(existJson);
        // The key must match the one writeErrors uses, or every error is dropped on read without
        // any exception.
        JSONArray errorListArray = json.optJSONArray("error_list");
        ArrayList<ErrorInfo> errorLists = new ArrayList<ErrorInfo>();
        if (errorListArray != null) {
            for (int i = 0; i < errorListArray.length(); i++) {
                JSONObject item = errorListArray.optJSONObject(i);
                ErrorInfo list = new ErrorInfo();

                // The stack trace comes back as the single string the writer stored, with no
                // splitting into frames.
                String stack_trace = item.optString("stack_trace");
                list.setStackTrace(stack_trace);
                String activity = item.optString("activity");
                list.setActivity(activity);
                parseCommonInfo(item, list);
                errorLists.add(list);
            }

            return errorLists;
        } else {
            return errorLists;
        }
    }

    /**
     * @param existJson parse activity list from Json
     * @return parsed activities, empty if the list is missing
     * @throws JSONException
     */
    public static ArrayList<ActivityInfo2> parseActivities(String existJson) throws JSONException {
        JSONObject json = new JSONObject(existJson);
        JSONArray activityListArray = json.optJSONArray("activity_list");
        ArrayList<ActivityInfo2> activityLists = new ArrayList<ActivityInfo2>();
        if (activityListArray != null) {
            for (int i = 0; i < activityListArray.length(); i++) {
                JSONObject item = activityListArray.optJSONObject(i);
                ActivityInfo2 list = new ActivityInfo2();

                // start_ts, end_ts and duration are kept as separate strings exactly as stored;
                // nothing here checks that the duration agrees with the two timestamps.
                String duration = item.optString("duration");
                String session_id = item.optString("session_id");
                String activity = item.optString("activity");
                String end_ts = item.optString("end_ts");
                String start_ts = item.optString("start_ts");
                list.setActivity(activity);
                list.setDuration(duration);
                list.setSessionId(session_id);
                list.setEndTs(end_ts);
                list.setStartTs(start_ts);
                parseCommonInfo(item, list);
                activityLists.add(list);
            }

            return activityLists;
        } else {
            return activityLists;
        }
    }

    /**
     * @param existJson parse client data list from Json
     * @return parsed client data, empty if the list is missing
     * @throws JSONException
     */
    public static ArrayList<ClientInfo> parseClients(String existJson) throws JSONException {
        JSONObject json = new JSONObject(existJson);
        // The key is client_data_list, matching writeClients, not a name built from the class
        // name.
        JSONArray clientDataArray = json.optJSONArray("client_data_list");
        ArrayList<ClientInfo> clientDataList = new ArrayList<ClientInfo>();
        if (clientDataArray != null) {
            for (int i = 0; i < clientDataArray.length(); i++) {
                JSONObject item = clientDataArray.optJSONObject(i);
                ClientInfo list = new ClientInfo();
                String cell_id = item.optString("cell_id");
                String is_mobile_device = item.optString("is_mobile_device");
                String have_wifi = item.optString("have_wifi");
                String network = item.optString("network");
                String lac = item.optString("lac");
                String phone_type = item.optString("phone_type");
                String have_bt = item.optString("have_bt");
                String producer = item.optString("producer");
                String have_gps = item.optString("have_gps");
                String mccmnc = item.optString("mccmnc");
                String manufacturer = item.optString("manufacturer");
                String model = item.optString("model");
                String lon = item.optString("lon");
                String imsi = item.optString("imsi");
                String lat = item.optString("lat");
                String have_gravity = item.optString("have_gravity");
                String is_jail_break = item.optString("is_jail_break");
                // The underscore-prefixed keys are separate from the plain androidid, mac and imei
                // keys that parseCommonInfo reads, and they go to the client-specific setters.
                String _androidid = item.optString("_androidid");
                String _mac = item.optString("_mac");
                String _imei = item.optString("_imei");
                String _openudid = item.optString("_openudid");

                list.setCellId(cell_id);
                list.setHaveBt(have_bt);
                list.setHaveGps(have_gps);
                list.setHaveGravity(have_gravity);
                list.setHaveWifi(have_wifi);
                list.setImsi(imsi);
                list.setIsMobileDevice(is_mobile_device);

                list.setLac(lac);
                list.setLat(lat);

                list.setLon(lon);
                list.setMccMnc(mccmnc);
                list.setManufacturer(manufacturer);
                list.setModel(model);
                list.setPhoneType(phone_type);
                list.setNetwork(network);
                list.setProducer(producer);

                list.setIsJailBreak(is_jail_break);
                list.setClientAndroidId(_androidid);
                list.setClientMac(_mac);
                list.setClientImei(_imei);
                list.setOpenUdid(_openudid);
                parseCommonInfo(item, list);
                clientDataList.add(list);
            }
            return clientDataList;
        } else {
            return clientDataList;
        }
    }

    /**
     * @param existJson parse tag list from Json
     * @return parsed tags, empty if the list is missing
     * @throws JSONException
     */
    public static ArrayList<TagInfo> parseTags(String existJson) throws JSONException {
        JSONObject json = new JSONObject(existJson);
        // Tags carry only tag_name besides the common fields, so most of each element's size comes
        // from the shared keys.
        JSONArray tagsArray = json.optJSONArray("tag_list");
        ArrayList<TagInfo> tagsList = new ArrayList<TagInfo>();
        if (tagsArray != null) {
            for (int i = 0; i < tagsArray.length(); i++) {
                JSONObject item = tagsArray.optJSONObject(i);
                TagInfo list = new TagInfo();
                String tag_name = item.optString("tag_name");
                list.setTagName(tag_name);
                parseCommonInfo(item, list);
                tagsList.add(list);
            }
            return tagsList;
        } else {
            return tagsList;
        }
    }

    /**
     * Shared by the five record parsers. The size it stores is measured on the whole element, so
     * type-specific keys such as stack_trace also count toward the batch limit.
     */
    public static void parseCommonInfo(JSONObject item, BaseInfo list) throws JSONException {
        String os = item.optString("os");
        String imei = item.optString("imei");
        String androidid = item.optString("androidid");
        // androidid1 and mac1 are distinct keys from androidid and mac, and each is copied to its
        // own setter.
        String androidid1 = item.optString("androidid1");
        String mac = item.optString("mac");
        String mac1 = item.optString("mac1");
        String os_version = item.optString("os_version");
        String useragent = item.optString("useragent");
        String device_name = item.optString("device_name");
        String app_code = item.optString("app_code");
        String aaid = item.optString("aaid");
        String app_name = item.optString("app_name");
        list.setOs(os);
        list.setImei(imei);
        list.setAndroidId(androidid);
        list.setAndroidId1(androidid1);
        list.setMac(mac);
        list.setMac1(mac1);
        list.setOsVersion(os_version);
        list.setUserAgent(useragent);
        list.setDeviceName(device_name);
        list.setAppCode(app_code);
        list.setAaid(aaid);
        list.setAppName(app_name);
        // _ua is a different key from useragent; both are read and kept side by side.
        String _ua = item.optString("_ua");
        String type = item.optString("type");
        String device_id = item.optString("device_id");
        String channel_id = item.optString("channel_id");
        String app_version = item.optString("app_version");
        list.setUa(_ua);
        list.setType(type);
        list.setDeviceId(device_id);
        list.setChannelId(channel_id);
        list.setAppVersion(app_version);
        String ts = item.optString("ts");
        String v = item.optString("v");
        String muid = item.optString("muid");
        String sr = item.optString("sr");
        String lang = item.optString("lang");
        String av = item.optString("av");
        String sd = item.optString("sd");
        // The JSON key is char; the local variable has another name only because char is a Java
        // keyword.
        String mchar = item.optString("char");

        list.setTs(ts);
        list.setV(v);
        list.setMuid(muid);
        list.setSr(sr);
        list.setLang(lang);
        list.setAv(av);
        list.setSd(sd);
        list.setChar(mchar);
        // count data size in KB
        double size = item.toString().getBytes().length / 1024.0;
        // The value is measured on item.toString(), the compact serialized element, and getBytes()
        // encodes it with the platform default charset. For example, a 2,048-byte element stores
        // 2.0 and a 512-byte element stores 0.5.
        list.setSize(size);
    }

    /**
     * @param json parse request list from Json
     * @return parsed requests, empty if the list is missing
     * @throws JSONException
     */
    public static ArrayList<RequestInfo> parseRequests(String json) throws JSONException {
        // Reads only the eight keys below and does not call parseCommonInfo, so size and the other
        // BaseInfo fields keep whatever values a new RequestInfo starts with.
        JSONObject existJson = new JSONObject(json);
        JSONArray reqsArray = existJson.optJSONArray("req_list");
        ArrayList<RequestInfo> reqList = new ArrayList<RequestInfo>();
        if (reqsArray != null) {
            for (int i = 0; i < reqsArray.length(); i++) {
                JSONObject item = reqsArray.optJSONObject(i);
                RequestInfo list = new RequestInfo();
                String url = item.optString("url");
                String method = item.optString("method");
                // These six keys have the same names as keys that parseCommonInfo reads, but here
                // they are set directly on the request bean.
                String _ua = item.optString("_ua");
                String type = item.optString("type");
                String device_id = item.optString("device_id");
                String channel_id = item.optString("channel_id");
                String app_version = item.optString("app_version");
                String ts = item.optString("ts");

                list.setUrl(url);
                list.setMethod(method);

                list.setUa(_ua);
                list.setType(type);
                list.setDeviceId(device_id);
                list.setChannelId(channel_id);
                list.setAppVersion(app_version);

                list.setTs(ts);
                reqList.add(list);
            }
            return reqList;
        } else {
            return reqList;
        }
    }

}
