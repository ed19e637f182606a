/*
 * Test helpers that drive the camera of the scanner screens under Robolectric. They build NV21
 * preview frames, register a camera and run the preview surface's callbacks, and feed frames to a
 * screen's PreviewCallback. A test calls openCamera with the screen's SurfaceView first, then
 * passes frames to show, and calls hide to run surfaceDestroyed.
 */
package com.example.android_tksm;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.AnswerSheet;

/**
 * The camera of the scanner screens under Robolectric: a 640x480 NV21 preview of a sheet drawn on
 * the stand-in library's layout.
 */
public final class ScanSupport {
	public static final int WIDTH = 640, HEIGHT = 480;

	private ScanSupport() {
	}

	/** A preview frame of a sheet: student number, subject digits, the letters marked in each row. */
	public static byte[] frame(String number, String subject, String... answers) {
		byte[] y = AnswerSheet.luminance(WIDTH, HEIGHT, number, subject, answers);
		// NV21 is a full-size Y plane followed by interleaved V and U at quarter resolution, so
		// 640x480 needs 307200 + 153600 = 460800 bytes.
		byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
		System.arraycopy(y, 0, nv21, 0, y.length);
		// Chroma bytes of 128 carry no color, so the frame is grayscale and only the luminance
		// from AnswerSheet matters.
		Arrays.fill(nv21, y.length, nv21.length, (byte) 128);
		return nv21;
	}

	/** A frame with no sheet in it. */
	public static byte[] blankFrame() {
		byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
		// Every byte, luminance and chroma alike, is 200, giving a uniform image with no marks to
		// detect.
		Arrays.fill(nv21, (byte) 200);
		return nv21;
	}

	/** Registers the device camera and lets the preview surface open it; returns a camera whose preview is 640x480. */
	public static Camera openCamera(SurfaceView preview) {
		// Camera id 0 must be registered before Camera.open(0) below can return it.
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
		// The callbacks are copied first, so a callback that adds or removes itself does not
		// disturb the loop.
		for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
			callback.surfaceCreated(holder);
		}
		holder.emitSurfaceChanged(PixelFormat.OPAQUE, WIDTH, HEIGHT);
		Camera camera = Camera.open(0);
		Camera.Parameters parameters = camera.getParameters();
		// A screen that reads the preview size sees 640x480, matching the frames built above.
		parameters.setPreviewSize(WIDTH, HEIGHT);
		camera.setParameters(parameters);
		return camera;
	}

	/** The preview surface goes away, as when the screen is hidden. */
	public static void hide(SurfaceView preview) {
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
			callback.surfaceDestroyed(holder);
		}
	}

	/** Hands one frame to the screen's preview callback, as the camera does. */
	public static void show(Camera.PreviewCallback screen, Camera camera, byte[] frame) {
		screen.onPreviewFrame(frame, camera);
	}
}
