/*
 * Takes a photo with the system camera app by passing the fixed file camera.jpg as EXTRA_OUTPUT,
 * then runs PickImageOperation's downscale-and-save step on that file. The compressed copy's path
 * goes to the current activity and to matching views that implement IHandleTakePhoto. The raw
 * capture is deleted afterwards.
 */
package com.prilevex.operations;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.prilevex.AppContext;
import com.prilevex.info.ViewQuery;
import com.prilevex.storage.FileSystem;

import java.io.File;

public class OpenCameraOperation extends PickImageOperation{
	private static final long serialVersionUID = 1145707462901432251L;
	private static final String FILE_PATH = "camera.jpg";
	private File file;
	
	@Override
	public void onActivityResult(Intent data, int resultCode) {
		// The result intent and code are not read; the photo is expected at the path given to the
		// camera in createIntent.
		String path = AppContext.getStorageResolver().getFilePath(FILE_PATH);
		onResult(path);
	}

	@Override
	public Intent createIntent() {
		file = new File(AppContext.getStorageResolver().getFilePath(FILE_PATH));
		// Removes any earlier capture so the camera writes a new file.
		file.delete();

		Uri outputFileUri = Uri.fromFile(file);
		
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
		
		return intent;
	}
	
	@Override
	protected void onResult(String filePath) {
		super.onResult(filePath);
		// Runs after super.onResult has saved the compressed copy, so only the raw capture is
		// removed.
		FileSystem.deleteFile(filePath);
	}
	
	@Override
	protected void invokeHandlers(String filePath) {
		// 相机操作发起界面处理
		if(AppContext.getCurrentActivity() instanceof IHandleTakePhoto){
			IHandleTakePhoto handler = (IHandleTakePhoto)AppContext.getCurrentActivity();
			handler.onTakePhoto(filePath);
		}
				
		// 相机操作发起控件或视图处理
		ViewQuery query = new ViewQuery();
		query.setViewClasses(IHandleTakePhoto.class);
		for(View handler : query.getItems()){
			((IHandleTakePhoto)handler).onTakePhoto(filePath);
		}
	}
}
