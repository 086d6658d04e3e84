package com.prilevex;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prilevex.model.IView;
import com.prilevex.model.IViewModel;

/**
 * Shows any object: an IViewModel through the view its getViewClass() names, built with a
 * (Context) constructor and bound to it; anything else, null included, as text. Setting content
 * of the same kind again rebinds the view already there.
 */
public class ContentPresenter extends FrameLayout
{
	private View contentView;

	public ContentPresenter(Context context)
	{
		super(context);
	}

	public void setContent(Object content)
	{
		Class<?> viewClass = content instanceof IViewModel ? ((IViewModel) content).getViewClass() : null;
		if (viewClass == null)
		{
			viewClass = TextView.class;
		}

		if (contentView == null || contentView.getClass() != viewClass)
		{
			removeAllViews();
			contentView = viewClass == TextView.class ? createTextView() : createView(viewClass);
			addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}

		if (contentView instanceof IView)
		{
			((IView) contentView).bind(content);
		}
		else
		{
			((TextView) contentView).setText(content == null ? "" : content.toString());
		}
	}

	private View createView(Class<?> viewClass)
	{
		try
		{
			return (View) viewClass.getConstructor(Context.class).newInstance(getContext());
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException("Cannot build view " + viewClass.getName(), e);
		}
	}

	private TextView createTextView()
	{
		TextView textView = new TextView(getContext());
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
		textView.setPadding(padding, padding, padding, padding);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		return textView;
	}
}
