/*
 * Static helpers that read an InputStream fully into bytes, decode the bytes to text, split the
 * text into lines and comma-separated cells, and convert between numbers, byte arrays and hex
 * strings. The reading chain is a series of calls: parseCsvRows calls readLineArray, which calls
 * readLines, which calls readString, which calls readBytes and then bytesToString. The stream
 * helpers and parseIntSafe catch their own exceptions, print the stack trace and return null, zero
 * or an empty collection instead of throwing. The class keeps no state, so its methods can be
 * called in any order.
 */
package com.zentezo.mmupdatesdk.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

/**
 * String工具类
 */
public class StringUtil2 {
	public static final String CLASS_NAME = "StringUtil";

	/**
	 * 从流中读字符串
	 */
	public static String readString(InputStream in, String charsetName) {
		String result = null;
		// Gets null when readBytes fails, and bytesToString then returns null as well.
		byte[] values = readBytes(in);
		result = bytesToString(values, charsetName);
		return result;
	}

	/**
	 * 字节数组转字符串
	 */
	public static String bytesToString(byte[] bytes, String charsetName) {
		String result = null;
		try {
			result = (bytes == null) ? null : new String(bytes, charsetName);
		} catch (Exception ex) {
			ex.printStackTrace();
			// Reached when charsetName is unsupported or null, so the platform default charset is
			// used instead; bytes is non-null here because the null case never calls the
			// constructor.
			result = new String(bytes);
		}
		return result;
	}

	/**
	 * 从流读字节数组
	 */
	public static byte[] readBytes(InputStream in) {
		byte[] bytes = null;
		ByteArrayOutputStream ops = null;
		try {
			ops = new ByteArrayOutputStream();
			// Reads in 50 KB chunks until read returns -1; on any exception the partly read data
			// is dropped and null is returned.
			byte[] buffer = new byte[50 * 1024];
			int cnt = 0;
			while ((cnt = in.read(buffer, 0, buffer.length)) > 0) {
				ops.write(buffer, 0, cnt);
			}
			bytes = ops.toByteArray();
		} catch (Exception ex) {
			ex.printStackTrace();
			bytes = null;
		} finally {
			if (ops != null) {
				try {
					ops.close();
				} catch (Exception ioex) {
					ioex.printStackTrace();
				}
			}
		}
		return bytes;

	}

	/**
	 * short转其字节表示
	 */
	public static byte[] shortToBytes(short n) {
		byte[] bytes = new byte[2];
		// Big-endian, high byte first: 0x1234 gives {0x12, 0x34}.
		bytes[1] = (byte) (0xff & n);
		bytes[0] = (byte) ((0xff00 & n) >> 8);
		return bytes;
	}

	/**
	 * 字节表示的short值
	 */
	public static short bytesToShort(byte[] value, int offset) {
		short b = 0;
		// Reads two big-endian bytes at offset, so offset + 1 must be inside the array; & 0xff
		// stops sign extension, so {0x12, (byte)0xF0} gives 0x12F0.
		b |= (short) (value[(offset + 0)] & 0xff) << 8;
		b |= (short) (value[(offset + 1)] & 0xff);
		return b;
	}

	/**
	 * int转其字节表示
	 */
	public static byte[] intToBytes(int i) {
		byte[] bytes = new byte[4];
		// Big-endian and the inverse of bytesToInt: 0x01020304 gives {1, 2, 3, 4}.
		bytes[3] = (byte) (0xff & i);
		bytes[2] = (byte) ((0xff00 & i) >> 8);
		bytes[1] = (byte) ((0xff0000 & i) >> 16);
		bytes[0] = (byte) ((0xff000000 & i) >> 24);
		return bytes;
	}

	/**
	 * 字节表示的int值
	 */
	public static int bytesToInt(byte[] value, int offset) {
		// Reads four bytes starting at offset; without & 0xff a negative byte would sign-extend
		// and overwrite the higher bytes.
		return (value[(offset + 0)] & 0xff) << 24
				| (value[(offset + 1)] & 0xff) << 16
				| (value[(offset + 2)] & 0xff) << 8 | value[(offset + 3)] & 0xff;
	}

