package com.prilevex.storage;

import android.os.Environment;

import com.prilevex.tools.AppInfo;

import java.io.File;

/**
 * Keeps the app's files on the external storage: root/&lt;app folder&gt;/AppFiles for its own
 * files and root/&lt;app folder&gt;/Downloads for saved downloads. The root is asked for on every
 * call, so a changed storage directory is followed.
 */
public class DefaultStorageResolver implements StorageResolver {
	private static final String FILES_FOLDER = "AppFiles";
	private static final String DOWNLOADS_FOLDER = "Downloads";

	@Override
	public String getRootPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	private String getAppFolderPath(String folder) {
		return getRootPath() + "/" + AppInfo.getAppFolderName() + "/" + folder;
	}

	@Override
	public String getFilePath(String fileName) {
		return getAppFolderPath(FILES_FOLDER) + "/" + fileName;
	}

	@Override
	public String getPickedFilePath(String extension) {
		// Each pick gets its own file, so a handler still holding an earlier path keeps its image.
		return getFilePath("picked_" + System.currentTimeMillis() + "." + extension);
	}

	@Override
	public void ensureDirectoriesExist() {
		new File(getAppFolderPath(FILES_FOLDER)).mkdirs();
		new File(getAppFolderPath(DOWNLOADS_FOLDER)).mkdirs();
	}
}
