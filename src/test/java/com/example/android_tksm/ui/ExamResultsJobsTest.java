/*
 * Runs the full-mode results jobs through the app's real screens against one stub server on port
 * 8023 shared by the whole class. newTest registers a new user, scans a key and saves the test,
 * then opens the student scanner. scan feeds synthetic answer sheets to it. Every screen opened
 * with start is recorded in screens and torn down after each test. The score, my-tests, statistics
 * and correction screens are then reached from the scanner or the completion screen. Results
 * passed between screens are delivered by hand with receiveResult, since they are opened from
 * recorded intents.
 */
package com.example.android_tksm.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.android_tksm.R;
import com.example.android_tksm.ScanSupport;
import com.example.android_tksm.TestSupport;
import com.example.android_tksm.bean.Answer;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.bean.TestCard;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.ObjectPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;

/**
 * The full mode's results jobs, driven through the app's own screens: scanning and grading
 * students, completing, my tests, student scores and corrections, error statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamResultsJobsTest {
	/**
	 * Shared by all tests and never restarted, so data from earlier tests stays. The phone counter
	 * gives each newTest call a fresh account.
	 */
	private static AppServer server;
	private static int phone = 0;
	/**
	 * Holds every controller opened by start, so destroyScreens can pause, stop and destroy them
	 * all.
	 */
	private final List<ActivityController<?>> screens = new ArrayList<>();

	@BeforeClass
	public static void startServer() throws Exception {
		server = AppServer.start(8023);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@After
	public void destroyScreens() {
		for (ActivityController<?> c : screens) {
			c.pause().stop().destroy();
		}
	}

	private <T extends Activity> T start(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
		screens.add(c);
		return c.get();
	}

	private static Intent nextIntent(Activity from) {
		Intent[] next = new Intent[1];
		// Polls until the screen has started another activity and returns that intent.
		TestSupport.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	/**
	 * Set by newTest. The results tests later use it to reopen the my-tests list.
	 */
	private Activity home;

	/** The app's own chain from login to the student scanner of a new test saved on the server, default scores. */
	private scanStudentAnswer newTest(String name, String... key) throws Exception {
		// A four-digit counter makes the numbers 13900000001, 13900000002 and so on.
		String user = "1390000" + String.format("%04d", ++phone);
		TestSupport.register(user, "pass1234");
		Activity select = TestSupport.login(user, "pass1234");
		select.findViewById(R.id.senior).performClick();
		home = TestSupport.awaitNext(select);
		home.findViewById(R.id.ll_homepage_titlecard).performClick();
		Activity title = TestSupport.awaitNext(home);
		title.findViewById(R.id.set4).performClick();
		Activity newTest = TestSupport.awaitNext(title);
		newTest.findViewById(R.id.btn_newtest_daoru).performClick();
		ScannerActivity scanner = start(nextIntent(newTest));
		Camera camera = ScanSupport.openCamera((SurfaceView) scanner.findViewById(R.id.preview_view));
		// Underscores leave the number and subject digits unmarked, so the key sheet carries no
		// student data.
		byte[] frame = ScanSupport.frame("______", "____", key);
		Intent[] next = new Intent[1];
		// The frame is shown again on every poll until the scanner moves on to the key screen.
		TestSupport.idleUntil(() -> {
			ScanSupport.show(scanner, camera, frame);
			return (next[0] = shadowOf(scanner).getNextStartedActivity()) != null;
		});
		Activity answer = start(next[0]);
		((EditText) answer.findViewById(R.id.edt_tjdc_input)).setText(name);
		answer.findViewById(R.id.btn_tjdc_submit).performClick();
		return start(nextIntent(answer));
	}

	/** Shows the sheet until the screen shows a result: the score panel or the error panel. */
	private static void scan(scanStudentAnswer screen, String number, String subject, String... answers) {
		Camera camera = ScanSupport.openCamera((SurfaceView) screen.findViewById(R.id.surface_preview_title_bar_one));
		byte[] frame = ScanSupport.frame(number, subject, answers);
		TestSupport.idleUntil(() -> {
			ScanSupport.show(screen, camera, frame);
			// Grading ends in one of three panels, so waiting for any of them covers a clean
			// sheet, a sheet with errors and the summary.
			return screen.findViewById(R.id.success_layout).isShown() || screen.findViewById(R.id.layout_anwsers).isShown()
					|| screen.findViewById(R.id.result_layout).isShown();
		});
	}

	/** The scanner screen that the graded one opens a second later. */
	private scanStudentAnswer next(scanStudentAnswer screen) throws Exception {
		// Moving the main looper's clock on by one second lets the graded screen's delayed start
		// fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return start(nextIntent(screen));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static List<String> rows(ListView list) {
		// Each row is flattened into its visible, non-empty texts joined by spaces, for example "1
		// 000001 10 100%".
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			StringBuilder b = new StringBuilder();
			collect(list.getAdapter().getView(i, null, list), b);
			rows.add(b.toString().trim());
		}
		return rows;
	}

	private static void collect(View v, StringBuilder b) {
		// Hidden or empty texts are skipped, so optional row parts drop out of the string.
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
			b.append(' ').append(((TextView) v).getText());
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			collect(((ViewGroup) v).getChildAt(i), b);
		}
	}

	private static String get(String path) throws Exception {
		try (InputStream in = new URL("http://127.0.0.1:8023/" + path).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/**
	 * Collects what scanClass saw so that a single assertion can check it.
	 */
	private final List<String> shown = new ArrayList<>();

	/**
	 * A test "期中" with key A, BC, D, AB, E (1 point each) and three students graded: 000001 all
	 * right, 000002 with Q1, Q2 (one of two letters) and Q4 wrong, 000003 with Q2 blank and Q4
	 * over-marked, confirmed on the error panel. Returns the scanner screen that comes next.
	 */
	private scanStudentAnswer scanClass() throws Exception {
		scanStudentAnswer s = newTest("期中", "A", "BC", "D", "AB", "E");
		shown.add(text(s, R.id.test_name));
		// All five answers are right, and the subject digits 03 and 02 add 5 more: 5 + 5 = 10.0.
		scan(s, "000001", "0302", "A", "BC", "D", "AB", "E");
		shown.add(text(s, R.id.scan_successtitle_number) + " " + text(s, R.id.scan_successtitle_score));
		s = next(s);
		// Only Q3 and Q5 are right, and the subject digits add nothing, which gives 2.0.
		scan(s, "000002", "0000", "B", "B", "D", "AC", "E");
		shown.add(text(s, R.id.scan_successtitle_number) + " " + text(s, R.id.scan_successtitle_score));
		s = next(s);
		// Q2 is blank and Q4 has three letters against a two-letter key, so the error panel opens.
		// Its score is 3 right answers plus subject digit 01, which gives 4.0.
		scan(s, "000003", "0100", "A", "", "D", "ABC", "E");
		shown.add(text(s, R.id.layout_student_number) + " " + text(s, R.id.layout_score) + " " + rows((ListView) s.findViewById(R.id.answer_rv)));
		// Confirms the sheet from the error panel, so it is kept and the count reaches 3.
		s.findViewById(R.id.left_linear).performClick();
		s = next(s);
		shown.add(text(s, R.id.scanned_count));
		return s;
	}

	private UIScancompletion complete(scanStudentAnswer s) throws Exception {
		s.findViewById(R.id.title_bar_done).performClick();
		return start(nextIntent(s));
	}

	@Test
	public void scanGradesStudents() throws Exception {
		scanStudentAnswer s = scanClass();
		assertEquals(Arrays.asList("期中", "学号：000001 分数：10.0", "学号：000002 分数：2.0",
				"学号：000003 分数：4.0 [2 尚未填涂 BC, 4 填涂选项数超出1个 AB]", "已扫描3张"), shown);
		// the teacher leaves the scanner and comes back before the next sheet
		ScanSupport.hide((SurfaceView) s.findViewById(R.id.surface_preview_title_bar_one));
		screens.get(screens.size() - 1).pause().stop().restart().resume();
		scan(s, "000004", "0000", "A", "BC", "D", "AB", "E");
		assertEquals("已扫描4张", text(next(s), R.id.scanned_count));
	}

	@Test
	public void completionSavesAndMyTestsOpensAndDeletes() throws Exception {
		UIScancompletion done = complete(scanClass());
		assertEquals("期中", text(done, R.id.title));
		done.findViewById(R.id.lay_breakdown).performClick();
		scanStudentAnswer s = start(nextIntent(done));
		// The breakdown reopens the scanner for this test, and a fourth student with all answers
		// right scores 5.
		scan(s, "000004", "0000", "A", "BC", "D", "AB", "E");
		done = complete(next(s));
		done.findViewById(R.id.tv_print).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否保存考试信息?", shadowOf(dialog).getMessage());
		// The negative button of the save dialog saves and closes the screen.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.idleUntil(done::isFinishing);
		String saved = JsonParser.parseString(get("exam/scores/" + done.testId)).getAsJsonObject().getAsJsonArray("data")
				.get(0).getAsJsonObject().get("stuTestJson").getAsString();
		List<String> students = new ArrayList<>();
		for (Card c : new Gson().fromJson(saved, Card[].class)) {
			students.add(c.getTestCard().get(0).getCardId() + " " + c.getTotalScore());
		}
		// The saved totals carry no decimal part.
		assertEquals(Arrays.asList("000001 10", "000002 2", "000003 4", "000004 5"), students);

		home.findViewById(R.id.ll_homepage_test).performClick();
		UIEctTest tests = start(nextIntent(home));
		ListView list = (ListView) tests.findViewById(R.id.ListView01);
		TestSupport.idleUntil(() -> list.getAdapter() != null);
		// The single listed test shows its name, four students and today's date.
		assertEquals(Arrays.asList("期中 考试人数：4 录入时间：" + LocalDate.now()), rows(list));
		list.performItemClick(null, 0, 0);
		done = start(nextIntent(tests));
		assertEquals("期中", text(done, R.id.title));
		done.findViewById(R.id.lay_stuachievement).performClick();
		UIStudentAch ach = start(nextIntent(done));
		// Sorted by score. The percentage is the share of right answers, not of points: 000004 has
		// 5 points but 5/5 right, so 100%.
		assertEquals(Arrays.asList("1 000001 10 100%", "2 000004 5 100%", "3 000003 4 60%", "4 000002 2 40%"),
				rows((ListView) ach.findViewById(R.id.lv_stuach)));
		done.findViewById(R.id.lay_removeexam).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.idleUntil(done::isFinishing);
		home.findViewById(R.id.ll_homepage_test).performClick();
		UIEctTest none = start(nextIntent(home));
		// After removal the my-tests screen shows its empty-state view.
		TestSupport.idleUntil(() -> none.findViewById(R.id.tv_select).isShown());
	}

	private static void click(View root, String text) {
		ArrayList<View> found = new ArrayList<>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// Clicks the first view whose text contains the given text. It throws if there is none.
		found.get(0).performClick();
	}

	@Test
	public void studentScoresSortCorrectAndDelete() throws Exception {
		scanStudentAnswer s = scanClass();
		s.findViewById(R.id.scanned_count).performClick();
		UIStudentAch ach = start(nextIntent(s));
		ListView list = (ListView) ach.findViewById(R.id.lv_stuach);
		// The default order is by score.
		assertEquals(Arrays.asList("1 000001 10 100%", "2 000003 4 60%", "3 000002 2 40%"), rows(list));
		ach.findViewById(R.id.tv_selectSort).performClick();
		click(ach.sortPopup.getContentView(), "学号排序");
		assertEquals("学号排序", text(ach, R.id.tv_selectSort));
		assertEquals(Arrays.asList("1 000001 10 100%", "2 000002 2 40%", "3 000003 4 60%"), rows(list));
		ach.findViewById(R.id.tv_selectSort).performClick();
		click(ach.sortPopup.getContentView(), "成绩排序");
		assertEquals(Arrays.asList("1 000001 10 100%", "2 000003 4 60%", "3 000002 2 40%"), rows(list));

		list.performItemClick(null, 0, 0);
		Intent detail = nextIntent(ach);
		UITKdetails details = start(detail);
		ListView answers = (ListView) details.findViewById(R.id.list_errorDetail);
		assertEquals("准考证号：000001 得分：10", text(details, R.id.tv_EaxmID) + " " + text(details, R.id.tv_score));
		assertEquals(Arrays.asList("1 A A 1 对", "2 BC BC 1 对", "3 D D 1 对", "4 AB AB 1 对", "5 E E 1 对"), rows(answers));
		answers.getAdapter().getView(0, null, answers).performClick();
		Intent change = nextIntent(details);
		ChageAnwserActivity changer = start(change);
		assertEquals("1/5 分数：1", text(changer, R.id.tv_answer_index) + " " + text(changer, R.id.tv_answer_score));
		// The student had A, so ticking A clears it and ticking C leaves C. The answer is now
		// wrong, the score falls to 9.0 and 4/5 right gives 80%.
		changer.findViewById(R.id.cb_answer_optionA).performClick();
		changer.findViewById(R.id.cb_answer_optionC).performClick();
		changer.findViewById(R.id.btn_answer_wc).performClick();
		shadowOf(details).receiveResult(change, shadowOf(changer).getResultCode(), shadowOf(changer).getResultIntent());
		assertEquals("得分：9.0", text(details, R.id.tv_score));
		assertEquals("1 C A 0 错", rows(answers).get(0));
		details.findViewById(R.id.tv_print).performClick();
		// The corrected total reaches the list only once the detail screen's result is handed
		// back.
		shadowOf(ach).receiveResult(detail, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
		assertEquals("1 000001 9.0 80%", rows(list).get(0));

		// The third row is 000002, which is deleted through the detail screen's dialog, leaving
		// two students.
		list.performItemClick(null, 2, 2);
		detail = nextIntent(ach);
		details = start(detail);
		details.findViewById(R.id.iv_right).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.idleUntil(details::isFinishing);
		shadowOf(ach).receiveResult(detail, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
		assertEquals(Arrays.asList("1 000001 9.0 80%", "2 000003 4 60%"), rows(list));
		assertEquals("人数：2", text(ach, R.id.tv_count));

		// Switches to selection mode, ticks both remaining rows and deletes them together.
		ach.findViewById(R.id.iv_right).performClick();
		for (int i = 0; i < 2; i++) {
			list.getAdapter().getView(i, null, list).findViewById(R.id.cb_item_card).performClick();
		}
		ach.findViewById(R.id.tv_sortscore).performClick();
		assertEquals("删除了2个学生成绩 人数：0", ShadowToast.getTextOfLatestToast() + " " + text(ach, R.id.tv_count));
		((ViewGroup) ach.findViewById(R.id.title).getParent()).getChildAt(0).performClick();
		assertEquals("已扫描0张", text(start(nextIntent(ach)), R.id.scanned_count));
	}

	@Test
	public void errorStatistics() throws Exception {
		UIScancompletion done = complete(scanClass());
		done.findViewById(R.id.lay_errorList).performClick();
		UIErrorList errors = start(nextIntent(done));
		ListView list = (ListView) errors.findViewById(R.id.in_list_view);
		// Q2 and Q4 were each wrong for 2 of 3 students, and Q1 for 1. The percentages are float
		// results, such as 66.66667. Questions nobody got wrong are left out.
		assertEquals(Arrays.asList("第2题 2人 66.66667%", "第4题 2人 66.66667%", "第1题 1人 33.333336%"), rows(list));
		List<String> detail = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			list.performItemClick(null, i, i);
			UIErrorDetail d = start(nextIntent(errors));
			detail.add(text(d, R.id.title) + " " + text(d, R.id.stat_answer) + " " + rows((ListView) d.findViewById(R.id.list_view)));
		}
		// Q4's two wrong answers, AC and ABC, are both grouped under the letter C.
		assertEquals(Arrays.asList("第2题答题情况 答案：BC [未答 1 33.333336%]", "第4题答题情况 答案：AB [C 2 66.66667%]",
				"第1题答题情况 答案：A [B 1 33.333336%]"), detail);
	}

	/**
	 * Stores a key with partial scores ("value score partialScore" a question) where the app keeps
	 * it, since the score-setting screens are another issue's, and opens the student scanner as
	 * TitleCardActivity's "扫描学生" does.
	 */
	private scanStudentAnswer scannerWithKey(String... questions) throws Exception {
		// Each question is split on spaces into the answer, the score and an optional partial
		// score. Indexes are numbered from 1.
		ArrayList<Answer> answers = new ArrayList<>();
		for (String q : questions) {
			String[] f = q.split(" ");
			Answer a = new Answer();
			a.setTestindex(String.valueOf(answers.size() + 1));
			a.setValue(f[0]);
			a.setScore(f[1]);
			a.setlScore(f.length > 2 ? f[2] : null);
			answers.add(a);
		}
		TestCard sheet = new TestCard();
		sheet.setAnswer(answers);
		Card key = new Card();
		key.setTestCard(new ArrayList<>(Arrays.asList(sheet)));
		key.setNumber(answers.size());
		key.setTestName("单元测验");
		// Stored under the same preference key where the scanner looks for the answer key.
		new ObjectPreferences(RuntimeEnvironment.getApplication(), Constants.cardType).putObject(Constants.answerCardType, key);
		return start(new Intent(RuntimeEnvironment.getApplication(), scanStudentAnswer.class).putExtra("mode", 1));
	}

	/**
	 * The full objective marks are 2 + 4 + 4 + 2 = 12. Only Q2 has a partial score, which is 2.
	 */
	private static final String[] KEY = { "A 2", "BC 4 2", "AB 4", "D 2" };

	@Test
	public void gradingRules() throws Exception {
		scanStudentAnswer s = scannerWithKey(KEY);
		// full marks, the partial score for one of two letters, none where the key has no partial
		// score, and the subjective scores 05 + 12
		scan(s, "000011", "0512", "A", "B", "A", "D");
		assertEquals("分数：23.0", text(s, R.id.scan_successtitle_score));
		s = next(s);
		// a letter outside the key, over-marked and blank answers; an unmarked subjective digit drops that score
		scan(s, "000012", "1_03", "AB", "BD", "AB", "");
		assertEquals("分数：7.0 [1 填涂选项数超出1个 A, 4 尚未填涂 D]",
				text(s, R.id.layout_score) + " " + rows((ListView) s.findViewById(R.id.answer_rv)));
		// Afterwards the count stays at 1, so this sheet is not kept.
		s.findViewById(R.id.right_linear).performClick();
		s = next(s);
		assertEquals("已扫描1张", text(s, R.id.scanned_count));
		// every tenth sheet shows the summary
		ObjectPreferences store = new ObjectPreferences(s, Constants.cardType);
		@SuppressWarnings("unchecked")
		List<Card> cards = store.getObject(Constants.studentCardType, List.class);
		// The stored list is padded to nine cards. A fresh scanner then reads it, and the next
		// sheet is the tenth.
		while (cards.size() < 9) {
			cards.add(cards.get(0));
		}
		store.putObject(Constants.studentCardType, cards);
		s = start(new Intent(s, scanStudentAnswer.class).putExtra("mode", 1));
		// All four answers are right, 12 points in total, and no subject digits are marked.
		scan(s, "000013", "____", "A", "BC", "AB", "D");
		assertEquals("正确率100.00% 你已连续扫描10张题卡，请检查题卡是否有误。 分数：12.0",
				text(s, R.id.right_answers_percent) + " " + text(s, R.id.total_count) + " " + text(s, R.id.total_score));
		s.findViewById(R.id.finish_btn).performClick();
		// The finish button moves on to student scores after a one-second delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(UIStudentAch.class.getName(), nextIntent(s).getComponent().getClassName());
		// a total whose fraction reads 08
		s = scannerWithKey("A 0.08");
		scan(s, "000014", "0000", "A");
		assertEquals("分数：0.08", text(s, R.id.scan_successtitle_score));
	}

	@Test
	public void regradeRulesAndStatistics() throws Exception {
		scan(scannerWithKey(KEY), "000011", "0512", "A", "B", "A", "D");
		UIStudentAch ach = start(new Intent(RuntimeEnvironment.getApplication(), UIStudentAch.class));
		((ListView) ach.findViewById(R.id.lv_stuach)).performItemClick(null, 0, 0);
		Intent detail = nextIntent(ach);
		UITKdetails details = start(detail);
		ListView answers = (ListView) details.findViewById(R.id.list_errorDetail);
		List<String> seen = new ArrayList<>();
		// Each pair is a question number and the answer to set. It is fed back as the change
		// screen's result through the "chioce" and "index" extras.
		String[][] corrections = { { "2", "BC" }, { "2", "C" }, { "2", "AC" }, { "2", "B" }, { "3", "AB" }, { "3", "B" }, { "1", "" } };
		for (String[] c : corrections) {
			int i = Integer.parseInt(c[0]) - 1;
			answers.getAdapter().getView(i, null, answers).performClick();
			shadowOf(details).receiveResult(nextIntent(details), Activity.RESULT_OK, new Intent().putExtra("chioce", c[1]).putExtra("index", i));
			seen.add(text(details, R.id.tv_score) + " " + rows(answers).get(i));
		}
		// Starting from 23: BC gives the full 4 (+2), C the partial 2, AC nothing, and B the
		// partial again. On Q3, AB gives +4 and B gives 0. A blank Q1 loses 2, ending at 21.
		assertEquals(Arrays.asList("得分：25.0 2 BC BC 4 对", "得分：23.0 2 C BC 2.0 对", "得分：21.0 2 AC BC 0 错",
				"得分：23.0 2 B BC 2.0 对", "得分：27.0 3 AB AB 4.0 对", "得分：23.0 3 B AB 0 错", "得分：21.0 1 A 0 错"), seen);
		details.findViewById(R.id.tv_print).performClick();
		shadowOf(ach).receiveResult(detail, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
		// Q2 (with partial credit) and Q4 count as right, while Q1 and Q3 do not: 2/4 gives 50%.
		assertEquals(Arrays.asList("1 000011 21.0 50%"), rows((ListView) ach.findViewById(R.id.lv_stuach)));
		UIErrorList errors = start(new Intent(ach, UIErrorList.class));
		// The only student is wrong on Q1 and Q3, so each shows 1 student and 100.0%.
		assertEquals(Arrays.asList("第1题 1人 100.0%", "第3题 1人 100.0%"), rows((ListView) errors.findViewById(R.id.in_list_view)));
	}
}
