/*
 * Page indicator dot for a selectable control. It inflates a layout holding one ImageBox and swaps
 * that box's background between a white and a blue drawable whenever the owner calls select or
 * deselect.
 */
package com.draralor.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.prilevex.controls.ISelectable;
import com.prilevex.controls.ImageBox;
import com.draralor.R;

public class ShoufeiDotControlCell extends FrameLayout implements ISelectable {

    private ImageBox shoufeibiaozhundianImageBox;

    public ShoufeiDotControlCell(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_dotcontrol_shoufeibiaozhun, this);
        shoufeibiaozhundianImageBox = findViewById(R.id.shoufeibiaozhundianImageBox);
    }

    @Override
    public void deselect() {
        // Only the background changes; no selected state is stored, so the dot shows whichever
        // call came last.
        shoufeibiaozhundianImageBox.setBackgroundResource(R.drawable.icon_page_white);
    }

    @Override
    public void select() {
        shoufeibiaozhundianImageBox.setBackgroundResource(R.drawable.icon_page_blue_pressed);
    }
}
