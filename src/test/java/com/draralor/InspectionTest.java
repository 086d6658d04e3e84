/*
 * Tests the order-number query flow from the home tile to the results list and on to the
 * instrument detail. openQuery stores the query screen's controller in queryController; search and
 * back use it to pause and resume that screen around the results screen, so each test calls
 * openQuery first. rows joins each result row's four texts with "|", and fields reads the detail
 * screen's texts in the order of DETAIL_FIELDS, so both can be compared as plain string lists.
 */
package com.draralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.draralor.activity.ShouyeActivity;
import com.draralor.activity.WanjianchaxunActivity;
import com.draralor.activity.WanjianchaxunjieguoActivity;
import com.draralor.activity.WanjianchaxunxiangqingActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Issue 5: 完检查询 by order number, its result list and the inspection detail. */
public class InspectionTest extends AppTestBase
{
	/**
	 * Set only by openQuery and null before it, so search and back depend on openQuery having run.
	 */
	private ActivityController<WanjianchaxunActivity> queryController;
	/**
	 * The order here fixes the order of fields' output, and the expected lists in the detail test
	 * follow it.
	 */
	private static final int[] DETAIL_FIELDS = {R.id.yiqimingchengTextView, R.id.yiqitiaomaxinxiTextView, R.id.weituodanhaoxinxiTextView,
			R.id.jiancefeiyongxinxiTextView, R.id.yiqizhuangtaixinxiTextView, R.id.songjianriqiTextView, R.id.wanjianriqiTextView,
			R.id.zhengshuzhuangtaixinxiTextView, R.id.songjiandanweixinxiTextView, R.id.wanjiandanweixinxiTextView};

	@Test
	public void orderNumberListsItsInstruments()
	{
		Activity query = openQuery();
		// Searching with the box still empty must show a toast and start nothing.
		tap(query.findViewById(R.id.sousuoTextView));
		assertEquals("请输入委托单号", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(query).getNextStartedActivity());

		// This order returns three rows. The third has no completion date, so its joined string
		// ends in "|".
		Activity results = search(query, "WT2016001").get();
		waitFor(() -> rows(results).size() == 3);
		assertEquals(Arrays.asList("数字多用表|WT2016001-01|WT2016001|2016-03-06", "压力表|WT2016001-02|WT2016001|2016-03-07",
				"电子天平|WT2016001-03|WT2016001|"), rows(results));

		// back resumes the query screen so it can search again. An unknown number shows a toast
		// and leaves the results list with no rows.
		back(results);
		Activity unknown = search(query, "WT2099999").get();
		waitFor(() -> "委托单不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, rows(unknown).size());
	}

	@Test
	public void loadMoreGrowsTheResultList()
	{
		Activity results = search(openQuery(), "WT2016002").get();
		// The first page holds ten rows. One footer tap loads two more for this order, and the set
		// size of 12 rules out a repeated page.
		waitFor(() -> rows(results).size() == 10);
		tap(footer(list(results)));
		waitFor(() -> rows(results).size() == 12);
		assertEquals(12, new HashSet<String>(rows(results)).size());
	}

	@Test
	public void rowAndItsDetailTextOpenTheDetail()
	{
		ActivityController<WanjianchaxunjieguoActivity> controller = search(openQuery(), "WT2016001");
		Activity results = controller.get();
		waitFor(() -> rows(results).size() == 3);

		ListView list = list(results);
		tapRow(list, 0);
		// Pausing results once the detail opens mirrors a screen being covered; resuming it after
		// the detail's back icon returns it to the foreground for the next tap.
		controller.pause();
		Activity detail = next(results, WanjianchaxunxiangqingActivity.class);
		assertEquals(Arrays.asList("数字多用表", "WT2016001-01", "WT2016001", "80.00", "已完检", "2016-03-01", "2016-03-06", "已出证",
				"北辰精密仪器有限公司", "北辰计量测试研究院"), fields(detail));
		tap(detail.findViewById(R.id.titlebarUI).findViewById(R.id.zuoImageView));
		controller.resume();

		// The instrument still in testing: a fee of "0" and a certificate state of "&nbsp;" show blank.
		tap(row(list, 2).findViewById(R.id.xiangqingtiTextView));
		// Tapping the row's own detail text starts the same detail screen as tapping the row.
		detail = next(results, WanjianchaxunxiangqingActivity.class);
		assertEquals(Arrays.asList("电子天平", "WT2016001-03", "WT2016001", "", "检测中", "2016-03-01", "", "", "北辰精密仪器有限公司",
				"北辰计量测试研究院"), fields(detail));
	}

	private Activity openQuery()
	{
		ShouyeActivity home = launch(ShouyeActivity.class);
		tap(tile(home, "完检查询"));
		queryController = open(home, WanjianchaxunActivity.class);
		return queryController.get();
	}

	/** Types the number and taps 查询; the query screen pauses under the results it opens. */
	private ActivityController<WanjianchaxunjieguoActivity> search(Activity query, String number)
	{
		((EditText) query.findViewById(R.id.weituobianhaoshurukuangEditText)).setText(number);
		tap(query.findViewById(R.id.sousuoTextView));
		// The query screen is paused before the results screen opens, the order Android follows
		// when one screen starts another.
		queryController.pause();
		return open(query, WanjianchaxunjieguoActivity.class);
	}

	/** The results screen's back button, and the query screen resumes. */
	private void back(Activity results)
	{
		tap(results.findViewById(R.id.titlebarUI).findViewById(R.id.zuoImageView));
		// The back icon must finish the results screen before the query screen resumes.
		assertTrue(results.isFinishing());
		queryController.resume();
	}

	private static List<String> fields(Activity detail)
	{
		List<String> texts = new ArrayList<String>();
		for (int id : DETAIL_FIELDS) {
			texts.add(text(detail, id));
		}
		return texts;
	}

	private static ListView list(Activity results)
	{
		return list(results, R.id.wanjianchaxun_ListBox);
	}

	/** Each row as the list builds it: name|barcode|order number|completion date. */
	private static List<String> rows(Activity results)
	{
		ListView list = list(results);
		List<String> rows = new ArrayList<String>();
		// An empty field leaves two separators side by side, as in a row without a completion
		// date.
		for (int i = 0; i < count(list); i++) {
			View row = row(list, i);
			rows.add(text(row, R.id.biaotiTextView) + "|" + text(row, R.id.yiqitiaomaxinxiTextView) + "|"
					+ text(row, R.id.weituodanhaoxinxiTextView) + "|" + text(row, R.id.wanjianriqiTextView));
		}
		return rows;
	}
}
