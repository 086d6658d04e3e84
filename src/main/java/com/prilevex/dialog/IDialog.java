package com.prilevex.dialog;

/**
 * A dialog that DialogQueue shows and closes. Every implementation calls
 * DialogQueue.getInstance().removeDialog() once it has gone from the screen, however it was closed.
 */
public interface IDialog
{
    /**
     * True once show() has run.
     */
    boolean isShown();

    void show();

    /**
     * Only valid after show().
     */
    void close();
}
