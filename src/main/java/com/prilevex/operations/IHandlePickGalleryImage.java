/*
 * Callback that receives the file path of a picked gallery image.
 */
package com.prilevex.operations;

public interface IHandlePickGalleryImage {
	public void onPickGalleryImage(String filePath);
}
