/*
 * Drives the scanning and sheet-download screens under Robolectric against a local AppServer that
 * is restarted on port 8023 around each test. Each screen test logs in as a new teacher, walks the
 * activities by clicking and waiting for the next one, then checks toasts, dialogs and intents.
 * The scan test feeds synthetic camera frames to ScannerActivity. The download tests save a
 * transfer, cancel one or let one fail. The last test drives ScanController with no screens.
 */
package com.example.android_tksm.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.android_tksm.R;
import com.example.android_tksm.ScanSupport;
import com.example.android_tksm.TestSupport;
import com.example.android_tksm.simple.activity.SimpleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import renreno.examsheetscanner.utils.CallbackHandler;
import renreno.examsheetscanner.utils.ResultsPacket;
import renreno.examsheetscanner.utils.ScanController;
import renreno.examsheetscanner.utils.ScanListener;
import stubserver.AnswerSheet;
import stubserver.AppServer;

/** Scanning an answer key from the new-test screens, downloading the blank sheet, and the recognition rules. */
@RunWith(RobolectricTestRunner.class)
public class ScannerJobsTest {
	// ScanThread's message for error 2 (no sheet or corner markers in the frame).
	static final String NO_SHEET = "识别失败，图像不完整或未检测到答题卡！请对准答题卡，并确保四个角的圆圈在屏幕内。";

	private AppServer server;

