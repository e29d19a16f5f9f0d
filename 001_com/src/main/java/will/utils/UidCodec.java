/*
 * Builds and checks uid tokens. encryptUid mixes the MD5 of a uid with the MD5 of a tag,
 * DES-encrypts the mix under a key picked at random from a fixed table, appends a masked key index
 * and Base64-encodes the whole. decodeParts undoes these steps, and matchesUid compares the
 * recovered digests. The static encodeUid and verify share one lazily created instance whose
 * cipher and digest are reused; because the key is random, one uid yields different tokens that
 * all verify.
 */
package will.utils;

import android.util.Base64;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class UidCodec {
    static private UidCodec instance;

    private String[] desKeyStrings = {"zZfyegGdLKs=", "Cym5V7NMWP4=", "BB8pRQunqIU=", "6kqMRkUxv+w=", "tvvqSfFzL3o=", "gHmw9BV8UfI=", "VyA3AuMpI10=", "osJPQBrvep4=", "+GedJUxhdgE=", "5fQ4mMK205Q=", "hj61l8FMlF0=", "ASUpN2f+y1E=", "hQ1t3zf92Y8=", "uag75oba0I8=", "jP1Xrqe6ILk=", "OF0TRe+uyHw=", "1t+dxC+ka5E=", "9FhKtonfqHk=", "nqvV+7XfGm0=", "y09FW9M9rZQ=", "jDe6RUwjWNU=", "wePNgIY9yJs=", "cwgETFtdXps=", "zdPT3O83Pf0=", "hqQp43ZMuSw=", "FpfVx9+/uls=", "zhabKViR+F4=", "in96vKEyqNo=", "8qcCwpQVLF0=", "Q83Nj/LfeoM=", "wdNKtsTabZQ=", "43kpqM7+rmg=", "iahKDjvs9OY=", "BHC5DQ22lzI=", "mOynQwibIwg=", "/VsmzfjxKuk=", "aEMvq11K1Zc=", "TzFAPYpzO7o=", "KYpJ2g1by6s=", "AWHabpc4gOM=", "COa2fPECnQg=", "BwRzGmGril4=", "p0audSl593k=", "2bP+2liecJ0=", "oXqJ9yZ6sG4=", "BwQQWKhw8V0=", "pGvg/jdU0+A=", "sAvOzYxA7J4=", "jIVrGd+zfC8=", "BLmPQJ7V5ik=", "PqTfNJ1doiw=", "nQLjvENY8Yk=", "nZ3HyywORoo=", "MvIVaM28buA=", "Yjhtgz6u9DI=", "XtnmXT5Diho=", "etMjecFuq5E=", "9MvTT3NRpD0=", "/pH3kcKR7FE=", "yHA+j9b0RkU=", "0NP7/v4ccyw=", "Remi08Ic4EY=", "eQ4qtcSUpAs=", "cHX7tobaPQs="};

    private Cipher cipher;
    private MessageDigest md5Digest;
    private SecretKey[] desKeys;
    private Random random = new Random();

    public UidCodec() {
        try {
            md5Digest = MessageDigest.getInstance("MD5");

            // Each table entry is Base64-decoded into a DES key. Lookup failures are only printed,
            // which leaves the remaining fields unset.
            desKeys = new SecretKey[desKeyStrings.length];
            for (int i = 0; i < desKeys.length; ++i) {
                byte[] d = fromBase64(desKeyStrings[i]);
                desKeys[i] = new SecretKeySpec(d, 0, d.length, "DES");
            }
            cipher = Cipher.getInstance("DES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    private static String toBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    private static byte[] fromBase64(String data) {
        byte[] r = null;
        try {
            r = Base64.decode(data, Base64.DEFAULT);
        } catch (Exception ex) {
            r = new byte[0];
        }
        return r;
    }

    private byte[] md5(String s) {
        // digest() also resets the shared MessageDigest, so each call hashes only s, encoded in
        // the platform default charset.
        return md5Digest.digest(s.getBytes());
    }

    private byte[] decrypt(byte[] data, int len, Key key) {
        byte[] r = null;
        try {
            cipher.init(Cipher.DECRYPT_MODE, key);
            r = cipher.doFinal(data, 0, len);
        } catch (Exception ex) {
            ex.printStackTrace();
            r = new byte[0];
        }
        return r;
    }

    // The last byte holds the key index XOR-ed with the 4th ciphertext byte.
    private String[] decodeParts(String s) {
        byte[] d = fromBase64(s);
        // Byte 3 is ciphertext, so it still holds the value encryptUid XOR-ed into the index byte,
        // and it can unmask the index before decrypting.
        int keyIdx = d[d.length - 1] ^ d[3];
        d = decrypt(d, d.length - 1, desKeys[keyIdx]);

        // A failed decrypt yields an empty array and therefore empty parts, which never equal a
        // Base64 MD5, so verification fails.
        int len = d.length / 2;
        byte[] a = new byte[len];
        byte[] b = new byte[len];
        for (int i = 0; i < len; ++i) {
            // Reverses the interleave: a[i] takes the high nibble of the even byte and the low
            // nibble of the odd one, and the other two nibbles form the XOR value. XOR-ing that
            // value with a[i] restores the tag digest byte at its original position.
            a[i] = (byte) ((d[i * 2] & 0xf0) | (d[i * 2 + 1] & 0x0f));
            b[len - i - 1] = (byte) ((d[i * 2] & 0x0f) | (d[i * 2 + 1] & 0xf0));
            b[len - i - 1] = (byte) (a[i] ^ b[len - i - 1]);
        }
        return new String[]{toBase64(a), toBase64(b)};
    }

    private boolean matchesUid(String key, String uid) {
        String[] decodedData = decodeParts(key);
        String a = decodedData[1];
        String b = decodedData[0];
        // Part 1 must be the digest of the tag "uid" that encodeUid uses, and part 0 the digest of
        // this uid. Both sides pass through toBase64, so their formatting matches.
        return a.equals(toBase64(md5("uid"))) && b.equals(toBase64(md5(uid)));
    }

    public static boolean verify(String key, String uid) {
        if (instance == null) {
            instance = new UidCodec();
        }
        return instance.matchesUid(key, uid);
    }

    public static String encodeUid(String uid) {
        if (uid == null) {
            // A null uid gives an empty string, not a token.
            return "";
        }
        if (instance == null) {
            instance = new UidCodec();
        }
        return instance.encryptUid(uid, "uid");
    }

    // Interleaves the MD5 of uid with its XOR against the reversed MD5 of indication,
    // then DES-encrypts the result with a randomly chosen key.
    public String encryptUid(String uid, String indication) {
        byte[] a = md5(uid);
        byte[] b = md5(indication);

        int len = a.length;
        byte[] d = new byte[len * 2];

        for (int i = 0; i < len; ++i) {
            // Pairs uid byte i with tag byte 15 - i, so i = 0 uses b[15]. The even output byte
            // keeps a's high nibble and x's low one, the odd byte the reverse, so 16 digest bytes
            // become 32.
            byte x = (byte) (a[i] ^ b[len - i - 1]);
            d[i * 2] = (byte) ((a[i] & 0xf0) | (x & 0x0f));
            d[i * 2 + 1] = (byte) ((a[i] & 0x0f) | (x & 0xf0));
        }

        int keyIdx = random.nextInt(desKeys.length);
        byte[] encoded = encrypt(d, desKeys[keyIdx]);
        return encodeWithIndex(encoded, (byte) (keyIdx ^ encoded[3]));
    }

    protected byte[] encrypt(byte[] data, Key key) {
        byte[] r = null;
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key);
            r = cipher.doFinal(data);
        } catch (Exception ex) {
            r = new byte[0];
        }
        return r;
    }

    private static String encodeWithIndex(byte[] data, byte index) {
        byte[] newData = new byte[data.length + 1];
        System.arraycopy(data, 0, newData, 0, data.length);
        newData[data.length] = index;
        return toBase64(newData);
    }
}
