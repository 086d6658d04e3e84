/*
 * Queues work on its own serial pool, so jobs run one at a time in submission order.
 */
package com.prilevex.task;

public class SerialDispatcher {
    TaskPool taskPool = TaskPool.createSerial();

    public void dispatch(Runnable runnable) {
        RunnableTask task = new RunnableTask(runnable);
        // Otherwise the single serial slot is never released.
        task.setAutoComplete(true);
        taskPool.addTask(task);
    }

    public<T> void dispatch(DispatchAction<T> action, DispatchComplete<T> complete) {
        taskPool.addTask(new DispatchTask<>(action, complete));
    }
}
