/*
 * Drives the settings, update check, feedback and about screens, each opened from the home
 * screen's right-hand drawer. openFromPanel is the shared entry: it expands the drawer, checks
 * that it opened, taps a row and returns the controller of the started screen. The settings test
 * covers two switches that flip independently, the push call that each flip logs, and a cache size
 * read from files on external storage. It also covers the message receiver being kept until
 * destroy. The feedback test checks field rules in order and expects nothing sent to the stub
 * until all three fields pass.
 */
package com.draralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draralor.activity.GuanyuActivity;
import com.draralor.activity.JianchagengxinActivity;
import com.draralor.activity.ShezhiActivity;
import com.draralor.activity.ShouyeActivity;
import com.draralor.activity.YijianfankuiActivity;
import com.draralor.tools.DrawerView;
import com.draralor.ui.ShezhiUI;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.StubServer;

public class SettingsTest extends AppTestBase
{
	/** Opens the home screen's 更多 panel with its title-bar button and taps the row. */
	private static <T extends Activity> ActivityController<T> openFromPanel(int row, Class<T> cls)
	{
		// Each call launches a fresh home screen, so panel tests do not share state through it.
		ShouyeActivity home = launch(ShouyeActivity.class);
		// The title-bar button sits inside the shouyeUI view, so it is looked up there and not on
		// the activity.
		tap(home.findViewById(R.id.shouyeUI).findViewById(R.id.youImageView));
		// The row tap below only means something once the right-hand drawer is open.
		assertTrue(((DrawerView) home.findViewById(R.id.zuoceDrawerView)).isRightDrawerExpanded());
		tap(home.findViewById(row));
		return open(home, cls);
	}

	private static String title(Activity screen)
	{
		// Every panel screen puts its title in the same zhongTextView id.
		return text(screen, R.id.zhongTextView);
	}

	private static int background(Activity screen, int id)
	{
		// The Robolectric shadow gives the resource id the background drawable was built from; a
		// switch's state is read from that.
		return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
	}

