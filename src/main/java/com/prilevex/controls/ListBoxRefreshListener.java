package com.prilevex.controls;

/**
 * Asked by a ListBox for data when the user acts at one of the list's ends.
 */
public interface ListBoxRefreshListener {

	/**
	 * The user dragged down past the first row.
	 */
	void refreshData();

	/**
	 * The user tapped the bottom indicator or dragged up past the last row. Answer with setItems;
	 * until then the ListBox asks for nothing more.
	 */
	void requireMoreData();
}
