package com.prilevex.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilevex.AppContext;
import com.prilevex.R;

/**
 * A content dialog whose content sits beside a spinning progress bar (the wait_box layout).
 */
class ContentProgressDialog extends ContentDialog
{
    /**
     * With NONE the dialog has no buttons and the back key does not close it either: it stays
     * until closeDialog() or drainDialogs().
     */
    public void setButton(int value)
    {
        isCancelable = value != DialogFactory.NONE;
    }

    @Override
    View createContentView()
    {
        View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.wait_box, null);
        ((ViewGroup) view.findViewById(R.id.contentContainer)).addView(wrap(content));
        return view;
    }
}
