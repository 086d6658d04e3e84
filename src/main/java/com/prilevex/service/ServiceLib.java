package com.prilevex.service;

/**
 * Entry point for service calls:
 * {@code L.service.request(name).returns(cls).with(args...).whenDone(callback)}.
 */
public class ServiceLib {

	/**
	 * @param name the request's name, appended to the base URL of the service metadata.
	 */
	public ServiceRequest request(String name) {
		return new ServiceRequest(name);
	}
}
