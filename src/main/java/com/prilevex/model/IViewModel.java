package com.prilevex.model;

/**
 * A view model that names the view showing it.
 */
public interface IViewModel {

	/**
	 * @return the IView class that shows this model, or null when it has none (it is then shown
	 *         as text).
	 */
	Class<?> getViewClass();
}
