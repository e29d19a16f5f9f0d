/*
 * Answers questions about the device's SIM cards, subscriber IDs and current network, and watches
 * connectivity broadcasts. Much of the dual-SIM logic reaches hidden telephony services and
 * methods through ReflectUtil, trying one probe after another and caching capability checks in
 * static flags. The dual-SIM lookups in getImsi, getImsiIndex, getDefaultSimIndex and
 * getOperatorPrefix go through getSubscriberId2, and the resulting codes feed isChinaMobileCode
 * and its relatives, which gate the APN classifiers built on NetworkInfo type name and extra info.
 * The static initializer fills mobileTypes and wifiTypes from ConnectivityManager's TYPE_ fields
 * before any method runs. NetworkStateMonitor registers a receiver, moves each broadcast onto the
 * main looper through MonitorHandler, updates its fields and posts callbacks to each listener's
 * own Handler.
 */
package elmero.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import elmero.common.util.ArrayUtil;
import elmero.util.preference.PreferencesUtil;

public class NetworkManager {
    public static final String TAG = "NetworkManager";
    public static final int SIM_INDEX_ONE = 1;
    public static final String SLOT_ZERO_STATE = "0";
    public static final String SLOT_THREE_STATE = "3";
    /**
     * Returned by getMobileNetworkSubtype when there is no active network or the active one is
     * wifi.
     */
    public static final int NETWORK_NONE = 0;
    public static final int MOBILE_SUBTYPE_16 = 16;
    public static final int MOBILE_SUBTYPE_16_ALT = MOBILE_SUBTYPE_16;
    /**
     * Codes 17, 18 and 19 are what getNetworkType, getNetworkCategory and getMobileNetworkSubtype
     * return; the *_ALIAS constants further down repeat the same three values.
     */
    public static final int NETWORK_TYPE_CMMM = 17;
    public static final int NETWORK_TYPE_CMNET = 18;
    public static final int NETWORK_TYPE_CMWAP = 19;
    /**
     * Codes returned by getNetworkType and getNetworkCategory: 4 for wifi, 5 when the SIM check
     * fails (category only), 6 when no rule matched or there is no network.
     */
    public static final int NETWORK_TYPE_WLAN = 4;
    public static final int NETWORK_TYPE_NOT_MOBILE = 5;
    public static final int NETWORK_TYPE_OTHER = 6;
    /**
     * Lowercase fragments matched as substrings against NetworkInfo type name and extra info, and
     * also returned as-is by getApnName.
     */
    public static final String APN_CMMM = "cmmm";
    public static final String APN_CMWAP = "cmwap";
    public static final String APN_CMNET = "cmnet";
    public static final String APN_UNIWAP = "uniwap";
    public static final String APN_UNINET = "uninet";
    public static final int CATEGORY_NONE = NETWORK_NONE;
    public static final int NETWORK_TYPE_CMMM_ALIAS = 17;
    public static final int NETWORK_TYPE_CMNET_ALIAS = 18;
    public static final int NETWORK_TYPE_CMWAP_ALIAS = 19;
    public static final int CATEGORY_WIFI = 1;
    public static final int CATEGORY_SECOND_SIM = 2;
    /**
     * Returned by getImsi when no subscriber ID could be read; getImsiIndex gives index 2 for it
     * on single-SIM devices.
     */
    public static final String DEFAULT_IMSI = "1234567890";
    public static final String DEFAULT_IMEI = "000000000000000";
    /**
     * Set once hasPhoneServices or checkSubInfoService has probed, after which hasSubIdService is
     * returned without further reflection for the rest of the process.
     */
    private static boolean mobileServiceChecked = false;
    private static boolean hasSubIdService = false;
    /**
     * Each flag pair is a lazily computed result plus its done flag, filled by isSamsungMulApn and
     * isMotoMulApn.
     */
    private static boolean isSamsungMulApnFlag = false;
    private static boolean samsungApnChecked = false;
    private static boolean isMotoMulApnFlag = false;
    private static boolean motoApnChecked = false;
    /**
     * Last value returned by getIccOperator; only compared against to log when the operator
     * changes.
     */
    private static String iccOperator;
    /**
     * Starts as an empty string; NetworkStateMonitor overwrites it with queryLocalIpAddress on
     * every connectivity broadcast, which may store null.
     */
    private static String localIpAddress = "";
    /**
     * Filled by the static initializer; once the field scan runs, both arrays contain at least
     * TYPE_MOBILE or TYPE_WIFI respectively.
     */
    private static int[] mobileTypes = null;
    private static int[] wifiTypes = null;
    /**
     * Device ID cached by getImei across calls.
     */
    private static String cachedImei = null;

    static {
        // Scans every declared field by name, which picks up TYPE_MOBILE* and TYPE_WIFI* constants
        // that the code never references directly.
        Field[] declaredFields = ConnectivityManager.class.getDeclaredFields();
        if (declaredFields != null) {
            List<Integer> mobileList = new ArrayList<>();
            List<Integer> wifiList = new ArrayList<>();
            for (Field field : declaredFields) {
                String name = field.getName();
                if (name.startsWith("TYPE_MOBILE")) {
                    Object value = ReflectUtil.getStaticField(ConnectivityManager.class, name);
                    // Only Integer-valued fields are kept; a field whose read fails or yields
                    // another type is skipped.
                    if (value != null && value instanceof Integer) {
                        mobileList.add((Integer) value);
                    }
                } else if (name.startsWith("TYPE_WIFI")) {
                    Object value = ReflectUtil.getStaticField(ConnectivityManager.class, name);
                    if (value != null && value instanceof Integer) {
                        wifiList.add((Integer) value);
                    }
                }
            }
            // keep the mobile and wifi type lists disjoint
            for (Integer type : wifiList) {
                // This first pass strips wifi values from the mobile list, so a value declared
                // under both prefixes ends up classed as wifi only.
                mobileList.remove(Integer.valueOf(type.intValue()));
            }
            // After the first pass no value remains in both lists, so this second pass removes
            // nothing.
            for (Integer type : mobileList) {
                wifiList.remove(Integer.valueOf(type.intValue()));
            }
            // TYPE_MOBILE and TYPE_WIFI are always present after these two checks, so the size
            // tests below pass and both arrays get built.
            if (!mobileList.contains(ConnectivityManager.TYPE_MOBILE)) {
                mobileList.add(Integer.valueOf(ConnectivityManager.TYPE_MOBILE));
            }
            if (!wifiList.contains(ConnectivityManager.TYPE_WIFI)) {
                wifiList.add(Integer.valueOf(ConnectivityManager.TYPE_WIFI));
            }
            if (mobileList.size() > 0) {
                mobileTypes = new int[mobileList.size()];
                for (int index = 0; index < mobileList.size(); index++) {
                    mobileTypes[index] = mobileList.get(index);
                }
            }
            if (wifiList.size() > 0) {
                wifiTypes = new int[wifiList.size()];
                for (int index = 0; index < wifiList.size(); index++) {
                    wifiTypes[index] = wifiList.get(index);
                }
            }
        }
    }

    /**
     * Reads the airplane-mode setting with a default of 0, so a missing setting reads as off; only
     * the value 1 counts as on.
     */
    public static boolean isAirplaneModeEnabled(Context context) {
        int mode = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
        LogUtil2.info(TAG, "isAirplaneModeEnabled:mode = " + mode);
        return mode == 1;
    }

