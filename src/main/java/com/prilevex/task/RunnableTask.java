/*
 * Wraps a runnable as a task; without autoComplete the task finishes only when succeed or fail is
 * called on it elsewhere.
 */
package com.prilevex.task;

public class RunnableTask extends Task {
    private Runnable runnable;
    private boolean autoComplete;

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    public void setAutoComplete(boolean autoComplete) {
        this.autoComplete = autoComplete;
    }

    @Override
    public void execute() {
        runnable.run();
        if (autoComplete) {
            succeed();
        }
    }
}
