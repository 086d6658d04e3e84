/*
 * Shows the results of a completion-inspection search for the order number held in the static
 * field WanjianchaxunUI.weituodanhao. initListboxData sends the request through
 * ServiceShell.getWanjianSearch and turns each returned record into a WanjianSearchLM and then a
 * cell view model. It puts those into a ListBox that initListBox has already set up. Tapping a row
 * stores its view model in the static vm field and pushes WanjianchaxunxiangqingActivity. Pulling
 * at the bottom repeats the request with a larger page size.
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
import com.draralor.cellview.WanjianchaxunjieguoListBoxCell;
import com.draralor.cellviewmodel.WanjianchaxunjieguoListBoxCellVM;
import com.draralor.listener.TitleBarListener;
import com.draralor.logicmodel.WanjianSearchLM;
import com.draralor.servicemodel.WanjianSearchSM;
import com.draralor.serviceshell.ServiceShell;
import com.draralor.ui.TitlebarUI;
import com.draralor.ui.WanjianchaxunUI;

import java.util.ArrayList;

public class WanjianchaxunjieguoActivity extends JichuActivity implements TitleBarListener
{
	public WanjianSearchLM lm;
	private TitlebarUI titlebarUI;
	private ListBox wanjianchaxun_listBox;
	private ArrayList<WanjianchaxunjieguoListBoxCellVM> chaxunjieguolist = new ArrayList<WanjianchaxunjieguoListBoxCellVM>();

	/**
	 * pageIndex stays at 1 and only pageSize grows, so every request fetches from the first page
	 * with a wider window (10, then 20, then 30).
	 */
	private int pageIndex = 1;
	private int pageSize = 10;
	/**
	 * Static, so the row tapped here can be reached from another screen without passing it along.
	 * It is overwritten on each tap and never cleared in this class.
	 */
	public static WanjianchaxunjieguoListBoxCellVM vm;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wanjianchaxunjieguo);
		initTitleBar();
		// Must run before initListboxData, which uses wanjianchaxun_listBox both in its callback
		// and when registering the refresh listener.
		initListBox();
		initListboxData();
	}

	private void initTitleBar()
	{
		titlebarUI = findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("完检查询结果");
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setRightText("");
		titlebarUI.setListener(this);
	}
	
	private void initListBox()
	{
		wanjianchaxun_listBox = findViewById(R.id.wanjianchaxun_ListBox);
		wanjianchaxun_listBox.removeLine();
		wanjianchaxun_listBox.setCellViewTypes(WanjianchaxunjieguoListBoxCell.class);
		wanjianchaxun_listBox.setOnItemClickListener(new OnListBoxItemClickListener()
		{
			@SuppressWarnings("static-access")
			@Override
			public void onItemClick(ListBox listBox, Object item)
			{
				// The cast holds because the only list given to setItems is chaxunjieguolist,
				// which contains only this view-model type.
				vm = (WanjianchaxunjieguoListBoxCellVM) item;
					UI.push(WanjianchaxunxiangqingActivity.class);
				
			}
		});
	}
	
	private void initListboxData()
	{
		ServiceShell.getWanjianSearch(WanjianchaxunUI.weituodanhao, pageIndex, pageSize, new DataCallback<ArrayList<WanjianSearchSM>>()
		{
			@Override
			public void run(ServiceContext context, ArrayList<WanjianSearchSM> list)
			{
				// Clearing at the start of every reply makes each reload rebuild the rows from
				// scratch rather than append, which matches the growing-pageSize re-fetch.
				chaxunjieguolist.clear();
				if (context.isSucceeded())
				{
					// A successful reply that is null or empty leaves the ListBox untouched and
					// shows no toast.
					if (list != null && list.size() > 0)
					{
						for(WanjianSearchSM wanjianSearchSM : list){
							WanjianSearchLM lm = new WanjianSearchLM(wanjianSearchSM);
							WanjianchaxunjieguoListBoxCellVM vm1 = new WanjianchaxunjieguoListBoxCellVM(lm);
							// A row whose barcode field holds this label means the order was not found
							if(wanjianSearchSM.yiqitiaoma.equals("单位代码")){
								// The marker row is dropped rather than listed, and the toast can
								// appear once for each marker row in the reply.
								UI.showToast("委托单不存在");
							}else{
								chaxunjieguolist.add(vm1);
							}
						}
						// This is reached even when every row was a marker, in which case the
						// ListBox receives an empty list.
						wanjianchaxun_listBox.setItems(chaxunjieguolist);
					}
				}else{
					UI.showToast("委托单不存在");
				}
			}
		});

		wanjianchaxun_listBox.setSupportsBottomRefresh(true);
		wanjianchaxun_listBox.setRefreshListener(new ListBoxRefreshListener()
		{
			@Override
			public void refreshData()
			{ }
			
			@Override
			public void requireMoreData()
			{
				// For example, the first bottom pull turns 10 into 20 and re-requests page 1.
				// Because initListboxData runs again, the refresh listener is also registered
				// again.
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
		// This runs on every resume, including when the user comes back from the detail screen.
		UI.enter(this);
		JPushInterface.onResume(this);
	}

	protected void onPause()
	{
		super.onPause();
		JPushInterface.onPause(this);
	}
	

}
