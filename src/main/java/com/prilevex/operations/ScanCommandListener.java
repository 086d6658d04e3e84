/*
 * On success onScan receives the scanned text; a cancelled scan calls onCancel.
 */
package com.prilevex.operations;

public interface ScanCommandListener {
	void onCancel();
	void onScan(String code);
}
