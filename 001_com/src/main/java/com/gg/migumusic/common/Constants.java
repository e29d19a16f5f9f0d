/*
 * Integer request and result codes for activity results. Request codes sit at 10001–10002 and
 * result codes at 50001–50002, so the two sets never overlap.
 */
package com.gg.migumusic.common;

public final class Constants {
    /**
     * 请求码
     */
    public static final class REQUEST_CODE {
        /**
         * 从设置界面跳转
         */
        public static final int SETING_Activity = 10001;
        /**
         * 请求开通VIP的请求码
         */
        public static final int VIP_Activity = 10002;
    }

    /**
     * 返回码
     */
    public static final class RESULT_CODE {
        /**
         * 清除缓存
         */
        public static final int CLEAR_CACHE = 50001;
        /**
         * 开通VIP
         *
         */
        public static final int OPEN_VIP = 50002;
    }
}
