/*
 * Loads the service-procedure picture. Once constructed, it inflates its layout, finds the
 * ImageBox and fetches a single string from the service. It then hands the image URL and type that
 * CommonTool derives from that string to the ImageBox source. A failed call or a null result
 * leaves the image unset.
 */
package com.draralor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.prilevex.controls.ImageBox;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.logicmodel.StringLM;
import com.draralor.servicemodel.StringSM;
import com.draralor.serviceshell.ServiceShell;
import com.draralor.tools.CommonTool;

/**
 * 服务流程ui
 */

public class FuwuliuchengUI extends FrameLayout{
	private ImageBox fuwuliuchengImageBox;
	public StringLM lm;

	public FuwuliuchengUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_fuwuliucheng, this);
		fuwuliuchengImageBox = findViewById(R.id.fuwuliuchengImageBox);
		// Runs after findViewById so fuwuliuchengImageBox is bound before the callback uses it.
		fuwuliucheng();
	}
/**
 * 获取服务流程
 */
	private void fuwuliucheng(){
		ServiceShell.getServiceProcedure(new DataCallback<StringSM>(){
			@Override
			public void run(ServiceContext sc, StringSM stringSM) {
				if (sc.isSucceeded()) {
					if (stringSM != null) {
						lm = new StringLM(stringSM);
						// Both the URL and the type come from the same lm.value, so that one
						// string fully describes the image.
						fuwuliuchengImageBox.getSource().setImageUrl(CommonTool.getImageURL(lm.value),CommonTool.getImageType(lm.value));
					}
				}
				
			}
		});
	}
}
