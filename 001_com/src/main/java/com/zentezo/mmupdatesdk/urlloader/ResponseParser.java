package com.zentezo.mmupdatesdk.urlloader;

import com.zentezo.mmupdatesdk.message.MessageHandler;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;

/**
 * Receives the result of one UrlLoader load on the loader's thread. UrlLoader calls reset() when
 * the load is queued, onError(0, "", null) before each request and onError with a code on a
 * failure, then doParse with the response (null for asset and file addresses, and after a
 * failure) and the body stream (null after a failure), and cancel() when the load is aborted.
 */
public abstract class ResponseParser {

    /** The handler of the loader thread's message loop, for parsers that post to it. */
    protected MessageHandler messageHandler;
    /** The request and the entity of the load being parsed; null outside doParse. */
    protected HttpRequestBase request;
    protected HttpEntity entity;

    protected int errorCode;
    protected String errorMessage;
    protected String errorDetail;
    protected volatile boolean cancelled;

    public abstract void doParse(String originUrl, HttpResponse httpresp, InputStream is, String postData);

    public void reset() {
        errorCode = 0;
        errorMessage = null;
        errorDetail = null;
        cancelled = false;
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Records the failure of the request (code 0 clears it); detail is a stack trace or null.
     */
    public void onError(int code, String message, String detail) {
        errorCode = code;
        errorMessage = message;
        errorDetail = detail;
    }

    /** The message of the last onError, or null. */
    public String getErrorMessage() {
        return errorMessage;
    }

    /** The loader thread's handler, set when the load starts. */
    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    /** The request being parsed, set before doParse and cleared after it. */
    public void setRequest(HttpRequestBase httpRequest) {
        request = httpRequest;
    }

    /** The posted entity being parsed, set before doParse and cleared after it. */
    public void setEntity(HttpEntity httpEntity) {
        entity = httpEntity;
    }

    /** The load of url with that entity starts; nothing by default. */
    public void onLoadStart(String url, HttpEntity postEntity) {
    }

    /** The load of url with that post data (null for GET) starts; nothing by default. */
    public void onLoadStart(String url, String postData) {
    }

    /** The load of url with that entity failed; nothing by default. */
    public void onLoadFailed(String url, HttpEntity postEntity) {
    }

    /** The load of url with that post data failed; nothing by default. */
    public void onLoadFailed(String url, String postData) {
    }

    /**
     * Asked when url answers with redirect code to location: true follows it, as by default.
     */
    public boolean shouldFollowRedirect(int code, String url, String location) {
        return true;
    }
}
