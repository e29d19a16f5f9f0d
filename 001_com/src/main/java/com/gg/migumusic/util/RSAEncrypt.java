package com.gg.migumusic.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA signature of the request parameters (SHA1withRSA, Base64). The private key is not in the
 * code: it is read from the system property "migumusic.sign.key" (Base64 PKCS#8), and without one
 * the sign is empty.
 */
public class RSAEncrypt {

    public static String sign(String content) {
        String key = System.getProperty("migumusic.sign.key");
        if (key == null) {
            return "";
        }
        try {
            PrivateKey privateKey = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(privateKey);
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("RSAEncrypt", e);
            return "";
        }
    }
}
