/*
 * A frame layout that inflates its content from a layout resource and wires a single text view, so
 * that one tap makes two calls in a fixed order: UI.pop first, then L.dialog.closeDialog.
 */
package com.draralor.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.lib.L;
import com.prilevex.lib.UI;
import com.prilevex.tools.ViewExtensions;
import com.draralor.R;

public class Dialog_queding extends FrameLayout {

	private TextView queding;
	
	public Dialog_queding(Context context) {
		super(context);
		ViewExtensions.loadLayout(this, R.layout.dialog_queding);
		// This lookup finds the view only after loadLayout has attached the layout, so these lines
		// must keep this order.
		queding=findViewById(R.id.quedingTextView);
		//确定
		queding.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UI.pop();
				L.dialog.closeDialog();
			}
		});
	}
	

}
