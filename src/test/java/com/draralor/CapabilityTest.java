/*
 * Drives the capability screen end to end against the stub server, through AppTestBase: it opens
 * the screen from its home tile, switches the three tabs, searches by keyword and chosen category,
 * pages through results, and opens the detail and unit screens. Answers come back on background
 * service threads, so the tests wait on the list's rows or the caption above it instead of
 * asserting at once. The private helpers read each row by building it through the ListBox adapter.
 * The last test also runs steps with the proxy pointed at a closed port, to see a detail screen
 * that never loaded.
 */
package com.draralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draralor.activity.ChaxunjieguoActivity;
import com.draralor.activity.DanweijieshaoActivity;
import com.draralor.activity.JishunengliActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Issue 5: 技术能力 categories and search, capability detail and unit introduction. */
public class CapabilityTest extends AppTestBase
{
	/**
	 * The rows the major-category tab lists; openCapabilities waits for exactly these, in this
	 * order, before any test goes on.
	 */
	private static final List<String> MAJORS = Arrays.asList("长度", "热学", "力学", "电磁");

	@Test
	public void tabsListCategoriesAndFields()
	{
		Activity screen = openCapabilities();
		TextView major = screen.findViewById(R.id.zhuanyedaleiTextView), minor = screen.findViewById(R.id.zhuanyexiaoleiTextView),
				field = screen.findViewById(R.id.jishulingyuTextView);

		// Row 2 is 力学, and tapping it runs a search, so the caption turns to 查询结果 before the minor
		// tab is tapped.
		tapRow(screen, 2);
		waitFor(() -> title(screen).equals("查询结果"));
		tap(minor);
		waitFor(() -> rows(screen).equals(Arrays.asList("质量计量", "压力计量")));
		assertEquals("专业小类", title(screen));
		// A category list has no load-more row that would run the search again.
		assertEquals(0, list(screen).getFooterViewsCount());
		// The tapped tab's background must come from the blue drawable and the other two from the
		// gray one.
		assertTabs(minor, major, field);

		tap(field);
		waitFor(() -> rows(screen).equals(Arrays.asList("工业制造", "医疗卫生", "环境监测", "贸易结算")));
		assertEquals("技术领域", title(screen));
		assertTabs(field, major, minor);

		tap(major);
		waitFor(() -> rows(screen).equals(MAJORS));
		assertEquals("专业大类", title(screen));
		assertTabs(major, minor, field);
	}

	@Test
	public void searchByCategoryKeywordAndLoadMore()
	{
		Activity screen = openCapabilities();

		// A filter-less search pages like the notices list: 10, then page 1 with 20 holds all 13.
		search(screen, "");
		waitFor(() -> rows(screen).size() == 10);
		assertEquals("查询结果", title(screen));
		// Loads the next page; after it, all 13 results are shown.
		tap(bottomIndicator(screen));
		waitFor(() -> rows(screen).size() == 13);
		// A further load finds nothing new, so the footer goes back to 点击加载更多; the HashSet size
		// then proves no row repeats across pages.
		tap(bottomIndicator(screen));
		waitFor(() -> "点击加载更多".equals(text(bottomIndicator(screen), com.prilevex.R.id.textView)));
		assertEquals(13, new HashSet<String>(rows(screen)).size());
		assertEquals(13, rows(screen).size());

		tap(screen.findViewById(R.id.zhuanyedaleiTextView));
		waitFor(() -> rows(screen).equals(MAJORS));
		// Row 2 of the major list is 力学 again, so this search keeps that category with the empty
		// keyword.
		tapRow(screen, 2);
		waitFor(() -> rows(screen).equals(Arrays.asList("电子天平检定", "砝码校准", "压力表检定", "血压计检定")));

		// A field row drops the major category chosen before; the keyword narrows the field.
		tap(screen.findViewById(R.id.jishulingyuTextView));
		// The size and row checks together keep the wait from passing on the result list still
		// shown from the previous search.
		waitFor(() -> rows(screen).size() == 4 && rows(screen).get(1).equals("医疗卫生"));
		tapRow(screen, 1);
		waitFor(() -> rows(screen).equals(Arrays.asList("医用体温计检定", "血压计检定")));
		// The field chosen at row 1 stays, and the keyword narrows it.
		search(screen, "体温");
		waitFor(() -> rows(screen).equals(Arrays.asList("医用体温计检定")));

		// 砝码 has no match in the chosen field, so the caption says 未查询到结果 and the list is empty.
		search(screen, "砝码");
		waitFor(() -> title(screen).equals("未查询到结果"));
		assertEquals(0, rows(screen).size());
	}

	@Test
	public void resultRowOpensTheCapabilityDetail()
	{
		Activity detail = openDetail("砝码");
		assertEquals("砝码校准", text(detail, R.id.chanxunjieguo_mingchengTextView));
		assertEquals("贸易结算", text(detail, R.id.chilunceliangxinxiTextView));
		assertEquals("力学/质量计量", text(detail, R.id.zhuanyemingchengTextView));
		assertEquals("砝码、质量", text(detail, R.id.guanjiancixinxiTextView));
		assertEquals("送检", text(detail, R.id.fuwufangshixinxiTextView));
		assertEquals("北辰计量测试研究院", text(detail, R.id.fuzedanweimingchengTextView));
		// The unit field shows the responsible unit's name, which is what the introduction screen
		// looks up.
		assertEquals("北辰计量测试研究院", text(detail, R.id.danweijieshaoTextView));
		assertEquals("陈工", text(detail, R.id.lianxirennameTextView));
		assertEquals("010-81234567", text(detail, R.id.dianhaohaomaTextView));
		assertEquals("service@nms.example", text(detail, R.id.youxiangdizhixinxiTextView));
		assertEquals("100085", text(detail, R.id.youbianxinxiTextView));
		assertEquals("北辰市科技路 18 号", text(detail, R.id.danweidizhixinxiTextView));
	}

