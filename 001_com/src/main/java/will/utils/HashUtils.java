/*
 * Computes MD5 or SHA-1 digests of strings as lowercase hex. The text is encoded with the named
 * charset, or with the platform default when the charset is null.
 */
package will.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
	public static String md5Utf8(String val) {
        String ret = null;
        // Empty input gives null here, unlike hash, which digests an empty string.
        if(val != null && val.length() > 0) {
            ret = md5WithCharset(val, "UTF-8");
        }
        return ret;
    }

	public static String md5WithCharset(String src, String charset) {
		return hash(src, charset, "md5");
	}
	
	public static String md5Default(String src) {
		return md5WithCharset(src, null);
	}

	public static String sha1WithCharset(String src, String charset) {
		return hash(src, charset, "SHA");
	}
	
	public static String sha1Default(String src) {
		return sha1WithCharset(src, null);
	}
	
	/**
	 * Returns null for null input, and also when the algorithm or charset is unavailable, since
	 * result is assigned only after both lookups succeed.
	 */
	private static String hash(String src, String charset, String algorithm) {
		if (src == null) {
			return null;
		}
		String result = null;
		try {
			MessageDigest md = MessageDigest.getInstance(algorithm);
			if (charset != null) {
				md.update(src.getBytes(charset));
			} else {
				md.update(src.getBytes());
			}
			byte[] bts = md.digest();
			result = "";
			for (int i = 0; i < bts.length; i++) {
				// Masking stops sign extension, so byte -1 gives "ff", and single digits are
				// zero-padded, so 0x0A gives "0a".
				String tmp = Integer.toHexString(bts[i] & 0xFF);
				if (tmp.length() == 1) {
					result += "0";
				}
				result += tmp;
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}
}
