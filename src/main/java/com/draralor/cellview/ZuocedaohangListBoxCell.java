/*
 * List row for a navigation entry that shows one name string. The constructor inflates the row
 * layout into the cell and caches its text view. bind casts the incoming object to
 * ZuocedaohangListBoxCellVM, keeps it and writes its cedaohang_mingcheng into the view; data
 * returns the kept model, null until the first bind.
 */
package com.draralor.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.model.IView;
import com.draralor.R;
import com.draralor.cellviewmodel.ZuocedaohangListBoxCellVM;

public class ZuocedaohangListBoxCell extends FrameLayout implements IView {

	public ZuocedaohangListBoxCellVM model;

	private TextView cedaohang_mingchengTextView;
	
	public ZuocedaohangListBoxCell(Context context) {
		super(context);

		this.initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.cell_listbox_cedaohang, this);
		cedaohang_mingchengTextView = this
				.findViewById(R.id.cedaohang_mingchengTextView);

		
	}

	@Override
	public void bind(Object viewModel) {
		model = (ZuocedaohangListBoxCellVM) viewModel;
		cedaohang_mingchengTextView.setText(model.cedaohang_mingcheng);
	}

	public Object data() {
		return model;
	}
}
