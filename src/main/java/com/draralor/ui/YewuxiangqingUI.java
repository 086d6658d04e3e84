/*
 * Inflates a detail layout, binds its title text, date text and image box, and then at once asks
 * the service shell for the item whose ID is held in AppStore.gonggaoID. The callback wraps the
 * reply in GonggaoDetailLM, keeps it in lm, and fills the three views from it. A failed call or a
 * null reply leaves the views as the layout drew them.
 */
package com.draralor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.controls.ImageBox;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.logicmodel.GonggaoDetailLM;
import com.draralor.servicemodel.GonggaoDetailSM;
import com.draralor.serviceshell.ServiceShell;
import com.draralor.state.AppStore;
import com.draralor.tools.CommonTool;

public class YewuxiangqingUI extends FrameLayout {
	private TextView yewubiaotiTextView;
	private TextView yewuxiangqing_fabushijianTextView;
	private ImageBox yewuxiangqingImageBox;

	/**
	 * Null until the first successful reply arrives, so read it only after that.
	 */
	public GonggaoDetailLM lm;
	
	public YewuxiangqingUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	private void initView() {
		LayoutInflater inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_yewuxiangqing,this);
		
		yewubiaotiTextView=findViewById(R.id.yewubiaotiTextView);
		yewuxiangqing_fabushijianTextView=findViewById(R.id.yewuxiangqing_fabushijianTextView);
		yewuxiangqingImageBox=findViewById(R.id.yewuxiangqingImageBox);
		
		// Runs from the constructor after the views are found, so the callback has fields to write
		// to; the ID used is whatever AppStore holds at construction time.
		getGonggaoDetail();
	}

	//获取公告信息
	private void getGonggaoDetail() {
		ServiceShell.getGonggaoDetail(AppStore.gonggaoID,new DataCallback<GonggaoDetailSM>() {
			@Override
			public void run(final ServiceContext arg0,final GonggaoDetailSM arg1) {
				if(arg0.isSucceeded()&&arg1!=null){
					lm=new GonggaoDetailLM(arg1);
					yewubiaotiTextView.setText(lm.biaoti);
					yewuxiangqing_fabushijianTextView.setText(lm.riqi);
					yewuxiangqingImageBox.getSource().setImageUrl(CommonTool.getImageURL(lm.url),CommonTool.getImageType(lm.url));
				}
			}
		});
	}
}
