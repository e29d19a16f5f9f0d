package com.teltario.zenlife.collect.item;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes text for the usage logs and request parameters (Base64 of its UTF-8 bytes) and back.
 */
public class DataFormatter {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String text) {
        if (text == null) return null;
        return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
    }

    /** Text that isn't Base64 comes back as it is. */
    public static String decode(String text) {
        if (text == null) return null;
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), UTF8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
