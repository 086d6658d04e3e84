/*
 * Detail panel that inflates its layout and, if WanjianchaxunjieguoActivity.vm is non-null when
 * the panel is constructed, copies that view model's fields into ten text views. The model is read
 * once, in the constructor, so later changes to vm are not shown. When vm is null, the views keep
 * the layout's content.
 */
package com.draralor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draralor.R;
import com.draralor.activity.WanjianchaxunjieguoActivity;
import com.draralor.cellviewmodel.WanjianchaxunjieguoListBoxCellVM;

public class WanjianchaxunxiangqingUI extends FrameLayout {
	
	public WanjianchaxunxiangqingUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView();
		// initView must run first, since bind writes into the views it looks up.
		if(WanjianchaxunjieguoActivity.vm!=null){
			this.bind(WanjianchaxunjieguoActivity.vm);
		}
	}
	private TextView yiqimingchengTextView,yiqitiaomaxinxiTextView,weituodanhaoxinxiTextView,jiancefeiyongxinxiTextView,yiqizhuangtaixinxiTextView,songjianriqiTextView,wanjianriqiTextView,zhengshuzhuangtaixinxiTextView,songjiandanweixinxiTextView,wanjiandanweixinxiTextView;
	
	/**
	 * Last model given to bind, or null if none was bound.
	 */
	public WanjianchaxunjieguoListBoxCellVM model;
	
	private void initView(){
		LayoutInflater inflater = (LayoutInflater) super.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.ui_wanjianchaxunxiangqing, this);
		yiqimingchengTextView = this.findViewById(R.id.yiqimingchengTextView);
		yiqitiaomaxinxiTextView = this.findViewById(R.id.yiqitiaomaxinxiTextView);
		weituodanhaoxinxiTextView = this.findViewById(R.id.weituodanhaoxinxiTextView);
		jiancefeiyongxinxiTextView = this.findViewById(R.id.jiancefeiyongxinxiTextView);
		yiqizhuangtaixinxiTextView = this.findViewById(R.id.yiqizhuangtaixinxiTextView);
		songjianriqiTextView = this.findViewById(R.id.songjianriqiTextView);
		wanjianriqiTextView = this.findViewById(R.id.wanjianriqiTextView);
		zhengshuzhuangtaixinxiTextView = this.findViewById(R.id.zhengshuzhuangtaixinxiTextView);
		songjiandanweixinxiTextView = this.findViewById(R.id.songjiandanweixinxiTextView);
		wanjiandanweixinxiTextView = this.findViewById(R.id.wanjiandanweixinxiTextView);
	}
	/**
	 * Casts its argument, so anything other than a WanjianchaxunjieguoListBoxCellVM throws
	 * ClassCastException; jiancefeiyong and zhengshuzhuangtai must be non-null because equals is
	 * called on them.
	 */
	private void bind ( Object data ){
		model = (WanjianchaxunjieguoListBoxCellVM) data;
		yiqimingchengTextView.setText(model.yiqimingcheng);
		
		yiqitiaomaxinxiTextView.setText(model.yiqitiaoma);
		weituodanhaoxinxiTextView.setText(model.weituodanhao);
		// A fee of exactly "0" is shown as blank, while "0.0" or " 0" is still displayed.
		if(model.jiancefeiyong.equals("0")){
			jiancefeiyongxinxiTextView.setText("");
		}else{
			jiancefeiyongxinxiTextView.setText(model.jiancefeiyong);
		}
		
		yiqizhuangtaixinxiTextView.setText(model.yiqizhuangtai);
		songjianriqiTextView.setText(model.songjianriqi);
		wanjianriqiTextView.setText(model.wanjianriqi);
		// The literal HTML entity "&nbsp;" is shown as blank instead of being displayed as text.
		if(model.zhengshuzhuangtai.equals("&nbsp;")){
			zhengshuzhuangtaixinxiTextView.setText("");
		}else{
			zhengshuzhuangtaixinxiTextView.setText(model.zhengshuzhuangtai);
		}
		
		songjiandanweixinxiTextView.setText(model.songjiandanwei);
		wanjiandanweixinxiTextView.setText(model.wanjiandanwei);
	}

}
