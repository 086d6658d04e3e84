package com.prilevex.scripts;

import com.prilevex.Script;
import com.prilevex.filetransfer.SysDownloadingFile;
import com.prilevex.filetransfer.SysDownloadingFileStore;
import com.prilevex.storage.FileSystem;

/**
 * Removes what interrupted downloads left: every download record still in the database marks a
 * partial file, which is deleted together with its record.
 */
public class ClearIncompleteDownloadings extends Script {

	@Override
	public void execute() {
		for (SysDownloadingFile record : SysDownloadingFileStore.getAll()) {
			FileSystem.deleteFile(record.getFilePath());
			SysDownloadingFileStore.deleteByUrl(record.getUrl());
		}
		succeed();
	}
}
