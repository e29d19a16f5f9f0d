/*
 * Bound service that answers a LoginInfoService binder call with the current login state as a JSON
 * string.
 */
package com.teltario.zenlife.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.LoginInfoService;
import com.teltario.zenlife.pref.ZenlifePrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLoginInfoService  extends Service{

private static ZenlifePrefs dataStore = ZenlifePrefs.getInstance();

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives the same stub instance held by this service.
        return loginInfoBinder;
    }

    // The LoginInfo transactions
    private final LoginInfoService.LoginInfoStub loginInfoBinder = new LoginInfoService.LoginInfoStub() {
        @Override
        public String getLoginInfo() throws RemoteException {
            String info = "";
            // A logged-in reply needs both a current user and a token, as in
            // {"isLogin":true,"token":...,"id":...}; otherwise only {"isLogin":false} is returned.
            if (AppState.getCurrentUser() != null && AppState.getToken() != null) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("isLogin", true);
                    obj.put("token", AppState.getToken());
                    obj.put("id", AppState.getUserId());
                } catch (JSONException e) {
                    // A JSONException is only printed, and the object as built so far is still
                    // returned.
                    e.printStackTrace();
                }
                info = obj.toString();
            } else {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("isLogin", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                info = obj.toString();
            }
            return info;
        }
    };
}
