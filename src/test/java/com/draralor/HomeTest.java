/*
 * Robolectric tests that launch the home activity and check what start-up leaves behind: two
 * folders under external storage, the database file and the service base URL prefix. They also
 * check the title-bar text, the nine-tile grid and the screen each tile or text link starts.
 * Further tests check that title-bar icons and horizontal drags open and close the side drawers,
 * and that the screen's own back icon and system back each finish only the screen that was opened.
 * Started activities are read back one at a time from the launching activity's shadow with
 * getNextStartedActivity, so each tap is checked before the next one.
 */
package com.draralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.draralor.activity.ChangjianwentiActivity;
import com.draralor.activity.FuwuliuchengActivity;
import com.draralor.activity.JiancezhouqiActivity;
import com.draralor.activity.JishunengliActivity;
import com.draralor.activity.LianxiwomenActivity;
import com.draralor.activity.ManyiduActivity;
import com.draralor.activity.ShoufeibiaozhunActivity;
import com.draralor.activity.ShouyeActivity;
import com.draralor.activity.WanjianchaxunActivity;
import com.draralor.activity.YewugonggaoActivity;
import com.draralor.activity.ZaixiankefuActivity;
import com.draralor.activity.ZizhiLiebiaoActivity;
import com.draralor.tools.DrawerView;
import com.draralor.ui.TitlebarUI;
import com.prilevex.AppContext;
import com.prilevex.service.ServiceMetadata;

import org.junit.Test;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class HomeTest extends AppTestBase
{
	/**
	 * TILES and SCREENS are parallel arrays: the label at index i must be the grid's i-th child,
	 * and tapping that child must start SCREENS[i], so reordering one array without the other
	 * makes the tile loop fail.
	 */
	private static final String[] TILES = {"业务公告", "技术能力", "完检查询", "常见问题", "服务流程", "检测周期", "资质证明", "收费标准", "联系我们"};
	private static final Class<?>[] SCREENS = {YewugonggaoActivity.class, JishunengliActivity.class, WanjianchaxunActivity.class,
			ChangjianwentiActivity.class, FuwuliuchengActivity.class, JiancezhouqiActivity.class, ZizhiLiebiaoActivity.class,
			ShoufeibiaozhunActivity.class, LianxiwomenActivity.class};

	@Test
	public void startShowsHomeAndTilesOpenTheirScreens()
	{
		ShouyeActivity home = launch(ShouyeActivity.class);
		String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		// These assertions run before any tap, so they check side effects of launching alone: both
		// folders, the database and the configured base URL must already exist.
		assertTrue(new File(root + "/draralor/AppFiles").isDirectory());
		assertTrue(new File(root + "/draralor/Downloads").isDirectory());
		assertTrue(AppContext.getApplication().getDatabasePath("prilevex.db").exists());
		assertTrue(ServiceMetadata.getBaseUrl().startsWith("http://nms.example/"));

		TitlebarUI titlebar = (TitlebarUI) home.findViewById(R.id.shouyeUI).findViewById(R.id.titlebarUI);
		assertEquals("示例机构", ((TextView) titlebar.findViewById(R.id.zhongTextView)).getText().toString());
		ViewGroup grid = (ViewGroup) home.findViewById(R.id.shouyeGridLayout);
		// The child count must equal the label count, so the grid holds exactly these tiles and
		// nothing extra.
		assertEquals(TILES.length, grid.getChildCount());
		// Collects the drawable resource id each tile icon was built from; a set size equal to the
		// tile count at the end shows that no two tiles share an icon.
		Set<Integer> icons = new HashSet<Integer>();
		for (int i = 0; i < TILES.length; i++) {
			assertEquals(TILES[i], ((TextView) grid.getChildAt(i).findViewById(R.id.biaotiTextView)).getText().toString());
			ImageView icon = (ImageView) grid.getChildAt(i).findViewById(R.id.gongnengmokuaiImageView);
			icons.add(shadowOf(icon.getDrawable()).getCreatedFromResId());
			// Each tap queues one started intent, and getNextStartedActivity takes it off the
			// queue, so the next iteration reads only its own tile's intent.
			tap(grid.getChildAt(i).findViewById(R.id.gongnengmokuaiLayout));
			assertEquals(SCREENS[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		assertEquals(TILES.length, icons.size());

		// The two text links outside the grid are checked the same way as the tiles.
		tap(home.findViewById(R.id.zaixiankefuTextView));
		assertEquals(ZaixiankefuActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		tap(home.findViewById(R.id.manyidudiaochaTextView));
		assertEquals(ManyiduActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void titleButtonsAndDragToggleTheDrawers()
	{
		ShouyeActivity home = launch(ShouyeActivity.class);
		// One DrawerView holds both drawers, and their open state is queried separately.
		DrawerView drawers = (DrawerView) home.findViewById(R.id.zuoceDrawerView);
		TitlebarUI titlebar = (TitlebarUI) home.findViewById(R.id.shouyeUI).findViewById(R.id.titlebarUI);

		// Each title-bar icon toggles its own drawer, so two taps on the same icon open it and
		// then close it.
		tap(titlebar.findViewById(R.id.zuoImageView));
		assertTrue(drawers.isLeftDrawerExpanded());
		tap(titlebar.findViewById(R.id.zuoImageView));
		assertFalse(drawers.isLeftDrawerExpanded());
		tap(titlebar.findViewById(R.id.youImageView));
		assertTrue(drawers.isRightDrawerExpanded());
		tap(titlebar.findViewById(R.id.youImageView));
		assertFalse(drawers.isRightDrawerExpanded());

		// Drags run along the vertical middle from 10 px inside one edge to 10 px inside the
		// other; for a view 480 px wide, that is x from 10 to 470.
		float y = drawers.getHeight() / 2f, right = drawers.getWidth() - 10;
		// A left-to-right drag opens the left drawer. The reverse drag first closes it, and a
		// second reverse drag, with nothing open, opens the right drawer. idle lets pending work
		// run before the state is read.
		drag(drawers, 10, y, right, y);
		idle();
		assertTrue(drawers.isLeftDrawerExpanded());
		drag(drawers, right, y, 10, y);
		idle();
		assertFalse(drawers.isLeftDrawerExpanded());
		drag(drawers, right, y, 10, y);
		idle();
		assertTrue(drawers.isRightDrawerExpanded());

		// Tapping the drawer's name text finishes this home screen and starts a fresh
		// ShouyeActivity.
		tap(home.findViewById(R.id.cedaohang_mingchengTextView));
		assertTrue(home.isFinishing());
		assertEquals(ShouyeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backButtonAndSystemBackLeaveOneScreen()
	{
		ShouyeActivity home = launch(ShouyeActivity.class);
		// The tile is looked up by its label, not by its position in the grid.
		tap(tile(home, "联系我们"));
		Activity contact = next(home, LianxiwomenActivity.class);
		// The contact screen's left title-bar icon must finish only that screen; home stays
		// unfinished.
		tap(contact.findViewById(R.id.titlebarUI).findViewById(R.id.zuoImageView));
		assertTrue(contact.isFinishing());
		assertFalse(home.isFinishing());

		tap(tile(home, "联系我们"));
		contact = next(home, LianxiwomenActivity.class);
		// System back is checked on a second instance, and idle runs posted work before
		// isFinishing is read.
		contact.onBackPressed();
		idle();
		assertTrue(contact.isFinishing());
		assertFalse(home.isFinishing());
	}
}
