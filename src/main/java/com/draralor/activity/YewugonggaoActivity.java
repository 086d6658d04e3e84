/*
 * Lists business notices fetched through ServiceShell.getGonggaoList. Each record is wrapped first
 * as a GonggaoListLM and then as a YewugonggaoListBoxCellVM before being shown in the ListBox.
 * Tapping a row copies its notice id into AppStore.gonggaoID and pushes YewuxiangqingActivity,
 * which reads that id in its onCreate. Pulling at the bottom reloads from page 1 with ten more
 * rows.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.controls.ListBox;
import com.prilevex.controls.ListBoxRefreshListener;
import com.prilevex.controls.OnListBoxItemClickListener;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.cellview.YewugonggaoListBoxCell;
import com.draralor.cellviewmodel.YewugonggaoListBoxCellVM;
import com.draralor.listener.TitleBarListener;
import com.draralor.logicmodel.GonggaoListLM;
import com.draralor.servicemodel.GonggaoListSM;
import com.draralor.serviceshell.ServiceShell;
import com.draralor.state.AppStore;
import com.draralor.ui.TitlebarUI;

import java.util.ArrayList;

public class YewugonggaoActivity extends JichuActivity implements TitleBarListener
{
	private TitlebarUI titlebarUI;
	private ArrayList<YewugonggaoListBoxCellVM> yewugonggaoList = new ArrayList<YewugonggaoListBoxCellVM>();
	private ListBox yewugonggao_listbox;
	/**
	 * Holds the most recently tapped row. Only its id is handed on, through AppStore.
	 */
	public YewugonggaoListBoxCellVM vm;
	/**
	 * pageIndex is never changed, so paging works only by enlarging pageSize on each bottom pull.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yewugonggao);
		initTitleBar();
		initListBox();
		initListboxData();
	}

	private void initTitleBar()
	{
		titlebarUI = findViewById(R.id.titlebarUI);
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setTitle("业务公告");
		titlebarUI.setRightText("");
		titlebarUI.setListener(this);
	}

	private void initListBox()
	{
		yewugonggao_listbox = findViewById(R.id.yewugonggao_ListBox);
		yewugonggao_listbox.setCellViewTypes(YewugonggaoListBoxCell.class);
		yewugonggao_listbox.setOnItemClickListener(new OnListBoxItemClickListener()
		{
			@Override
			public void onItemClick(ListBox listBox, Object item)
			{
				// Guards both the cast and the read of yewugonggao_gonggaoId against a null item.
				if(item!=null){
					vm = (YewugonggaoListBoxCellVM)item;
					// This must be set before the push, because YewuxiangqingActivity uses
					// AppStore.gonggaoID straight away to request the detail and build its page
					// address.
					AppStore.gonggaoID = vm.yewugonggao_gonggaoId;
					UI.push(YewuxiangqingActivity.class);
				}
			}
		});
	}

	private void initListboxData()
	{
		// The list is cleared before the request is sent. If the reply fails or comes back empty,
		// the list stays empty and setItems is not called.
		yewugonggaoList.clear();
		ServiceShell.getGonggaoList(pageIndex,pageSize, new DataCallback<ArrayList<GonggaoListSM>>()
		{
			@Override
			public void run(ServiceContext context, ArrayList<GonggaoListSM> list)
			{
				// Rows are added only when all three conditions hold; otherwise the callback does
				// nothing and shows no message.
				if(context.isSucceeded() && list != null && list.size() > 0){
					for(GonggaoListSM gonggaoListSM : list){
						GonggaoListLM gonggaoListLM = new GonggaoListLM(gonggaoListSM);
						YewugonggaoListBoxCellVM yewugonggaoListBoxCellVM = new YewugonggaoListBoxCellVM(gonggaoListLM);
						yewugonggaoList.add(yewugonggaoListBoxCellVM);
					}
					yewugonggao_listbox.setItems(yewugonggaoList);
				}
			}
		});
		yewugonggao_listbox.setSupportsBottomRefresh(true);
		yewugonggao_listbox.setRefreshListener(new ListBoxRefreshListener(){
			@Override
			public void refreshData()
			{
			}
			@Override
			public void requireMoreData()
			{
				// For example, 10 becomes 20 and the whole first page is re-requested. This call
				// also registers the refresh listener again.
				pageSize += 10;
				initListboxData();
			}
		});
	}

	@Override
	public void zuobian(View v)
	{
		UI.pop();
	}

	@Override
	public void zhongjian(View v)
	{ }

	@Override
	public void youbian(View v)
	{ }

	protected void onResume()
	{
		super.onResume();
		UI.enter(this);
		JPushInterface.onResume(this);
	}

	protected void onPause()
	{
		super.onPause();
		JPushInterface.onPause(this);
	}
}
