/*
 * Copies a local file by handing the base Downloader a FileInputStream over it and the file's
 * length as the content length; getInputStream returns null until connectToSource has opened the
 * stream.
 */
package com.prilevex.filetransfer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * "Downloads" a local file (a source path starting with "/") by copying it.
 */
public class FileDumpDownloader extends Downloader {
	private File source;
	private InputStream stream;

	public FileDumpDownloader(String sourceLocation, String targetFilePath) {
		super(sourceLocation, targetFilePath);
		this.source = new File(sourceLocation);
	}

	@Override
	protected void connectToSource() throws IOException {
		// Throws FileNotFoundException, an IOException, when the file is missing or unreadable.
		this.stream = new FileInputStream(this.source);
	}

	@Override
	protected int getContentLength() {
		return (int) this.source.length();
	}

	@Override
	protected InputStream getInputStream() {
		return this.stream;
	}
}
