/*
 * List row that shows one name string from a ZhuanyedaleiListBoxCellVM. The constructor inflates
 * the row layout into this FrameLayout and caches its text view. bind stores the model and shows
 * its name; data returns the stored model, which is null until bind runs.
 */
package com.draralor.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.model.IView;
import com.draralor.R;
import com.draralor.cellviewmodel.ZhuanyedaleiListBoxCellVM;

public class ZhuanyedaleiListBoxCell extends FrameLayout implements IView {

	public ZhuanyedaleiListBoxCellVM model;

	private TextView zhuanyemingchengTextView;

	public ZhuanyedaleiListBoxCell(Context context) {
		super(context);
		this.initView();
	}
	
	private void initView(){
		LayoutInflater inflater=(LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated views to the cell, so the findViewById
		// below can reach them.
		inflater.inflate(R.layout.cell_listbox_zhuanyedalei, this);
		zhuanyemingchengTextView=this.findViewById(R.id.zhuanyemingchengTextView);
	
	}

	@Override
	public void bind(Object viewModel) {
		model=(ZhuanyedaleiListBoxCellVM)viewModel;
		zhuanyemingchengTextView.setText(model.zhuanyedalei_zhuanyemingcheng);
		
	}

	public Object data() {
		return model;
	}

}
