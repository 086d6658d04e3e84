/*
 * Holds one cache entry: where to load its bitmap from, the bitmap and its byte size once loaded,
 * how many consumers hold it, when it was last accessed, and its slot in the heap that ImageCache
 * evicts from.
 */
package com.prilevex.storage;

import android.graphics.Bitmap;

import com.prilevex.AppContext;
import com.prilevex.ds.IBinaryHeapItem;
import com.prilevex.imaging.ImageHelper;
import com.prilevex.tools.StringHelper;

public class ImageCacheItem implements IBinaryHeapItem
{
	/**
	 * Shared counter: each setAccessTime takes the next value, so a larger lastAccessTime means a
	 * later access.
	 */
	private static int nextAccessTime;
	
	private String key;
	private int resourceId;
	private String filePath;
	private Bitmap bitmap;
	private int size;
	private boolean isLoadingCompleted;
	private int referenceCount;	
	private int lastAccessTime;
	/**
	 * Starts at 0, which ImageCache reads as not yet added to the heap.
	 */
	private int binaryHeapIndex;
	
	public ImageCacheItem(String key)
	{
		this.key = key;
	}
	
	public void setResourceId(int resourceId)
	{
		this.resourceId = resourceId;
	}
	
	public void setFilePath(String filePath)
	{
		this.filePath = filePath;
	}	
	
	public int getLastAccessTime()
	{
		return lastAccessTime;
	}
	
	public String getKey()
	{
		return key;
	}
	
	public Bitmap getBitmap()
	{
		return bitmap;
	}
	
	public int getSize()
	{
		return size;
	}
	
	public boolean isLoadingCompleted()
	{
		return isLoadingCompleted;
	}
	
	public int getReferenceCount()
	{
		return referenceCount;
	}	
	
	public void increaseReferenceCount()
	{
		referenceCount += 1;
	}	
	
	public void decreaseReferenceCount()
	{
		referenceCount -= 1;
		// Clamped so an extra release never drives the count below zero.
		if (referenceCount < 0)
		{
			referenceCount = 0;
		}
	}	
	
	public void setAccessTime()
	{
		lastAccessTime = nextAccessTime;
		nextAccessTime++;
	}
	
	public boolean isRecycled()
	{
		return bitmap == null || bitmap.isRecycled();
	}
	
	/**
	 * Nulls the bitmap after recycling, so later getBitmap calls return null.
	 */
	public void recycleImage()
	{
		if (isRecycled() == false)
		{
			bitmap.recycle();
			bitmap = null;
		}
	}
	
	@Override
	public int getIndex()
	{
		return binaryHeapIndex;
	}

	@Override
	public void setIndex(int index)
	{
		binaryHeapIndex = index;
	}
	
	public void loadImage(int size)
	{
		// A positive resourceId selects the resource; otherwise the file path is used.
		if (resourceId > 0)
		{
			bitmap = ImageHelper.loadImageFromResource(AppContext.getApplication(), resourceId, size);
		}
		else
		{
			bitmap = ImageHelper.loadImageFromFile(filePath, size);
		}
		this.size = ImageHelper.getBitmapSize(bitmap);
		// Set after the size is measured, so from here on the comparator ranks the item as loaded.
		this.isLoadingCompleted = true;
	}
	
	public boolean targets(ICachedImageConsumer consumer)
	{
		// Resource items match a consumer by resource id, file items by path.
		return resourceId > 0 ? 
				resourceId == consumer.getResourceId() : 
					StringHelper.equals(filePath, consumer.getFilePath());
	}
}
