/*
 * Preference key names shared through PrefUtil: PluginManager writes the share and pay flags on
 * binding and disconnect and reads the crash switch.
 */
package com.daltedex.plugin;

public class PluginKeys {
    public static final String VOIP_LAST_INVITE_TIME = "VOIP_LAST_INVITE_TIME";
    public static final String ENABLE_SHARESDK = "ENABLE_SHARESDK";
    public static final String ENABLE_WEIXINPAY = "ENABLE_WEIXINPAY";
    /**
     * 用于控制在Debug版本中，当pluginAPK不存在时，是否crash
     */
    public static final String ENABLE_PLUGINAPK_CRASH = "ENABLE_PLUGINAPK_CRASH";
}
