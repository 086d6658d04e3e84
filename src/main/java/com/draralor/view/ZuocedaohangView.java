/*
 * A frame layout with an AttributeSet constructor, so it can be declared in XML. It inflates its
 * layout through a LayoutInflater and sets up a title bar whose side texts are empty. Tapping the
 * name text calls UI.pop and then pushes ShouyeActivity. The title bar's left action calls UI.pop
 * alone, and its middle and right actions do nothing.
 */
package com.draralor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.activity.ShouyeActivity;
import com.draralor.listener.TitleBarListener;
import com.draralor.ui.TitlebarUI;

public class ZuocedaohangView extends FrameLayout implements TitleBarListener,View.OnClickListener {

	
	
	private TextView cedaohang_mingchengTextView;
	private TitlebarUI zuocedaohang_titlebarUI;

	public ZuocedaohangView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// initView must come first: inflate with this as the root attaches the children, and the
		// findViewById in initTitleBar depends on them.
		initView();
		initTitleBar();
	}
	private void initTitleBar() {
		zuocedaohang_titlebarUI=findViewById(R.id.zuocedaohang_titlebarUI);
		zuocedaohang_titlebarUI.setTitle("计量平台");
		zuocedaohang_titlebarUI.setLeftText("");
		zuocedaohang_titlebarUI.setRightText("");
		zuocedaohang_titlebarUI.setListener(this);
	}
	private void initView() {
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_zuocedaohang, this);
		cedaohang_mingchengTextView=findViewById(R.id.cedaohang_mingchengTextView);
		cedaohang_mingchengTextView.setOnClickListener(this);
	}
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		
		case R.id.cedaohang_mingchengTextView:
			// The same UI.pop as the left title action runs first, and only then is ShouyeActivity
			// pushed.
			UI.pop();
			UI.push(ShouyeActivity.class);
			break;
		
		default:
			break;
		}
	}
	@Override
	public void zuobian(View v) {//标题栏左侧事件
		UI.pop();//返回
		
	}
	@Override
	public void zhongjian(View v) {//标题栏中间事件
		
		
	}
	@Override
	public void youbian(View v) {//标题栏右侧事件
		
		
	}
}
