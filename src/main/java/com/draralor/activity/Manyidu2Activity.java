/*
 * Collects a follow-up satisfaction form and submits it through ServiceShell.tijiaoManyidu
 * together with the rating held in AppStore.manyidu. The form has two required text fields, one
 * optional text field and five checkboxes. onCreate inflates the layout before binding the title
 * bar and the fields, because findViewById needs the layout in place. Tapping the title bar's
 * right text runs youbian, which validates the fields, turns each checkbox into a flag and sends
 * the form. A successful reply overlays a full-screen Dialog_queding.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.EditText;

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

public class Manyidu2Activity extends JichuActivity implements TitleBarListener {
	private TitlebarUI titlebarUI;
	private EditText xingming;
	private EditText lianxifangshi;
	private EditText jianyi;
	private CheckBox jiancenengli;
	private CheckBox jiancezhiliang;
	private CheckBox jiancejiage;
	private CheckBox jiancezhouqi;
	private CheckBox jiancerenyuan;
	/**
	 * Flags sent with the form; each is reassigned from its checkbox on every submit, so the
	 * initial empty value never reaches the request.
	 */
	private String nengli="";
	private String zhiliang="";
	private String jiage="";
	private String zhouqi="";
	private String renyuan="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manyidu2);
		initTitleBar();
		init();
		
	}

	private void init() {
		xingming = findViewById(R.id.xingmingEditText);
		lianxifangshi = findViewById(R.id.lianxifangshiEditText);
		jianyi = findViewById(R.id.jianyiEditText);
		jiancenengli = findViewById(R.id.jiancenengli);
		jiancezhiliang = findViewById(R.id.jiancezhiliang);
		jiancejiage = findViewById(R.id.jiancejiage);
		jiancezhouqi = findViewById(R.id.jiancezhouqi);
		jiancerenyuan = findViewById(R.id.jiancerenyuan);

	}

	private void initTitleBar() {
		titlebarUI = findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("满意度调查");
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setRightText("提交");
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
		String name = xingming.getText().toString();
		String phone = lianxifangshi.getText().toString();
		String suggest = jianyi.getText().toString();
		// The checks stop at the first failure, so with both fields empty only the first toast
		// shows and nothing is sent; jianyi may stay empty.
		if (TextUtils.isEmpty(name)) {
			UI.showToast("请填写您的姓名");
			return;
		}
		if (TextUtils.isEmpty(phone)) {
			UI.showToast("请填写您的联系方式");
			return;
		}
		// A ticked box sends "1" and an unticked one an empty string; the else branch matters
		// because the fields keep their values between taps, so without it a box unticked after an
		// earlier submit would still send "1".
		if(jiancenengli.isChecked()){
			nengli="1";
		}else{
			nengli="";
		}
		if(jiancezhiliang.isChecked()){
			zhiliang="1";
		}else{
			zhiliang="";
		}
		if(jiancejiage.isChecked()){
			jiage="1";
		}else{
			jiage="";
		}
		if(jiancezhouqi.isChecked()){
			zhouqi="1";
		}else{
			zhouqi="";
		}
		if(jiancerenyuan.isChecked()){
			renyuan="1";
		}else{
			renyuan="";
		}
		ServiceShell.tijiaoManyidu(AppStore.manyidu, name, phone, suggest,nengli,zhiliang,jiage,zhouqi,renyuan,
				new DataCallback<StringSM>() {

					@Override
					public void run(ServiceContext context, StringSM result) {
						// Only a successful call shows the dialog; on failure nothing is shown and
						// the form keeps its input.
						if (context.isSucceeded()) {
							Dialog_queding view = new Dialog_queding(
									getApplicationContext());
							L.dialog.overlayContent(view, LayoutParams.FILL_PARENT,
									LayoutParams.FILL_PARENT, null);
						}
					}
				});
	}
}
