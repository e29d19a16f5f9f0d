package com.zentezo.mmupdatesdk.urlloader;

import org.apache.http.HttpHost;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * Supplies the headers and the proxy of UrlLoader's requests.
 */
public interface HttpHeadMaker {

    /**
     * Adds the headers to a request before it is sent; acceptGzip asks for a gzip body.
     */
    void addHeaders(HttpRequestBase request, boolean acceptGzip);

    /** The proxy to reach url through, or null for a direct connection. */
    HttpHost getProxy(String url);
}
