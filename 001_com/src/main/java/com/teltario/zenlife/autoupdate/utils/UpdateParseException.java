/*
 * Checked exception carrying only an optional detail message, with no added fields.
 */
package com.teltario.zenlife.autoupdate.utils;

public class UpdateParseException extends Exception {
    public UpdateParseException() {
    }

    public UpdateParseException(String detailMessage) {
        super(detailMessage);
    }
}
