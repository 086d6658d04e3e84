/*
 * Starts device operations: each method creates a new operation object and calls show() on it.
 */
package com.prilevex.lib;

import com.prilevex.operations.OpenCameraOperation;
import com.prilevex.operations.PickGalleryImageOperation;
import com.prilevex.operations.PreviewOperation;
import com.prilevex.operations.SelectFileOperation;

public class OperationLib {
	public void takePhoto(){
		new OpenCameraOperation().show();
	}
	
	public void pickGalleryImage(){
		new PickGalleryImageOperation().show();
	}
	
	public void selectFile(){
		new SelectFileOperation().show();
	}
	
	public void preview(String filePath){
		// The path is set before show(), because it is the value PreviewOperation's createIntent
		// checks and opens.
		PreviewOperation operation = new PreviewOperation();
		operation.setFilePath(filePath);
		operation.show();
	}
}
