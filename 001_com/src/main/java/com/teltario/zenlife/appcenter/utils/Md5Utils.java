package com.teltario.zenlife.appcenter.utils;

import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 of a whole stream, as hex.
 */
public class Md5Utils {

    public static String hashStream(InputStream in) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            md.update(buf, 0, n);
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : md.digest()) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
