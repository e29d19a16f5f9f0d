package com.daltedex.phoneservice.netservice.cmd;

import com.daltedex.phoneservice.net.CTHttpResponse;
import com.daltedex.phoneservice.net.HttpChannel;
import com.daltedex.pref.ConstantValue;
import com.daltedex.utils.debug.TLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call to the SDK's server (ConstantValue.HTTP_ADDRESS). execute blocks; afterwards
 * getResult is the answer's JSON object, or null when there was none.
 */
public abstract class HttpCmdBase {

    private Object mResult;

    protected abstract String getApi();

    protected String getMethod() {
        return "GET";
    }

    /** The query string, starting with "?", or "". */
    protected String getParam() {
        return "";
    }

    /** The JSON body of a POST, or null. */
    protected String getBody() {
        return null;
    }

    public void execute() {
        CTHttpResponse res = new HttpChannel().send(false, true, getMethod(), getBody(),
                ConstantValue.HTTP_ADDRESS, ConstantValue.HTTP_PORT, getApi(), getParam());
        mResult = null;
        if (res != null && res.body != null) {
            try {
                mResult = new JSONObject(res.body);
            } catch (JSONException e) {
                TLog.e(getClass(), "bad answer: " + e.getMessage());
            }
        }
        onResult(mResult);
    }

    /** Called with the answer (or null) once execute has it. */
    protected void onResult(Object result) {
    }

    public Object getResult() {
        return mResult;
    }

    /** True when the answer's result_code is 2000. */
    protected boolean isOk() {
        return mResult instanceof JSONObject && ((JSONObject) mResult).optInt("result_code") == 2000;
    }
}
