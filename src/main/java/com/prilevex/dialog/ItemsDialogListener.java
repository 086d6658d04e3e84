package com.prilevex.dialog;

/**
 * Outcome of an item list: the tapped item, or onNothingSelected when it closed without a tap.
 */
public interface ItemsDialogListener
{
    void onItemSelected(Object item);

    void onNothingSelected();
}
