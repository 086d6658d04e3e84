package com.prilevex.operations;

/**
 * Mode codes as plain ints. Nothing here rejects other values.
 */
public class SelectionMode {
    /**
     * Indicates the selection mode is to create a new file.
     */
    public final static int MODE_CREATE = 0;
    /**
     * Indicates the selection mode is to open a file.
     */
    public final static int MODE_OPEN = 1;
}
