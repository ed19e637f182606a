/* Stand-in for the native recognition library ExamSheetScanner, whose binary is not available:
 * exports the 33 natives of renreno.examsheetscanner.natives.ExamSheetScanner and reads the marks
 * for real from the luminance image it is given, on the sheet layout below.
 *
 * Sheet layout, in cells (stubs/java/stubserver/AnswerSheet.java draws it from the same constants:
 * the two files must agree):
 *  - four solid black square markers of side MK, centred at (0,0) (SW,0) (0,SH) (SW,SH);
 *  - bubbles: circles of radius BR with a light-gray outline, filled black when marked;
 *  - student number: NUM_DIGITS columns x values 0..9, bubble (NUM_X + i, TOP + v);
 *  - subject: SUB_DIGITS columns x values 0..9, bubble (SUB_X + j, TOP + v) (read by the app as
 *    two-digit subjective scores);
 *  - answers: ANS_ROWS rows x ANS_CHOICES choices (A..E), in groups of 10 rows; group g fills slot
 *    q = g + 2 of a grid of 3 slots x 2 bands (slots 0 and 1 hold the number and subject blocks):
 *    row r, choice c at (TOP + (q % 3) * SLOT_W + c, TOP + (q / 3) * BAND_H + r % 10).
 * Reading: paper = median luminance, ink = darkest level held by 1/2000 of the pixels; the markers
 * are the largest solid square dark blobs of each image quadrant; sheet cells map to the image
 * bilinearly from the four marker centres. A bubble is marked when the mean darkness of its inside
 * (0 = paper, 100 = ink) reaches the density threshold of the read version (0: version 1, else 2).
 * Error codes: 6 read, 0 no image, 1 out of memory, 2 no contrast or markers missing, 3 markers
 * inconsistent, 5 sheet too small (marker height below 2/5 of min(minSize, image height)).
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define MK 1.6
#define SW 21.0
#define SH 24.0
#define BR 0.38
#define TOP 2.0
#define NUM_DIGITS 6
#define NUM_X 2.0
#define SUB_DIGITS 4
#define SUB_X 9.0
#define ANS_ROWS 40
#define ANS_CHOICES 5
#define SLOT_W 6.5
#define BAND_H 11.0
#define INNER 0.25	/* sampled radius inside a bubble, in cells */

typedef struct { int w, h; uint32_t *px; } Bmp;

typedef struct {
	int err, ok, sens, th1, th2, version, minSize, differ, outW, outH;
	int w, h, paper, ink;
	unsigned char *img;
	double mx[4], my[4], pitch;
	unsigned char num[NUM_DIGITS * 10], sub[SUB_DIGITS * 10], ans[ANS_ROWS * ANS_CHOICES];
	unsigned char numC[NUM_DIGITS * 10], subC[SUB_DIGITS * 10], ansC[ANS_ROWS * ANS_CHOICES];
} Ctx;

/* Square root by Newton's method: the build links no libm. */
static double root(double v)
{
	double r = v > 1 ? v : 1;
	int i;
	for(i = 0; i < 60; i++) r = (r + v / r) / 2;
	return r;
}

#define DIST(a, b) root((c->mx[a] - c->mx[b]) * (c->mx[a] - c->mx[b]) + (c->my[a] - c->my[b]) * (c->my[a] - c->my[b]))
#define CTX(l) ((Ctx *)(intptr_t)(l))
#define BMP(l) ((Bmp *)(intptr_t)(l))
#define JF(type, name) JNIEXPORT type JNICALL Java_renreno_examsheetscanner_natives_ExamSheetScanner_##name

/* Takes the new image (w x h luminance, owned by the context) and its paper and ink levels. */
static void set_image(Ctx *c, unsigned char *img, int w, int h)
{
	int hist[256] = {0}, n = w * h, i, acc;
	free(c->img);
	c->img = img; c->w = w; c->h = h; c->ok = 0;
	for(i = 0; i < n; i++) hist[img[i]]++;
	for(i = 0, acc = 0; i < 256; i++) if((acc += hist[i]) * 2 >= n) break;
	c->paper = i;
	for(i = 0, acc = 0; i < 256; i++) if((acc += hist[i]) * 2000LL >= n) break;
	c->ink = i;
}

