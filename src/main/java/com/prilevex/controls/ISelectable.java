package com.prilevex.controls;

/**
 * A view with a selected look, switched by its container.
 */
public interface ISelectable {

	void select();

	void deselect();
}
