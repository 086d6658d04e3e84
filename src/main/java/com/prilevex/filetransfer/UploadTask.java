/*
 * Runs an Uploader as a Task, registering itself as its listener, and execute starts the upload.
 * The callbacks copy the HTTP code, the decoded response, the error text and the exception from
 * the uploader, then end the task with succeed or fail.
 */
package com.prilevex.filetransfer;

import com.prilevex.task.Task;

import java.io.File;

public class UploadTask extends Task implements UploadTaskListener {
	
	private String url;
	private String errorMessage;
	private int httpCode;
	private File file;
	private Uploader uploader;
	private Object returnedData;
	private Exception exception;

	public UploadTask(Class<?> responseType, String url, File file) {
		this.url = url;
		this.file = file;
		// Only the uploader's URL has localhost rewritten; getUrl still returns the URL as given.
		this.uploader = new Uploader(responseType, url.replace("localhost", "10.0.2.2"), file);
		this.uploader.setListener(this);
	}
	
	public String getFilePath() {
		return this.file.getAbsolutePath();
	}

	public String getUrl() {
		return url;
	}
	
	public File getFile() {
		return file;
	}
	
	public int getHttpCode() {
		return httpCode;
	}
	
	public Exception getException() {
		return exception;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public Object getReturnedData() {
		return returnedData;
	}

	@Override
	public void execute() {
		this.uploader.start();
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onSuccess(Object returnedData) {
		this.httpCode = this.uploader.getHttpCode();
		this.returnedData = returnedData;
		this.succeed();
	}

	@Override
	public void onFail(Exception e) {
		// If the failure came before a response, the code is still 0.
		this.httpCode = this.uploader.getHttpCode();
		this.errorMessage = this.uploader.getErrorMessage();
		this.exception = e;
		this.fail();
	}

	@Override
	public void onProgress(double percent) {
		this.reportProgress(percent);
	}

}
