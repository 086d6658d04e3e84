/*
 * Base for code-scanning operations. On RESULT_OK it reads the "SCAN_RESULT" string extra and
 * passes it to the listener's onScan. On RESULT_CANCELED it calls onCancel, and it ignores other
 * codes. The listener must be set before a result arrives.
 */
package com.prilevex.operations;

import android.app.Activity;
import android.content.Intent;

abstract public class ScanCodeOperation extends Operation{
	private static final long serialVersionUID = 5376449572525266713L;
	private ScanCommandListener listener;
	
	public void setListener(ScanCommandListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onActivityResult(Intent data, int resultCode) {
		 if (resultCode == Activity.RESULT_OK) {
	         String contents = data.getStringExtra("SCAN_RESULT");
	         listener.onScan(contents);
	     } else if (resultCode == Activity.RESULT_CANCELED) {
			listener.onCancel();
	     }
	}
}
