/*
 * Builds views that no layout places, against a home screen launched as their context, and checks
 * what each shows. Views that load from the stub are added to the activity's content view and
 * polled until their data arrives. The chat view sends a message, the stub records it, and say
 * then posts an operator reply that the view must pick up. The cell tests bind hand-built view
 * models and compare the cell's texts in order. The dot tests read each dot's background resource
 * before and after select and deselect.
 */
package com.draralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.draralor.activity.ShouyeActivity;
import com.draralor.cellview.KefuXiaoxiListBoxCell;
import com.draralor.cellview.ShoufeiDotControlCell;
import com.draralor.cellview.ShoufeibiaozhunListBoxCell;
import com.draralor.cellview.ZizhizhengmingDotControlCell;
import com.draralor.cellview.ZizhizhengmingPageScrollCell;
import com.draralor.cellview.ZuocedaohangListBoxCell;
import com.draralor.cellviewmodel.KefuXiaoxiListBoxCellVM;
import com.draralor.cellviewmodel.ShoufeibiaozhunListBoxCellVM;
import com.draralor.cellviewmodel.ZizhizhengmingPageScrollCellVM;
import com.draralor.cellviewmodel.ZuocedaohangListBoxCellVM;
import com.draralor.state.AppStore;
import com.draralor.ui.FuwuliuchengUI;
import com.draralor.ui.ShoufeibiaozhunxiangqingUI;
import com.draralor.ui.YewuxiangqingUI;
import com.draralor.ui.ZaixiankefuUI;
import com.draralor.view.JishuNengLiView;
import com.prilevex.controls.ImageBox;
import com.prilevex.controls.ISelectable;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import stubserver.StubServer;

/** The app's views that no layout places (issue 8), each built with the home screen. */
public class ViewsTest extends AppTestBase
{
	/**
	 * A chat time line: date, two spaces, a tab, time, then five trailing spaces.
	 */
	private static final String TIME = "\\d{4}-\\d{2}-\\d{2}  \t\\d{2}:\\d{2}:\\d{2}     ";

	@Test
	public void zaixiankefuSendsAndShowsTheOperatorsMessagesWhenItPolls() throws Exception
	{
		ShouyeActivity activity = launch(ShouyeActivity.class);
		// The view is added to the content view so it is attached like a placed view; the finally
		// block removes it so it does not outlive the test.
		ZaixiankefuUI ui = new ZaixiankefuUI(activity, null);
		content(activity).addView(ui);
		try {
			// The greeting arrives from the stub, and sending waits until it is shown.
			waitFor(() -> texts(ui).contains("您好，我是国家计量标准资源共享平台在线客服"));
			EditText input = ui.findViewById(R.id.liaotianshurukuang);
			input.setText("请问检定周期多久？");
			tap(ui.findViewById(R.id.fasongButton));
			waitFor(() -> texts(ui).contains("请问检定周期多久？"));
			// Sending clears the input box once the message is shown.
			assertEquals("", input.getText().toString());
			List<String> shown = texts(ui);
			// The line just before the sent message must be its time line; on failure the shown
			// texts are printed.
			assertTrue(shown.toString(), shown.get(shown.indexOf("请问检定周期多久？") - 1).matches(TIME));

			// Without a readable device ID the chat keeps this install's own client ID.
			String id = activity.getSharedPreferences("client", 0).getString("clientid", null);
			// The ClientID sent is the one kept in the client preferences, and the stub's
			// submissions must hold it next to the content.
			assertTrue(String.join("\n", StubServer.submissions()).contains("\"ClientID\":\"" + id + "\",\"Content\":\"请问检定周期多久？\""));
			// The operator's reply carries the same ClientID, so it reaches this client on its
			// next poll.
			say("{\"ClientID\":\"" + id + "\",\"Content\":\"一般七个工作日。\"}");
			waitFor(() -> texts(ui).contains("一般七个工作日。"));
		} finally {
			content(activity).removeView(ui);
		}
	}

	@Test
	public void yewuxiangqingShowsTheNoticeFromItsRequest()
	{
		ShouyeActivity activity = launch(ShouyeActivity.class);
		// The notice id is set before the view is built; the title and date below belong to notice
		// 1.
		AppStore.gonggaoID = 1;
		YewuxiangqingUI ui = new YewuxiangqingUI(activity, null);
		content(activity).addView(ui);
		ImageBox image = ui.findViewById(R.id.yewuxiangqingImageBox);
		// The image loads last of the view's data, so once it is set the texts are checked.
		waitFor(() -> image.getDrawable() != null);
		assertEquals("关于2016年元旦期间业务受理安排的通知", text(ui, R.id.yewubiaotiTextView));
		assertEquals("2016-01-04", text(ui, R.id.yewuxiangqing_fabushijianTextView));
	}

