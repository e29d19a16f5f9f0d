package com.jalsavan.analytics.bean;

/**
 * One network request seen by the agent; only url, method and a few common fields are stored.
 */
public class RequestInfo extends BaseInfo {
    private String url;
    private String method;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
