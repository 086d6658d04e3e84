/*
 * A screen that only shows its layout under a title bar whose zuobian callback calls UI.pop() and
 * whose other two callbacks do nothing; it calls JPushInterface.onResume and onPause in the
 * matching lifecycle methods.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.ui.TitlebarUI;

public class WanjianchaxunActivity extends JichuActivity implements TitleBarListener{

	private TitlebarUI titlebarUI;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_wanjianchaxun);
		
		// Must follow setContentView, because findViewById in initTitleBar returns null before the
		// layout is inflated.
		initTitleBar();
	}

	private void initTitleBar() {
		titlebarUI = findViewById(R.id.titlebarUI);
		
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setTitle("完检查询");
		titlebarUI.setRightText("");
		titlebarUI.setListener(this);
		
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
	protected void onResume() {
		super.onResume();
		UI.enter(this);
		JPushInterface.onResume(this);// 统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);// 统计时长
	}
}
