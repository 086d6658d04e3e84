/*
 * List row view that inflates its own layout into itself and fills two text views, a title and a
 * publish time, from a ChangjianwentiListBoxCellVM passed to bind. The caller creates the cell
 * with a Context and then calls bind for each row it shows; data returns the model last bound, or
 * null before the first bind.
 */
package com.draralor.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.model.IView;
import com.draralor.R;
import com.draralor.cellviewmodel.ChangjianwentiListBoxCellVM;

public class ChangjianwentiListBoxCell extends FrameLayout implements IView {

    private TextView changjianwentibiaotiText;
    private TextView fabushijianText;

    public ChangjianwentiListBoxCellVM model;

    public ChangjianwentiListBoxCell(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_listbox_changjianwenti, this);
        changjianwentibiaotiText = findViewById(R.id.changjianwenti_biaotiTextView);
        fabushijianText = findViewById(R.id.changjianwenti_fabushijian);
    }

    @Override
    public void bind(Object obj) {
        // Any other type fails this cast with a ClassCastException; the model is stored so that
        // data() can return it later.
        model = (ChangjianwentiListBoxCellVM) obj;

        changjianwentibiaotiText.setText(model.changjianwenti_biaoti);
        fabushijianText.setText(model.changjianwenti_fabushijian);

    }

    public Object data() {
        return model;
    }

}