/* Largest solid square dark blob per quadrant (0 TL, 1 TR, 2 BL, 3 BR); returns 0 if one lacks
 * or is under 2/5 of the largest. */
static int find_markers(Ctx *c, int *area)
{
	int w = c->w, n = c->w * c->h, t = (c->paper + c->ink) / 2, i, q, found = 0;
	unsigned char *seen = calloc(n, 1);
	int *stack = malloc(n * sizeof(int));
	if(!seen || !stack) { free(seen); free(stack); return -1; }
	for(q = 0; q < 4; q++) area[q] = 0;
	for(i = 0; i < n; i++) {
		int sp = 0, a = 0, x0 = w, x1 = 0, y0 = c->h, y1 = 0, bw, bh;
		double sx = 0, sy = 0;
		if(seen[i] || c->img[i] >= t) continue;
		stack[sp++] = i; seen[i] = 1;
		while(sp) {
			int p = stack[--sp], x = p % w, y = p / w, k, nb[4];
			a++; sx += x; sy += y;
			if(x < x0) x0 = x;
			if(x > x1) x1 = x;
			if(y < y0) y0 = y;
			if(y > y1) y1 = y;
			nb[0] = x > 0 ? p - 1 : -1; nb[1] = x < w - 1 ? p + 1 : -1;
			nb[2] = p - w; nb[3] = p + w < n ? p + w : -1;
			for(k = 0; k < 4; k++)
				if(nb[k] >= 0 && !seen[nb[k]] && c->img[nb[k]] < t) { seen[nb[k]] = 1; stack[sp++] = nb[k]; }
		}
		bw = x1 - x0 + 1; bh = y1 - y0 + 1;
		if(a < 12 || bw > 2 * bh || bh > 2 * bw || a * 10 < bw * bh * 8) continue;
		q = (sx / a >= w / 2.0) + 2 * (sy / a >= c->h / 2.0);
		if(a > area[q]) { area[q] = a; c->mx[q] = sx / a; c->my[q] = sy / a; }
	}
	free(seen); free(stack);
	for(q = 0, i = 0; q < 4; q++) if(area[q] > i) i = area[q];
	for(q = 0; q < 4; q++) found += area[q] * 5 >= i * 2;	/* filled bubbles are much smaller */
	return found == 4;
}

/* Mean darkness 0..100 inside the bubble at sheet cell (x, y). */
static int darkness(Ctx *c, double x, double y)
{
	double u = x / SW, v = y / SH, r = INNER * c->pitch, sum = 0;
	double px = (1 - u) * (1 - v) * c->mx[0] + u * (1 - v) * c->mx[1] + (1 - u) * v * c->mx[2] + u * v * c->mx[3];
	double py = (1 - u) * (1 - v) * c->my[0] + u * (1 - v) * c->my[1] + (1 - u) * v * c->my[2] + u * v * c->my[3];
	int ix, iy, cnt = 0, range = c->paper - c->ink;
	for(iy = (int)(py - r) - 1; iy <= py + r + 1; iy++)
		for(ix = (int)(px - r) - 1; ix <= px + r + 1; ix++) {
			double d;
			if(ix < 0 || iy < 0 || ix >= c->w || iy >= c->h || (ix - px) * (ix - px) + (iy - py) * (iy - py) > r * r) continue;
			d = (c->paper - c->img[iy * c->w + ix]) * 100.0 / range;
			sum += d < 0 ? 0 : d > 100 ? 100 : d;
			cnt++;
		}
	return cnt ? (int)(sum / cnt + 0.5) : 0;
}

static void read_bubble(Ctx *c, double x, double y, unsigned char *mark, unsigned char *cert)
{
	int t = c->version ? c->th2 : c->th1, d = darkness(c, x, y);
	if(t < 1) t = 1;
	if(t > 99) t = 99;
	*mark = d >= t;
	*cert = (unsigned char)(d >= t ? (d - t) * 100 / (100 - t) : (t - d) * 100 / t);
}

