/*
 * Three-string view model for ShoufeibiaozhunListBoxCell, with the ID kept as a String; the empty
 * constructor leaves every field null until the caller sets them.
 */
package com.draralor.cellviewmodel;

import com.prilevex.model.IViewModel;
import com.draralor.cellview.ShoufeibiaozhunListBoxCell;

public class ShoufeibiaozhunListBoxCellVM implements IViewModel {

	public String shoufeibiaozhun_biaotiID;
	public String shoufeibiaozhun_biaoti;
	public String shoufeibiaozhun_fabushijian;

	public ShoufeibiaozhunListBoxCellVM() {
	}

	@Override
	public Class<?> getViewClass() {
		return ShoufeibiaozhunListBoxCell.class;
	}
}
