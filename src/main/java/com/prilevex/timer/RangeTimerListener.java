package com.prilevex.timer;

/**
 * Receives each tick of a RangeTimer with its current value; isCompleted is true on the last one.
 */
public interface RangeTimerListener
{
    void onTick(RangeTimer timer, float value, boolean isCompleted);
}
