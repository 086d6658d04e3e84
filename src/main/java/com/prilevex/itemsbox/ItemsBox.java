package com.prilevex.itemsbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.prilevex.ContentPresenter;
import com.prilevex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertically scrolling box of cells laid out by its WaterfallLayout. Each cell is a
 * ContentPresenter: an IViewModel item is shown by the view its getViewClass() names. A
 * paginatable box (the default) shows pageSize cells at first and the next pageSize each time the
 * user drags or flings past its end; otherwise all cells are shown at once.
 */
public class ItemsBox extends ScrollView
{
	private final WaterfallLayout layout;
	private final ArrayList<Object> items = new ArrayList<Object>();
	private boolean isPaginatable;
	private int pageSize;
	private OnItemsBoxItemClickListener itemClickListener;

	public ItemsBox(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemsControl);
		isPaginatable = a.getBoolean(R.styleable.ItemsControl_isPaginatable, true);
		pageSize = a.getInt(R.styleable.ItemsControl_pageSize, 20);
		a.recycle();

		layout = new WaterfallLayout(context);
		addView(layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public WaterfallLayout getLayout()
	{
		return layout;
	}

	/**
	 * Turning pagination off shows the cells not shown yet.
	 */
	public void setIsPaginatable(boolean value)
	{
		isPaginatable = value;
		showNextPage();
	}

	/**
	 * Shows a copy of the given items, from the first page on; null shows none.
	 */
	public void setItems(List<?> value)
	{
		items.clear();
		if (value != null)
		{
			items.addAll(value);
		}
		layout.removeAllViews();
		showNextPage();
	}

	public void setOnItemClickListener(OnItemsBoxItemClickListener listener)
	{
		itemClickListener = listener;
	}

	private void showNextPage()
	{
		int shownCount = layout.getChildCount();
		int count = isPaginatable ? Math.min(items.size(), shownCount + pageSize) : items.size();
		for (int i = shownCount; i < count; i++)
		{
			final Object item = items.get(i);
			ContentPresenter cell = new ContentPresenter(getContext());
			cell.setContent(item);
			cell.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if (itemClickListener != null)
					{
						itemClickListener.onItemClick(ItemsBox.this, view, item);
					}
				}
			});
			layout.addView(cell);
		}
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY)
	{
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		// Clamped at the bottom: the user's drag or fling went past the last cell
		int bottom = Math.max(0, layout.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
		if (clampedY && scrollY >= bottom && isPaginatable && layout.getChildCount() < items.size())
		{
			showNextPage();
		}
	}
}
