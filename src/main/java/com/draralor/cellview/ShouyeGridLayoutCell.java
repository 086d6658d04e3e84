/*
 * Home-grid tile: bind sets the caption and picks a selector drawable from model.flag, and a tap
 * on the tile layout pushes the screen that matches the same flag. Flags 1 to 9 each have an icon
 * and a target screen. Flags 7 and 8 also write AppStore.weizhi before pushing, so the next screen
 * can read it. The cell listens for its own clicks, so bind must run before the first tap;
 * otherwise onClick reads a null model.
 */
package com.draralor.cellview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilevex.lib.UI;
import com.prilevex.model.IView;
import com.draralor.R;
import com.draralor.activity.ChangjianwentiActivity;
import com.draralor.activity.FuwuliuchengActivity;
import com.draralor.activity.JiancezhouqiActivity;
import com.draralor.activity.JishunengliActivity;
import com.draralor.activity.LianxiwomenActivity;
import com.draralor.activity.ShoufeibiaozhunActivity;
import com.draralor.activity.WanjianchaxunActivity;
import com.draralor.activity.YewugonggaoActivity;
import com.draralor.activity.ZizhiLiebiaoActivity;
import com.draralor.cellviewmodel.ShouyeGridLayoutCellVM;
import com.draralor.state.AppStore;

public class ShouyeGridLayoutCell extends FrameLayout implements IView ,View.OnClickListener{

    private ImageView imageView;
    private TextView biaotiTextView;
    /**
     * Public so the owner can reach the clickable area; the cell already registers itself as that
     * area's click listener.
     */
    public RelativeLayout gongnengmokuaiLayout;
    public ShouyeGridLayoutCellVM model;

    public ShouyeGridLayoutCell(Context context){
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cell_gridlayout_yewugonggao, this);

        biaotiTextView = findViewById(R.id.biaotiTextView);
        gongnengmokuaiLayout = findViewById(R.id.gongnengmokuaiLayout);
        // Registered once here. The handler reads model at tap time, so rebinding the cell changes
        // where a tap leads without registering again.
        gongnengmokuaiLayout.setOnClickListener(this);
        imageView = findViewById(R.id.gongnengmokuaiImageView);

    }

    @Override
    public void bind(Object obj) {

        model = (ShouyeGridLayoutCellVM) obj;
        biaotiTextView.setText(model.biaoti);
        // The flag picks the icon; for example, flag 7 sets the zizhizhengming selector. A flag
        // outside 1 to 9 leaves the previous image in place.
        if (model.flag == 1) {
            imageView.setImageResource(R.drawable.yewugonggao_selector);
        }else if (model.flag == 2){
            imageView.setImageResource(R.drawable.jishunengli_selector);
        }else if (model.flag == 3){
            imageView.setImageResource(R.drawable.wanjianchaxun_selector);
        }else if (model.flag == 4){
            imageView.setImageResource(R.drawable.changjianwenti_selector);
        }else if (model.flag == 5){
            imageView.setImageResource(R.drawable.fuwuliucheng_selector);
        }else if (model.flag == 6){
            imageView.setImageResource(R.drawable.jianchazhouqi_selector);
        }else if (model.flag == 7){
            imageView.setImageResource(R.drawable.zizhizhengming_selector);
        }else if (model.flag == 8){
            imageView.setImageResource(R.drawable.shoufeibiaozhun_selector);
        }else if (model.flag == 9){
            imageView.setImageResource(R.drawable.lianxiwomen_selector);
        }
    }

    public Object data() {
        return model;
    }

    @Override
    public void onClick(View v) {
        // Only taps on the tile layout are handled; any other id falls through to default.
        switch (v.getId()) {
            case R.id.gongnengmokuaiLayout:
                // Separate ifs, but each tests a different flag, so at most one push happens per
                // tap. Flag 7 sets weizhi to "zizhi" and opens ZizhiLiebiaoActivity; flag 8 sets
                // it to "shoufei" and opens ShoufeibiaozhunActivity.
                if (model.flag == 1) {
                    UI.push(YewugonggaoActivity.class);
                }
                if (model.flag == 2) {
                    UI.push(JishunengliActivity.class);
                }
                if (model.flag == 3){
                    UI.push(WanjianchaxunActivity.class);
                }
                if (model.flag ==4){
                    UI.push(ChangjianwentiActivity.class);
                }
                if (model.flag ==5){
                    UI.push(FuwuliuchengActivity.class);
                }
                if (model.flag ==6){
                    UI.push(JiancezhouqiActivity.class);
                }
                if (model.flag ==7){
                    AppStore.weizhi = "zizhi";
                    UI.push(ZizhiLiebiaoActivity.class);
                }
                if (model.flag ==8){
                    AppStore.weizhi = "shoufei";
                    UI.push(ShoufeibiaozhunActivity.class);
                }
                if (model.flag ==9){
                    UI.push(LianxiwomenActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
