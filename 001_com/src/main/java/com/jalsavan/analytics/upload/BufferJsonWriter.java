/*
 * Serializes buffered record beans into the upload payload. Each write method turns one list into
 * a JSONArray of objects and stores it under a fixed key on the caller's requestJSON.
 * Record-specific fields are put first, and then writeCommonInfo adds the fields shared through
 * BaseInfo; requests skip that step and carry only eight keys. Key names match those
 * BufferJsonReader reads. The methods only add to requestJSON, so the caller creates the object,
 * calls the writers it needs, and sends its string form.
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
 * Stateless, and every method is static.
 */
public class BufferJsonWriter {


    /**
     * @param requestJSON it is all data to be uploaded
     * @param actBuffer   action buffer
     * @throws JSONException
     */
    public static void writeActions(JSONObject requestJSON, ArrayList<ActionInfo> actBuffer) throws JSONException {
        // A new array is built on each call, so an empty actBuffer still writes act_list as an
        // empty array and the key is present after this method returns.
        JSONArray actArray = new JSONArray();
        for (ActionInfo info : actBuffer) {
            // org.json's put removes the key when the value is null, so a getter returning null
            // leaves the key out, and the reader later turns it back into an empty string.
            JSONObject json = new JSONObject();
            json.put("act_count", info.getActCount());
            json.put("activity", info.getActivity());
            json.put("act_name", info.getActName());
            writeCommonInfo(json, info);
            actArray.put(json);
        }
        // put replaces any act_list already on requestJSON rather than appending to it.
        requestJSON.put("act_list", actArray);
    }

    /**
     * @param requestJSON it is all data to be uploaded
     * @param errorBuffer error buffer
     * @throws JSONException
     */
    public static void writeErrors(JSONObject requestJSON, ArrayList<ErrorInfo> errorBuffer) throws JSONException {
        JSONArray errorArray = new JSONArray();
        for (ErrorInfo info : errorBuffer) {
            JSONObject json = new JSONObject();
            // The stack trace is stored as one string value, exactly as the getter returns it.
            json.put("stack_trace", info.getStackTrace());
            json.put("activity", info.getActivity());
            writeCommonInfo(json, info);
            errorArray.put(json);
        }
        requestJSON.put("error_list", errorArray);
    }

    /**
     * @param requestJSON    it is all data to be uploaded
     * @param activityBuffer activity buffer
     * @throws JSONException
     */
    public static void writeActivities(JSONObject requestJSON, ArrayList<ActivityInfo2> activityBuffer) throws JSONException {
        JSONArray activityArray = new JSONArray();
        for (ActivityInfo2 info : activityBuffer) {
            JSONObject json = new JSONObject();
            // Timestamps and duration are written as the getters return them, with no conversion,
            // so the reader gets back the same text.
            json.put("duration", info.getDuration());
            json.put("session_id", info.getSessionId());
            json.put("activity", info.getActivity());
            json.put("end_ts", info.getEndTs());
            json.put("start_ts", info.getStartTs());
            writeCommonInfo(json, info);
            activityArray.put(json);
        }
        requestJSON.put("activity_list", activityArray);
    }

