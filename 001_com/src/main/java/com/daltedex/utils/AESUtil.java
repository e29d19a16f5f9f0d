/*
 * Encrypts strings with AES in CBC mode. The text is UTF-8 encoded and padded with spaces to a
 * 16-byte boundary, because the cipher is set to NoPadding. The result is encrypted and
 * Base64-encoded with the URL-safe alphabet. decrypt reverses these steps and strips trailing
 * spaces. The key must be exactly 16 characters, and the two-argument overloads use the fixed
 * VECTOR as the IV.
 */
package com.daltedex.utils;

import android.util.Base64;

import com.daltedex.utils.debug.TLog;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AESUtil {

    private final static String TAG = "AESUtil";

    /**
     * The IV used by the two-argument overloads; CBC needs it to be 16 bytes once UTF-8 encoded.
     */
    private static final String VECTOR = "0102030405060708";
    /**
     * Serves as both the AES block size and the required key length in characters.
     */
    private static final int KEY_LENGTH = 16;

    private AESUtil() {}

    /**
     * 加密
     */
    public static String encrypt(String sSrc, String sKey) throws Exception {
        return encrypt(sSrc, sKey, VECTOR);
    }

    public static String encrypt(String sSrc, String sKey, String vector) throws Exception {
        if (sKey == null) {
            throw new Exception("key is null");
        }
        // 判断Key是否为16位
        if (sKey.length() != KEY_LENGTH) {
            throw new Exception("length of key is not 16");
        }
        byte[] raw = sKey.getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        // With NoPadding the input length must be a multiple of 16, which padding() ensures before
        // doFinal.
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");//"算法/模式/补码方式"
        IvParameterSpec iv = new IvParameterSpec(vector.getBytes("utf-8"));//使用CBC模式，需要一个向量iv，可增加加密算法的强度
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        // Example: a 20-byte plaintext is padded to 32 bytes, yields 32 bytes of ciphertext, and
        // is then Base64-encoded.
        return Base64.encodeToString(cipher.doFinal(padding(sSrc.getBytes("utf-8"))), Base64.URL_SAFE);
    }

    /**
     * 解密
     */
    public static String decrypt(String sSrc, String sKey) throws Exception {
        return decrypt(sSrc, sKey, VECTOR);
    }

    public static String decrypt(String sSrc, String sKey, String vector) throws Exception {
        // 判断Key是否为空
        if (sKey == null) {
            throw new Exception("key is null");
        }
        // 判断Key是否为16位
        if (sKey.length() != KEY_LENGTH) {
            throw new Exception("length of key is not 16");
        }
        byte[] raw = sKey.getBytes("utf-8");
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        IvParameterSpec iv = new IvParameterSpec(vector.getBytes("utf-8"));
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

        // Must use the same URL_SAFE flag as encrypt. The decoded length must be a multiple of 16,
        // or doFinal throws.
        byte[] encrypted1 = Base64.decode(sSrc.getBytes("utf-8"), Base64.URL_SAFE);
        if (TLog.DBG) {
            TLog.v(TAG, "sSrc is:" + sSrc);
            TLog.v(TAG, "sSrc size:" + sSrc.getBytes("utf-8").length);
            TLog.v(TAG, "encrypted1 size:" + encrypted1.length);
        }

        byte[] original = cipher.doFinal(encrypted1);
        return new String(rePadding(original), "utf-8");
    }

    // pads with spaces up to a multiple of the block size
    private static byte[] padding(byte[] sSrc) {
        // Example: 5 bytes get 11 spaces and become 16 bytes. Input already on a boundary,
        // including empty input, is returned as the same array.
        int len = sSrc.length;
        if (len % KEY_LENGTH != 0) {
            int padding = KEY_LENGTH - (len % KEY_LENGTH);
            byte[] srcBytes = new byte[len + padding];
            System.arraycopy(sSrc, 0, srcBytes, 0, sSrc.length);
            for (int i = sSrc.length; i < srcBytes.length; i++) {
                srcBytes[i] = 0x20;
            }
            sSrc = srcBytes;
        }
        return sSrc;
    }

    // strips the trailing spaces added by padding
    private static byte[] rePadding(byte[] sSrc) {
        // Walks back from the end past 0x20 bytes. An all-space or empty array ends at len = -1
        // and gives an empty result.
        int len = sSrc.length - 1;
        while (len >= 0 && sSrc[len] == 0x20) {
            len--;
        }
        byte[] ret = new byte[len + 1];
        System.arraycopy(sSrc, 0, ret, 0, len + 1);
        return ret;
    }
}
