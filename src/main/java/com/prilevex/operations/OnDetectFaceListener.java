/*
 * Callback that receives a Bitmap through its single method.
 */
package com.prilevex.operations;

import android.graphics.Bitmap;

public interface OnDetectFaceListener {
	void onDetectFace(Bitmap bitmap);
}
