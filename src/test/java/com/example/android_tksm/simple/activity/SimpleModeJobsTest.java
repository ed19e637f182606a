/*
 * Drives simple mode end to end: registering and logging in through the app, scanning camera
 * frames built by ScanSupport, and checking the key and student screens, the stored key and the
 * server's usage records. Scanner screens are built with their controllers kept in scanners, so
 * stop() can tear each one down and its scan worker does not outlive the test. Screens started for
 * a result are opened from a parcelled copy of the request, and the parcelled result is handed
 * back to the parent. Some tests skip login and write a key straight into preferences, then read
 * the student screen's score and error list.
 */
package com.example.android_tksm.simple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Parcel;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import renreno.examsheetscanner.utils.ScanThread;
import stubserver.AppServer;

/** Simple mode: scan a key, edit and save it, then scan students and show each one's result. */
@RunWith(RobolectricTestRunner.class)
public class SimpleModeJobsTest {
	private static final String PHONE = "13700000007", PASSWORD = "simple77";
	private AppServer server;
	/**
	 * Controllers of the scanner screens this test built; stop() destroys each one before the
	 * server stops.
	 */
	private final List<ActivityController<?>> scanners = new ArrayList<>();

	interface Step {
		/**
		 * Declared to throw Exception so that a step can itself call forResult for a nested
		 * screen.
		 */
		void on(Activity screen) throws Exception;
	}

	@Before
	public void start() throws Exception {
		server = AppServer.start(8023);
	}

	@After
	public void stop() {
		for (ActivityController<?> c : scanners) {
			// pause, stop, destroy in lifecycle order, so each screen releases what it holds
			// before the test ends.
			c.pause().stop().destroy();
		}
		server.stop();
	}

	/** From the app's start: register, log in, pick simple mode. */
	private Activity simpleHome() throws Exception {
		TestSupport.register(PHONE, PASSWORD);
		Activity select = TestSupport.login(PHONE, PASSWORD);
		select.findViewById(R.id.simple).performClick();
		Activity home = TestSupport.awaitNext(select);
		assertTrue(home instanceof SimpleActivity);
		return home;
	}

