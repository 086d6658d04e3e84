/*
 * A runnable task whose needPush flag makes the periodic pool hold its worker after posting each
 * run.
 */
package com.prilevex.task;

public class PeriodicRunnableTask extends RunnableTask implements IPeriodicTask {
    private boolean needPush;

    public PeriodicRunnableTask(Runnable runnable) {
        super(runnable);
    }

    public boolean getNeedPush() {
        return needPush;
    }

    public void setNeedPush(boolean needPush) {
        this.needPush = needPush;
    }
}
