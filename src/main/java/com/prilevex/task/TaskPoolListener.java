package com.prilevex.task;

/**
 * Receives a TaskPool's events; completion and progress events arrive on the main thread.
 */
public interface TaskPoolListener {
    void taskSubmitted(TaskPool pool, Task task);

    void taskStarted(TaskPool pool, Task task);

    void taskSucceeded(TaskPool pool, Task task);

    void taskFailed(TaskPool pool, Task task);

    /**
     * Called after a task completes when no task is left in the pool.
     */
    void lastTaskCompleted(TaskPool pool);

    /**
     * Called when cancelAllTasks drops queued or running tasks.
     */
    void cleared(TaskPool pool);

    void onTaskProgress(TaskPool pool, Task task, double percent);
}
