/*
 * Loads one image from the service and lets the user save it to local storage. onCreate finds the
 * ImagePreview and starts the request. The callback turns the returned string into an image URL
 * with CommonTool.getImageURL, keeps it in url and points the preview at it. youbian downloads
 * that same url through L.file.download and reports either the local path or a failure.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.controls.ImagePreview;
import com.prilevex.filetransfer.InlineDownloadListener;
import com.prilevex.lib.L;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.logicmodel.StringLM;
import com.draralor.servicemodel.StringSM;
import com.draralor.serviceshell.ServiceShell;
import com.draralor.tools.CommonTool;
import com.draralor.ui.TitlebarUI;

public class FuwuliuchengActivity extends JichuActivity implements TitleBarListener
{
	private TitlebarUI titlebarUI;
	private ImagePreview imagePreview;
	/**
	 * Only the service callback sets this; it stays null until a successful reply arrives, and
	 * youbian passes it to the download as it is.
	 */
	private String url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fuwuliucheng);
		initTitleBar();
		// The preview has to be found before fuwuliucheng runs, because the callback writes into
		// it.
		imagePreview = findViewById(R.id.fuwuliuchengImagePreview);
		
		fuwuliucheng();
	}
	
	private void fuwuliucheng()
	{
		ServiceShell.getServiceProcedure(new DataCallback<StringSM>() {
			
			@Override
			public void run(ServiceContext context, StringSM result)
			{
				if(!context.isSucceeded())
					return;
				
				if(result != null)
				{
					StringLM str = new StringLM(result);
					url = CommonTool.getImageURL(str.value);
					imagePreview.getSource().setFileUrl(url, null);
				}
			}
		});
	}
	
	private void initTitleBar()
    {
		
    	titlebarUI = findViewById(R.id.titlebarUI);
    	
    	titlebarUI.setTitle("服务流程");
    	titlebarUI.setLeftImage(R.drawable.icon_back);
    	titlebarUI.setRightText("保存到本地");
    	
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
		L.file.download(url, "服务流程", new InlineDownloadListener() {

			@Override
			public void succeeded(String localPath)
			{
				UI.showMessage("已保存到："+localPath);		
			}

			@Override
			public void failed()
			{
				UI.showToast("保存失败！");
			}
		} );
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		UI.enter(this);
		JPushInterface.onResume(this);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		JPushInterface.onPause(this);
	}
}
