/*
 * Holds the outcome of a server reply in one of two reply formats. parseResult fills code and
 * errorMessage from a code/msg object and reports code 0 as success. parseErrorResult fills
 * errorCode and errorMessage from an errorCode/errorString object and reports errorCode 1 as
 * success.
 */
package com.teltario.zenlife.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult {

    public static final int SUCCESS_CODE = 0;

    public static final int ERROR_UNKNOWN = -10001;
    public static final int ERROR_PARSE = -10002;

    public int code;
    public String errorMessage;

    public int resultCode = ERROR_UNKNOWN;
    public int errorCode = ERROR_UNKNOWN;

    public boolean isErrorCodeSuccess() {
        return (errorCode == 1);
    }

    public boolean isResultCodeSuccess() {
        return (resultCode == SUCCESS_CODE);
    }

    /**
     * Always overwrites both code and errorMessage, so a successful reply resets errorMessage to
     * null; a reply that cannot be read gives ERROR_PARSE and returns false.
     */
    public static boolean parseResult(ApiResult result, JSONObject json){
        int code = ERROR_PARSE;
        String msg = null;

        try{
            code = json.getInt("code");
            if(code != 0) {
                if(!json.isNull("msg"))
                    msg = json.getString("msg");
            } else {
                // The token is checked but not read
                if(!json.isNull("token")) {
                }
            }
        } catch(Exception e){
            code = ERROR_PARSE;
        }
        result.code = code;
        result.errorMessage = msg;
        return code == 0;
    }

    /**
     * Only JSONException is caught. A missing errorCode leaves errorCode as it was, ERROR_UNKNOWN
     * on a fresh result, so the method returns false.
     */
    public static boolean parseErrorResult(ApiResult result, JSONObject json){
        try{
            result.errorCode = json.getInt("errorCode");
            // Get message if available
            if(!json.isNull("errorString"))
                result.errorMessage = json.getString("errorString");
        } catch (JSONException e){
            // Deal with unknown format
        }
        return result.isErrorCodeSuccess();
    }
}
