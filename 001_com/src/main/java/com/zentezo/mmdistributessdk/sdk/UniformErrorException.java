package com.zentezo.mmdistributessdk.sdk;

/**
 * An error the store reports in its reply body (an ApiError with a code and a message).
 */
public class UniformErrorException extends Exception {

	private static final long serialVersionUID = 1L;

	public final int code;

	public UniformErrorException(int code, String message) {
		super(message);
		this.code = code;
	}
}
