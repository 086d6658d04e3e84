/*
 * Drives the question list and detail screens, the inspection cycle screen and the shared service
 * calls against the stub server, then against no server and a local server that answers badly.
 * Each screen is reached from a home tile with openTile, or by tapping a list row with openRow.
 * Its text is read only after a waitFor condition sees content arrive. The failure tests pass the
 * same collecting DataCallback to ServiceShell calls. They expect exactly one call per request,
 * each with a failed context and a null result, while open screens keep their empty state.
 */
package com.draralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.ListView;

import com.draralor.activity.ChangjianwentiActivity;
import com.draralor.activity.ChangjianwentixiangqingActivity;
import com.draralor.activity.JiancezhouqiActivity;
import com.draralor.activity.ShouyeActivity;
import com.draralor.servicemodel.StringSM;
import com.draralor.serviceshell.ServiceShell;
import com.prilevex.service.DataCallback;
import com.prilevex.service.ServiceContext;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** Issue 3: FAQ list and detail, inspection cycle, and a request that fails. */
public class ServiceScreensTest extends AppTestBase
{
	@Test
	public void faqListOpensDetailWithBodyLines()
	{
		// The list fills from a request, so the row count is polled rather than read at once.
		ChangjianwentiActivity list = openTile("常见问题", ChangjianwentiActivity.class);
		ListView rows = rows(list);
		waitFor(() -> count(rows) == 13);
		// Newest first: the service keeps 15 questions, ids 160..174.
		assertEquals("如何办理仪器送检？", text(row(rows, 0), R.id.changjianwenti_biaotiTextView));
		// Row 0 is the newest question, id 174, so its title and date are the ones the detail
		// screen must repeat below.
		assertEquals("2015-11-16", text(row(rows, 0), R.id.changjianwenti_fabushijian));
		// Row 12 is the last of the 13 shown rows, question 162 when counting down from 174.
		assertEquals("如何联系在线客服？", text(row(rows, 12), R.id.changjianwenti_biaotiTextView));

		// The detail screen loads its body separately, so the title and date checks wait until the
		// body text is non-empty.
		ChangjianwentixiangqingActivity detail = openRow(list, rows, 0);
		waitFor(() -> !text(detail, R.id.changjianwenti_neirongTextView).isEmpty());
		assertEquals("如何办理仪器送检？", text(detail, R.id.changjianwenti_biaotiwenziTextView));
		assertEquals("2015-11-16", text(detail, R.id.changjianwenti_fabushijianTextView));
		// The body keeps its numbered steps on separate lines joined by plain newlines.
		assertEquals("1. 携带仪器到业务大厅登记并填写委托单；\n2. 领取委托单号；\n3. 按约定日期凭委托单号取回仪器和证书。",
				text(detail, R.id.changjianwenti_neirongTextView));
	}

	@Test
	public void faqListReloadsOnResumeWithoutDuplicatesAndId168BreaksAtSemicolons()
	{
		// The home screen is launched and the tile tapped by hand here, rather than with openTile,
		// because the ActivityController is needed later to pause and resume the list.
		ShouyeActivity home = launch(ShouyeActivity.class);
		tap(tile(home, "常见问题"));
		ActivityController<ChangjianwentiActivity> controller = open(home, ChangjianwentiActivity.class);
		ChangjianwentiActivity list = controller.get();
		ListView rows = rows(list);
		waitFor(() -> count(rows) == 13);

		// Question 168 is the seventh row (174 down to 162).
		assertEquals("送检时需要准备哪些材料？", text(row(rows, 6), R.id.changjianwenti_biaotiTextView));
		// Row index 6 is question 168, since 174 minus 6 gives 168.
		ChangjianwentixiangqingActivity detail = openRow(list, rows, 6);
		waitFor(() -> !text(detail, R.id.changjianwenti_neirongTextView).isEmpty());
		// The body of 168 breaks after each semicolon except the last, and each following line
		// keeps its eight leading spaces.
		assertEquals("请准备以下材料：委托单一份；\n        仪器使用说明书；\n        上次检定证书；\n        送检单位介绍信。",
				text(detail, R.id.changjianwenti_neirongTextView));

		// Back on the list: it asks again and shows the same 13 rows afresh, not 26.
		Object before = rows.getItemAtPosition(0);
		// Pausing and resuming stands in for coming back from the detail screen, and that must
		// trigger a new request.
		controller.pause().resume();
		// Position 0 must hold a new object and not the one captured before, so that the wait ends
		// only after a real reload and not on the old rows.
		waitFor(() -> count(rows) == 13 && rows.getItemAtPosition(0) != before);
		// After all pending work runs, the count must still be 13; rows appended instead of
		// replaced would give 26.
		settle();
		assertEquals(13, count(rows));
	}

