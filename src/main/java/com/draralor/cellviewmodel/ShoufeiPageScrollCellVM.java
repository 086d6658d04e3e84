/*
 * Data for one page of a ShoufeiPageScrollCell: an image resource id in path, plus an optional
 * name.
 */
package com.draralor.cellviewmodel;

import com.prilevex.model.IViewModel;
import com.draralor.cellview.ShoufeiPageScrollCell;

public class ShoufeiPageScrollCellVM implements IViewModel
{

	public String id;

	public int path;
	public String name;

	public ShoufeiPageScrollCellVM(int path, String name)
	{
		this.path = path;
		this.name = name;
	}

	/**
	 * With this constructor, name and id stay null.
	 */
	public ShoufeiPageScrollCellVM(int path)
	{
		this.path = path;
	}

	@Override
	public Class<?> getViewClass()
	{
		return ShoufeiPageScrollCell.class;
	}
}
