/*
 * Steps a float from one bound to another over a set duration and calls a listener on each step.
 * start calls initialize to reset the clock or the tick count, then runs the tick Runnable, which
 * posts itself again until onTick marks completion. In Tick mode, progress is counted ticks over a
 * precomputed total; in Time mode, it is elapsed uptime over the duration, capped at 1. Only
 * completion calls stop.
 */
package com.prilevex.timer;

import android.os.Handler;
import android.os.SystemClock;
import android.util.FloatMath;

import com.prilevex.TimeSpan;

public class RangeTimer
{
    private float from = 0;
    private float to = 1;
    private long duration;
    private int interval = 25;

    private MeasureMethod measureMethod = MeasureMethod.Tick;
    private boolean isStarted;

    private int actualInterval;

    private long startTime;
    private long currentTime;

    private int totalTickCount;
    private int currentTickCount;
    private float value;

    private RangeTimerListener listener;
    /**
     * Static and built with the no-argument constructor, so it binds to the looper of the thread
     * that first loads this class, and every RangeTimer posts there.
     */
    private static Handler handler = new Handler();
    private Runnable onTickRunnable;

    public boolean isStarted()
    {
        return isStarted;
    }

    public float getValue()
    {
        return value;
    }

    public void setRange(float from, float to)
    {
        this.from = from;
        this.to = to;
    }

    public void setDuration(TimeSpan duration)
    {
        this.duration = duration.getMilliseconds();
    }

    public void setInterval(TimeSpan interval)
    {
        // Intervals below 25 ms are raised to 25.
        this.interval = Math.max((int) interval.getMilliseconds(), 25);
    }

    public void setMeasureMethod(MeasureMethod measureMethod)
    {
        this.measureMethod = measureMethod;
    }

    public void setListener(RangeTimerListener listener)
    {
        this.listener = listener;
    }

    public void start()
    {
        initialize();

        // In Tick mode with zero duration actualInterval is 0, so one tick runs here before the
        // runnable's own first tick. In Time mode that tick would already complete.
        if (actualInterval == 0 && measureMethod == MeasureMethod.Tick)
        {
            onTick();
        }

        // Calling start while the timer runs only resets progress through initialize; the running
        // Runnable keeps going and no second one is posted.
        if (!isStarted)
        {
            onTickRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    onTick();

                    if (isStarted)
                    {
                        // Shortens the last wait so the total matches duration: with duration 100
                        // and interval 25, the waits are 25, 25, 25, 25 and then 0 before the tick
                        // that reaches 1.
                        handler.postDelayed(onTickRunnable, Math.min(duration - (currentTickCount - 1) * actualInterval, actualInterval));
                    }
                }
            };

            isStarted = true;
            onTickRunnable.run();
        }
    }

    private void initialize()
    {
        actualInterval = duration == 0 ? 0 : interval;

        if (measureMethod == MeasureMethod.Time)
        {
            startTime = SystemClock.uptimeMillis();
            currentTime = startTime;
        }
        else
        {
            currentTickCount = 0;
            // Duration 100 and interval 25 give ceil(4)+1 = 5, so six onTick calls report ratios
            // 0, 0.2, 0.4, 0.6, 0.8 and 1; a duration at or below the interval gives 1, which
            // reports 0 and then 1.
            totalTickCount = duration <= interval ? 1 : (int) FloatMath.ceil((float) duration / interval) + 1;
        }
    }

    private void stop()
    {
        isStarted = false;
    }

    private void onTick()
    {
        boolean isCompleted = true;
        float currentRatio = 0;

        if (measureMethod == MeasureMethod.Time)
        {
            currentTime = SystemClock.uptimeMillis();
            isCompleted = currentTime - startTime >= duration;
            currentRatio = duration == 0 ? 1 : Math.min((float) (currentTime - startTime) / duration, 1);
        }
        else
        {
            currentRatio = (float) currentTickCount / totalTickCount;
            isCompleted = currentTickCount == totalTickCount;

            if (!isCompleted)
            {
                currentTickCount++;
            }
        }

        if (isCompleted)
        {
            stop();
        }

        // value is updated only while a listener is set, so getValue keeps the last value computed
        // while one was set.
        if (listener != null)
        {
            value = from + (to - from) * currentRatio;
            listener.onTick(this, value, isCompleted);
        }
    }

    public enum MeasureMethod
    {
        Tick,
        Time,
    }
}
