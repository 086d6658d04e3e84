/*
 * Receives the events of one Downloader.start call.
 */
package com.prilevex.filetransfer;

public interface DownloadTaskListener {

	void onDownloadStart();

	void onGetFileLength(int length);

	void onDownloadSuccess();

	void onDownloadFail();

	void onDownloadProgress(int value);
}
