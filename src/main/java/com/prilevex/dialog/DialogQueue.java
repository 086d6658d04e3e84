package com.prilevex.dialog;

import java.util.LinkedList;

/**
 * Shows dialogs one at a time. The dialog at the head of the queue is on screen; when it goes, it
 * calls removeDialog() and the next one shows.
 */
public class DialogQueue
{
    private static final DialogQueue instance = new DialogQueue();

    private final LinkedList<IDialog> dialogs = new LinkedList<IDialog>();

    public static DialogQueue getInstance()
    {
        return instance;
    }

    /**
     * Shows the dialog at once when none is on screen, otherwise after those queued before it.
     */
    public void addDialog(IDialog dialog)
    {
        dialogs.add(dialog);

        if (dialogs.size() == 1)
            dialog.show();
    }

    /**
     * Called by the dialog on screen when it has gone. Shows the next one.
     */
    public void removeDialog()
    {
        if (!dialogs.isEmpty())
            dialogs.removeFirst();

        if (!dialogs.isEmpty())
            dialogs.getFirst().show();
    }

    /**
     * Closes the dialog on screen; the next one in the queue follows it.
     */
    public void closeDialog()
    {
        IDialog dialog = dialogs.peekFirst();

        if (dialog != null && dialog.isShown())
            dialog.close();
    }

    /**
     * Drops every waiting dialog and closes the one on screen.
     */
    public void drainDialogs()
    {
        IDialog dialog = dialogs.peekFirst();
        dialogs.clear();

        // The one on screen stays at the head until its removeDialog() call takes it off.
        if (dialog != null && dialog.isShown())
        {
            dialogs.add(dialog);
            dialog.close();
        }
    }
}
