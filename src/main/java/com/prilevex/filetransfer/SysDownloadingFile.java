package com.prilevex.filetransfer;

import com.prilevex.db.EntityRepository;

/**
 * The record of one download in progress, kept from its start until it completes or fails.
 */
public class SysDownloadingFile extends SysDownloadingFileDB {

	SysDownloadingFile() {
	}

	public SysDownloadingFile(String url, String filePath) {
		this.url = url;
		this.filePath = filePath;
	}

	public String getUrl() {
		return url;
	}

	public String getFilePath() {
		return filePath;
	}

	public void save() {
		EntityRepository.insert(this);
	}
}
