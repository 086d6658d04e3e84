package com.draralor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import com.draralor.activity.ShoufeiWebViewActivity;
import com.draralor.activity.ShoufeibiaozhunActivity;
import com.draralor.activity.ShoufeibiaozhunxiangqingActivity;
import com.draralor.activity.ShouyeActivity;
import com.draralor.activity.ZizhiActivity;
import com.draralor.activity.ZizhiLiebiaoActivity;
import com.draralor.activity.ZizhizhengmingActivity;
import com.draralor.state.AppStore;
import com.prilevex.controls.ImagePreview;
import com.prilevex.itemsbox.ItemsBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/** Issue 6: certificates (list, grid, save) and the fee standard tables. */
public class CertificatesTest extends AppTestBase
{
	/** Drawable shown and copied for list views 1..6; their keys are zizhi1..3, zizhi0, zizhi4, zizhi5. */
	private static final int[] ART = {R.drawable.zizhizhengming1, R.drawable.zizhizhengming2, R.drawable.zizhizhengming3,
			R.drawable.zizhizhengming4, R.drawable.zizhizhengming5, R.drawable.zizhizhengming6};
	private static final String[] KEYS = {"zizhi1", "zizhi2", "zizhi3", "zizhi0", "zizhi4", "zizhi5"};

	private static byte[] drawableBytes(Activity activity, int id) throws Exception
	{
		try (InputStream in = activity.getResources().openRawResource(id)) {
			return in.readAllBytes();
		}
	}

	private static void assertCertificateDetail(Activity detail, String key, int art) throws Exception
	{
		assertEquals("资质证明|保存到本地", titlebar(detail, R.id.titlebarUI));
		File copy = new File(Environment.getExternalStorageDirectory(), "draralor/AppFiles/" + key);
		assertArrayEquals(drawableBytes(detail, art), Files.readAllBytes(copy.toPath()));
		ImagePreview preview = (ImagePreview) detail.findViewById(R.id.shoufeiImagePreview);
		assertEquals(copy.getPath(), preview.getSource().getFilePath());
		assertNotNull(preview.getDrawable());
	}

	@Test
	public void certificateListCopiesEachCertificateAndShowsIt() throws Exception
	{
		ShouyeActivity home = launch(ShouyeActivity.class);
		tap(tile(home, "资质证明"));
		ActivityController<ZizhiLiebiaoActivity> listScreen = open(home, ZizhiLiebiaoActivity.class);
		ZizhiLiebiaoActivity list = listScreen.get();
		assertEquals("资质证明", titlebar(list, R.id.titlebarUI));
		int[] views = {R.id.zizhizhengming1ImageView, R.id.zizhizhengming2ImageView, R.id.zizhizhengming3ImageView,
				R.id.zizhizhengming4ImageView, R.id.zizhizhengming5ImageView, R.id.zizhizhengming6ImageView};
		for (int i = 0; i < views.length; i++) {
			ImageView image = (ImageView) list.findViewById(views[i]);
			assertEquals(ART[i], shadowOf(image.getDrawable()).getCreatedFromResId());
			tap(image);
			listScreen.pause();
			ActivityController<ShoufeibiaozhunxiangqingActivity> detail = open(list, ShoufeibiaozhunxiangqingActivity.class);
			assertCertificateDetail(detail.get(), KEYS[i], ART[i]);
			detail.pause().stop().destroy();
			listScreen.resume();
		}
	}