	@Before
	public void startServer() throws Exception {
		server = AppServer.start(8023);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Logs in as a new teacher and returns the mode selection screen. */
	private static Activity selectMode(String phone) throws Exception {
		// The assertion stops the test early if login lands anywhere but the mode screen.
		TestSupport.register(phone, "abc123");
		Activity select = TestSupport.login(phone, "abc123");
		assertTrue(select instanceof SelectModActivity);
		return select;
	}

	/**
	 * Returns whatever activity TestSupport.awaitNext reports as started after the click, so
	 * chained calls walk the screens in order.
	 */
	private static Activity click(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		return TestSupport.awaitNext(from);
	}

	@Test
	public void newTestScansTheKey() throws Exception {
		Activity home = click(selectMode("13800000401"), R.id.senior);
		Activity newTest = click(click(home, R.id.ll_homepage_titlecard), R.id.set4);
		newTest.findViewById(R.id.btn_newtest_daoru).performClick();
		// Its intent is taken from the shadow and built by hand, so the test keeps the controller
		// it needs for teardown.
		Intent scan = shadowOf(newTest).getNextStartedActivity();
		assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
		ActivityController<ScannerActivity> c = Robolectric.buildActivity(ScannerActivity.class, scan).setup();
		try {
			ScannerActivity a = c.get();
			Camera camera = ScanSupport.openCamera((SurfaceView) a.findViewById(R.id.preview_view));
			TextView results = (TextView) a.findViewById(R.id.results_view);
			// The blank frame is offered each round until the results view shows NO_SHEET; the
			// next line checks that this failure started no screen.
			TestSupport.idleUntil(() -> {
				ScanSupport.show(a, camera, ScanSupport.blankFrame());
				return NO_SHEET.equals(results.getText().toString());
			});
			assertNull(shadowOf(a).getNextStartedActivity());
			Intent[] next = new Intent[1];
			TestSupport.idleUntil(() -> {
				// Number 123456, subject 0000 and five answer rows, the fourth blank; the answer
				// screen should then show five questions and a total of 4.0.
				ScanSupport.show(a, camera, ScanSupport.frame("123456", "0000", "A", "B", "AB", "", "C"));
				// A one-element array, because the lambda may only capture effectively final
				// locals.
				return (next[0] = shadowOf(a).getNextStartedActivity()) != null;
			});
			// A good read finishes the scanner with a toast; the test then opens the intent it
			// started.
			assertTrue(a.isFinishing());
			assertEquals("扫描完成", ShadowToast.getTextOfLatestToast());
			Activity answer = TestSupport.open(next[0]);
			assertTrue(answer instanceof AnswerActivity);
			assertEquals("总题数：5题", ((TextView) answer.findViewById(R.id.tv_tjdc_count)).getText().toString());
			assertEquals("总分：4.0分", ((TextView) answer.findViewById(R.id.tv_tjdc_score)).getText().toString());
			ListView list = (ListView) answer.findViewById(R.id.lv_answer_list);
			assertEquals(5, list.getAdapter().getCount());
			String[] expected = {"A", "B", "AB", "", "C"};
			for (int i = 0; i < 5; i++) {
				TextView value = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textview_value);
				assertEquals(expected[i], value.getText().toString());
			}
		} finally {
			// As on a device, the preview surface goes away with the screen (closes the camera, stops the scan-bar timer).
			ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) c.get().findViewById(R.id.preview_view)).getFakeSurfaceHolder();
			// Iterates over a copy, so a callback that unregisters itself during surfaceDestroyed
			// cannot break the loop.
			for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
				callback.surfaceDestroyed(holder);
			}
			c.pause().stop().destroy();
		}
	}

	@Test
	public void downloadsTheBlankSheetFromBothHomes() throws Exception {
		Activity select = selectMode("13800000402");
		File file = new File(Environment.getExternalStorageDirectory(), "标准答题卡.jpg");
		byte[] sheet = AnswerSheet.blankJpeg();
		// Both homes are opened from the same mode screen before the loop starts, because the
		// array is filled first.
		for (Activity home : new Activity[] {click(select, R.id.senior), click(select, R.id.simple)}) {
			assertTrue(home instanceof HomePageActivity || home instanceof SimpleActivity);
			Activity download = click(home, home instanceof SimpleActivity ? R.id.downloadButton : R.id.ll_homepage_download);
			assertTrue(download instanceof UIDownload);
			// Deleting first keeps the byte comparison below from passing on the file saved by the
			// previous round.
			file.delete();
			download.findViewById(R.id.btn_download).performClick();
			assertEquals("标准答题卡正在下载，请稍等", ShadowToast.getTextOfLatestToast());
			Dialog progress = ShadowDialog.getLatestDialog();
			assertTrue(progress.isShowing());
			// A second click during the transfer must give a different toast from the first.
			download.findViewById(R.id.btn_download).performClick();
			assertEquals("正在下载中", ShadowToast.getTextOfLatestToast());
			TestSupport.awaitToast("下载完成!路径：/sdcard/");
			assertFalse(progress.isShowing());
			assertArrayEquals(sheet, Files.readAllBytes(file.toPath()));
		}
	}

	@Test
	public void cancelledAndFailedDownloads() throws Exception {
		Activity download = click(click(selectMode("13800000403"), R.id.senior), R.id.ll_homepage_download);
		download.findViewById(R.id.btn_download).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		progress.cancel();
		assertFalse(progress.isShowing());
		// The cancelled transfer reports nothing afterwards.
		Thread.sleep(1000);
		// Runs whatever was posted meanwhile; the latest toast still being the start message shows
		// that neither success nor failure was reported.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("标准答题卡正在下载，请稍等", ShadowToast.getTextOfLatestToast());
		// With the server down, a new attempt shows the start toast, then the failure toast, and
		// closes its dialog.
		server.stop();
		download.findViewById(R.id.btn_download).performClick();
		assertEquals("标准答题卡正在下载，请稍等", ShadowToast.getTextOfLatestToast());
		TestSupport.awaitToast("下载失败！该文件不存在或者检查网络");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** Hands a frame to the worker thread until it reports a result. */
	private static ResultsPacket read(ScanController scan, ResultsPacket[] got, byte[] frame) {
		// Cleared first so that a packet from an earlier frame is not taken for this one's result.
		got[0] = null;
		scan.restart();
		TestSupport.idleUntil(() -> {
			scan.offerBitmap(8, ScanSupport.WIDTH, ScanSupport.HEIGHT, frame, true);
			return got[0] != null;
		});
		return got[0];
	}

	@Test
	public void recognitionRules() {
		ResultsPacket[] got = new ResultsPacket[1];
		ScanController scan = new ScanController();
		// The listener only stores the latest packet for read() to poll; errors and finish are
		// ignored.
		scan.setHandler(new CallbackHandler(new ScanListener() {
			public void onError(String message) {
			}

			public void onResult(boolean ok, boolean last, ResultsPacket rp) {
				got[0] = rp;
			}

			public void onFinished() {
			}
		}));
		scan.setThresholdVersion1(70);
		scan.setThresholdVersion2(90);
		scan.setLuminanceSensitivity(15);
		scan.start();
		try {
			// A blank bubble row reads "", two marks in a row read both letters, an unmarked digit reads "_".
			ResultsPacket rp = read(scan, got, ScanSupport.frame("12_456", "0907", "A", "", "BD", "ACE", "", ""));
			assertEquals(6, rp.errorCode);
			assertEquals("12_456", rp.cardId);
			assertEquals("0907", rp.subject);
			// answers always has 40 entries, one per sheet row, though only six rows are given.
			assertEquals(40, rp.answers.length);
			assertArrayEquals(new String[] {"A", "", "BD", "ACE", "", ""}, Arrays.copyOf(rp.answers, 6));
			// answerCount is 4 with only three marked rows, which fits counting up to the last
			// marked row (ACE, the fourth) rather than counting marks.
			assertEquals(4, rp.answerCount);
			// A frame without a sheet fails with error 2 and no answers.
			rp = read(scan, got, ScanSupport.blankFrame());
			assertEquals(2, rp.errorCode);
			assertEquals(NO_SHEET, rp.message);
			assertNull(rp.answers);
			assertEquals(0, rp.answerCount);
			assertEquals("", rp.cardId);
		} finally {
			// Stopped in finally so the worker does not outlive a failed assertion.
			scan.stop();
		}
	}
}
