/*
 * Customer-service chat view that keeps a growing list of cell models and shows it in a list box.
 * Construction picks a client ID, inflates the layout, starts one fetch and adds a fixed greeting.
 * Attaching to a window starts a background thread that, every ten seconds, posts a fetch to the
 * UI thread while the view stays activated; detaching clears that flag so the loop ends. Sending
 * posts the typed text with the client ID and appends it as a sent cell only when the reply
 * carries code 0, while fetched messages are appended as received cells.
 */
package com.draralor.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.prilevex.AppContext;
import com.prilevex.controls.ListBox;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.cellviewmodel.YonghuXiaoxiListBoxCellVM;
import com.draralor.servicemodel.ChatResultSM;
import com.draralor.servicemodel.StringResultSM;
import com.draralor.serviceshell.ServiceShell;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public class ZaixiankefuUI extends FrameLayout implements View.OnClickListener{
	private ListBox duihuaListBox;
	
	private EditText liaotianshurukuangEditText;
	
	private Button fasongButton;
	
	/**
	 * Shared by the greeting, sent messages and fetched messages in arrival order; every append
	 * passes the whole list to setItems again.
	 */
	private ArrayList<Object> liaotiList=new ArrayList<Object>();
	
	
	private String clientID="550d9282-db81-4088-817b-fcaf9520877c";

	
	public ZaixiankefuUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The device ID replaces the default when the call succeeds. Where it can't be read, this
		// install's own client ID is used, the one the web chat keeps.
		TelephonyManager telephonemanage=(TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
		try{

		clientID=telephonemanage.getDeviceId();

		}catch(Exception e)
		{
			clientID=null;
		}
		// Null covers both a thrown exception and a device that returns no ID; the random UUID
		// default is used only the first time, and later runs read back the stored value.
		if(clientID==null){
			SharedPreferences sp=context.getSharedPreferences("client", Context.MODE_PRIVATE);
			clientID=sp.getString("clientid", UUID.randomUUID().toString());
			sp.edit().putString("clientid", clientID).commit();
		}
		initView();
		initData();
	}
	//每10秒轮询一次客服消息
	public void getInfoThread(){
		Log.i("test", "getInfoThread");
    	Thread MyThread=new Thread(new Runnable(){
    		 public void run(){
    	   		 Looper.prepare();
    	    	 // The flag is checked only before each sleep, so a detach during a sleep still
    	    	 // lets one more fetch be posted.
    	    	 while(isActivated()==true){
    	    	   	 try{
    	    	   		 Thread.sleep(10000);
    	    	   		 // Posting to the UI thread lets getinfo run there; any exception from the
    	    	   		 // post is printed and the loop goes on.
    	    	   		 AppContext.getCurrentActivity().runOnUiThread(new Runnable(){
    	    	   		 public void run(){
    	    	   			 getinfo();  
    	    	   			 Log.i("test", "runOnUiThread");
    	    	   		  }
    	    	   		});
    	    	   	 }catch(Exception e){
    	    	   		 e.printStackTrace();
    	    	   	 }
    	    	  }
    			}
		});
		MyThread.start();
		}
	// The poll runs while the view is in a window.
	@Override
	protected void onAttachedToWindow(){
		super.onAttachedToWindow();
		setActivated(true);
		// Each attach starts a fresh thread, so re-attaching after a detach restarts polling.
		getInfoThread();
	}
	@Override
	protected void onDetachedFromWindow(){
		setActivated(false);
		super.onDetachedFromWindow();
	}
	private void initView(){
		LayoutInflater inflater=(LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_zaixiankefu,this);

		duihuaListBox=this.findViewById(R.id.zaixiankefu_duihuaListBox);
		duihuaListBox.removeLine();
		
		liaotianshurukuangEditText=findViewById(R.id.liaotianshurukuang);
		fasongButton=findViewById(R.id.fasongButton);
		
		fasongButton.setOnClickListener(this);
	}
	private void sendinfo(){
		final String content=liaotianshurukuangEditText.getText().toString();
		// Empty text sends nothing; whitespace-only text is still sent.
		if(content.equals("")){
			return;
		}
		Log.i("test", "ServiceShell.sendZaixianKefuXiaoxi");
		 ServiceShell.sendZaixianKefuXiaoxi(clientID,content, new DataCallback<StringResultSM>() {
			
			@Override
			public void run(ServiceContext arg0, StringResultSM arg1) {
				if(arg0.isSucceeded()&&arg1.code==0){
					YonghuXiaoxiListBoxCellVM vm=new YonghuXiaoxiListBoxCellVM();
							    vm.isSend=true;
							    // The text shown is the one sent; the box is cleared unless a new
							    // draft was typed since.
							    vm.yonghuxiaoxi=content;
							   
								// The time shown is the local clock when the reply arrived, not a
								// server timestamp.
								SimpleDateFormat  formatter  =  new SimpleDateFormat(  "yyyy-MM-dd  \tHH:mm:ss     ");   
								    Date  curDate  =  new  Date(System.currentTimeMillis()); 
								    vm.yonghuxiaoxishijian=formatter.format(curDate);
								    liaotiList.add(vm);
								    duihuaListBox.setItems(liaotiList);
								    if(liaotianshurukuangEditText.getText().toString().equals(content)){
								    	liaotianshurukuangEditText.setText("");
								    }
							
							
				}
				Log.i("test", "arg0.isSucceeded="+arg0.isSucceeded());
			}
		});
	}
	private void initData(){
				// This only starts the fetch; if its callback runs later, its messages land after
				// the greeting added below.
				getinfo();
				YonghuXiaoxiListBoxCellVM vm=new YonghuXiaoxiListBoxCellVM();
				vm.isSend=false;
				vm.kefuxiaoxi="您好，我是国家计量标准资源共享平台在线客服";
				
				SimpleDateFormat  formatter  =  new SimpleDateFormat(  "yyyy-MM-dd  \tHH:mm:ss     ");   
				    Date  curDate  =  new  Date(System.currentTimeMillis()); 
				    vm.yonghuxiaoxishijian=formatter.format(curDate);
					liaotiList.add(vm);
					duihuaListBox.setItems(liaotiList);
	}
	private void getinfo(){
		Log.i("test", "getinfo");

		 ServiceShell.getZaixianKefuXiaoxi(clientID, new DataCallback<ChatResultSM>() {
			
			@Override
			public void run(ServiceContext arg0, ChatResultSM arg1) {
				Log.i("test", ":::::getinfo:::::arg0.isSucceeded="+arg0.isSucceeded());
				if(arg0.isSucceeded()){
					if(arg1.code==0){
						// Each item in the reply becomes its own cell; an item whose content
						// equals the filtered text gets no cell, because only the else branch
						// appends.
						for(int i=0;i<arg1.data.size();i++){
							YonghuXiaoxiListBoxCellVM vm=new YonghuXiaoxiListBoxCellVM();
							vm.isSend=false;
							//该内容的消息不显示
							if(arg1.data.get(i).content.equals("这回是汉字")){
								vm.kefuxiaoxi="";
								
							}else{
								vm.kefuxiaoxi=arg1.data.get(i).content;
								SimpleDateFormat  formatter  =  new SimpleDateFormat(  "yyyy-MM-dd  \tHH:mm:ss     ");   
								    Date  curDate  =  new  Date(System.currentTimeMillis()); 
								    vm.yonghuxiaoxishijian=formatter.format(curDate);
									liaotiList.add(vm);
									// Called once per item, so a reply of three messages calls
									// setItems three times.
									duihuaListBox.setItems(liaotiList);
							}	
						}
					}
				}else{
					Log.i("test", "网络访问失败");
				}
			}
		});
	}
	


	@Override
	public void onClick(View v) {
		Log.i("test", "onclick");
		// Only the send button is registered with this listener, so the default branch does
		// nothing.
		switch (v.getId()) {
		 case R.id.fasongButton:
			 Log.i("test", "fasongButton-->onclick");
	              sendinfo();
	              break;
	        default:
	             break;
		}	
	}
		
}
