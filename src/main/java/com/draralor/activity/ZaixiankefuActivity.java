/*
 * Opens the online customer-service web page inside a WebView, passing the device's client id as a
 * query parameter. The id is read from the private SharedPreferences file "client". On first
 * launch it is created as a random UUID and stored there, so later launches reuse the same value.
 * On destroy the WebView is sent to a blank page.
 */
package com.draralor.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.ui.TitlebarUI;

import java.util.UUID;

public class ZaixiankefuActivity extends JichuActivity implements TitleBarListener
{
	private TitlebarUI titlebarUI;
	private WebView webView;
	/**
	 * This initial value is always replaced in onCreate before the URL is built.
	 */
	private String clientID = "00000000-0000-0000-0000-000000000000";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zaixiankefu);

		webView = findViewById(R.id.webView);
		initTitleBar();
		webView.getSettings().setJavaScriptEnabled(true);

		// Reuse a persisted client id, generating one on first launch
		SharedPreferences sp=getSharedPreferences("client", Context.MODE_PRIVATE);
		// A null result means no id has been stored yet, which sends the code into the branch that
		// generates one.
		String clientid=sp.getString("clientid", null);
		if (clientid!=null) {
			clientID=clientid;
		}else {
			clientID=UUID.randomUUID().toString();
			SharedPreferences.Editor editor=sp.edit();
			editor.putString("clientid",clientID);
			// commit writes synchronously, so the new id is on disk before the page is requested.
			editor.commit();
		}

		// Because the id is stored, the server sees the same ClientID on every launch from this
		// install.
		webView.loadUrl("http://support.example/Kefu/Client?ClientID="+clientID);
	}

	private void initTitleBar()
	{
		// Logged at error level every time the title bar is set up.
		Log.e("yes","已进入initTitleBar（）");
		titlebarUI = findViewById(R.id.zaixiankefu_titlebarUI);
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setTitle("在线客服");
		titlebarUI.setRightText("");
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
	{ }

	/**
	 * Unlike the other screens, this one makes no UI.enter or JPush calls on resume or pause.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			webView.loadUrl("about:blank");
		}
		super.onDestroy();
	}

}
