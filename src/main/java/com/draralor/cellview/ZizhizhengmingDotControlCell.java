/*
 * Page-indicator dot that implements ISelectable by swapping the background drawable of a single
 * ImageBox. select sets the blue pressed icon and deselect sets the white one. The cell keeps no
 * selection state of its own, so whichever call came last decides how it looks.
 */
package com.draralor.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.prilevex.controls.ISelectable;
import com.prilevex.controls.ImageBox;
import com.draralor.R;

public class ZizhizhengmingDotControlCell extends FrameLayout implements ISelectable
{

	private ImageBox zizhizhengmingdianImageBox;

	public ZizhizhengmingDotControlCell(Context context)
	{
		super(context);
		this.initView();
	}

	private void initView()
	{
		LayoutInflater inflater = (LayoutInflater)this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.cell_dotcontrol_zizhizhengming, this);
		zizhizhengmingdianImageBox = this.findViewById(R.id.zizhizhengmingdianImageBox);
	}

	public void deselect()
	{
		zizhizhengmingdianImageBox.setBackgroundResource(R.drawable.icon_page_white);
	}

	@Override
	public void select()
	{
		zizhizhengmingdianImageBox.setBackgroundResource(R.drawable.icon_page_blue_pressed);
	}

}
