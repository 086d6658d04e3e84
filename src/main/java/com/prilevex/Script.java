/*
 * Base for a unit of work: execute reports its outcome by calling succeed or fail, which run the
 * matching callback if one was set.
 */
package com.prilevex;

import com.prilevex.lib.UI;

public abstract class Script {
	private String message;
	private Runnable successCallback;
	private Runnable failCallback;

	public boolean isSucceeded() {
		// Stays true until fail stores a message.
		return message == null;
	}
	
	public abstract void execute();
	
	public void setSuccessCallback(Runnable func) {
		successCallback = func;
	}
	
	public void setFailCallback(Runnable func) {
		failCallback = func;
	}

	protected void fail(int resourceID) {
		// Needs AppContext.enter to have been called first, or the activity is null.
		String msg = AppContext.getCurrentActivity().getString(resourceID);
		fail(msg);
	}
	
	protected void fail(String msg) {
		this.message = msg;
		
		UI.showMessage(msg);
		
		if (failCallback != null) {
			failCallback.run();
		}
    }

	protected void succeed() {
		if (successCallback != null) {
			successCallback.run();
		}
	}
}