static int read_sheet(Ctx *c)
{
	int area[4], k, r, q, f;
	double top, bottom, left, right, lim, side;
	if(!c->img) return 0;
	if(c->paper - c->ink < 3 * (c->sens > 0 ? c->sens : 15)) return 2;
	if((f = find_markers(c, area)) < 0) return 1;
	if(!f) return 2;
	top = DIST(1, 0); bottom = DIST(3, 2); left = DIST(2, 0); right = DIST(3, 1);
	c->pitch = (top + bottom + left + right) / (2 * SW + 2 * SH);
	lim = (c->minSize > 0 && c->minSize < c->h ? c->minSize : c->h) * 0.4;
	if((left + right) / 2 < lim || c->pitch < 5) return 5;
	if(top > bottom * 1.33 || bottom > top * 1.33 || left > right * 1.33 || right > left * 1.33) return 3;
	if((top + bottom) * SH / ((left + right) * SW) > 1.4 || (top + bottom) * SH / ((left + right) * SW) < 0.7) return 3;
	for(k = 0; k < 4; k++) {
		side = root(area[k]) / (MK * c->pitch);
		if(side < 0.5 || side > 1.6) return 3;
	}
	for(k = 0; k < NUM_DIGITS * 10; k++) read_bubble(c, NUM_X + k / 10, TOP + k % 10, &c->num[k], &c->numC[k]);
	for(k = 0; k < SUB_DIGITS * 10; k++) read_bubble(c, SUB_X + k / 10, TOP + k % 10, &c->sub[k], &c->subC[k]);
	for(k = 0; k < ANS_ROWS * ANS_CHOICES; k++) {
		r = k / ANS_CHOICES; q = r / 10 + 2;
		read_bubble(c, TOP + (q % 3) * SLOT_W + k % ANS_CHOICES, TOP + (q / 3) * BAND_H + r % 10, &c->ans[k], &c->ansC[k]);
	}
	c->ok = 1;
	return 6;
}

/* A 32 bpp copy of the image: the source, or with threshold set, ink black and the rest white. */
static jlong make_bmp(Ctx *c, int threshold)
{
	int i, n, t = (c ? c->paper + c->ink : 0) / 2;
	Bmp *b;
	if(!c || !c->img || !(b = malloc(sizeof(Bmp)))) return 0;
	n = c->w * c->h;
	if(!(b->px = malloc(n * sizeof(uint32_t)))) { free(b); return 0; }
	b->w = c->w; b->h = c->h;
	for(i = 0; i < n; i++) {
		uint32_t g = threshold ? (c->img[i] < t ? 0 : 255) : c->img[i];
		b->px[i] = 0xFF000000u | g * 0x010101u;
	}
	return (jlong)(intptr_t)b;
}

static jint copy_out(JNIEnv *env, Ctx *c, jbyteArray buf, jint size, const unsigned char *src, int n)
{
	if(!c || !c->ok || !buf) return 0;
	if(size > n) size = n;
	if(size > (*env)->GetArrayLength(env, buf)) size = (*env)->GetArrayLength(env, buf);
	if(size <= 0) return 0;
	(*env)->SetByteArrayRegion(env, buf, 0, size, (const jbyte *)src);
	return size;
}

JF(jlong, createEssContext)(JNIEnv *env, jobject o)
{
	Ctx *c = calloc(1, sizeof(Ctx));
	if(!c) return 0;
	c->sens = 15; c->th1 = 70; c->th2 = 90; c->minSize = 480;
	return (jlong)(intptr_t)c;
}

JF(void, deleteEssContext)(JNIEnv *env, jobject o, jlong ctx)
{
	if(ctx) { free(CTX(ctx)->img); free(CTX(ctx)); }
}

JF(jint, getEssBitmapWidth)(JNIEnv *env, jobject o, jlong b) { return b ? BMP(b)->w : 0; }
JF(jint, getEssBitmapStride)(JNIEnv *env, jobject o, jlong b) { return b ? BMP(b)->w * 4 : 0; }
JF(jint, getEssBitmapHeight)(JNIEnv *env, jobject o, jlong b) { return b ? BMP(b)->h : 0; }
JF(jint, getEssBitmapBpp)(JNIEnv *env, jobject o, jlong b) { return b ? 32 : 0; }
JF(jlong, getSourceEssBitmap)(JNIEnv *env, jobject o, jlong ctx, jint fmt) { return make_bmp(CTX(ctx), 0); }
JF(jlong, getOutputEssBitmap)(JNIEnv *env, jobject o, jlong ctx, jint fmt) { return make_bmp(CTX(ctx), 1); }

