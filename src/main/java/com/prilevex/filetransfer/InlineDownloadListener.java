package com.prilevex.filetransfer;

/**
 * Hears how one download ends; called on the main thread.
 */
public interface InlineDownloadListener {

	/**
	 * @param path
	 *            the local path of the downloaded file.
	 */
	void succeeded(String path);

	void failed();
}
