package com.zentezo.mmupdatesdk.net;

import java.io.UnsupportedEncodingException;

/**
 * Makes an address fit for java.net.URI: characters a URI cannot hold (spaces, non-ASCII text,
 * quotes, braces...) are percent-encoded in the given charset; the URI syntax characters and
 * existing %XX escapes are kept.
 */
public class UrlEncoder {

	private static final String KEEP = "-._~:/?#[]@!$&'()*+,;=%";

	public static String encode(String url, String charset) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder(url.length());
		for (int i = 0; i < url.length(); i++) {
			char c = url.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| KEEP.indexOf(c) >= 0) {
				sb.append(c);
				continue;
			}
			int end = i + 1;
			if (Character.isHighSurrogate(c) && end < url.length()) {
				end++;
			}
			for (byte b : url.substring(i, end).getBytes(charset)) {
				sb.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)))
						.append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
			}
			i = end - 1;
		}
		return sb.toString();
	}
}
