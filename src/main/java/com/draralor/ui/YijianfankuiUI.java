/*
 * Feedback form screen: the title bar's right button sends and its left button pops this view. On
 * send, the three fields are read into a YijianfankuiSM and checked in the order content, mail,
 * name, with a toast and an early stop at the first failure; only then are they passed to the
 * service shell with a fixed fourth argument. The send method's boolean tells the title-bar
 * handler whether to clear the fields, and the server's answer only shows a toast on success.
 */
package com.draralor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.servicemodel.StringSM;
import com.draralor.servicemodel.YijianfankuiSM;
import com.draralor.serviceshell.ServiceShell;

public class YijianfankuiUI extends FrameLayout implements TitleBarListener {
	
	private TitlebarUI titlebarUI;
	
	private EditText yijianfankui_neirongEditText,yijianfankui_youxiangEditText,yijianfankui_xingmingEditText;

	/**
	 * Rebuilt on each send attempt, so it holds the last attempt even when a check rejected it.
	 */
	public YijianfankuiSM sm;
	
	public YijianfankuiUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		// initView must run first because initTitleBar looks up the title bar in the inflated
		// layout.
		initTitleBar();
	}
	private void initView() {
		LayoutInflater inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_yijianfankui,this);
		
		yijianfankui_neirongEditText=findViewById(R.id.yijianfankui_neirongEditText);
		yijianfankui_youxiangEditText=findViewById(R.id.yijianfankui_youxiangEditText);
		yijianfankui_xingmingEditText=findViewById(R.id.yijianfankui_xingmingEditText);
	
		
	}
	private void initTitleBar() {
		titlebarUI=this.findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("意见反馈");
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setRightText("发送");
		titlebarUI.setListener(this);
	}
	@Override
	public void youbian(View arg0) {
		//发送反馈信息到服务器
		if(tijiaoyijianfankui()){
			// These run once tijiaoyijianfankui has started the request; a failed check keeps
			// the fields. They do not wait for the server reply.
			yijianfankui_xingmingEditText.setText("");
			yijianfankui_youxiangEditText.setText("");
			yijianfankui_neirongEditText.setText("");
		}
	}
	@Override
	public void zhongjian(View arg0) {
		
	}
	@Override
	public void zuobian(View arg0) {
		UI.pop();
	}
	//提交意见反馈
		private boolean tijiaoyijianfankui() {
			sm=new YijianfankuiSM();
			sm.content=yijianfankui_neirongEditText.getText().toString();
			sm.mail=yijianfankui_youxiangEditText.getText().toString();
			sm.name=yijianfankui_xingmingEditText.getText().toString();
			
			if(sm.content==null||sm.content.equals("")){
				UI.showToast("请输入您的调查意见，谢谢");
				return false;
			}
			if(!sm.mail.matches("\\w+@\\w+\\.\\w+")){
				UI.showToast("不是合法的邮箱地址");
				return false;
			}
			sm.mail=yijianfankui_youxiangEditText.getText().toString().trim();
			
			if(sm.name==null||sm.name.equals("")){
				UI.showToast("请输入您的姓名，谢谢");
				return false;
			}
			ServiceShell.tijiaoYijianfankui(sm.content, sm.name, sm.mail, "匿名", new DataCallback<StringSM>(){
				@Override
				public void run(final ServiceContext  arg0,final StringSM  arg1){
					if(arg0.isSucceeded() && arg1!= null){
						UI.showToast("提交成功");
					}
			    }
			});
			// True means the request was started, not that the server accepted it.
			return true;
		}
}
