/*
 * Runs a Downloader as a Task. The constructor builds one for the URL through Downloader.create
 * and registers itself as its listener, and execute starts the transfer. The callbacks record the
 * length and progress, then end the task with succeed or fail.
 */
package com.prilevex.filetransfer;

import com.prilevex.task.Task;

public class DownloadTask extends Task implements DownloadTaskListener {

	private Downloader downloader;
	private int fileLength;
	private double percent;
	private String url;
	private String targetFilePath;
	private int receivedBytes;

	public DownloadTask(String url, String targetFilePath) {
		super();
		this.url = url;
		this.targetFilePath = targetFilePath;
		this.downloader = Downloader.create(url, targetFilePath);
		this.downloader.setListener(this);
	}

	public double getPercent() {
		return percent;
	}

	public int getReceivedBytes() {
		return receivedBytes;
	}

	public int getFileLength() {
		return fileLength;
	}

	public String getUrl() {
		return url;
	}

	public String getTargetFilePath() {
		return targetFilePath;
	}

	@Override
	public void execute() {
		this.downloader.start();
	}

	@Override
	public void onDownloadStart() {

	}

	@Override
	public void onGetFileLength(int length) {
		this.fileLength = length;
	}

	@Override
	public void onDownloadSuccess() {
		this.succeed();
	}

	@Override
	public void onDownloadFail() {
		this.fail();
	}

	@Override
	public void onDownloadProgress(int receivedBytes) {
		this.receivedBytes = receivedBytes;
		// The Downloader reports progress only for a positive length, so this never divides by
		// zero. For example, 45,000 of 90,000 bytes gives 0.5.
		this.percent = (double) receivedBytes / this.fileLength;
		this.reportProgress(this.percent);
	}
}
