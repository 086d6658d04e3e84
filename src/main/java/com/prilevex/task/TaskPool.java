/*
 * Base for the pools: keeps the task list, a count of free run slots and an executor chosen by
 * pool type, and starts queued tasks while slots remain. Tasks report back through onSuccess,
 * onFail and onProgress. These move handling to the main thread unless the task runs there.
 * Subclasses decide how a task starts and finishes.
 */
package com.prilevex.task;

import android.os.Handler;
import android.os.Looper;

import com.prilevex.ListenerGroup;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class TaskPool extends ListenerGroup<TaskPoolListener> {
    public static final int TASK_POOL_TYPE_SERIAL = 0;
    public static final int TASK_POOL_TYPE_CONCURRENT = 1;
    public static final int TASK_POOL_TYPE_PERIODIC = 2;
    /**
     * Created on the first call to obtainConcurrent and shared afterwards, while serial and
     * periodic pools are new per call.
     */
    private static NonRepeatableTaskPool concurrentTaskPool;

    protected int type;
    protected ArrayList<Task> tasks = new ArrayList<>();
    /**
     * Free slots: starts at concurrency, drops per started task, rises in non-repeatable
     * completion handlers, and is reset by cancelAllTasks.
     */
    protected int remainingScheduleCount;
    protected ExecutorService pool;
    private int concurrency;
    private boolean isPaused;

    protected TaskPool(int type) {
        super(1);
        this.type = type;
        if (type == TASK_POOL_TYPE_SERIAL) {
            pool = Executors.newSingleThreadExecutor();
            concurrency = 1;
        } else if (type == TASK_POOL_TYPE_CONCURRENT) {
            pool = Executors.newCachedThreadPool();
            concurrency = 5;
        } else if (type == TASK_POOL_TYPE_PERIODIC) {
            pool = Executors.newSingleThreadScheduledExecutor();
            concurrency = 1;
        }

        remainingScheduleCount = concurrency;
    }

    public static NonRepeatableTaskPool createSerial() {
        return new NonRepeatableTaskPool(TASK_POOL_TYPE_SERIAL);
    }

    public static NonRepeatableTaskPool obtainConcurrent() {
        if (concurrentTaskPool == null) {
            concurrentTaskPool = new NonRepeatableTaskPool(TASK_POOL_TYPE_CONCURRENT);
        }
        return concurrentTaskPool;
    }

    public static PeriodicTaskPool createPeriodic() {
        return new PeriodicTaskPool();
    }

    public void addListener(TaskPoolListener listener) {
        super.addListener(listener);
    }

    public void removeListener(TaskPoolListener listener) {
        super.removeListener(listener);
    }

    public int getTaskCount() {
        return tasks.size();
    }

    protected void startAvailableTasks() {
        if (isPaused) {
            return;
        }

        // Example: a concurrent pool with 5 free slots and 7 queued tasks starts the first 5 in
        // list order, and 2 wait until completions return slots.
        while (remainingScheduleCount > 0) {
            Task task = findNextQueuedTask();
            if (task == null) {
                return;
            }

            // Taken before executeTask, since a UI-scheduled task can complete inside executeTask
            // and re-enter this method.
            remainingScheduleCount--;
            executeTask(task);
        }
    }

    public void onSuccess(final Task task) {
        // A UI task is taken to be on the main thread already and is handled at once; others post
        // to the main looper, so completion handling runs there.
        if (task.getScheduleOnUI()) {
            onSuccessOnMainThread(task);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onSuccessOnMainThread(task);
                }
            });
        }
    }

    public void onFail(final Task task) {
        if (task.getScheduleOnUI()){
            onFailOnMainThread(task);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onFailOnMainThread(task);
                }
            });
        }
    }

    /**
     * Cancels futures, empties the list and restores every slot; listeners hear cleared only if
     * something was removed.
     */
    public void cancelAllTasks() {
        for (Task task : tasks) {
            task.cancel();
        }

        if (tasks.size() > 0) {
            tasks.clear();
            for (TaskPoolListener listener : super.getListeners()) {
                listener.cleared(this);
            }
        }
        remainingScheduleCount = concurrency;
    }

    protected abstract void executeTask(Task task);
    protected abstract void onSuccessOnMainThread(Task task);
    protected abstract void onFailOnMainThread(Task task);

    public void onProgress(final Task task, final double percent) {
        if (task.getScheduleOnUI()) {
            onProgressOnMainThread(task, percent);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onProgressOnMainThread(task, percent);
                }
            });
        }
    }

    private void onProgressOnMainThread(Task task, double percent) {
        for (TaskPoolListener listener : super.getListeners()) {
            listener.onTaskProgress(this, task, percent);
        }
    }

    /**
     * Only stops new starts; running tasks go on, and later calls to startAvailableTasks return
     * early.
     */
    public void pause() {
        isPaused = true;
    }

    public void resume() {
        isPaused = false;
        startAvailableTasks();
    }

    /**
     * May start the task before returning; listeners get taskSubmitted before taskStarted.
     */
    public void addTask(Task task) {
        task.setTaskPool(this);
        task.setState(Task.STATE_QUEUED);
        tasks.add(task);

        for (TaskPoolListener listener : super.getListeners()) {
            listener.taskSubmitted(this, task);
        }

        startAvailableTasks();
    }

    /**
     * Returns the first queued task in insertion order, which gives the serial pool
     * first-in-first-out order, or null when none remain.
     */
    private Task findNextQueuedTask() {
        for (Task task : tasks) {
            if (task.getState() == Task.STATE_QUEUED) {
                return task;
            }
        }
        return null;
    }
}
