/*
 * Receives the chosen path; SelectFileOperation calls it on activities and views.
 */
package com.prilevex.operations;

public interface IHandleSelectFile {
	public void onSelectFile(String filePath);
}
