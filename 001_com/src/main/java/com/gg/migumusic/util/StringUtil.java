/*
 * Builds sorted request-parameter strings and their signatures. sortJsonString flattens a flat
 * JSON object into key=value pairs for sortParamString, which drops the sign pair and sorts the
 * rest with sortString. getSign and getUtf8Md5 URL-encode and digest such a string, and getDecode
 * reverses URL encoding.
 */
package com.gg.migumusic.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;

public class StringUtil {
	/**
	 * 根据字符拆分后排序
	 * @param sbu  排序参数
	 */
	public static String sortParamString(StringBuffer sbu){
		StringBuffer result = new StringBuffer();
		if(sbu == null ||sbu.length() == 0){
			return result.toString();
		}
		StringBuffer param = new StringBuffer();
		// 计算sign
		
		int signLen = sbu.indexOf("sign=");
		// When no sign= is present, param stays empty, so the result is an empty string.
		if(signLen != -1){
				// For a=1&b=2&sign=x the last & is at 7 and substring(8, 12) is sign, so param
				// becomes a=1&b=2. Otherwise the sign pair and its trailing & are cut, so
				// sign=x&b=2&a=10 becomes b=2&a=10.
				int lastAndLen = sbu.lastIndexOf("&") + 1;
				String str = sbu.substring(lastAndLen,lastAndLen + 4);
				if(str.equals("sign")){
					param.append(sbu.substring(0,lastAndLen - 1));
				} else {
					param.append(sbu);
					param.replace(signLen,param.indexOf("&",signLen) + 1,"");
				}
		}
		result.append(sortString(param.toString(),"&"));
		return result.toString();
	}
	
	/**
	 * 转换JSON为参数排序
	 */
	public static String sortJsonString(StringBuffer sbu){
		StringBuffer result = new StringBuffer();
		if(sbu == null ||sbu.length() == 0){
			return result.toString();
		}
		// Strips the first two and last two characters, then turns "," into & and ":" into =, so
		// {"b":"2","a":"1"} becomes b=2&a=1. It assumes string values that contain neither
		// sequence.
		String tmpP = sbu.substring(2,sbu.length()-2).replaceAll("\",\"","&").replaceAll("\":\"","=");;
		return sortParamString(new StringBuffer(tmpP));
	}
	
	/**
	 * 根据字符拆分后排序
	 * @param str  排序参数
	 * @param separator  拆分字符
	 */
	public static String sortString(String str,String separator){
		StringBuffer sbu = new StringBuffer();
		if(str == null || str.length() == 0){
			return sbu.toString();
		}
		// separator is used as a regular expression, and the whole key=value strings are sorted
		// lexicographically.
		String[] ts = str.split(separator);
		Arrays.sort(ts);
		for(String s:ts){
			sbu.append(s+separator);
		}
		// Drops the trailing separator, which takes one character, so b=2&a=1 comes out as
		// a=1&b=2.
		sbu.replace(sbu.length()-1,sbu.length(),"");
		return sbu.toString();
	}

	public static String getSign(String param) {
		// URLENCODE(sign(Md5(URLENCODE(参数))))
		String s = null;
		try {
			// Result is the URL-encoded signature of the MD5Util digest of the URL-encoded
			// parameters, or null if UTF-8 encoding throws.
			String firstUtf8Str = URLEncoder.encode(param,"UTF-8");
			String md5Param = MD5Util.lowerMD5(firstUtf8Str);
			s = URLEncoder.encode(RSAEncrypt.sign(md5Param),"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return s;
	}

	public static void main(String[] args) {
		sortString("imei=yuyuio7890876&listId=100000001&phoneNo=135678908", "&");
		System.out.println(getSign(sortString("imei=yuyuio7890876&listId=100000001&phoneNo=135678908", "&")));
		String signS = "imei=yuyuio7890876&listId=100000007&phoneNo=135678908";
		System.out.println(signS);
		System.out.println(getSign(signS));
	}

	public static String getUtf8Md5(String param) {
		// Md5(URLENCODE(参数))
		String s = null;
		try {
			String firstUtf8Str = URLEncoder.encode(param,"UTF-8");
			String md5Param = MD5Util.lowerMD5(firstUtf8Str);
			s = md5Param;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return s;
	}
	
	public static String getDecode(String str) {
		StringBuffer sbu = new StringBuffer();
		// Null or empty input gives an empty string.
		if (str != null && !str.equals("")) {
			try {
				sbu.append(URLDecoder.decode(str, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return sbu.toString();
	}
}
