package com.prilevex.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.prilevex.AppContext;
import com.prilevex.ContentPresenter;

/**
 * Shows content in an AlertDialog with up to two buttons. Text becomes the dialog's message, a
 * View is shown as is and any other object through a ContentPresenter. The outcome is reported
 * once, from the dismiss listener.
 */
class ContentDialog implements IDialog
{
    private String title;
    private String positiveButtonText;
    private String negativeButtonText;
    private ContentDialogListener listener;
    private AlertDialog dialog;
    private boolean isConfirmed;
    private boolean isShown;

    Object content;
    boolean isCancelable = true;

    public void setTitle(String value)
    {
        title = value;
    }

    public void setContent(Object value)
    {
        content = value;
    }

    public void setPositiveButtonText(String value)
    {
        positiveButtonText = value;
    }

    public void setNegativeButtonText(String value)
    {
        negativeButtonText = value;
    }

    public void setListener(ContentDialogListener value)
    {
        listener = value;
    }

    /**
     * The view under the title, or null when the content is text and goes in as the message.
     */
    View createContentView()
    {
        return content instanceof CharSequence ? null : wrap(content);
    }

    static View wrap(Object content)
    {
        if (content instanceof View)
            return (View) content;

        ContentPresenter cp = new ContentPresenter(AppContext.getContext());
        cp.setContent(content);
        return cp;
    }

    /**
     * Rebuilt on every show().
     */
    private void createAlertDialog()
    {
        isConfirmed = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.getContext());

        if (title != null)
            builder.setTitle(title);

        View view = createContentView();

        if (view != null)
            builder.setView(view);
        else
            builder.setMessage((CharSequence) content);

        // The positive button's click runs before the dismissal it causes, so the dismiss listener
        // sees it.
        if (positiveButtonText != null)
        {
            builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    isConfirmed = true;
                }
            });
        }

        if (negativeButtonText != null)
            builder.setNegativeButton(negativeButtonText, null);

        builder.setCancelable(isCancelable);
        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                if (listener != null)
                {
                    if (isConfirmed)
                        listener.onConfirmed();
                    else
                        listener.onCancelled();
                }

                DialogQueue.getInstance().removeDialog();
            }
        });
    }

    @Override
    public boolean isShown()
    {
        return isShown;
    }

    @Override
    public void show()
    {
        createAlertDialog();
        dialog.show();
        isShown = true;
    }

    @Override
    public void close()
    {
        // Only valid after show(). Reports onCancelled like any dismissal without the positive
        // button.
        dialog.dismiss();
    }
}
