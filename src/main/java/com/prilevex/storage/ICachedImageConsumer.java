package com.prilevex.storage;

import android.graphics.Bitmap;

/**
 * Shows an image held by ImageCache. It tells the cache which source it shows now, so a loaded
 * image reaches only the consumers still asking for it.
 */
public interface ICachedImageConsumer {

	/**
	 * @return the resource shown, or 0 when the image comes from a file.
	 */
	int getResourceId();

	/**
	 * @return the file shown, or null when the image comes from a resource.
	 */
	String getFilePath();

	/**
	 * Receives the image, or null while it is still loading.
	 */
	void onProvideCachedImage(Bitmap bitmap);

	/**
	 * The cache takes the image back to recycle it; the consumer must stop drawing it.
	 */
	void relinquishImage();
}
