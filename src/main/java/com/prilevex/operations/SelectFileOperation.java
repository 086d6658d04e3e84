/*
 * Lets the user pick a local file through the FileDialog activity, starting at the storage root
 * with directory selection off. On RESULT_OK the returned path goes to the current activity if it
 * implements IHandleSelectFile, and to each view ViewQuery finds for that interface. Any other
 * result code delivers nothing.
 */
package com.prilevex.operations;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prilevex.AppContext;
import com.prilevex.info.ViewQuery;

/**
 * 选择本地文件
 */
public class SelectFileOperation extends Operation{
	private static final long serialVersionUID = -2037481270302706513L;

	@Override
	protected Intent createIntent() {
        // Explicit intent aimed at the FileDialog class inside this application.
        Intent intent = new Intent(AppContext.getApplication(), FileDialog.class);
        String startPath = AppContext.getStorageResolver().getRootPath();
        intent.putExtra(FileDialog.START_PATH, startPath);
        intent.putExtra(FileDialog.CAN_SELECT_DIR, false);
		return intent;
	}
	
    @Override
    public void onActivityResult(Intent data, int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            String filePath = data.getStringExtra(FileDialog.RESULT_PATH);
            invokeHandlers(filePath);
        }
    }

    private void invokeHandlers(String filePath){
		// 文件选择发起界面处理
		if(AppContext.getCurrentActivity() instanceof IHandleSelectFile){
			IHandleSelectFile handler = (IHandleSelectFile)AppContext.getCurrentActivity();
			handler.onSelectFile(filePath);
		}
				
		// 文件选择发起控件或视图处理
		ViewQuery query = new ViewQuery();
		query.setViewClasses(IHandleSelectFile.class);
		// Every matched view is cast to IHandleSelectFile and called with the same path.
		for(View handler : query.getItems()){
			((IHandleSelectFile)handler).onSelectFile(filePath);
		}
    }
}
