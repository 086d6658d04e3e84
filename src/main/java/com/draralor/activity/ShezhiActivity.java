/*
 * Sets up a settings screen whose title bar pops the screen from its left icon and shows blank
 * right text. It keeps the ShezhiUI view so that onDestroy can unregister
 * shezhiUI.mMessageReceiver from this activity.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.ui.ShezhiUI;
import com.draralor.ui.TitlebarUI;

public class ShezhiActivity extends JichuActivity implements TitleBarListener{
	private TitlebarUI titlebarUI;
	private ShezhiUI shezhiUI;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shezhi);	
		initTitleBar();	
	}
	
	private void initTitleBar() {
		titlebarUI = findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("设置");
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setRightText("");
		titlebarUI.setListener(this);
		shezhiUI = findViewById(R.id.shezhiUI);
	}

	@Override
	public void zuobian(View v) {
		UI.pop();
	}

	@Override
	public void zhongjian(View v) {
	}

	@Override
	public void youbian(View v) {
	}
	
	 @Override
	 protected void onDestroy() {
		 super.onDestroy();
		 // unregisterReceiver throws IllegalArgumentException if that receiver was never
		 // registered through this activity's context.
		 unregisterReceiver(shezhiUI.mMessageReceiver);
	 }
}
