/*
 * Collects six satisfaction ratings, one per button, and reports each to an outer ManyiduListener.
 * A button click opens a full-screen ManyidudiaochaView overlay and passes it this object as its
 * ManyidudiaochaListener, together with that button's index from 1 to 6. When manyidu is called
 * with a label and a rating, the index routes them: the rating goes to the outer listener and the
 * label replaces the button's text. setListener must be called before the first rating arrives,
 * because manyidu calls the listener with no null check.
 */
package com.draralor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.prilevex.dialog.ContentDialogListener;
import com.prilevex.lib.L;
import com.draralor.R;
import com.draralor.listener.ManyiduListener;
import com.draralor.listener.ManyidudiaochaListener;
import com.draralor.view.ManyidudiaochaView;

public class ManyidudiaochaUI extends FrameLayout implements View.OnClickListener, ManyidudiaochaListener{
	private Button jiancenengliButton, jiancezhiliangButton, jiancejiageButton, jiancezhouqiButton, jiedairenyuanButton, jiancerenyuanButton;
	private EditText pinglunEditText;
	/**
	 * Outer receiver of (button index, rating) pairs; it stays null until setListener runs.
	 */
	private ManyiduListener listener;
	
	public ManyidudiaochaUI(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initView();
	}
	
	public void setListener(ManyiduListener listener) {
		this.listener = listener;
	}

	private void initView() {
		LayoutInflater layoutInflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.ui_manyidudiaocha, this);
		
		jiancenengliButton = findViewById(R.id.jiancenengliButton);
		jiancezhiliangButton = findViewById(R.id.jiancezhiliangButton);
		jiancejiageButton = findViewById(R.id.jiancejiageButton);
		jiancezhouqiButton = findViewById(R.id.jiancezhouqiButton);
		jiedairenyuanButton = findViewById(R.id.jiedairenyuanButton);
		jiancerenyuanButton = findViewById(R.id.jiancerenyuanButton);
		pinglunEditText = findViewById(R.id.pinglunEditText);
		// Each of the six buttons opens the overlay on click, with its index fixed by its case in
		// onClick.
		jiancenengliButton.setOnClickListener(this);
		jiancezhiliangButton.setOnClickListener(this);
		jiancejiageButton.setOnClickListener(this);
		jiancezhouqiButton.setOnClickListener(this);
		jiedairenyuanButton.setOnClickListener(this);
		jiancerenyuanButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.jiancenengliButton:
			// The third constructor argument is the button index, 1 here. manyidu uses the same
			// number to pick which button to relabel, so the numbers in onClick and manyidu must
			// stay matched.
			L.dialog.overlayContent(new ManyidudiaochaView(getContext(), this, 1), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, new ContentDialogListener() {
				// Both dialog callbacks are empty, so confirming or cancelling the overlay changes
				// nothing in this view; only manyidu updates the buttons.
				@Override
				public void onConfirmed() {
					
				}
				
				@Override
				public void onCancelled() {
					
				}
			});
			break;
		case R.id.jiancezhiliangButton:
			// Index 2 for this button; the cases below use 3 to 6 in the same button order as
			// manyidu.
			L.dialog.overlayContent(new ManyidudiaochaView(getContext(), this, 2), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, new ContentDialogListener() {
				@Override
				public void onConfirmed() {
					
				}
				
				@Override
				public void onCancelled() {
					
				}
			});
			break;
		case R.id.jiancejiageButton:
			L.dialog.overlayContent(new ManyidudiaochaView(getContext(), this, 3), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, new ContentDialogListener() {
				@Override
				public void onConfirmed() {
					
				}
				
				@Override
				public void onCancelled() {
					
				}
			});
			break;
		case R.id.jiancezhouqiButton:
			L.dialog.overlayContent(new ManyidudiaochaView(getContext(), this, 4), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, new ContentDialogListener() {
				@Override
				public void onConfirmed() {
					
				}
				
				@Override
				public void onCancelled() {
					
				}
			});
			break;
		case R.id.jiedairenyuanButton:
			L.dialog.overlayContent(new ManyidudiaochaView(getContext(), this, 5), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, new ContentDialogListener() {
				@Override
				public void onConfirmed() {
					
				}
				
				@Override
				public void onCancelled() {
					
				}
			});
			break;
		case R.id.jiancerenyuanButton:
			L.dialog.overlayContent(new ManyidudiaochaView(getContext(), this, 6), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, new ContentDialogListener() {
				@Override
				public void onConfirmed() {
					
				}
				
				@Override
				public void onCancelled() {
					
				}
			});
			break;
		}
	}

	@Override
	public void manyidu(String manyidu, int anniuBiaozhi, int manyiBiaozhi) {
		// Example: anniuBiaozhi 4 sends (4, manyiBiaozhi) to the outer listener and puts the label
		// on jiancezhouqiButton. Any index outside 1 to 6 is ignored, with no call and no text
		// change.
		switch (anniuBiaozhi) {
		case 1:
			// The outer listener gets only the two numbers; the label string is shown on the
			// button but not forwarded.
			listener.manyidu(anniuBiaozhi, manyiBiaozhi);
			jiancenengliButton.setText(manyidu);
			break;
		case 2:
			listener.manyidu(anniuBiaozhi, manyiBiaozhi);
			jiancezhiliangButton.setText(manyidu);
			break;
		case 3:
			listener.manyidu(anniuBiaozhi, manyiBiaozhi);
			jiancejiageButton.setText(manyidu);
			break;
		case 4:
			listener.manyidu(anniuBiaozhi, manyiBiaozhi);
			jiancezhouqiButton.setText(manyidu);
			break;
		case 5:
			listener.manyidu(anniuBiaozhi, manyiBiaozhi);
			jiedairenyuanButton.setText(manyidu);
			break;
		case 6:
			listener.manyidu(anniuBiaozhi, manyiBiaozhi);
			jiancerenyuanButton.setText(manyidu);
			break;
		}	
	}
}
