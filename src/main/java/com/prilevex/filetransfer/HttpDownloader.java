/*
 * Fetches the source URL for the base Downloader: connectToSource opens the connection and checks
 * its status, and the length and body stream then both come from that one connection.
 */
package com.prilevex.filetransfer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads with an HTTP GET. An answer other than 2xx fails the download.
 */
public class HttpDownloader extends Downloader {
	private String url;
	private HttpURLConnection connection;

	public HttpDownloader(String sourceLocation, String targetFilePath) {
		super(sourceLocation, targetFilePath);
		this.url = sourceLocation;
	}

	@Override
	protected void connectToSource() throws IOException {
		this.connection = (HttpURLConnection) new URL(this.url).openConnection();
		// Reading the response code sends the request, so a 404, for example, disconnects and
		// fails before any body is read.
		int code = this.connection.getResponseCode();
		if (code < 200 || code >= 300) {
			this.connection.disconnect();
			throw new IOException("HTTP " + code + " for " + this.url);
		}
	}

	@Override
	protected int getContentLength() {
		// -1 when the server sends no Content-Length header.
		return this.connection.getContentLength();
	}

	@Override
	protected InputStream getInputStream() throws IOException {
		return this.connection.getInputStream();
	}
}
