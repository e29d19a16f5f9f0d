package com.daltedex.phoneservice.net;

/**
 * One answer of the SDK's server: status code, body text and the cookie it set, if any.
 */
public class CTHttpResponse {
    public int code;
    public String body;
    public String cookie;

    public CTHttpResponse(int code, String body, String cookie) {
        this.code = code;
        this.body = body;
        this.cookie = cookie;
    }
}
