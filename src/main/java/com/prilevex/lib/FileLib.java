package com.prilevex.lib;

import com.prilevex.AppContext;
import com.prilevex.filetransfer.DownloadTask;
import com.prilevex.filetransfer.InlineDownloadListener;
import com.prilevex.storage.FileSystem;
import com.prilevex.task.TaskPool;
import com.prilevex.tools.AppInfo;
import com.prilevex.tools.StringHelper;

import java.io.File;

/**
 * 本地文件: downloads into the app's Downloads folder and checks for files.
 */
public class FileLib {

	public boolean exists(String path) {
		return FileSystem.fileExists(path);
	}

	/**
	 * Downloads url into root/&lt;app folder&gt;/Downloads under name, on the shared concurrent task
	 * pool. A file of that name already there counts as downloaded and is not fetched again. The
	 * listener hears the outcome on the main thread; a missing url fails at once.
	 */
	public void download(String url, String name, final InlineDownloadListener listener) {
		if (StringHelper.isNullOrEmpty(url)) {
			listener.failed();
			return;
		}
		File folder = new File(AppContext.getStorageResolver().getRootPath() + "/" + AppInfo.getAppFolderName() + "/Downloads");
		folder.mkdirs();
		final String path = new File(folder, name).getAbsolutePath();

		DownloadTask task = new DownloadTask(url, path);
		task.setSuccessCallback(new Runnable() {
			@Override
			public void run() {
				listener.succeeded(path);
			}
		});
		task.setFailCallback(new Runnable() {
			@Override
			public void run() {
				listener.failed();
			}
		});
		TaskPool.obtainConcurrent().addTask(task);
	}
}
