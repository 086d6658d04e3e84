package com.prilevex.itemsbox;

import android.view.View;

/**
 * Hears a tap on an ItemsBox cell; view is the tapped cell and item its entry in the list given
 * to setItems.
 */
public interface OnItemsBoxItemClickListener {

	void onItemClick(ItemsBox itemsBox, View view, Object item);
}
