package com.prilevex.imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Decodes images within a memory limit: maxSize is the most bytes the decoded ARGB bitmap may
 * take (width * height * 4). A larger image is scaled down, keeping its aspect ratio.
 */
public class ImageHelper
{
	/**
	 * @return the bytes the bitmap takes, 0 for none.
	 */
	public static int getBitmapSize(Bitmap bitmap)
	{
		return bitmap == null ? 0 : bitmap.getByteCount();
	}

	/**
	 * @return the file's image, or null when the file is missing or no image.
	 */
	public static Bitmap loadImageFromFile(String filePath, int maxSize)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decodeFile(filePath, options);
		if (options.outWidth <= 0 || options.outHeight <= 0)
		{
			return null;
		}
		int[] size = prepareOptions(options, maxSize);
		return fit(decodeFile(filePath, options), size);
	}

	private static Bitmap decodeFile(String filePath, BitmapFactory.Options options)
	{
		try (FileInputStream stream = new FileInputStream(filePath))
		{
			return BitmapFactory.decodeStream(stream, null, options);
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/**
	 * @return the drawable resource's image, or null when it is no bitmap.
	 */
	public static Bitmap loadImageFromResource(Context context, int resourceId, int maxSize)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), resourceId, options);
		if (options.outWidth <= 0 || options.outHeight <= 0)
		{
			return null;
		}
		int[] size = prepareOptions(options, maxSize);
		return fit(BitmapFactory.decodeResource(context.getResources(), resourceId, options), size);
	}

	/**
	 * Sets the options for the real decode from the bounds decoded before: a power of two sample
	 * size that still leaves the image at least as large as the limit allows.
	 * 
	 * @return the width and height that fit the whole image into maxSize.
	 */
	private static int[] prepareOptions(BitmapFactory.Options options, int maxSize)
	{
		double scale = Math.min(1.0, Math.sqrt(maxSize / (4.0 * options.outWidth * options.outHeight)));
		int[] size = { Math.max(1, (int) (options.outWidth * scale)), Math.max(1, (int) (options.outHeight * scale)) };
		int sampleSize = 1;
		while (options.outWidth / (sampleSize * 2) >= size[0] && options.outHeight / (sampleSize * 2) >= size[1])
		{
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		return size;
	}

	/**
	 * Scales a sampled bitmap down to the fitting size when it is still larger. 1600x1200 at
	 * 800*600*4 bytes decodes at sample size 2 to 800x600, which fits already.
	 */
	private static Bitmap fit(Bitmap bitmap, int[] size)
	{
		if (bitmap == null || (bitmap.getWidth() <= size[0] && bitmap.getHeight() <= size[1]))
		{
			return bitmap;
		}
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size[0], size[1], true);
		if (scaled != bitmap)
		{
			bitmap.recycle();
		}
		return scaled;
	}
}
