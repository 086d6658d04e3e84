package com.prilevex.zip;

import com.prilevex.tools.StreamHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A .zip package of files opened through one entry file: index.html (or index.htm) at the
 * package's top, or else the package's first file.
 */
public class ZipPackage {
	private String filePath;

	public ZipPackage(String filePath) {
		this.filePath = filePath;
	}

	public static boolean isPackageFile(String filePath) {
		return filePath.toLowerCase().endsWith(".zip");
	}

	/**
	 * Extracts the whole package into a folder beside it named after it (a/report.zip into
	 * a/report/), so the entry file finds the files it refers to.
	 * 
	 * @return the extracted entry file, or null when the package cannot be read or holds no file.
	 */
	public File extractEntryFile() {
		File folder = new File(filePath.substring(0, filePath.length() - ".zip".length()));
		File entryFile = null;
		try (ZipFile zip = new ZipFile(filePath)) {
			String folderPath = folder.getCanonicalPath() + File.separator;
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File file = new File(folder, entry.getName());
				// An entry named to lie outside the folder ("../x") is not written.
				if (!file.getCanonicalPath().startsWith(folderPath)) {
					continue;
				}
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				file.getParentFile().mkdirs();
				try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
					StreamHelper.copy(in, out);
				}
				String name = entry.getName().toLowerCase();
				if (name.equals("index.html") || name.equals("index.htm")) {
					entryFile = file;
				} else if (entryFile == null) {
					entryFile = file;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return entryFile;
	}
}
