/*
 * Row view for a message list: ViewExtensions.loadLayout fills the frame with its layout, and bind
 * copies the message text and its time from a KefuXiaoxiListBoxCellVM into the two text views.
 */
package com.draralor.cellview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.model.IView;
import com.prilevex.tools.ViewExtensions;
import com.draralor.R;
import com.draralor.cellviewmodel.KefuXiaoxiListBoxCellVM;

public class KefuXiaoxiListBoxCell extends FrameLayout implements IView{

    private TextView kefuxiaoxiTextView;
    private TextView kefuxiaoxishijianTextView;

    public KefuXiaoxiListBoxCellVM model;

    public KefuXiaoxiListBoxCell(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        // The layout must be loaded before the findViewById calls below, or they return null.
        ViewExtensions.loadLayout(this,R.layout.cell_listbox_kefuxiaoxi);
        kefuxiaoxiTextView = findViewById(R.id.zaixiankefu_kefuxiaoxi);
        kefuxiaoxishijianTextView = findViewById(R.id.zaixiankefu_kefuxiaoxishijian);
    }

    @Override
    public void bind(Object obj) {
        this.model = (KefuXiaoxiListBoxCellVM) obj;
        kefuxiaoxiTextView.setText(model.kefuxiaoxi);
        kefuxiaoxishijianTextView.setText(model.kefuxiaoxishijian);
    }
}
