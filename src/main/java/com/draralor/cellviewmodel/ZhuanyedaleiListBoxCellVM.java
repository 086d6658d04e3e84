/*
 * Data for ZhuanyedaleiListBoxCell, whose view shows only zhuanyedalei_zhuanyemingcheng. The
 * String id and the int nengliID, 0 by default, travel along for callers.
 */
package com.draralor.cellviewmodel;

import com.prilevex.model.IViewModel;
import com.draralor.cellview.ZhuanyedaleiListBoxCell;

public class ZhuanyedaleiListBoxCellVM implements IViewModel {

	public String zhuanyedalei_zhuanyeId;
	public String zhuanyedalei_zhuanyemingcheng;
	public int nengliID;

	public ZhuanyedaleiListBoxCellVM() {
	}

	@Override
	public Class<?> getViewClass() {
		return ZhuanyedaleiListBoxCell.class;
	}

}
