/*
 * Callback with one method that passes a string and two int flags.
 */
package com.draralor.listener;

/**
 * 满意度调查前一个页面回调
 *
 *
 */
public interface ManyidudiaochaListener {
    public void manyidu(String manyidu, int anniuBiaozhi, int manyiBiaozhi);
}
