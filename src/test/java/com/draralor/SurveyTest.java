/*
 * Drives the rating screen, the two follow-up forms and the six-question picker, and checks what
 * each sends to the stub server. Each test records the stub's submission count first and reads the
 * new request with sent. A Type number encodes the rating: 1 for the first level, 3 for the third,
 * 4 for the dissatisfied form. After a send, overlayWith waits for a dialog whose content view is
 * of the given class. Field checks must fail before any request goes out, and confirming an
 * overlay or submitting closes the screen.
 */
package com.draralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.draralor.activity.Manyidu1Activity;
import com.draralor.activity.Manyidu2Activity;
import com.draralor.activity.ManyiduActivity;
import com.draralor.activity.ManyidudiaochaActivity;
import com.draralor.activity.ShouyeActivity;
import com.draralor.state.AppStore;
import com.draralor.view.Dialog_queding;
import com.draralor.view.ManyidudiaochaView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class SurveyTest extends AppTestBase
{
	/** The overlay on screen once the request's answer has come back. */
	private static Dialog overlayWith(Class<?> contentClass)
	{
		// A dialog alone is not enough: its content root's first child must be of the given class,
		// so an older or different dialog does not satisfy the wait.
		waitFor(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			return dialog != null && dialog.isShowing()
					&& contentClass.isInstance(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
		});
		return ShadowDialog.getLatestDialog();
	}

	private static void submitTitle(Activity screen)
	{
		// Each survey screen submits through the title bar's right-hand youTextView.
		tap(screen.findViewById(R.id.youTextView));
	}

	private static void type(Activity screen, int id, String text)
	{
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static String toast()
	{
		// Returns the latest toast text or null; several tests compare it right after a tap.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void ratingSendsTypeAndConfirmOverlayClosesScreen() throws Exception
	{
		ShouyeActivity home = launch(ShouyeActivity.class);
		// The rating screen is opened from the home screen so that the home screen can reopen it
		// after it finishes.
		tap(home.findViewById(R.id.manyidudiaochaTextView));
		ManyiduActivity rating = next(home, ManyiduActivity.class);
		int before = StubServer.submissions().size();
		tap(rating.findViewById(R.id.feichangmanyiLinearLayout));
		// Tapping the first level's row sends at once with Type 1, before the confirm overlay
		// appears.
		assertEquals(1, sent(before, "tijiaoManyidu").getInt("Type"));
		Dialog overlay = overlayWith(Dialog_queding.class);
		// The row tap also ticks that row's check box.
		assertTrue(((CheckBox) rating.findViewById(R.id.feichangmanyiCheckBox)).isChecked());
		tap(overlay.findViewById(R.id.quedingTextView));
		assertFalse(overlay.isShowing());
		// Confirming the overlay closes both the overlay and the rating screen.
		assertTrue(rating.isFinishing());

		tap(home.findViewById(R.id.manyidudiaochaTextView));
		rating = next(home, ManyiduActivity.class);
		before = StubServer.submissions().size();
		// Tapping the third level's check box itself also sends, with Type 3 and an empty Name,
		// since this screen has no name field.
		tap(rating.findViewById(R.id.jibenmanyiCheckBox));
		JSONObject args = sent(before, "tijiaoManyidu");
		assertEquals(3, args.getInt("Type"));
		assertEquals("", args.getString("Name"));
		overlayWith(Dialog_queding.class);
	}

	@Test
	public void titleSubmitSendsDefaultRatingAndCloses() throws Exception
	{
		ShouyeActivity home = launch(ShouyeActivity.class);
		tap(home.findViewById(R.id.manyidudiaochaTextView));
		ManyiduActivity rating = next(home, ManyiduActivity.class);
		TextView submit = rating.findViewById(R.id.youTextView);
		// The title bar's submit button is shown on the rating screen and is labelled 提交.
		assertTrue(submit.isShown());
		assertEquals("提交", submit.getText().toString());
		int before = StubServer.submissions().size();
		tap(submit);
		// With no level chosen, submitting sends Type 1, the first level.
		assertEquals(1, sent(before, "tijiaoManyidu").getInt("Type"));
		waitFor(rating::isFinishing);
	}

	@Test
	public void dissatisfiedFormChecksThenSendsTicks() throws Exception
	{
		ShouyeActivity home = launch(ShouyeActivity.class);
		tap(home.findViewById(R.id.manyidudiaochaTextView));
		ManyiduActivity rating = next(home, ManyiduActivity.class);
		// The dissatisfied row does not send; it closes the rating screen and starts the longer
		// form.
		tap(rating.findViewById(R.id.bumanyiLinearLayout));
		assertTrue(rating.isFinishing());
		Manyidu2Activity form = next(rating, Manyidu2Activity.class);
		int before = StubServer.submissions().size();

		submitTitle(form);
		assertEquals("请填写您的姓名", toast());
		type(form, R.id.xingmingEditText, "张三");
		submitTitle(form);
		assertEquals("请填写您的联系方式", toast());
		// Pending work is run so that a request sent despite a failed check would appear in the
		// count.
		settle();
		assertEquals(before, StubServer.submissions().size());

		type(form, R.id.lianxifangshiEditText, "13800000000");
		type(form, R.id.jianyiEditText, "周期太长");
		for (int box : new int[] {R.id.jiancenengli, R.id.jiancejiage}) {
			((CheckBox) form.findViewById(box)).performClick();
			assertTrue(((CheckBox) form.findViewById(box)).isChecked());
		}
		submitTitle(form);
		JSONObject args = sent(before, "tijiaoManyidu");
		// Type 4 marks the dissatisfied form; each ticked box sends "1" and each unticked box
		// sends an empty string, here Ability and Price.
		assertEquals(4, args.getInt("Type"));
		assertEquals("张三", args.getString("Name"));
		assertEquals("13800000000", args.getString("Contactinformation"));
		assertEquals("周期太长", args.getString("Advice"));
		assertEquals("1", args.getString("Ability"));
		assertEquals("", args.getString("Quality"));
		assertEquals("1", args.getString("Price"));
		assertEquals("", args.getString("Cycle"));
		assertEquals("", args.getString("Personnel"));
		Dialog overlay = overlayWith(Dialog_queding.class);
		tap(overlay.findViewById(R.id.quedingTextView));
		assertTrue(form.isFinishing());
	}

	@Test
	public void shortFormByIntentChecksSendsAndCloses() throws Exception
	{
		// The short form is launched directly, so its Type comes from AppStore.manyidu and not
		// from a rating chosen on screen.
		Manyidu1Activity form = launch(Manyidu1Activity.class);
		int before = StubServer.submissions().size();
		submitTitle(form);
		assertEquals("请填写您的姓名", toast());
		type(form, R.id.xingmingEditText, "李四");
		submitTitle(form);
		assertEquals("请填写您的联系方式", toast());
		settle();
		assertEquals(before, StubServer.submissions().size());

		// The contact field accepts a mail address as well as the phone number used in the long
		// form.
		type(form, R.id.lianxifangshiEditText, "li@nms.example");
		type(form, R.id.jianyiEditText, "很好");
		submitTitle(form);
		JSONObject args = sent(before, "tijiaoManyidu");
		assertEquals(AppStore.manyidu, args.getInt("Type"));
		assertEquals("李四", args.getString("Name"));
		assertEquals("li@nms.example", args.getString("Contactinformation"));
		assertEquals("很好", args.getString("Advice"));
		waitFor(form::isFinishing);
	}

	@Test
	public void sixQuestionPickerRelabelsAndSendsChosenAnswers() throws Exception
	{
		ManyidudiaochaActivity survey = launch(ManyidudiaochaActivity.class);
		int[] buttons = {R.id.jiancenengliButton, R.id.jiancezhiliangButton, R.id.jiancejiageButton,
				R.id.jiancezhouqiButton, R.id.jiedairenyuanButton, R.id.jiancerenyuanButton};
		// Answer views in level order; 0 taps 取消.
		int[] levels = {R.id.feichangmanyiTextView, R.id.manyiTextView, R.id.jibenmanyiTextView, R.id.bumanyiTextView};
		String[] labels = {"非常满意", "满意", "基本满意", "不满意"};
		// One level per question, 1 to 4 for the answer views and 0 for cancel; the last question
		// is cancelled.
		int[] chosen = {1, 2, 3, 4, 2, 0};
		for (int q = 0; q < 6; q++) {
			Button button = (Button) survey.findViewById(buttons[q]);
			tap(button);
			Dialog picker = overlayWith(ManyidudiaochaView.class);
			// Level n maps to levels[n - 1], so 4 taps the 不满意 view.
			tap(picker.findViewById(chosen[q] == 0 ? R.id.quxiaoTextView : levels[chosen[q] - 1]));
			assertFalse(picker.isShowing());
			// A cancelled picker leaves the button on its 请选择 prompt.
			assertEquals(chosen[q] == 0 ? "请选择" : labels[chosen[q] - 1], button.getText().toString());
		}

		int before = StubServer.submissions().size();
		submitTitle(survey);
		JSONObject args = sent(before, "tijiaoDiaochaWenjuan");
		// The survey's WenjuanID is 10012, and question q has WentiID 10010 + q.
		assertEquals(10012, args.getInt("WenjuanID"));
		JSONArray questions = args.getJSONArray("WentiList");
		assertEquals(6, questions.length());
		for (int q = 0; q < 6; q++) {
			JSONObject question = questions.getJSONObject(q);
			assertEquals(10010 + q, question.getInt("WentiID"));
			JSONArray answers = question.getJSONArray("DaanList");
			// Each question's four answer ids start at 10040 + 4q; for q = 4, chosen 2, first is
			// 10056 and the id sent is 10057.
			int first = 10040 + 4 * q;
			// A cancelled question sends all four answers, 10060 to 10063 for q = 5, rather than
			// none.
			if (chosen[q] == 0) {
				assertEquals(4, answers.length());
				for (int a = 0; a < 4; a++) {
					assertEquals(first + a, answers.getJSONObject(a).getInt("DaanID"));
				}
			} else {
				assertEquals(1, answers.length());
				assertEquals(first + chosen[q] - 1, answers.getJSONObject(0).getInt("DaanID"));
				assertEquals(labels[chosen[q] - 1], answers.getJSONObject(0).getString("Title"));
			}
		}
		waitFor(() -> "提交成功，感谢您的参与".equals(toast()));
	}
}
