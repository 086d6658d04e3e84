/*
 * Tests the notices list with its load-more footer, the notice detail, saving a notice's file or
 * the service-flow image, and the clean-up of unfinished downloads at start. Saved files are
 * compared byte for byte with what the test server serves, read directly through served, in the
 * downloads folder that start-up creates. withoutServer wraps steps that run with the server gone.
 * SysDownloadingFileStore holds a record for each download in progress, so an empty store after a
 * save shows the record is removed whether the save succeeds or fails.
 */
package com.draralor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.draralor.activity.FuwuliuchengActivity;
import com.draralor.activity.ShouyeActivity;
import com.draralor.activity.YewugonggaoActivity;
import com.draralor.activity.YewuxiangqingActivity;
import com.prilevex.controls.ImagePreview;
import com.prilevex.filetransfer.SysDownloadingFileStore;
import com.prilevex.filetransfer.SysDownloadingFile;
import com.prilevex.task.TaskPool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Issue 4: notices list and detail, saving files, 服务流程, and interrupted downloads. */
public class NoticesTest extends AppTestBase
{
	/**
	 * Title of the newest notice, which is the first row. It is also the name of its saved file.
	 */
	private static final String NEWEST = "关于年度检定计划申报的通知";

	@Test
	public void noticeListShowsTenAndGrowsOnTapsAtItsEnd()
	{
		YewugonggaoActivity screen = openTile("业务公告", YewugonggaoActivity.class);
		ListView rows = rows(screen);
		// The first page holds ten rows, and each footer tap adds a page: 10, then 20, then 25
		// when the last page holds only five. After that the footer still shows its load-more
		// text.
		waitFor(() -> count(rows) == 10);
		assertEquals(NEWEST, text(row(rows, 0), R.id.cell_gonggaomingchengText));
		assertEquals("2016-08-07", text(row(rows, 0), R.id.gonggaoshijianText));

		tap(footer(rows));
		waitFor(() -> count(rows) == 20);
		tap(footer(rows));
		waitFor(() -> count(rows) == 25);
		// settle lets any late answer arrive, so a count that stays at 25, with 25 distinct
		// titles, shows that nothing was appended twice.
		settle();
		Set<String> titles = new HashSet<String>();
		for (int i = 0; i < count(rows); i++) {
			titles.add(text(row(rows, i), R.id.cell_gonggaomingchengText));
		}
		assertEquals(25, titles.size());
		assertEquals(25, count(rows));
		assertEquals("点击加载更多", text(footer(rows), com.prilevex.R.id.textView));
	}

	@Test
	public void listAsksOncePerActAndOnlyAtItsEnd()
	{
		YewugonggaoActivity screen = openTile("业务公告", YewugonggaoActivity.class);
		ListView rows = rows(screen);
		waitFor(() -> count(rows) == 10);

		// A drag at the top of a list that still scrolls asks for nothing.
		drag(screen);
		// While the list can still scroll, a drag at its top sends no request, so the count stays
		// at 10.
		settle();
		assertEquals(10, count(rows));

		// At the end, a drag asks once; a tap while that ask is out adds nothing (one ask: 20 rows).
		rows.setSelection(count(rows) - 1);
		// Runs the main looper for 100 ms so the new selection is laid out; canScrollVertically(1)
		// being false confirms the list is at its end.
		frames();
		assertFalse(rows.canScrollVertically(1));
		// The main looper does not run between these steps, so the answer cannot come in between.
		drag(screen);
		// The footer switches to its loading text at once, which shows the drag sent a request.
		// The footer click made while that request is out must not send a second one, so the count
		// stops at 20.
		assertEquals("正在加载…", text(footer(rows), com.prilevex.R.id.textView));
		assertTrue(footer(rows).performClick());
		waitFor(() -> count(rows) == 20);
		settle();
		assertEquals(20, count(rows));
	}

