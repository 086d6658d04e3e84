package com.prilevex.service;

/**
 * Tells a DataCallback how its request went.
 */
public class ServiceContext {
	private boolean succeeded;

	public ServiceContext(boolean succeeded) {
		this.succeeded = succeeded;
	}

	/**
	 * @return false when the service gave no answer, an HTTP error or a body that could not be
	 *         decoded.
	 */
	public boolean isSucceeded() {
		return succeeded;
	}
}
