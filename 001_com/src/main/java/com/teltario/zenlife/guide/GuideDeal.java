/*
 * Forwards guide-view clicks and guide-usage changes to two methods that are looked up by name on
 * com.teltario.launcher3.Launcher and called on the given Context. The string constants are guide
 * identifiers, but both methods accept any string.
 */
package com.teltario.zenlife.guide;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public class GuideDeal {
    public static final String GUIDE_SERVICECARD = "asus.servicecard";
    public static final String GUIDE_USERCENTER = "asus.usercenter";//用户中心引导
    public static final String GUIDE_MONEYPLUS = "asus.moneyplus";
    public static final String GUIDE_SUBSCRIPTION = "asus.subscription";
    public static final String GUIDE_SMSPLUS = "asus.smsplus";//短信+引导
    /**
     * Returns false when the launcher class or method is missing, or when the call throws (as
     * before the launcher has started). Every failure is only logged.
     */
    public static boolean dealOnClick(Context context, String clsName) {
        boolean deal = false;
        try {
            Class<?> cls_launcher = Class.forName("com.teltario.launcher3.Launcher");
            Method method = cls_launcher.getMethod("onZenlifeGuideViewClick", String.class);
            // The Context is the receiver of the call, so it must be a Launcher instance. Any
            // other Context makes invoke throw, and the catch turns that into false. A null return
            // would fail when unboxed to boolean and also give false.
            deal = (Boolean) method.invoke(context, clsName);
        } catch (Exception e) {
            Log.e("lxjGD", "dealOnClick:" + e.toString());
        }
        return deal;
    }
    public static void notifyGuideUsed(Context context, String clsName, boolean use) {
        try {
            Class<?> cls_launcher = Class.forName("com.teltario.launcher3.Launcher");
            // The parameter types must match exactly, with primitive boolean rather than Boolean,
            // or getMethod throws NoSuchMethodException.
            Method method = cls_launcher.getMethod("onZenlifeNotifyGuideViewUse", String.class, boolean.class);
            method.invoke(context, clsName, use);
        } catch (Exception e) {
            Log.e("lxjGD", "notifyGuideUsed:" + e.toString());
        }
    }
}
