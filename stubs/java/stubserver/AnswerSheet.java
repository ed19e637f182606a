// Stand-in answer sheet: draws the sheet layout that the stand-in scanner library reads
// (stubs/native/ExamSheetScanner.c, which documents it); the server serves it blank, tests draw filled ones.
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

public class AnswerSheet {
	// Layout in cells: the same constants as the #defines of ExamSheetScanner.c; the two files must agree.
	static final double MK = 1.6, SW = 21, SH = 24, BR = 0.38, TOP = 2, NUM_X = 2, SUB_X = 9, SLOT_W = 6.5, BAND_H = 11;
	static final int NUM_DIGITS = 6, SUB_DIGITS = 4, ANS_ROWS = 40, ANS_CHOICES = 5;

	/**
	 * A width x height luminance image of the sheet, centred and filling most of the frame. number and
	 * subject: a character per digit column ('_' or ' ' for none); answers[i]: the letters marked in row i.
	 */
	public static byte[] luminance(int width, int height, String number, String subject, String[] answers) {
		double pitch = Math.min(width * 0.94 / (SW + MK), height * 0.94 / (SH + MK));
		return draw(width, height, pitch, number, subject, answers);
	}

	/** The blank printable sheet, A4 portrait at 150 dpi, as JPEG bytes. */
	public static byte[] blankJpeg() {
		int w = 1240, h = 1754;
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY);
		img.getRaster().setDataElements(0, 0, w, h, draw(w, h, w * 0.9 / (SW + MK), null, null, null));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(img, "jpg", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	/** The sheet centred in a width x height image, pitch pixels per cell. */
	static byte[] draw(int w, int h, double pitch, String number, String subject, String[] answers) {
		byte[] img = new byte[w * h];
		Arrays.fill(img, (byte) 255);
		double x0 = (w - SW * pitch) / 2, y0 = (h - SH * pitch) / 2, m = MK * pitch / 2;
		for (int k = 0; k < 4; k++) {
			double cx = x0 + (k % 2) * SW * pitch, cy = y0 + (k / 2) * SH * pitch;
			for (int y = (int) Math.ceil(cy - m); y <= cy + m; y++)
				for (int x = (int) Math.ceil(cx - m); x <= cx + m; x++)
					if (x >= 0 && y >= 0 && x < w && y < h) img[y * w + x] = 0;
		}
		for (int k = 0; k < NUM_DIGITS * 10; k++)
			bubble(img, w, h, pitch, x0 + (NUM_X + k / 10) * pitch, y0 + (TOP + k % 10) * pitch, marked(number, k / 10, (char) ('0' + k % 10)));
		for (int k = 0; k < SUB_DIGITS * 10; k++)
			bubble(img, w, h, pitch, x0 + (SUB_X + k / 10) * pitch, y0 + (TOP + k % 10) * pitch, marked(subject, k / 10, (char) ('0' + k % 10)));
		for (int k = 0; k < ANS_ROWS * ANS_CHOICES; k++) {
			int r = k / ANS_CHOICES, c = k % ANS_CHOICES, q = r / 10 + 2;
			boolean on = answers != null && r < answers.length && answers[r] != null && answers[r].indexOf('A' + c) >= 0;
			bubble(img, w, h, pitch, x0 + (TOP + (q % 3) * SLOT_W + c) * pitch, y0 + (TOP + (q / 3) * BAND_H + r % 10) * pitch, on);
		}
		return img;
	}

	private static boolean marked(String s, int i, char v) {
		return s != null && i < s.length() && s.charAt(i) == v;
	}

	// A light-gray ring of radius BR cells, or a black disc when filled.
	private static void bubble(byte[] img, int w, int h, double pitch, double cx, double cy, boolean filled) {
		double r = BR * pitch, half = Math.max(0.6, 0.04 * pitch);
		for (int y = (int) (cy - r - half - 1); y <= cy + r + half + 1; y++)
			for (int x = (int) (cx - r - half - 1); x <= cx + r + half + 1; x++) {
				if (x < 0 || y < 0 || x >= w || y >= h) continue;
				double d = Math.hypot(x - cx, y - cy);
				if (filled && d <= r + half) img[y * w + x] = 0;
				else if (Math.abs(d - r) <= half) img[y * w + x] = (byte) 150;
			}
	}
}
