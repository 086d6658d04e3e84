/*
 * Adapts a script to the task pool: the script's success and fail callbacks are routed to this
 * task's succeed and fail. They are set before the script starts, so a finish during execute is
 * still reported.
 */
package com.prilevex.task;

import com.prilevex.Script;

public class ScriptTask extends Task {
    private Script script;

    public ScriptTask(Script script) {
        this.script = script;
    }

    @Override
    public void execute() {
        script.setSuccessCallback(new Runnable() {
            @Override
            public void run() {
                succeed();
            }
        });

        script.setFailCallback(new Runnable() {
            @Override
            public void run() {
                fail();
            }
        });

        script.execute();
    }
}
