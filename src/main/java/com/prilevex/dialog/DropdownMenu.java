/*
 * Adapts DropdownMenuDialog, an overlay view placed inside the activity layout, to IDialog so it
 * can be handled like the other dialogs. show creates a new overlay on every call, and close goes
 * through dismiss, so it reports onNothingSelected.
 */
package com.prilevex.dialog;

import android.view.View;

import com.prilevex.AppContext;

import java.util.ArrayList;

class DropdownMenu implements IDialog
{
    private View anchorView;
    private ArrayList<?> items;
    private boolean isShown;

    private ItemsDialogListener listener;
    private DropdownMenuDialog dialog;

    public void setAnchorView(View value)
    {
        anchorView = value;
    }

    public void setItems(ArrayList<?> value)
    {
        items = value;
    }

    public void setListener(ItemsDialogListener value)
    {
        listener = value;
    }

    @Override
    public boolean isShown()
    {
        return isShown;
    }

    @Override
    public void show()
    {
        dialog = new DropdownMenuDialog(AppContext.getContext());
        dialog.show(anchorView, items, listener);
        isShown = true;
    }

    @Override
    public void close()
    {
        // Valid only after show, because dialog is created there.
        dialog.dismiss();
    }
}
