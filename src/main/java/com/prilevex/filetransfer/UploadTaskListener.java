/*
 * Receives the events of one Uploader.start call.
 */
package com.prilevex.filetransfer;

public interface UploadTaskListener {

	public void onStart();
	
	public void onSuccess(Object returnedData);
	
	public void onFail(Exception e);
	
	public void onProgress(double percent);
}
