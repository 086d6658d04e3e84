package com.prilevex;

/**
 * What an app hands the framework at start. The object passed to AppContext.init must be the
 * app's Application itself.
 */
public interface IAppConfig {
	/**
	 * @return the app's own database entity classes, or null when it has none.
	 */
	Class<?>[] getDBEntityClasses();

	/**
	 * @return the raw resource holding the service metadata; zero or below loads none.
	 */
	int getServiceMetadataResourceId();
}
