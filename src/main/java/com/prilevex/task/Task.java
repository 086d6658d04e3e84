/*
 * Base unit of work for a task pool: holds its state, future, thread choice and callbacks, and
 * reports success, failure and progress back to the pool it was added to.
 */
package com.prilevex.task;

import java.util.concurrent.Future;

public abstract class Task {
    public static final int STATE_QUEUED = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_COMPLETED = 2;
    private TaskPool taskPool;
    private int state;
    private Future<?> future;
    /**
     * When true, non-repeatable pools call execute on the starting thread and completion is
     * handled without posting to the main looper.
     */
    private boolean scheduleOnUI;
    private Runnable successCallback;
    private Runnable failCallback;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean getScheduleOnUI() {
        return scheduleOnUI;
    }

    public void setScheduleOnUI(boolean scheduleOnUI) {
        this.scheduleOnUI = scheduleOnUI;
    }

    public Runnable getSuccessCallback() {
        return successCallback;
    }

    public void setSuccessCallback(Runnable successCallback) {
        this.successCallback = successCallback;
    }

    public Runnable getFailCallback() {
        return failCallback;
    }

    public void setFailCallback(Runnable failCallback) {
        this.failCallback = failCallback;
    }

    public Future<?> getFuture() {
        return future;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    public abstract void execute();

    public void setTaskPool(TaskPool taskPool) {
        this.taskPool = taskPool;
    }

    public void onSucceed() {
    }

    public void onFail() {

    }
    /**
     * Requires the pool set by addTask; non-repeatable pools clear it while handling completion.
     */
    public void succeed() {
        this.taskPool.onSuccess(this);
    }

    public void fail() {
        this.taskPool.onFail(this);
    }

    public void reportProgress(double percent) {
        taskPool.onProgress(this, percent);
    }

    /**
     * Tasks run directly by a non-repeatable pool have no future, so this does not stop them.
     */
    public void cancel() {
        if (future != null) {
            future.cancel(true);
        }
    }
}
