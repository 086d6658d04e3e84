package com.prilevex.service;

/**
 * Thrown when a response body cannot be turned into the expected type.
 */
public class DecodingException extends Exception {
	public DecodingException() {
		super();
	}

	public DecodingException(String message, Throwable cause) {
		super(message, cause);
	}
}
