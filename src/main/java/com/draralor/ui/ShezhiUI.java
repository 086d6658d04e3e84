/*
 * Settings panel that shows the total size of the app's download folder as a cache size and lets
 * the user clear that folder or switch two toggles. The constructor runs initView first, because
 * initValue writes into the size label that initView looks up. It then registers a broadcast
 * receiver and initializes JPush. Taps on the three rows reach onClick, which either flips a flag
 * and its icon or deletes the folder's files and resets the label. The folder path is built from
 * the storage root, the app folder name and Downloads.
 */
package com.draralor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.AppContext;
import com.prilevex.lib.UI;
import com.prilevex.tools.AppInfo;
import com.draralor.R;

import java.io.File;

public class ShezhiUI extends FrameLayout implements View.OnClickListener{

	/**
	 * Action the receiver is registered for; KEY_MESSAGE and KEY_EXTRAS name the string extras it
	 * reads from matching intents.
	 */
	public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";
	
	private ImageView tuisongshezhiImageView,wutumoshiImageView;
	private RelativeLayout qinglihuancunLayout,tuisongshezhiLayout,wutumoshiLayout;
	private TextView huancunSizeTextView;
	/**
	 * tuisongFlag starts false to match the off icon that initView sets on the push row; each tap
	 * on a row flips its flag and icon.
	 */
	private boolean tuisongFlag = false;
	private boolean wutuFlag = false;
	
	/**
	 * Last formatted size text, written by initValue and read by the clear-cache toast.
	 */
	private String value;
	public MessageReceiver mMessageReceiver;
	
	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only intents with the matching action are read; the extras line is added only when
			// extras is neither null nor empty.
			if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
				String messge = intent.getStringExtra(KEY_MESSAGE);
				String extras = intent.getStringExtra(KEY_EXTRAS);
				StringBuilder showMsg = new StringBuilder();
				showMsg.append("message : " + messge + "\n");
				if (null != extras && !extras.equals("")) {
					showMsg.append("extras : " + extras + "\n");
				}
			}
		}
	}
	public ShezhiUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView();
		Log.i("test", "getCacheSize="+this.getCacheSize());
		this.registerMessageReceiver();
		JPushInterface.init(getContext());
		this.initValue(this.getCacheSize());
		
		
	}
	
	/**
	 * Picks the largest unit the size reaches and divides with long arithmetic before widening to
	 * double, so the fraction is dropped: 3,500,000 bytes gives 3500000/1048576 = 3, shown as
	 * "3.0MB", and 500 bytes gives "500.0B".
	 */
	private void initValue(long size){
		double temp=size;
		if(size>=1024*1024*1024){
			temp=size/(1024*1024*1024);
			value=temp+"GB";
		}else if(size>=1024*1024){
			temp=size/(1024*1024);
			value=temp+"MB";
		}else if(size>=1024){
			temp=size/1024;
			value=temp+"KB";
		}else{
			value=temp+"B";
		}
		
		huancunSizeTextView.setText(value);
	}

	private void initView() {
		LayoutInflater inflater = (LayoutInflater) super.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_shezhi, this);
		tuisongshezhiImageView = this.findViewById(R.id.tuisongshezhiImageView);
		wutumoshiImageView = this.findViewById(R.id.wutumoshiImageView);
		qinglihuancunLayout = this.findViewById(R.id.qinglihuancunLayout);
		tuisongshezhiLayout = this.findViewById(R.id.tuisongshezhiLayout);
		wutumoshiLayout = this.findViewById(R.id.wutumoshiLayout);
		
		
		huancunSizeTextView = this.findViewById(R.id.huancunSize);
	
		qinglihuancunLayout.setOnClickListener(this);
		tuisongshezhiImageView.setBackgroundResource(R.drawable.btn_off_set_up);
		tuisongshezhiLayout.setOnClickListener(this);
		wutumoshiLayout.setOnClickListener(this);

		
	}
	//下载目录路径
	public String getDownloadsFolderPath() {
        // Yields <storage root>/<app folder name>/Downloads.
        return String.format("%s/%s", AppContext.getStorageResolver().getRootPath(), getDownloadedDirectoryShortPath());
    }
	private String getDownloadedDirectoryShortPath() {
        return String.format("%s/%s", getAppRootDirectory(), "Downloads");
    }
	private String getAppRootDirectory() {
        return AppInfo.getAppFolderName();
    }
	//获得缓存大小
	private long getCacheSize(){
		// Sums the lengths of the folder's direct entries only, without descending into
		// subfolders; listFiles returns null when the path is missing or not a directory, which
		// gives 0.
		File file=new File(this.getDownloadsFolderPath());
		long total =0;
		File[] files=file.listFiles();
		if(files==null){
			return total;
		}
		for (File file2 : files) {
			total=total+file2.length();
		}
		return total;
	}
	
	private void clearCache(){
		// Deletes each direct entry of the downloads folder and does not check whether each delete
		// succeeds.
		File file=new File(this.getDownloadsFolderPath());
		if(file.listFiles()!=null){
			for (File file2 : file.listFiles()) {
				
				file2.delete();
			}
		}
		
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.tuisongshezhiLayout:
				// Stops or resumes JPush through the application context and shows a toast, so the
				// flag and icon stay in step with the last call.
				if(tuisongFlag){
					tuisongshezhiImageView.setBackgroundResource(R.drawable.btn_off_set_up);
					JPushInterface.stopPush(getContext().getApplicationContext());
					UI.showToast("已关闭推送模式");
					tuisongFlag = false;
				}else if(!tuisongFlag){
					tuisongshezhiImageView.setBackgroundResource(R.drawable.btn_on_set_up);
					JPushInterface.resumePush(getContext().getApplicationContext());
					UI.showToast("已开启推送模式");
					tuisongFlag = true;
				}
				
				break;
			case R.id.wutumoshiLayout:
				// This toggle changes only the flag and the icon.
				if(wutuFlag){
					wutumoshiImageView.setBackgroundResource(R.drawable.btn_off_set_up);
					wutuFlag = false;
				}else if(!wutuFlag){
					wutumoshiImageView.setBackgroundResource(R.drawable.btn_on_set_up);
					wutuFlag = true;
				}
				break;
			case R.id.qinglihuancunLayout:
				
				
				// The toast reports value, measured again at click time. After clearing, the label
				// is forced to "0MB" without a rescan.
				if(this.getCacheSize()>0){
					this.initValue(this.getCacheSize());
					// initValue runs before clearCache so that value holds the size from before
					// deletion.
					this.clearCache();
					UI.showToast("已清除"+value);
					value="0MB";
					huancunSizeTextView.setText(value);
				}
				
				
				break;
		}
		
	}
	public void registerMessageReceiver()
	{
		// Registered on the view's context at high priority for MESSAGE_RECEIVED_ACTION; called
		// once, from the constructor.
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		getContext().registerReceiver(mMessageReceiver, filter);
	}
	
}
