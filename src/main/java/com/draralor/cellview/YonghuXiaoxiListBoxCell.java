/*
 * Chat-list row that shows either the user-side text or the service-side text of one message,
 * together with its time. The constructor loads the layout and caches the three text views. bind
 * copies a YonghuXiaoxiListBoxCellVM's strings into those views, then uses its isSend flag to
 * decide which of the two message views stays visible.
 */
package com.draralor.cellview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.model.IView;
import com.prilevex.tools.ViewExtensions;
import com.draralor.R;
import com.draralor.cellviewmodel.YonghuXiaoxiListBoxCellVM;

public class YonghuXiaoxiListBoxCell extends FrameLayout implements IView {

	public YonghuXiaoxiListBoxCellVM model;

	private TextView yonghuxiaoxineirongTextView;
 	private TextView kefuxiaoxineirongTextView;
 	private TextView yonghuxiaoxishijianTextView;
 	
	public YonghuXiaoxiListBoxCell(Context context) {
		super(context);
		this.initView();
	}
	
	private void initView(){
		// The findViewById lookups below rely on this call having placed the layout's views inside
		// this cell.
		ViewExtensions.loadLayout(this, R.layout.cell_listbox_yonghuxiaoxi);
		yonghuxiaoxishijianTextView = findViewById(R.id.zaixiankefu_yonghuxiaoxishijian);
		yonghuxiaoxineirongTextView = findViewById(R.id.zaixiankefu_yonghuxiaoxi);
		kefuxiaoxineirongTextView = findViewById(R.id.zaixiankefu_kefuxiaoxi);
	}

	@Override
	public void bind(Object viewModel) {
		// Passing any other object type throws ClassCastException here.
		model=(YonghuXiaoxiListBoxCellVM)viewModel;
		yonghuxiaoxishijianTextView.setText(model.yonghuxiaoxishijian);
		yonghuxiaoxineirongTextView.setText(model.yonghuxiaoxi);
		kefuxiaoxineirongTextView.setText(model.kefuxiaoxi);
		// Both message texts are set above, but only one view is shown. When isSend is true the
		// user text is visible and the service text is GONE, which also frees its space; when it
		// is false the reverse holds.
		if(model.isSend){
			yonghuxiaoxineirongTextView.setVisibility(View.VISIBLE);
			kefuxiaoxineirongTextView.setVisibility(View.GONE);
		}else{
			kefuxiaoxineirongTextView.setVisibility(View.VISIBLE);
			yonghuxiaoxineirongTextView.setVisibility(View.GONE);
		}
	}
}
