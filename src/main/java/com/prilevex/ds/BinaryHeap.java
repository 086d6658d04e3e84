package com.prilevex.ds;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * A binary min-heap ordered by a comparator: pollFirst takes the item that compares lowest.
 * Items keep their 1-based position through setIndex, so update can re-sort one item after its
 * ordering has changed; index 0 marks an item that is not in the heap.
 */
public class BinaryHeap<T extends IBinaryHeapItem> {
	private Comparator<T> comparator;
	/**
	 * Slot 0 stays empty, so the children of slot i are 2i and 2i + 1.
	 */
	private ArrayList<T> items = new ArrayList<T>();

	public BinaryHeap(Comparator<T> comparator) {
		this.comparator = comparator;
		items.add(null);
	}

	private int size() {
		return items.size() - 1;
	}

	public void add(T item) {
		items.add(item);
		item.setIndex(items.size() - 1);
		siftUp(item.getIndex());
	}

	/**
	 * Removes and returns the lowest item, or null when the heap is empty.
	 */
	public T pollFirst() {
		if (size() == 0) {
			return null;
		}
		T first = items.get(1);
		remove(first);
		return first;
	}

	/**
	 * Moves an item to its place after its ordering changed. An item not in the heap is ignored.
	 */
	public void update(T item) {
		int index = item.getIndex();
		if (index > 0 && index < items.size() && items.get(index) == item) {
			siftDown(siftUp(index));
		}
	}

	/**
	 * Takes an item out of the heap. An item not in the heap is ignored.
	 */
	public void remove(T item) {
		int index = item.getIndex();
		if (index > 0 && index < items.size() && items.get(index) == item) {
			T last = items.remove(items.size() - 1);
			if (last != item) {
				place(last, index);
				siftDown(siftUp(index));
			}
			item.setIndex(0);
		}
	}

	public void clear() {
		for (int i = 1; i < items.size(); i++) {
			items.get(i).setIndex(0);
		}
		items.clear();
		items.add(null);
	}

	private int siftUp(int index) {
		T item = items.get(index);
		while (index > 1) {
			int parent = index / 2;
			if (comparator.compare(item, items.get(parent)) >= 0) {
				break;
			}
			place(items.get(parent), index);
			index = parent;
		}
		place(item, index);
		return index;
	}

	private void siftDown(int index) {
		T item = items.get(index);
		int count = size();
		while (index * 2 <= count) {
			int child = index * 2;
			if (child < count && comparator.compare(items.get(child + 1), items.get(child)) < 0) {
				child++;
			}
			if (comparator.compare(items.get(child), item) >= 0) {
				break;
			}
			place(items.get(child), index);
			index = child;
		}
		place(item, index);
	}

	private void place(T item, int index) {
		items.set(index, item);
		item.setIndex(index);
	}
}
