/*
 * Wraps call control and SIM/network queries. A static initializer fetches the phone system
 * service through reflection and keeps its ITelephony proxy in mITelephony. endCall, answerCall,
 * the slot variant of endCall and pre-Lollipop isInNormalCall then call methods on that proxy by
 * name. When the lookup or a call fails, they print the exception and return false. The operator
 * and country getters read TelephonyManager from UtilsHelper.sCtx and return an empty string when
 * that context is null.
 */
package com.daltedex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import com.daltedex.utils.debug.TLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TelephonyUtil {
    private static final String TAG = "TPTelephonyManager";

    /**
     * Set once when the class loads and left null if the reflective lookup fails. Each method that
     * uses it checks for null first.
     */
    private static Object mITelephony = null;

    static {
        try {
            if (mITelephony == null) {
                // ServiceManager.getService("phone") returns the raw binder, and
                // ITelephony.Stub.asInterface wraps it in a proxy whose methods are then looked up
                // by name.
                Class<?> c = Class.forName("android.os.ServiceManager");
                Method m = c.getMethod("getService", String.class);
                Object phoneService = m.invoke(null, "phone");

                c = Class.forName("com.android.internal.telephony.ITelephony$Stub");
                m = c.getDeclaredMethod("asInterface", IBinder.class);
                mITelephony = m.invoke(null, phoneService);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {

            e.printStackTrace();
        } catch (ClassNotFoundException e) {

            e.printStackTrace();
        }
    }

    public static boolean endCall() {
        if (mITelephony != null) {
            try {
                Method m = mITelephony.getClass().getMethod("endCall");
                // The reflective result is unboxed to boolean. Any of the caught reflection
                // failures falls through to return false.
                return (Boolean) m.invoke(mITelephony);

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean answerCall() {
        if (mITelephony != null) {
            try {
                Method m = mITelephony.getClass().getMethod("answerRingingCall");
                return (Boolean) m.invoke(mITelephony);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Uses the dual-SIM endCallGemini method. slotId is 1-based and getRealSlot shifts it, so slot
     * 1 becomes index 0. A device without that method hits NoSuchMethodException and gets false.
     */
    public static boolean endCall(int slotId) {
        if (mITelephony != null) {
            try {
                Method m = mITelephony.getClass().getMethod("endCallGemini", int.class);
                return (Boolean) m.invoke(mITelephony, getRealSlot(slotId));
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Maps a 1-based slot number to a 0-based index: 2 gives 1, and 0 gives -1.
     */
    public static final int getRealSlot(int id) {
        return id - 1;
    }

    public static String getSimCountryIso() {
        String SA = "";
        // Only SecurityException is caught here, whereas the other two getters catch any
        // Exception.
        try {
            if (UtilsHelper.sCtx != null) {
                TelephonyManager tm = (TelephonyManager) UtilsHelper.sCtx.getSystemService(Context.TELEPHONY_SERVICE);
                SA = tm.getSimCountryIso();
                TLog.d(TAG, "sim country:" + SA);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return SA;
    }

    public static String getSimOperator() {
        String operator = "";
        try {
            if (UtilsHelper.sCtx != null) {
                TelephonyManager tm = (TelephonyManager) UtilsHelper.sCtx.getSystemService(Context.TELEPHONY_SERVICE);
                // getSimOperator yields the SIM's MCC plus MNC digits, and can be empty when no
                // SIM is ready.
                operator = tm.getSimOperator();
                TLog.d(TAG, "sim operator:" + operator);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return operator;
    }

    public static String getNetworkOperator() {
        String o = "";
        try {
            if (UtilsHelper.sCtx != null) {
                TelephonyManager tm = (TelephonyManager) UtilsHelper.sCtx.getSystemService(Context.TELEPHONY_SERVICE);
                o = tm.getNetworkOperator();
                TLog.d(TAG, "network operator:" + o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * The name argument is ignored, and the call goes straight to callPhoneDirectly.
     */
    public static void callPhone(Context ctx, String phone, String name){
        callPhoneDirectly(ctx,phone);
    }

    public static void callPhone(Context ctx, String phone){
        callPhone(ctx, phone,"");
    }
    public static void callPhoneDirectly(Context ctx, String phone){
        Intent it ;
        // phone must be non-null because equals is called on it. These four short numbers open the
        // dialer prefilled with ACTION_DIAL, so the user must confirm. Any other number is called
        // at once with ACTION_CALL.
        if(phone.equals("110") ||
                phone.equals("119") ||
                phone.equals("122") ||
                phone.equals("120")){

            it = new Intent(Intent.ACTION_DIAL);
            it.setData(Uri.fromParts("tel", phone, null));
            // NEW_TASK lets a non-Activity context start the activity.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }else{
            it = new Intent(Intent.ACTION_CALL);
            it.setData(Uri.fromParts("tel", phone, null));
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }


        ctx.startActivity(it);
    }

    public static boolean isInNormalCall(Context ctx) {
        boolean isBusy = false;
        // From API 21 the public TelecomManager.isInCall is used. Older versions call isIdle on
        // the proxy and invert the result, giving false if mITelephony is null or reflection
        // fails.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            TelecomManager ma = (TelecomManager)ctx.getSystemService(Context.TELECOM_SERVICE);
            isBusy = ma.isInCall();
        }else{
            if (mITelephony != null) {
                try {
                    Method m = mITelephony.getClass().getMethod("isIdle");
                    isBusy = !(Boolean) m.invoke(mITelephony);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isBusy;
    }



}
