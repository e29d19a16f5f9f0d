/*
 * Wraps one parsed server reply. The constructor reads the integer code and, on failure, keeps the
 * msg text as message. On success it turns the msg value into a T with Gson, using the caller's
 * TypeToken. An authentication error code opens the authentication failure screen instead, or
 * clears the stored user session when that screen cannot be started. Any exception while parsing
 * becomes ERROR_PARSE with ERROR_FORMAT_MESSAGE, and success ends false whenever code is nonzero.
 */
package com.teltario.zenlife.utils;

import android.content.Intent;
import android.util.Log;

import com.teltario.zenlife.AuthenFialQueryActivity;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.activity.user.ZLUserInfoActivity;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiResponse<T> {

    public static final int SUCCESS_CODE = 0;

    public static final int ERROR_PARSE = -10002;

    public static final int ERROR_LOGIN = -1100;

    /**
     * Either of these two codes opens the authentication failure screen; message then stays empty
     * because msg is not read.
     */
    public static final int ERROR_AUTH = -20030;
    public static final int ERROR_AUTH_EXPIRED = -20005;

    public static final String ERROR_FORMAT_MESSAGE = "错误的数据格式";

    public static final String EMPTY_MESSAGE = "";

    /**
     * Public and true by default; after the parsing constructor it is false for every nonzero
     * code, ERROR_PARSE included.
     */
    public Boolean success = true;

    private Integer code = SUCCESS_CODE;

    private String message = EMPTY_MESSAGE;

    private T data;

    /**
     * Text form of the msg value, set only when code is 0 and Gson has already converted it
     * without throwing.
     */
    private String rawJson;

    public ApiResponse(){
    }

    public ApiResponse(JSONObject json, TypeToken<T> type){
        try{
            code = json.getInt("code");
            Log.d("", "code:" + code);
            if(code != 0) {
                success = false;
                if(code == ERROR_AUTH || code == ERROR_AUTH_EXPIRED){
                    Log.d("", "auther error :" + code);
                        try {
                            Intent toQueryAuthenIntent = new Intent(ZLController.appContext,AuthenFialQueryActivity.class);
                            // The intent is started from the application context rather than an
                            // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
                            toQueryAuthenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ZLController.appContext.startActivity(toQueryAuthenIntent);
                        } catch (Exception e) {
                            // Fallback when starting the activity throws; this inner catch stops
                            // the exception, so code keeps its auth value.
                            ZLUserInfoActivity.clearUserSession(ZLController.appContext,ZenlifePrefs.getInstance());
                        }
                } else {
                    if(!json.isNull("msg"))
                        message = json.getString("msg");
                }
            } else {
                // The token is checked but not read
                if(!json.isNull("token")) {

                }
                // msg may be an array, a string, a boolean or an object. Anything else, such as a
                // number or JSON null, reaches getJSONObject, which throws and turns the reply
                // into ERROR_PARSE; a missing msg key already throws here.
                Object object = json.get("msg");
                Object data = null;
                if (object instanceof JSONArray) {
                    data = json.getJSONArray("msg");
                } else if (object  instanceof String) {
                    data = json.getString("msg");
                } else if (object  instanceof Boolean) {
                        data = json.getBoolean("msg");
                }else {
                    data = json.getJSONObject("msg");
                }
                Gson gson = new Gson();
                // If Gson throws, data stays null, rawJson stays unset and the catch below sets
                // ERROR_PARSE.
                this.data = gson.fromJson(data.toString(), type.getType());
                if(code != 0) {
                    success = false;
                } else {
                    rawJson = data.toString();
                }
            }
        } catch(Exception e){
            code = ERROR_PARSE;
            message = ERROR_FORMAT_MESSAGE;
        }
        if(code != 0)
            success = false;
    }

    private T parseDataInferred(String data){
        Gson gson = new Gson();
        this.data = gson.fromJson(data, new TypeToken<T>(){ }.getType());
        return this.data;
    }

    private T parseData(String data, TypeToken<T> type){
        Gson gson = new Gson();
        this.data = gson.fromJson(data, type.getType());
        return this.data;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getRawJson() { return rawJson; }
}
