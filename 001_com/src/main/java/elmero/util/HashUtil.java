/*
 * Hashes a string with the named MessageDigest algorithm and returns the digest as lowercase hex,
 * two characters per byte.
 */
package elmero.util;

import java.security.MessageDigest;

public class HashUtil {
	public static String hash(String algorithm, String str) {
		
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance(algorithm);
		} catch (Exception e) {
			e.printStackTrace();
			// An unknown algorithm name gives an empty string instead of an exception.
			return "";
		}
		// getBytes uses the platform default charset, so the digest depends on it for non-ASCII
		// input.
		md.update(str.getBytes());
		byte[] encContent = md.digest();

		StringBuffer buf = new StringBuffer();
		for (int offset = 0; offset < encContent.length; offset++) {
			int i;
			i = encContent[offset];
			// Adding 256 turns a signed byte into 0..255, e.g. -1 becomes 255, written "ff".
			// Values below 16 get a leading zero, e.g. 10 becomes "0a".
			if (i < 0)
				i += 256;
			if (i < 16)
				buf.append("0");
			buf.append(Integer.toHexString(i));
		}
		
		String ret = buf.toString();
		
		return ret;
	}
}
