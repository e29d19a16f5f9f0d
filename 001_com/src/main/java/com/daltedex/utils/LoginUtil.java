/*
 * Keeps the login phone number and secret as preference entries under fixed keys. isLogged() looks
 * only at the phone number, so a stored secret without a number counts as logged out.
 * eraseLoginKeys() removes both keys together.
 */
package com.daltedex.utils;

import android.text.TextUtils;

import com.daltedex.pref.PrefUtil;

public class LoginUtil {
    public static final String SECRET = "daltedex_secret_login";
    public static final String PHONE_NUMBER = "daltedex_phone_number_login";

    public static boolean needLogin(String url){
        return true;
    }

    public static boolean isLogged(){
        return !TextUtils.isEmpty(PrefUtil.getKeyString(PHONE_NUMBER));
    }

    public static String getSecret(){

        return PrefUtil.getKeyString(SECRET);
    }

    public static void setSecret(String secret){
        PrefUtil.setKey(SECRET, secret);
    }

    public static String getPhoneNumber(){
        return PrefUtil.getKeyString(PHONE_NUMBER);
    }

    public static void setPhoneNumber(String number){
        PrefUtil.setKey(PHONE_NUMBER, number);
    }

    public static void eraseLoginKeys(){
        PrefUtil.deleteKey(SECRET);
        PrefUtil.deleteKey(PHONE_NUMBER);
    }
}
