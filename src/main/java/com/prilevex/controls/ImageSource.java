package com.prilevex.controls;

import android.webkit.MimeTypeMap;

import com.prilevex.AppContext;
import com.prilevex.filetransfer.DownloadTask;
import com.prilevex.task.TaskPool;

/**
 * Where an ImageBox or ImagePreview takes its image from: a drawable resource, a local file, or a
 * URL. A URL is first downloaded into the app's files folder under a name made from the URL, so a
 * file fetched once is used again. Every change is reported to the owning view.
 */
public class ImageSource
{
	private final Runnable changeListener;
	private int resourceId;
	private String filePath;
	private String url;

	ImageSource(Runnable changeListener)
	{
		this.changeListener = changeListener;
	}

	/**
	 * @return the image's resource, 0 when it has none.
	 */
	public int getResourceId()
	{
		return resourceId;
	}

	/**
	 * @return the image's local file, null when it has none (also while a URL downloads).
	 */
	public String getFilePath()
	{
		return filePath;
	}

	public void setResourceId(int value)
	{
		resourceId = value;
		filePath = null;
		url = null;
		changeListener.run();
	}

	public void setFilePath(String value)
	{
		resourceId = 0;
		filePath = value;
		url = null;
		changeListener.run();
	}

	/**
	 * Same as setFileUrl; imageType is the image file's extension, such as "png".
	 */
	public void setImageUrl(String url, String imageType)
	{
		setFileUrl(url, imageType);
	}

	/**
	 * Shows no image until the file at url is downloaded, then shows that file. fileType is the
	 * local file's extension; null takes it from the URL. A download that fails leaves no image; a
	 * download that ends after another source was set is not shown.
	 */
	public void setFileUrl(final String url, String fileType)
	{
		resourceId = 0;
		filePath = null;
		this.url = url;
		changeListener.run();

		String extension = fileType != null ? fileType : MimeTypeMap.getFileExtensionFromUrl(url);
		String fileName = "image_" + Integer.toHexString(url.hashCode()) + (extension.isEmpty() ? "" : "." + extension);
		final String localPath = AppContext.getStorageResolver().getFilePath(fileName);
		DownloadTask task = new DownloadTask(url, localPath);
		task.setSuccessCallback(new Runnable()
		{
			@Override
			public void run()
			{
				if (url.equals(ImageSource.this.url))
				{
					filePath = localPath;
					changeListener.run();
				}
			}
		});
		TaskPool.obtainConcurrent().addTask(task);
	}
}
