package com.prilevex.model;

/**
 * A view that shows one view model. Cell views implement it, with a (Context) constructor, so
 * that lists can build them from IViewModel.getViewClass().
 */
public interface IView {

	/**
	 * Shows the given view model; a view may be bound again to another model.
	 */
	void bind(Object viewModel);
}
