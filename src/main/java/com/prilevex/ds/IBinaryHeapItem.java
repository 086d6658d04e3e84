package com.prilevex.ds;

/**
 * An item that knows its own place in a BinaryHeap, so the heap can re-sort it without a search.
 * Index 0 means the item is not in a heap.
 */
public interface IBinaryHeapItem {
	int getIndex();

	void setIndex(int index);
}
