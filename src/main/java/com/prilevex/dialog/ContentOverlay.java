/*
 * Shows arbitrary content in a title-less Android Dialog with a transparent window background and
 * a window size the caller chooses. The setters only store settings. Each call to show builds a
 * fresh Dialog from them, so changes made between shows apply to the next one. Any dismissal,
 * whether from close or from the user, reports onCancelled to the listener if one is set, then
 * tells DialogQueue to drop the current dialog.
 */
package com.prilevex.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.prilevex.AppContext;
import com.prilevex.ContentPresenter;

class ContentOverlay implements IDialog
{

    private Dialog _dialog;
    /**
     * Width and height go straight to Window.setLayout, so they may be pixel sizes or LayoutParams
     * constants such as the default WRAP_CONTENT.
     */
    private int _contentWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int _contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private ContentDialogListener _listener;
    private Object _content;
    private boolean _isShown;

    public void setContentWidth(int value)
    {
        _contentWidth = value;
    }

    public void setContentHeight(int value)
    {
        _contentHeight = value;
    }

    public void setListener(ContentDialogListener value)
    {
        _listener = value;
    }

    public void setContent(Object value)
    {
        _content = value;
    }

    private void createDialog()
    {
        _dialog = new Dialog(AppContext.getContext());
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view;
        // A View is used as it is; any other object, including null, is wrapped in a
        // ContentPresenter, which renders it.
        if (_content instanceof View)
            view = (View) _content;
        else
        {
            ContentPresenter cp = new ContentPresenter(AppContext.getContext());
            cp.setContent(_content);
            view = cp;
        }

        _dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                if (_listener != null)
                    _listener.onCancelled();

                DialogQueue.getInstance().removeDialog();
            }
        });

        _dialog.setContentView(view);
        _dialog.getWindow().setLayout(_contentWidth, _contentHeight);
        // The transparent background removes the default dialog frame, so only the content shows.
        _dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public boolean isShown()
    {
        return _isShown;
    }

    @Override
    public void show()
    {
        createDialog();
        _dialog.show();
        _isShown = true;
    }

    @Override
    public void close()
    {
        // Relies on show having run first, since _dialog is only created there; dismissing fires
        // the listener set in createDialog.
        _dialog.dismiss();
    }
}
