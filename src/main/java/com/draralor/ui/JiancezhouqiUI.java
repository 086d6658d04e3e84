/*
 * Loads the detection-cycle text. Construction inflates the layout, binds the title, publish-time
 * and content views, and requests one string from the service. On success with a non-null result,
 * only the content view is filled, with the text reformatted before display.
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
import com.draralor.logicmodel.StringLM;
import com.draralor.servicemodel.StringSM;
import com.draralor.serviceshell.ServiceShell;

/**
 * 检测周期
 */

public class JiancezhouqiUI extends FrameLayout{

	private TextView jiancezhouqi_biaotiTextView,jiancezhouqi_fabushijianTextView,jiancezhouqi_neirongTextView;
	public StringLM lm;
	public JiancezhouqiUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView(){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_jiancezhouqi, this);
		jiancezhouqi_biaotiTextView = findViewById(R.id.jiancezhouqi_biaotiTextView);
		jiancezhouqi_fabushijianTextView = findViewById(R.id.jiancezhouqi_fabushijianTextView);
		jiancezhouqi_neirongTextView = findViewById(R.id.jiancezhouqi_neirongTextView);
		// Runs after the three views are bound so the callback can write to the content view.
		jianchazhouqi();
	}
	/**
	 * 检测周期
	 */
	private void jianchazhouqi(){
		ServiceShell.getDetect(new DataCallback<StringSM>(){
			@Override
			public void run(ServiceContext sc, StringSM stringSM) {
				if (sc.isSucceeded()) {
					if (stringSM != null) {
						lm = new StringLM(stringSM);
						// Each '#' becomes a line break and every space is removed, so "a b#c"
						// displays as "ab" on one line and "c" on the next.
						jiancezhouqi_neirongTextView.setText(lm.value.replace("#", "\n").replace(" ", ""));
					}
				}
				
			}
		});
	}

}
