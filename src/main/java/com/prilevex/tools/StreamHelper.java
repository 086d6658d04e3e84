package com.prilevex.tools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers.
 */
public class StreamHelper {
	/**
	 * Reads the stream to its end as UTF-8 text and closes it.
	 */
	public static String readAsString(InputStream stream) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			copy(stream, bytes);
			return bytes.toString("UTF-8");
		} finally {
			stream.close();
		}
	}

	/**
	 * Copies the rest of in to out; closes neither.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
	}
}
