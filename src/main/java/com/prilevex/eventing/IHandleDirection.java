package com.prilevex.eventing;

import android.view.MotionEvent;

/**
 * A view registered with DirectionDispatcher that may own a drag once its direction is known.
 * Implementations must be View subclasses.
 */
public interface IHandleDirection {
	/**
	 * @param xDirection
	 *            1 when the touch is at or right of where it went down, otherwise -1.
	 * @param yDirection
	 *            1 when the touch is at or below where it went down, otherwise -1.
	 */
	DirectionDecision getDirectionDecision(MotionEvent e, MoveDirection direction, int xDirection, int yDirection);

	/**
	 * @return whether the view scrolls or moves in that direction; among equal decisions such a
	 *         view wins.
	 */
	boolean isProperDirection(MoveDirection direction);
}
