/*
 * Shows one business notice chosen by AppStore.gonggaoID. The title and date come from
 * ServiceShell.getGonggaoDetail, and the body is a web page whose address carries the same id. The
 * detail callback also fills url and fileName. The right title-bar button uses those two fields to
 * download the notice through L.file, so they stay null until a successful detail reply arrives.
 * On destroy the WebView is sent to a blank page.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.controls.ImagePreview;
import com.prilevex.filetransfer.InlineDownloadListener;
import com.prilevex.lib.L;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.logicmodel.GonggaoDetailLM;
import com.draralor.servicemodel.GonggaoDetailSM;
import com.draralor.serviceshell.ServiceShell;
import com.draralor.state.AppStore;
import com.draralor.tools.CommonTool;
import com.draralor.ui.TitlebarUI;

public class YewuxiangqingActivity extends JichuActivity implements TitleBarListener
{
	private TitlebarUI titlebarUI;
	private ImagePreview imagePreview;
	private TextView yewubiaotiTextView,fabushijianTextView;
	/**
	 * The download address, built from the detail reply. It is still null if Save is pressed
	 * before that reply succeeds.
	 */
	private String url;
	private String fileName;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yewuxiangqing);
		initTittleBar();
		initView();
		yewuxiangqing();
	}

	private void initView(){
		yewubiaotiTextView = findViewById(R.id.yewubiaotiTextView);
		fabushijianTextView = findViewById(R.id.yewuxiangqing_fabushijianTextView);
		imagePreview = findViewById(R.id.yewuxiangqingImagePreview);
		webView = findViewById(R.id.yewuxiangqingWebView);
		// JavaScript is enabled and zoom is offered through the built-in controls. The wide
		// viewport, overview mode and single-column layout together fit the server page to the
		// screen width.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);

	}
	private void yewuxiangqing()
	{
		// The id here was set by YewugonggaoActivity when the notice row was tapped.
		ServiceShell.getGonggaoDetail(AppStore.gonggaoID, new DataCallback<GonggaoDetailSM>()
		{
			@Override
			public void run(ServiceContext context, GonggaoDetailSM gonggaoDetailSM)
			{
				// On a failed or null reply, the text views stay empty and url and fileName stay
				// unset.
				if(context.isSucceeded() && gonggaoDetailSM!=null ){
					GonggaoDetailLM gonggaoDetailLM = new GonggaoDetailLM(gonggaoDetailSM);
					yewubiaotiTextView.setText(gonggaoDetailLM.biaoti);
					fabushijianTextView.setText(gonggaoDetailLM.riqi);
					// The download address is derived from the reply's url field through
					// CommonTool.getImageURL.
					url = CommonTool.getImageURL(gonggaoDetailLM.url);
					// The notice title is reused as the name of the saved file.
					fileName = gonggaoDetailLM.biaoti;
				}
			}
		});

		// The page loads straight away, without waiting for the detail reply.
		webView.loadUrl("http://www.portal.example/Servicehall/NoticeApp.aspx?id="+AppStore.gonggaoID);

	}
	private void initTittleBar()
	{
		titlebarUI = findViewById(R.id.titlebarUI);
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setTitle("业务详情");
		titlebarUI.setRightText("保存到本地");
		titlebarUI.setListener(this);
	}
	
	@Override
	public void zuobian(View v)
	{
		UI.pop();
	}
	@Override
	public void zhongjian(View v)
	{ }
	@Override
	public void youbian(View v)
	{
		// When the download succeeds, the user sees the saved path in a message; when it fails, a
		// toast is shown.
		L.file.download(url, fileName, new InlineDownloadListener()
		{
			@Override
			public void succeeded(String path)
			{
				UI.showMessage("已保存到："+path);
			}
			@Override
			public void failed()
			{
				UI.showToast("保存失败！");
			}
		});
	}
	
	protected void onResume()
	{
		super.onResume();
		UI.enter(this);
		JPushInterface.onResume(this);
	}
	
	protected void onPause()
	{
		super.onPause();
		JPushInterface.onPause(this);
	}

	
	@Override
	protected void onDestroy() {
		if (webView != null) {
			// Loading a blank page replaces the current page before the activity is torn down.
			webView.loadUrl("about:blank");
		}
		super.onDestroy();
	}
	
}
