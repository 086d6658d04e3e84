/*
 * Hosts the main screen inside a DrawerView and lets ShouyeUI open and close the side drawers
 * through the ShouyechoutiListener callbacks. init turns on drag support, printing the previous
 * setting first, and registers this activity as the listener.
 */
package com.draralor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.draralor.R;
import com.draralor.listener.ShouyechoutiListener;
import com.draralor.tools.DrawerView;
import com.draralor.ui.ShouyeUI;

public class ShouyeActivity extends JichuActivity implements ShouyechoutiListener{

	private DrawerView zuocedaohangDrawerView;
	private ShouyeUI shouyeUI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_shouye);
		
		init();
	}

	private void init() {
		
		zuocedaohangDrawerView=findViewById(R.id.zuoceDrawerView);
		
		System.out.println("----------tuo->"+zuocedaohangDrawerView.getSupportsDragging());
		
		zuocedaohangDrawerView.setSupportsDragging(true);
				
		shouyeUI=findViewById(R.id.shouyeUI);
		shouyeUI.setListener(this);
	}

	
	@Override
	public void zuobianchouti(View v) {
		Log.e("ssssss",zuocedaohangDrawerView.isLeftDrawerExpanded()+"===");
		// Each callback toggles one side: an expanded drawer gets collapse(), a closed one is
		// expanded, so two taps on the same side end where they began.
		if(zuocedaohangDrawerView.isLeftDrawerExpanded()){
			zuocedaohangDrawerView.collapse();
			
		}else{
			Log.e("pppppp","===");
			zuocedaohangDrawerView.expandLeftDrawer();
		}
	}

	@Override
	public void youbianchouti(View v) {
		if(zuocedaohangDrawerView.isRightDrawerExpanded()){
			zuocedaohangDrawerView.collapse();
		}else{
			Log.e("pppppp","===");
			zuocedaohangDrawerView.expandRightDrawer();
		}
	}

	
}
