/*
 * Home panel that inflates its layout, wires a title bar and two text links, and fills a
 * three-by-three grid with nine cells. Taps on the links push activities through UI.push. Taps on
 * the left and right of the title bar arrive as TitleBarListener callbacks and are forwarded to
 * the ShouyechoutiListener given through setListener. setListener must be called before either
 * side of the title bar is tapped, since zuobian and youbian call the listener without a null
 * check.
 */
package com.draralor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.activity.ManyiduActivity;
import com.draralor.activity.ZaixiankefuActivity;
import com.draralor.cellview.ShouyeGridLayoutCell;
import com.draralor.cellviewmodel.ShouyeGridLayoutCellVM;
import com.draralor.control.GridLayout;
import com.draralor.listener.ShouyechoutiListener;
import com.draralor.listener.TitleBarListener;

public class ShouyeUI extends FrameLayout implements View.OnClickListener,TitleBarListener {

	private TextView zaixiankefuTextView,manyidudiaochaTextView;
	private GridLayout shouyeGridLayout;
	private ShouyechoutiListener listener;
	private TitlebarUI titlebarUI;
	
	
	public ShouyeUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView();
	}

	/**
	 * Column and row counts are set before initGridLayoutData adds its cells; initTitleBar needs
	 * the title bar view to be part of the inflated layout.
	 */
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) super.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_shouye, this);
		zaixiankefuTextView = this
				.findViewById(R.id.zaixiankefuTextView);
		manyidudiaochaTextView = this
				.findViewById(R.id.manyidudiaochaTextView);
		zaixiankefuTextView.setOnClickListener(this);
		manyidudiaochaTextView.setOnClickListener(this);
		shouyeGridLayout = this.findViewById(R.id.shouyeGridLayout);
		shouyeGridLayout.setColumnCount(3);
		shouyeGridLayout.setRowCount(3);
		this.initTitleBar();
		this.initGridLayoutData();
		
	}

	/**
	 * Both sides get images, and TitlebarUI hides the text view on a side when an image is set, so
	 * only the icons show; this view becomes the bar's listener.
	 */
	private void initTitleBar() {
		titlebarUI = this.findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("示例机构");
		titlebarUI.setLeftImage(R.drawable.nav);
		titlebarUI.setRightImage(R.drawable.icon_more);
		titlebarUI.setListener(this);
	}

	/**
	 * Builds nine cells, each bound to a view model with a literal title and a flag from 1 to 9 in
	 * the order the cells are added.
	 */
	private void initGridLayoutData() {
		ShouyeGridLayoutCell yewugonggaocellView = new ShouyeGridLayoutCell(
				getContext());
		ShouyeGridLayoutCellVM yewugonggaovm = new ShouyeGridLayoutCellVM();
		yewugonggaovm.biaoti = "业务公告";
		yewugonggaovm.flag = 1;
		yewugonggaocellView.bind(yewugonggaovm);
		shouyeGridLayout.addView(yewugonggaocellView);

		ShouyeGridLayoutCell jishunenglicellView = new ShouyeGridLayoutCell(
				getContext());
		ShouyeGridLayoutCellVM jishunenglivm = new ShouyeGridLayoutCellVM();
		jishunenglivm.biaoti = "技术能力";
		jishunenglivm.flag = 2;
		jishunenglicellView.bind(jishunenglivm);
		shouyeGridLayout.addView(jishunenglicellView);

		ShouyeGridLayoutCell wanjianchaxuncellView = new ShouyeGridLayoutCell(
				getContext());
		ShouyeGridLayoutCellVM wanjianchaxunvm = new ShouyeGridLayoutCellVM();
		wanjianchaxunvm.biaoti = "完检查询";
		wanjianchaxunvm.flag = 3;
		wanjianchaxuncellView.bind(wanjianchaxunvm);
		shouyeGridLayout.addView(wanjianchaxuncellView);

		ShouyeGridLayoutCell changjianwenticellView = new ShouyeGridLayoutCell(
				getContext());
		ShouyeGridLayoutCellVM changjianwentivm = new ShouyeGridLayoutCellVM();
		changjianwentivm.biaoti = "常见问题";
		changjianwentivm.flag = 4;
		changjianwenticellView.bind(changjianwentivm);
		shouyeGridLayout.addView(changjianwenticellView);

		ShouyeGridLayoutCell fuwuliuchengcellView = new ShouyeGridLayoutCell(
				getContext());
		ShouyeGridLayoutCellVM fuwuliuchengvm = new ShouyeGridLayoutCellVM();
		fuwuliuchengvm.biaoti = "服务流程";
		fuwuliuchengvm.flag = 5;
		fuwuliuchengcellView.bind(fuwuliuchengvm);
		shouyeGridLayout.addView(fuwuliuchengcellView);

		ShouyeGridLayoutCell jianchazhouqicellView = new ShouyeGridLayoutCell(
				getContext());
		ShouyeGridLayoutCellVM jianchazhouqivm = new ShouyeGridLayoutCellVM();
		jianchazhouqivm.biaoti = "检测周期";
		jianchazhouqivm.flag = 6;
		jianchazhouqicellView.bind(jianchazhouqivm);
		shouyeGridLayout.addView(jianchazhouqicellView);
		
		ShouyeGridLayoutCell zizhizhengmingcellView = new ShouyeGridLayoutCell(
				getContext());
		ShouyeGridLayoutCellVM zizhizhengmingvm = new ShouyeGridLayoutCellVM();
		zizhizhengmingvm.biaoti = "资质证明";
		zizhizhengmingvm.flag = 7;
		zizhizhengmingcellView.bind(zizhizhengmingvm);
		shouyeGridLayout.addView(zizhizhengmingcellView);
		
		ShouyeGridLayoutCell shoufeibiaozhuncellView = new ShouyeGridLayoutCell(
				getContext());
		ShouyeGridLayoutCellVM shoufeibiaozhunvm = new ShouyeGridLayoutCellVM();
		shoufeibiaozhunvm.biaoti = "收费标准";
		shoufeibiaozhunvm.flag = 8;
		shoufeibiaozhuncellView.bind(shoufeibiaozhunvm);
		shouyeGridLayout.addView(shoufeibiaozhuncellView);
		
		ShouyeGridLayoutCell lianxiwomencellView = new ShouyeGridLayoutCell(
				getContext());
		ShouyeGridLayoutCellVM lianxiwomenvm = new ShouyeGridLayoutCellVM();
		lianxiwomenvm.biaoti = "联系我们";
		lianxiwomenvm.flag = 9;
		lianxiwomencellView.bind(lianxiwomenvm);
		shouyeGridLayout.addView(lianxiwomencellView);
	}

	/**
	 * Stores the receiver for left and right title bar taps; it is not checked for null when used.
	 */
	public void setListener(ShouyechoutiListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Only the two text links are registered with this listener in initView.
		switch (v.getId()) {
		case R.id.zaixiankefuTextView:
			// UI.push is given only the activity class; no extras are passed.
			UI.push(ZaixiankefuActivity.class);
			break;
		case R.id.manyidudiaochaTextView:
			UI.push(ManyiduActivity.class);
			break;
		}

	}

	@Override
	public void zuobian(View v) {
		// A left title bar tap is forwarded as zuobianchouti with the tapped view.
		listener.zuobianchouti(v);

	}

	@Override
	public void zhongjian(View v) {


	}

	@Override
	public void youbian(View v) {
		// A right title bar tap is forwarded as youbianchouti.
		listener.youbianchouti(v);

	}

}
