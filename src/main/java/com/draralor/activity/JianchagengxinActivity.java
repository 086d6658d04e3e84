package com.draralor.activity;

import android.os.Bundle;

import com.draralor.R;

/**
 * Update-check screen. It only hosts JianchagengxinUI, which sets up its own title bar and
 * runs the check. JichuActivity registers it with UI and the push SDK on resume.
 */
public class JianchagengxinActivity extends JichuActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_jianchagengxin);
	}
}
