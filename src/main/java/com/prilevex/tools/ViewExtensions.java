package com.prilevex.tools;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Helpers for custom views.
 */
public class ViewExtensions {
	/**
	 * Inflates the layout into the view, so the layout's children become the view's own.
	 */
	public static void loadLayout(ViewGroup view, int layoutId) {
		LayoutInflater.from(view.getContext()).inflate(layoutId, view, true);
	}
}
