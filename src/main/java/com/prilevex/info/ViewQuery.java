package com.prilevex.info;

import android.view.View;
import android.view.ViewGroup;

import com.prilevex.AppContext;

import java.util.ArrayList;

/**
 * Finds the views of the current activity that are instances of any of the given classes or
 * interfaces.
 */
public class ViewQuery {
	private Class<?>[] viewClasses = new Class<?>[0];

	public void setViewClasses(Class<?>... viewClasses) {
		this.viewClasses = viewClasses;
	}

	/**
	 * @return the matching views of the current activity's window, in tree order.
	 */
	public ArrayList<View> getItems() {
		ArrayList<View> items = new ArrayList<View>();
		collect(AppContext.getCurrentActivity().getWindow().getDecorView(), items);
		return items;
	}

	private void collect(View view, ArrayList<View> items) {
		for (Class<?> viewClass : viewClasses) {
			if (viewClass.isInstance(view)) {
				items.add(view);
				break;
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), items);
			}
		}
	}
}