	/** Opens the scanner screen that `from` started (destroyed after the test). */
	private <T extends Activity> T scanner(Class<T> type, Activity from) {
		Intent[] next = new Intent[1];
		TestSupport.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		// Fails at once if `from` started a different screen than the one expected.
		assertEquals(type.getName(), next[0].getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(type, next[0]).setup();
		scanners.add(c);
		return c.get();
	}

	/** Scans a key sheet with these rows and returns the key screen it opens. */
	private UISimpleAnswerActivity scanKey(Activity home, String... rows) throws Exception {
		home.findViewById(R.id.scanAnswerButton).performClick();
		UISimpleScannerAnswer s = scanner(UISimpleScannerAnswer.class, home);
		Camera camera = ScanSupport.openCamera((SurfaceView) s.findViewById(R.id.preview_view));
		// A key sheet uses student number "000000" and subject "0000"; each string in rows is the
		// answer marked on that row.
		byte[] frame = ScanSupport.frame("000000", "0000", rows);
		Intent[] next = new Intent[1];
		TestSupport.idleUntil(() -> {
			// The frame is fed again on every pass until the scanner starts the key screen, since
			// a single frame may arrive before the scanner is ready.
			ScanSupport.show(s, camera, frame);
			return (next[0] = shadowOf(s).getNextStartedActivity()) != null;
		});
		// The key scanner finishes itself once it hands the scan on.
		assertTrue(s.isFinishing());
		return (UISimpleAnswerActivity) TestSupport.open(next[0]);
	}

	/** Shows a student's sheet to the student screen that `from` started, until it has a result. */
	private UISimpleScanStudentAnswer student(Activity from, String number, String subject, String... rows) {
		UISimpleScanStudentAnswer s = scanner(UISimpleScanStudentAnswer.class, from);
		Camera camera = ScanSupport.openCamera((SurfaceView) s.findViewById(R.id.preview_view));
		byte[] frame = ScanSupport.frame(number, subject, rows);
		TestSupport.idleUntil(() -> {
			ScanSupport.show(s, camera, frame);
			// scannerStarted turning false is the sign that the screen has stopped scanning and
			// shows a result.
			return !s.scannerStarted;
		});
		return s;
	}

	/** Waits out the screen's one-second delay before it reopens itself for the next sheet. */
	private static void nextSheet(Activity s) {
		// Advances the main looper's clock by one second, so the delayed reopen runs without a
		// real wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(s.isFinishing());
	}

	/** A copy of the intent as it crosses between two screens on a device (extras parcelled). */
	private static Intent parcelled(Intent intent) {
		Parcel p = Parcel.obtain();
		// Writing to a parcel and reading it back means extras that cannot cross a process
		// boundary fail here as they would on a device.
		intent.writeToParcel(p, 0);
		// The read has to start from the beginning of what was written.
		p.setDataPosition(0);
		return Intent.CREATOR.createFromParcel(p);
	}

	/** Opens the screen that `parent` started for a result, works it, and hands its result back. */
	private static void forResult(Activity parent, Step step) throws Exception {
		ShadowActivity.IntentForResult request = shadowOf(parent).getNextStartedActivityForResult();
		Activity child = TestSupport.open(parcelled(request.intent));
		step.on(child);
		assertTrue(child.isFinishing());
		// The result is parcelled as well, so the parent receives extras in the same form a device
		// would deliver.
		shadowOf(parent).receiveResult(request.intent, shadowOf(child).getResultCode(), parcelled(shadowOf(child).getResultIntent()));
	}

	private static View row(Activity a, int list, int position) {
		ListView l = (ListView) a.findViewById(list);
		// Asks the adapter for the view at this position with no view to reuse, which gives a row
		// bound to the adapter's current data without waiting for layout.
		return l.getAdapter().getView(position, null, l);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/** A row of the error list as the user reads it: question, message, key. */
	private static String error(Activity s, int position) {
		View v = row(s, R.id.error_list, position);
		return text(v, R.id.textview_err_index) + " " + text(v, R.id.textview_errMsg) + " " + text(v, R.id.textview_err_value);
	}

	private static void type(View v, int id, String text) {
		((EditText) v.findViewById(id)).setText(text);
	}

	private static ObjectPreferences cards() {
		return new ObjectPreferences(RuntimeEnvironment.getApplication(), Constants.cardType);
	}

	@SuppressWarnings("unchecked")
	private List<String> usage() throws Exception {
		// AppServer keeps usage records in a private field, read here by reflection; each record
		// prints as its first two strings joined by a space.
		Field f = AppServer.class.getDeclaredField("versions");
		f.setAccessible(true);
		// Copies the list while holding the server's monitor, since the server's threads add to
		// it.
		synchronized (server) {
			return ((List<String[]>) f.get(server)).stream().map(v -> v[0] + " " + v[1]).collect(Collectors.toList());
		}
	}

	@Test
	public void scanKeyEditAnswerAndScoresThenSave() throws Exception {
		UISimpleAnswerActivity key = scanKey(simpleHome(), "A", "B", "", "", "C");
		TestSupport.idleUntil(() -> {
			try {
				// Waits for the server to record this phone's LiteVersion usage before the
				// screen's totals are checked.
				return usage().contains(PHONE + " LiteVersion");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// The key has 5 rows, of which 3 are marked; the total of 3.0 shows that each marked
		// answer counts 1, and blank rows count nothing.
		assertEquals("总题数：5题", text(key, R.id.totalCountText));
		assertEquals("总分：3.0分", text(key, R.id.totalScoreText));
		// Position 2 is the blank third question; giving it B raises the total from 3.0 to 4.0.
		row(key, R.id.answerList, 2).findViewById(R.id.layout_choice).performClick();
		forResult(key, choice -> {
			((CheckBox) choice.findViewById(R.id.cb_answer_optionB)).setChecked(true);
			choice.findViewById(R.id.btn_answer_wc).performClick();
		});
		assertEquals("总分：4.0分", text(key, R.id.totalScoreText));

		key.findViewById(R.id.editButton).performClick();
		forResult(key, edit -> {
			// Position 3 is the blank fourth question, set to D in the edit screen; after saving,
			// the total becomes 5.0.
			row(edit, R.id.list_main, 3).findViewById(R.id.layout_choice).performClick();
			forResult(edit, choice -> {
				((CheckBox) choice.findViewById(R.id.cb_answer_optionD)).setChecked(true);
				choice.findViewById(R.id.btn_answer_wc).performClick();
			});
			edit.findViewById(R.id.iv_save).performClick();
		});
		assertEquals("D", text(row(key, R.id.answerList, 3), R.id.textview_value));
		assertEquals("总分：5.0分", text(key, R.id.totalScoreText));

		key.findViewById(R.id.scoreSetButton).performClick();
		forResult(key, scores -> {
			View first = row(scores, R.id.w_score_listview, 0);
			// Questions 1 to 2 at 2 points each and questions 3 to 5 at 3 points each give 2 × 2 +
			// 3 × 3 = 13.0.
			type(first, R.id.start_index_edit, "1");
			type(first, R.id.end_index_edit, "2");
			type(first, R.id.score_edit, "2");
			row(scores, R.id.w_score_listview, 1).findViewById(R.id.add_btn).performClick();
			View second = row(scores, R.id.w_score_listview, 1);
			type(second, R.id.start_index_edit, "3");
			type(second, R.id.end_index_edit, "5");
			type(second, R.id.score_edit, "3");
			scores.findViewById(R.id.btn_write_score).performClick();
		});
		assertEquals("总分：13.0分", text(key, R.id.totalScoreText));
		assertEquals("3", text(row(key, R.id.answerList, 3), R.id.textview_score));

		key.findViewById(R.id.saveButton).performClick();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertTrue(key.isFinishing());
		// The saved key keeps 5 questions, the total of 13.0 and each answer's value and score;
		// answers.get(1) is question 2, inside the 1 to 2 range.
		Card saved = cards().getObject(Constants.jjbCardType, Card.class);
		assertEquals(5, saved.getNumber());
		assertEquals("13.0", saved.getTotalScore());
		List<Answer> answers = saved.getTestCard().get(0).getAnswer();
		assertEquals("D", answers.get(3).getValue());
		assertEquals("2", answers.get(1).getScore());
		assertEquals("3", answers.get(4).getScore());
		// Saving writes only under jjbCardType and nothing under answerCardType.
		assertNull(cards().getObject(Constants.answerCardType, Card.class));
	}

	@Test
	public void keyScanEndsAfterThePreviewIsGone() throws Exception {
		Activity home = simpleHome();
		home.findViewById(R.id.scanAnswerButton).performClick();
		UISimpleScannerAnswer s = scanner(UISimpleScannerAnswer.class, home);
		SurfaceView preview = (SurfaceView) s.findViewById(R.id.preview_view);
		Camera camera = ScanSupport.openCamera(preview);
		// The preview is hidden before any frame arrives; the key scan must still hand on to the
		// next screen.
		ScanSupport.hide(preview);
		byte[] frame = ScanSupport.frame("000000", "0000", "A", "B");
		TestSupport.idleUntil(() -> {
			ScanSupport.show(s, camera, frame);
			return shadowOf(s).getNextStartedActivity() != null;
		});
	}

	@Test
	public void scanStudentsAgainstTheSavedKey() throws Exception {
		Activity home = simpleHome();
		// Saving the key first, so the student screen has a key to grade against.
		scanKey(home, "A", "B", "AB", "C", "D").findViewById(R.id.saveButton).performClick();
		home.findViewById(R.id.scanStudentButton).performClick();

		UISimpleScanStudentAnswer s = student(home, "123456", "0000", "A", "B", "AB", "C", "D");
		assertEquals("学卡扫描完成", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, s.findViewById(R.id.student_score_layout).getVisibility());
		assertEquals("学号：123456", text(s, R.id.student_no));
		// All five rows match the key, so each counts 1, giving 5.0.
		assertEquals("分数：5.0", text(s, R.id.student_score));
		// the teacher leaves the screen and comes back before confirming
		ScanSupport.hide((SurfaceView) s.findViewById(R.id.preview_view));
		// Takes the latest scanner screen through pause, stop, restart and resume while its
		// preview is hidden; confirming afterwards must still work.
		scanners.get(scanners.size() - 1).pause().stop().restart().resume();
		s.findViewById(R.id.confirm_button).performClick();
		nextSheet(s);

		// two right, a partial choice without a partial score, two wrong; subjective 3 + 5
		s = student(s, "234567", "0305", "A", "C", "A", "C", "E");
		// 2 from the two rows that match, plus 3 + 5 from subject "0305", gives 10.0.
		assertEquals("分数：10.0", text(s, R.id.student_score));
		s.findViewById(R.id.confirm_button).performClick();
		nextSheet(s);

		s = student(s, "345678", "0000", "A", "", "ABC", "C", "D");
		assertEquals("学生题卡有误", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, s.findViewById(R.id.student_error_info).getVisibility());
		assertEquals(View.GONE, s.findViewById(R.id.student_score_layout).getVisibility());
		assertEquals("学号：345678", text(s, R.id.student_error_no));
		// Rows 1, 4 and 5 match for 3.0; the blank row 2 and the three-option row 3 become the two
		// error rows.
		assertEquals("分数：3.0", text(s, R.id.student_error_score));
		assertEquals(2, ((ListView) s.findViewById(R.id.error_list)).getAdapter().getCount());
		assertEquals("2 尚未填涂 B", error(s, 0));
		assertEquals("3 填涂选项数超出1个 AB", error(s, 1));
		// A sheet with errors is dismissed with this button instead of confirm; the delayed reopen
		// follows in the same way.
		s.findViewById(R.id.layout_results_button).performClick();
		nextSheet(s);

		s = student(s, "456789", "0000", "A", "B", "AB", "C", "C");
		// Row 5 is C where the key has D, so four of five count: 4.0.
		assertEquals("分数：4.0", text(s, R.id.student_score));
	}

	@Test
	public void scanningStudentsBeforeAnyKeySaysSo() throws Exception {
		Activity home = simpleHome();
		// Snapshot of the live threads, so only workers started by this screen are checked below.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		home.findViewById(R.id.scanStudentButton).performClick();
		UISimpleScanStudentAnswer s = scanner(UISimpleScanStudentAnswer.class, home);
		assertEquals("请先扫描答案答题卡设置答案", ShadowToast.getTextOfLatestToast());
		assertTrue(s.isFinishing());
		// The only scanner built here is destroyed now and removed from the list, so stop() does
		// not destroy it a second time.
		scanners.remove(0).pause().stop().destroy();
		assertFalse("the scan worker outlives its screen", Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t instanceof ScanThread && t.isAlive() && !before.contains(t)));
	}

	/** A key as the key screen saves it, each answer worth 1 (rows past the values: "A"). */
	private static Card key(int number, String... values) {
		ArrayList<Answer> answers = new ArrayList<>();
		// Builds max(number, values.length) answers, so key(41) yields 41 questions all marked A,
		// and more values than number still add rows.
		for (int i = 0; i < Math.max(number, values.length); i++) {
			Answer a = new Answer();
			a.setTestindex("" + (i + 1));
			a.setValue(i < values.length ? values[i] : "A");
			a.setScore("1");
			answers.add(a);
		}
		TestCard t = new TestCard();
		t.setAnswer(answers);
		ArrayList<TestCard> cards = new ArrayList<>();
		cards.add(t);
		Card c = new Card();
		c.setTestCard(cards);
		c.setNumber(number);
		return c;
	}

	private UISimpleScanStudentAnswer studentScreen(String number, String... rows) {
		// Builds the home screen directly, without login; the student screen grades against
		// whatever key the test just put in preferences.
		Activity home = Robolectric.buildActivity(SimpleActivity.class).setup().get();
		home.findViewById(R.id.scanStudentButton).performClick();
		return student(home, number, "0000", rows);
	}

	@Test
	public void gradingAndErrorList() throws Exception {
		// partial score for a partial choice; a blank row of the key is not graded as an error,
		// and the rows after it are checked against their own key rows
		Card key = key(4, "AB", "", "C", "D");
		// Only question 1 has a partial score; a partly right answer on another question scores 0.
		key.getTestCard().get(0).getAnswer().get(0).setlScore("0.08");
		cards().putObject(Constants.jjbCardType, key);
		UISimpleScanStudentAnswer s = studentScreen("1_2345", "A", "", "", "DE");
		// Student number "1_2345" is shown without its underscore, as 12345.
		assertEquals("学号：12345", text(s, R.id.student_error_no));
		// A on a key of AB earns the partial 0.08; question 2 has a blank key and is neither
		// scored nor listed, and questions 3 and 4 are the two errors.
		assertEquals("分数：0.08", text(s, R.id.student_error_score));
		assertEquals(2, ((ListView) s.findViewById(R.id.error_list)).getAdapter().getCount());
		assertEquals("3 尚未填涂 C", error(s, 0));
		assertEquals("4 填涂选项数超出1个 D", error(s, 1));

		// a sheet with fewer rows than the key's questions (the stand-in sheet has 40, this key 41):
		// the mismatch message, then the screen reopens for the next sheet
		cards().putObject(Constants.jjbCardType, key(41));
		s = studentScreen("123456", "A");
		assertEquals("答题卡不匹配", ShadowToast.getTextOfLatestToast());
		// A mismatch hides both the score and the error panels.
		assertEquals(View.GONE, s.findViewById(R.id.student_score_layout).getVisibility());
		assertEquals(View.GONE, s.findViewById(R.id.student_error_info).getVisibility());
		nextSheet(s);
		ShadowToast.reset();
		// A second sheet with two rows still does not match the 41-question key.
		s = student(s, "123456", "0000", "A", "A");
		assertEquals("答题卡不匹配", ShadowToast.getTextOfLatestToast());
	}
}