	private static String lastPushCall()
	{
		// Push on and off calls are seen only as log entries under this tag, and the latest entry
		// is the last call.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("JPushInterface");
		// If nothing was logged under the tag, the list is empty and index -1 throws.
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void switchesKeepTheirOwnStateAndCacheIsCleared() throws Exception
	{
		// The cache sits in draralor/Downloads on external storage, so a file put there must be
		// counted and cleared by the screen.
		File downloads = new File(Environment.getExternalStorageDirectory(), "draralor/Downloads");
		downloads.mkdirs();
		File cached = new File(downloads, "a.pdf");
		try (FileOutputStream out = new FileOutputStream(cached)) {
			// 3 × 1024 × 1024 + 100 is 3,145,828 bytes, just over 3 MB, which the screen shows as
			// 3.0MB with one decimal.
			out.write(new byte[3 * 1024 * 1024 + 100]);
		}
		ActivityController<ShezhiActivity> controller = openFromPanel(R.id.shezhiLayout, ShezhiActivity.class);
		ShezhiActivity settings = controller.get();
		assertEquals("设置", title(settings));

		tap(settings.findViewById(R.id.tuisongshezhiLayout));
		assertEquals("已开启推送模式", ShadowToast.getTextOfLatestToast());
		assertEquals("resumePush", lastPushCall());
		assertEquals(R.drawable.btn_on_set_up, background(settings, R.id.tuisongshezhiImageView));
		// Turning the second switch on between two push taps shows that each switch keeps its own
		// state.
		tap(settings.findViewById(R.id.wutumoshiLayout));
		assertEquals(R.drawable.btn_on_set_up, background(settings, R.id.wutumoshiImageView));
		tap(settings.findViewById(R.id.tuisongshezhiLayout));
		assertEquals("已关闭推送模式", ShadowToast.getTextOfLatestToast());
		assertEquals("stopPush", lastPushCall());
		assertEquals(R.drawable.btn_off_set_up, background(settings, R.id.tuisongshezhiImageView));
		assertEquals(R.drawable.btn_on_set_up, background(settings, R.id.wutumoshiImageView));
		tap(settings.findViewById(R.id.wutumoshiLayout));
		assertEquals(R.drawable.btn_off_set_up, background(settings, R.id.wutumoshiImageView));

		TextView size = (TextView) settings.findViewById(R.id.huancunSize);
		assertEquals("3.0MB", size.getText().toString());
		tap(settings.findViewById(R.id.qinglihuancunLayout));
		assertEquals("已清除3.0MB", ShadowToast.getTextOfLatestToast());
		// After clearing, the label reads 0MB with no decimal, unlike the 3.0MB before.
		assertEquals("0MB", size.getText().toString());
		assertFalse(cached.exists());
		// A second clear with nothing left must show no toast, so the toast count stays the same.
		int toasts = ShadowToast.shownToastCount();
		tap(settings.findViewById(R.id.qinglihuancunLayout));
		assertEquals(toasts, ShadowToast.shownToastCount());

		tap(settings.findViewById(R.id.zuoImageView));
		// The back button only finishes the screen; the receiver stays registered until the
		// controller destroys it.
		assertTrue(settings.isFinishing());
		assertEquals(1, messageReceivers(settings));
		controller.pause().stop().destroy();
		assertEquals(0, messageReceivers(settings));
	}

	private static int messageReceivers(Activity screen)
	{
		int count = 0;
		for (ShadowApplication.Wrapper wrapper : shadowOf(screen.getApplication()).getRegisteredReceivers()) {
			// Only receivers of ShezhiUI.MessageReceiver are counted, so other receivers the app
			// registers do not affect the result.
			if (wrapper.getBroadcastReceiver() instanceof ShezhiUI.MessageReceiver) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void updateCheckShowsMessage()
	{
		JianchagengxinActivity update = openFromPanel(R.id.jianchagengxinLayout, JianchagengxinActivity.class).get();
		assertEquals("检查更新", title(update));
		tap(update.findViewById(R.id.jianchagengxinTextView));
		// The dialog appears after the version request returns, so the latest dialog is polled
		// until it exists and is showing.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("已是最新版本，无需更新", shadowOf(message).getMessage().toString());
		// A matching version gives the same message both in the dialog and as a toast.
		assertEquals("已是最新版本，无需更新", ShadowToast.getTextOfLatestToast());

		// An older installed version is told of the server's newer one.
		shadowOf(update.getPackageManager()).getInternalMutablePackageInfo(update.getPackageName()).versionName = "0.9";
		tap(update.findViewById(R.id.jianchagengxinTextView));
		waitFor(() -> "发现新版本1.0".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void feedbackChecksFieldsThenSendsAndClears() throws Exception
	{
		YijianfankuiActivity feedback = openFromPanel(R.id.yijianfankuiLayout, YijianfankuiActivity.class).get();
		assertEquals("意见反馈", title(feedback));
		EditText content = (EditText) feedback.findViewById(R.id.yijianfankui_neirongEditText);
		EditText mail = (EditText) feedback.findViewById(R.id.yijianfankui_youxiangEditText);
		EditText name = (EditText) feedback.findViewById(R.id.yijianfankui_xingmingEditText);
		View send = feedback.findViewById(R.id.youTextView);
		// The stub's submission count is taken first, so sends are counted from here.
		int before = StubServer.submissions().size();

		// The checks run in order: content, then a valid mail address, then name; each failure
		// shows its own toast.
		tap(send);
		assertEquals("请输入您的调查意见，谢谢", ShadowToast.getTextOfLatestToast());
		content.setText("希望增加夜间服务");
		mail.setText("wang@nms");
		tap(send);
		assertEquals("不是合法的邮箱地址", ShadowToast.getTextOfLatestToast());
		// A check that fails keeps what was typed.
		assertEquals("希望增加夜间服务", content.getText().toString());
		assertEquals("wang@nms", mail.getText().toString());
		mail.setText("wang@nms.example");
		tap(send);
		assertEquals("请输入您的姓名，谢谢", ShadowToast.getTextOfLatestToast());
		// Pending work is run before counting, so a request sent late by a failed check would
		// still show up.
		settle();
		assertEquals(before, StubServer.submissions().size());

		name.setText("王五");
		tap(send);
		// The fields are cleared right after a successful send, before the server's reply toast is
		// awaited.
		assertEquals("", content.getText().toString());
		assertEquals("", mail.getText().toString());
		assertEquals("", name.getText().toString());
		JSONObject args = sent(before, "tijiaoYijianfankui");
		// The content goes under the key Concent, spelled as the request uses it.
		assertEquals("希望增加夜间服务", args.getString("Concent"));
		assertEquals("王五", args.getString("Name"));
		assertEquals("wang@nms.example", args.getString("Mail"));
		waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aboutOpensTitled()
	{
		GuanyuActivity about = openFromPanel(R.id.guanyuwomenLayout, GuanyuActivity.class).get();
		assertEquals("关于", title(about));
	}
}
