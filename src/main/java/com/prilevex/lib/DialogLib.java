/*
 * Thin front end for dialogs: each popup method has DialogFactory build a dialog of the requested
 * kind and adds it to the shared DialogQueue instance, and closeDialog and drainDialogs also pass
 * straight through to that same queue. The showMessage overloads are shortcuts onto popupContent
 * with a single OK button, optionally running a callback when the dialog is dismissed.
 */
package com.prilevex.lib;

import android.view.View;

import com.prilevex.dialog.ContentDialogListener;
import com.prilevex.dialog.DialogFactory;
import com.prilevex.dialog.DialogQueue;
import com.prilevex.dialog.ItemsDialogListener;

import java.util.ArrayList;

public class DialogLib {
	/**
	 * Button constants copy DialogFactory's values into instance fields, so callers holding
	 * L.dialog can write L.dialog.OK.
	 */
	public final int NONE = DialogFactory.NONE;
	public final int CANCEL = DialogFactory.CANCEL;
	public final int OK = DialogFactory.OK;
	public final int OK_CANCEL = DialogFactory.OK_CANCEL;
	public final int YES_NO = DialogFactory.YES_NO;

	/**
	 * All dialogs go through DialogQueue.getInstance(), so every caller shares one queue.
	 */
	public void popupItems(String title, ArrayList<?> items, int button, ItemsDialogListener listener){
		DialogQueue.getInstance().addDialog(DialogFactory.createItemsDialog(title, items, button, listener));
	}
	
	public void popupContent(String title, Object content, int button, ContentDialogListener listener){
		DialogQueue.getInstance().addDialog(DialogFactory.createContentDialog(title, 	content, button, listener));
	}
	
	public void popupProgress(String title, Object content, int button, ContentDialogListener listener){
		DialogQueue.getInstance().addDialog(DialogFactory.createContentProgressDialog(title, content, button, listener));
	}

	public void popupDropdownMenu(View belowView, ArrayList<?> items, ItemsDialogListener listener){
		DialogQueue.getInstance().addDialog(DialogFactory.createDropdownMenu(belowView, items, listener));
	}

	public void overlayContent(Object content, int width, int height, ContentDialogListener listener){
		DialogQueue.getInstance().addDialog(DialogFactory.createContentOverlay(content, width, height, listener));
	}
	
	public void closeDialog(){
		DialogQueue.getInstance().closeDialog();
	}
	
	public void drainDialogs(){
		DialogQueue.getInstance().drainDialogs();
	}
	
	/**
	 * Passes a null title and no listener, so nothing is called back when the dialog closes.
	 */
	public void showMessage(String message){
		popupContent(null, message, OK, null);
	}
	
	public void showMessage(String title, String message){
		popupContent(title, message, OK, null);
	}

	public void showMessage(String message, final Runnable callback){
		// Runs the callback on both confirm and cancel, so the caller continues whichever way the
		// message is dismissed.
		popupContent(null, message, OK, new ContentDialogListener(){
			@Override
			public void onConfirmed() {
				callback.run();
			}
			@Override
			public void onCancelled() {
				callback.run();
			}
		});
	}
	
	public void showMessage(String title, String message, final Runnable callback){
		popupContent(title, message, OK, new ContentDialogListener(){
			@Override
			public void onConfirmed() {
				callback.run();
			}
			@Override
			public void onCancelled() {
				callback.run();
			}
		});
	}

}
