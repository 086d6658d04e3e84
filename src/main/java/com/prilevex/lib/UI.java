package com.prilevex.lib;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.prilevex.AppContext;

/**
 * Screen navigation and short notices. Every screen calls enter when it is created and resumed,
 * so the screen last entered is the one on top.
 */
public class UI {
	/**
	 * Makes the activity the current screen.
	 */
	public static void enter(Activity activity) {
		AppContext.enter(activity);
	}

	/**
	 * Starts the screen from the current one. It is entered only once it is created, so
	 * {@code push(X); pop();} replaces the current screen with X.
	 */
	public static void push(Class<? extends Activity> activityClass) {
		Activity current = AppContext.getCurrentActivity();
		current.startActivity(new Intent(current, activityClass));
	}

	/**
	 * Finishes the screen last entered. A screen already finishing (the system back has closed
	 * it, or pop ran before the screen below was entered) is left as it is, so one back press or
	 * one repeated tap leaves exactly one screen.
	 */
	public static void pop() {
		Activity current = AppContext.getCurrentActivity();
		if (!current.isFinishing()) {
			current.finish();
		}
	}

	/**
	 * Shows the message in a dialog with an OK button.
	 */
	public static void showMessage(String message) {
		L.dialog.showMessage(message);
	}

	public static void showToast(String message) {
		Toast.makeText(AppContext.getCurrentActivity(), message, Toast.LENGTH_SHORT).show();
	}
}
