/*
 * Shows one stored image chosen by the key in AppStore.shoufeiID and, for the qualification
 * images, lets the user save a copy to the device image store. init maps the key to a drawable,
 * copyImage writes that drawable once to a file named after the key in the draralor/AppFiles
 * folder under the storage root, and the ImagePreview is then pointed at that file.
 * AppStore.weizhi only decides the title bar text, while youbian chooses what to save from
 * AppStore.shoufeiID alone. Both static fields must be non-null before onCreate, since equals is
 * called on them.
 */
package com.draralor.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.prilevex.AppContext;
import com.prilevex.controls.ImagePreview;
import com.prilevex.lib.L;
import com.prilevex.lib.UI;
import com.draralor.R;
import com.draralor.listener.TitleBarListener;
import com.draralor.state.AppStore;
import com.draralor.ui.TitlebarUI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ShoufeibiaozhunxiangqingActivity extends JichuActivity implements TitleBarListener{

	private TitlebarUI titlebarUI;
	private ImagePreview imagePreview;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_shoufeibiaozhunxiangqing);
		
		initTitleBar();
		
		init();
	}

	
    private void init(){
    	imagePreview=findViewById(R.id.shoufeiImagePreview);
    	
    	// Keys "0" to "10" map to biaoge1x to biaoge11x, one number higher, so key "3" shows
    	// biaoge4x. The qualification keys follow no single offset: "zizhi0" uses zizhizhengming4,
    	// "zizhi1" to "zizhi3" use the same number, and "zizhi4" and "zizhi5" use 5 and 6. A key
    	// outside these seventeen leaves the preview without a file path.
    	if(AppStore.shoufeiID.equals("0")){
    		// The key doubles as the file name, so the copy target and the preview path are the
    		// same file, e.g. root + "/draralor/AppFiles/0".
    		copyImage(R.drawable.biaoge1x, AppStore.shoufeiID);//收费标准
    		// The path is rebuilt from the root exactly as in copyImage; if either string changes,
    		// the preview looks for a file that was never written.
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("1")){
    		copyImage(R.drawable.biaoge2x, AppStore.shoufeiID);//收费标准
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("2")){
    		copyImage(R.drawable.biaoge3x, AppStore.shoufeiID);//收费标准
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("3")){
    		copyImage(R.drawable.biaoge4x, AppStore.shoufeiID);//收费标准
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("4")){
    		copyImage(R.drawable.biaoge5x, AppStore.shoufeiID);//收费标准
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("5")){
    		copyImage(R.drawable.biaoge6x, AppStore.shoufeiID);//收费标准
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("6")){
    		copyImage(R.drawable.biaoge7x, AppStore.shoufeiID);//收费标准
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("7")){
    		copyImage(R.drawable.biaoge8x, AppStore.shoufeiID);//收费标准
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("8")){
    		copyImage(R.drawable.biaoge9x, AppStore.shoufeiID);//收费标准
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("9")){
    		copyImage(R.drawable.biaoge10x, AppStore.shoufeiID);//收费标准
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("10")){
    		copyImage(R.drawable.biaoge11x, AppStore.shoufeiID);//收费标准
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	
    	// These keys must stay paired with the same drawables as in youbian, or the image saved
    	// would differ from the one shown.
    	if(AppStore.shoufeiID.equals("zizhi0")){
    		copyImage(R.drawable.zizhizhengming4, AppStore.shoufeiID);//资质证明
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("zizhi1")){
    		copyImage(R.drawable.zizhizhengming1, AppStore.shoufeiID);//资质证明
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("zizhi2")){
    		copyImage(R.drawable.zizhizhengming2, AppStore.shoufeiID);//资质证明
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("zizhi3")){
    		copyImage(R.drawable.zizhizhengming3, AppStore.shoufeiID);//资质证明
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("zizhi4")){
    		copyImage(R.drawable.zizhizhengming5, AppStore.shoufeiID);//资质证明
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	if(AppStore.shoufeiID.equals("zizhi5")){
    		copyImage(R.drawable.zizhizhengming6, AppStore.shoufeiID);//资质证明
    		imagePreview.getSource().setFilePath(AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ AppStore.shoufeiID);
    	}
    	
    }
    
	// copies the raw resource to the app files folder unless it is already there
	public void copyImage(Integer PicID, String FileName) {
		String FilePath = AppContext.getStorageResolver().getRootPath()+ "/draralor/AppFiles/"+ FileName;
		// Existence is checked once by path, and a file already present is never rewritten, so a
		// changed drawable keeps showing the old copy until that file is removed.
		boolean exists = L.file.exists(FilePath);
		try {
			if (false == exists) {
				// Both streams are closed by try-with-resources even when a read or write throws,
				// before the outer catch deletes the partial file. The AppFiles folder must
				// already exist; otherwise the FileOutputStream constructor throws and the catch
				// runs.
				try (InputStream is = this.getResources().openRawResource(PicID);
						FileOutputStream fos = new FileOutputStream(FilePath)) {
					byte[] buffer = new byte[8192];
					int count = 0;
					// read returns -1 at the end of the stream, which ends the loop; each pass
					// writes only the count bytes just read, so a last short chunk of, say, 300
					// bytes is not padded out to 8192.
					while ((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A copy cut short is removed, so the next open copies it again.
			new File(FilePath).delete();
		}
	}
	
	
	/**
	 * Only the "zizhi" case gives the right side a label; every other value sets it to the empty
	 * string, as the other screens do.
	 */
	private void initTitleBar() {
		titlebarUI= findViewById(R.id.titlebarUI);
		titlebarUI.setLeftImage(R.drawable.icon_back);
		if(AppStore.weizhi.equals("zizhi")){
			titlebarUI.setRightText("保存到本地");
			titlebarUI.setTitle("资质证明");
		}else{
			titlebarUI.setTitle("收费标准");
			titlebarUI.setRightText("");
		}
		titlebarUI.setListener(this);
	}
	
	@Override
	public void zuobian(View v) {
		UI.pop();
	}

	@Override
	public void zhongjian(View v) {
		
	}

	@Override
	public void youbian(View v) {
		// Decodes the drawable again rather than reading the copied file, then inserts it into the
		// device image store with the same title and description for every key; a key outside
		// "zizhi0" to "zizhi5" does nothing and shows no message.
		if(AppStore.shoufeiID.equals("zizhi0")){
    		
    	   Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.zizhizhengming4);  
           String saved = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "资质证明", "资质证明");  
    	   // insertImage returns null when the image store took nothing.
    	   UI.showMessage(saved != null ? "保存成功" : "保存失败！");
    	}
    	if(AppStore.shoufeiID.equals("zizhi1")){
    		
    		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.zizhizhengming1);  
            String saved = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "资质证明", "资质证明");  
     	   	UI.showMessage(saved != null ? "保存成功" : "保存失败！");
    	}
    	if(AppStore.shoufeiID.equals("zizhi2")){
    		
    		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.zizhizhengming2);  
            String saved = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "资质证明", "资质证明");  
     	   	UI.showMessage(saved != null ? "保存成功" : "保存失败！");
    	}
    	if(AppStore.shoufeiID.equals("zizhi3")){
    		
    		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.zizhizhengming3);  
            String saved = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "资质证明", "资质证明");  
     	   	UI.showMessage(saved != null ? "保存成功" : "保存失败！");
    	}
    	if(AppStore.shoufeiID.equals("zizhi4")){
    		
    		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.zizhizhengming5);  
            String saved = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "资质证明", "资质证明");  
     	   	UI.showMessage(saved != null ? "保存成功" : "保存失败！");
    	}
    	if(AppStore.shoufeiID.equals("zizhi5")){
    		
    		Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.zizhizhengming6);  
            String saved = MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, "资质证明", "资质证明");  
     	   	UI.showMessage(saved != null ? "保存成功" : "保存失败！");
    	}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The JPush onResume call here pairs with the onPause call below, once for each period
		// this screen is in the foreground.
		UI.enter(this);
		JPushInterface.onResume(this);// 统计时长
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);// 统计时长
	}
}
