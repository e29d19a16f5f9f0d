/*
 * Stand-in for the AMap location SDK: the error of a location fix (code 0 is no error).
 */
package com.amap.api.location;

public class AMapLocException {

    private final int errorCode;
    private final String errorMessage;

    public AMapLocException(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
