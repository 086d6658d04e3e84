/*
 * Callback with two methods, each of which is handed a View.
 */
package com.draralor.listener;

import android.view.View;

/**
 * 首页抽屉回调
 *
 */
public interface ShouyechoutiListener {
    public void youbianchouti(View v);

    public void zuobianchouti(View v);
}
