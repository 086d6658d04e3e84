/*
 * Page of a scrolling image strip that shows one drawable. The constructor inflates the layout,
 * caches the image view and registers this cell as its click listener. bind stores a
 * ZizhizhengmingPageScrollCellVM and sets the image from its path, a drawable resource id. data
 * hands that model back, or null before bind.
 */
package com.draralor.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.prilevex.model.IView;
import com.draralor.R;
import com.draralor.cellviewmodel.ZizhizhengmingPageScrollCellVM;

public class ZizhizhengmingPageScrollCell extends FrameLayout implements
		IView, android.view.View.OnClickListener {

	public ZizhizhengmingPageScrollCellVM model;

	private ImageView zizhizhengmingImageView;

	public ZizhizhengmingPageScrollCell(Context context) {
		super(context);
		this.initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaching to this cell before the lookup lets findViewById find zizhizhengmingImageView;
		// without it the listener registration below would hit a null view.
		inflater.inflate(R.layout.cell_pagescroll_zizhizhengming, this);

		zizhizhengmingImageView = this
				.findViewById(R.id.zizhizhengmingImageView);
		zizhizhengmingImageView.setOnClickListener(this);
	}

	@Override
	public void bind(Object viewModel) {
		model = (ZizhizhengmingPageScrollCellVM) viewModel;
		zizhizhengmingImageView.setImageResource(model.path);
	}

	public Object data() {
		return model;
	}

	@Override
	public void onClick(View view) {
	}
}
