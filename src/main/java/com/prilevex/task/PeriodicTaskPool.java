/*
 * Repeats each started task on a single scheduled thread with a fixed delay, starting at once. UI
 * tasks are posted to the main looper. If such a task asks for a push, the worker then blocks
 * until resumeWorkingThread is called, so the next run cannot begin before that. Completion
 * handlers only notify the task, its callbacks and the listeners. Tasks stay in the list and keep
 * their slot.
 */
package com.prilevex.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PeriodicTaskPool extends TaskPool {
    /**
     * Read when a task starts, so set it before adding tasks; 1.5 gives a 1500 ms delay between
     * runs.
     */
    private double intervalInSeconds;
    private Object syncObj = new Object();
    /**
     * Set by resumeWorkingThread and consumed by suspendThread, so one resume releases one wait.
     */
    private boolean resumed;

    protected PeriodicTaskPool() {
        super(TaskPool.TASK_POOL_TYPE_PERIODIC);
    }

    public void setIntervalInSeconds(double intervalInSeconds) {
        this.intervalInSeconds = intervalInSeconds;
    }


    @Override
    protected void executeTask(final Task task) {
        task.setState(Task.STATE_RUNNING);

        for (TaskPoolListener listener : super.getListeners()) {
            listener.taskStarted(this, task);
        }

        ScheduledExecutorService ses = (ScheduledExecutorService) pool;
        // The interval must give at least 1 ms, because the cast truncates (0.0005 becomes 0) and
        // scheduleWithFixedDelay rejects a non-positive delay; the delay counts from the end of
        // each run, including any wait.
        Future<?> future = ses.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (task.getScheduleOnUI()) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            task.execute();
                        }
                    });

                    // The cast requires UI-scheduled tasks in this pool to implement
                    // IPeriodicTask.
                    if (((IPeriodicTask)task).getNeedPush()) {
                        suspendThread();
                    }
                } else {
                    task.execute();
                }
            }
        }, 0, (int)(intervalInSeconds * 1000), TimeUnit.MILLISECONDS);

        task.setFuture(future);
    }

    private  void suspendThread() {
        synchronized (syncObj) {
            try {
                while (!resumed) {
                    syncObj.wait();
                }
                resumed = false;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wakes the waiting worker; a resume sent before the worker waits lets its next wait pass.
     */
    public void resumeWorkingThread() {
        synchronized (syncObj) {
            resumed = true;
            syncObj.notify();
        }
    }

    @Override
    protected void onSuccessOnMainThread(Task task) {
        task.onSucceed();

        if (task.getSuccessCallback() != null) {
            task.getSuccessCallback().run();
        }

        for (TaskPoolListener listener : super.getListeners()) {
            listener.taskSucceeded(this, task);
        }
    }

    @Override
    protected void onFailOnMainThread(Task task) {
        task.onFail();

        if (task.getFailCallback() != null) {
            task.getFailCallback().run();
        }

        for (TaskPoolListener listener : super.getListeners()) {
            listener.taskFailed(this, task);
        }
    }
}
