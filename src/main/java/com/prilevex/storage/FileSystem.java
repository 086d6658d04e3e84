package com.prilevex.storage;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Plain file operations on paths.
 */
public class FileSystem {

	public static boolean fileExists(String path) {
		return path != null && new File(path).isFile();
	}

	/**
	 * @return whether the file was there and is gone now.
	 */
	public static boolean deleteFile(String path) {
		return path != null && new File(path).delete();
	}

	/**
	 * Writes the bitmap to path, as PNG when the path ends with .png and as JPEG otherwise. The
	 * parent folder is created when missing.
	 * 
	 * @return whether the file was written.
	 */
	public static boolean saveImage(Bitmap bitmap, String path) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		boolean png = path.toLowerCase().endsWith(".png");
		try (FileOutputStream stream = new FileOutputStream(file)) {
			return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, stream);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
