/*
 * Name and String id for one ZuocedaohangListBoxCell row; both start null, and the cell shows only
 * the name.
 */
package com.draralor.cellviewmodel;

import com.prilevex.model.IViewModel;
import com.draralor.cellview.ZuocedaohangListBoxCell;

public class ZuocedaohangListBoxCellVM implements IViewModel {

	public String cedaohang_mingcheng;
	public String cedaohang_mingchengId;

	public ZuocedaohangListBoxCellVM() {
	}

	@Override
	public Class<?> getViewClass() {
		return ZuocedaohangListBoxCell.class;
	}

}
