/*
 * Static queries on the stored download records through EntityRepository: getAll reads every row,
 * and deleteByUrl removes each row whose url matches.
 */
package com.prilevex.filetransfer;

import com.prilevex.db.EntityRepository;

import java.util.ArrayList;

/**
 * Queries on the download records.
 */
public class SysDownloadingFileStore {

	public static ArrayList<SysDownloadingFile> getAll() {
		return EntityRepository.query(SysDownloadingFile.class, null, null);
	}

	public static void deleteByUrl(String url) {
		EntityRepository.delete(SysDownloadingFile.class, "url = ?", new String[] { url });
	}
}
