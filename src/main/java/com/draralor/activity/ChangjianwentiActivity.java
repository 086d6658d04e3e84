/*
 * Shows a list of questions fetched from the service and opens a detail screen for the tapped one.
 * onCreate builds the title bar and the ListBox once, while onResume refetches the data each time
 * the screen comes to the front, so returning from the detail screen reloads the list. Each
 * service item is wrapped in a GonggaoListLM and then in a ChangjianwentiListBoxCellVM before it
 * reaches the ListBox. A tap passes the chosen item's changjianwenti_biaotiID to the next screen
 * through the static AppStore.changjianwentiID.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.controls.ListBox;
import com.prilevex.controls.OnListBoxItemClickListener;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.cellview.ChangjianwentiListBoxCell;
import com.draralor.cellviewmodel.ChangjianwentiListBoxCellVM;
import com.draralor.listener.TitleBarListener;
import com.draralor.logicmodel.GonggaoListLM;
import com.draralor.servicemodel.GonggaoListSM;
import com.draralor.serviceshell.ServiceShell;
import com.draralor.state.AppStore;
import com.draralor.ui.TitlebarUI;

import java.util.ArrayList;

public class ChangjianwentiActivity extends JichuActivity implements TitleBarListener
{
	private TitlebarUI titlebarUI; 
	
	private ListBox changjianwenti_ListBox;
	private ArrayList<ChangjianwentiListBoxCellVM> changjianwentiList;
	
	/**
	 * Last tapped cell model; only the item click handler sets it.
	 */
	public ChangjianwentiListBoxCellVM vm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_changjianwenti);
		
		initTitleBar();
		initListBox();
	}

    private void initListBox()
    {
    	changjianwenti_ListBox = findViewById(R.id.changjianwenti_ListBox);
    	
    	changjianwenti_ListBox.removeLine();
        changjianwenti_ListBox.setItems(changjianwentiList);
        changjianwenti_ListBox.setCellViewTypes(ChangjianwentiListBoxCell.class);
        
        changjianwenti_ListBox.setOnItemClickListener(new OnListBoxItemClickListener() {
			
			@Override
			public void onItemClick(ListBox listBox, Object item)
			{
				// The ID is written to AppStore before UI.push, so it is already in place when the
				// detail screen is pushed.
				if(item != null)
				{
					vm = (ChangjianwentiListBoxCellVM)item;
					AppStore.changjianwentiID = vm.changjianwenti_biaotiID;
					UI.push(ChangjianwentixiangqingActivity.class);
				}	
			}
		});  
    }
	
	private void initListboxData()
    {
        changjianwentiList = new ArrayList<ChangjianwentiListBoxCellVM>();
        // Each request fills the list made for it, so an earlier request answering late adds
        // nothing to the current one.
        final ArrayList<ChangjianwentiListBoxCellVM> list = changjianwentiList;
        
        // On failure, or on a null or empty result, the new list stays empty; otherwise every item
        // is converted and the filled list is handed to the ListBox again so the added rows show.
        ServiceShell.getQuestionList(1, 13, new DataCallback<ArrayList<GonggaoListSM>>() {
			
			@Override
			public void run(ServiceContext context, ArrayList<GonggaoListSM> result)
			{
				//循环从Service获取到的数据来填充ListBoxCellVM。
				if(!context.isSucceeded())
				{
					return;
				}
				if((result != null)&&(result.size() > 0))
				{
					for (GonggaoListSM item : result)
					{
						GonggaoListLM l = new GonggaoListLM(item);
						ChangjianwentiListBoxCellVM m = new ChangjianwentiListBoxCellVM(l);
						list.add(m);
					}
					changjianwenti_ListBox.setItems(list);
				}
			}
		});

        // Hands the fresh list to the ListBox at once, so the rows of an earlier visit are dropped
        // as soon as a new request is made.
        changjianwenti_ListBox.setItems(changjianwentiList);
    }
	
	private void initTitleBar()
    {
		titlebarUI = findViewById(R.id.titlebarUI);
    	
    	titlebarUI.setTitle("常见问题");
    	titlebarUI.setLeftImage(R.drawable.fanhui_selector);
    	titlebarUI.setRightText("");
    	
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
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		initListboxData();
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
