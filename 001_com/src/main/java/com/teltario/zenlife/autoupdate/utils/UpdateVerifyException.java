/*
 * Checked exception carrying only an optional detail message, with no added fields.
 */
package com.teltario.zenlife.autoupdate.utils;

public class UpdateVerifyException extends Exception {
    public UpdateVerifyException() {
    }

    public UpdateVerifyException(String detailMessage) {
        super(detailMessage);
    }
}
