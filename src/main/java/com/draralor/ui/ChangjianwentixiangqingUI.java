/*
 * Inflates the FAQ detail layout and, during construction, requests one question's detail using
 * the id held in AppStore.changjianwentiID. When the request succeeds with a non-null result, it
 * fills the title, date and body text views. On failure or a null result nothing is set, so the
 * views stay as the layout defines them.
 */
package com.draralor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.logicmodel.GonggaoDetailLM;
import com.draralor.servicemodel.GonggaoDetailSM;
import com.draralor.serviceshell.ServiceShell;
import com.draralor.state.AppStore;

/**
 * 常见问题详情
 */

public class ChangjianwentixiangqingUI extends FrameLayout{
	
	private TextView changjianwenti_biaotiTextView,changjianwenti_faburiqiTextView,changjianwenti_neirongTextView;
	
	public GonggaoDetailLM lm;

	public ChangjianwentixiangqingUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_changjianwentixiangqing, this);
		changjianwenti_biaotiTextView = findViewById(R.id.changjianwenti_biaotiwenziTextView);
		changjianwenti_faburiqiTextView = findViewById(R.id.changjianwenti_fabushijianTextView);
		changjianwenti_neirongTextView = findViewById(R.id.changjianwenti_neirongTextView);
		// The fetch runs last so that all three TextView fields are already bound when the
		// callback writes to them.
		changjianwentixiangqing();
	}
	/**
	 * 获取常见问题详情
	 */
	private void changjianwentixiangqing(){
		ServiceShell.getQuestionDetail(AppStore.changjianwentiID, new DataCallback<GonggaoDetailSM>(){
			@Override
			public void run(ServiceContext sc,GonggaoDetailSM gonggaoDetailSM) {
				if (sc.isSucceeded()) {
					
					if (gonggaoDetailSM != null) {
						lm = new GonggaoDetailLM(gonggaoDetailSM);
						changjianwenti_biaotiTextView.setText(lm.biaoti);
						changjianwenti_faburiqiTextView.setText(lm.riqi);
						// The body comes from the url field of the logic model, and each '#'
						// becomes a line break, so "a#b" shows as two lines.
						String string = lm.url.replace("#", "\n");
						// For this one id the body also gets a line break plus indentation after
						// every full-width semicolon; any other id shows the text as is.
						if (lm.id == 168) {
							changjianwenti_neirongTextView.setText(string.replace("；", "；\n        "));
						}else {
							changjianwenti_neirongTextView.setText(string);
						}
						
					}
				}
					
			}
		});
	}

}