    /**
     * @param requestJSON  it is all data to be uploaded
     * @param clientBuffer client buffer
     * @throws JSONException
     */
    public static void writeClients(JSONObject requestJSON, ArrayList<ClientInfo> clientBuffer) throws JSONException {
        JSONArray clientArray = new JSONArray();
        for (ClientInfo info : clientBuffer) {
            JSONObject json = new JSONObject();
            // These keys must match the list in parseClients one for one, or a field is lost the
            // next time the cache is read.
            json.put("cell_id", info.getCellId());
            json.put("is_mobile_device", info.getIsMobileDevice());
            json.put("have_wifi", info.getHaveWifi());
            json.put("network", info.getNetwork());
            json.put("lac", info.getLac());
            json.put("phone_type", info.getPhoneType());
            json.put("have_bt", info.getHaveBt());
            json.put("producer", info.getProducer());
            json.put("have_gps", info.getHaveGps());
            json.put("mccmnc", info.getMccMnc());
            json.put("manufacturer", info.getManufacturer());
            json.put("model", info.getModel());
            json.put("lon", info.getLon());
            json.put("imsi", info.getImsi());
            json.put("lat", info.getLat());
            json.put("have_gravity", info.getHaveGravity());
            json.put("is_jail_break", info.getIsJailBreak());
            // The underscore-prefixed client identifiers go under their own keys, separate from
            // the androidid, mac and imei keys written by writeCommonInfo.
            json.put("_androidid", info.getClientAndroidId());
            json.put("_mac", info.getClientMac());
            json.put("_imei", info.getClientImei());
            json.put("_openudid", info.getOpenUdid());
            writeCommonInfo(json, info);
            clientArray.put(json);
        }
        // Stored as client_data_list, the key parseClients looks for.
        requestJSON.put("client_data_list", clientArray);
    }

    /**
     * @param requestJSON it is all data to be uploaded
     * @param tagBuffer   tag buffer
     * @throws JSONException
     */
    public static void writeTags(JSONObject requestJSON, ArrayList<TagInfo> tagBuffer) throws JSONException {
        JSONArray tagArray = new JSONArray();
        for (TagInfo info : tagBuffer) {
            JSONObject json = new JSONObject();
            json.put("tag_name", info.getTagName());
            writeCommonInfo(json, info);
            tagArray.put(json);
        }
        requestJSON.put("tag_list", tagArray);
    }

    /**
     * Writes the fields shared by all buffered records.
     *
     * @param json target object
     * @param info record whose common fields are written
     * @throws JSONException
     */
    public static void writeCommonInfo(JSONObject json, BaseInfo info) throws JSONException {
        // size is not written; BufferJsonReader recomputes it from each stored element's
        // serialized bytes.
        json.put("os", info.getOs());
        json.put("imei", info.getImei());
        json.put("androidid", info.getAndroidId());
        json.put("androidid1", info.getAndroidId1());
        json.put("mac", info.getMac());
        json.put("mac1", info.getMac1());
        json.put("os_version", info.getOsVersion());
        json.put("useragent", info.getUserAgent());
        json.put("device_name", info.getDeviceName());
        json.put("app_code", info.getAppCode());
        json.put("aaid", info.getAaid());
        json.put("app_name", info.getAppName());
        json.put("_ua", info.getUa());
        json.put("type", info.getType());
        json.put("device_id", info.getDeviceId());
        json.put("channel_id", info.getChannelId());
        json.put("app_version", info.getAppVersion());
        // The reader looks values up by key, so the order of these puts does not matter for a
        // round trip.
        json.put("ts", info.getTs());
        json.put("v", info.getV());
        json.put("muid", info.getMuid());
        json.put("sr", info.getSr());
        json.put("lang", info.getLang());
        json.put("av", info.getAv());
        json.put("sd", info.getSd());
        json.put("char", info.getChar());
    }

    /**
     * @param requestJSON it is all data to be uploaded
     * @param reqBuffer   request buffer
     * @throws JSONException
     */
    public static void writeRequests(JSONObject requestJSON, ArrayList<RequestInfo> reqBuffer) throws JSONException {
        // Does not call writeCommonInfo. Six of the eight keys share names with common keys and
        // are written from the same getters, and the set of keys matches exactly what
        // parseRequests reads.
        JSONArray tagArray = new JSONArray();
        for (RequestInfo info : reqBuffer) {
            JSONObject json = new JSONObject();
            json.put("url", info.getUrl());
            json.put("method", info.getMethod());
            json.put("_ua", info.getUa());
            json.put("type", info.getType());
            json.put("device_id", info.getDeviceId());
            json.put("channel_id", info.getChannelId());
            json.put("app_version", info.getAppVersion());
            json.put("ts", info.getTs());
            tagArray.put(json);
        }
        // Stored as req_list, the key that parseRequests and mergeIntoPending work with.
        requestJSON.put("req_list", tagArray);
    }

}
