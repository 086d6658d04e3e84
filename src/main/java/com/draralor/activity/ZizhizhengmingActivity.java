/*
 * Shows a fixed-content screen with a title bar whose back arrow pops the screen. Each time it
 * resumes, it registers itself with UI.enter and with the JPush SDK, and it reports each pause to
 * JPush, so those calls stay paired with the activity lifecycle.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.ui.TitlebarUI;

public class ZizhizhengmingActivity extends JichuActivity implements TitleBarListener {

    private TitlebarUI titlebarUI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zizhizhengming);
        initTitleBar();
    }

    private void initTitleBar() {
        titlebarUI = this.findViewById(R.id.titlebarUI);
        titlebarUI.setTitle("资质证明");
        titlebarUI.setLeftImage(R.drawable.icon_back);
        titlebarUI.setRightText("保存到本地");
        titlebarUI.setListener(this);
    }

    @Override
    public void zuobian(View view) {
        UI.pop();
    }

    @Override
    public void zhongjian(View view) {

    }

    @Override
    public void youbian(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume rather than once in onCreate, so it runs again whenever the
        // screen returns to the foreground from another screen.
        UI.enter(this);
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

}
