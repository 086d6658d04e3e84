/*
 * Static screen: it inflates its layout, sets up the title bar with this activity as its listener,
 * and only zuobian acts, by calling UI.pop. The title bar lookup in initTitleBar depends on
 * setContentView having run first in onCreate.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.ui.TitlebarUI;

public class DanweijieshaoActivity extends JichuActivity implements TitleBarListener
{
	private TitlebarUI titlebarUI; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_danweijieshao);
		
		initTitleBar();
	}

	private void initTitleBar()
    {
    	titlebarUI = findViewById(R.id.titlebarUI);
    	
    	titlebarUI.setTitle("单位介绍");
    	titlebarUI.setLeftImage(R.drawable.icon_back);
    	// The empty right text leaves that slot without a label, which matches youbian doing
    	// nothing.
    	titlebarUI.setRightText("");
    	
    	titlebarUI.setListener(this);
    }
	
	@Override
	public void zuobian(View view)
	{
		UI.pop();
	}
	
	@Override
	public void zhongjian(View view)
	{
		
	}
	
	@Override
	public void youbian(View view)
	{
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		UI.enter(this);
		JPushInterface.onResume(this);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		JPushInterface.onPause(this);
	}
}
