/*
 * Runs each queued task once: directly on the calling thread when it is marked for the UI,
 * otherwise on the executor. Completion handlers run on the main thread. They give back the task's
 * slot, detach and remove it, then notify the task, its callback and the listeners before pulling
 * more queued tasks. In a serial pool a failure instead cancels everything still listed.
 */
package com.prilevex.task;

import java.util.concurrent.Future;

public class NonRepeatableTaskPool extends TaskPool {
    protected NonRepeatableTaskPool(int type) {
        super(type);
    }

    protected void executeTask(final Task task) {
        task.setState(Task.STATE_RUNNING);

        for (TaskPoolListener listener : super.getListeners()) {
            listener.taskStarted(this, task);
        }

        if (task.getScheduleOnUI()) {
            task.execute();
        } else {
            // The future is kept so Task.cancel can interrupt this job.
            Future<?> future = pool.submit(new Runnable() {
                public void run() {
                    task.execute();
                }
            });
            task.setFuture(future);
        }
    }

    protected void onSuccessOnMainThread(Task task) {
        // Returns the slot taken in startAvailableTasks, so the restart below can use it.
        remainingScheduleCount++;

        task.setTaskPool(null);
        tasks.remove(task);
        task.onSucceed();

        if (task.getSuccessCallback() != null) {
            task.getSuccessCallback().run();
        }

        for (TaskPoolListener listener : super.getListeners()) {
            listener.taskSucceeded(this, task);
            // Checked per listener after removal; when no tasks are left, each listener gets
            // taskSucceeded then lastTaskCompleted.
            if (tasks.size() == 0) {
                listener.lastTaskCompleted(this);
            }
        }

        task.setState(Task.STATE_COMPLETED);

        startAvailableTasks();
    }

    protected void onFailOnMainThread(Task task) {
        remainingScheduleCount++;

        task.setTaskPool(null);
        tasks.remove(task);
        task.onFail();

        if (task.getFailCallback() != null) {
            task.getFailCallback().run();
        }

        for (TaskPoolListener listener : super.getListeners()) {
            listener.taskFailed(this, task);
            if (tasks.size() == 0) {
                listener.lastTaskCompleted(this);
            }
        }

        task.setState(Task.STATE_COMPLETED);

        // One failure ends a serial chain: the tasks after it are cancelled and dropped rather
        // than started.
        if (this.type == TaskPool.TASK_POOL_TYPE_SERIAL) {
            cancelAllTasks();
        } else {
            startAvailableTasks();
        }
    }
}
