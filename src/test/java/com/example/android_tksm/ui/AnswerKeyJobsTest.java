/*
 * Exercises the full-mode answer-key flow end to end: a key scanned from a synthetic camera frame,
 * per-row and whole-list answer edits, score ranges with partial credit, and naming and saving the
 * test. Each test starts its own stub server on port 8023. The helpers chain the screens:
 * answerScreen logs in and scans a key; change, fill and tap act on list rows. Because screens are
 * opened from recorded intents, giveBack must hand each finished screen's result back to its
 * opener. Saved data is then checked in the app's preferences and on the server, both over HTTP
 * and through the server's private fields.
 */
package com.example.android_tksm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.android_tksm.R;
import com.example.android_tksm.ScanSupport;
import com.example.android_tksm.TestSupport;
import com.example.android_tksm.bean.Answer;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.bean.ScoreItem;
import com.example.android_tksm.bean.User;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.network.ScoreUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.AppServer;

/** Full mode: finishing the scanned answer key (answers, score ranges), naming and saving the test. */
@RunWith(RobolectricTestRunner.class)
public class AnswerKeyJobsTest {
	private static final String PHONE = "13900000005", PASSWORD = "secret55";
	/**
	 * Indexed by letter minus 'A', so change() accepts only the letters A to H.
	 */
	private static final int[] OPTIONS = { R.id.cb_answer_optionA, R.id.cb_answer_optionB, R.id.cb_answer_optionC,
			R.id.cb_answer_optionD, R.id.cb_answer_optionE, R.id.cb_answer_optionF, R.id.cb_answer_optionG,
			R.id.cb_answer_optionH };
	private AppServer server;

