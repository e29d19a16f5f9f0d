package com.daltedex.smartdialer.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.Venus;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * Country calling codes, through libphonenumber: the code of a full number ("+44..."), the code
 * of the country the device is in (the COUNTRY_ISO setting, else the SIM's country, else China)
 * and the language to describe numbers of a country in.
 */
public class ExtractCountryCodeUtil {

    private static final int CHINA_CODE = 86;

    private static volatile ExtractCountryCodeUtil sInstance;
    private static boolean sInitialized = false;

    private PhoneNumberUtil mUtil;

    public static ExtractCountryCodeUtil getInstance() {
        if (sInstance == null) {
            synchronized (ExtractCountryCodeUtil.class) {
                if (sInstance == null) {
                    sInstance = new ExtractCountryCodeUtil();
                }
            }
        }
        return sInstance;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public void init() {
        mUtil = PhoneNumberUtil.getInstance();
        sInitialized = true;
    }

    public void deinit() {
        sInitialized = false;
    }

    private PhoneNumberUtil util() {
        if (mUtil == null) {
            mUtil = PhoneNumberUtil.getInstance();
        }
        return mUtil;
    }

    /** The code of a number written with "+" (or "00"); the current code when it has none or cannot be read. */
    public int extractCountryCodeFromFullNumber(String number) {
        String n = number.replace(" ", "");
        if (n.startsWith("00")) {
            n = "+" + n.substring(2);
        }
        if (!n.startsWith("+")) {
            return getCurrentCountryCode();
        }
        try {
            return util().parse(n, "ZZ").getCountryCode();
        } catch (NumberParseException e) {
            // A number too short to parse still has its code in front: take the longest known one.
            String digits = n.substring(1);
            for (int len = Math.min(3, digits.length()); len > 0; len--) {
                int code = Integer.parseInt(digits.substring(0, len));
                if (!"ZZ".equals(util().getRegionCodeForCountryCode(code))) {
                    return code;
                }
            }
            return getCurrentCountryCode();
        }
    }

    public int getCurrentCountryCode() {
        String iso = PrefUtil.getKeyString("COUNTRY_ISO");
        if (TextUtils.isEmpty(iso)) {
            Context ctx = Venus.getContext();
            TelephonyManager tm = ctx == null ? null : (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            iso = tm == null ? null : tm.getSimCountryIso();
        }
        if (TextUtils.isEmpty(iso)) {
            return CHINA_CODE;
        }
        int code = util().getCountryCodeForRegion(iso.toUpperCase(Locale.ENGLISH));
        return code == 0 ? CHINA_CODE : code;
    }

    /** Chinese for China, Hong Kong, Macao and Taiwan, English elsewhere. */
    public Locale getLocaleLanguageByCountryCode(int countryCode) {
        switch (countryCode) {
            case 86:
                return Locale.SIMPLIFIED_CHINESE;
            case 852:
            case 853:
            case 886:
                return Locale.TRADITIONAL_CHINESE;
            default:
                return Locale.ENGLISH;
        }
    }
}
