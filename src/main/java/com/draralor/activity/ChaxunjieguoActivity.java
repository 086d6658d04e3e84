/*
 * Displays a fixed layout under a title bar; zuobian pops the screen with UI.pop, while zhongjian
 * and youbian do nothing. onCreate sets the content view before initTitleBar because findViewById
 * searches that layout for the title bar.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.ui.TitlebarUI;

public class ChaxunjieguoActivity extends JichuActivity implements TitleBarListener
{
	private TitlebarUI titlebarUI; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_chaxunjieguo);
		
		initTitleBar();
	}

	private void initTitleBar()
    {
    	titlebarUI = findViewById(R.id.titlebarUI);
    	
    	titlebarUI.setTitle("查询结果");
    	titlebarUI.setLeftImage(R.drawable.icon_back);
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
		// The JPush resume call here pairs with JPushInterface.onPause in onPause.
		JPushInterface.onResume(this);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		JPushInterface.onPause(this);
	}
}
