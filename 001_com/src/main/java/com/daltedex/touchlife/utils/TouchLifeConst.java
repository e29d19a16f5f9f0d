package com.daltedex.touchlife.utils;

import java.util.HashMap;

/**
 * Native parameters that a link may ask for, and the settings that hold them.
 */
public final class TouchLifeConst {

    public static final HashMap<String, String> NATIVE_PARAM_MAP = new HashMap<String, String>();

    static {
        NATIVE_PARAM_MAP.put("_city", "city");
        NATIVE_PARAM_MAP.put("hotel_city", "city");
        NATIVE_PARAM_MAP.put("_lat", "native_param_latitude");
        NATIVE_PARAM_MAP.put("latitude", "native_param_latitude");
        NATIVE_PARAM_MAP.put("_lng", "native_param_longitude");
        NATIVE_PARAM_MAP.put("longitude", "native_param_longitude");
        NATIVE_PARAM_MAP.put("_address", "native_param_address");
    }

    private TouchLifeConst() {
    }
}
