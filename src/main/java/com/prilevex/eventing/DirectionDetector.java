/*
 * Classifies the direction of a drag from raw screen coordinates, through one shared static
 * instance. startDetect records the touch-down point and resets the result to Detecting. Each
 * continueToDetect compares the new point with the previous sample, and a large enough step
 * becomes Left, Right, Up or Down by its angle. After three steps too diagonal to classify, the
 * result becomes Invalid.
 */
package com.prilevex.eventing;

import android.view.MotionEvent;

public class DirectionDetector {
	
	private static final float[] distances = { 2, 2, 2 };
	
	private static DirectionDetector instance = new DirectionDetector();
	private float startX;
	private float startY;
	private float touchDownX;
	private float touchDownY;
	private MoveDirection result;
	private int stage;

	private DirectionDetector() {

	}

	public static DirectionDetector getInstance() {
		return instance;
	}

	public void startDetect(MotionEvent e) {
		this.startDetect(e.getRawX(), e.getRawY());
	}

	public void startDetect(float x, float y) {
		this.startX = x;
		this.startY = y;
		this.touchDownX = x;
		this.touchDownY = y;
		this.result = MoveDirection.Detecting;
		this.stage = 0;
	}

	public void continueToDetect(MotionEvent e) {
		this.continueToDetect(e.getRawX(), e.getRawY());
	}

	public void continueToDetect(float x, float y) {
		if (this.result == MoveDirection.Detecting) {
			float xDelta = x - this.startX;
			float yDelta = y - this.startY;
			// The reference point moves to every sample, so the threshold applies to the change
			// since the previous event, not since touch-down.
			this.startX = x;
			this.startY = y;
			
			if (Math.abs(xDelta) >= distances[stage] || Math.abs(yDelta) >= distances[stage]) {
				recognize(xDelta, yDelta);
				if (result == MoveDirection.Detecting) {
					stage++;
					if (stage == distances.length) { // end of detection, but can't recognize
						this.result = MoveDirection.Invalid;
					}
				}
			}
		}
	}

	private void recognize(float xDelta, float yDelta) {
		if (Math.abs(xDelta) <= 0.01) {
			this.result = yDelta > 0 ? MoveDirection.Down : MoveDirection.Up;
		} else {
			// For xDelta 3 and yDelta 1, atan(1/3) is about 0.32, which gives Right. For 2 and 2,
			// atan(1) is about 0.79, which lies between both limits, so the result stays
			// Detecting.
			double t = Math.atan(Math.abs(yDelta) / Math.abs(xDelta));
			// 30
			if (t <= 0.5235987755982988) {
				this.result = xDelta > 0 ? MoveDirection.Right : MoveDirection.Left;
				// 60
			} else if (t >= 1.0471975511965976) {
				this.result = yDelta > 0 ? MoveDirection.Down : MoveDirection.Up;
			}
		}
	}
	
	public int getXDirection() {
		return startX >= touchDownX ? 1 : -1;
	}
	
	public int getYDirection() {
		return startY >= touchDownY ? 1 : -1;
	}

	public MoveDirection getResult() {
		return result;
	}
}
