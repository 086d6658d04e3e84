package com.prilevex.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.prilevex.imaging.ImageHelper;
import com.prilevex.storage.ImageCache;

/**
 * Shows one whole image, fitted into the view and decoded at most at screen size. Unlike ImageBox
 * it decodes its own bitmap, outside ImageCache, and recycles it when the source changes.
 */
public class ImagePreview extends ImageView
{
	private Bitmap bitmap;
	private final ImageSource source = new ImageSource(new Runnable()
	{
		@Override
		public void run()
		{
			showImage();
		}
	});

	public ImagePreview(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setScaleType(ScaleType.FIT_CENTER);
		setAdjustViewBounds(true);
	}

	public ImageSource getSource()
	{
		return source;
	}

	private void showImage()
	{
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int maxSize = metrics.widthPixels * metrics.heightPixels * 4;
		Bitmap oldBitmap = bitmap;
		bitmap = source.getFilePath() != null ? ImageHelper.loadImageFromFile(source.getFilePath(), maxSize) : null;

		if (bitmap != null)
		{
			setImageBitmap(bitmap);
		}
		else
		{
			setImageDrawable(null);
		}
		ImageCache.getInstance().recycleImage(oldBitmap);
	}
}
