/*
 * Shows three satisfaction choices, each a row plus a checkbox that share one click handler. The
 * first two choices submit at once through ServiceShell.tijiaoManyidu with rating 1 or 3 and empty
 * text fields, then overlay Dialog_queding on success. The third stores 4 in AppStore.manyidu and
 * hands over to Manyidu2Activity, which reads that value when it submits. youbian is a second
 * submit path, driven by the type field.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.prilevex.lib.L;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.servicemodel.StringSM;
import com.draralor.serviceshell.ServiceShell;
import com.draralor.state.AppStore;
import com.draralor.ui.TitlebarUI;
import com.draralor.view.Dialog_queding;

public class ManyiduActivity extends JichuActivity implements TitleBarListener,
		OnClickListener {

	private TitlebarUI titlebarUI;
	private CheckBox feichangmanyiCheckBox;
	private CheckBox jibenmanyiCheckBox;
	private CheckBox bumanyiCheckBox;
	private LinearLayout feichangmanyiLinearLayout;
	private LinearLayout jibenmanyiLinearLayout;
	private LinearLayout bumanyiLinearLayout;
	/**
	 * youbian acts only on 1, 3 and 4; any other value makes it do nothing.
	 */
	private int type = 1;

	/*
	 * type==1 非常满意 type==3 基本满意 type==4 不满意
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manyidu);
		initTitleBar();
		init();
		// Runs on every creation, so a 4 left by an earlier visit does not carry into youbian's
		// submit.
		AppStore.manyidu = 1;
	}

	private void init() {
		feichangmanyiLinearLayout = findViewById(R.id.feichangmanyiLinearLayout);
		jibenmanyiLinearLayout = findViewById(R.id.jibenmanyiLinearLayout);
		bumanyiLinearLayout = findViewById(R.id.bumanyiLinearLayout);
		feichangmanyiCheckBox = findViewById(R.id.feichangmanyiCheckBox);
		jibenmanyiCheckBox = findViewById(R.id.jibenmanyiCheckBox);
		bumanyiCheckBox = findViewById(R.id.bumanyiCheckBox);
		// Row and checkbox get the same listener, and onClick groups their ids, so tapping either
		// one behaves the same.
		feichangmanyiLinearLayout.setOnClickListener(this);
		jibenmanyiLinearLayout.setOnClickListener(this);
		bumanyiLinearLayout.setOnClickListener(this);
		feichangmanyiCheckBox.setOnClickListener(this);
		jibenmanyiCheckBox.setOnClickListener(this);
		bumanyiCheckBox.setOnClickListener(this);
	}

	private void initTitleBar() {
		titlebarUI = findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("满意度调查");
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setListener(this);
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
		if (type == 1 || type == 3) {
			// All eight text and flag arguments are empty; only the rating from AppStore.manyidu
			// carries information, and the screen is popped only after success.
			ServiceShell.tijiaoManyidu(AppStore.manyidu, "", "", "", "", "", "",
					"", "", new DataCallback<StringSM>() {

						@Override
						public void run(ServiceContext context, StringSM result) {
							if (context.isSucceeded()) {
								UI.pop();
							}
						}
					});
		}
		if (type == 4) {
			UI.push(Manyidu2Activity.class);
			UI.pop();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.feichangmanyiLinearLayout:
		case R.id.feichangmanyiCheckBox:
			// Ticks the box even when the row was tapped; the rating 1 is passed directly here
			// rather than taken from AppStore.manyidu.
			feichangmanyiCheckBox.setChecked(true);
			ServiceShell.tijiaoManyidu(1, "", "", "", "", "", "", "", "",
					new DataCallback<StringSM>() {

						@Override
						public void run(ServiceContext context, StringSM result) {
							if (context.isSucceeded()) {
								Dialog_queding view = new Dialog_queding(
										getApplicationContext());
								L.dialog.overlayContent(view,
										LayoutParams.FILL_PARENT,
										LayoutParams.FILL_PARENT, null);
							}
						}
					});

			break;
		case R.id.jibenmanyiLinearLayout:
		case R.id.jibenmanyiCheckBox:
			jibenmanyiCheckBox.setChecked(true);
			ServiceShell.tijiaoManyidu(3, "", "", "", "", "", "", "", "",
					new DataCallback<StringSM>() {

						@Override
						public void run(ServiceContext context, StringSM result) {
							if (context.isSucceeded()) {
								Dialog_queding view = new Dialog_queding(
										getApplicationContext());
								L.dialog.overlayContent(view,
										LayoutParams.FILL_PARENT,
										LayoutParams.FILL_PARENT, null);
							}
						}
					});
			break;
		case R.id.bumanyiLinearLayout:
		case R.id.bumanyiCheckBox:
			// Set before the push so that Manyidu2Activity submits 4 as the rating.
			AppStore.manyidu = 4;
			UI.push(Manyidu2Activity.class);
			UI.pop();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only once on creation.
		UI.enter(this);
	}
}
