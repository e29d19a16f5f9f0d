/*
 * Reads a stream to its end in 1 KB chunks, closes it, and returns the bytes as a string, or null
 * if reading fails. The bytes are decoded with the platform's default charset, and the text is
 * also kept in a static field that all callers share.
 */
package com.teltario.zenlife.zlweather.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamReader{
	private static String content;
	public static String readStream(InputStream is){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int lengh = 0;
		try {
			while ( (lengh = is.read(buffer) )!= -1) {
				baos.write(buffer, 0, lengh);
			}
			is.close();
			baos.close();
			byte[] result = baos.toByteArray();
			content = new String(result);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return content;
	}
}
