/*
 * Shows a screen of six fixed images under a title bar with a back arrow. Tapping an image stores
 * a string key in the shared static field AppStore.shoufeiID and then pushes
 * ShoufeibiaozhunxiangqingActivity, which is where that key is read. The key travels through
 * static state rather than through the pushed screen's start data, so it must be written before
 * UI.push, and each tap overwrites the previous key. The back arrow pops this screen through the
 * title bar listener callbacks.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.state.AppStore;
import com.draralor.ui.TitlebarUI;

public class ZizhiLiebiaoActivity extends JichuActivity implements TitleBarListener {

    /**
     * Title bar looked up from the layout; its taps come back to zuobian, zhongjian and youbian
     * because initTitleBar registers this activity as its listener.
     */
    private TitlebarUI titlebarUI;

    private ImageView zizhizhengming1ImageView;
    private ImageView zizhizhengming2ImageView;
    private ImageView zizhizhengming3ImageView;
    private ImageView zizhizhengming4ImageView;
    private ImageView zizhizhengming5ImageView;
    private ImageView zizhizhengming6ImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initTitleBar and initView, since both look up views
        // in this layout and would get null without it.
        setContentView(R.layout.activity_zizhiliebiao);
        initTitleBar();
        initView();
    }

    private void initTitleBar() {
        titlebarUI = this.findViewById(R.id.titlebarUI);
        titlebarUI.setTitle("资质证明");
        titlebarUI.setLeftImage(R.drawable.icon_back);
        // The right text is blank, so no right-hand label shows, and youbian has no work to do.
        titlebarUI.setRightText("");
        titlebarUI.setListener(this);
    }

    private void initView() {
        zizhizhengming1ImageView = findViewById(R.id.zizhizhengming1ImageView);
        zizhizhengming2ImageView = findViewById(R.id.zizhizhengming2ImageView);
        zizhizhengming3ImageView = findViewById(R.id.zizhizhengming3ImageView);
        zizhizhengming4ImageView = findViewById(R.id.zizhizhengming4ImageView);
        zizhizhengming5ImageView = findViewById(R.id.zizhizhengming5ImageView);
        zizhizhengming6ImageView = findViewById(R.id.zizhizhengming6ImageView);
        // Each of the six listeners writes a different key, so the pushed screen can tell which
        // image was tapped; the assignment has to come before UI.push in every listener.
        zizhizhengming1ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStore.shoufeiID = "zizhi1";
                UI.push(ShoufeibiaozhunxiangqingActivity.class);
            }
        });
        zizhizhengming2ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStore.shoufeiID = "zizhi2";
                UI.push(ShoufeibiaozhunxiangqingActivity.class);
            }
        });
        zizhizhengming3ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStore.shoufeiID = "zizhi3";
                UI.push(ShoufeibiaozhunxiangqingActivity.class);
            }
        });
        zizhizhengming4ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStore.shoufeiID = "zizhi0";
                UI.push(ShoufeibiaozhunxiangqingActivity.class);
            }
        });
        zizhizhengming5ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStore.shoufeiID = "zizhi4";
                UI.push(ShoufeibiaozhunxiangqingActivity.class);
            }
        });
        zizhizhengming6ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStore.shoufeiID = "zizhi5";
                UI.push(ShoufeibiaozhunxiangqingActivity.class);
            }
        });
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



}
