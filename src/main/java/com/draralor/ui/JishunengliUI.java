/*
 * Lets the user pick from one of three category lists and search a paged result list, all shown in
 * one ListBox. The constructor inflates the layout and loads the first tab's list. Each tab click
 * in onClick reloads the ListBox through huoqudalei, huoquxiaolei or huoqulingyu. Those loaders
 * and the search jishunenglichaxun all refill the shared zhuanyeList and set their own row-tap
 * handler, so what a tap does follows the list shown last. A category tap keeps one of the three
 * filter IDs, nulls the other two and runs the search; a result tap saves nengliID and opens
 * ChaxunjieguoActivity.
 */
package com.draralor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.controls.ListBox;
import com.prilevex.controls.ListBoxRefreshListener;
import com.prilevex.controls.OnListBoxItemClickListener;
import com.prilevex.lib.UI;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;
import com.draralor.R;
import com.draralor.activity.ChaxunjieguoActivity;
import com.draralor.cellview.ZhuanyedaleiListBoxCell;
import com.draralor.cellviewmodel.ZhuanyedaleiListBoxCellVM;
import com.draralor.servicemodel.JishuNengliResultSM;
import com.draralor.servicemodel.LingyuResultSM;
import com.draralor.serviceshell.ServiceShell;

import java.util.ArrayList;

public class JishunengliUI extends FrameLayout implements View.OnClickListener {
	private TextView					zhuanyedaleiTextView, zhuanyexiaoleiTextView, jishulingyuTextView,
	        zhuanyedaleibiaotiTextView, kaishichaxunTextView;
	public JishuNengliResultSM						sm;
	/**
	 * Every loader loop and every row tap overwrites vm, so it holds only the last row built or
	 * tapped; it is not a stable record of the current selection.
	 */
	public ZhuanyedaleiListBoxCellVM	vm;
	private ListBox						zhuanyedalei_ListBox;
	/**
	 * Static, so the value outlives this view and is shared by all instances; each result tap
	 * writes it just before pushing ChaxunjieguoActivity.
	 */
	public static int					nengliID;
	private EditText					guanjianziEditText;
	private String						guanjianzi;
	/**
	 * One backing list for every loader and for the search: each callback clears it first, refills
	 * it and hands it to the ListBox through setItems.
	 */
	private ArrayList<ZhuanyedaleiListBoxCellVM>										zhuanyeList	= new ArrayList<ZhuanyedaleiListBoxCellVM>();
	/**
	 * Search filters: a category tap sets exactly one of these three and nulls the other two,
	 * while the search button sends whatever the last tap left, all null before any tap.
	 */
	public String zhuanyedaleiID;
	public String zhuanyexiaoleiID;
	public String lingyuID;
	/**
	 * pageIndex stays 1; paging grows pageSize instead, so each later request asks for every row
	 * from the start.
	 */
	private int							pageIndex	= 1;
	private int							pageSize	= 10;
	
	public JishunengliUI(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initView();
		// Fills the ListBox with the top category list at construction, before any tab has been
		// clicked.
		huoqudalei();
	}
	
