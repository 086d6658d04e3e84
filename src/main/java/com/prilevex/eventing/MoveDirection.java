package com.prilevex.eventing;

/**
 * The result of DirectionDetector: still Detecting, a direction, or Invalid when no direction was
 * recognised in time.
 */
public enum MoveDirection {
	Detecting,
	Invalid,
	Up,
	Down,
	Left,
	Right,
}