	@Test
	public void inspectionCycleShowsTextAsItsCodeShapesIt()
	{
		// The cycle screen shows one text block from its request, so it is polled until non-empty.
		JiancezhouqiActivity screen = openTile("检测周期", JiancezhouqiActivity.class);
		waitFor(() -> !text(screen, R.id.jiancezhouqi_neirongTextView).isEmpty());
		// Five lines joined by newlines: a heading and four numbered rules.
		assertEquals("检测周期说明\n一、常规计量器具：自收样之日起7个工作日内完成。\n二、大型或特殊计量器具：由双方协商确定周期。"
				+ "\n三、加急服务：3个工作日内完成，按收费标准加收费用。\n四、现场检测：按预约日期进行。",
				text(screen, R.id.jiancezhouqi_neirongTextView));
		// The title is checked after the body because the title does not depend on the request.
		assertEquals("检测周期", text(screen, R.id.jiancezhouqi_biaotiTextView));
	}

	@Test
	public void requestsWithoutServerFailAndLeaveScreensAsTheyWere() throws Exception
	{
		// Both screens are opened while no server can be reached, so their own requests fail too.
		withoutServer(() -> {
			ChangjianwentiActivity list = openTile("常见问题", ChangjianwentiActivity.class);
			JiancezhouqiActivity cycle = openTile("检测周期", JiancezhouqiActivity.class);
			List<ServiceContext> contexts = new ArrayList<ServiceContext>();
			List<StringSM> results = new ArrayList<StringSM>();
			// One collector captures both the context and the result, so the assertions below can
			// check success and payload apart.
			ServiceShell.getDetect(new DataCallback<StringSM>() {
				@Override
				public void run(ServiceContext context, StringSM result)
				{
					contexts.add(context);
					results.add(result);
				}
			});
			// Waiting for exactly one callback, then settling, shows the failure is reported once
			// and not retried into a second call.
			waitFor(() -> contexts.size() == 1);
			settle();
			assertFalse(contexts.get(0).isSucceeded());
			assertNull(results.get(0));
			// A failed load leaves the list with zero rows and the cycle body empty, while the
			// static title stays.
			assertEquals(0, count(rows(list)));
			assertEquals("", text(cycle, R.id.jiancezhouqi_neirongTextView));
			assertEquals("检测周期", text(cycle, R.id.jiancezhouqi_biaotiTextView));
			// Neither screen closes itself on a failed request.
			assertFalse(list.isFinishing() || cycle.isFinishing());
		});
	}

	@Test
	public void httpErrorAndUndecodableAnswerFail() throws Exception
	{
		// A server that answers getDetect with HTTP 500 and every other request with a non-JSON page.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Port 0 above lets the system choose a free port; the path check sends 500 to getDetect,
		// and every other path gets status 200 with an HTML page that is not JSON.
		server.createContext("/", exchange -> {
			byte[] page = "<html></html>".getBytes("UTF-8");
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("getDetect") ? 500 : 200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
		// Requests reach this server by pointing the HTTP proxy port at it; the old value is kept
		// and put back in finally.
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			List<ServiceContext> contexts = new ArrayList<ServiceContext>();
			List<StringSM> results = new ArrayList<StringSM>();
			DataCallback<StringSM> callback = new DataCallback<StringSM>() {
				@Override
				public void run(ServiceContext context, StringSM result)
				{
					contexts.add(context);
					results.add(result);
				}
			};
			// One callback serves both calls, so the two entries may arrive in either order, and
			// the loop checks both entries the same way.
			ServiceShell.getDetect(callback);
			ServiceShell.getServiceProcedure(callback);
			// Both failure modes must report through the callback: the 500 status and the body
			// that cannot be decoded.
			waitFor(() -> contexts.size() == 2);
			for (int i = 0; i < 2; i++) {
				assertFalse(contexts.get(i).isSucceeded());
				assertNull(results.get(i));
			}
		} finally {
			System.setProperty("http.proxyPort", port);
			// A delay of 0 stops the server at once, after the proxy port is restored.
			server.stop(0);
		}
	}

	private static ListView rows(Activity list)
	{
		// The question list and its detail screens share this list view id.
		return list(list, R.id.changjianwenti_ListBox);
	}

	private static ChangjianwentixiangqingActivity openRow(Activity list, ListView rows, int position)
	{
		// The tap starts the detail screen, and next fetches it as it was started from the list.
		tapRow(rows, position);
		return next(list, ChangjianwentixiangqingActivity.class);
	}
}
