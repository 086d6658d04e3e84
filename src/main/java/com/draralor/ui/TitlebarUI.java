/*
 * Title bar view with a left slot, a centre title and a right slot. Each side holds an image view
 * and a text view, and the setters show only one of them at a time. Clicks on any of the five
 * views go to onClick, which forwards them to a TitleBarListener as zuobian, zhongjian or youbian.
 * setListener must be called before any tap.
 */
package com.draralor.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevex.tools.ViewExtensions;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;

public class TitlebarUI extends FrameLayout implements View.OnClickListener{

	private ImageView zuoImageView,youImageView;
	private TextView zuoTextView,zhongTextView,youTextView;
	private TitleBarListener listener;
	
	public TitlebarUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.chushihua();
	}
	/**
	 * Every child is looked up and gets this view as its click listener, so clicks on any of them
	 * reach onClick.
	 */
	private void chushihua(){
		ViewExtensions.loadLayout(this, R.layout.ui_titlebar);
		zuoImageView = this.findViewById(R.id.zuoImageView);
		zuoImageView.setOnClickListener(this);
		youImageView = this.findViewById(R.id.youImageView);
		youImageView.setOnClickListener(this);
		zuoTextView = this.findViewById(R.id.zuoTextView);
		zuoTextView.setOnClickListener(this);
		zhongTextView = this.findViewById(R.id.zhongTextView);
		zhongTextView.setOnClickListener(this);
		youTextView = this.findViewById(R.id.youTextView);
		youTextView.setOnClickListener(this);
	}
	
	public void setListener(TitleBarListener listener){
		this.listener=listener;
	}
	
	/**
	 * A resid of 0 hides the image but leaves the text view's visibility as it was; any other id
	 * shows the image and hides the text. setRightImage follows the same rule.
	 */
	public void setLeftImage(int resid){
		if(resid==0){	
			zuoImageView.setVisibility(View.GONE);
		}else{
			zuoImageView.setImageResource(resid);
			zuoImageView.setVisibility(View.VISIBLE);
			zuoTextView.setVisibility(View.GONE);
		}
	}
	
	/**
	 * A null or empty text hides only the text view; otherwise the text is shown and the image on
	 * that side is hidden.
	 */
	public void setLeftText(String text){
		if(TextUtils.isEmpty(text)){
			zuoTextView.setVisibility(View.GONE);
		}else{
			zuoTextView.setText(text);
			zuoImageView.setVisibility(View.GONE);
			zuoTextView.setVisibility(View.VISIBLE);
		}
	}
	
	public void setRightImage(int resid){
		if(resid==0){
			youImageView.setVisibility(View.GONE);
		}else{
			youImageView.setImageResource(resid);
			youImageView.setVisibility(View.VISIBLE);
			youTextView.setVisibility(View.GONE);
		}
	}
	
	public void setRightText(String text){
		if(TextUtils.isEmpty(text)){
			youTextView.setVisibility(View.GONE);
		}else{
			youTextView.setText(text);
			youImageView.setVisibility(View.GONE);
			youTextView.setVisibility(View.VISIBLE);
		}
	}
	
	public void setTitle(String text){
		zhongTextView.setText(text);
	}

	@Override
	public void onClick(View v) {
		// The image and the text on the same side map to the same callback.
		switch(v.getId()){
		case R.id.zuoImageView:
			listener.zuobian(v);
			break;
		case R.id.zuoTextView:
			listener.zuobian(v);
			break;
		case R.id.zhongTextView:
			listener.zhongjian(v);
			break;
		case R.id.youImageView:
			listener.youbian(v);
			break;
		case R.id.youTextView:
			listener.youbian(v);
			break;

		}
		
	}
}
