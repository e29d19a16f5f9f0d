/*
 * Keeps the request URLs as string constants: a base address ending in a parent_id query
 * parameter, a separate banner address, and category URLs made by appending a short code to the
 * base. For example, MAIN_GRIDVIEW_URL is BASE_URL followed by c23.
 */
package com.example.myradioapp.common;

/**
 * Each concatenation of constants is itself a compile-time constant, so callers get the value
 * inlined and must be recompiled when it changes.
 */
public class ServerUri {
	/**
	 * 获取列表信息接口
	 */
	public static final String BASE_URL = "http://biz.soltetro.cn/api/chinaRadioInfo.jsp?parent_id=" ;
	
	/**
	 * 获取轮播接口
	 */
	public static final String HOME_BANNER_URL = "http://biz.soltetro.cn/api/chinaRadioSlide.jsp";
	
	/**
	 * 获取底部gridview的数据的url
	 */
	public static final String MAIN_GRIDVIEW_URL = BASE_URL + "c23" ;
	
	/**
	 * 获取国内电台
	 */
	public static final String HOME_LOCAL_RADIO_URL = BASE_URL + "c1" ;
	
	/**
	 * 获取国际电台
	 */
	public static final String HOME_INTERNATIONAL_RADIO_URL = BASE_URL + "3" ;
	
	/**
	 * 音乐电台
	 */
	public static final String HOME_MUSIC_RADIO_URL = BASE_URL + "a1" ;
	
	/**
	 * 交通电台
	 */
	public static final String HOME_TRAFFIC_RADIO_URL = BASE_URL + "a2" ;
	
	/**
	 * 体育电台
	 */
	public static final String HOME_SPORTS_RADIO_URL = BASE_URL + "a3" ;
	
	/**
	 * 多元电台
	 */
	public static final String HOME_multiple_RADIO_URL = BASE_URL + "a4" ;
	
	/**
	 * 经济电台
	 */
	public static final String HOME_ECONOMIC_RADIO_URL = BASE_URL + "a5" ;
	
	/**
	 * rap电台
	 */
	public static final String HOME_RAP_RADIO_URL = BASE_URL + "a6" ;
	
	/**
	 * 新闻电台
	 */
	public static final String HOME_NEWS_RADIO_URL = BASE_URL + "a7" ;
	
	/**
	 * 主页电台
	 */
	public static final String HOME_HOME_RADIO_URL = BASE_URL + "4" ;
}
