package com.prilevex.storage;

/**
 * Tells where the app keeps its files.
 */
public interface StorageResolver {

	/**
	 * @return the storage root that the app's own folder lives in.
	 */
	String getRootPath();

	/**
	 * @return the path of fileName in the app's files folder.
	 */
	String getFilePath(String fileName);

	/**
	 * @return a new path in the app's files folder for a picked image saved with the given
	 *         extension (without the dot).
	 */
	String getPickedFilePath(String extension);

	/**
	 * Creates the app's folders that are missing.
	 */
	void ensureDirectoriesExist();
}
