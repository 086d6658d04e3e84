package com.draralor.activity;

import android.os.Bundle;

import com.draralor.R;

/**
 * Contact screen. It only hosts LianxiwomenUI, which sets up its own title bar and starts the
 * call, mail and web intents. JichuActivity registers it with UI and the push SDK on resume.
 */
public class LianxiwomenActivity extends JichuActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_lianxiwomen);
	}
}