	private void initView() {
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.ui_jishunengli, this);
		zhuanyedaleiTextView = findViewById(R.id.zhuanyedaleiTextView);
		zhuanyedaleibiaotiTextView = findViewById(R.id.zhuanyedaleibiaotiTextView);
		zhuanyexiaoleiTextView = findViewById(R.id.zhuanyexiaoleiTextView);
		jishulingyuTextView = findViewById(R.id.jishulingyuTextView);
		kaishichaxunTextView = findViewById(R.id.kaishichaxunTextView);
		guanjianziEditText = findViewById(R.id.shuruguanjianziEditText);
		zhuanyedalei_ListBox = findViewById(R.id.jishunengli_ListBox);
		zhuanyedalei_ListBox.removeLine();
		// Rows are drawn by ZhuanyedaleiListBoxCell from the ZhuanyedaleiListBoxCellVM items given
		// to setItems.
		zhuanyedalei_ListBox.setCellViewTypes(ZhuanyedaleiListBoxCell.class);
		zhuanyedaleiTextView.setOnClickListener(this);
		zhuanyexiaoleiTextView.setOnClickListener(this);
		jishulingyuTextView.setOnClickListener(this);
		kaishichaxunTextView.setOnClickListener(this);
	}
	
	private void jishunenglichaxun() {
		// Sends the current filters, the keyword and the paging values; after a category tap at
		// most one of the three IDs is non-null.
		ServiceShell.jishuNengliChaxun(zhuanyedaleiID, zhuanyexiaoleiID, lingyuID, guanjianzi, pageIndex, pageSize, new DataCallback<JishuNengliResultSM>() {
			@Override
			public void run(ServiceContext serviceContext, JishuNengliResultSM result) {
				// The list is cleared before the success check, and setItems runs only when
				// serviceContext reports success.
				zhuanyeList.clear();
				if (serviceContext.isSucceeded()) {
					// A code-0 reply with at least one row fills the list; code 0 with no rows, or
					// any other code, sets the empty-result title and an empty list.
					if (result.code == 0 && result.data.size() > 0) {
						zhuanyedaleibiaotiTextView.setText("查询结果");
						for (int i = 0; i < result.data.size(); i++) {
							vm = new ZhuanyedaleiListBoxCellVM();
							vm.nengliID = result.data.get(i).nengliID;
							vm.zhuanyedalei_zhuanyemingcheng = result.data.get(i).mingcheng;
							zhuanyeList.add(vm);
						}
						zhuanyedalei_ListBox.setItems(zhuanyeList);
					} else {
						zhuanyedaleibiaotiTextView.setText("未查询到结果");
						zhuanyedalei_ListBox.setItems(zhuanyeList);
					}
				}
			}
		});
		
		// From here on, row taps open the detail screen instead of running a search, until a
		// category loader sets its own handler again.
		zhuanyedalei_ListBox.setOnItemClickListener(new OnListBoxItemClickListener() {
			@Override
			public void onItemClick(ListBox listBox, Object data) {
				vm = (ZhuanyedaleiListBoxCellVM)data;
				nengliID = vm.nengliID;
				UI.push(ChaxunjieguoActivity.class);
			}
		});
		// Turns load-more back on, which each category loader switches off.
		zhuanyedalei_ListBox.setSupportsBottomRefresh(true);
		zhuanyedalei_ListBox.setRefreshListener(new ListBoxRefreshListener() {
			@Override
			public void requireMoreData() {
				// Example: a search first asks for 10 rows; two load-more pulls re-run it with
				// pageSize 20 and then 30, still from page 1. The value is kept for later
				// searches.
				pageSize += 10;
				jishunenglichaxun();
			}
			
			// Left empty, so only requireMoreData triggers a reload.
			@Override
			public void refreshData() {
				
			}
		});
	}
	
	private void huoqudalei() {
		zhuanyedaleibiaotiTextView.setText("专业大类");
		// A category list loads no more pages, so the search's load-more row goes.
		zhuanyedalei_ListBox.setSupportsBottomRefresh(false);
		// Asks getNengliChaxunFenlei for the top-level list; huoquxiaolei calls the same service
		// with zhuanyedaleiID instead.
		ServiceShell.getNengliChaxunFenlei("", new DataCallback<LingyuResultSM>() {
			@Override
			public void run(ServiceContext serviceContext, LingyuResultSM result) {
				zhuanyeList.clear();
				if (serviceContext.isSucceeded()) {
					// Unlike the search, a code-0 reply with no rows still calls setItems, showing
					// an empty list under the category title.
					if (result.code == 0) {
						for (int i = 0; i < result.data.size(); i++) {
							vm = new ZhuanyedaleiListBoxCellVM();
							vm.zhuanyedalei_zhuanyemingcheng = result.data.get(i).mingcheng;
							vm.zhuanyedalei_zhuanyeId = result.data.get(i).lingyuID;
							zhuanyeList.add(vm);
						}
						zhuanyedalei_ListBox.setItems(zhuanyeList);
					}
				}
			}
		});
		
		zhuanyedalei_ListBox.setOnItemClickListener(new OnListBoxItemClickListener() {
			@Override
			public void onItemClick(ListBox listBox, Object data) {
				vm = (ZhuanyedaleiListBoxCellVM)data;
				// A top-category tap makes its ID the only filter; the keyword is read fresh from
				// the edit box at tap time.
				zhuanyedaleiID = vm.zhuanyedalei_zhuanyeId;
				zhuanyexiaoleiID = null;
				lingyuID = null;
				guanjianzi = guanjianziEditText.getText().toString();
				jishunenglichaxun();
			}
		});
	}
	
	private void huoquxiaolei() {
		zhuanyedaleibiaotiTextView.setText("专业小类");
		zhuanyedalei_ListBox.setSupportsBottomRefresh(false);
		// Sends the current zhuanyedaleiID, which only a top-category tap sets and which the other
		// two tap handlers null.
		ServiceShell.getNengliChaxunFenlei(zhuanyedaleiID, new DataCallback<LingyuResultSM>() {
			@Override
			public void run(ServiceContext serviceContext, LingyuResultSM result) {
				zhuanyeList.clear();
				if (serviceContext.isSucceeded()) {
					if (result.code == 0) {
						for (int i = 0; i < result.data.size(); i++) {
							vm = new ZhuanyedaleiListBoxCellVM();
							vm.zhuanyedalei_zhuanyemingcheng = result.data.get(i).mingcheng;
							vm.zhuanyedalei_zhuanyeId = result.data.get(i).lingyuID;
							zhuanyeList.add(vm);
						}
						zhuanyedalei_ListBox.setItems(zhuanyeList);
					}
				}
			}
		});
		
		zhuanyedalei_ListBox.setOnItemClickListener(new OnListBoxItemClickListener() {
			@Override
			public void onItemClick(ListBox listBox, Object data) {
				vm = (ZhuanyedaleiListBoxCellVM)data;
				// Here the picked row's ID goes into zhuanyexiaoleiID, not zhuanyedaleiID, and the
				// other two filters are cleared.
				zhuanyexiaoleiID = vm.zhuanyedalei_zhuanyeId;
				zhuanyedaleiID = null;
				lingyuID = null;
				guanjianzi = guanjianziEditText.getText().toString();
				jishunenglichaxun();
			}
		});
	}
	
	private void huoqulingyu() {
		zhuanyedaleibiaotiTextView.setText("技术领域");
		zhuanyedalei_ListBox.setSupportsBottomRefresh(false);
		// Fields come from getLingyu rather than getNengliChaxunFenlei, but the rows are built the
		// same way.
		ServiceShell.getLingyu(new DataCallback<LingyuResultSM>() {
			@Override
			public void run(ServiceContext serviceContext, LingyuResultSM result) {
				zhuanyeList.clear();
				
				if (serviceContext.isSucceeded()) {
					if (result.code == 0) {
						for (int i = 0; i < result.data.size(); i++) {
							vm = new ZhuanyedaleiListBoxCellVM();
							vm.zhuanyedalei_zhuanyemingcheng = result.data.get(i).mingcheng;
							vm.zhuanyedalei_zhuanyeId = result.data.get(i).lingyuID;
							zhuanyeList.add(vm);
						}
						zhuanyedalei_ListBox.setItems(zhuanyeList);
					}
				}
			}
		});
		
		zhuanyedalei_ListBox.setOnItemClickListener(new OnListBoxItemClickListener() {
			@Override
			public void onItemClick(ListBox listBox, Object data) {
				vm = (ZhuanyedaleiListBoxCellVM)data;
				lingyuID = vm.zhuanyedalei_zhuanyeId;
				zhuanyedaleiID = null;
				zhuanyexiaoleiID = null;
				guanjianzi = guanjianziEditText.getText().toString();
				jishunenglichaxun();
			}
		});
	}
	
	@Override
	public void onClick(View view) {
		// Each tab click paints the chosen tab blue and the other two gray, then reloads the
		// ListBox for that tab.
		switch (view.getId()) {
		case R.id.zhuanyedaleiTextView:
			zhuanyedaleiTextView.setBackgroundResource(R.drawable.bg_tab_blue_technical_capacity);
			zhuanyexiaoleiTextView.setBackgroundResource(R.drawable.bg_tab_gray_technical_capacity);
			jishulingyuTextView.setBackgroundResource(R.drawable.bg_tab_gray_technical_capacity);
			huoqudalei();
			break;
		case R.id.zhuanyexiaoleiTextView:
			zhuanyedaleiTextView.setBackgroundResource(R.drawable.bg_tab_gray_technical_capacity);
			zhuanyexiaoleiTextView.setBackgroundResource(R.drawable.bg_tab_blue_technical_capacity);
			jishulingyuTextView.setBackgroundResource(R.drawable.bg_tab_gray_technical_capacity);
			huoquxiaolei();
			break;
		case R.id.jishulingyuTextView:
			zhuanyedaleiTextView.setBackgroundResource(R.drawable.bg_tab_gray_technical_capacity);
			zhuanyexiaoleiTextView.setBackgroundResource(R.drawable.bg_tab_gray_technical_capacity);
			jishulingyuTextView.setBackgroundResource(R.drawable.bg_tab_blue_technical_capacity);
			huoqulingyu();
			break;
		case R.id.kaishichaxunTextView:
			// The search button reads the keyword, searches with the filter IDs the last category
			// tap left, then hides the soft keyboard using the edit box's window token.
			guanjianzi = guanjianziEditText.getText().toString();
			jishunenglichaxun();
			InputMethodManager m = (InputMethodManager)guanjianziEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			m.hideSoftInputFromWindow(guanjianziEditText.getWindowToken(), 0);
			break;
		}
	}
}
