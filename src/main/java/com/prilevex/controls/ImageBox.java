package com.prilevex.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.prilevex.R;
import com.prilevex.storage.ICachedImageConsumer;
import com.prilevex.storage.ImageCache;

/**
 * An image view whose bitmap comes from ImageCache, loaded at most at screen size. The image is
 * set through getSource() or, in a layout, by the resourceID attribute. A detached box gives its
 * image back to the cache and asks again when attached.
 */
public class ImageBox extends ImageView implements ICachedImageConsumer
{
	private final ImageSource source = new ImageSource(new Runnable()
	{
		@Override
		public void run()
		{
			requestImage();
		}
	});

	public ImageBox(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageBox);
		int resourceId = a.getResourceId(R.styleable.ImageBox_resourceID, 0);
		a.recycle();
		if (resourceId != 0)
		{
			source.setResourceId(resourceId);
		}
	}

	public ImageSource getSource()
	{
		return source;
	}

	private void requestImage()
	{
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int maxSize = metrics.widthPixels * metrics.heightPixels * 4;
		if (source.getResourceId() > 0)
		{
			ImageCache.getInstance().requestImage(source.getResourceId(), maxSize, this);
		}
		else if (source.getFilePath() != null)
		{
			ImageCache.getInstance().requestImage(source.getFilePath(), maxSize, this);
		}
		else
		{
			ImageCache.getInstance().removeConsumer(this);
			setImageDrawable(null);
		}
	}

	@Override
	public int getResourceId()
	{
		return source.getResourceId();
	}

	@Override
	public String getFilePath()
	{
		return source.getFilePath();
	}

	@Override
	public void onProvideCachedImage(Bitmap bitmap)
	{
		if (bitmap != null)
		{
			setImageBitmap(bitmap);
		}
		else
		{
			setImageDrawable(null);
		}
	}

	@Override
	public void relinquishImage()
	{
		setImageDrawable(null);
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if (getDrawable() == null && (source.getResourceId() > 0 || source.getFilePath() != null))
		{
			requestImage();
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		ImageCache.getInstance().removeConsumer(this);
		super.onDetachedFromWindow();
	}
}
