package com.prilevex.itemsbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in columns of equal width, in order, each under the column that is
 * shortest so far (the leftmost of equally short ones). Children of equal height thus fill rows
 * from left to right: eleven in three columns make rows of 3, 3, 3 and 2.
 */
public class WaterfallLayout extends ViewGroup
{
	private int columnCount = 2;

	public WaterfallLayout(Context context)
	{
		super(context);
	}

	public void setColumnCount(int value)
	{
		columnCount = value;
		requestLayout();
	}

	private int getColumnWidth(int width)
	{
		return (width - getPaddingLeft() - getPaddingRight()) / columnCount;
	}

	private static int getShortestColumn(int[] columnHeights)
	{
		int shortest = 0;
		for (int i = 1; i < columnHeights.length; i++)
		{
			if (columnHeights[i] < columnHeights[shortest])
			{
				shortest = i;
			}
		}
		return shortest;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int columnWidthSpec = MeasureSpec.makeMeasureSpec(getColumnWidth(width), MeasureSpec.EXACTLY);
		int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int[] columnHeights = new int[columnCount];
		int height = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			child.measure(columnWidthSpec, heightSpec);
			int column = getShortestColumn(columnHeights);
			columnHeights[column] += child.getMeasuredHeight();
			height = Math.max(height, columnHeights[column]);
		}
		setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		int columnWidth = getColumnWidth(r - l);
		int[] columnHeights = new int[columnCount];
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			int column = getShortestColumn(columnHeights);
			int left = getPaddingLeft() + column * columnWidth;
			int top = getPaddingTop() + columnHeights[column];
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			columnHeights[column] += child.getMeasuredHeight();
		}
	}
}
