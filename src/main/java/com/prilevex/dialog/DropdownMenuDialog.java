/*
 * Shows a list of items as a layer added over the current activity's content view rather than as a
 * separate window. show measures the items, picks a spot below, above or over the anchor view, and
 * adds this dimmed FrameLayout to the content root. Tapping an item reports onItemSelected, and a
 * touch-down outside the list reports onNothingSelected. Either way the layer is removed and
 * DialogQueue drops the current dialog.
 */
package com.prilevex.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prilevex.AppContext;
import com.prilevex.ContentPresenter;
import com.prilevex.controls.ListBox;
import com.prilevex.controls.OnListBoxItemClickListener;

import java.util.ArrayList;

public class DropdownMenuDialog extends FrameLayout
{
    private ViewGroup rootContainer;
    private ListBox listBox;
    /**
     * listBoxLocation is relative to rootContainer; viewContainerLocation is the container's
     * window position, which is subtracted to get there.
     */
    private Point listBoxLocation;
    private Point viewContainerLocation;

    private ItemsDialogListener listener;

    public DropdownMenuDialog(Context context)
    {
        super(context);
        // Black at alpha 50 of 255 dims what lies beneath the menu.
        setBackgroundColor(Color.argb(50, 0, 0, 0));
    }

    public void show(View anchorView, ArrayList<?> items, ItemsDialogListener listener)
    {
        rootContainer = (ViewGroup) AppContext.getCurrentActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        viewContainerLocation = getLocationInWindow(rootContainer);
        this.listener = listener;

        listBox = new ListBox(AppContext.getContext());
        listBox.setBackgroundColor(Color.WHITE);
        listBox.setItems(items);
        // The list is added first so that getLayoutParams below returns the FrameLayout params
        // this layout assigns.
        addView(listBox);
        listBox.setOnItemClickListener(new OnListBoxItemClickListener()
        {
            @Override
            public void onItemClick(ListBox listBox, Object data)
            {
                // listener is used without a null check, so show needs a non-null listener.
                DropdownMenuDialog.this.listener.onItemSelected(data);
                DropdownMenuDialog.this.close();
            }
        });

        Point point = getLocationInWindow(anchorView);
        // Anchor position relative to the content root, the same space the margins use.
        int x = point.x - viewContainerLocation.x;
        int y = point.y - viewContainerLocation.y;
        int listBoxHeight;
        int listBoxTop;

        int targetListBoxHeight = getItemsHeight(items, anchorView.getWidth());
        // Free space keeps a 5-pixel margin, and a side needs at least 120 to be chosen. Example:
        // with a root 1000 high and an anchor at y 900 that is 50 high, space below is
        // 1000-900-50-5 = 45, while space above is 900-5 = 895, so the list opens above with
        // height min(target, 895) and its top at 900 minus that height.
        int listBoxSpaceBelow = rootContainer.getHeight() - y - anchorView.getHeight() - 5;
        int listBoxSpaceAbove = y - 5;

        // Open below the anchor if there is room, otherwise above it, otherwise over it
        if (listBoxSpaceBelow >= 120)
        {
            listBoxHeight = Math.min(targetListBoxHeight, listBoxSpaceBelow);
            listBoxTop = y + anchorView.getHeight();
        }
        else if (listBoxSpaceAbove >= 120)
        {
            listBoxHeight = Math.min(targetListBoxHeight, listBoxSpaceAbove);
            listBoxTop = y - listBoxHeight;
        }
        else
        {
            // With neither side large enough, the list starts at the anchor's top and covers it,
            // capped by the distance to the bottom edge.
            listBoxHeight = Math.min(targetListBoxHeight, rootContainer.getHeight() - y - 5);
            listBoxTop = y;
        }

        listBoxLocation = new Point(x, listBoxTop);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) listBox.getLayoutParams();
        lp.width = anchorView.getWidth();
        lp.height = listBoxHeight;
        lp.leftMargin = listBoxLocation.x;
        lp.topMargin = listBoxLocation.y;
        updateViewLayout(listBox, lp);
        // The layer is attached to the content root only after the list's size and margins are
        // set.
        rootContainer.addView(this);
    }

    public void close()
    {
        rootContainer.removeView(this);
        // close itself does not call the listener; only dismiss reports onNothingSelected, so an
        // item click does not also produce a nothing-selected callback.
        DialogQueue.getInstance().removeDialog();
    }

    public void dismiss()
    {
        listener.onNothingSelected();
        close();
    }

    private static int getItemsHeight(ArrayList<?> items, int width)
    {
        ContentPresenter cp = new ContentPresenter(AppContext.getContext());
        // Starts at 5 and adds each item's height measured at the anchor's width. ORing EXACTLY
        // with width builds an exact-width measure spec by hand, and UNSPECIFIED lets each item
        // report its natural height. One presenter is reused for every item.
        int height = 5;

        for (Object item : items)
        {
            cp.setContent(item);
            cp.measure(View.MeasureSpec.EXACTLY | width, View.MeasureSpec.UNSPECIFIED);
            height += cp.getMeasuredHeight();
        }

        return height;
    }

    private static Point getLocationInWindow(View view)
    {
        int[] arr = new int[2];
        view.getLocationInWindow(arr);
        return new Point(arr[0], arr[1]);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Raw touch position minus the container's offset, checked against the list's bounds
            // with the edges included.
            int x = (int) event.getRawX() - viewContainerLocation.x;
            int y = (int) event.getRawY() - viewContainerLocation.y;
            boolean isInListBox = x >= listBoxLocation.x &&
                    x <= listBoxLocation.x + listBox.getWidth() &&
                    y >= listBoxLocation.y &&
                    y <= listBoxLocation.y + listBox.getHeight();

            if (!isInListBox)
            {
                dismiss();
                // Consuming the down event keeps it from the children; touches inside return false
                // and reach the list.
                return true;
            }
        }

        return false;
    }
}
