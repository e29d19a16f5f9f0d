/*
 * Checked exception carrying only an optional detail message, with no added fields.
 */
package com.teltario.zenlife.autoupdate.utils;

public class UpdateNetworkException extends Exception {
    public UpdateNetworkException() {
    }

    public UpdateNetworkException(String detailMessage) {
        super(detailMessage);
    }
}
