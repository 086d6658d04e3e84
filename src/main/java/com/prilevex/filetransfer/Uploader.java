/*
 * POSTs a file's raw bytes as application/octet-stream over HttpURLConnection and reports the
 * fraction sent after each block. It then reads the response text and decodes it into the
 * requested type through ServiceMetadata's decoder. Any exception along the way ends in onFail
 * instead of onSuccess.
 */
package com.prilevex.filetransfer;

import com.prilevex.service.DecodingException;
import com.prilevex.service.ServiceMetadata;
import com.prilevex.service.decoding.BodyDecoder;
import com.prilevex.tools.StreamHelper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Uploader {
	
	private static final int MAX_BLOCK_SIZE = 1024 * 90;
	
	private UploadTaskListener listener;
	private int contentLength;
	private int bytesSent;
	private String errorMessage;
	private int httpCode;
	private Class<?> responseType;
	public BodyDecoder decoder;
	private String url;
	private File file;

	public Uploader(Class<?> responseType, String url, File file) {
		this.responseType = responseType;
		this.url = url;
		this.file = file;
		// A no-op listener lets start run without setListener.
		this.listener = new UploadTaskListener() {
			@Override public void onStart() {}
			@Override public void onSuccess(Object returnedData) {}
			@Override public void onFail(Exception e) {}
			@Override public void onProgress(double percent) {}
		};
	}
	
	public void setListener(UploadTaskListener listener) {
		this.listener = listener;
	}

	public int getHttpCode() {
		return this.httpCode;
	}
	
	public String getErrorMessage() {
		return this.errorMessage;
	}

	public void start() {
		this.listener.onStart();
		String responseText = null;
		try (FileInputStream fileInputStream = new FileInputStream(this.file)) {
			HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestMethod("POST");

			connection.setRequestProperty("Content-Type", "application/octet-stream");

			DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
			this.contentLength = (int) this.file.length();
			// A 200,000-byte file reads in blocks of 92,160, 92,160 and 15,680, reporting about
			// 0.46, 0.92 and 1.0. An empty file gives a zero-length buffer whose first read
			// returns 0, so nothing is sent.
			int bufferSize = Math.min(this.contentLength, MAX_BLOCK_SIZE);
			byte[] buffer = new byte[bufferSize];
			while (true) {
				int length = fileInputStream.read(buffer, 0, bufferSize);
				if (length > 0) {
					outputStream.write(buffer, 0, length);
					this.bytesSent += length;
					this.listener.onProgress((double) this.bytesSent / this.contentLength);
				} else {
					fileInputStream.close();
					outputStream.flush();
					outputStream.close();
					break;
				}
			}
			
			this.httpCode = connection.getResponseCode();
			// For an error status getInputStream throws, so onFail runs with httpCode set and
			// errorMessage still null.
			responseText = StreamHelper.readAsString(connection.getInputStream());
			Object returnedData;
			try {
				returnedData = ServiceMetadata.getDecoder().decode(responseText, this.responseType);
			} catch (Exception e) {
				// Decoder errors reach onFail as a DecodingException, with errorMessage holding
				// the response text.
				throw new DecodingException();
			}
			this.listener.onSuccess(returnedData);
		} catch (Exception e) {
			this.errorMessage = responseText;
			this.listener.onFail(e);
			e.printStackTrace();
		}
	}

}
