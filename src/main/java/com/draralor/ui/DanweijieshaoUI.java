/*
 * Shows a unit's introduction. The constructor inflates the layout, binds eight text views and
 * then loads the unit whose id the previous screen left in ChaxunjieguoUI.companyID, so that field
 * must be set before this view is built. A null or empty id shows a toast and sends no request. A
 * successful response with code 0 fills seven of the views, while any other code shows the server
 * message as a toast.
 */
package com.draralor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.servicemodel.CompanyResultSM;
import com.draralor.servicemodel.CompanySM;
import com.draralor.serviceshell.ServiceShell;

public class DanweijieshaoUI extends FrameLayout{

	private TextView jigoumingchengTextView,jigousuozaidixinxiTextView,lianxidizhixinxiTextView,lianxidianhuahaomaTextView;
	private TextView danweiwangzhixinxiTextView,youxiangdizhiTextView,wangshangfuwuxinxiTextView,danweijianjieTextView;
	/**
	 * Holds the last loaded company record; it is assigned only inside the code-0 branch.
	 */
	private CompanySM sm;

	public DanweijieshaoUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		// Called after initView so the text views exist when the asynchronous callback writes to
		// them.
		huoqudanweijieshao();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_danweijieshao, this);
		jigoumingchengTextView = findViewById(R.id.jigoumingchengTextView);
		jigousuozaidixinxiTextView = findViewById(R.id.jigousuozaidixinxiTextView);
		lianxidizhixinxiTextView = findViewById(R.id.lianxidizhixinxiTextView);
		lianxidianhuahaomaTextView = findViewById(R.id.lianxidianhuahaomaTextView);
		danweiwangzhixinxiTextView = findViewById(R.id.danweiwangzhixinxiTextView);
		youxiangdizhiTextView = findViewById(R.id.youxiangdizhiTextView);
		wangshangfuwuxinxiTextView = findViewById(R.id.wangshangfuwuxinxiTextView);
		danweijianjieTextView = findViewById(R.id.danweijianjieTextView);
	}
/**
 * 获取单位介绍
 */
	private void huoqudanweijieshao(){
		if (ChaxunjieguoUI.companyID != null && !ChaxunjieguoUI.companyID.equals("")) {
			ServiceShell.getDanweiJieshao(ChaxunjieguoUI.companyID, new DataCallback<CompanyResultSM>(){
				@Override
				public void run(ServiceContext sc, CompanyResultSM companyResultSM) {
					if (sc.isSucceeded()) {
						// Code 0 is the only value treated as success here, and only then is data
						// read and shown.
						if (companyResultSM.code == 0) {
							sm = companyResultSM.data;
							jigoumingchengTextView.setText(sm.name);
							jigousuozaidixinxiTextView.setText(sm.province);
							lianxidizhixinxiTextView.setText(sm.address);
							lianxidianhuahaomaTextView.setText(sm.tel);
							youxiangdizhiTextView.setText(sm.email);
							danweiwangzhixinxiTextView.setText(sm.webSite);
							danweijianjieTextView.setText(sm.desc);
						}else {
							UI.showToast(companyResultSM.message);
						}
					}
					
				}
			});
		}else {
			UI.showToast("为空");
		}
	}
}
