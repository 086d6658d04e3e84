/*
 * Callback that receives a file path when a file is viewed or selected.
 */
package com.prilevex.operations;

/**
 * 查看或选择文件回调
 */
public interface OnSelectFileListener {
	void onSelectFile(String filePath);
}
