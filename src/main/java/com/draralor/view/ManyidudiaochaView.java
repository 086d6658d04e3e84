/*
 * A frame layout that shows four labelled choices and a cancel option beneath a title bar. The
 * constructor stores the caller's listener and flag before it inflates anything. Each choice tap
 * passes three values to the listener: its label, the flag unchanged, and a rank from 1 to 4. It
 * then calls L.dialog.closeDialog. Cancel makes only that closing call, and the title bar's back
 * action calls UI.pop.
 */
package com.draralor.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.lib.L;
import com.prilevex.lib.UI;
import com.prilevex.tools.ViewExtensions;
import com.draralor.R;
import com.draralor.listener.ManyidudiaochaListener;
import com.draralor.listener.TitleBarListener;
import com.draralor.ui.TitlebarUI;

public class ManyidudiaochaView extends FrameLayout implements View.OnClickListener,TitleBarListener {

	private TitlebarUI titlebarUI;
	private TextView feichangmanyiTextView;//非常满意文本
	private TextView manyiTextView;//满意文本
	private TextView jibenmanyiTextView;//基本满意文本
	private TextView bumanyiTextView;//不满意文本
	private TextView quxiaoTextView;//取消文本
	private ManyidudiaochaListener listener;
	/**
	 * Passed through as the second argument of every listener call. The constructor always
	 * overwrites the default 0.
	 */
	private int anniuBiaozhi=0;//按钮标志
	
	/**
	 * pListener is used without a null check, so a null listener fails on the first choice tap.
	 */
	public ManyidudiaochaView(Context context,ManyidudiaochaListener pListener,int pAnniubiaozhi) {
		super(context);
		listener=pListener;
		anniuBiaozhi=pAnniubiaozhi;
		initView();
		// Must run after initView, because the title bar is looked up inside the layout that
		// initView inflates.
		initTitleBar();
	}
	private void initView() {
		ViewExtensions.loadLayout(this, R.layout.view_manyidudiaocha);
		feichangmanyiTextView=findViewById(R.id.feichangmanyiTextView);
		manyiTextView=findViewById(R.id.manyiTextView);
		jibenmanyiTextView=findViewById(R.id.jibenmanyiTextView);
		bumanyiTextView=findViewById(R.id.bumanyiTextView);
		quxiaoTextView=findViewById(R.id.quxiaoTextView);
		feichangmanyiTextView.setOnClickListener(this);
		manyiTextView.setOnClickListener(this);
		jibenmanyiTextView.setOnClickListener(this);
		bumanyiTextView.setOnClickListener(this);
		quxiaoTextView.setOnClickListener(this);
	}
	private void initTitleBar() {
		titlebarUI = findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("满意度调查");
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setRightText("");
		titlebarUI.setListener(this);
	}
	@Override
	public void onClick(View arg0) {
		// For example, tapping the third choice calls manyidu with its label, anniuBiaozhi and 3,
		// followed by the closing call. An unlisted id matches no case and does nothing.
		switch (arg0.getId()) {
		case R.id.feichangmanyiTextView://非常满意
			listener.manyidu("非常满意",anniuBiaozhi,1);
			L.dialog.closeDialog();
			break;
		case R.id.manyiTextView://满意
			listener.manyidu("满意",anniuBiaozhi,2);
			L.dialog.closeDialog();
			break;
		case R.id.jibenmanyiTextView://基本满意
			listener.manyidu("基本满意",anniuBiaozhi,3);
			L.dialog.closeDialog();
			break;
		case R.id.bumanyiTextView://不满意
			listener.manyidu("不满意",anniuBiaozhi,4);
			L.dialog.closeDialog();
			break;
		// Cancel skips the listener, so the caller gets no callback for it.
		case R.id.quxiaoTextView://取消
			L.dialog.closeDialog();
			break;
		}
	}
	@Override
	public void zuobian(View v) {//返回
		// The back action calls UI.pop instead of the closeDialog call used by the other buttons.
		UI.pop();
	}
	@Override
	public void zhongjian(View v) {
		
	}
	@Override
	public void youbian(View v) {
		
	}
}
