/*
 * Base for operations that return an image: onResult reads only the image's bounds, scales the
 * longer side to maximumSize while keeping the aspect ratio, and loads the image through
 * ImageHelper. A loaded image is saved as a new jpg, and its path goes to the subclass's
 * invokeHandlers; when loading fails, null goes there instead.
 */
package com.prilevex.operations;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prilevex.AppContext;
import com.prilevex.imaging.ImageHelper;
import com.prilevex.storage.FileSystem;

public abstract class PickImageOperation extends Operation{
	private static final long serialVersionUID = -8674089932737113677L;
	private int maximumSize = 800;
	
	public void setMaximumSize(int maximumSize){
		this.maximumSize = maximumSize;
	}
	
	protected void onResult(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes dimensions only, without allocating pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		Bitmap bitmap = null;
		// 图像尺寸
		int bitmapWidth = 0;
		int bitmapHeight = 0;
		// Equal sides take this branch. Example: 4000×3000 with maximumSize 800 gives width 800
		// and height (int)(800×3000/4000) = 600. The float cast avoids integer division.
		if (options.outWidth >= options.outHeight) {
			bitmapWidth = maximumSize;
			bitmapHeight = (int) (bitmapWidth * (float) options.outHeight / options.outWidth);
		} else {
			bitmapHeight = maximumSize;
			bitmapWidth = (int) (bitmapHeight * (float) options.outWidth / options.outHeight);
		}

		// 加载图像文件
		bitmap = ImageHelper.loadImageFromFile(
				filePath, bitmapWidth * bitmapHeight * 4);

		// The size hint passed above is width × height × 4, for example 1,920,000 for 800×600.
		if (bitmap == null) {
			invokeHandlers(null);
		} else {
			// 创建缓存文件
			String compressedImageFilePath = AppContext.getStorageResolver().getPickedFilePath("jpg");
			//保存图片文件
			FileSystem.saveImage(bitmap, compressedImageFilePath);

			// The bitmap is recycled only after it has been saved, freeing its pixel memory before
			// the handlers run.
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}

			invokeHandlers(compressedImageFilePath);
		}
	}

	/**
	 * 执行图片拾取后的处理操作
	 * @param filePath
	 */
	protected abstract void invokeHandlers(String filePath);
}
