/*
 * Callback for a title bar, with three methods that each receive a View.
 */
package com.draralor.listener;

import android.view.View;

public interface TitleBarListener {
    public void youbian(View v);

    public void zhongjian(View v);

    public void zuobian(View zuobian);
}
