/*
 * Page cell that shows an image resource and a caption from a ShoufeiPageScrollCellVM. bind sets
 * the image from model.path and picks the caption by matching model.name against the strings "0"
 * through "10"; each caption starts with that number plus one.
 */
package com.draralor.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilevex.model.IView;
import com.draralor.R;
import com.draralor.cellviewmodel.ShoufeiPageScrollCellVM;

public class ShoufeiPageScrollCell extends FrameLayout implements IView {

    private ShoufeiPageScrollCellVM model;
    private ImageView shoufeibiaozhunImageBox;
    private TextView shoufeibiaozhunTextView;

    public ShoufeiPageScrollCell(Context context){
        super(context);
        initView();
    }

    private void initView(){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_pagescroll_shoufeibiaozhun, this);

        shoufeibiaozhunImageBox = findViewById(R.id.shoufeibiaozhunImageBox);
        shoufeibiaozhunTextView = findViewById(R.id.shoufeibiaozhunTextView);
    }

    @Override
    public void bind(Object obj) {
        // model.path is used as a drawable resource id, and model.name must be non-null because
        // equals is called on it directly.
        this.model = (ShoufeiPageScrollCellVM)obj;
        shoufeibiaozhunImageBox.setImageResource(model.path);

        // These are separate if checks, but every branch tests a different string, so at most one
        // matches. For name "3" only the fourth branch runs, and the caption starts with "4.". If
        // nothing matches, for example "11", the text and visibility keep whatever the previous
        // bind left on this cell.
        if(model.name.equals("0")){
            shoufeibiaozhunTextView.setText("1.长度计量器具");
            shoufeibiaozhunTextView.setVisibility(View.VISIBLE);
        }
        if(model.name.equals("1")){
            shoufeibiaozhunTextView.setText("2.电磁计量器具");
            shoufeibiaozhunTextView.setVisibility(View.VISIBLE);
        }
        if(model.name.equals("2")){
            shoufeibiaozhunTextView.setText("3.光学计量器具");
            shoufeibiaozhunTextView.setVisibility(View.VISIBLE);
        }
        if(model.name.equals("3")){
            shoufeibiaozhunTextView.setText("4.力学计量器具");
            shoufeibiaozhunTextView.setVisibility(View.VISIBLE);
        }
        if(model.name.equals("4")){
            shoufeibiaozhunTextView.setText("5.热工计量器具");
            shoufeibiaozhunTextView.setVisibility(View.VISIBLE);
        }
        if(model.name.equals("5")){
            shoufeibiaozhunTextView.setText("6.声学计量器具");
            shoufeibiaozhunTextView.setVisibility(View.VISIBLE);
        }
        if(model.name.equals("6")){
            shoufeibiaozhunTextView.setText("7.无线电计量器具");
            shoufeibiaozhunTextView.setVisibility(View.VISIBLE);
        }
        if(model.name.equals("7")){
            shoufeibiaozhunTextView.setText("8.电离辐射计量器具");
            shoufeibiaozhunTextView.setVisibility(View.VISIBLE);
        }
        if(model.name.equals("8")){
            shoufeibiaozhunTextView.setText("9.时间频率计量器具");
            shoufeibiaozhunTextView.setVisibility(View.VISIBLE);
        }
        if(model.name.equals("9")){
            shoufeibiaozhunTextView.setText("10.物理化学计量器具");
            shoufeibiaozhunTextView.setVisibility(View.VISIBLE);
        }
        if(model.name.equals("10")){
            shoufeibiaozhunTextView.setText("11.专业计量器具");
            shoufeibiaozhunTextView.setVisibility(View.VISIBLE);
        }
    }
}
