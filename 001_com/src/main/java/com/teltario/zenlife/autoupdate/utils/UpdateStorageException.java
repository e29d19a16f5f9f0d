/*
 * Checked exception carrying only an optional detail message, with no added fields.
 */
package com.teltario.zenlife.autoupdate.utils;

public class UpdateStorageException extends Exception {
    public UpdateStorageException() {
    }

    public UpdateStorageException(String detailMessage) {
        super(detailMessage);
    }
}
