/*
 * Base activity for the screens: it drops the window title, calls UI.enter on create and on
 * resume, calls UI.pop when back is pressed, and hands activity results and saved state to
 * Operation. JPush is resumed and paused together with the activity.
 */
package com.draralor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.lib.UI;
import com.prilevex.operations.Operation;

public class JichuActivity extends Activity
{	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
    	UI.enter(this);
        // requestWindowFeature has to run before any content is set; subclasses call
        // setContentView only after super.onCreate, so this order holds.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
    	UI.pop();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		Operation.handle(data, resultCode); 
	} 
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		Operation.save(outState);
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		Operation.restore(savedInstanceState);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		UI.enter(this);
		JPushInterface.onResume(this);
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		JPushInterface.onPause(this);
	}
}
