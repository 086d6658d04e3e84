/*
 * Search panel that reads a number from a text field. When the field is not empty it opens
 * WanjianchaxunjieguoActivity; when it is empty it shows a toast instead.
 */
package com.draralor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.activity.WanjianchaxunjieguoActivity;

public class WanjianchaxunUI extends FrameLayout implements View.OnClickListener{

	public WanjianchaxunUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView();
	}
	/**
	 * Static, so the last entered number stays available after this view is gone; it is
	 * overwritten on each search tap, even with an empty string.
	 */
	public  static String weituodanhao;
	private EditText weituobianhaoshurukuangEditText;
	private TextView sousuoTextView;
	
	private void initView(){
		LayoutInflater inflater = (LayoutInflater) super.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_wanjianchaxun, this);
		weituobianhaoshurukuangEditText = this.findViewById(R.id.weituobianhaoshurukuangEditText);
		sousuoTextView = this.findViewById(R.id.sousuoTextView);
		sousuoTextView.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.sousuoTextView:
			weituodanhao=weituobianhaoshurukuangEditText.getText().toString();
			// Only the empty string is rejected; text made of whitespace passes and opens the
			// result screen.
			if(weituodanhao==null||weituodanhao.equals("")){
//				非法输入
				UI.showToast("请输入委托单号");
			}else{
//				正确输入
				UI.push(WanjianchaxunjieguoActivity.class);
			}
			break;
		}
		
	}
}
