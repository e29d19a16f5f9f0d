/*
 * Holds the request URLs for list and detail data. Each literal is passed through
 * ServerSetting.url once, when the class initializes. LIST_URL_PREFIX and OBJECT_URL_PREFIX end in
 * "listType=", so callers append a type; bookDetailsActivity appends the type, then "&contentId="
 * and an id, to OBJECT_URL_PREFIX. The LIST_URL_TYPE constants carry types 0 to 4 already
 * appended.
 */
package com.belrozo.myreader.constant;

/**
 * url常量
 */
public class UrlConstants {
	//不同表的地址
	public static final String LIST_URL_TYPE0=com.teltario.ServerSetting.url("http://203.0.113.10:8080/apiService/baseApi/list/read/get?listType=0");
	public static final String LIST_URL_TYPE1=com.teltario.ServerSetting.url("http://203.0.113.10:8080/apiService/baseApi/list/read/get?listType=1");
	public static final String LIST_URL_TYPE2=com.teltario.ServerSetting.url("http://203.0.113.10:8080/apiService/baseApi/list/read/get?listType=2");
	public static final String LIST_URL_TYPE3=com.teltario.ServerSetting.url("http://203.0.113.10:8080/apiService/baseApi/list/read/get?listType=3");
	public static final String LIST_URL_TYPE4=com.teltario.ServerSetting.url("http://203.0.113.10:8080/apiService/baseApi/list/read/get?listType=4");
	
	public static final String LIST_URL_PREFIX=com.teltario.ServerSetting.url("http://203.0.113.10:8080/apiService/baseApi/list/read/get?listType=");
	public static final String OBJECT_URL_PREFIX=com.teltario.ServerSetting.url("http://203.0.113.10:8080/apiService/baseApi/object/read/get?listType=");
	public static final String WAP_BOOK_URL=com.teltario.ServerSetting.url("http://wap.cmread.com/r/380129107/380129955/index.htm?page=1&vt=9&cm=M2040002");//移动阅读 wap
}
