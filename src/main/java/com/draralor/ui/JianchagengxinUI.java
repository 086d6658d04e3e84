/*
 * Runs the update check. The constructor inflates the layout and sets up a title bar with a back
 * image, and the check runs only when the check-update text is tapped. The check sends the
 * installed version name to the service and compares it with the version in the reply. A match
 * shows both a message and a toast; otherwise a toast names the returned version. Tapping the left
 * of the title bar pops the screen.
 */
package com.draralor.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.servicemodel.VersionUpdateResultSM;
import com.draralor.serviceshell.ServiceShell;

/**
 * 检查更新
 */

public class JianchagengxinUI extends FrameLayout implements TitleBarListener,android.view.View.OnClickListener{

	private TitlebarUI titlebarUI;
	private TextView jianchagengxinTextView;
	public JianchagengxinUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
		// initTitleBar follows initView because the title bar is found inside the layout inflated
		// there.
		initTitleBar();
	}

	private void initView(){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_jianchagengxin, this);
		jianchagengxinTextView = findViewById(R.id.jianchagengxinTextView);
		jianchagengxinTextView.setOnClickListener(this);
	}
	private void initTitleBar() {
		titlebarUI = findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("检查更新");
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setRightText("");
		titlebarUI.setListener(this);
	}
	/**
     * 获取当前的版本名称
     */
    private String getVersionName() throws Exception{
    	//获取packagemanager的实例
    	PackageManager packageManager = getContext().getPackageManager();
		//getPackageName()是当前应用的包名
    	PackageInfo packInfo = packageManager.getPackageInfo
    			(getContext().getPackageName(), 0);
    	// Reads the version name of this app's own installed package; the lookup can throw, so
    	// each caller wraps it in try/catch.
    	return packInfo.versionName;
    }
    /**
     * 检查更新
     */
	private void jianchagengxin(){
		try {
			ServiceShell.jianchaGengxin(getVersionName()+"", new DataCallback<VersionUpdateResultSM>(){
				@Override
				public void run(ServiceContext sc, VersionUpdateResultSM jianchaSM) {
					// Nothing is shown when the request fails or the result is null.
					if (sc.isSucceeded()) {
						if (jianchaSM != null) {
							try {
								// The version is read again here, and the comparison is exact
								// string equality, so "1.2" and "1.2.0" count as different and
								// lead to the new-version toast.
								if (getVersionName().equals(jianchaSM.data.version)) {
									UI.showMessage("已是最新版本，无需更新");
									UI.showToast("已是最新版本，无需更新");
								}else {
									UI.showToast("发现新版本"+jianchaSM.data.version);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					
				}
			});
		} catch (Exception e) {
			// Any failure in reading the version before the request is sent is only printed, and
			// no request is made.
			e.printStackTrace();
		}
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
		switch (v.getId()) {
		case R.id.jianchagengxinTextView:
			jianchagengxin();
			break;

		default:
			break;
		}
	}
}
