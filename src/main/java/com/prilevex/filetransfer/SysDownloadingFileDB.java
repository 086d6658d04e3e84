package com.prilevex.filetransfer;

/**
 * The table of downloads in progress: the source each one reads and the file it writes. A row
 * that outlives its download marks a partial file.
 */
public class SysDownloadingFileDB {
	protected String url;
	protected String filePath;
}
