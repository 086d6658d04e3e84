/*
 * Lets the periodic pool ask whether to hold its worker after posting a run.
 */
package com.prilevex.task;

public interface IPeriodicTask {
    public boolean getNeedPush();
}
