/*
 * Shows six bundled qualification-certificate images in a three-column ItemsBox. No network
 * request is made. Tapping an image writes its generated name and the tag "zizhi" into AppStore
 * and pushes ShoufeibiaozhunxiangqingActivity.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;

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

public class ZizhiActivity extends JichuActivity implements TitleBarListener
{
	private TitlebarUI titlebarUI;
	private ItemsBox itemsBox;
	private ArrayList<Integer> tupianList=new ArrayList<Integer>();
	private ArrayList<ShoufeiPageScrollCellVM> shoufeiList = new ArrayList<ShoufeiPageScrollCellVM>();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zizhi);
		initTitleBar();
		// initView must run before initData, because initData fills and wires the itemsBox that
		// initView looks up.
		initView();
		initData();
	}

	private void initData()
	{
		// The order of these adds is the display order, so the first cell shows zizhizhengming4
		// even though it is named "zizhi0".
		tupianList.add(R.drawable.zizhizhengming4);
		tupianList.add(R.drawable.zizhizhengming1);
		tupianList.add(R.drawable.zizhizhengming2);
		tupianList.add(R.drawable.zizhizhengming3);
		tupianList.add(R.drawable.zizhizhengming5);
		tupianList.add(R.drawable.zizhizhengming6);
		for(int i=0;i<tupianList.size();i++)
		{
			// Names come from the position, not the drawable. For example, i=2 holds
			// zizhizhengming2 and gets the name "zizhi2".
			ShoufeiPageScrollCellVM vm = new ShoufeiPageScrollCellVM(tupianList.get(i),"zizhi"+i);
			shoufeiList.add(vm);
		}		
		itemsBox.setItems(shoufeiList);
		itemsBox.setOnItemClickListener(new OnItemsBoxItemClickListener(){

			@Override
			public void onItemClick(ItemsBox box, View view,Object item)
			{
				ShoufeiPageScrollCellVM vm = (ShoufeiPageScrollCellVM)item;
				// The tapped cell's name and the fixed tag "zizhi" are written to shared AppStore
				// fields before the detail screen is pushed.
				AppStore.shoufeiID=vm.name;
				AppStore.weizhi="zizhi";
				UI.push(ShoufeibiaozhunxiangqingActivity.class);
			}
		});
	}

	private void initView()
	{
		itemsBox = findViewById(R.id.ZizhiItemsBox);
		// Pagination is switched off, and all six items are set at once.
		itemsBox.setIsPaginatable(false);
		WaterfallLayout layout = itemsBox.getLayout();
		layout.setColumnCount(3);
	}

	private void initTitleBar()
	{
		titlebarUI = findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("资质证明");
		titlebarUI.setLeftImage(R.drawable.icon_back);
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
	{  }
	@Override
	public void youbian(View v)
	{  }

}
