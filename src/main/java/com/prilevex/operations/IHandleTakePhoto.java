/*
 * Receives the photo path; OpenCameraOperation calls it on activities and views.
 */
package com.prilevex.operations;

public interface IHandleTakePhoto {
	public void onTakePhoto(String filePath);
}
