/*
 * Collects three text fields and submits them to the service when the youbian handler fires. The
 * first two fields are required: if one is empty, a toast stops the submit and no request is sent.
 * On a successful reply the screen pops itself; on failure the callback returns and the form keeps
 * its input.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.servicemodel.StringSM;
import com.draralor.serviceshell.ServiceShell;
import com.draralor.state.AppStore;
import com.draralor.ui.TitlebarUI;

public class Manyidu1Activity extends JichuActivity implements TitleBarListener
{
	private TitlebarUI titlebarUI;
	private EditText xingming;
	private EditText lianxifangshi;
	private EditText jianyi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manyidu1);
		initTitleBar();
		
		init();
	}
	
	private void init()
	{
		xingming = findViewById(R.id.xingmingEditText);
		lianxifangshi = findViewById(R.id.lianxifangshiEditText);
		jianyi = findViewById(R.id.jianyiEditText);
	}
	
	private void initTitleBar()
    {
		
    	titlebarUI = findViewById(R.id.titlebarUI);
    	
    	titlebarUI.setTitle("满意度调查");
    	titlebarUI.setLeftImage(R.drawable.icon_back);
    	titlebarUI.setRightText("提交");
    	
    	titlebarUI.setListener(this);
    }
	
	@Override
	public void zuobian(View view)
	{
		UI.pop();
	}
	
	@Override
	public void zhongjian(View view)
	{
		
	}
	
	@Override
	public void youbian(View view)
	{
		String xingmingStr = xingming.getText().toString();
		String lianxifangshiStr = lianxifangshi.getText().toString();
		String jianyiStr = jianyi.getText().toString();
		
		// TextUtils.isEmpty only checks for null or zero length, so text made only of spaces
		// passes; the third field is sent even when it is empty.
		if(TextUtils.isEmpty(xingmingStr))
		{
			UI.showToast("请填写您的姓名");
		}
		else if(TextUtils.isEmpty(lianxifangshiStr))
		{
			UI.showToast("请填写您的联系方式");
		}
		else
		{
			// The five empty strings fill the remaining parameters of tijiaoManyidu, and
			// AppStore.manyidu is read at submit time, not when the screen opens.
			ServiceShell.tijiaoManyidu(AppStore.manyidu,xingmingStr,lianxifangshiStr,jianyiStr, "", "", "", "", "", new DataCallback<StringSM>() {
				
				@Override
				public void run(ServiceContext context, StringSM result)
				{
					if(!context.isSucceeded())
					{
						return;
					}
					
					
					UI.pop();
				}
			});
		}
	}
}
