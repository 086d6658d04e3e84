/*
 * Wraps one drawable resource id, set in the constructor, that ZizhizhengmingPageScrollCell passes
 * to setImageResource when bound.
 */
package com.draralor.cellviewmodel;

import com.prilevex.model.IViewModel;
import com.draralor.cellview.ZizhizhengmingPageScrollCell;

public class ZizhizhengmingPageScrollCellVM implements IViewModel{

	public int path;
	
	public ZizhizhengmingPageScrollCellVM(int imgpath) {
		path=imgpath;
	}
	@Override
	public Class<?> getViewClass() {
		return ZizhizhengmingPageScrollCell.class;
	}

}
