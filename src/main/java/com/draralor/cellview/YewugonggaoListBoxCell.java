/*
 * Notice list row: it inflates its layout into itself, bind fills a name and a time text view from
 * a YewugonggaoListBoxCellVM, and data returns the model last bound, or null before the first
 * bind.
 */
package com.draralor.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.model.IView;
import com.draralor.R;
import com.draralor.cellviewmodel.YewugonggaoListBoxCellVM;

public class YewugonggaoListBoxCell extends FrameLayout implements IView {

    private TextView gonggaomingchengText;
    private TextView gonggaoshijianText;

    public YewugonggaoListBoxCellVM model;

    public YewugonggaoListBoxCell(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_listbox_yewugonggao, this);
        gonggaomingchengText = findViewById(R.id.cell_gonggaomingchengText);
        gonggaoshijianText = findViewById(R.id.gonggaoshijianText);

    }

    @Override
    public void bind(Object obj) {
        // The cast requires a YewugonggaoListBoxCellVM. The model is stored before the text is
        // set, so data() reflects this row as soon as the cast succeeds.
        model = (YewugonggaoListBoxCellVM)obj;

        gonggaomingchengText.setText(model.yewugonggao_gonggaomingcheng);
        gonggaoshijianText.setText(model.yewugonggao_gonggaoshijian);

    }

    public Object data() {
        return model;
    }
}
