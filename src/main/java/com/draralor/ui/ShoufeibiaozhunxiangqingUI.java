/*
 * Detail panel that inflates its layout into itself and looks up three text views by id; nothing
 * in this class sets their text.
 */
package com.draralor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draralor.R;

public class ShoufeibiaozhunxiangqingUI extends FrameLayout {
	private TextView shoufeibiaozhunxiangqing_biaotiTextView,shoufeibiaozhunxiangqing_fabushijianTextView,shoufeibiaozhunxiangqing_neirongTextView;
	public ShoufeibiaozhunxiangqingUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView();
	}
	/**
	 * Inflating with this as root attaches the layout to the view, so findViewById here searches
	 * the inflated children.
	 */
	private void initView(){
		LayoutInflater inflater = (LayoutInflater) super.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_shoufeibiaozhunxiangqing, this);
		shoufeibiaozhunxiangqing_biaotiTextView = this.findViewById(R.id.shoufeibaizhunxiangqing_biaotiTextView);
		shoufeibiaozhunxiangqing_fabushijianTextView = this.findViewById(R.id.shoufeibiaozhunxiangqing_fabushijianTextView);
		shoufeibiaozhunxiangqing_neirongTextView = this.findViewById(R.id.shoufeibiaozhunxiangqing_neirongTextView);
	}
}
