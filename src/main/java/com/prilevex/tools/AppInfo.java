package com.prilevex.tools;

import com.prilevex.AppContext;

/**
 * Facts about the running app.
 */
public class AppInfo {
	/**
	 * @return the app's folder name under the storage root: the last part of its package name,
	 *         e.g. "draralor" for com.draralor. Needs AppContext.init to have run.
	 */
	public static String getAppFolderName() {
		String packageName = AppContext.getApplication().getPackageName();
		return packageName.substring(packageName.lastIndexOf('.') + 1);
	}
}