JF(void, deleteEssBitmap)(JNIEnv *env, jobject o, jlong b)
{
	if(b) { free(BMP(b)->px); free(BMP(b)); }
}

JF(jint, copyEssBitmapBits)(JNIEnv *env, jobject o, jbyteArray buf, jint size, jlong b)
{
	if(!b || !buf) return 0;
	if(size > BMP(b)->w * BMP(b)->h * 4) size = BMP(b)->w * BMP(b)->h * 4;
	if(size > (*env)->GetArrayLength(env, buf)) size = (*env)->GetArrayLength(env, buf);
	if(size <= 0) return 0;
	(*env)->SetByteArrayRegion(env, buf, 0, size, (const jbyte *)BMP(b)->px);
	return size;
}

JF(jint, copyEssBitmapBits32Bpp)(JNIEnv *env, jobject o, jintArray buf, jint size, jlong b)
{
	int n = size / 4;
	if(!b || !buf) return 0;
	if(n > BMP(b)->w * BMP(b)->h) n = BMP(b)->w * BMP(b)->h;
	if(n > (*env)->GetArrayLength(env, buf)) n = (*env)->GetArrayLength(env, buf);
	if(n <= 0) return 0;
	(*env)->SetIntArrayRegion(env, buf, 0, n, (const jint *)BMP(b)->px);
	return n * 4;
}

JF(jint, getVersion)(JNIEnv *env, jobject o, jlong ctx) { return 1; }
JF(jint, getLastErrorCode)(JNIEnv *env, jobject o, jlong ctx) { return ctx ? CTX(ctx)->err : 0; }
JF(jint, getNumberDigit)(JNIEnv *env, jobject o, jlong ctx) { return NUM_DIGITS; }
JF(jint, getSubjectDigit)(JNIEnv *env, jobject o, jlong ctx) { return SUB_DIGITS; }
JF(jint, getAnswerItems)(JNIEnv *env, jobject o, jlong ctx) { return ANS_CHOICES; }
JF(jint, getAnswerCount)(JNIEnv *env, jobject o, jlong ctx) { return ANS_ROWS; }

JF(jint, copyNumberBuffer)(JNIEnv *env, jobject o, jlong ctx, jbyteArray buf, jint size)
{
	return copy_out(env, CTX(ctx), buf, size, ctx ? CTX(ctx)->num : NULL, NUM_DIGITS * 10);
}

JF(jint, copySubjectBuffer)(JNIEnv *env, jobject o, jlong ctx, jbyteArray buf, jint size)
{
	return copy_out(env, CTX(ctx), buf, size, ctx ? CTX(ctx)->sub : NULL, SUB_DIGITS * 10);
}

JF(jint, copyAnswerBuffer)(JNIEnv *env, jobject o, jlong ctx, jbyteArray buf, jint size)
{
	return copy_out(env, CTX(ctx), buf, size, ctx ? CTX(ctx)->ans : NULL, ANS_ROWS * ANS_CHOICES);
}

JF(jint, copyNumberCertaintiesBuffer)(JNIEnv *env, jobject o, jlong ctx, jbyteArray buf, jint size)
{
	return copy_out(env, CTX(ctx), buf, size, ctx ? CTX(ctx)->numC : NULL, NUM_DIGITS * 10);
}

JF(jint, copySubjectCertaintiesBuffer)(JNIEnv *env, jobject o, jlong ctx, jbyteArray buf, jint size)
{
	return copy_out(env, CTX(ctx), buf, size, ctx ? CTX(ctx)->subC : NULL, SUB_DIGITS * 10);
}

