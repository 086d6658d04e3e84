/*
 * Copies a source into a local file in blocks, with subclasses supplying the connection, the
 * length and the input stream. create picks the file-path subclass for sources starting with "/"
 * and the HTTP one otherwise. start either finishes at once, fails at once, or streams the data
 * while reporting to the listener. A streamed transfer ends in complete or in the IOException
 * handler.
 */
package com.prilevex.filetransfer;

import com.prilevex.storage.FileSystem;
import com.prilevex.tools.StringHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class Downloader {

	/**
	 * 92,160 bytes per read.
	 */
	protected static final int MAX_BLOCK_SIZE = 1024 * 90;
	
	private DownloadTaskListener listener;
	private String targetFilePath;
	private String sourceLocation;
	private FileOutputStream fileStream;
	private boolean isContinuable;
	
	public void setContinuable(boolean value) { 
		this.isContinuable = value;
	}
	
	public Downloader(String sourceLocation, String targetFilePath) {
		super();
		this.sourceLocation = sourceLocation;
		this.targetFilePath = targetFilePath;
	}

	public void setListener(DownloadTaskListener listener) {
		this.listener = listener;
	}
	
	protected void onWriteData() {
		
	}
	
	public void start() {
		// A non-continuable download whose file already exists succeeds without connecting.
		// setListener must have been called first, since there is no default listener.
		if (!this.isContinuable && FileSystem.fileExists(this.targetFilePath)) {
			this.listener.onDownloadSuccess();
		} else if (StringHelper.isNullOrEmpty(this.sourceLocation)) {
			this.listener.onDownloadFail();
		} else {
			if (!this.isContinuable) {
				// The record lasts for the transfer and is removed in complete or on an
				// IOException.
				SysDownloadingFile record = new SysDownloadingFile(this.sourceLocation, this.targetFilePath);
				record.save(); 
			}
			this.listener.onDownloadStart();
			// Continuable downloads append to the existing file; others truncate it. Both streams
			// are closed on every path, before a failed download's file is deleted.
			try (FileOutputStream fileStream = new FileOutputStream(this.targetFilePath, this.isContinuable)) {
				this.fileStream = fileStream;
				
				int receivedBytes = 0;
				// Subclasses get connectToSource before getContentLength and getInputStream.
				this.connectToSource();
				
				int contentLength = this.getContentLength();
				this.listener.onGetFileLength(contentLength);
				
				try (InputStream inputStream = this.getInputStream()) {
					// The length may be unknown (-1) or 0, so it does not size the buffer.
					byte[] bytes = new byte[MAX_BLOCK_SIZE];
					while (true) {
						int count = inputStream.read(bytes);
						if (count > 0) {
							this.fileStream.write(bytes, 0, count);
							this.onWriteData();
							receivedBytes += count;
							if (contentLength > 0)
								this.listener.onDownloadProgress(receivedBytes);
						} else {
							// The end of the stream (-1) ends the transfer as a success.
							this.complete();
							break;
						}
					}
				}
			} catch (IOException e) {
				// A continuable download keeps the bytes already appended and its record. Other
				// downloads delete both the partial file and the record.
				if (!this.isContinuable) {
					new File(this.targetFilePath).delete();
					SysDownloadingFileStore.deleteByUrl(this.sourceLocation);
				}
				this.listener.onDownloadFail();
				e.printStackTrace();
			}
		}
	}

	private void complete() throws IOException {
		this.fileStream.flush();
		this.fileStream.close();
		if (!this.isContinuable) {
			SysDownloadingFileStore.deleteByUrl(this.sourceLocation);
		}
		this.listener.onDownloadSuccess();
	}

	protected abstract void connectToSource() throws IOException;
	
	protected abstract int getContentLength();
	
	protected abstract InputStream getInputStream() throws IOException;
	
	public static Downloader create(String sourceLocation, String targetFilePath) {
		if (sourceLocation.startsWith("/")) {
			return new FileDumpDownloader(sourceLocation, targetFilePath);
		} else {
			return new HttpDownloader(sourceLocation.replace("localhost", "10.0.2.2"), targetFilePath);
		}
	}

}