	/**
	 * 将字节数组转成16进制字符串
	 */
	public static String bytesToHex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (int k = 0; k < b.length; k++) {
			// & 0xff maps a negative byte into 0..255, and a single digit gets a leading 0, so
			// each byte becomes two lowercase characters: {0x0a, (byte)0xff} gives "0aff".
			String stmp = Integer.toHexString(b[k] & 0xff);
			if (stmp.length() == 1) {
				sb.append("0");
			}
			sb.append(stmp);
		}
		return sb.toString();
	}

	/**
	 * 将16进制字符串转成字节数组 由bytesToHex其转换
	 */
	public static byte[] hexToBytes(String hex) {
		// An odd trailing character is ignored and a pair that is not hex becomes 0, so "0aff1"
		// gives {0x0a, (byte)0xff} and "zz" gives {0}.
		int len = hex.length() / 2;
		byte[] b = new byte[len];
		int start = 0;
		int offset = 0;
		for (int k = 0; k < len; k++) {
			offset = k << 1;
			String s = hex.substring(start + offset, start + offset + 2);
			try {
				b[k] = (byte) (Integer.parseInt(s, 16) & 0xff);
			} catch (NumberFormatException e) {
				b[k] = (byte) 0;
			}
		}
		return b;
	}

	/**
	 * 小字节序的int转为整型
	 */
	public static int bytesToIntLittleEndian(byte[] bytes) {
		// Least significant byte first: {4, 3, 2, 1} gives 0x01020304, and each mask clears the
		// sign bits that a negative byte brings in when it is shifted.
		int num = (bytes[0] & 0xff);
		num |= ((bytes[1] << 8) & 0xff00);
		num |= ((bytes[2] << 16) & 0xff0000);
		num |= ((bytes[3] << 24) & 0xff000000);
		return num;
	}

	/**
	 * 小字节序的short转为整型
	 */
	public static short bytesToShortLittleEndian(byte[] bytes) {
		int num = (bytes[0] & 0xff);
		num |= ((bytes[1] << 8) & 0xff00);
		return (short) num;
	}

	/**
	 * 安全的将String转成int
	 */
	public static int parseIntSafe(String value) {
		int result = 0;
		try {
			// Null, empty or non-numeric input yields 0, so a parsed 0 looks the same as a failed
			// parse.
			result = Integer.parseInt(value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * 从流读文本行
	 */
	public static Vector readLines(InputStream in, String charsetName) {
		final String lineEnd = "\n";
		Vector scripts = new Vector();
		try {
			String buf = readString(in, charsetName);
			int strstart = 0;
			int strend = 0;
			int n = 0;

			while (true) {
				// Only text that ends in "\n" becomes a line. If readString returned null, this
				// call throws, the exception is caught and an empty Vector is returned.
				strend = buf.indexOf(lineEnd, strstart);
				if (strend == -1) {
					break;
				}

				// 去掉换行符前的回车符(如有)
				String tmp = buf.substring(strstart, strend);
				if (tmp.endsWith("\r")) {
					tmp = tmp.substring(0, tmp.length() - 1);
				}
				scripts.addElement(tmp);

				strstart = strend + 1;
				n++;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return scripts;
	}

	/**
	 * 解析csv文件
	 */
	public static Vector parseCsvRows(InputStream in, String charsetName) {
		String[] lines = readLineArray(in, charsetName);
		Vector rows = new Vector();
		StringBuffer sbu = new StringBuffer();
		// The delimiter is one character long, so the next cell starts just past the comma.
		int delimNum = 1;
		for (int i = 0; i < lines.length; i++) {

			Vector cells = new Vector();

			// 每一行开始、结束下标,标识下次搜索边界
			int start = 0;
			int strend = 0;
			int n = 0;

			while (true) {
				// The buffer is cleared before each search, so it is empty again when the loop
				// breaks and the last cell is appended.
				sbu.delete(0, sbu.length());
				strend = lines[i].indexOf(",", start);
				// Quotes are not handled, so every comma splits.
				if (strend < 0) {
					// 找不到","列分割符
					break;
				}
				sbu.append(lines[i].substring(start, strend));
				cells.addElement(sbu.toString());
				start = strend + delimNum;
				n++;
			}

			// 补上最后一列
			sbu.append(lines[i].substring(start, lines[i].length()));
			cells.addElement(sbu.toString());

			rows.addElement(cells);
		}

		return rows;
	}

	/**
	 * 从流读文本行
	 */
	public static String[] readLineArray(InputStream in, String charsetName) {
		String[] lineAry = null;
		try {
			Vector lines = readLines(in, charsetName);
			// Copies the Vector into an array in the same order.
			lineAry = new String[lines.size()];
			for (int i = 0; i < lineAry.length; i++) {
				lineAry[i] = (String) lines.elementAt(i);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			lineAry = null;
		}
		return lineAry;
	}

}
