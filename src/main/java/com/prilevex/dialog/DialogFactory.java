/*
 * Builds the package's IDialog variants from plain arguments and turns a button code into the
 * label strings each dialog uses. Each method only configures and returns a new instance; calling
 * show on the result displays it. A null label stands for a button that is not wanted;
 * ItemsDialog, for one, adds its negative button only when its label is non-null.
 */
package com.prilevex.dialog;

import android.view.View;

import java.util.ArrayList;

public class DialogFactory
{
    /**
     * Button codes for the create methods; each method reacts only to the codes in its own checks,
     * and any other value leaves the labels null.
     */
    public static final int NONE = 0;
    public static final int CANCEL = 1;
    public static final int OK = 2;
    public static final int OK_CANCEL = 3;
    public static final int YES_NO = 4;

    public static IDialog createItemsDialog(String title, ArrayList<?> items, int button, ItemsDialogListener listener)
    {
        String negativeButtonText = null;

        // Only CANCEL gives the list a negative button; every other code leaves it with none.
        if (button == CANCEL)
            negativeButtonText = "取消";

        ItemsDialog dialog = new ItemsDialog();
        dialog.setTitle(title);
        dialog.setItems(items);
        dialog.setNegativeButtonText(negativeButtonText);
        dialog.setListener(listener);

        return dialog;
    }

    public static IDialog createContentDialog(String title, Object content, int button, ContentDialogListener listener)
    {
        String positiveButtonText = null;
        String negativeButtonText = null;

        // OK sets only the positive label and OK_CANCEL sets both, while YES_NO puts in its own
        // pair; CANCEL and NONE leave both null here.
        if (button == OK || button == OK_CANCEL)
            positiveButtonText = "确定";

        if (button == OK_CANCEL)
            negativeButtonText = "取消";

        if (button == YES_NO)
        {
            positiveButtonText = "是";
            negativeButtonText = "否";
        }

        ContentDialog dialog = new ContentDialog();
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setPositiveButtonText(positiveButtonText);
        dialog.setNegativeButtonText(negativeButtonText);
        dialog.setListener(listener);

        return dialog;
    }

    public static IDialog createContentProgressDialog(String title, Object content, int button, ContentDialogListener listener)
    {
        String positiveButtonText = null;
        String negativeButtonText = null;

        if (button == OK || button == OK_CANCEL)
            positiveButtonText = "确定";

        // Unlike createContentDialog, CANCEL on its own also gets a negative label here, so a
        // progress dialog can offer just that one button.
        if (button == CANCEL || button == OK_CANCEL)
            negativeButtonText = "取消";

        if (button == YES_NO)
        {
            positiveButtonText = "是";
            negativeButtonText = "否";
        }

        ContentProgressDialog dialog = new ContentProgressDialog();
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setPositiveButtonText(positiveButtonText);
        dialog.setNegativeButtonText(negativeButtonText);
        dialog.setListener(listener);
        // The raw button code is passed on as well as the labels.
        dialog.setButton(button);

        return dialog;
    }

    /**
     * When the overlay is shown, width and height go to Window.setLayout, so
     * LayoutParams.WRAP_CONTENT or MATCH_PARENT work as well as pixel sizes.
     */
    public static IDialog createContentOverlay(Object content, int width, int height, ContentDialogListener listener)
    {
        ContentOverlay contentDialog = new ContentOverlay();
        contentDialog.setContentWidth(width);
        contentDialog.setContentHeight(height);
        contentDialog.setListener(listener);
        contentDialog.setContent(content);
        return contentDialog;
    }

    /**
     * The menu has no title or buttons; when shown, it is placed relative to belowView.
     */
    public static IDialog createDropdownMenu(View belowView, ArrayList<?> items, ItemsDialogListener listener)
    {
        DropdownMenu itemsDropdownMenu = new DropdownMenu();
        itemsDropdownMenu.setAnchorView(belowView);
        itemsDropdownMenu.setListener(listener);
        itemsDropdownMenu.setItems(items);
        return itemsDropdownMenu;
    }
}
