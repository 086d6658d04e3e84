package com.prilevex.operations;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.prilevex.AppContext;
import com.prilevex.info.ViewQuery;
import com.prilevex.storage.FileSystem;
import com.prilevex.tools.StreamHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 从相册选取图片
 * Handlers get the compressed copy's path, or null when the picked image could not be loaded.
 * Cancelling notifies no one.
 */
public class PickGalleryImageOperation extends PickImageOperation{
	private static final long serialVersionUID = -5290373407723160541L;
	private static final String FILE_PATH = "gallery.jpg";

	@Override
	protected Intent createIntent() {
		return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	}

	@Override
	public void onActivityResult(Intent data, int resultCode) {
		if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
			return;
		}

		// The image is copied to a file first, since it is loaded from a path; the copy is removed
		// once handlers have the compressed one.
		String path = AppContext.getStorageResolver().getFilePath(FILE_PATH);
		try (InputStream in = AppContext.getApplication().getContentResolver().openInputStream(data.getData());
				OutputStream out = new FileOutputStream(path)) {
			StreamHelper.copy(in, out);
		} catch (IOException e) {
			FileSystem.deleteFile(path);
			invokeHandlers(null);
			return;
		}

		onResult(path);
		FileSystem.deleteFile(path);
	}

	@Override
	protected void invokeHandlers(String filePath) {
		// 相册选取发起界面处理
		if(AppContext.getCurrentActivity() instanceof IHandlePickGalleryImage){
			IHandlePickGalleryImage handler = (IHandlePickGalleryImage)AppContext.getCurrentActivity();
			handler.onPickGalleryImage(filePath);
		}

		// 相册选取发起控件或视图处理
		ViewQuery query = new ViewQuery();
		query.setViewClasses(IHandlePickGalleryImage.class);
		for(View handler : query.getItems()){
			((IHandlePickGalleryImage)handler).onPickGalleryImage(filePath);
		}
	}
}