	@Test
	public void fuwuliuchengShowsTheFlowImageFromItsRequest()
	{
		ShouyeActivity activity = launch(ShouyeActivity.class);
		FuwuliuchengUI ui = new FuwuliuchengUI(activity, null);
		content(activity).addView(ui);
		ImageBox image = ui.findViewById(R.id.fuwuliuchengImageBox);
		waitFor(() -> image.getDrawable() != null);
		// The flow image decodes to the stub image's width, 240 pixels.
		assertEquals(240, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void shoufeibiaozhunxiangqingAndJishuNengliInflateTheirLayouts()
	{
		ShouyeActivity activity = launch(ShouyeActivity.class);
		ShoufeibiaozhunxiangqingUI ui = new ShoufeibiaozhunxiangqingUI(activity, null);
		// This view loads nothing here; only its inflated fields are checked.
		assertNotNull(ui.findViewById(R.id.shoufeibaizhunxiangqing_biaotiTextView));
		assertNotNull(ui.findViewById(R.id.shoufeibiaozhunxiangqing_fabushijianTextView));
		assertNotNull(ui.findViewById(R.id.shoufeibiaozhunxiangqing_neirongTextView));
		assertTrue(texts(new JishuNengLiView(activity)).contains("技术能力"));
	}

	@Test
	public void cellsShowTheirViewModels()
	{
		ShouyeActivity activity = launch(ShouyeActivity.class);
		ShoufeibiaozhunListBoxCellVM tariff = new ShoufeibiaozhunListBoxCellVM();
		tariff.shoufeibiaozhun_biaoti = "长度计量收费标准";
		tariff.shoufeibiaozhun_fabushijian = "2016-03-01";
		ShoufeibiaozhunListBoxCell tariffCell = new ShoufeibiaozhunListBoxCell(activity);
		tariffCell.bind(tariff);
		// Texts are compared in view order: title, then date.
		assertEquals("[长度计量收费标准, 2016-03-01]", texts(tariffCell).toString());

		KefuXiaoxiListBoxCellVM message = new KefuXiaoxiListBoxCellVM();
		message.kefuxiaoxi = "您好";
		message.kefuxiaoxishijian = "2016-03-01 10:00";
		KefuXiaoxiListBoxCell messageCell = new KefuXiaoxiListBoxCell(activity);
		messageCell.bind(message);
		// The message cell shows its time before its text, unlike the order of fields in the view
		// model.
		assertEquals("[2016-03-01 10:00, 您好]", texts(messageCell).toString());

		ZuocedaohangListBoxCellVM entry = new ZuocedaohangListBoxCellVM();
		entry.cedaohang_mingcheng = "业务公告";
		ZuocedaohangListBoxCell entryCell = new ZuocedaohangListBoxCell(activity);
		entryCell.bind(entry);
		assertEquals("[业务公告]", texts(entryCell).toString());

		ZizhizhengmingPageScrollCell page = new ZizhizhengmingPageScrollCell(activity);
		page.bind(new ZizhizhengmingPageScrollCellVM(R.drawable.zizhizhengming2));
		ImageView pageImage = page.findViewById(R.id.zizhizhengmingImageView);
		// The page cell shows the drawable resource its view model was built with.
		assertEquals(R.drawable.zizhizhengming2, shadowOf(pageImage.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void dotCellsSwitchTheirDotOnSelect()
	{
		ShouyeActivity activity = launch(ShouyeActivity.class);
		assertDot(new ShoufeiDotControlCell(activity), R.id.shoufeibiaozhundianImageBox);
		assertDot(new ZizhizhengmingDotControlCell(activity), R.id.zizhizhengmingdianImageBox);
	}

	private static void assertDot(ISelectable cell, int dotId)
	{
		// Both cells implement ISelectable and are also Views, so the cast finds the dot inside
		// the cell.
		View dot = ((View) cell).findViewById(dotId);
		cell.select();
		// Selected shows the blue pressed dot, and deselected goes back to the white dot.
		assertEquals(R.drawable.icon_page_blue_pressed, shadowOf(dot.getBackground()).getCreatedFromResId());
		cell.deselect();
		assertEquals(R.drawable.icon_page_white, shadowOf(dot.getBackground()).getCreatedFromResId());
	}

	private static ViewGroup content(Activity activity)
	{
		return activity.findViewById(android.R.id.content);
	}

	/** The operator's console: posts a chat message for a client to the stub. */
	private static void say(String json) throws Exception
	{
		// The URL's host is only reached through the proxy settings that point at the stub, which
		// records the posted body as an operator message.
		HttpURLConnection connection = (HttpURLConnection) new URL("http://nms.example/operator/say").openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(json.getBytes(StandardCharsets.UTF_8));
		}
		// A status other than 200 fails at once, before the test waits for the reply to appear.
		assertEquals(200, connection.getResponseCode());
	}
}
