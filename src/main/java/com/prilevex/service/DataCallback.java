package com.prilevex.service;

/**
 * Receives the outcome of a service request on the main thread. data is null when the request
 * failed.
 */
public interface DataCallback<T> {
	public void run(ServiceContext context, T data);
}
