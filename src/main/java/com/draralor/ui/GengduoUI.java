/*
 * Builds the More menu from a layout with a title bar and four row layouts, and sets the title bar
 * to show only its title. Tapping a row opens the settings, update-check, feedback or about
 * screen. Tapping the left side of the title bar pops this screen, while the middle and right
 * callbacks do nothing.
 */
package com.draralor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.activity.GuanyuActivity;
import com.draralor.activity.JianchagengxinActivity;
import com.draralor.activity.ShezhiActivity;
import com.draralor.activity.YijianfankuiActivity;
import com.draralor.listener.TitleBarListener;

/**
 * 更多
 */
public class GengduoUI extends FrameLayout implements TitleBarListener,android.view.View.OnClickListener{
	
	private TitlebarUI titlebarUI;
	private LinearLayout shezhiLayout,jianchagengxinLayout,yijianfankuiLayout,guanyuwomenLayout;

	public GengduoUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		// initTitleBar must follow initView because the title bar is looked up inside the layout
		// that initView inflates; called earlier, the lookup finds nothing.
		initTitleBar();
	}
	
	private void initTitleBar() {
		titlebarUI = findViewById(R.id.titlebarUI);
		// Empty left and right texts leave those title-bar slots blank, so only the title shows.
		titlebarUI.setLeftText("");
		titlebarUI.setTitle("更多");
		titlebarUI.setRightText("");
		titlebarUI.setListener(this);
		
	}

	private void initView(){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_gengduo, this);
		shezhiLayout = findViewById(R.id.shezhiLayout);
		jianchagengxinLayout = findViewById(R.id.jianchagengxinLayout);
		yijianfankuiLayout = findViewById(R.id.yijianfankuiLayout);
		guanyuwomenLayout = findViewById(R.id.guanyuwomenLayout);
		
		shezhiLayout.setOnClickListener(this);
		jianchagengxinLayout.setOnClickListener(this);
		yijianfankuiLayout.setOnClickListener(this);
		guanyuwomenLayout.setOnClickListener(this);
	}

	@Override
	public void zuobian(View sender) {
		UI.pop();
	}

	@Override
	public void zhongjian(View sender) {
	}

	@Override
	public void youbian(View sender) {
	}

	@Override
	public void onClick(View v) {
		// Each row id maps to exactly one pushed activity; taps on any other view fall through to
		// default and do nothing.
		switch (v.getId()) {
		case R.id.shezhiLayout: //设置
			UI.push(ShezhiActivity.class);
			break;
		case R.id.jianchagengxinLayout:  //检查更新
			UI.push(JianchagengxinActivity.class);
			break;
		case R.id.yijianfankuiLayout:  //意见反馈
			UI.push(YijianfankuiActivity.class);
			break;
		case R.id.guanyuwomenLayout:  //关于我们
			UI.push(GuanyuActivity.class);
			break;

		default:
			break;
		}
	}
}