	@Test
	public void saveButtonPutsTheCertificateIntoTheImageStore()
	{
		ZizhiLiebiaoActivity list = openTile("资质证明", ZizhiLiebiaoActivity.class);
		tap(list.findViewById(R.id.zizhizhengming4ImageView));
		ShoufeibiaozhunxiangqingActivity detail = next(list, ShoufeibiaozhunxiangqingActivity.class);

		tap(detail.findViewById(R.id.titlebarUI).findViewById(R.id.youTextView));
		ShadowContentResolver resolver = shadowOf(detail.getContentResolver());
		assertEquals(1, resolver.getInsertStatements().size());
		ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
		ContentValues values = insert.getContentValues();
		assertEquals("资质证明", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
		// insertImage deletes its row again when the bitmap could not be written
		assertTrue(resolver.getDeleteStatements().isEmpty());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("保存成功", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void certificateGridShowsSixInThreeColumnsAndOpensTheDetail() throws Exception
	{
		// A fresh start: nothing has set weizhi, since only the home tiles do
		AppStore.weizhi = null;
		ActivityController<ZizhiActivity> gridScreen = Robolectric.buildActivity(ZizhiActivity.class).setup();
		ZizhiActivity grid = gridScreen.get();
		assertEquals("资质证明", titlebar(grid, R.id.titlebarUI));
		ViewGroup cells = ((ItemsBox) grid.findViewById(R.id.ZizhiItemsBox)).getLayout();
		int[] order = {ART[3], ART[0], ART[1], ART[2], ART[4], ART[5]};
		assertEquals(order.length, cells.getChildCount());
		Set<Integer> lefts = new HashSet<Integer>();
		Set<Integer> tops = new HashSet<Integer>();
		for (int i = 0; i < order.length; i++) {
			View cell = cells.getChildAt(i);
			lefts.add(cell.getLeft());
			tops.add(cell.getTop());
			ImageView image = (ImageView) cell.findViewById(R.id.shoufeibiaozhunImageBox);
			assertEquals(order[i], shadowOf(image.getDrawable()).getCreatedFromResId());
			// certificate cells carry no tariff caption
			assertEquals(View.GONE, cell.findViewById(R.id.shoufeibiaozhunTextView).getVisibility());
		}
		assertEquals(3, lefts.size());
		assertEquals(2, tops.size());

		tap(cells.getChildAt(0));
		gridScreen.pause();
		assertCertificateDetail(open(grid, ShoufeibiaozhunxiangqingActivity.class).get(), "zizhi0", R.drawable.zizhizhengming4);
	}

	@Test
	public void certificateScreenByIntentShowsItsTitleBar()
	{
		ZizhizhengmingActivity screen = Robolectric.buildActivity(ZizhizhengmingActivity.class).setup().get();
		assertEquals("资质证明|保存到本地", titlebar(screen, R.id.titlebarUI));
	}

	@Test
	public void feeStandardsShowElevenTablesThatOpenTheirTariffPages()
	{
		String[] captions = {"1.长度计量器具", "2.电磁计量器具", "3.光学计量器具", "4.力学计量器具", "5.热工计量器具", "6.声学计量器具",
				"7.无线电计量器具", "8.电离辐射计量器具", "9.时间频率计量器具", "10.物理化学计量器具", "11.专业计量器具"};
		String[] codes = {"C", "D", "G", "L", "R", "S", "W", "DL", "SP", "WH", "ZY"};
		ShouyeActivity home = launch(ShouyeActivity.class);
		tap(tile(home, "收费标准"));
		ActivityController<ShoufeibiaozhunActivity> tablesScreen = open(home, ShoufeibiaozhunActivity.class);
		ShoufeibiaozhunActivity tables = tablesScreen.get();
		assertEquals("收费标准", titlebar(tables, R.id.titlebarUI));
		ViewGroup cells = ((ItemsBox) tables.findViewById(R.id.shoufeibiaozhunItemsBox)).getLayout();
		assertEquals(captions.length, cells.getChildCount());
		Set<Integer> lefts = new HashSet<Integer>();
		Set<Integer> tops = new HashSet<Integer>();
		Set<Integer> images = new HashSet<Integer>();
		for (int i = 0; i < captions.length; i++) {
			View cell = cells.getChildAt(i);
			lefts.add(cell.getLeft());
			tops.add(cell.getTop());
			images.add(shadowOf(((ImageView) cell.findViewById(R.id.shoufeibiaozhunImageBox)).getDrawable()).getCreatedFromResId());
			TextView caption = (TextView) cell.findViewById(R.id.shoufeibiaozhunTextView);
			assertEquals(View.VISIBLE, caption.getVisibility());
			assertEquals(captions[i], caption.getText().toString());

			tap(cell);
			tablesScreen.pause();
			ActivityController<ShoufeiWebViewActivity> page = open(tables, ShoufeiWebViewActivity.class);
			assertEquals("收费标准详情", titlebar(page.get(), R.id.titlebarUI));
			WebView webView = (WebView) page.get().findViewById(R.id.shoufeiWebView);
			assertEquals("http://www.service.example/Servicehall/TariffApp.aspx?TariffNo=" + codes[i],
					shadowOf(webView).getLastLoadedUrl());
			page.pause().stop().destroy();
			tablesScreen.resume();
		}
		assertEquals(3, lefts.size());
		assertEquals(4, tops.size());
		assertEquals(captions.length, images.size());
	}
}
