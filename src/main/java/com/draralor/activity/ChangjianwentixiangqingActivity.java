/*
 * Shows a fixed layout under a title bar whose zuobian handler pops the screen with UI.pop; the
 * other two handlers do nothing. onCreate must set the content view before initTitleBar, because
 * findViewById looks up the title bar in that layout.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.ui.TitlebarUI;

public class ChangjianwentixiangqingActivity extends JichuActivity implements TitleBarListener
{
	private TitlebarUI titlebarUI; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_changjianwentixiangqing);
		
		initTitleBar();
	}

	private void initTitleBar()
    {
    	titlebarUI = findViewById(R.id.titlebarUI);
    	
    	titlebarUI.setTitle("常见问题详情");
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
		// JPushInterface.onResume here is matched by JPushInterface.onPause in onPause.
		JPushInterface.onResume(this);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		JPushInterface.onPause(this);
	}
}
