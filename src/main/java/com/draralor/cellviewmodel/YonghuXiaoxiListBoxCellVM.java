/*
 * One chat message for YonghuXiaoxiListBoxCell: two text fields and a time. isSend starts true, so
 * the cell shows the yonghuxiaoxi text unless the caller sets isSend to false.
 */
package com.draralor.cellviewmodel;

import com.prilevex.model.IViewModel;
import com.draralor.cellview.YonghuXiaoxiListBoxCell;

public class YonghuXiaoxiListBoxCellVM implements IViewModel {
   
	public String yonghuxiaoxi;
	public String kefuxiaoxi;
	public String yonghuxiaoxishijian;
	/**
	 * true代表是用户发的
	 * false代表的是客服发的。
	 */
	public boolean isSend=true;
	public YonghuXiaoxiListBoxCellVM() {
	}

	@Override
	public Class<?> getViewClass() {
		return YonghuXiaoxiListBoxCell.class;
	}

}
