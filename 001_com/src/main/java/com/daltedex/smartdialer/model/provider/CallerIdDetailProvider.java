package com.daltedex.smartdialer.model.provider;

import android.net.Uri;

/**
 * Address of the caller-id cache (rows of number, logo_name, timestamp).
 */
public final class CallerIdDetailProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://com.daltedex.smartdialer.CallerIdDetailProvider/caller_id");

    private CallerIdDetailProvider() {
    }
}
