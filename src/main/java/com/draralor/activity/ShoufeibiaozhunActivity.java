/*
 * Shows a fixed grid of eleven tariff images and opens the matching tariff web page on a tap.
 * onCreate sets up the title bar, then configures the ItemsBox, then fills it; initData uses
 * itemsBox, so initView must run first. Each cell carries a code in its id field, and a tap hands
 * that code to ShoufeiWebViewActivity through the static AppStore.shoufeiID rather than through an
 * Intent extra.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.itemsbox.ItemsBox;
import com.prilevex.itemsbox.OnItemsBoxItemClickListener;
import com.prilevex.itemsbox.WaterfallLayout;
import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.cellviewmodel.ShoufeiPageScrollCellVM;
import com.draralor.listener.TitleBarListener;
import com.draralor.state.AppStore;
import com.draralor.ui.TitlebarUI;

import java.util.ArrayList;

public class ShoufeibiaozhunActivity extends JichuActivity implements TitleBarListener{

	private TitlebarUI titlebarUI;
	private ItemsBox itemsBox;
	
	/**
	 * Drawable ids in display order; the position of each entry picks its tariff code in initData.
	 */
	private ArrayList<Integer> tupianList=new ArrayList<Integer>();
	private ArrayList<ShoufeiPageScrollCellVM> shoufeiList=new ArrayList<ShoufeiPageScrollCellVM>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_shoufeibiaozhun);
		
		initTitleBar();
		
		initView();
		
		initData();
		
	}

	private void initView() {
		
		itemsBox=findViewById(R.id.shoufeibiaozhunItemsBox);
		// Pagination is off and the grid has three columns, so the eleven cells fill three full
		// rows and two cells of a fourth.
		itemsBox.setIsPaginatable(false);
		WaterfallLayout layout = itemsBox.getLayout();
		layout.setColumnCount(3);
	}

	private void initData() {
		tupianList.add(R.drawable.biaoge1);
		tupianList.add(R.drawable.biaoge2);
		tupianList.add(R.drawable.biaoge3);
		tupianList.add(R.drawable.biaoge4);
		tupianList.add(R.drawable.biaoge5);
		tupianList.add(R.drawable.biaoge6);
		tupianList.add(R.drawable.biaoge7);
		tupianList.add(R.drawable.biaoge8);
		tupianList.add(R.drawable.biaoge9);
		tupianList.add(R.drawable.biaoge10);
		tupianList.add(R.drawable.biaoge11);
		
		for(int i=0;i<tupianList.size();i++){
			// The index string passed here is followed by the id chain below, which sets a code
			// for indices 0 to 10 only; a drawable added past index 10 gets no code from that
			// chain.
			ShoufeiPageScrollCellVM shoufeiPageScrollCellVM=new ShoufeiPageScrollCellVM(tupianList.get(i),i+"");
			
			// tariff number passed to the detail page
			if(i==0){
				shoufeiPageScrollCellVM.id="C";
			}else if(i==1){
				shoufeiPageScrollCellVM.id="D";
			}else if(i==2){
				shoufeiPageScrollCellVM.id="G";
			}else if(i==3){
				shoufeiPageScrollCellVM.id="L";
			}else if(i==4){
				shoufeiPageScrollCellVM.id="R";
			}else if(i==5){
				shoufeiPageScrollCellVM.id="S";
			}else if(i==6){
				shoufeiPageScrollCellVM.id="W";
			}else if(i==7){
				shoufeiPageScrollCellVM.id="DL";
			}else if(i==8){
				shoufeiPageScrollCellVM.id="SP";
			}else if(i==9){
				shoufeiPageScrollCellVM.id="WH";
			}else if(i==10){
				shoufeiPageScrollCellVM.id="ZY";
			}
			
			shoufeiList.add(shoufeiPageScrollCellVM);
		}
		
		itemsBox.setItems(shoufeiList);
		
		itemsBox.setOnItemClickListener(new OnItemsBoxItemClickListener() {
			

			@Override
			public void onItemClick(ItemsBox arg0, View arg1, Object arg2) {
				ShoufeiPageScrollCellVM shoufeiPageScrollCellVM = (ShoufeiPageScrollCellVM)arg2;
				// The code must be stored before the push, because ShoufeiWebViewActivity reads
				// AppStore.shoufeiID in its onCreate to build the page address.
				AppStore.shoufeiID=shoufeiPageScrollCellVM.id;
				UI.push(ShoufeiWebViewActivity.class);
			}
		});
		
		
	}

	private void initTitleBar() {
		titlebarUI= findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("收费标准");
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setRightText("");
		titlebarUI.setListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UI.enter(this);
		JPushInterface.onResume(this);// 统计时长
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);// 统计时长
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
		
	}

}
