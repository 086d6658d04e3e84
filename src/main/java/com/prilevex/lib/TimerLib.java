package com.prilevex.lib;

/**
 * 定时器: the timer helper that L.timer holds; timers themselves are com.prilevex.timer.Timer and
 * RangeTimer.
 */
public class TimerLib {
}
