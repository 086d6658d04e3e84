package com.prilevex.dialog;

/**
 * Outcome of a content dialog: onConfirmed after its positive button, onCancelled after any other
 * dismissal.
 */
public interface ContentDialogListener
{
    void onConfirmed();

    void onCancelled();
}
