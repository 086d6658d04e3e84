/*
 * Detail screen for one inspection result that sets up only its layout and title bar. The back
 * arrow pops it, while the middle and right title-bar handlers do nothing. onResume and onPause
 * pass the lifecycle on to UI and JPush.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.ui.TitlebarUI;

public class WanjianchaxunxiangqingActivity extends JichuActivity implements TitleBarListener
{
	private TitlebarUI titlebarUI;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wanjianchaxunxiangqing);
		initTitleBar();
	}

	private void initTitleBar()
	{
		titlebarUI = findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("完检查询详情");
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setRightText("");
		titlebarUI.setListener(this);
	}
	
	@Override
	public void zuobian(View v)
	{
		UI.pop();
	}
	@Override
	public void zhongjian(View v)
	{ }
	@Override
	public void youbian(View v)
	{ }
	
	protected void onResume()
	{
		super.onResume();
		// UI.enter runs on every resume, so this screen is registered again each time it returns
		// to the front.
		UI.enter(this);
		JPushInterface.onResume(this);
	}
	
	protected void onPause()
	{
		super.onPause();
		JPushInterface.onPause(this);
	}
	
}
