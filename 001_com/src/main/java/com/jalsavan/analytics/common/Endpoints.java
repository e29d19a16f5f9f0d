package com.jalsavan.analytics.common;

import com.teltario.ServerSetting;

/**
 * Addresses the agent uploads to: buffered records go to LOG_UPLOAD_URL, network requests to
 * REQ_UPLOAD_URL.
 */
public class Endpoints {
    public static final String LOG_UPLOAD_URL = ServerSetting.url("http://analytics.example/hmt/log");
    public static final String REQ_UPLOAD_URL = ServerSetting.url("http://analytics.example/hmt/req");
}
