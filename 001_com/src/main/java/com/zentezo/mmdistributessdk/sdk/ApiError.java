/*
 * Error fields read from a JSON response; an error counts only when the code is nonzero and the
 * message is non-empty.
 */
package com.zentezo.mmdistributessdk.sdk;

import android.text.TextUtils;

public class ApiError {
	public Integer code;
	public String message;

	public boolean hasError () {
		return code != null && code != 0 && !TextUtils.isEmpty(message);
	}
	
	public int getCode () {
		return code == null ? 0 : code;
	}

	/**
	 * Codes 104 through 108 inclusive, or code 2, count as retryable.
	 */
	public boolean isRetryable() {
		return code != null && (code >= 104 && code <= 108 || code == 2);
	}
}
