/*
 * Two strings that the caller fills after construction, mapped to KefuXiaoxiListBoxCell as their
 * view.
 */
package com.draralor.cellviewmodel;

import com.prilevex.model.IViewModel;
import com.draralor.cellview.KefuXiaoxiListBoxCell;

public class KefuXiaoxiListBoxCellVM implements IViewModel {

	public String kefuxiaoxi;
	public String kefuxiaoxishijian;

	public KefuXiaoxiListBoxCellVM() {
	}

	@Override
	public Class<?> getViewClass() {
		return KefuXiaoxiListBoxCell.class;
	}

}
