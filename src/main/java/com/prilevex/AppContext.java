/*
 * Keeps process-wide static state for the app: the Application object, the activity last passed to
 * enter, a conductor-mode flag and the storage resolver. init must run first. It casts the config
 * to Application, so the config must be the Application itself. It then creates storage
 * directories, registers entity classes and opens the database. Next it queues a cleanup script
 * and, when a metadata resource is given, registers service metadata. getCurrentActivity and
 * getContext stay null until enter is called.
 */
package com.prilevex;

import android.app.Activity;
import android.app.Application;

import com.prilevex.db.Database;
import com.prilevex.db.EntityRepository;
import com.prilevex.eventing.DirectionDispatcher;
import com.prilevex.filetransfer.SysDownloadingFileDB;
import com.prilevex.scripts.ClearIncompleteDownloadings;
import com.prilevex.service.ServiceMetadata;
import com.prilevex.storage.DefaultStorageResolver;
import com.prilevex.storage.StorageResolver;
import com.prilevex.task.ScriptTask;
import com.prilevex.task.TaskPool;

import java.io.InputStream;
import java.util.ArrayList;

public class AppContext {
	private static boolean _isConductorModeEnabled;
	private static Activity currentActivity;
	public static Application _application;

	private static StorageResolver storageResolver = new DefaultStorageResolver();

	/**
	 * @return the storage resolver that's responsible for the provision of app
	 *         storage.
	 */
	public static StorageResolver getStorageResolver() {
		return storageResolver;
	}

	/**
	 * @return the application object.
	 */
	public static Application getApplication() {
		return _application;
	}

	/**
	 * Sets current activity. This method is responsible for altering the
	 * activity that's pulled on new calls to {@link #getCurrentActivity()}.
	 * 
	 * @param context
	 *            the activity.
	 */
	public static void enter(Activity context) {
		currentActivity = context;
		// Every activity change also invalidates the dispatcher's state.
		DirectionDispatcher.getInstance().invalidateState();
	}

	/**
	 * @return Returns the activity that was last entered.
	 * @see #enter(Activity)
	 */
	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	/**
	 * @return the same activity as {@link #getCurrentActivity()}.
	 */
	public static Activity getContext() {
		return currentActivity;
	}
	
	public static boolean isConductorModeEnabled() {
		return _isConductorModeEnabled;
	}
	
	public static void setIsConductorModeEnabled(boolean value) {
		_isConductorModeEnabled = value;
	}
	
	public static void init(IAppConfig config) {
		_application = (Application) config;
		
		// Any exception while creating directories is swallowed, so init carries on even when
		// storage is unavailable.
		checkStartAppCriteria();

		ArrayList<Class<?>> dbClasses = new ArrayList<Class<?>>();
		// The downloading-file entity always comes first, followed by the config's classes; a null
		// array adds nothing, and duplicates are not removed.
		dbClasses.add(SysDownloadingFileDB.class);
		Class<?>[] dbClassesFromConfig = config.getDBEntityClasses();
		
		if (dbClassesFromConfig != null) {
			for(Class<?> clazz: dbClassesFromConfig) {
				dbClasses.add(clazz);
			}
		}
		
		Class<?>[] dbClassesArray = new Class<?>[dbClasses.size()];
		dbClasses.toArray(dbClassesArray);
		
		EntityRepository.register(dbClassesArray);
		// The database is opened only after all entity classes are registered.
		Database.open(_application);
		
		// Cleanup of incomplete downloadings is queued only once the database is open.
		TaskPool.obtainConcurrent().addTask(new ScriptTask(new ClearIncompleteDownloadings()));
		
		int resID = config.getServiceMetadataResourceId();
		Class<?> stringResources = null;
		
		try {
			// Looks up the app's generated string class by package name; for example,
			// "com.example.app" gives "com.example.app.R$string". If it is missing, the stack
			// trace is printed and stringResources stays null.
			stringResources = Class.forName(_application.getPackageName() + ".R$string");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		// Metadata is registered only for a positive resource ID when the string class was found;
		// otherwise this step is skipped.
		if (resID > 0 && stringResources != null) {
			InputStream stream = _application.getResources().openRawResource(resID);
			ServiceMetadata.register(stream, stringResources);
		}
	}

	private static void checkStartAppCriteria() {
		try {
			AppContext.getStorageResolver().ensureDirectoriesExist();
		} catch (Exception x) {
		}
	}
}
