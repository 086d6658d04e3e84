/*
 * View model for ShouyeGridLayoutCell that holds a title and a display flag starting at 1.
 */
package com.draralor.cellviewmodel;

import com.prilevex.model.IViewModel;
import com.draralor.cellview.ShouyeGridLayoutCell;

public class ShouyeGridLayoutCellVM implements IViewModel {
	public String biaoti;
	public int flag=1;//1代表的是BoxCell,2代表的是实心的
	public ShouyeGridLayoutCellVM() {
	}

	@Override
	public Class<?> getViewClass() {
		return ShouyeGridLayoutCell.class;
	}

}
