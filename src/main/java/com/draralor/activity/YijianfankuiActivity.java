package com.draralor.activity;

import android.os.Bundle;

import com.draralor.R;

/**
 * Feedback screen. It only hosts YijianfankuiUI, which sets up its own title bar and sends the
 * form. JichuActivity registers it with UI and the push SDK on resume.
 */
public class YijianfankuiActivity extends JichuActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_yijianfankui);
	}
}
