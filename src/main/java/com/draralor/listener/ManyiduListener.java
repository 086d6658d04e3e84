/*
 * Callback with one method that hands two int flags to the implementer.
 */
package com.draralor.listener;

/**
 * 满意度调查前一个页面回调
 *
 */
public interface ManyiduListener {
    public void manyidu(int anniuBiaozhi, int manyiBiaozhi);
}
