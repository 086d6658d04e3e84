/*
 * Row view for a list. It inflates its layout into itself, and bind copies a title and a
 * publish-time string from a ShoufeibiaozhunListBoxCellVM into two text views. The bound model is
 * kept private, and this class offers no accessor for it.
 */
package com.draralor.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.model.IView;
import com.draralor.R;
import com.draralor.cellviewmodel.ShoufeibiaozhunListBoxCellVM;

public class ShoufeibiaozhunListBoxCell extends FrameLayout implements IView {

    private TextView shoufeibiaozhun_biaotiTextView;
    private TextView shoufeibiaozhun_fabushijianxinxiTextView;

    private ShoufeibiaozhunListBoxCellVM model;

    public ShoufeibiaozhunListBoxCell(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_listbox_shoufeibiaozhun,this);
        shoufeibiaozhun_biaotiTextView = findViewById(R.id.shoufeibiaozhun_biaotiTextView);
        shoufeibiaozhun_fabushijianxinxiTextView = findViewById(R.id.shoufeibiaozhun_fabushijianxinxiTextView);
    }

    @Override
    public void bind(Object obj) {
        // An object that is not a ShoufeibiaozhunListBoxCellVM fails this cast with a
        // ClassCastException before any text is set.
        this.model = (ShoufeibiaozhunListBoxCellVM)obj;
        shoufeibiaozhun_biaotiTextView.setText(model.shoufeibiaozhun_biaoti);
        shoufeibiaozhun_fabushijianxinxiTextView.setText(model.shoufeibiaozhun_fabushijian);
    }
}
