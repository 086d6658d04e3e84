package com.draralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draralor.activity.ShouyeActivity;
import com.prilevex.lib.L;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Starts the stub server behind the JVM's proxy setting and walks screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase
{
	@BeforeClass
	public static void startServer() throws Exception
	{
		int port = StubServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@After
	public void drainDialogs()
	{
		L.dialog.drainDialogs();
		idle();
	}

	protected static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper until the condition holds (background requests post their callbacks there). */
	protected static void waitFor(BooleanSupplier condition)
	{
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected static <T extends Activity> T launch(Class<T> cls)
	{
		return Robolectric.buildActivity(cls).setup().get();
	}

	/** Takes the screen that the given one started last, asserts its class and starts it. */
	protected static <T extends Activity> T next(Activity from, Class<T> cls)
	{
		return open(from, cls).get();
	}

	/** As next(), keeping the controller to pause, resume or destroy the screen. */
	protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup();
	}

	protected static void tap(View view)
	{
		assertTrue(view.performClick());
		idle();
	}

	/** The home screen's tile with this caption. */
	protected static View tile(Activity home, String caption)
	{
		ViewGroup grid = (ViewGroup) home.findViewById(R.id.shouyeGridLayout);
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (caption.equals(text(grid.getChildAt(i), R.id.biaotiTextView))) {
				return grid.getChildAt(i).findViewById(R.id.gongnengmokuaiLayout);
			}
		}
		throw new AssertionError("no tile " + caption);
	}

	/** Launches the home screen, taps the tile and starts the screen it opens. */
	protected static <T extends Activity> T openTile(String caption, Class<T> cls)
	{
		Activity home = launch(ShouyeActivity.class);
		tap(tile(home, caption));
		return next(home, cls);
	}

	/** The text of the view with this id under an activity or a view. */
	protected static String text(Object parent, int id)
	{
		View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
		assertNotNull("no view", view);
		return ((TextView) view).getText().toString();
	}

	/** A title bar's centre text and, when shown, "|" and its right text. */
	protected static String titlebar(Activity screen, int titlebarId)
	{
		View bar = screen.findViewById(titlebarId);
		TextView right = (TextView) bar.findViewById(R.id.youTextView);
		return text(bar, R.id.zhongTextView) + (right.getVisibility() == View.VISIBLE ? "|" + right.getText() : "");
	}

	/** The texts shown under the view (typed text left out). */
	protected static List<String> texts(View view)
	{
		List<String> texts = new ArrayList<>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		}
		if (view instanceof TextView && !(view instanceof EditText)) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** The ListView inside a ListBox. */
	protected static ListView list(Activity screen, int listBoxId)
	{
		return (ListView) ((ViewGroup) screen.findViewById(listBoxId)).getChildAt(0);
	}

	/** Rows without the bottom indicator. */
	protected static int count(ListView list)
	{
		return list.getCount() - list.getFooterViewsCount();
	}

	/** A row built as the list builds it. */
	protected static View row(ListView list, int position)
	{
		return list.getAdapter().getView(position, null, list);
	}

	/** The bottom indicator (load more). */
	protected static View footer(ListView list)
	{
		return row(list, list.getCount() - 1);
	}

	protected static void tapRow(ListView list, int position)
	{
		assertTrue(list.performItemClick(row(list, position), position, position));
		idle();
	}

	/** Drags over the view without running the main looper. */
	protected static void drag(View view, float fromX, float fromY, float toX, float toY)
	{
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	/** Lets every request still out come back and its callback run. */
	protected static void settle()
	{
		waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.isAlive() && t.getName().startsWith("service-")));
		idle();
	}

	/** Waits for the stub to receive one more submission, asserts its request and returns its arguments. */
	protected static JSONObject sent(int before, String request) throws Exception
	{
		waitFor(() -> StubServer.submissions().size() > before);
		List<String> all = StubServer.submissions();
		JSONObject line = new JSONObject(all.get(all.size() - 1));
		assertEquals(request, line.getString("Request"));
		return line.getJSONObject("Args");
	}

	/** Runs the steps with the proxy pointed at a closed port, so no request reaches a server. */
	protected static void withoutServer(Runnable steps) throws Exception
	{
		String port = System.getProperty("http.proxyPort");
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			steps.run();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}
}
