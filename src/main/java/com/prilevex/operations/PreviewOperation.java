/*
 * Opens a local file in another app with ACTION_VIEW. createIntent checks that the file exists,
 * maps its name to a MIME type, and checks that some activity resolves the intent. When any check
 * fails it shows a message and returns null. For package files recognized by ZipPackage, the
 * extracted entry file is opened instead, typed by its own name. onActivityResult does nothing.
 */
package com.prilevex.operations;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.prilevex.AppContext;
import com.prilevex.lib.UI;
import com.prilevex.storage.FileSystem;
import com.prilevex.zip.ZipPackage;

import java.io.File;
import java.util.List;

/**
 * 预览文件
 */
public class PreviewOperation extends Operation{
	private static final long serialVersionUID = 4698185097132670625L;
	private String filePath;
	/**
	 * Set only as a side effect of getFileType when a package file is extracted.
	 */
	private String zipPackageEntryFilePath;
	
	public void setFilePath(String filePath){
		this.filePath = filePath;
	}
	
	private boolean checkIfIntentIsResolvable(Intent intent){
		PackageManager pm = AppContext.getApplication().getPackageManager();
		// An empty list means no installed activity can view this data and type.
		List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		return list.size() > 0;
	}
	
	@Override
	protected Intent createIntent() {
		Intent intent = null;
		
		// filePath must have been set through setFilePath beforehand.
		if(!FileSystem.fileExists(filePath)){
			UI.showMessage(String.format("文件%s不存在", filePath));
		}else{
			String type = getFileType(filePath);
			if(type == null){
				UI.showMessage("不支持预览文件" + filePath);
			}else{
				// Relies on getFileType having run first, since that call fills
				// zipPackageEntryFilePath.
				String openPath = zipPackageEntryFilePath != null ? 
						zipPackageEntryFilePath : filePath;
				intent = new Intent();
				intent.setDataAndType(Uri.fromFile(new File(openPath)), type);
				intent.setAction(Intent.ACTION_VIEW);
				if(!checkIfIntentIsResolvable(intent)){
					UI.showMessage("未找到应用预览" + filePath);
					intent = null;
				}
			}
		}
		return intent;
	}

	private String getFileType(String filePath){
		String result = null;
		// Matching is case-sensitive, so ".PDF" falls through; the last three checks match the
		// bare suffix without a dot.
		if(filePath.endsWith(".pdf")){
			result = "application/pdf";
		}else if(filePath.endsWith(".png") || filePath.endsWith(".jpg")){
			result = "image/*";
		}else if(filePath.endsWith(".txt")){
			result = "text/plain";
		}else if(filePath.endsWith("htm") || filePath.endsWith("html")){
			result = "text/html";
		}else if(filePath.endsWith("swf")){
			result = "flash/*";
		}else if(ZipPackage.isPackageFile(filePath)){
			ZipPackage zipPackage = new ZipPackage(filePath);
			File entryFile = zipPackage.extractEntryFile();
			// If extraction gives no file, the result stays null and the unsupported-file message
			// is shown.
			if(entryFile != null){
				zipPackageEntryFilePath = entryFile.getAbsolutePath();
				// Types the extracted entry by calling getFileType recursively on its path.
				result = getFileType(zipPackageEntryFilePath);
			}
		}
		
		return result;
	}
	
	@Override
	public void onActivityResult(Intent data, int resultCode) {
	}
}
