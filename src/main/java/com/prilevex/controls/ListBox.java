package com.prilevex.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prilevex.ContentPresenter;
import com.prilevex.R;
import com.prilevex.model.IViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list. Each row is a ContentPresenter: an IViewModel item is shown by the view its
 * getViewClass() names, bound to it; any other item as text. setItems copies the list, so the
 * caller may change its own list afterwards.
 * <p>
 * With bottom refresh on, the list ends in an indicator, and the refresh listener is asked for
 * more rows only on the user's act at the list's end: a tap on the indicator or a drag past the
 * last row. Layout and setItems never ask, and no ask is made before the first setItems or
 * after an ask until setItems answers it.
 */
public class ListBox extends FrameLayout
{
	private final ListView listView;
	private final ArrayList<Object> items = new ArrayList<Object>();
	// Row view classes, each an item view type of the adapter; text rows take the type after them
	private final ArrayList<Class<?>> cellViewTypes = new ArrayList<Class<?>>();
	private final RowAdapter adapter = new RowAdapter();
	private OnListBoxItemClickListener itemClickListener;
	private ListBoxRefreshListener refreshListener;
	private View bottomIndicator;
	// A new list waits for its first items as well, so a tap before they come asks for nothing
	private boolean isWaitingForMoreData = true;
	private final float dragDistance;
	// Where the current drag found the list at its end or its start; NaN while it was not there
	private float bottomDragY;
	private float topDragY;
	private boolean isDragHandled;

	public ListBox(Context context)
	{
		this(context, null);
	}

	public ListBox(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		dragDistance = 40 * getResources().getDisplayMetrics().density;

		listView = new ListView(context);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListBox);
		listView.setVerticalScrollBarEnabled(a.getBoolean(R.styleable.ListBox_showScrollbar, true));
		a.recycle();
		addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				if (itemClickListener != null && position < items.size())
				{
					itemClickListener.onItemClick(ListBox.this, items.get(position));
				}
			}
		});
	}

	/**
	 * Declares the row view classes up front, so their rows are reused from the first layout on.
	 * Classes met later in setItems are added then.
	 */
	public void setCellViewTypes(Class<?>... types)
	{
		cellViewTypes.clear();
		for (Class<?> type : types)
		{
			cellViewTypes.add(type);
		}
		// The list reads the number of view types only when given its adapter
		listView.setAdapter(adapter);
	}

	/**
	 * Shows a copy of the given items; null shows none. Ends the wait for more data.
	 */
	public void setItems(List<?> value)
	{
		items.clear();
		if (value != null)
		{
			items.addAll(value);
		}

		boolean isTypeAdded = false;
		for (Object item : items)
		{
			Class<?> viewClass = getViewClass(item);
			if (viewClass != null && !cellViewTypes.contains(viewClass))
			{
				cellViewTypes.add(viewClass);
				isTypeAdded = true;
			}
		}

		isWaitingForMoreData = false;
		updateBottomIndicator();
		if (isTypeAdded)
		{
			listView.setAdapter(adapter);
		}
		else
		{
			adapter.notifyDataSetChanged();
		}
	}

	public void setOnItemClickListener(OnListBoxItemClickListener listener)
	{
		itemClickListener = listener;
	}

	public void setRefreshListener(ListBoxRefreshListener listener)
	{
		refreshListener = listener;
	}

	/**
	 * Shows or removes the bottom indicator that asks for more rows.
	 */
	public void setSupportsBottomRefresh(boolean value)
	{
		if (value && bottomIndicator == null)
		{
			bottomIndicator = LayoutInflater.from(getContext()).inflate(R.layout.bottom_refresh_indicator, listView, false);
			bottomIndicator.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					requireMoreData();
				}
			});
			listView.addFooterView(bottomIndicator, null, false);
			updateBottomIndicator();
		}
		else if (!value && bottomIndicator != null)
		{
			listView.removeFooterView(bottomIndicator);
			bottomIndicator = null;
		}
	}

	/**
	 * Removes the divider lines between rows.
	 */
	public void removeLine()
	{
		listView.setDivider(null);
		listView.setDividerHeight(0);
	}

	private void requireMoreData()
	{
		if (bottomIndicator == null || refreshListener == null || isWaitingForMoreData)
		{
			return;
		}
		isWaitingForMoreData = true;
		updateBottomIndicator();
		refreshListener.requireMoreData();
	}

	private void updateBottomIndicator()
	{
		if (bottomIndicator != null)
		{
			bottomIndicator.findViewById(R.id.progressBar).setVisibility(isWaitingForMoreData ? View.VISIBLE : View.GONE);
			((TextView) bottomIndicator.findViewById(R.id.textView)).setText(isWaitingForMoreData ? "正在加载…" : "点击加载更多");
		}
	}

	/**
	 * Watches every drag before the rows see it: a drag that goes on for dragDistance after the
	 * list reached its last row asks for more data, one that goes on past the first row asks for
	 * a refresh; once per drag.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked())
		{
		case MotionEvent.ACTION_DOWN:
			bottomDragY = Float.NaN;
			topDragY = Float.NaN;
			isDragHandled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float y = event.getY();
			bottomDragY = listView.canScrollVertically(1) ? Float.NaN : Float.isNaN(bottomDragY) ? y : bottomDragY;
			topDragY = listView.canScrollVertically(-1) ? Float.NaN : Float.isNaN(topDragY) ? y : topDragY;
			if (!isDragHandled && bottomDragY - y > dragDistance)
			{
				isDragHandled = true;
				requireMoreData();
			}
			else if (!isDragHandled && y - topDragY > dragDistance && refreshListener != null)
			{
				isDragHandled = true;
				refreshListener.refreshData();
			}
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	private static Class<?> getViewClass(Object item)
	{
		return item instanceof IViewModel ? ((IViewModel) item).getViewClass() : null;
	}

	private class RowAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			return items.size();
		}

		@Override
		public Object getItem(int position)
		{
			return items.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public int getViewTypeCount()
		{
			return cellViewTypes.size() + 1;
		}

		@Override
		public int getItemViewType(int position)
		{
			int index = cellViewTypes.indexOf(getViewClass(items.get(position)));
			return index >= 0 ? index : cellViewTypes.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			ContentPresenter presenter = convertView != null ? (ContentPresenter) convertView : new ContentPresenter(getContext());
			presenter.setContent(items.get(position));
			return presenter;
		}
	}
}
