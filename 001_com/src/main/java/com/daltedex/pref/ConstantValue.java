/*
 * Shared string constants, grouped by use: a server host and port, names marking phoneservice
 * initialisation and self-update, event paths and parameter keys for usage reporting, exception
 * fields, and location keys with matching cache-time keys. The class holds only constants and has
 * a private constructor, so it cannot be instantiated.
 */
package com.daltedex.pref;

public final class ConstantValue {
	/**
	 * Host name only, with no scheme; the port is kept separately in HTTP_PORT.
	 */
	public final static String HTTP_ADDRESS = "ws2.service.example";

	public final static int HTTP_PORT = 80;

	/**
	 * phoneservice初始化
	 */
	public final static String PHONESERVICE_INIT_FINISH = "phoneservice_init_finish";

	/**
	 * phoneservice自更新
	 */
	public final static String PHONESERVICE_AUTOUPDATE_FINISH = "phoneservice_autoupdate_finish";

	// 数据上报事件 ----------------------------------------------------------------------------------------
	public static final String PATH_POSITION = "phone_service_usage_tracking";

	public static final String PATH_ACTIVE = "path_active";						// 激活事件

	public static final String PATH_EXCEPTION = "path_exception";				// 异常事件
	// 数据上报参数
	public static final String USAGE_DEFAULT_TYPE = "phone_service_usage";
	public static final String TITLE = "title";

	// 异常
	public static final String EXCEPTION_TYPE = "exception_type";
	public static final String EXCEPTION_MESSAGE = "exception_message";
	public static final String EXCEPTION_NAME = "exception_name";		// 异常名称

	// 地址 地点
	public static final String NATIVE_PARAM_ADDRESS = "native_param_address";
	public static final String NATIVE_PARAM_CITY = "native_param_city";
	public static final String NATIVE_PARAM_LATITUDE = "native_param_latitude";
	public static final String NATIVE_PARAM_LONGITUDE = "native_param_longitude";
	public static final String NATIVE_PARAM_LOCATION = "native_param_location";

	/**
	 * Each *_CACHE_TIME key pairs with the location key of the same stem; the LOCATION one's
	 * string value uses locate rather than location, so match the constant, not a hand-typed
	 * string.
	 */
	public static final String NATIVE_PARAM_ADDRESS_CACHE_TIME = "native_param_address_cache_time";
	public static final String NATIVE_PARAM_CITY_CACHE_TIME = "native_param_city_cache_time";
	public static final String NATIVE_PARAM_LOCATION_CACHE_TIME = "native_param_locate_cache_time";

	private ConstantValue() {
	}
}
