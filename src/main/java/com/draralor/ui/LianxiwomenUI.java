/*
 * Shows a contact screen whose phone, email and website entries each start an outside activity
 * when tapped. The icon and the text of an entry lead to the same result. Each phone pair places a
 * call to its fixed number, each email pair opens a chooser for a prefilled mail, and the website
 * pair opens the address in a viewer. The title bar's left button leaves the screen through
 * UI.pop.
 */
package com.draralor.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;

public class LianxiwomenUI extends FrameLayout implements TitleBarListener, View.OnClickListener{
	private ImageView dianhua1ImageView,dianhua2ImageView,dianhua3ImageView,youjianImageView,wangzhiImageView;
	private TextView dianhua1TextView,dianhua2TextView,dianhua3TextView,youjianTextView,wangzhiTextView;
	
	private TitlebarUI titlebarUI;
	
	public LianxiwomenUI(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		initView();
	
		// Runs after initView, because the title bar is found inside the layout that initView
		// inflates.
		initTitleBar();
	}

	private void initView() {
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.ui_lianxiwomen, this);
		
		dianhua1ImageView = findViewById(R.id.dianhuatubiao1);
		dianhua2ImageView = findViewById(R.id.dianhuatubiao2);
		dianhua3ImageView = findViewById(R.id.dianhuatubiao3);
		youjianImageView = findViewById(R.id.youjiantubiao);
		wangzhiImageView = findViewById(R.id.wangzhantubiao);
		dianhua1TextView=findViewById(R.id.dianhua1);
		dianhua2TextView=findViewById(R.id.dianhua2);
		dianhua3TextView=findViewById(R.id.dianhua3);
		youjianTextView=findViewById(R.id.dianziyoujian);
		wangzhiTextView=findViewById(R.id.wangzhi);
		
		// Both the icon and the text of each entry get this listener, so onClick maps ten view IDs
		// to five actions.
		dianhua1ImageView.setOnClickListener(this);
		dianhua2ImageView.setOnClickListener(this);
		dianhua3ImageView.setOnClickListener(this);
		youjianImageView.setOnClickListener(this);
		youjianTextView.setOnClickListener(this);
		wangzhiImageView.setOnClickListener(this);
		wangzhiTextView.setOnClickListener(this);
		dianhua1TextView.setOnClickListener(this);
		dianhua2TextView.setOnClickListener(this);
		dianhua3TextView.setOnClickListener(this);

	}

	private void initTitleBar() {
		titlebarUI = findViewById(R.id.titlebarUI);
		titlebarUI.setTitle("联系我们");
		titlebarUI.setLeftImage(R.drawable.icon_back);
		titlebarUI.setRightText("");
		// Registers this view for the zuobian, zhongjian and youbian title-bar callbacks below.
		titlebarUI.setListener(this);
	}
	
	/**
	 * Left title-bar button: leaves the screen through UI.pop.
	 */
	@Override
	public void zuobian(View v) {
		UI.pop();
	}

	/**
	 * The middle and right title-bar buttons do nothing here.
	 */
	@Override
	public void zhongjian(View v) {
	}

	@Override
	public void youbian(View v) {
	}
	
	@Override
	public void onClick(View v) {
		// it and it1 are used only by the two website cases; every other case declares its own
		// intent.
		Intent it,it1;
	    switch (v.getId()){
	    case R.id.dianhuatubiao1:
	    	// ACTION_CALL places the call directly, without the dialer's confirm step, and Android
	    	// allows it only when the app holds the CALL_PHONE permission.
	    	Intent phoneIntent1  = new Intent("android.intent.action.CALL", Uri.parse("tel:010-55500001"));
	        getContext().startActivity(phoneIntent1);
	        break;
	    // Each phone number appears twice, once for its icon and once for its text, so a changed
	    // number must be edited in both cases.
	    case R.id.dianhua1:
	    	Intent phoneIntent11  = new Intent("android.intent.action.CALL", Uri.parse("tel:010-55500001"));
	        getContext().startActivity(phoneIntent11);
	        break;
	    case R.id.dianhuatubiao2:
	    	Intent phoneIntent2  = new Intent("android.intent.action.CALL", Uri.parse("tel:010-55500002"));
	        getContext().startActivity(phoneIntent2);
	        break;
	    case R.id.dianhua2:
	    	Intent phoneIntent22  = new Intent("android.intent.action.CALL", Uri.parse("tel:010-55500002"));
	        getContext().startActivity(phoneIntent22);
	        break;
	    case R.id.dianhuatubiao3:
	    	Intent phoneIntent3  = new Intent("android.intent.action.CALL", Uri.parse("tel:010-55500003"));
	        getContext().startActivity(phoneIntent3);
	        break;
	    case R.id.dianhua3:
	    	Intent phoneIntent33  = new Intent("android.intent.action.CALL", Uri.parse("tel:010-55500003"));
	        getContext().startActivity(phoneIntent33);
	        break;
	    case R.id.dianziyoujian:
	    	 // ACTION_SEND with the message/rfc822 type offers apps that accept mail, and the
	    	 // recipient, subject and body go in as extras.
	    	 final Intent i = new Intent(Intent.ACTION_SEND);
	    	 i.setType("message/rfc822");
	    	 i.putExtra(Intent.EXTRA_EMAIL, new String[] { "contact@mail.example" });
	    	 i.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
	    	 i.putExtra(Intent.EXTRA_TEXT, "body of email");
	    	 try {
	    	  getContext().startActivity(Intent.createChooser(i, "Send mail..."));
	    	 } catch (android.content.ActivityNotFoundException ex) {
	    	  // Reached when startActivity throws ActivityNotFoundException because no activity
	    	  // can take the intent; a short toast is shown instead.
	    	  Toast.makeText(getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
	    	 }
	    	 break;
	    // The website text and icon open the same address with ACTION_VIEW, which hands it to an
	    // app that handles that URL.
	    case R.id.wangzhi:
	    	it1 = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.service.example"));
			getContext().startActivity(it1);
			break;
	    case R.id.wangzhantubiao:
	        it  = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.service.example"));
		    getContext().startActivity(it);
		    break;
	    // Same mail intent as the email-text case above, so any change to recipient, subject or
	    // body must be made in both.
	    case R.id.youjiantubiao:
	    	 final Intent in = new Intent(Intent.ACTION_SEND);
	    	 in.setType("message/rfc822");
	    	 in.putExtra(Intent.EXTRA_EMAIL, new String[] { "contact@mail.example" });
	    	 in.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
	    	 in.putExtra(Intent.EXTRA_TEXT, "body of email");
	    	 try {
	    	  getContext().startActivity(Intent.createChooser(in, "Send mail..."));
	    	 } catch (android.content.ActivityNotFoundException ex) {
	    	  Toast.makeText(getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
	    	 }
	    	 break;
	    }
	}
	
}
