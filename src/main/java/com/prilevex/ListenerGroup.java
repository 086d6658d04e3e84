package com.prilevex;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for objects that keep a list of listeners and notify each of them in turn.
 */
public class ListenerGroup<T> {
	private ArrayList<T> listeners;

	/**
	 * @param capacity
	 *            the number of listeners expected, used as the list's initial capacity.
	 */
	public ListenerGroup(int capacity) {
		listeners = new ArrayList<T>(capacity);
	}

	public void addListener(T listener) {
		listeners.add(listener);
	}

	public void removeListener(T listener) {
		listeners.remove(listener);
	}

	/**
	 * @return a copy of the listeners, so a listener may add or remove listeners while the
	 *         group is being notified.
	 */
	public List<T> getListeners() {
		return new ArrayList<T>(listeners);
	}
}
