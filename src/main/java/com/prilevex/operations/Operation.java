package com.prilevex.operations;

import android.content.Intent;
import android.os.Bundle;

import com.prilevex.AppContext;

import java.io.Serializable;

/**
 * An activity started for a result on behalf of the current activity. show() starts it and keeps
 * the operation pending; the activity's onActivityResult hands the result back through handle().
 * The pending operation is kept in the activity's saved state, so it outlives the activity being
 * destroyed and restored while the other activity is open.
 */
public abstract class Operation implements Serializable {
	private static final long serialVersionUID = 3419836283427762208L;
	private static final String STATE_KEY = "com.prilevex.operations.Operation.pending";
	private static final int REQUEST_CODE = 0x4f50;

	private static Operation pending;

	/**
	 * Starts the operation's activity from the current activity. A null intent starts nothing.
	 */
	public void show() {
		Intent intent = createIntent();
		if (intent == null) {
			return;
		}

		pending = this;
		AppContext.getCurrentActivity().startActivityForResult(intent, REQUEST_CODE);
	}

	protected abstract Intent createIntent();

	public abstract void onActivityResult(Intent data, int resultCode);

	/**
	 * Passes an activity result to the pending operation, which is then no longer pending. A
	 * result with no operation pending is ignored.
	 */
	public static void handle(Intent data, int resultCode) {
		Operation operation = pending;
		pending = null;

		if (operation != null) {
			operation.onActivityResult(data, resultCode);
		}
	}

	public static void save(Bundle outState) {
		if (pending != null) {
			outState.putSerializable(STATE_KEY, pending);
		}
	}

	public static void restore(Bundle savedInstanceState) {
		Operation operation = (Operation) savedInstanceState.getSerializable(STATE_KEY);
		if (operation != null) {
			pending = operation;
		}
	}
}