JF(jint, copyAnswerCertaintiesBuffer)(JNIEnv *env, jobject o, jlong ctx, jbyteArray buf, jint size)
{
	return copy_out(env, CTX(ctx), buf, size, ctx ? CTX(ctx)->ansC : NULL, ANS_ROWS * ANS_CHOICES);
}

JF(jint, readContext)(JNIEnv *env, jobject o, jlong ctx)
{
	if(!ctx) return 0;
	CTX(ctx)->ok = 0;
	CTX(ctx)->err = read_sheet(CTX(ctx));
	return CTX(ctx)->err == 6;
}

JF(jint, setLuminanceSansitivity)(JNIEnv *env, jobject o, jlong ctx, jint v) { if(ctx) CTX(ctx)->sens = v; return ctx != 0; }
JF(jint, setDenstyThresholdVersion1)(JNIEnv *env, jobject o, jlong ctx, jint v) { if(ctx) CTX(ctx)->th1 = v; return ctx != 0; }
JF(jint, setDenstyThresholdVersion2)(JNIEnv *env, jobject o, jlong ctx, jint v) { if(ctx) CTX(ctx)->th2 = v; return ctx != 0; }
JF(jint, setReadWithVersion)(JNIEnv *env, jobject o, jlong ctx, jint v) { if(ctx) CTX(ctx)->version = v; return ctx != 0; }
JF(jint, setMinSize)(JNIEnv *env, jobject o, jlong ctx, jint v) { if(ctx) CTX(ctx)->minSize = v; return ctx != 0; }
JF(jint, setDifferRange)(JNIEnv *env, jobject o, jlong ctx, jint v) { if(ctx) CTX(ctx)->differ = v; return ctx != 0; }

JF(jint, createEssBitmapForOutput)(JNIEnv *env, jobject o, jlong ctx, jint w, jint h)
{
	if(ctx) { CTX(ctx)->outW = w; CTX(ctx)->outH = h; }
	return ctx != 0;
}

/* 8 bpp luminance, 24 bpp BGR or 32 bpp BGRA; rows top-down, each padded to 4 bytes. */
JF(jint, setEssBitmapBuffer)(JNIEnv *env, jobject o, jlong ctx, jint bpp, jint w, jint h, jbyteArray data)
{
	int stride = (bpp / 8 * w + 3) & ~3, x, y, k = bpp / 8;
	unsigned char *raw, *img;
	if(!ctx || !data || w <= 0 || h <= 0 || (bpp != 8 && bpp != 24 && bpp != 32)) return 0;
	if((*env)->GetArrayLength(env, data) < stride * h) return 0;
	raw = malloc(stride * h); img = malloc(w * h);
	if(!raw || !img) { free(raw); free(img); CTX(ctx)->err = 1; return 0; }
	(*env)->GetByteArrayRegion(env, data, 0, stride * h, (jbyte *)raw);
	for(y = 0; y < h; y++)
		for(x = 0; x < w; x++) {
			unsigned char *p = raw + y * stride + x * k;
			img[y * w + x] = k == 1 ? p[0] : (unsigned char)((114 * p[0] + 587 * p[1] + 299 * p[2]) / 1000);
		}
	free(raw);
	set_image(CTX(ctx), img, w, h);
	return 1;
}

/* ARGB ints, w * h, rows top-down, unpadded. */
JF(jint, setEssBitmapBuffer32Bpp)(JNIEnv *env, jobject o, jlong ctx, jint bpp, jint w, jint h, jintArray data)
{
	int i, n = w * h;
	jint *px;
	unsigned char *img;
	if(!ctx || !data || w <= 0 || h <= 0 || (*env)->GetArrayLength(env, data) < n) return 0;
	px = malloc(n * sizeof(jint)); img = malloc(n);
	if(!px || !img) { free(px); free(img); CTX(ctx)->err = 1; return 0; }
	(*env)->GetIntArrayRegion(env, data, 0, n, px);
	for(i = 0; i < n; i++)
		img[i] = (unsigned char)((299 * ((px[i] >> 16) & 255) + 587 * ((px[i] >> 8) & 255) + 114 * (px[i] & 255)) / 1000);
	free(px);
	set_image(CTX(ctx), img, w, h);
	return 1;
}
