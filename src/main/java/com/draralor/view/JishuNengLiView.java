/*
 * A frame layout that holds no state and wires no listeners; its constructor only inflates a fixed
 * layout into itself.
 */
package com.draralor.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.prilevex.tools.ViewExtensions;
import com.draralor.R;

public class JishuNengLiView extends FrameLayout {


	public JishuNengLiView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		ViewExtensions.loadLayout(this, R.layout.view_jishunengli);
	}

}
