package com.draralor;

import android.app.Application;

import com.prilevex.AppContext;
import com.prilevex.IAppConfig;

/**
 * The app's Application: it hands itself to AppContext as the framework's configuration.
 */
public class App extends Application implements IAppConfig
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		AppContext.init(this);
	}

	@Override
	public Class<?>[] getDBEntityClasses()
	{
		// The app keeps no tables of its own; the framework adds its download table itself.
		return null;
	}

	@Override
	public int getServiceMetadataResourceId()
	{
		return R.raw.service_metadata;
	}
}