	@Test
	public void noticeRowOpensDetailWithTitleDateAndPage()
	{
		YewuxiangqingActivity detail = openNewestNotice();
		assertEquals("2016-08-07", text(detail, R.id.yewuxiangqing_fabushijianTextView));
		WebView page = (WebView) detail.findViewById(R.id.yewuxiangqingWebView);
		// The web view loads the notice page, with the notice's id as the query parameter.
		assertEquals("http://www.portal.example/Servicehall/NoticeApp.aspx?id=25", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void saveNoticeWritesServedFileAndAgainWithoutFetching() throws Exception
	{
		YewuxiangqingActivity detail = openNewestNotice();
		// The saved file is named after the notice title, with no extension added.
		File saved = new File(downloads(), NEWEST);
		save(detail);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("已保存到：" + saved.getAbsolutePath(), message());
		assertArrayEquals(served("/Upload/Notice/gonggao_25.png"), Files.readAllBytes(saved.toPath()));
		assertTrue(SysDownloadingFileStore.getAll().isEmpty());

		// Once there, a save succeeds with the server gone and leaves the file as it is.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Marker bytes replace the file; finding them unchanged after the second save shows that
		// an existing file is reported without being downloaded again.
		Files.write(saved.toPath(), new byte[] { 1, 2, 3 });
		withoutServer(() -> {
			save(detail);
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
		});
		assertEquals("已保存到：" + saved.getAbsolutePath(), message());
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(saved.toPath()));
	}

	@Test
	public void failedSaveShowsToastAndLeavesNothing() throws Exception
	{
		YewuxiangqingActivity detail = openNewestNotice();
		withoutServer(() -> {
			save(detail);
			waitFor(() -> "保存失败！".equals(ShadowToast.getTextOfLatestToast()));
		});
		// A failed save leaves no file, no download record and no dialog, only the toast.
		assertFalse(new File(downloads(), NEWEST).exists());
		assertTrue(SysDownloadingFileStore.getAll().isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void serviceFlowPreviewsServedImageAndSavesIt() throws Exception
	{
		FuwuliuchengActivity screen = openTile("服务流程", FuwuliuchengActivity.class);
		ImagePreview preview = (ImagePreview) screen.findViewById(R.id.fuwuliuchengImagePreview);
		// The preview loads in the background, so the test waits for a drawable before checking
		// the bitmap against the expected 240 by 160 size.
		waitFor(() -> preview.getDrawable() != null);
		Bitmap bitmap = ((BitmapDrawable) preview.getDrawable()).getBitmap();
		assertEquals(240, bitmap.getWidth());
		assertEquals(160, bitmap.getHeight());

		save(screen);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		File saved = new File(downloads(), "服务流程");
		assertEquals("已保存到：" + saved.getAbsolutePath(), message());
		assertArrayEquals(served("/Upload/Liucheng/fuwuliucheng.png"), Files.readAllBytes(saved.toPath()));
	}

	@Test
	public void nextStartRemovesInterruptedDownloadOnly() throws Exception
	{
		launch(ShouyeActivity.class);
		// This start's own cleanup has run before the crash that the next steps stand for.
		waitFor(() -> TaskPool.obtainConcurrent().getTaskCount() == 0);
		File partial = new File(downloads(), "partial.png");
		File finished = new File(downloads(), "finished.png");
		Files.write(partial.toPath(), new byte[] { 1, 2 });
		Files.write(finished.toPath(), new byte[] { 3, 4 });
		// Only partial.png gets a download record; finished.png has none, and that difference is
		// what the next start acts on.
		new SysDownloadingFile("http://nms.example/Upload/Notice/gonggao_1.png", partial.getAbsolutePath()).save();

		// The next start: Robolectric made the manifest's Application once for this test, so its
		// onCreate runs again (AppContext.init), and the home screen opens.
		((App) RuntimeEnvironment.getApplication()).onCreate();
		launch(ShouyeActivity.class);
		// The next start deletes only the file that has a record, along with the record; the file
		// without one survives.
		waitFor(() -> !partial.exists() && SysDownloadingFileStore.getAll().isEmpty());
		assertTrue(finished.exists());
	}

	private static YewuxiangqingActivity openNewestNotice()
	{
		YewugonggaoActivity list = openTile("业务公告", YewugonggaoActivity.class);
		ListView rows = rows(list);
		waitFor(() -> count(rows) == 10);
		tapRow(rows, 0);
		YewuxiangqingActivity detail = next(list, YewuxiangqingActivity.class);
		waitFor(() -> NEWEST.equals(text(detail, R.id.yewubiaotiTextView)));
		return detail;
	}

	private static ListView rows(Activity activity)
	{
		return list(activity, R.id.yewugonggao_ListBox);
	}

	/** Drags up by 100 px over the list. */
	private static void drag(Activity screen)
	{
		View box = screen.findViewById(R.id.yewugonggao_ListBox);
		// Starts at the centre of the list box and moves 100 px up, a scroll toward later rows.
		float x = box.getWidth() / 2f, y = box.getHeight() / 2f;
		drag(box, x, y, x, y - 100);
	}

	private static void frames()
	{
		// Advances the main looper's clock by 100 ms, running everything that falls due in that
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private static void save(Activity screen)
	{
		tap(screen.findViewById(R.id.titlebarUI).findViewById(R.id.youTextView));
	}

	private static String message()
	{
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static File downloads()
	{
		return new File(Environment.getExternalStorageDirectory(), "draralor/Downloads");
	}

	private static byte[] served(String path) throws Exception
	{
		// Reads the path straight from the test server, so the expected bytes are whatever it
		// currently serves.
		try (InputStream in = new URL("http://nms.example" + path).openStream()) {
			return in.readAllBytes();
		}
	}
}
