/*
 * Keeps a process-wide, size-bounded cache of bitmaps loaded from resources or files and handed to
 * consumers that request them. cache maps a key to its ImageCacheItem, consumers maps each
 * consumer to the one item it holds, images lists the cached bitmaps, and sortedItems is a heap
 * from which evictions are taken. A miss creates a placeholder, gives the consumer null at once,
 * and loads the bitmap in a serial TaskPool task. On success usedSize grows and items are evicted
 * until it fits 11 MB; on failure the placeholder is dropped.
 */
package com.prilevex.storage;

import android.graphics.Bitmap;

import com.prilevex.StorageSize;
import com.prilevex.ds.BinaryHeap;
import com.prilevex.task.Task;
import com.prilevex.task.TaskPool;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class ImageCache 
{
	private static ImageCache instance;
	
	public static ImageCache getInstance()
	{
		if (instance == null)
		{
			instance = new ImageCache();
		}
		return instance;
	}	
	
	private ArrayList<Bitmap> images;
	private HashMap<ICachedImageConsumer, ImageCacheItem> consumers;
	private HashMap<String, ImageCacheItem> cache;
	private BinaryHeap<ImageCacheItem> sortedItems;
	private int usedSize;
	private StorageSize maxCacheCapacity;
	private TaskPool taskPool;
	
	private ImageCache()
	{
		images = new ArrayList<Bitmap>();
		consumers = new HashMap<ICachedImageConsumer, ImageCacheItem>();
		
		// Orders loaded items before unloaded ones, then unreferenced before referenced, then
		// older access before newer; a loaded item scores 0 and an unloaded one 1, so loaded
		// against unloaded gives -1.
		Comparator<ImageCacheItem> comp = new Comparator<ImageCacheItem>()
		{
			@Override
			public int compare(ImageCacheItem lhs, ImageCacheItem rhs)
			{
				if (lhs.isLoadingCompleted() != rhs.isLoadingCompleted())
				{
					return (lhs.isLoadingCompleted() ? 0 : 1) - (rhs.isLoadingCompleted() ? 0 : 1);
				}
				
				boolean isLhsNoRef = lhs.getReferenceCount() == 0;
				boolean isRhsNoRef = rhs.getReferenceCount() == 0;
				
				if (isLhsNoRef != isRhsNoRef)
				{
					return lhs.getReferenceCount() - rhs.getReferenceCount();
				}
				
				return lhs.getLastAccessTime() - rhs.getLastAccessTime();
			}
		};
		sortedItems = new BinaryHeap<ImageCacheItem>(comp);
		cache = new HashMap<String, ImageCacheItem>();
		maxCacheCapacity = new StorageSize(11.0, StorageSize.Unit.MB);
		
		taskPool = TaskPool.createSerial();
	}
	
	/**
	 * Evicts whatever pollFirst returns, one item at a time, until usedSize is at most maxSize,
	 * stopping early when the heap is empty.
	 */
	private void makeCurrentSizeNoMoreThan(int maxSize)
	{
		while (usedSize > maxSize && removeItemWithLeastAccessTime());
	}
	
	private boolean removeItemWithLeastAccessTime()
	{
		ImageCacheItem leastPriorityItem = sortedItems.pollFirst();		
		if (leastPriorityItem != null)
		{
			removeItemFromCache(leastPriorityItem);
			return true;
		}
		else
		{
			return false;
		}
	}

	public void removeConsumer(ICachedImageConsumer consumer)
	{
		ImageCacheItem oldItem = consumers.get(consumer);
		consumers.remove(consumer);
		if (oldItem != null)
		{
			consumer.relinquishImage();
			oldItem.decreaseReferenceCount();
			// The comparator uses the count only as zero or non-zero, so the heap is updated only
			// when it drops to zero.
			if (oldItem.getReferenceCount() == 0)
			{
				sortedItems.update(oldItem);
			}
		}
	}
	
	private void setConsumerForImage(ICachedImageConsumer consumer, ImageCacheItem targetItem)
	{
		ImageCacheItem oldItem = consumers.get(consumer);
		if (oldItem != targetItem)
		{
			if (oldItem != null)
			{
				oldItem.decreaseReferenceCount();
				if (oldItem.getReferenceCount() == 0)
				{
					sortedItems.update(oldItem);
				}
			}
			
			targetItem.increaseReferenceCount();			
			consumers.put(consumer, targetItem);
			
			// An index of 0 is read as not yet in the heap, since a new ImageCacheItem starts at
			// 0; otherwise its place is recomputed for the new count.
			if (targetItem.getIndex() == 0)
			{
				sortedItems.add(targetItem);
			}
			else
			{
				sortedItems.update(targetItem);
			}
		}
	}
	
	private void removeItemFromCache(ImageCacheItem item)
	{
		usedSize -= item.getSize();
		if (item.getBitmap() != null)
		{
			images.remove(item.getBitmap());
		}
		
        removeImageReferences(item);
		item.recycleImage();
		cache.remove(item.getKey());
	}
	
	private void removeImageReferences(ImageCacheItem item)
	{
		if (item.getReferenceCount() > 0)
		{
			// Iterates over a copy of the keys because matching consumers are removed from the map
			// inside the loop.
			for (Object consumerObj : consumers.keySet().toArray())
			{
				ICachedImageConsumer consumer = (ICachedImageConsumer)consumerObj;
				if (consumers.get(consumer) == item)
				{  		
					consumer.relinquishImage();
					consumers.remove(consumer);
				}
			}
		}
	}
	
	private void addItemToCache(ImageCacheItem item)
	{
		usedSize += item.getSize();
		if (item.getBitmap() != null)
		{
			images.add(item.getBitmap());
		}
		cache.put(item.getKey(), item);
	}
	
	public void clear()
	{
		for (ImageCacheItem item : cache.values())
		{
			removeImageReferences(item);
			item.recycleImage();
		}
		images.clear();
		consumers.clear();
		sortedItems.clear();
		cache.clear();
		usedSize = 0;		
	}
	
	public void recycleImage(Bitmap bitmap)
	{
		// Bitmaps held by the cache are skipped, so callers can pass any bitmap without recycling
		// one that cache entries still hand out.
		if (bitmap != null && !images.contains(bitmap) && bitmap.isRecycled() == false)
		{
			bitmap.recycle();
		}
	}
	
	public void requestImage(int resourceId, int size, ICachedImageConsumer consumer)
	{
		// The key joins id and size, e.g. resource 42 at size 128 gives "42,128", so each size of
		// one image is cached separately.
		getImage(String.format("%d,%d", resourceId, size), resourceId, null, size, consumer);
	}
	
	public void requestImage(String path, int size, ICachedImageConsumer consumer)
	{
		getImage(String.format("%s,%d", path, size), 0, path, size, consumer);
	}	
	
	private void getImage(String key, int resourceId, String path, final int size, final ICachedImageConsumer consumer)
	{
		ImageCacheItem item = cache.get(key);
		if (item != null)
		{
			// Access time is refreshed only for loaded items; a hit on a still-loading placeholder
			// gives the consumer its null bitmap and waits for onSucceed.
			if (item.isLoadingCompleted())
			{
				item.setAccessTime();
			}
			setConsumerForImage(consumer, item);
			consumer.onProvideCachedImage(item.getBitmap());
		}
		else
		{		
			final ImageCacheItem finalItem = new ImageCacheItem(key);
			finalItem.setResourceId(resourceId);
			finalItem.setFilePath(path);
			finalItem.setAccessTime();
			addItemToCache(finalItem);
			setConsumerForImage(consumer, finalItem);
			consumer.onProvideCachedImage(null);
			
			taskPool.addTask(new Task()
			{
				@Override
				public void execute()
				{
					finalItem.loadImage(size);
					// Images larger than the whole capacity go to onFail instead of being cached.
					if (finalItem.getSize() <= maxCacheCapacity.getSize())
					{
						succeed();
					}
					else
					{
						fail();
					}
				}

				@Override
				public void onSucceed()
				{
					sortedItems.update(finalItem);
					// Added again now that it is loaded, for the size and bitmap the placeholder
					// lacked; then items are evicted until usedSize, this image included, fits the
					// capacity.
					addItemToCache(finalItem);
					makeCurrentSizeNoMoreThan(maxCacheCapacity.getSize());
					
					// Each consumer whose request matches this item gets the loaded bitmap,
					// including consumers that attached while it was loading.
					for (Object consumerObj : consumers.keySet().toArray())
					{
						ICachedImageConsumer consumer = (ICachedImageConsumer)consumerObj;
						if (finalItem.targets(consumer))
						{
							consumer.onProvideCachedImage(finalItem.getBitmap());
						}
					}
				}

				@Override
				public void onFail()
				{
					// Too big to cache: the placeholder goes with its bitmap, and its consumers let
					// it go. Its size was never counted in usedSize.
					sortedItems.remove(finalItem);
					removeImageReferences(finalItem);
					finalItem.recycleImage();
					cache.remove(finalItem.getKey());
				}
			});
		}
	}
}
