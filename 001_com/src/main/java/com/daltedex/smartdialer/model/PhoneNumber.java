package com.daltedex.smartdialer.model;

import android.text.TextUtils;

import com.daltedex.utils.HardwareUtil;

/**
 * A phone number as the SDK handles it. The normalized form carries the country code
 * ("+8613812345678"; a number without one is taken as Chinese, "00" counts as "+", a leading
 * trunk 0 is dropped); getFormatted(FORMAT_NO_COUNTRY_CODE) gives it without the code. When the
 * native engine is running it formats the number and gives its attribute; without it the forms
 * are made here and the attribute is empty.
 */
public class PhoneNumber {

    public static final int FORMAT_NORMALIZED = 0;
    public static final int FORMAT_NO_COUNTRY_CODE = 4;

    private final String mRaw;
    private final boolean mRoaming;
    private final String mNormalized;

    public PhoneNumber(String number, boolean isNumberRoaming) {
        mRaw = number == null ? "" : number;
        mRoaming = isNumberRoaming;
        mNormalized = normalize(mRaw);
    }

    private static String normalize(String number) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            char c = number.charAt(i);
            if (Character.isDigit(c) || (c == '+' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        String digits = sb.toString();
        if (digits.startsWith("00")) {
            return "+" + digits.substring(2);
        }
        if (digits.startsWith("+") || digits.isEmpty()) {
            return digits;
        }
        return "+86" + (digits.startsWith("0") ? digits.substring(1) : digits);
    }

    public String getNormalized() {
        String formatted = engineFormatted(FORMAT_NORMALIZED);
        return TextUtils.isEmpty(formatted) ? mNormalized : formatted;
    }

    public String getFormatted(int flag) {
        String formatted = engineFormatted(flag);
        if (!TextUtils.isEmpty(formatted)) {
            return formatted;
        }
        if (flag == FORMAT_NO_COUNTRY_CODE && mNormalized.startsWith("+86")) {
            return mNormalized.substring(3);
        }
        return mNormalized;
    }

    /** The number's region and kind from the engine's attribute data; "" without the engine. */
    public String getAttr() {
        if (!TEngine.isInitialized()) {
            return "";
        }
        String attr = x64() ? TEngine.getInst().getAttrX64(TEngine.getInst().createX64(mRaw, mRoaming), 0)
                : TEngine.getInst().getAttr(TEngine.getInst().create(mRaw, mRoaming), 0);
        return attr == null ? "" : attr;
    }

    private String engineFormatted(int flag) {
        if (!TEngine.isInitialized()) {
            return null;
        }
        return x64() ? TEngine.getInst().getFormattedX64(TEngine.getInst().createX64(mRaw, mRoaming), flag)
                : TEngine.getInst().getFormatted(TEngine.getInst().create(mRaw, mRoaming), flag);
    }

    private static boolean x64() {
        return HardwareUtil.getCpuArchitecture().equals("x64");
    }
}
