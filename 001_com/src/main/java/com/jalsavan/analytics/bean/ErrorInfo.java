package com.jalsavan.analytics.bean;

/**
 * One caught error with its stack trace.
 */
public class ErrorInfo extends BaseInfo {
    private String stackTrace;
    private String activity;

    public String getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }
}