	@Before
	public void startServer() throws Exception {
		server = AppServer.start(8023);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void correctAnswersOneByOneAndFromTheList() throws Exception {
		// Five rows, two of them blank. The total of 3.0 counts only the three marked rows, at one
		// point each.
		AnswerActivity answer = answerScreen("A", "", "AB", "", "C");
		ListView list = (ListView) answer.findViewById(R.id.lv_answer_list);
		assertEquals("总分：3.0分", text(answer, R.id.tv_tjdc_score));
		// Confirming adds the ticked letter to the row's existing answer, so AB becomes ABH.
		change(answer, list, 2, "H", R.id.btn_answer_wc);
		assertEquals("ABH", row(list, 2, R.id.textview_value));
		// Cancel discards the tick, so the row keeps A.
		change(answer, list, 0, "C", R.id.btn_answer_qx);
		assertEquals("A", row(list, 0, R.id.textview_value));
		// Filling a blank row gives it a score of 1 and raises the total from 3.0 to 4.0.
		change(answer, list, 1, "B", R.id.btn_answer_wc);
		assertEquals("1", row(list, 1, R.id.textview_score));
		assertEquals("总分：4.0分", text(answer, R.id.tv_tjdc_score));

		// The whole-list editor shows all five rows. After row 3 gets DE every row is answered, so
		// the total reaches 5.0.
		answer.findViewById(R.id.ll_answer_xuigai).performClick();
		Intent request = shadowOf(answer).getNextStartedActivity();
		Activity edit = TestSupport.open(request);
		ListView all = (ListView) edit.findViewById(R.id.list_main);
		assertEquals(5, all.getAdapter().getCount());
		change(edit, all, 3, "DE", R.id.btn_answer_wc);
		edit.findViewById(R.id.iv_save).performClick();
		// The result is delivered by hand because the editor was opened from the recorded intent,
		// not by the owner screen.
		giveBack(answer, request, edit);
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("DE", row(list, 3, R.id.textview_value));
		assertEquals("总分：5.0分", text(answer, R.id.tv_tjdc_score));
		assertEquals("总题数：5题", text(answer, R.id.tv_tjdc_count));
	}

	@Test
	public void setScoreRangesWithAPartialScoreOnOne() throws Exception {
		AnswerActivity answer = answerScreen("A", "B", "AB", "", "C");
		answer.findViewById(R.id.ll_answer_set).performClick();
		Intent request = shadowOf(answer).getNextStartedActivity();
		Activity set = TestSupport.open(request);
		ListView ranges = (ListView) set.findViewById(R.id.w_score_listview);
		// Questions 1 to 2 get 2 points and questions 3 to 5 get 4 points: 2+2+4+4+4 = 16.0.
		fill(ranges, 0, "1", "2", "2");
		tap(ranges, 1, R.id.add_btn);
		fill(ranges, 1, "3", "5", "4");
		// Switches partial credit on, ticks only row 1 and sets the partial score to 1, so just
		// questions 3 to 5 carry it.
		set.findViewById(R.id.layout_less_score).performClick();
		tap(ranges, 1, R.id.check_btn);
		((EditText) set.findViewById(R.id.et_LessScore)).setText("1");
		set.findViewById(R.id.btn_write_score).performClick();
		giveBack(answer, request, set);

		assertEquals("总分：16.0分", text(answer, R.id.tv_tjdc_score));
		ListView list = (ListView) answer.findViewById(R.id.lv_answer_list);
		String[] scores = new String[5], partial = new String[5];
		for (int i = 0; i < 5; i++) {
			scores[i] = row(list, i, R.id.textview_score);
			partial[i] = answer.card.getTestCard().get(0).getAnswer().get(i).getlScore();
		}
		assertEquals(Arrays.asList("2", "2", "4", "4", "4"), Arrays.asList(scores));
		assertEquals(Arrays.asList(null, null, "1", "1", "1"), Arrays.asList(partial));

		answer.findViewById(R.id.ll_answer_set).performClick();
		request = shadowOf(answer).getNextStartedActivity();
		set = TestSupport.open(request);
		ranges = (ListView) set.findViewById(R.id.w_score_listview);
		// The reopened screen still has partial credit on and the value 1. Moving the tick from
		// row 1 to row 0 moves the partial score to questions 1 to 2.
		tap(ranges, 1, R.id.check_btn);
		tap(ranges, 0, R.id.check_btn);
		set.findViewById(R.id.btn_write_score).performClick();
		giveBack(answer, request, set);
		for (int i = 0; i < 5; i++) {
			partial[i] = answer.card.getTestCard().get(0).getAnswer().get(i).getlScore();
		}
		assertEquals(Arrays.asList("1", "1", null, null, null), Arrays.asList(partial));
	}

	@Test
	public void nameAndSaveTheTest() throws Exception {
		AnswerActivity answer = answerScreen("A", "B", "AB", "", "C");
		answer.findViewById(R.id.ll_answer_xuigai).performClick();
		Intent request = shadowOf(answer).getNextStartedActivity();
		Activity edit = TestSupport.open(request);
		// The key goes through the whole-list editor and is saved unchanged before the test is
		// named.
		edit.findViewById(R.id.iv_save).performClick();
		giveBack(answer, request, edit);

		answer.findViewById(R.id.btn_tjdc_submit).performClick();
		assertEquals("请输入考试名称", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(answer).getNextStartedActivity());
		((EditText) answer.findViewById(R.id.edt_tjdc_input)).setText("期中数学");
		answer.findViewById(R.id.btn_tjdc_submit).performClick();
		Intent[] next = new Intent[1];
		// Submitting waits on the server, so the next screen is polled for.
		TestSupport.idleUntil(() -> (next[0] = shadowOf(answer).getNextStartedActivity()) != null);
		assertEquals(scanStudentAnswer.class.getName(), next[0].getComponent().getClassName());
		assertEquals("期中数学", next[0].getStringExtra("testName"));

		Card kept = new ObjectPreferences(answer, Constants.cardType).getObject(Constants.answerCardType, Card.class);
		assertEquals("期中数学", kept.getTestName());
		User user = new ObjectPreferences(answer, Constants.userType).getObject(Constants.userType, User.class);
		// The user's test list, queried with the id and token kept in preferences, must now
		// include the name.
		assertTrue(get("exam/list1/" + user.getId() + "?" + user.getToken()).contains("\"testName\":\"期中数学\""));
		String json = JsonParser.parseString(get("exam/answer/" + kept.getTestID())).getAsJsonObject()
				.getAsJsonArray("data").get(0).getAsJsonObject().get("testJson").getAsString();
		Card stored = new Gson().fromJson(json, Card.class);
		// Four marked rows at one point each give 4.0, while the blank row still counts toward the
		// five questions.
		assertEquals("4.0", stored.getTotalScore());
		assertEquals(5, stored.getNumber());
		List<Answer> key = stored.getTestCard().get(0).getAnswer();
		assertEquals("AB", key.get(2).getValue());
		assertEquals("C", key.get(4).getValue());
		assertEquals(5, storedCount(kept.getTestID()));
	}

	@Test
	public void scanStudentsNeedsAStoredKey() throws Exception {
		// With no key stored, the scan button is refused and no screen starts.
		Activity title = titleCard();
		title.findViewById(R.id.setscan).performClick();
		assertEquals("没有考试信息", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(title).getNextStartedActivity());
		Card card = new Card();
		card.setTestName("期中数学");
		// Any stored card, even one holding only a name, lets scanning start in mode 1.
		new ObjectPreferences(title, Constants.cardType).putObject(Constants.answerCardType, card);
		title.findViewById(R.id.setscan).performClick();
		Intent next = shadowOf(title).getNextStartedActivity();
		assertEquals(scanStudentAnswer.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("mode", 0));
	}

	@Test
	public void scoreRangeChecks() throws Exception {
		// Two empty ranges for a five-question test.
		ArrayList<ScoreItem> items = new ArrayList<ScoreItem>(Arrays.asList(new ScoreItem(), new ScoreItem()));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreSetActivity.class)
				.putExtra("Scores", items).putExtra("count", 5);
		ScoreSetActivity set = (ScoreSetActivity) TestSupport.open(intent);
		ListView ranges = (ListView) set.findViewById(R.id.w_score_listview);
		View submit = set.findViewById(R.id.btn_write_score);
		// Adding a row while the fields are empty is refused.
		tap(ranges, 1, R.id.add_btn);
		said("输入不能为空");
		// A start of 3 after an end of 2 is refused on submit, and the end field is cleared.
		fill(ranges, 0, "3", "2", "2");
		submit.performClick();
		said("序号输入错误");
		assertEquals("", row(ranges, 0, R.id.end_index_edit));
		// Row 0 covers 1 to 3. Row 1 then starts at 2, inside it, so adding a row clears row 1's
		// start.
		fill(ranges, 0, "1", "3", null);
		tap(ranges, 1, R.id.add_btn);
		fill(ranges, 1, "2", "5", "3");
		tap(ranges, 2, R.id.add_btn);
		said("序号输入错误");
		assertEquals("", row(ranges, 1, R.id.start_index_edit));
		fill(ranges, 1, "2", null, null);
		submit.performClick();
		said("序号输入错误");
		// An end of 6 is beyond the five questions and is refused as soon as it is typed.
		fill(ranges, 1, "4", "6", null);
		said("题目序号超出当前题量，请重新输入");
		fill(ranges, 1, null, "5", null);
		// A start of 9 is out of range and clears the field, so the next submit reports an empty
		// index.
		fill(ranges, 0, "9", null, "");
		said("题目序号超出当前题量，请重新输入");
		submit.performClick();
		said("序号输入不能为空");
		fill(ranges, 0, "1", null, null);
		submit.performClick();
		// Row 0's score was emptied by the previous fill, so that is the next refusal.
		said("分数输入不能为空");
		assertFalse(set.isFinishing());

		fill(ranges, 0, null, null, "2");
		fill(ranges, 1, null, null, "3");
		ImageView toggle = (ImageView) set.findViewById(R.id.layout_less_score);
		toggle.performClick();
		assertEquals(R.drawable.open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
		tap(ranges, 0, R.id.check_btn);
		tap(ranges, 1, R.id.check_btn);
		((EditText) set.findViewById(R.id.et_LessScore)).setText("2");
		submit.performClick();
		said("少选得分超出标准答案得分，请重新输入");
		// After the refusal only the first tick remains set in the adapter.
		assertEquals(Arrays.asList(true, false, false), set.adapter.getChecked());
		toggle.performClick();
		assertEquals(R.drawable.turnbtn, shadowOf(toggle.getDrawable()).getCreatedFromResId());
		// With partial credit switched off again, submit succeeds with code 200 and no partial
		// score at all.
		submit.performClick();
		assertTrue(set.isFinishing());
		assertEquals(200, shadowOf(set).getResultCode());
		assertNull(shadowOf(set).getResultIntent().getStringExtra("lessScore"));
	}

	@Test
	public void scoreUtilsRules() {
		List<Answer> answers = new ArrayList<Answer>();
		for (String score : new String[] { "2", null, "", "null", "1.5" }) {
			Answer a = new Answer();
			a.setScore(score);
			answers.add(a);
		}
		// Null, empty and "null" scores count as zero: 2 + 1.5 = 3.5.
		assertEquals(3.5f, ScoreUtils.sumScores(answers), 0f);
		assertEquals(0f, ScoreUtils.parseFloatOrZero("null"), 0f);
		// 0 for an exact match, 1 for a strict subset of the key, and 2 for anything else, such as
		// a letter outside the key, a superset or a blank.
		assertEquals(0, ScoreUtils.matchLevel("ABC", "ABC"));
		assertEquals(1, ScoreUtils.matchLevel("ABC", "AC"));
		assertEquals(2, ScoreUtils.matchLevel("ABC", "AD"));
		assertEquals(2, ScoreUtils.matchLevel("AB", "ABC"));
		assertEquals(2, ScoreUtils.matchLevel("AB", ""));
	}

	/** Logs in, picks full mode and opens the answer-key screen from the home page. */
	private static Activity titleCard() throws Exception {
		TestSupport.register(PHONE, PASSWORD);
		Activity mode = TestSupport.login(PHONE, PASSWORD);
		// The senior button picks full mode.
		mode.findViewById(R.id.senior).performClick();
		Activity home = TestSupport.awaitNext(mode);
		home.findViewById(R.id.ll_homepage_titlecard).performClick();
		return TestSupport.awaitNext(home);
	}

	/** From the home page: new test, scan a key with these rows marked, the key screen that opens. */
	private static AnswerActivity answerScreen(String... rows) throws Exception {
		Activity title = titleCard();
		title.findViewById(R.id.set4).performClick();
		Activity newTest = TestSupport.awaitNext(title);
		newTest.findViewById(R.id.btn_newtest_daoru).performClick();
		// The scanner is built through a controller so it runs a full lifecycle. The finally block
		// tears it down even when the wait fails.
		ActivityController<ScannerActivity> c = Robolectric
				.buildActivity(ScannerActivity.class, shadowOf(newTest).getNextStartedActivity()).setup();
		Intent[] next = new Intent[1];
		try {
			ScannerActivity a = c.get();
			Camera camera = ScanSupport.openCamera((SurfaceView) a.findViewById(R.id.preview_view));
			// Student number "123456" and subject digits "0000", followed by the key rows to mark.
			byte[] frame = ScanSupport.frame("123456", "0000", rows);
			// The frame is shown again on every poll until the scanner starts the key screen.
			TestSupport.idleUntil(() -> {
				ScanSupport.show(a, camera, frame);
				return (next[0] = shadowOf(a).getNextStartedActivity()) != null;
			});
		} finally {
			c.pause().stop().destroy();
		}
		return (AnswerActivity) TestSupport.open(next[0]);
	}

	/** Taps a row's answer, ticks letters on the edit screen, taps confirm or cancel, returns the result. */
	private static void change(Activity owner, ListView list, int row, String letters, int button) throws Exception {
		tap(list, row, R.id.layout_choice);
		Intent request = shadowOf(owner).getNextStartedActivity();
		Activity edit = TestSupport.open(request);
		for (char letter : letters.toCharArray()) {
			edit.findViewById(OPTIONS[letter - 'A']).performClick();
		}
		edit.findViewById(button).performClick();
		giveBack(owner, request, edit);
	}

	private static void giveBack(Activity owner, Intent request, Activity finished) {
		// Checked first, so a screen that refused to close fails here instead of handing back a
		// result it never set.
		assertTrue(finished.isFinishing());
		shadowOf(owner).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	private static void tap(ListView list, int row, int id) {
		// getView with no view to reuse builds a fresh row bound to the adapter's current data, so
		// the click acts on that data.
		list.getAdapter().getView(row, null, list).findViewById(id).performClick();
	}

	private static String row(ListView list, int row, int id) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	/** Types into a score row's fields (null leaves a field alone). */
	private static void fill(ListView ranges, int row, String start, String end, String score) {
		View view = ranges.getAdapter().getView(row, null, ranges);
		int[] ids = { R.id.start_index_edit, R.id.end_index_edit, R.id.score_edit };
		String[] texts = { start, end, score };
		for (int i = 0; i < 3; i++) {
			if (texts[i] != null) {
				((EditText) view.findViewById(ids[i])).setText(texts[i]);
			}
		}
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void said(String toast) {
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		// The reset makes sure the next check cannot match this same toast again.
		ShadowToast.reset();
	}

	private static String get(String path) throws Exception {
		return new String(new URL("http://127.0.0.1:8023/" + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** The question count the server keeps for a test (no endpoint returns it). */
	private int storedCount(int testID) throws Exception {
		// Reads the private tests map of the running server, keyed by test ID, and then that
		// entry's private count field.
		Field tests = AppServer.class.getDeclaredField("tests");
		tests.setAccessible(true);
		Object test = ((Map<?, ?>) tests.get(server)).get(testID);
		Field count = test.getClass().getDeclaredField("count");
		count.setAccessible(true);
		return count.getInt(test);
	}
}
