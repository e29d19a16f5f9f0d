package will.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class is MD5 Util Class.
 */
public class Md5Hex {
    private static MessageDigest md5 = null;
    private static final byte hexDigits[] = {
            0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46
    };

    static {
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes the MD5 digest of the upper-case hex form of the given input.
     *
     * @param input What to get the MD5 digest of.
     * @return The MD5 digest as a lower-case hex String, or null if "input" is null.
     */
    public static synchronized String digest(byte[] input) {
        if (input == null) {
            return null;
        }

        byte[] byteBuffers = new byte[input.length * 2];
        for (int i = 0; i < input.length; i++) {
            int j = (input[i] & 0xf0) >> 4;
            byteBuffers[i * 2] = hexDigits[j];
            int k = input[i] & 0x0f;
            byteBuffers[i * 2 + 1] = hexDigits[k];
        }

        byte[] result = md5.digest(byteBuffers);

        StringBuffer buffer = new StringBuffer();
        for (int offset = 0; offset < result.length; offset++) {
            int bt = result[offset] & 0xff;
            if (bt < 0x10) {
                buffer.append("0");
            }

            buffer.append(Integer.toHexString(bt));
        }

        return buffer.toString();
    }
}