    /**
     * Decides once per process whether the device exposes dual-SIM telephony, then returns the
     * cached flag. Checks in order: a 'phone' service together with 'phone2' or 'phone_msim'; both
     * subscriber-info services via checkSubInfoService; then, only when 'phone' exists, whether
     * any of three dual-SIM subscriber-ID methods is present. A true result at any step skips the
     * later ones.
     */
    public static boolean hasPhoneServices() {
        if (mobileServiceChecked) {
            return hasSubIdService;
        }
        Object simObj = ReflectUtil.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"phone"});
        Object sim2Obj = ReflectUtil.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"phone2"});
        // 'phone_msim' is the alternate name tried when no 'phone2' service exists.
        if (sim2Obj == null) {
            sim2Obj = ReflectUtil.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"phone_msim"});
        }
        hasSubIdService = (simObj != null) && (sim2Obj != null);
        if (!hasSubIdService) {
            // checkSubInfoService overwrites hasSubIdService and sets mobileServiceChecked itself;
            // its return value is not needed because the field is read on the next line.
            checkSubInfoService();
        }
        if (!hasSubIdService && simObj != null) {
            hasSubIdService = ReflectUtil.classHasMethod("android.telephony.TelephonyManager", "getSubscriberIdExt", new Class[]{int.class});
            if (!hasSubIdService) {
                hasSubIdService = ReflectUtil.classHasMethod("com.android.internal.telephony.IPhoneSubInfo", "getSubscriberIdForSubscriber", new Class[]{long.class});
            }
            if (!hasSubIdService) {
                hasSubIdService = ReflectUtil.classHasMethod("android.telephony.SubscriptionManager", "getDefaultDataPhoneId", null);
            }
        }

        // Cached even when false, so services that appear later are not re-probed in this process.
        mobileServiceChecked = true;
        return hasSubIdService;
    }

    /**
     * Same pattern as the first step of hasPhoneServices but for subscriber-info services: true
     * only when 'iphonesubinfo' and one of 'iphonesubinfo2' or 'iphonesubinfo_msim' both resolve.
     * When reached from hasPhoneServices the cached-flag check is still false, so the probe always
     * runs.
     */
    private static boolean checkSubInfoService() {
        if (mobileServiceChecked) {
            return hasSubIdService;
        }
        Object info0 = ReflectUtil.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"iphonesubinfo"});
        Object info1 = ReflectUtil.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"iphonesubinfo2"});
        if (info1 == null) {
            info1 = ReflectUtil.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"iphonesubinfo_msim"});
        }
        hasSubIdService = (info0 != null) && (info1 != null);
        mobileServiceChecked = true;
        return hasSubIdService;
    }

    /**
     * Maps the gsm.sim.state system property to TelephonyManager SIM_STATE constants; each equals
     * is called on the literal, so a null, missing or unrecognised value gives SIM_STATE_UNKNOWN.
     */
    public static int getSimState() {
        String simState = (String) ReflectUtil.invokeStaticMethod("android.os.SystemProperties", "get", new Class[]{String.class}, new Object[]{"gsm.sim.state"});
        return "ABSENT".equals(simState) ? TelephonyManager.SIM_STATE_ABSENT : "PIN_REQUIRED".equals(simState) ? TelephonyManager.SIM_STATE_PIN_REQUIRED : "PUK_REQUIRED".equals(simState) ? TelephonyManager.SIM_STATE_PUK_REQUIRED : "NETWORK_LOCKED".equals(simState) ? TelephonyManager.SIM_STATE_NETWORK_LOCKED : "READY".equals(simState) ? TelephonyManager.SIM_STATE_READY : TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * Same mapping as getSimState, reading the second slot's property gsm.sim.state_2.
     */
    public static int getSimStateSecond() {
        String simState = (String) ReflectUtil.invokeStaticMethod("android.os.SystemProperties", "get", new Class[]{String.class}, new Object[]{"gsm.sim.state_2"});
        return "ABSENT".equals(simState) ? TelephonyManager.SIM_STATE_ABSENT : "PIN_REQUIRED".equals(simState) ? TelephonyManager.SIM_STATE_PIN_REQUIRED : "PUK_REQUIRED".equals(simState) ? TelephonyManager.SIM_STATE_PUK_REQUIRED : "NETWORK_LOCKED".equals(simState) ? TelephonyManager.SIM_STATE_NETWORK_LOCKED : "READY".equals(simState) ? TelephonyManager.SIM_STATE_READY : TelephonyManager.SIM_STATE_UNKNOWN;
    }

    /**
     * Reads the subscriber ID of the first or second SIM, trying sources in turn: the
     * subscription-ID lookup, a per-slot subscriber-info service, the generic service, then
     * MSimTelephonyManager. The result may be an ID, an empty string or null, so callers check for
     * both null and empty.
     */
    public static String getSubscriberId2(boolean isSecondSim) {
        // A non-empty ID from the SubscriptionManager path ends the lookup before any service is
        // fetched.
        String subscriberId = getDualSimSubscriberIdNew(isSecondSim);
        if (subscriberId != null && subscriberId.length() > 0) {
            return subscriberId;
        }
        // Slot-specific service name: 'iphonesubinfo2' for the second SIM, 'iphonesubinfo1' for
        // the first.
        Object subInfoService = ReflectUtil.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{isSecondSim ? "iphonesubinfo2" : "iphonesubinfo1"});
        // For the first SIM only, the generic 'iphonesubinfo' service replaces a missing slot
        // service or one that yields an empty ID; this test already reads the ID once, and the
        // final branch reads it again from whichever service remains.
        if (!isSecondSim && (subInfoService == null || (subInfoService != null && StringUtil2.isEmpty(getSubscriberIdFromService(subInfoService))))) {
            subInfoService = ReflectUtil.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"iphonesubinfo"});
        }
        // Last service name tried for either slot when nothing has resolved so far.
        if (subInfoService == null) {
            try {
                subInfoService = ReflectUtil.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"iphonesubinfo_msim"});
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        // No service at all for the second SIM: the generic service is asked for the second slot
        // through getSubscriberIdFromServiceHtc, and if that yields nothing the first SIM's ID is
        // returned, so a second-SIM query can return the first SIM's subscriber ID.
        if ((subInfoService == null) && isSecondSim) {
            subscriberId = getSubscriberIdFromServiceHtc(ReflectUtil.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"iphonesubinfo"}), isSecondSim);
            if (subscriberId != null && subscriberId.length() > 0) {
                if (LogUtil2.DEBUG) {
                    LogUtil2.warn(TAG, "getSubscriberId=" + subscriberId + ",secondSIMCard=" + isSecondSim + " HTC");
                }
                return subscriberId;
            } else {
                subscriberId = getSubscriberId2(false);
                return subscriberId;
            }
        } else if (subInfoService == null) {
            // First SIM with no service resolves to an empty string rather than null.
            subscriberId = "";
        } else {
            subscriberId = getSubscriberIdFromService(subInfoService);
            // An empty ID from the service falls through to the MSimTelephonyManager per-slot
            // lookup, which returns null on failure.
            if (TextUtils.isEmpty(subscriberId)) {
                subscriberId = getDualSimSubscriberId(isSecondSim);
            }
            if (LogUtil2.DEBUG) {
                LogUtil2.warn(TAG, "getSubscriberId=" + subscriberId + ",secondSIMCard=" + isSecondSim);
            }
        }
        return subscriberId;

    }

    /**
     * Wraps a raw binder as IPhoneSubInfo and reads getSubscriberId(), falling back to
     * getSubscriberIdExt(5) when that is null or empty. Gives an empty string when the binder
     * cannot be wrapped, but can give null when both reads return null.
     */
    private static String getSubscriberIdFromService(Object subInfoService) {
        Class[] temp1 = new Class[]{IBinder.class};
        Object subInfo = ReflectUtil.invokeStaticMethod("com.android.internal.telephony.IPhoneSubInfo$Stub", "asInterface", temp1, new Object[]{subInfoService});
        String subscriberId;
        if (subInfo == null) {
            subscriberId = "";
        } else {
            subscriberId = (String) ReflectUtil.invokeMethod(subInfo, "getSubscriberId", null, null);
            if ((subscriberId == null) || (subscriberId.equals(""))) {
                subscriberId = (String) ReflectUtil.invokeMethod(subInfo, "getSubscriberIdExt", new Class[]{int.class}, new Object[]{Integer.valueOf(5)});
            }
        }
        return subscriberId;
    }

    /**
     * On dual-SIM devices, picks a slot and reads its ID. On single-SIM devices, reads
     * TelephonyManager. An empty ID is replaced by DEFAULT_IMSI.
     */
    public static String getImsi(Context context) {
        String imsi;
        String dataService;
        String subscriberId = null;
        String subId = null;
        int phoneIndex = -1;
        boolean secondSim = true;
        // Dual-SIM path: first choose a slot index, 0 or 1, or -1 when no source can tell.
        if (hasPhoneServices()) {
            // When the gsm.gsm.dataservice property is set, it decides the slot directly: '2' maps
            // to index 0 and '1' to index 1.
            dataService = StringUtil2.getSystemProperty("gsm.gsm.dataservice", "");
            if ((dataService != null) && (dataService.equals("2"))) {
                if (LogUtil2.DEBUG) {
                    LogUtil2.debug(TAG, "三星双卡第一个槽位");
                }
                phoneIndex = 0;
            } else if ((dataService != null) && (dataService.equals("1"))) {
                if (LogUtil2.DEBUG) {
                    LogUtil2.debug(TAG, "三星双卡第二个槽位");
                }
                phoneIndex = 1;
            } else {
                // Otherwise the platform's default subscription is asked, then getDefaultSimIndex,
                // which picks the slot whose ID passes isChinaMobileCode.
                phoneIndex = getDefaultPhoneCardIndex();
                if (phoneIndex == -1) {
                    phoneIndex = getDefaultSimIndex();
                }
            }
            // Unknown slot: the first SIM's ID is used whenever it is non-null, even if empty;
            // only a null result moves on to the second SIM, and DEFAULT_IMSI is used only when
            // both are null.
            if (phoneIndex == -1) {
                imsi = getSubscriberId2(false);
                if (imsi != null) {
                    if (LogUtil2.DEBUG) {
                        LogUtil2.debug(TAG, "双卡subscriberid1=" + imsi);
                    }
                } else {
                    imsi = getSubscriberId2(true);
                    if (imsi != null) {
                        if (LogUtil2.DEBUG) {
                            LogUtil2.debug(TAG, "双卡subscriberid2=" + imsi);
                        }
                    } else {
                        imsi = DEFAULT_IMSI;
                    }
                }
            } else {
                // Any index other than 1 selects the first SIM; a null or empty ID becomes
                // DEFAULT_IMSI.
                if (phoneIndex != 1) {
                    secondSim = false;
                }
                subId = getSubscriberId2(secondSim);
                imsi = subId;
                if (StringUtil2.isEmpty(subId)) {
                    imsi = DEFAULT_IMSI;
                }
            }
        } else {
            // Single-SIM path reads TelephonyManager's subscriber ID and substitutes DEFAULT_IMSI
            // when it is null or empty.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            subscriberId = telephonyManager.getSubscriberId();
            subId = subscriberId;
            if (LogUtil2.DEBUG) {
                LogUtil2.debug(TAG, "单卡subscripberid=" + subscriberId);
            }
            imsi = subscriberId;
            if (StringUtil2.isEmpty(subId)) {
                imsi = DEFAULT_IMSI;
            }
        }
        return imsi;
    }

    /**
     * Returns the default SIM slot or -1. Three sources are tried in order, each only while the
     * index is still -1: MSimTelephonyManager's preferred voice subscription,
     * SubscriptionManager.getDefaultDataPhoneId, and a comparison of two data service states.
     */
    private static int getDefaultPhoneCardIndex() {
        int phoneIndex;
        try {
            Class[] temp = null;
            Object msimTelephonyManager = ReflectUtil.invokeStaticMethod("android.telephony.MSimTelephonyManager", "getDefault", temp, null);
            // A null reflective result fails the Integer unboxing and lands in the catch, which
            // sets -1.
            phoneIndex = (Integer) ReflectUtil.invokeMethod(msimTelephonyManager, "getPreferredVoiceSubscription", null, null);
        } catch (Exception exception) {
            phoneIndex = -1;
            LogUtil2.error(TAG, "getDefaultPhoneCardIndex fail,reason1=" + exception);
        }
        if (phoneIndex == -1) {
            try {
                // If this call throws, phoneIndex keeps the -1 left by the first attempt.
                phoneIndex = (Integer) ReflectUtil.invokeStaticMethod("android.telephony.SubscriptionManager", "getDefaultDataPhoneId", null, null);
            } catch (Exception exception2) {
                LogUtil2.error(TAG, "getDefaultPhoneCardIndex fail,reason=" + exception2);
            }
        }
        if (phoneIndex == -1) {
            // Indices 0 and 5 are queried; only the pairs (1, 0) and (0, 1) pick a slot, giving 1
            // and 0 respectively. Any other pair, including -1 from a failed query, leaves -1.
            int service0 = getDataServiceState(0);
            int service1 = getDataServiceState(5);
            if ((service0 == 1) && (service1 == 0)) {
                phoneIndex = 1;
            }
            if ((service0 == 0) && (service1 == 1)) {
                phoneIndex = 0;
            }
        }
        return phoneIndex;
    }


    /**
     * Calls the hidden getDataServiceState on the object from TelephonyManager.getDefault(); any
     * failure, including a null result that cannot be unboxed, returns -1.
     */
    private static int getDataServiceState(int phoneIndex) {
        int state = -1;
        Class[] temp = new Class[]{long.class};
        try {
            Object telephonyManager = ReflectUtil.invokeStaticMethod("android.telephony.TelephonyManager", "getDefault", null, null);
            Object stateObj = ReflectUtil.invokeMethod(telephonyManager, "getDataServiceState", temp, new Object[]{phoneIndex});
            state = (Integer) stateObj;
        } catch (Exception e) {
            LogUtil2.error(TAG, "getDefaultPhoneCardIndexSS fail, reasion=" + e);
        }
        return state;
    }


    /**
     * Reads a slot's ID from MSimTelephonyManager.getSubscriberId(int), slot 1 for the second SIM
     * and slot 0 otherwise; any exception gives null.
     */
    private static String getDualSimSubscriberId(boolean secondSim) {
        String subscriberId;
        Object phoneManager = null;
        LogUtil2.info(TAG, "getDuelDefaultSubscriberId=" + secondSim);
        try {
            phoneManager = ReflectUtil.invokeStaticMethod("android.telephony.MSimTelephonyManager", "getDefault", null, null);
            if (secondSim) {
                subscriberId = (String) ReflectUtil.invokeMethod(phoneManager, "getSubscriberId", new Class[]{int.class}, new Object[]{Integer.valueOf(1)});
            } else {
                subscriberId = (String) ReflectUtil.invokeMethod(phoneManager, "getSubscriberId", new Class[]{int.class}, new Object[]{Integer.valueOf(0)});
            }
        } catch (Exception e) {
            LogUtil2.error(TAG, "getDuelDefaultSubscriberId fail,reason=" + e);
            subscriberId = null;
        }
        return subscriberId;
    }

    /**
     * Like getSubscriberIdFromService but chooses by slot: the first SIM uses getSubscriberId();
     * the second tries getSubscriberIdExt(5), then getSubscriberIdForSubscriber with the value 5
     * when the first returned null. The empty string appears only when the binder cannot be
     * wrapped.
     */
    private static String getSubscriberIdFromServiceHtc(Object subscriberService, boolean secondSim) {
        LogUtil2.info(TAG, "getSubscriberIdfromServiceHTC=" + subscriberService);

        Class[] param = new Class[]{IBinder.class};
        Object subInfo = ReflectUtil.invokeStaticMethod("com.android.internal.telephony.IPhoneSubInfo$Stub", "asInterface", param, new Object[]{subscriberService});
        String subscriberId;
        if (subInfo == null) {
            subscriberId = "";
        } else {
            if (!secondSim) {
                subscriberId = (String) ReflectUtil.invokeMethod(subInfo, "getSubscriberId", null, null);
            } else {
                Object subscriberIdObj = ReflectUtil.invokeMethod(subInfo, "getSubscriberIdExt", new Class[]{int.class}, new Object[]{Integer.valueOf(5)});
                subscriberId = (String) subscriberIdObj;
                if (subscriberId == null) {
                    subscriberIdObj = ReflectUtil.invokeMethod(subInfo, "getSubscriberIdForSubscriber", new Class[]{long.class}, new Object[]{Integer.valueOf(5)});
                    subscriberId = (String) subscriberIdObj;
                }
            }
        }
        return subscriberId;
    }

    /**
     * Asks SubscriptionManager.getSubId(slot) for the subscription IDs of slot 0 or 1 and queries
     * TelephonyManager.getSubscriberId(long) with the first entry. Any failure, including a null
     * or empty ID array, is caught and yields null.
     */
    public static String getDualSimSubscriberIdNew(boolean secondSim) {
        String subIdObj;
        try {
            Object telephonyManager = ReflectUtil.invokeStaticMethod("android.telephony.TelephonyManager", "getDefault", null, null);
            if (secondSim) {
                Object c = ReflectUtil.invokeStaticMethod("android.telephony.SubscriptionManager", "getSubId", new Class[]{int.class}, new Object[]{Integer.valueOf(1)});
                long[] subIds = (long[]) c;
                Object subscriberId = ReflectUtil.invokeMethod(telephonyManager, "getSubscriberId", new Class[]{long.class}, new Object[]{Long.valueOf(subIds[0])});
                subIdObj = (String) subscriberId;
            } else {
                Object sub = ReflectUtil.invokeStaticMethod("android.telephony.SubscriptionManager", "getSubId", new Class[]{int.class}, new Object[]{Integer.valueOf(0)});
                long[] subIds = (long[]) sub;
                Object subscriberId = ReflectUtil.invokeMethod(telephonyManager, "getSubscriberId", new Class[]{long.class}, new Object[]{Long.valueOf(subIds[0])});
                subIdObj = (String) subscriberId;
            }
        } catch (Exception reason) {
            LogUtil2.error(TAG, "getDuelDefaultSubscriberIdNew fail,reason" + reason);
            subIdObj = null;
        }

        return subIdObj;
    }


    /**
     * Reports which SIM holds the given ID: 0 for the first SIM, 1 for the second, 2 for neither.
     * On single-SIM devices no ID is read: the result is 2 for DEFAULT_IMSI and 0 for anything
     * else.
     */
    public static int getImsiIndex(String imsi) {
        int index = 0;
        if (hasPhoneServices()) {
            String subscriberId = getSubscriberId2(false);
            if (LogUtil2.DEBUG) {
                LogUtil2.warn(TAG, "getImsiIndex1 imsi=" + imsi + ",sub=" + subscriberId);
            }
            // A first-SIM match keeps index 0 and skips the second lookup; a null argument never
            // matches either slot, so it gives 2 on this path.
            if ((subscriberId == null) || (!subscriberId.equals(imsi))) {
                subscriberId = getSubscriberId2(true);
                if (LogUtil2.DEBUG) {
                    LogUtil2.warn(TAG, "getImsiIndex2 imsi=" + imsi + ",sub=" + subscriberId);
                }
                if ((subscriberId != null) && (subscriberId.equals(imsi))) {
                    index = 1;
                } else {
                    index = 2;
                }
            }
        } else {
            if (LogUtil2.DEBUG) {
                LogUtil2.warn(TAG, "getImsiIndex3 imsi=" + imsi);
            }
            // imsi must be non-null here; on this path it is dereferenced without a check.
            if (imsi.equals(DEFAULT_IMSI)) {
                index = 2;
            }
        }
        return index;
    }

    /**
     * Prefers the second SIM: its ID is kept if it passes isChinaMobileCode, otherwise the first
     * SIM's ID is tried, and if neither passes the result is an empty string rather than null.
     */
    public static String getChinaMobileSubscriberId() {
        String imsi = getSubscriberId2(true);
        if (!isChinaMobileCode(imsi)) {
            imsi = getSubscriberId2(false);
        }
        if (!isChinaMobileCode(imsi)) {
            imsi = "";
        }
        if (LogUtil2.DEBUG) {
            LogUtil2.info(TAG, "getChinaMobileSubscriberId imsi=" + imsi);
        }

        return imsi;
    }

    /**
     * Returns 0 if the first SIM's ID passes isChinaMobileCode, else 1 if the second's does, else
     * -1; the first SIM wins when both pass.
     */
    public static int getDefaultSimIndex() {
        String subscriberId = getSubscriberId2(false);
        int simIndex = -1;
        if (isChinaMobileCode(subscriberId)) {
            simIndex = 0;
        } else {
            subscriberId = getSubscriberId2(true);
            if (isChinaMobileCode(subscriberId)) {
                simIndex = 1;
            }
        }
        return simIndex;
    }


    /**
     * First five characters of the slot's subscriber ID, or the whole ID when shorter, and an
     * empty string for null. Example: 'abcdefgh' gives 'abcde', 'abc' stays 'abc'.
     */
    public static String getOperatorPrefix(boolean isSecondSim) {
        String subscriberId = getSubscriberId2(isSecondSim);
        if (subscriberId == null) {
            return "";
        } else {
            int length = 5 > subscriberId.length() ? subscriberId.length() : 5;
            return subscriberId.substring(0, length);
        }
    }

    /**
     * Operator of the network the phone is registered on, as opposed to getIccOperator, which
     * describes the SIM.
     */
    public static String getNetworkOperator2(Context context) {
        TelephonyManager telephonyManage = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManage.getNetworkOperator();
        if (LogUtil2.DEBUG) {
            LogUtil2.info(TAG, "getNetworkOperator: " + operator);
        }
        return operator;
    }

    /**
     * Dual-SIM devices use the second SIM's five-character prefix if it passes isChinaMobileCode,
     * otherwise the first SIM's prefix whatever it is; other devices use
     * TelephonyManager.getSimOperator(). Storing the result in iccOperator lets the debug log fire
     * only when the value changes.
     */
    public static String getIccOperator(Context context) {
        String operator = null;
        TelephonyManager telephonyManage = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (hasPhoneServices()) {
            if (operator == null) {
                operator = getOperatorPrefix(true);
            }
            if (operator == null || !isChinaMobileCode(operator)) {
                operator = getOperatorPrefix(false);
            }
        } else {
            operator = telephonyManage.getSimOperator();
        }
        if (LogUtil2.DEBUG) {
            if (operator != null && !operator.equals(iccOperator)) {
                LogUtil2.info(TAG, "getICCOperator: " + operator);
            }
        }
        iccOperator = operator;
        return iccOperator;
    }

    /**
     * True when the code has at least five characters and its first three are '460'; null or
     * shorter input gives false.
     */
    public static boolean isChinaOperator(Context context, String operator) {

        String mnczj = "";
        if ((operator != null) && (operator.length() > 4)) {
            mnczj = operator.substring(0, 3);
            operator.substring(3, 5);
        }
        return mnczj.equals("460");
    }

    public static boolean isUnicomSim(Context context) {
        String iccCode = getIccOperator(context);
        return isChinaUnicomOperator(context, iccCode);
    }


    /**
     * Needs five or more characters; true only for '460' followed by '01'. Example: '46001…' gives
     * true, '46000…' gives false, '4600' gives false.
     */
    public static boolean isChinaUnicomOperator(Context context, String operator) {
        String mcc = "";
        String mnc = "";
        if ((operator != null) && (operator.length() > 4)) {
            mcc = operator.substring(0, 3);
            mnc = operator.substring(3, 5);
        }
        return mcc.equals("460") && mnc.equals("01");
    }

    /**
     * Dual-SIM devices test the ID chosen by getChinaMobileSubscriberId, which is empty and
     * therefore false when no slot passes; other devices test the SIM operator code from
     * getIccOperator.
     */
    public static boolean isChinaMobileSim(Context context) {
        if (hasPhoneServices()) {
            return isChinaMobileCode(getChinaMobileSubscriberId());
        } else {
            return isChinaMobileCode(getIccOperator(context));
        }
    }

    /**
     * Splits off the first three characters and the next two; true only for '460' with '00', '02'
     * or '07'. Input shorter than five characters leaves both parts empty and gives false. Works
     * the same on full subscriber IDs and on five-character operator prefixes.
     */
    public static boolean isChinaMobileCode(String operator) {
        String mnozj = "";
        String mnojzj = "";
        if ((operator != null) && (operator.length() > 4)) {
            mnozj = operator.substring(0, 3);
            mnojzj = operator.substring(3, 5);
        }
        return (mnozj.equals("460")) && ((mnojzj.equals("00")) || (mnojzj.equals("02")) || (mnojzj.equals("07")));
    }

    /**
     * The active network counts only when the SIM also passes isChinaMobileSim; with no active
     * network the result is false.
     */
    public static boolean isChinaMobileNetwork(Context context) {
        return isCmmmNetwork(context, getActiveNetworkInfo(context));
    }

    public static boolean isCmmmNetwork(Context context, NetworkInfo info) {
        if ((info != null) && (isChinaMobileSim(context))) {
            return isCmmmApn(info);
        }
        return false;
    }

    /**
     * Case-insensitive substring match of 'cmmm' against the type name or the extra info, which
     * for mobile networks usually carries the APN; null fields count as empty. Example: extra info
     * 'CMMM.abc' matches.
     */
    public static boolean isCmmmApn(NetworkInfo info) {
        boolean bIsCmmmApn = false;
        if (null == info) {
            return bIsCmmmApn;
        }

        String typeName = info.getTypeName();
        String extraInfo = info.getExtraInfo();

        if (typeName == null) {
            typeName = "";
        }
        if (extraInfo == null) {
            extraInfo = "";
        }

        bIsCmmmApn = typeName.toLowerCase().contains(APN_CMMM)
                || extraInfo.toLowerCase().contains(APN_CMMM);
        return bIsCmmmApn;
    }

    public static boolean isCmwapNetwork(Context context) {
        return isCmwapNetwork(context, getActiveNetworkInfo(context));
    }

    /**
     * The cmwap test is made only for a SIM that passes isChinaMobileSim; otherwise the result is
     * false even on a cmwap APN.
     */
    public static boolean isCmwapNetwork(Context context, NetworkInfo info) {
        if ((info != null) && (isChinaMobileSim(context))) {
            return isCmwapApn(info);
        }
        return false;
    }

    /**
     * Same matching rule as isCmmmApn, with 'cmwap'.
     */
    public static boolean isCmwapApn(NetworkInfo info) {
        if (null == info) {
            return false;
        }
        boolean bResult = false;
        String typeName = info.getTypeName();
        String extraInfo = info.getExtraInfo();

        if (typeName == null) {
            typeName = "";
        }
        if (extraInfo == null) {
            extraInfo = "";
        }
        bResult = typeName.toLowerCase().contains(APN_CMWAP) || extraInfo.toLowerCase().contains(APN_CMWAP);
        return bResult;
    }


    /**
     * Same substring rule with 'uniwap'; getActiveApnName uses it for SIMs that fail
     * isChinaMobileSim.
     */
    public static boolean isUniwapApn(NetworkInfo info) {
        if (null == info) {
            return false;
        }

        boolean bResult = false;
        String typeName = info.getTypeName();
        String extraInfo = info.getExtraInfo();

        if (typeName == null) {
            typeName = "";
        }
        if (extraInfo == null) {
            extraInfo = "";
        }
        bResult = typeName.toLowerCase().contains(APN_UNIWAP)
                || extraInfo.toLowerCase().contains(APN_UNIWAP);
        return bResult;
    }


    /**
     * 'uninet' counterpart of isUniwapApn, used on the same branch of getActiveApnName.
     */
    public static boolean isUninetApn(NetworkInfo info) {
        if (null == info) {
            return false;
        }

        boolean bResult = false;
        String typeName = info.getTypeName();
        String extraInfo = info.getExtraInfo();

        if (typeName == null) {
            typeName = "";
        }
        if (extraInfo == null) {
            extraInfo = "";
        }
        bResult = typeName.toLowerCase().contains(APN_UNINET)
                || extraInfo.toLowerCase().contains(APN_UNINET);
        return bResult;
    }


    public static boolean isWapNetwork(Context context) {
        return isWapNetwork(context, getActiveNetworkInfo(context));
    }


    /**
     * Opposite gate to the cm* checks: the generic 'wap' match is applied only when
     * isChinaMobileSim is false.
     */
    public static boolean isWapNetwork(Context context, NetworkInfo info) {
        if ((info != null) && (!isChinaMobileSim(context))) {
            return isWapApn(info);
        }
        return false;
    }


    /**
     * Matches 'wap' anywhere, so names containing 'cmwap' or 'uniwap' also match.
     */
    public static boolean isWapApn(NetworkInfo info) {
        if (null == info) {
            return false;
        }
        boolean bResult = false;
        String typeName = info.getTypeName();
        String extraInfo = info.getExtraInfo();

        if (typeName == null) {
            typeName = "";
        }
        if (extraInfo == null) {
            extraInfo = "";
        }
        bResult = typeName.toLowerCase().contains("wap") || extraInfo.toLowerCase().contains("wap");
        return bResult;
    }


    public static boolean isCmnetNetwork(Context context) {
        return isCmnetNetwork(context, getActiveNetworkInfo(context));
    }


    /**
     * Same SIM gate as isCmwapNetwork, applied to the cmnet match.
     */
    public static boolean isCmnetNetwork(Context context, NetworkInfo info) {
        if ((info != null) && (isChinaMobileSim(context))) {
            return isCmnetApn(info);
        }
        return false;
    }

    /**
     * Same matching rule as isCmmmApn, with 'cmnet'.
     */
    public static boolean isCmnetApn(NetworkInfo info) {
        if (null == info) {
            return false;
        }
        boolean bResult = false;
        String typeName = info.getTypeName();
        String extraInfo = info.getExtraInfo();

        if (typeName == null) {
            typeName = "";
        }
        if (extraInfo == null) {
            extraInfo = "";
        }
        bResult = typeName.toLowerCase().contains(APN_CMNET) || extraInfo.toLowerCase().contains(APN_CMNET);
        return bResult;
    }


    public static boolean isInternetNetwork(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return hasInternetApn(context, networkInfo);
    }


    /**
     * True when the extra info contains lowercase 'internet' or equals it ignoring case, so
     * 'Internet' and 'my.internet' match but 'MY.INTERNET' does not. The type name is not
     * consulted, and a null extra info gives false.
     */
    public static boolean hasInternetApn(Context context, NetworkInfo info) {
        boolean bResult = false;
        if (null == info) {
            return bResult;
        }

        String extraInfo = info.getExtraInfo();
        if (extraInfo != null) {
            if ((extraInfo.contains("internet")) || (extraInfo.equalsIgnoreCase("internet"))) {
                bResult = true;
            }
        }
        return bResult;
    }


    public static boolean isCmccWifi(Context context) {
        return isCmccWifi(context, getActiveNetworkInfo(context));
    }


    /**
     * Requires the given network to be wifi, then checks the SSID of the current wifi connection
     * from WifiManager rather than anything stored in info.
     */
    public static boolean isCmccWifi(Context context, NetworkInfo info) {
        if (!isWifiNetwork(context, info)) {
            return false;
        }

        String ssid = getWifiSsid(context);
        return isCmccSsid(ssid);
    }


    /**
     * Case-insensitive match against four fixed SSIDs, each accepted bare or wrapped in double
     * quotes, because WifiInfo.getSSID can return the name quoted. Names that merely start with
     * one of these do not match.
     */
    public static boolean isCmccSsid(String ssid) {
        boolean bResult = false;
        if (ssid != null) {
            bResult = (ssid.equalsIgnoreCase("cmcc")) || (ssid.equalsIgnoreCase("\"cmcc\"")) || (ssid.equalsIgnoreCase("CMCC-EDU")) || (ssid.equalsIgnoreCase("\"CMCC-EDU\"")) || (ssid.equalsIgnoreCase("CMCC-WEB")) || (ssid.equalsIgnoreCase("\"CMCC-WEB\"")) || (ssid.equalsIgnoreCase("CMCC-AUTO")) || (ssid.equalsIgnoreCase("\"CMCC-AUTO\""));
        }
        return bResult;
    }

    /**
     * Null when WifiManager or its connection info is missing; otherwise the SSID exactly as
     * WifiInfo reports it, quotes included.
     */
    public static String getWifiSsid(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        String ssid = null;
        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null) {
                ssid = info.getSSID();
            }
        }
        if (LogUtil2.DEBUG) {
            LogUtil2.info(TAG, "getWifiSsid: " + ssid);
        }
        return ssid;
    }


    /**
     * Membership test against wifiTypes from the static initializer; false when that array was
     * never built.
     */
    public static boolean isWifiNetworkType(int type) {
        boolean wifi = false;
        if (wifiTypes != null) {
            wifi = ArrayUtil.contains(wifiTypes, type);
        }
        return wifi;
    }


    public static boolean isWifiNetwork(Context context) {
        return isWifiNetwork(context, getActiveNetworkInfo(context));
    }


    /**
     * TYPE_WIFI is checked directly so it counts even without wifiTypes; any other type is looked
     * up in that array.
     */
    public static boolean isWifiNetwork(Context context, NetworkInfo info) {
        boolean isWifi;
        if (info == null) {
            isWifi = false;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            isWifi = true;
        } else {
            isWifi = isWifiNetworkType(info.getType());
        }
        return isWifi;
    }

    /**
     * Returns the internal array itself, so a caller that writes into it changes what
     * isMobileNetworkType reports.
     */
    public static int[] getMobileTypes() {
        return mobileTypes;
    }


    /**
     * Logs at info level on every call, regardless of LogUtil2.DEBUG.
     */
    public static boolean isMobileNetworkType(int networkType) {
        boolean networkTypeBoolean = false;
        LogUtil2.info(TAG, "MOBILE_TYPES=" + mobileTypes + "network_type=" + networkType);
        if (mobileTypes != null) {
            networkTypeBoolean = ArrayUtil.contains(mobileTypes, networkType);
        }
        return networkTypeBoolean;
    }


    public static boolean isMobileDataNetwork(Context context) {
        return isMobileDataNetwork(context, getActiveNetworkInfo(context));
    }


    /**
     * Counts as mobile when the type is in mobileTypes, equals 0 (TYPE_MOBILE), or the APN matches
     * cmmm, cmwap or cmnet; null info gives false.
     */
    public static boolean isMobileDataNetwork(Context context, NetworkInfo info) {
        boolean mobilData = false;
        if (info != null) {
            mobilData = isMobileNetworkType(info.getType()) || info.getType() == 0 || isCmmmApn(info) || isCmwapApn(info) || isCmnetApn(info);
        }
        return mobilData;
    }

    public static boolean isChinaMobileOperator(Context context) {
        return isChinaMobileSim(context);
    }


    /**
     * True for any non-null info whenever the SIM check passes; the network itself is not
     * inspected.
     */
    public static boolean isChinaMobileNetworkInfo(Context context, NetworkInfo info) {
        return info != null && isChinaMobileSim(context);
    }


    /**
     * Prefers a connected network whose type equals ConnectivityManager's network preference,
     * found by scanning all network infos; otherwise returns the system's active network. Any
     * exception, such as from a null context, gives null.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        NetworkInfo info = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            int networkPreference = cm.getNetworkPreference();
            NetworkInfo networkPreInfo = null;

            // 查询connected为true的NetworkInfo
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo i : infos) {
                    if (i.getType() == networkPreference && i.isConnected()) {
                        networkPreInfo = i;
                        break;
                    }
                }
            }

            // 否则使用系统当前活动的NetworkInfo
            if (networkPreInfo != null) {
                info = networkPreInfo;
            } else {
                info = cm.getActiveNetworkInfo();
            }

            if (LogUtil2.DEBUG) {
                LogUtil2.info(TAG, "getActiveNetworkInfo: " + info);
            }
        } catch (Exception e) {
            info = null;
            LogUtil2.error(TAG, "getActiveNetworkInfo fail,reason=" + e);
        }
        return info;
    }


    /**
     * Returns true at the first network in CONNECTED state; a null context, missing
     * ConnectivityManager, null array or exception all give false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean flag = false;
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo[] ni = cm.getAllNetworkInfo();
            if (ni != null) {
                int i = 0;
                do {
                    if (i >= ni.length) {
                        break;
                    }
                    if (ni[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                    ++i;
                } while (true);
            }
        } catch (Exception e) {
            LogUtil2.error(TAG, "isNetworkAvailable fail,reason=" + e);
        }
        return flag;
    }


    /**
     * Collects every connected network info; returns null rather than an empty array when none is
     * connected or on any exception.
     */
    public static NetworkInfo[] getActiveNetworkInfos(Context context) {
        NetworkInfo[] retInfos = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            List list = new ArrayList();
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo i : infos) {
                    if (i.isConnected()) {
                        list.add(i);
                        if (LogUtil2.DEBUG) {
                            LogUtil2.verbose(TAG, "getActiveNetworkInfos: " + i);
                        }
                    }
                }
            }

            if (LogUtil2.DEBUG) {
                LogUtil2.info(TAG, "getActiveNetworkInfos: size = " + list.size());
            }
            if (list.size() == 0) {
                retInfos = null;
            } else {
                retInfos = new NetworkInfo[list.size()];
                list.toArray(retInfos);
            }
        } catch (Exception e) {
            retInfos = null;
            LogUtil2.error(TAG, "getActiveNetworkInfos fail,reason=" + e);
        }

        return retInfos;
    }


    public static boolean isMultiApnSupported(Context context, String apnName) {
        return false;
    }


    /**
     * Wifi when the type is TYPE_WIFI, otherwise the first APN rule that matches in the order
     * cmmm, cmwap, cmnet, else NETWORK_TYPE_OTHER, which is also the result with no network.
     * Unlike getNetworkCategory, the SIM is not checked.
     */
    public static int getNetworkType(Context context) {
        int type = NETWORK_TYPE_OTHER;
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info != null) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                type = NETWORK_TYPE_WLAN;
            } else if (isCmmmApn(info)) {
                type = NETWORK_TYPE_CMMM;
            } else if (isCmwapApn(info)) {
                type = NETWORK_TYPE_CMWAP;
            } else if (isCmnetApn(info)) {
                type = NETWORK_TYPE_CMNET;
            }
        }
        return type;
    }


    /**
     * For a non-wifi active network, maps the radio subtype into three buckets: the listed 2G-era
     * subtypes give NETWORK_TYPE_CMMM, the listed 3G-era ones give NETWORK_TYPE_CMNET, and every
     * other subtype, such as LTE or unknown, gives NETWORK_TYPE_CMWAP. No network or a wifi
     * network gives NETWORK_NONE.
     */
    public static int getMobileNetworkSubtype(Context context) {
        int intsubType = NETWORK_NONE;
        NetworkInfo info = getActiveNetworkInfo(context);
        if ((info != null) && (!isWifiNetwork(context, info))) {
            int subType = info.getSubtype();
            switch (subType) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    intsubType = NETWORK_TYPE_CMMM;
                    break;

                case TelephonyManager.NETWORK_TYPE_UMTS:// 3G
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:// 3G
                case TelephonyManager.NETWORK_TYPE_HSUPA:// 3G
                case TelephonyManager.NETWORK_TYPE_HSPA:// 3.5
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    intsubType = NETWORK_TYPE_CMNET;
                    break;
                default:
                    intsubType = NETWORK_TYPE_CMWAP;
                    break;
            }
        }
        return intsubType;
    }


    /**
     * 'WLAN' for wifi, the platform subtype name such as 'LTE' or 'HSPA' otherwise, and 'none'
     * when there is no active network.
     */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        String netTypeName = "none";

        if (info != null) {
            netTypeName = isWifiNetwork(context, info) ? "WLAN" : info.getSubtypeName();
        }
        return netTypeName;
    }

    public static int getNetworkCategory(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return getNetworkCategory(context, info);
    }


    /**
     * The SIM check comes first: for non-null info and a SIM failing isChinaMobileSim the result
     * is NETWORK_TYPE_NOT_MOBILE even on wifi. Otherwise wifi, then cmmm, cmwap and cmnet in that
     * order; no match or null info gives NETWORK_TYPE_OTHER.
     */
    public static int getNetworkCategory(Context context, NetworkInfo info) {
        int result = NETWORK_TYPE_OTHER;

        if (info != null) {
            if (!isChinaMobileSim(context))
                result = NETWORK_TYPE_NOT_MOBILE;
            else if (info.getType() == ConnectivityManager.TYPE_WIFI)
                result = NETWORK_TYPE_WLAN;
            else if (isCmmmApn(info))
                result = NETWORK_TYPE_CMMM;
            else if (isCmwapApn(info))
                result = NETWORK_TYPE_CMWAP;
            else if (isCmnetApn(info))
                result = NETWORK_TYPE_CMNET;
        }

        return result;
    }


    /**
     * Known APNs are normalised to their lowercase constant; any other network returns its raw
     * extra info, which may be null, and null info gives an empty string.
     */
    public static String getApnName(NetworkInfo info) {
        String apnName = "";

        if (info == null)
            apnName = "";
        else if (isCmmmApn(info))
            apnName = APN_CMMM;
        else if (isCmwapApn(info))
            apnName = APN_CMWAP;
        else if (isCmnetApn(info))
            apnName = APN_CMNET;
        else
            apnName = info.getExtraInfo();

        return apnName;
    }


    /**
     * Uppercase label whose set depends on the SIM: wifi is 'WLAN' either way, then
     * 'UNWAP'/'UNNET' for SIMs failing isChinaMobileSim or 'CMMM'/'CMWAP'/'CMNET' for passing
     * ones, else 'OTHER'. Null info gives 'OTHER' without any SIM check.
     */
    public static String getActiveApnName(Context context, NetworkInfo info) {
        String apnName = "";

        if (null == info) {
            apnName = "OTHER";
        } else if (!isChinaMobileSim(context)) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                apnName = "WLAN";
            } else if (isUniwapApn(info)) {
                apnName = "UNWAP";
            } else if (isUninetApn(info)) {
                apnName = "UNNET";
            } else {
                apnName = "OTHER";
                LogUtil2.debug(TAG, "getActiveAPNName apnName = " + info.getExtraInfo());
            }
        } else {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                apnName = "WLAN";
            } else if (isCmmmApn(info)) {
                apnName = "CMMM";
            } else if (isCmwapApn(info)) {
                apnName = "CMWAP";
            } else if (isCmnetApn(info)) {
                apnName = "CMNET";
            } else {
                apnName = "OTHER";
                LogUtil2.debug(TAG, "getActiveAPNName apnName = " + info.getExtraInfo());
            }
        }

        return apnName;
    }


    /**
     * Single-SIM view only: true when TelephonyManager reports a non-empty subscriber ID; the
     * dual-SIM lookups are not used.
     */
    public static boolean hasSubscriberId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = telephonyManager.getSubscriberId();
        return (imsi != null) && (imsi.length() != 0);
    }


    /**
     * Compares both slots' current IDs with those stored under imsi1 and imsi2 in the
     * global.params preferences, reading null as an empty string. Each unchanged slot is written
     * back and committed; a changed slot is not written. Returns true if either slot is unchanged.
     * Example: stored ('A','B'), current ('A','C') writes imsi1 and returns true; current
     * ('X','C') writes nothing and returns false.
     */
    public static boolean checkAndUpdateImsiCache(Context context) {
        SharedPreferences pref = PreferencesUtil.getSharedPreferences(context, "global.params", Context.MODE_PRIVATE);
        String oldImsi1 = pref.getString("imsi1", null);
        String oldImsi2 = pref.getString("imsi2", null);

        if (oldImsi1 == null)
            oldImsi1 = "";
        if (oldImsi2 == null)
            oldImsi2 = "";

        String newImsi1 = getSubscriberId2(false);
        String newImsi2 = getSubscriberId2(true);
        if (newImsi1 == null)
            newImsi1 = "";
        if (newImsi2 == null)
            newImsi2 = "";

        boolean imsiUnchanged = newImsi1.equals(oldImsi1);

        SharedPreferences.Editor editor = pref.edit();
        if (imsiUnchanged)
            editor.putString("imsi1", newImsi1);
        if (newImsi2.equals(oldImsi2)) {
            editor.putString("imsi2", newImsi2);
            imsiUnchanged = true;
        }

        if (imsiUnchanged)
            editor.commit();

        return imsiUnchanged;
    }


    /**
     * Probes once whether ConnectivityManager declares getInterfaceName(int, String) and caches
     * the answer in isSamsungMulApnFlag.
     */
    public static boolean isSamsungMulApn() {
        if (!samsungApnChecked) {
            isSamsungMulApnFlag = ReflectUtil.classHasMethod("android.net.ConnectivityManager", "getInterfaceName", new Class[]{int.class, String.class});
            samsungApnChecked = true;

            if (LogUtil2.DEBUG) {
                LogUtil2.verbose(TAG, "isSamsungMulApn: " + isSamsungMulApnFlag);
            }
        }

        return isSamsungMulApnFlag;
    }


    /**
     * Probes once whether ConnectivityManager declares configureNetwork(int, String[]) and caches
     * the answer in isMotoMulApnFlag.
     */
    public static boolean isMotoMulApn() {
        if (!motoApnChecked) {
            isMotoMulApnFlag = ReflectUtil.classHasMethod("android.net.ConnectivityManager", "configureNetwork", new Class[]{int.class, String[].class});
            motoApnChecked = true;

            if (LogUtil2.DEBUG) {
                LogUtil2.verbose(TAG, "isMotoMulApn: " + isMotoMulApnFlag);
            }
        }

        return isMotoMulApnFlag;
    }


    /**
     * True only when the new info is connected and oldresult is false; context and oldInfo do not
     * affect the result.
     */
    public static boolean needRelogin(Context context, NetworkInfo oldInfo, NetworkInfo newInfo, boolean oldresult) {
        boolean result = false;

        if ((newInfo != null) && (newInfo.isConnected()) && (!oldresult)) {
            result = true;

            if (LogUtil2.DEBUG)
                LogUtil2.warn(TAG, "need Relogin: current is not logged and connection is connected");
        } else {
            if (LogUtil2.DEBUG) {
                LogUtil2.warn(TAG, "needn't Relogin: ");
            }
        }

        return result;
    }


    /**
     * True when oldInfo is neither a cmmm nor a cmwap network (both false for null info or a SIM
     * failing isChinaMobileSim), oldresult is true, and the token is null or blank after trimming.
     */
    public static boolean needUpdateIdToken(Context context, NetworkInfo oldInfo, boolean oldresult, String oldidToken) {
        boolean result = false;
        boolean iscmmmnetwork = isCmmmNetwork(context, oldInfo);
        boolean iscmwap = isCmwapNetwork(context, oldInfo);
        oldidToken = oldidToken == null ? "" : oldidToken.trim();

        if (LogUtil2.DEBUG) {
            LogUtil2.debug(TAG, "needUpdateIdToken " + "iscmmmnetwork=" + iscmmmnetwork + ",iscmwap=" + iscmwap + ",islogged=" + oldresult + ",idtoken=" + oldidToken);
        }
        if ((!iscmmmnetwork) && (!iscmwap) && (oldresult) && (oldidToken.length() == 0)) {
            result = true;
        }

        return result;
    }


    /**
     * Caches the first non-empty device ID from TelephonyManager. Without one, the fifteen-zero
     * string is returned and also stored; being non-empty, it stops later calls from asking
     * TelephonyManager again.
     */
    public static String getImei(Context context) {
        if (TextUtils.isEmpty(cachedImei)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = telephonyManager.getDeviceId();
            if (!TextUtils.isEmpty(id)) {
                cachedImei = id;
            }
        }
        if (LogUtil2.DEBUG) {
            LogUtil2.warn(TAG, "imei:" + (cachedImei == null ? "000000000000000" : cachedImei));
        }
        cachedImei = cachedImei == null ? "000000000000000" : cachedImei;
        return cachedImei;
    }


    /**
     * Takes WifiInfo's MAC address, or when that is null formats the wlan0 interface's hardware
     * address as colon-separated uppercase hex. The result is then forced to exactly 12
     * characters: colons removed, then truncated or left-padded with '0'. Example:
     * 'aa:bb:cc:dd:ee:ff' becomes 'aabbccddeeff'; 'abc' becomes '000000000abc'. Null comes back
     * only when WifiInfo gives null and wlan0 is missing or the lookup throws.
     */
    public static String getWlanMacAddress(Context context) {
        String wlanMac = null;
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = null;
        if (manager == null) {
            info = null;
        } else {
            info = manager.getConnectionInfo();
        }
        if (info != null) {
            wlanMac = info.getMacAddress();
        }
        if (wlanMac == null) {
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName("wlan0");
                if (networkInterface != null) {
                    // A null byte array leaves the builder empty, which the padding step later
                    // turns into twelve zeros.
                    byte[] arrayOfByte = (byte[]) ReflectUtil.invokeMethod(networkInterface, "getHardwareAddress", null, null);
                    StringBuilder stringBuilder = new StringBuilder();
                    if (arrayOfByte != null) {
                        for (byte b : arrayOfByte) {
                            if (stringBuilder.length() > 0)
                                stringBuilder.append(':');
                            stringBuilder.append(String.format("%02X", b & 0xFF));
                        }
                    }
                    wlanMac = stringBuilder.toString();
                    if (LogUtil2.DEBUG)
                        LogUtil2.info(TAG, "wlan0 mac=" + wlanMac);
                }
            } catch (SocketException localSocketException1) {
                localSocketException1.printStackTrace();
            }
        }

        if (wlanMac != null) {
            wlanMac = wlanMac.replace(":", "");
            int len = wlanMac.length();
            if (len > 12)
                wlanMac = wlanMac.substring(0, 12);
            else if (len < 12) {
                for (int i = len; i < 12; ++i)
                    wlanMac = "0" + wlanMac;
            }
        }
        if (LogUtil2.DEBUG) {
            LogUtil2.warn(TAG, "mac:" + wlanMac);
        }
        return wlanMac;
    }


    /**
     * True when ConnectivityManager has getMobileDataEnabled(); otherwise true only when the
     * 'phone' service wraps as ITelephony and that object has enableDataConnectivity(). A missing
     * service or wrapper gives false.
     */
    public static boolean canToggleMobileData(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean canToggle = ReflectUtil.hasMethod(cm, "getMobileDataEnabled", null);

        if (!canToggle) {
            Object object = ReflectUtil.invokeStaticMethod("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{"phone"});
            if (object == null) {
                return false;
            }
            Class[] arrayOfClass = new Class[1];
            arrayOfClass[0] = IBinder.class;
            object = ReflectUtil.invokeStaticMethod("com.android.internal.telephony.ITelephony$Stub", "asInterface", arrayOfClass, new Object[]{object});
            if (object == null) {
                return false;
            }
            canToggle = ReflectUtil.hasMethod(object, "enableDataConnectivity", null);
        }
        return canToggle;
    }

    /**
     * Uses ConnectivityManager.setMobileDataEnabled(boolean) when present; otherwise calls
     * enableDataConnectivity or disableDataConnectivity on the ITelephony wrapper of the 'phone'
     * service. Throws NoSuchMethodException when that service, the wrapper or a Boolean result is
     * missing, signalling that no toggle path was available.
     */
    public static void setMobileDataEnabled(Context context, boolean enabled) throws NoSuchMethodException {
        if (LogUtil2.DEBUG) {
            LogUtil2.info(TAG, "setGprsEnabled: " + enabled);
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Class[] temp = new Class[]{boolean.class};
        if (ReflectUtil.hasMethod(cm, "setMobileDataEnabled", temp)) {
            ReflectUtil.invokeMethod(cm, "setMobileDataEnabled", temp, new Object[]{enabled});
        } else {
            Object object = ReflectUtil.invokeStaticMethod("android.os.ServiceManager", "getService",
                    new Class[]{String.class}, new Object[]{"phone"});
            if (object == null) {
                throw new NoSuchMethodException();
            }
            Class[] temp2 = new Class[]{IBinder.class};
            object = ReflectUtil.invokeStaticMethod("com.android.internal.telephony.ITelephony$Stub",
                    "asInterface", temp2, new Object[]{object});
            if (object == null) {
                throw new NoSuchMethodException();
            }
            String method = null;
            method = enabled ? "enableDataConnectivity" : "disableDataConnectivity";
            Boolean obj = (Boolean) ReflectUtil.invokeMethod(object, method, null, null);
            if (obj == null) {
                throw new NoSuchMethodException();
            }
        }
    }

    /**
     * Starts from true. With getMobileDataEnabled() its value is returned. Otherwise the 'phone'
     * service must wrap as ITelephony (NoSuchMethodException if not); true is kept unless
     * TelephonyManager reports DATA_DISCONNECTED, in which case the result is the negation of
     * isDataConnectivityPossible, so disconnected-but-possible reads as disabled.
     */
    public static boolean isMobileDataActive(Context context) throws NoSuchMethodException {
        boolean flag = true;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (ReflectUtil.hasMethod(cm, "getMobileDataEnabled", null)) {
            Object obj = ReflectUtil.invokeMethod(cm, "getMobileDataEnabled", null, null);
            Boolean b = (Boolean) obj;
            flag = b.booleanValue();
        } else {
            Class[] temp = new Class[]{String.class};
            Object[] temp2 = new Object[]{"phone"};
            Object object = ReflectUtil.invokeStaticMethod("android.os.ServiceManager", "getService", temp, temp2);
            if (object == null) {
                throw new NoSuchMethodException();
            }
            temp = new Class[]{IBinder.class};
            object = ReflectUtil.invokeStaticMethod("com.android.internal.telephony.ITelephony$Stub",
                    "asInterface", temp, new Object[]{object});
            if (object == null) {
                throw new NoSuchMethodException();
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int dataState = tm.getDataState();
            if (dataState == TelephonyManager.DATA_DISCONNECTED) {
                Object obj = ReflectUtil.invokeMethod(object, "isDataConnectivityPossible", null, null);
                Boolean b = (Boolean) obj;
                if (b == null) {
                    throw new NoSuchMethodException();
                }
                flag = !(b.booleanValue());
            }
        }
        return flag;
    }

    /**
     * Returns the cached address and computes it here only when the cache is null; before the
     * first connectivity broadcast the cache holds an empty string, which is returned as is.
     */
    public static String getLocalIpAddress() {
        if (localIpAddress == null) {
            localIpAddress = queryLocalIpAddress();
        }
        return localIpAddress;
    }

    // first non-loopback IPv4 address of any network interface
    private static String queryLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException e) {
            LogUtil2.error(TAG, e.toString());
        }
        // Reached when no interface has a non-loopback IPv4 address or the listing throws a
        // SocketException.
        return null;
    }

    /**
     * Runs on the looper given by NetworkStateMonitor and forwards what=1 messages carrying an
     * Intent to handleBroadcast; other codes get Handler's default handling.
     */
    static class MonitorHandler extends Handler {
        NetworkStateMonitor monitor;

        MonitorHandler(NetworkStateMonitor monitor, Looper looper) {
            super(looper);
            this.monitor = monitor;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj instanceof Intent) {
                        this.monitor.handleBroadcast((Intent) msg.obj);
                    }
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }

        }
    }


    /**
     * Tracks connectivity broadcasts for one context and fans them out to listeners. register()
     * starts receiving and unregister() stops; listeners are keyed by the Handler their callbacks
     * are posted to, so adding a second listener for the same Handler replaces the first.
     */
    public static class NetworkStateMonitor {
        private static final String ANY_DATA_STATE_ACTION = "android.intent.action.ANY_DATA_STATE";
        private Context context;
        /**
         * UNKNOWN until the first connectivity broadcast, then CONNECTED or NOT_CONNECTED from its
         * noConnectivity extra.
         */
        private NetworkManager.State state;

        /**
         * Latest network info from a broadcast, possibly replaced by the active network in
         * handleBroadcast before listeners see it.
         */
        private NetworkInfo networkInfo;
        private NetworkInfo otherNetworkInfo;
        private String reason;
        private boolean isFailover;
        /**
         * Fetched lazily by isConnected.
         */
        private ConnectivityManager connectivityManager = null;

        private boolean registered;
        private ConnectivityReceiver receiver;
        /**
         * One listener per Handler key; delivery reads it only through copyListeners.
         */
        private Map<Handler, NetworkManager.NetworkStateListener> listenerMap = new HashMap();

        private Handler handler;

        public NetworkStateMonitor(Context context) {
            this.context = context;
            this.state = NetworkManager.State.UNKNOWN;
            this.receiver = new ConnectivityReceiver();
            // Broadcasts reach handleBroadcast through this handler, so when they come from the
            // receiver they are processed on the context's main looper.
            this.handler = new NetworkManager.MonitorHandler(this, this.context.getMainLooper());
        }

        /**
         * Handles two actions. A connectivity change updates state, network info, other-network
         * info, reason and failover flag, refreshes the shared localIpAddress, then notifies each
         * listener with the network info. A data-state change reads the current data state and
         * passes it to each listener. Any other action is ignored.
         */
        void handleBroadcast(Intent intent) {
            String action = intent.getAction();
            int dataState;
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                if (intent.getBooleanExtra("noConnectivity", false)) {
                    this.state = NetworkManager.State.NOT_CONNECTED;
                } else {
                    this.state = NetworkManager.State.CONNECTED;
                }
                this.networkInfo = ((NetworkInfo) intent.getParcelableExtra("networkInfo"));
                if (LogUtil2.DEBUG) {
                    LogUtil2.debug(TAG, "onReceive mNetworkInfo = " + this.networkInfo + ",context=" + this.context);
                }

                // Refreshes the class-wide IP cache that getLocalIpAddress returns; may store
                // null.
                NetworkManager.localIpAddress = NetworkManager.queryLocalIpAddress();
                NetworkInfo activeNetworkInfo = null;
                // If the broadcast's network is connected but not the preferred type, the active
                // network replaces it when type or APN name differ. Example: a broadcast for a
                // connected mobile network while wifi is preferred and up hands wifi's info to
                // listeners.
                if ((this.networkInfo != null) && (this.networkInfo.isConnected())) {
                    int type2 = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkPreference();
                    if (this.networkInfo.getType() != type2) {
                        activeNetworkInfo = NetworkManager.getActiveNetworkInfo(this.context);
                        if (activeNetworkInfo != null) {
                            String apnName = NetworkManager.getApnName(activeNetworkInfo);
                            // Only this side is normalised; when getApnName of the broadcast info
                            // is null, equals is false and the active info replaces it.
                            apnName = apnName == null ? "" : apnName;
                            if ((activeNetworkInfo.getType() != this.networkInfo.getType()) || (!apnName.equals(NetworkManager.getApnName(this.networkInfo)))) {
                                this.networkInfo = activeNetworkInfo;
                                if (LogUtil2.DEBUG) {
                                    LogUtil2.debug(TAG, "onReceive mNetworkInfo replace with = " + activeNetworkInfo);
                                }

                            }
                        }
                    }
                } else {
                    // Disconnected or missing broadcast info is replaced by the active network
                    // when there is one, so listeners may receive a different network that is
                    // still up.
                    activeNetworkInfo = NetworkManager.getActiveNetworkInfo(this.context);
                    if (activeNetworkInfo != null) {
                        this.networkInfo = activeNetworkInfo;
                    }
                }
                this.otherNetworkInfo = ((NetworkInfo) intent.getParcelableExtra("otherNetwork"));
                this.reason = intent.getStringExtra("reason");
                this.isFailover = intent.getBooleanExtra("isFailover", false);

                // Delivery iterates over a snapshot, so listeners added or removed during delivery
                // do not affect this pass.
                Map listeners = NetworkManager.NetworkStateMonitor.this.copyListeners();
                Iterator handlerIterator = listeners.keySet().iterator();
                while ((handlerIterator != null) && (handlerIterator.hasNext())) {
                    Handler listenerHandler = (Handler) handlerIterator.next();
                    NetworkManager.NetworkStateListener listener = (NetworkManager.NetworkStateListener) listeners.get(listenerHandler);
                    // Each callback is posted to its listener's Handler with a 10 ms delay; if
                    // posting fails, for example because that Handler's looper has quit, the
                    // listener is called directly here instead. The posted runnable drops null
                    // info, but the direct call passes it through.
                    boolean bool = listenerHandler.postDelayed(new NetworkManager.NetworkStateMonitor.NetworkInfoRunnable(listener, this.networkInfo), 10L);
                    if (!bool)
                        listener.onNetworkInfoChanged(NetworkManager.NetworkStateMonitor.this, this.networkInfo);
                    if (LogUtil2.DEBUG)
                        LogUtil2.debug(NetworkManager.TAG, "deliver CONNECTIVITY_ACTION to Context=" + this.context + ",result=" + bool);
                }
            } else {
                if (ANY_DATA_STATE_ACTION.equals(action)) {
                    // The data state comes from TelephonyManager at handling time, not from the
                    // intent; the apn and iface extras are only logged.
                    dataState = ((TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE)).getDataState();
                    String apn = intent.getStringExtra("apn");
                    String iface = intent.getStringExtra("iface");
                    if (LogUtil2.DEBUG)
                        LogUtil2.info(TAG, "apn: " + apn + " ifname: " + iface);

                    Map listeners = copyListeners();
                    Iterator handlerIterator = listeners.keySet().iterator();
                    while ((handlerIterator != null) && (handlerIterator.hasNext())) {
                        Handler listenerHandler = (Handler) handlerIterator.next();
                        NetworkStateListener listener = (NetworkStateListener) listeners.get(listenerHandler);

                        // Posted without delay, with the same direct-call fallback when posting
                        // fails.
                        boolean bool = listenerHandler.post(new NetworkStateMonitor.DataStateRunnable(listener, dataState));
                        if (!bool)
                            listener.onDataStateChanged(this, dataState);
                    }
                }
            }
        }

        /**
         * Registers on the application context, the same one unregister uses, so both calls act on
         * one registration; the registered flag makes repeated calls do nothing until unregister.
         */
        public synchronized void register() {
            if (!this.registered) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                intentFilter.addAction(ANY_DATA_STATE_ACTION);

                this.context.getApplicationContext().registerReceiver(this.receiver, intentFilter);
                this.registered = true;
            }
        }

        public synchronized void unregister() {
            if (this.registered) {
                this.context.getApplicationContext().unregisterReceiver(this.receiver);
                this.registered = false;
            }
        }

        /**
         * A later call with the same Handler replaces its listener; delivery picks the change up
         * on the next broadcast because it works on a copy.
         */
        public void addListener(Handler handler, NetworkManager.NetworkStateListener listener) {
            this.listenerMap.put(handler, listener);
        }

        public void removeListener(Handler handler) {
            this.listenerMap.remove(handler);
        }

        /**
         * Shallow copy of the listener map; an exception while copying is logged and the entries
         * copied so far are returned.
         */
        Map<Handler, NetworkManager.NetworkStateListener> copyListeners() {
            Map<Handler, NetworkManager.NetworkStateListener> tempMap = new HashMap();
            try {
                Set<Map.Entry<Handler, NetworkManager.NetworkStateListener>> entrySet = this.listenerMap.entrySet();
                if (entrySet != null) {
                    for (Map.Entry entry : entrySet) {
                        tempMap.put((Handler) entry.getKey(), (NetworkManager.NetworkStateListener) entry.getValue());
                    }
                }
            } catch (Exception e) {
                LogUtil2.error(NetworkManager.TAG, "copySnapMap occur error reason=" + e + ",size=" + tempMap.size());
            }
            return tempMap;
        }

        public NetworkManager.State getState2() {
            return this.state;
        }

        public NetworkInfo getNetworkInfo() {
            return this.networkInfo;
        }

        public NetworkInfo getOtherNetworkInfo() {
            return this.otherNetworkInfo;
        }

        public boolean isFailover() {
            return this.isFailover;
        }

        public String getReason() {
            return this.reason;
        }

        /**
         * Ignores the stored broadcast state and asks getActiveNetworkInfo each time; the
         * ConnectivityManager fetched here only serves as an availability check.
         */
        public boolean isConnected() {
            if (this.connectivityManager == null) {
                this.connectivityManager = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE));
            }
            if (this.connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = NetworkManager.getActiveNetworkInfo(this.context);
            if ((activeNetworkInfo != null) && (activeNetworkInfo.isConnected())) {
                return true;
            }
            return false;
        }

        /**
         * Posted to a listener's Handler to deliver the data state captured when the broadcast was
         * handled.
         */
        private class DataStateRunnable implements Runnable {
            private int dataState;
            private NetworkManager.NetworkStateListener listener;

            public DataStateRunnable(NetworkManager.NetworkStateListener listener, int dataState) {
                this.listener = listener;
                this.dataState = dataState;
            }

            @Override
            public void run() {
                this.listener.onDataStateChanged(NetworkManager.NetworkStateMonitor.this, this.dataState);
            }
        }

        /**
         * Carries the network info captured at broadcast time; the debug log reads the monitor's
         * current fields, which a later broadcast may already have changed.
         */
        private class NetworkInfoRunnable implements Runnable {
            public NetworkManager.NetworkStateListener listener;
            public NetworkInfo info;

            public NetworkInfoRunnable(NetworkManager.NetworkStateListener listener, NetworkInfo info) {
                this.listener = listener;
                this.info = info;
            }

            @Override
            public void run() {
                if (LogUtil2.DEBUG) {
                    String tempOtherNetInfo = NetworkStateMonitor.this.otherNetworkInfo == null ? "[none]" : NetworkStateMonitor.this.otherNetworkInfo + "";
                    LogUtil2.verbose(NetworkManager.TAG, "Context = " + NetworkStateMonitor.this.context
                                    + ",mNetworkInfo=" + NetworkStateMonitor.this.networkInfo
                                    + " mOtherNetworkInfo = " + tempOtherNetInfo
                                    + " mState=" + NetworkStateMonitor.this.state.toString()
                                    + ",NetInfo=" + (info == null)
                    );
                }
                // Null info is not delivered through this path.
                if (info != null) {
                    this.listener.onNetworkInfoChanged(NetworkStateMonitor.this, info);
                }
            }
        }

        /**
         * Receiver registered by register(); it does no work itself beyond queueing the intent.
         */
        private class ConnectivityReceiver extends BroadcastReceiver {
            private ConnectivityReceiver() {
            }

            @Override
            public synchronized void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    // The intent is copied before queueing and placed at the front of the looper's
                    // queue, so broadcast handling goes ahead of other pending messages on that
                    // looper.
                    Message message = handler.obtainMessage(1, new Intent(intent));
                    handler.sendMessageAtFrontOfQueue(message);
                }
            }
        }
    }

    /**
     * Callbacks run on the Handler the listener was added with, or directly inside handleBroadcast
     * when posting to it fails.
     */
    public interface NetworkStateListener {
        void onNetworkInfoChanged(NetworkManager.NetworkStateMonitor monitor, NetworkInfo info);
        void onDataStateChanged(NetworkManager.NetworkStateMonitor monitor, int dataState);
    }

    /**
     * Connection state as last reported by a connectivity broadcast.
     */
    public static enum State {
        UNKNOWN,
        CONNECTED,
        NOT_CONNECTED;
    }
}
