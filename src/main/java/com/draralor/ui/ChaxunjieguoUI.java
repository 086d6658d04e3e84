/*
 * Shows one technical-capability record. On construction it inflates the layout, binds twelve text
 * views, fetches the detail for the id in JishunengliUI.nengliID and copies each returned field
 * into its view. The loaded record is kept in sm. Tapping the unit-introduction view publishes its
 * xinxilurudanwei value in the static companyID and opens DanweijieshaoActivity, whose
 * DanweijieshaoUI reads that field to load the unit. companyID is therefore state shared by the
 * two screens and must be set before the next screen is created.
 */
package com.draralor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.activity.DanweijieshaoActivity;
import com.draralor.servicemodel.JishuNengliDetailResultSM;
import com.draralor.servicemodel.JishuNengliDetailSM;
import com.draralor.serviceshell.ServiceShell;

public class ChaxunjieguoUI extends FrameLayout implements android.view.View.OnClickListener{
	
	private TextView mingchengTextView,danweidizhixinxiTextView,lianxirennameTextView,youxiangdizhixinxiTextView,fuzedaweimingchengTextView,youbianxinxiTextView,dianhuahaomaTextView;
	private TextView fuwufangshixinxiTextView,zhuanyemingchengTextView,chilunceliangxinxiTextView,danweijieshaoTextView,guanjiancixinxiTextView;
	/**
	 * Null until the detail request succeeds with data; onClick checks this before reading from
	 * it.
	 */
	private JishuNengliDetailSM sm;
	/**
	 * Static so the unit-introduction screen can read the id without a reference to this view; it
	 * holds the last value set by any instance.
	 */
	public static String companyID;

	public ChaxunjieguoUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		jishunenglixiangqing();
	}

	private void initView(){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_chaxunjieguo, this);
		mingchengTextView = findViewById(R.id.chanxunjieguo_mingchengTextView);
		danweidizhixinxiTextView = findViewById(R.id.danweidizhixinxiTextView);
		lianxirennameTextView = findViewById(R.id.lianxirennameTextView);
		youxiangdizhixinxiTextView = findViewById(R.id.youxiangdizhixinxiTextView);
		fuzedaweimingchengTextView = findViewById(R.id.fuzedanweimingchengTextView);
		youbianxinxiTextView = findViewById(R.id.youbianxinxiTextView);
		dianhuahaomaTextView = findViewById(R.id.dianhaohaomaTextView);
		fuwufangshixinxiTextView = findViewById(R.id.fuwufangshixinxiTextView);
		zhuanyemingchengTextView = findViewById(R.id.zhuanyemingchengTextView);
		chilunceliangxinxiTextView = findViewById(R.id.chilunceliangxinxiTextView);
		danweijieshaoTextView = findViewById(R.id.danweijieshaoTextView);
		guanjiancixinxiTextView = findViewById(R.id.guanjiancixinxiTextView);
		
		// This is the only view given a click listener.
		danweijieshaoTextView.setOnClickListener(this);
	}
	private void jishunenglixiangqing(){
		ServiceShell.getJishuNengliXiangqing(JishunengliUI.nengliID, new DataCallback<JishuNengliDetailResultSM>(){
			@Override
			public void run(ServiceContext sc, JishuNengliDetailResultSM jishuNengliDetailResultSM) {
				Log.e("xiffffffixixi", "进入");
				if (sc.isSucceeded()) {
					Log.e("xixixixixixixixixi", "进入");
					// Both the wrapper and its data must be non-null to fill the views; a wrapper
					// without data is still used to show its server message instead.
					if (jishuNengliDetailResultSM != null && jishuNengliDetailResultSM.data != null) {
						Log.e("hahahahahahahahahahaha", jishuNengliDetailResultSM.message);
						sm = jishuNengliDetailResultSM.data;
						mingchengTextView.setText(sm.mingcheng);
						danweidizhixinxiTextView.setText(sm.danweitongxundizhi);
						lianxirennameTextView.setText(sm.lianxiren);
						youxiangdizhixinxiTextView.setText(sm.email);
						fuzedaweimingchengTextView.setText(sm.fuzedanwei);
						youbianxinxiTextView.setText(sm.youbian);
						dianhuahaomaTextView.setText(sm.lianxidianhua);
						fuwufangshixinxiTextView.setText(sm.fuwufangshi);
						zhuanyemingchengTextView.setText(sm.zhuanye);
						chilunceliangxinxiTextView.setText(sm.lingyu);
						// This view displays the same value that onClick later stores in
						// companyID, so the text the user taps is the id passed on.
						danweijieshaoTextView.setText(sm.xinxilurudanwei);
						guanjiancixinxiTextView.setText(sm.guanjianci);
					}else if (jishuNengliDetailResultSM != null) {
						UI.showMessage(jishuNengliDetailResultSM.message);
					}
				}
					
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.danweijieshaoTextView: //单位介绍
			// The id is stored before the push so the next screen can read it. A null or empty id,
			// as before the detail has loaded, opens nothing.
			companyID = sm == null ? null : sm.xinxilurudanwei;
			if (companyID != null && !companyID.equals("")) {
				UI.push(DanweijieshaoActivity.class);
			}
			break;

		default:
			break;
		}
	}
}
