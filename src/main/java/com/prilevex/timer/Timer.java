/*
 * Runs a Runnable periodically by adding tasks to a PeriodicTaskPool created in the constructor.
 * Each call to start builds a new PeriodicRunnableTask from the current runnable and flags, so
 * later setter calls affect only tasks added after them, while the interval goes straight to the
 * pool. stop cancels every task in the pool.
 */
package com.prilevex.timer;

import com.prilevex.task.PeriodicRunnableTask;
import com.prilevex.task.PeriodicTaskPool;
import com.prilevex.task.TaskPool;

public class Timer
{
    private Runnable runnable;
	
	private PeriodicTaskPool taskPool;
    private boolean runsOnUIThread;
    private boolean needPush;

    public Timer()
	{
		taskPool = TaskPool.createPeriodic();
	}

	public void setIntervalInSeconds(double intervalInSeconds)
	{
		taskPool.setIntervalInSeconds(intervalInSeconds);
	}

    public Runnable getRunnable()
    {
        return runnable;
    }

	public void setRunnable(Runnable runnable)
	{
        this.runnable = runnable;
	}

    public void setRunsOnUIThread(boolean runsOnUIThread)
    {
        this.runsOnUIThread = runsOnUIThread;
    }

    public void setNeedPush(boolean needPush)
    {
        this.needPush = needPush;
    }

	public void start()
	{
		PeriodicRunnableTask task = new PeriodicRunnableTask(runnable);

        task.setScheduleOnUI(runsOnUIThread);
        task.setAutoComplete(true);
        task.setNeedPush(needPush);

		taskPool.addTask(task);
	}

	public void stop()
	{
        taskPool.cancelAllTasks();
	}

    public void notifyCurrentExecutionCompleted()
    {
        taskPool.resumeWorkingThread();
    }
}
