package com.daltedex.phoneservice.netservice;

import com.daltedex.phoneservice.AbsCallerIdDetail;
import com.daltedex.phoneservice.netservice.cmd.HttpCmdActivate;
import com.daltedex.phoneservice.netservice.cmd.HttpCmdBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The caller-id calls of the SDK's server: look up numbers, rate, mark, unmark and answer
 * surveys. Each posts a JSON body to /yellowpage/... and is done when result_code is 2000.
 */
public class NetServiceManager {

    public void activate(String activateType) {
        new HttpCmdActivate(activateType).execute();
    }

    /** One result per number, in order (null where the server knows nothing); null when the server cannot be asked. */
    public AbsCallerIdDetail[] queryCallerId(int interval, String[] phoneNumberList, boolean queryUgcSurvey) {
        JSONObject body = new JSONObject();
        try {
            body.put("numbers", new JSONArray(java.util.Arrays.asList(phoneNumberList)));
            body.put("interval", interval);
            body.put("survey", queryUgcSurvey);
        } catch (JSONException e) {
            return null;
        }
        JsonCmd cmd = new JsonCmd("/yellowpage/callerid", body);
        cmd.execute();
        if (!cmd.ok()) {
            return null;
        }
        JSONArray list = ((JSONObject) cmd.getResult()).optJSONArray("result");
        AbsCallerIdDetail[] details = new AbsCallerIdDetail[phoneNumberList.length];
        for (int i = 0; list != null && i < list.length() && i < details.length; i++) {
            JSONObject item = list.optJSONObject(i);
            details[i] = item == null ? null : new CallerIdDetailImpl(item);
        }
        return details;
    }

    public JSONObject queryGrade(String phoneNumber, JSONObject bizProfile) {
        JsonCmd cmd = new JsonCmd("/yellowpage/grade", body("number", phoneNumber, "profile", bizProfile));
        cmd.execute();
        return cmd.ok() ? ((JSONObject) cmd.getResult()).optJSONObject("result") : null;
    }

    public boolean markCallerName(String phoneNumber, String name) {
        return post("/yellowpage/mark", body("number", phoneNumber, "name", name));
    }

    public boolean markCallerClassify(String phoneNumber, String classify) {
        return post("/yellowpage/mark", body("number", phoneNumber, "classify", classify));
    }

    public boolean unMarkCaller(String phoneNumber) {
        return post("/yellowpage/unmark", body("number", phoneNumber, null, null));
    }

    public boolean ugcSurveyResult(String phoneNumber, String targetName, String targetClassify, boolean matched) {
        JSONObject body = body("number", phoneNumber, "name", targetName);
        try {
            body.put("classify", targetClassify);
            body.put("matched", matched);
        } catch (JSONException e) {
            return false;
        }
        return post("/yellowpage/survey", body);
    }

    private static JSONObject body(String k1, Object v1, String k2, Object v2) {
        JSONObject body = new JSONObject();
        try {
            body.put(k1, v1);
            if (k2 != null) {
                body.put(k2, v2);
            }
        } catch (JSONException e) {
            // keys are fixed and never null
        }
        return body;
    }

    private static boolean post(String api, JSONObject body) {
        JsonCmd cmd = new JsonCmd(api, body);
        cmd.execute();
        return cmd.ok();
    }

    private static class JsonCmd extends HttpCmdBase {
        private final String mApi;
        private final JSONObject mBody;

        JsonCmd(String api, JSONObject body) {
            mApi = api;
            mBody = body;
        }

        @Override
        protected String getApi() {
            return mApi;
        }

        @Override
        protected String getMethod() {
            return "POST";
        }

        @Override
        protected String getBody() {
            return mBody.toString();
        }

        boolean ok() {
            return isOk();
        }
    }
}
