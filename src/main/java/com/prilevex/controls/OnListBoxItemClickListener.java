package com.prilevex.controls;

/**
 * Hears a tap on a ListBox row; item is the row's entry in the list given to setItems.
 */
public interface OnListBoxItemClickListener {

	void onItemClick(ListBox listBox, Object item);
}
