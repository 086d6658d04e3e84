/*
 * Loads a tariff web page in a WebView, picking the page by the code that ShoufeibiaozhunActivity
 * stores in AppStore.shoufeiID before pushing this screen; of the title bar callbacks, only
 * zuobian does anything.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.state.AppStore;
import com.draralor.ui.TitlebarUI;

public class ShoufeiWebViewActivity extends JichuActivity implements TitleBarListener{

	private TitlebarUI titlebarUI;
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_shoufeiwebview);
		
		initTitleBar();
		
		init();
	}

	private void initTitleBar() {
		titlebarUI= findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("收费标准详情");
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setRightText("");
		titlebarUI.setListener(this);
	}
	
	private void init(){
		webView=findViewById(R.id.shoufeiWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);// 设置显示缩放按钮
		// Wide viewport plus overview mode lays the page out at its own width and then zooms out
		// until it fits the screen, while zoom stays enabled so the user can enlarge the table.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		// The code is appended without URL encoding; the codes set by ShoufeibiaozhunActivity are
		// short letter strings such as "DL".
		webView.loadUrl("http://www.service.example/Servicehall/TariffApp.aspx?TariffNo="+AppStore.shoufeiID);
	}
	
	
	@Override
	public void zuobian(View v) {
		UI.pop();
	}

	@Override
	public void zhongjian(View v) {
		
	}

	@Override
	public void youbian(View v) {
		
	}

	
}
