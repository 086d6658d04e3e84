/*
 * Shows items in a ListBox inside an AlertDialog, with an optional title and an optional negative
 * button. show clears the previous selection and builds a new AlertDialog, and tapping an item
 * stores its data and dismisses. The dismiss listener reports the outcome, whatever closed the
 * dialog, so each dismissal gives one onItemSelected or onNothingSelected when a listener is set,
 * then removes the dialog from DialogQueue.
 */
package com.prilevex.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Window;

import com.prilevex.AppContext;
import com.prilevex.controls.ListBox;
import com.prilevex.controls.OnListBoxItemClickListener;

import java.util.ArrayList;

class ItemsDialog implements IDialog
{
    private ArrayList<?> items;

    private String title;
    private ItemsDialogListener listener;
    /**
     * Set by an item click and read in the dismiss listener; null means nothing was chosen.
     */
    private Object selectedData;
    private String negativeButtonText;
    private AlertDialog dialog;
    private ListBox listBox;
    private boolean isShown;

    public void setItems(ArrayList<?> value)
    {
        items = value;
    }

    public void setTitle(String value)
    {
        title = value;
    }

    public void setListener(ItemsDialogListener value)
    {
        listener = value;
    }

    public void setNegativeButtonText(String value)
    {
        negativeButtonText = value;
    }

    private void createAlertDialog()
    {
        listBox = new ListBox(AppContext.getContext());
        listBox.setItems(items);
        listBox.setOnItemClickListener(new OnListBoxItemClickListener()
        {
            @Override
            public void onItemClick(ListBox listBox, Object data)
            {
                selectedData = data;
                dialog.dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.getContext());
        builder.setView(listBox);

        if (negativeButtonText != null)
            builder.setNegativeButton(negativeButtonText, null);

        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                if (listener != null)
                {
                    // An item whose data is null is reported as no selection.
                    if (selectedData != null)
                        listener.onItemSelected(selectedData);
                    else
                        listener.onNothingSelected();
                }

                DialogQueue.getInstance().removeDialog();
            }
        });

        if (title != null)
            dialog.setTitle(title);
        else
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public boolean isShown()
    {
        return isShown;
    }

    @Override
    public void show()
    {
        // Reset so a selection from an earlier show is not reported again.
        selectedData = null;
        createAlertDialog();
        dialog.show();
        isShown = true;
    }

    @Override
    public void close()
    {
        dialog.dismiss();
    }
}