	@Test
	public void unitFieldOpensTheUnitIntroduction() throws Exception
	{
		Activity detail = openDetail("体温计");
		tap(detail.findViewById(R.id.danweijieshaoTextView));
		Activity unit = next(detail, DanweijieshaoActivity.class);
		// The unit screen loads its own data, so the test waits for the name before reading the
		// other fields.
		waitFor(() -> text(unit, R.id.jigoumingchengTextView).equals("南湖计量检定所"));
		assertEquals("南湖省", text(unit, R.id.jigousuozaidixinxiTextView));
		assertEquals("南湖市湖滨大道 66 号", text(unit, R.id.lianxidizhixinxiTextView));
		assertEquals("0571-8765432", text(unit, R.id.lianxidianhuahaomaTextView));
		assertEquals("jianding@nms.example", text(unit, R.id.youxiangdizhiTextView));
		assertEquals("http://www.service.example", text(unit, R.id.danweiwangzhixinxiTextView));
		assertEquals("承担南湖地区贸易结算和医疗卫生领域强制检定计量器具的检定工作。", text(unit, R.id.danweijianjieTextView));

		// The 千分尺 record was entered by a unit that the unit directory does not hold.
		Activity other = openDetail("千分尺");
		assertEquals("西山计量检测站", text(other, R.id.danweijieshaoTextView));
		tap(other.findViewById(R.id.danweijieshaoTextView));
		Activity unknown = next(other, DanweijieshaoActivity.class);
		// An unknown unit gives a toast and leaves the name field empty.
		waitFor(() -> "未找到该单位".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", text(unknown, R.id.jigoumingchengTextView));

		// With the detail not loaded (no server), the unit field opens nothing.
		Activity screen = openCapabilities();
		search(screen, "砝码");
		waitFor(() -> title(screen).equals("查询结果"));
		tapRow(screen, 0);
		// next() runs inside withoutServer, so the detail's request fails; settle waits until no
		// service- thread is left and its callback has run.
		withoutServer(() -> {
			Activity failed = next(screen, ChaxunjieguoActivity.class);
			settle();
			tap(failed.findViewById(R.id.danweijieshaoTextView));
			assertNull(shadowOf(failed).getNextStartedActivity());
		});
	}

	private static Activity openCapabilities()
	{
		Activity screen = openTile("技术能力", JishunengliActivity.class);
		waitFor(() -> rows(screen).equals(MAJORS));
		assertEquals("专业大类", title(screen));
		return screen;
	}

	/** Searches by keyword alone and opens the only result's detail, loaded. */
	private static Activity openDetail(String keyword)
	{
		// Asserts a single result, keeps its name and waits until the detail shows that name, so
		// callers get a loaded detail.
		Activity screen = openCapabilities();
		search(screen, keyword);
		waitFor(() -> title(screen).equals("查询结果"));
		assertEquals(1, rows(screen).size());
		String name = rows(screen).get(0);
		tapRow(screen, 0);
		Activity detail = next(screen, ChaxunjieguoActivity.class);
		waitFor(() -> text(detail, R.id.chanxunjieguo_mingchengTextView).equals(name));
		return detail;
	}

	/**
	 * Sets the keyword and taps the search button; the chosen categories stay as they were.
	 */
	private static void search(Activity screen, String keyword)
	{
		((EditText) screen.findViewById(R.id.shuruguanjianziEditText)).setText(keyword);
		tap(screen.findViewById(R.id.kaishichaxunTextView));
	}

	private static void assertTabs(TextView blue, TextView gray1, TextView gray2)
	{
		assertEquals(R.drawable.bg_tab_blue_technical_capacity, shadowOf(blue.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.bg_tab_gray_technical_capacity, shadowOf(gray1.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.bg_tab_gray_technical_capacity, shadowOf(gray2.getBackground()).getCreatedFromResId());
	}

	private static String title(Activity screen)
	{
		// The caption above the list tells which list is shown: a tab name, 查询结果 or 未查询到结果.
		return text(screen, R.id.zhuanyedaleibiaotiTextView);
	}

	private static ListView list(Activity screen)
	{
		return list(screen, R.id.jishunengli_ListBox);
	}

	/** The names the list's rows show. */
	private static List<String> rows(Activity screen)
	{
		// count() leaves out the footer, so only result or category rows are read, each built
		// afresh through the adapter.
		ListView list = list(screen);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < count(list); i++) {
			names.add(text(row(list, i), R.id.zhuanyemingchengTextView));
		}
		return names;
	}

	private static void tapRow(Activity screen, int position)
	{
		tapRow(list(screen), position);
	}

	private static View bottomIndicator(Activity screen)
	{
		ListView list = list(screen);
		// Fails when the list has no load-more row, as a category list has none.
		assertEquals(1, list.getFooterViewsCount());
		return footer(list);
	}
}
