/*
 * Result row for a query list. bind copies four fields of a WanjianchaxunjieguoListBoxCellVM into
 * text views, and tapping the detail text view hands the bound model to the next screen before
 * pushing WanjianchaxunxiangqingActivity. The handoff goes through a static field, so the detail
 * screen sees whichever row was tapped last.
 */
package com.draralor.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.lib.UI;
import com.prilevex.model.IView;
import com.draralor.R;
import com.draralor.activity.WanjianchaxunjieguoActivity;
import com.draralor.activity.WanjianchaxunxiangqingActivity;
import com.draralor.cellviewmodel.WanjianchaxunjieguoListBoxCellVM;

public class WanjianchaxunjieguoListBoxCell extends FrameLayout implements IView,View.OnClickListener {


    private TextView biaotiTextView;
    private TextView yiqitiaomaxinxiTextView;
    private TextView weituodanhaoxinxiTextView;
    private TextView wanjianriqiTextView;
    private TextView xiangqingTextView;

    public WanjianchaxunjieguoListBoxCellVM model;

    public WanjianchaxunjieguoListBoxCell(Context context) {

        super(context);
        initView();
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_listbox_wanjianchaxunjieguo,this);

        biaotiTextView = findViewById(R.id.biaotiTextView);
        yiqitiaomaxinxiTextView = findViewById(R.id.yiqitiaomaxinxiTextView);
        weituodanhaoxinxiTextView = findViewById(R.id.weituodanhaoxinxiTextView);
        wanjianriqiTextView = findViewById(R.id.wanjianriqiTextView);
        xiangqingTextView = findViewById(R.id.xiangqingtiTextView);
        // Only this text view gets a click listener from this class; no other view in the row is
        // wired to onClick.
        xiangqingTextView.setOnClickListener(this);

    }

    @Override
    public void bind(Object obj) {

        // The model must be bound before the detail view is tapped; otherwise onClick assigns null
        // to the shared field.
        model = (WanjianchaxunjieguoListBoxCellVM)obj;
        biaotiTextView.setText(model.yiqimingcheng);
        yiqitiaomaxinxiTextView.setText(model.yiqitiaoma);
        weituodanhaoxinxiTextView.setText(model.weituodanhao);
        wanjianriqiTextView.setText(model.wanjianriqi);

    }

    public Object data() {
        return model;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.xiangqingtiTextView:
                // The detail screen reads the row from WanjianchaxunjieguoActivity.vm.
                WanjianchaxunjieguoActivity.vm = model;
                // The assignment above has to come first, so that the pushed screen finds this row
                // when it starts.
                UI.push(WanjianchaxunxiangqingActivity.class);
                break;
            default:
                break;
        }
    }
}
