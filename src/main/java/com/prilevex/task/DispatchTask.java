/*
 * Runs an action on the pool's worker, stores its return value, then reports success so the
 * completion handler gets that value.
 */
package com.prilevex.task;

public class DispatchTask<T> extends Task {
    private T result;
    private DispatchAction<T> action;
    private DispatchComplete<T> complete;

    public DispatchTask(DispatchAction<T> action, DispatchComplete<T> complete) {
        this.action = action;
        this.complete = complete;
    }
    @Override
    public void execute() {
        result = action.run();
        succeed();
    }

    @Override
    public void onSucceed() {
        if (complete != null) {
            complete.handle(result);
        }
        // Cleared once the result is delivered, so a second success skips the handler.
        action = null;
        complete = null;
    }
}
