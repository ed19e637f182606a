/*
 * Wraps a native sheet reader whose state lives behind one context handle. A caller creates the
 * context, applies settings and supplies an image through setBitmapBuffer or setBitmapFromFile,
 * adding createOutputBitmap when an output image is wanted. The caller then runs readContextOk,
 * reads the marked digits, answers and certainties or copies the source and output images back,
 * and finally calls releaseContext. The wrappers treat a nonzero native return as success and turn
 * exceptions into false, null, zero or nothing.
 */
package renreno.examsheetscanner.natives;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;

public class ExamSheetScanner {

    public ExamSheetScanner() {
        super();
        // Zero means no native context is held; createContext and releaseContext keep that
        // meaning.
        this.context = 0;
    }

    static {
        // The native library is loaded once, when the class is first initialised, before any
        // native method can run.
        System.loadLibrary("ExamSheetScanner");
    }

    public Bitmap loadScaledBitmap(String filePath, int maxSize) {
        try {
            Bitmap bmp;
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // The first decode reads only the dimensions, and the shorter side then sets the
            // sample size. For example, a 3000x4000 image with maxSize 1000 gets inSampleSize
            // round(3000 / 1000) = 3.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, opt);
            int size = opt.outWidth < opt.outHeight ? opt.outWidth : opt.outHeight;
            if(size > maxSize)  opt.inSampleSize = Math.round((float)size / maxSize);
            else  opt.inSampleSize = 1;
            opt.inJustDecodeBounds = false;
            // If the file cannot be decoded, tmpBmp is null and the resulting exception is
            // rethrown to the caller.
            Bitmap tmpBmp = BitmapFactory.decodeFile(filePath, opt);
            // Drawing the decoded image onto a new ARGB_8888 bitmap makes the result 32-bit,
            // whatever format the decoder produced.
            bmp = Bitmap.createBitmap(tmpBmp.getWidth(), tmpBmp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            canvas.drawBitmap(tmpBmp, 0, 0, null);
            tmpBmp.recycle();
            return bmp;
        } catch(Exception ex) {
            throw ex;
        }
    }

    /**
     * Each apply method passes one setting to the native context and discards both the native
     * return and any exception, so a rejected setting goes unnoticed.
     */
    public void applyDifferRange(int range) {
        try {
            setDifferRange(this.context, range);
        } catch(Exception ex) {}
    }

    /**
     * Any existing context is deleted first, and context is zeroed before the create call, so a
     * failing create leaves no stale handle. The method returns whether the new handle is nonzero.
     */
    public boolean createContext() {
        try {
            if(this.context != 0) deleteEssContext(context);
            this.context = 0;
            this.context = createEssContext();
            return this.context != 0;
        } catch (Exception ex) {
            this.context = 0;
            return false;
        }
    }

    /**
     * Asks the native side to allocate an output image of this size in the current context; it
     * returns false on a zero return or an exception.
     */
    public boolean createOutputBitmap(int width, int height) {
        try {
            return this.createEssBitmapForOutput(this.context, width, height) != 0;
        } catch(Exception ex) {
            return false;
        }
    }

    /**
     * Passes raw pixel bytes with their depth and size to the native context; it returns true only
     * on a nonzero native return.
     */
    public boolean setBitmapBuffer(int bitsPerPixel, int widthPixels, int heightPixels, byte[] data) {
        try {
            return this.setEssBitmapBuffer(this.context, bitsPerPixel, widthPixels, heightPixels, data) != 0;
        } catch(Exception ex) {
            return false;
        }
    }

    public int[] bitmapToPixels(Bitmap bitmap, boolean byTopLeft) {
        try {
            int source_stride = bitmap.getWidth();
            int source_width = bitmap.getWidth();
            int source_height = bitmap.getHeight();
            int[] source_pixels = new int[source_width * source_height];
            bitmap.getPixels(source_pixels, 0, source_stride, 0, 0, source_width, source_height);
            if (byTopLeft) {
                // With byTopLeft, rows are written bottom row first and each row is padded to a
                // multiple of four pixels. Width 10 gives a stride of 12, width 8 stays 8, and
                // padding entries stay zero; without the flag, the array from getPixels is
                // returned as is.
                int output_stride = source_width % 4 > 0 ? source_width + 4 - (source_width % 4) : source_width;
                int output_width = source_width;
                int output_height = source_height;
                int[] output_pixels = new int[output_stride * output_height];
                // y walks the source rows from the last one upward while y1 fills the output rows
                // from the top.
                for (int y = output_height - 1, y1 = 0; y >= 0; y--, y1++) {
                    for (int x = 0; x < output_width; x++) {
                        output_pixels[y1 * output_stride + x] = source_pixels[y * output_width + x];
                    }
                }
                return output_pixels;
            }
            else return source_pixels;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * The context is zeroed even if the native delete throws, so later calls pass zero rather than
     * the deleted handle.
     */
    public void releaseContext() {
        try {
            deleteEssContext(this.context);
        } catch(Exception ex) {}
        this.context = 0;
    }

    public void applyLuminanceSensitivity(int sensitivity) {
        try {
            this.setLuminanceSansitivity(this.context, sensitivity);
        } catch(Exception ex) {}
    }

    /**
     * Loads and downsizes the file, copies its 32-bit pixels top row first, and takes the width
     * and height before recycling the Java bitmap. The pixels then go to the native context, and
     * the method returns true only on a nonzero return.
     */
    public boolean setBitmapFromFile(String filePath, int maxSize) {
        try {
            int result = 0;
            Bitmap bitmap = loadScaledBitmap(filePath, maxSize);
            int[] pixels = bitmapToPixels(bitmap, false);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            bitmap.recycle();
            result = this.setEssBitmapBuffer32Bpp(this.context, 32, w, h, pixels);
            return result != 0;
        } catch(Exception ex) {
            return false;
        }
    }

    public void applyThresholdVersion1(int percentage) {
        try {
            this.setDenstyThresholdVersion1(this.context, percentage);
        } catch(Exception ex) {}
    }

    /**
     * Runs the native read on the current context; it returns true only for a nonzero return and
     * false when the call throws.
     */
    public boolean readContextOk() {
        try {
            return this.readContext(this.context) != 0;
        } catch(Exception ex) {
            return false;
        }
    }

    /**
     * The native image is requested at 32 bits per pixel; any other depth is deleted and null is
     * returned. The stride is in bytes: stride 4000 and height 3000 give 12,000,000 bytes, an int
     * array of 3,000,000 and a row step of 1000 pixels for createBitmap.
     */
    public Bitmap getSourceBitmap() {
        long bitmap = 0;
        try {
            bitmap = this.getSourceEssBitmap(this.context, 32);
            if(this.getEssBitmapBpp(bitmap) != 32) {
                if(bitmap != 0) this.deleteEssBitmap(bitmap);
                return null;
            }
            int stride = this.getEssBitmapStride(bitmap);
            int width = this.getEssBitmapWidth(bitmap);
            int height = this.getEssBitmapHeight(bitmap);
            int size = stride * height;
            int[] pixels = new int[size / 4];
            this.copyEssBitmapBits32Bpp(pixels, size, bitmap);
            Bitmap result = Bitmap.createBitmap(pixels, 0, stride / 4, width, height,  Bitmap.Config.ARGB_8888);
            // The native image is deleted once its pixels are copied, and the catch also deletes
            // it, so the handle is not kept past this call.
            this.deleteEssBitmap(bitmap);
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.i("ITAG","createBitmapError" + ex.toString());
            if(bitmap != 0) this.deleteEssBitmap(bitmap);
            return null;
        }
    }

    public void applyThresholdVersion2(int percentage) {
        try {
            this.setDenstyThresholdVersion2(this.context, percentage);
        } catch(Exception ex) {}
    }

    /**
     * Makes the same copy as getSourceBitmap, but from the output image, and failures are not
     * logged.
     */
    public Bitmap getOutputBitmap() {
        long bitmap = 0;
        try {
            bitmap = this.getOutputEssBitmap(this.context, 32);
            if(this.getEssBitmapBpp(bitmap) != 32) {
                if(bitmap != 0) this.deleteEssBitmap(bitmap);
                return null;
            }
            int stride = this.getEssBitmapStride(bitmap);
            int width = this.getEssBitmapWidth(bitmap);
            int height = this.getEssBitmapHeight(bitmap);
            int size = stride * height;
            int[] pixels = new int[size / 4];
            this.copyEssBitmapBits32Bpp(pixels, size, bitmap);
            Bitmap result = Bitmap.createBitmap(pixels, 0, stride / 4, width, height, Bitmap.Config.ARGB_8888);
            this.deleteEssBitmap(bitmap);
            return result;
        } catch (Exception ex) {
            if(bitmap != 0) this.deleteEssBitmap(bitmap);
            return null;
        }
    }

    public void applyReadVersion(int readVersion) {
        try {
            this.setReadWithVersion(this.context, readVersion);
        } catch(Exception ex) {}
    }

    /**
     * Copies the source image's raw bytes, not a Bitmap, into a ScanResult together with its bits
     * per pixel, stride, width and height, so it can be written with ScanResult.saveToFile.
     */
    public ScanResult getSourceResult() {
        long bitmap = 0;
        try {
            ScanResult result = null;
            bitmap = this.getSourceEssBitmap(this.context, 32);
            int resultBitsPerPixel = this.getEssBitmapBpp(bitmap);
            if (resultBitsPerPixel != 32) {
                if(bitmap != 0) this.deleteEssBitmap(bitmap);
                return null;
            }
            int resultStride = this.getEssBitmapStride(bitmap);
            int resultWidth = this.getEssBitmapWidth(bitmap);
            int resultHeight = this.getEssBitmapHeight(bitmap);
            int resultSize = resultStride * resultHeight;
            byte[] resultPixels = new byte[resultSize];
            this.copyEssBitmapBits(resultPixels, resultSize, bitmap);
            // The native image is freed as soon as its bytes are copied; the ScanResult keeps only
            // the Java array.
            this.deleteEssBitmap(bitmap);
            result = new ScanResult(this);
            result.bitsPerPixel = resultBitsPerPixel;
            result.stride = resultStride;
            result.width = resultWidth;
            result.height = resultHeight;
            result.pixels = resultPixels;
            return result;
        } catch(Exception ex) {
            if(bitmap != 0) this.deleteEssBitmap(bitmap);
            return null;
        }
    }

    public void applyMinSize(int minSize) {
        try {
            this.setMinSize(this.context, minSize);
        } catch(Exception ex) {}
    }

    /**
     * Does for the output image what getSourceResult does for the source image.
     */
    public ScanResult getOutputResult() {
        long bitmap = 0;
        try {
            ScanResult result = null;
            bitmap = this.getOutputEssBitmap(this.context, 32);
            int resultBitsPerPixel = this.getEssBitmapBpp(bitmap);
            if (resultBitsPerPixel != 32) {
                if(bitmap != 0) this.deleteEssBitmap(bitmap);
                return null;
            }
            int resultStride = this.getEssBitmapStride(bitmap);
            int resultWidth = this.getEssBitmapWidth(bitmap);
            int resultHeight = this.getEssBitmapHeight(bitmap);
            int resultSize = resultStride * resultHeight;
            byte[] resultPixels = new byte[resultSize];
            this.copyEssBitmapBits(resultPixels, resultSize, bitmap);
            this.deleteEssBitmap(bitmap);
            result = new ScanResult(this);
            result.bitsPerPixel = resultBitsPerPixel;
            result.stride = resultStride;
            result.width = resultWidth;
            result.height = resultHeight;
            result.pixels = resultPixels;
            return result;
        } catch(Exception ex) {
            if(bitmap != 0) this.deleteEssBitmap(bitmap);
            return null;
        }
    }

    protected long context;

    /**
     * The public wrappers treat a nonzero return from the set, read and buffer-copy calls as
     * success.
     */
    protected native long createEssContext();
    protected native void deleteEssContext(long context);
    /**
     * The EssBitmap methods take a handle from getSourceEssBitmap or getOutputEssBitmap.
     */
    protected native int getEssBitmapWidth(long essBitmap);
    protected native int getEssBitmapStride(long essBitmap);
    protected native int getEssBitmapHeight(long essBitmap);
    protected native int getEssBitmapBpp(long essBitmap);
    protected native long getSourceEssBitmap(long context, int pixelFormat);
    protected native void deleteEssBitmap(long essBitmap);
    protected native int copyEssBitmapBits(byte[] pixelBuffer, int bufferSize, long essBitmap);
    protected native int getVersion(long context);
    protected native int getLastErrorCode(long context);
    protected native int getNumberDigit(long context);
    protected native int getSubjectDigit(long context);
    protected native int getAnswerItems(long context);
    protected native int getAnswerCount(long context);
    protected native int copyNumberBuffer(long context, byte[] buffer, int size);
    protected native int copySubjectBuffer(long context, byte[] buffer, int size);
    protected native int copyAnswerBuffer(long context, byte[] buffer, int size);
    protected native int readContext(long context);
    protected native int setLuminanceSansitivity(long context, int sensitivity);
    protected native int createEssBitmapForOutput(long context, int widthPixels, int heightPixels);
    protected native int setEssBitmapBuffer(long context, int bitsPerPixel, int widthPixels, int heightPixels, byte[] data);
    protected native int copyEssBitmapBits32Bpp(int[] pixelBuffer, int bufferSize, long essBitmap);
    protected native int setEssBitmapBuffer32Bpp(long context, int bitsPerPixel, int widthPixels, int heightPixels, int[] data);
    protected native int setDenstyThresholdVersion1(long context, int percentage);
    protected native int setDenstyThresholdVersion2(long context, int percentage);
    protected native int setReadWithVersion(long context, int readVersion);
    protected native long getOutputEssBitmap(long context, int pixelFormat);
    protected native int setMinSize(long context, int minSize);
    protected native int setDifferRange(long context, int percentage);

    protected native int copyNumberCertaintiesBuffer(long context, byte[] buffer, int size);
    protected native int copySubjectCertaintiesBuffer(long context, byte[] buffer, int size);
    protected native int copyAnswerCertaintiesBuffer(long context, byte[] buffer, int size);

    /**
     * These version, error and count getters return 0 if the native call throws, so zero also
     * stands for failure.
     */
    public int getVersionNumber() {
        try {
            return this.getVersion(this.context);
        } catch(Exception ex) {
            return 0;
        }
    }

    public int getLastError() {
        try {
            return this.getLastErrorCode(this.context);
        } catch(Exception ex) {
            return 0;
        }
    }

    public int getNumberDigits() {
        try {
            return this.getNumberDigit(this.context);
        } catch(Exception ex) {
            return 0;
        }
    }

    public int getSubjectDigits() {
        try {
            return this.getSubjectDigit(this.context);
        } catch(Exception ex) {
            return 0;
        }
    }

    public int getAnswerItemCount() {
        try {
            return this.getAnswerItems(this.context);
        } catch(Exception ex) {
            return 0;
        }
    }

    public int getAnswerRowCount() {
        try {
            return this.getAnswerCount(this.context);
        } catch(Exception ex) {
            return 0;
        }
    }

    /**
     * Holds ten bytes per digit, one for each value 0 to 9, laid out digit after digit; null when
     * the native copy reports failure.
     */
    public byte[] getNumberBuffer() {
        try {
            int bufferSize = this.getNumberDigits() * 10;
            byte[] buffer = new byte[bufferSize];
            if(this.copyNumberBuffer(this.context, buffer, bufferSize) != 0) return buffer;
            else return null;
        } catch(Exception ex) {
            return null;
        }
    }

    public byte[] getSubjectBuffer() {
        try {
            int bufferSize = this.getSubjectDigits() * 10;
            byte[] buffer = new byte[bufferSize];
            if(this.copySubjectBuffer(this.context, buffer, bufferSize) != 0) return buffer;
            else return null;
        } catch(Exception ex) {
            return null;
        }
    }

    /**
     * Holds one byte per answer item for each row, row after row, so rows times items bytes; null
     * when the copy fails.
     */
    public byte[] getAnswerBuffer() {
        try {
            int bufferSize = this.getAnswerRowCount() * this.getAnswerItemCount();
            byte[] buffer = new byte[bufferSize];
            if(this.copyAnswerBuffer(this.context, buffer, bufferSize) != 0) return buffer;
            else return null;
        } catch(Exception ex) {
            return null;
        }
    }

    /**
     * For each digit, the first nonzero byte among its ten gives the digit and later marks are
     * ignored; a digit with no mark becomes an underscore. With three digits marked at 4, nothing
     * and 7, the result is "4_7". A null buffer ends in the catch and returns null.
     */
    public String getNumberString() {
        try {
            String result = "";
            byte[] buffer = this.getNumberBuffer();
            for(int p = 0, i = 0; i < this.getNumberDigits(); i++) {
                boolean selected = false;
                for(int j = 0; j < 10; j++, p++) {
                    if((buffer[p] != 0) && (!selected)) {
                        result += Integer.toString(j);
                        selected = true;
                    }
                }
                if(!selected) result += "_";
            }
            return result;
        } catch(Exception ex) {
            return null;
        }
    }

    /**
     * Decodes the subject digits the same way getNumberString decodes the number digits, reading
     * the digit count once before the loop.
     */
    public String getSubjectString() {
        try {
            String result = "";
            byte[] buffer = this.getSubjectBuffer();
            int digits = this.getSubjectDigits();
            for(int p = 0, i = 0; i < digits; i++) {
                boolean selected = false;
                for(int j = 0; j < 10; j++, p++) {
                    if((buffer[p] != 0) && (!selected)) {
                        result += Integer.toString(j);
                        selected = true;
                    }
                }
                if(!selected) result += "_";
            }
            return result;
        } catch(Exception ex) {
            return null;
        }
    }

    /**
     * Each row becomes the letters of all its nonzero items in order, so a row marked at items 0
     * and 2 gives "AC" and an unmarked row gives "". Only sixteen letters exist; a seventeenth
     * item, like a null buffer, makes the whole result null.
     */
    public String[] getAnswerStrings() {
        String[] result = null;
        try {
            String[] codes = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P"};
            byte[] buffer = this.getAnswerBuffer();
            int rows = this.getAnswerRowCount();
            result = new String[rows];
            for(int p = 0, i = 0; i < rows; i++) {
                result[i] = "";
                for(int j = 0; j < this.getAnswerItemCount(); j++, p++) {
                    if(buffer[p] != 0) result[i] += codes[j];
                }
            }
        } catch(Exception ex) {
            result = null;
        }
        return result;
    }

    /**
     * Each digit's certainty is the smallest of its ten bytes, capped at 100 by the starting
     * minimum, so bytes 90, 85 and 99 give 85. A failed native copy returns null rather than the
     * zero-filled array.
     */
    public int[] getNumberCertainties() {
        int[] result = null;
        try {
            int digits = getNumberDigits();
            result = new int[digits];
            byte[] cbuffer = new byte[digits * 10];
            if(copyNumberCertaintiesBuffer(context, cbuffer, digits * 10) != 0) {
                int pos = 0;
                for(int i = 0; i < digits; i++) {
                    int min = 100;
                    for(int p = 0; p < 10; p++, pos++) if(cbuffer[pos] < min) min = cbuffer[pos];
                    result[i] = min;
                }
            } else result = null;
        } catch(Exception ex) {
            result = null;
        }
        return result;
    }

    /**
     * Takes the same minimum per digit as getNumberCertainties, here for the subject digits.
     */
    public int[] getSubjectCertainties() {
        int[] result = null;
        try {
            int digits = getSubjectDigits();
            result = new int[digits];
            byte[] cbuffer = new byte[digits * 10];
            if(copySubjectCertaintiesBuffer(context, cbuffer, digits * 10) != 0) {
                int pos = 0;
                for(int i = 0; i < digits; i++) {
                    int min = 100;
                    for(int p = 0; p < 10; p++, pos++) if(cbuffer[pos] < min) min = cbuffer[pos];
                    result[i] = min;
                }
            } else result = null;
        } catch(Exception ex) {
            result = null;
        }
        return result;
    }

    /**
     * Takes one minimum per answer row over its item bytes, starting from 100 as the digit
     * certainties do.
     */
    public int[] getAnswerCertainties() {
        int[] result = null;
        try {
            int rowCount = getAnswerRowCount();
            int colCount = getAnswerItemCount();
            result = new int[rowCount];
            byte[] cbuffer = new byte[rowCount * colCount];
            if(copyAnswerCertaintiesBuffer(context, cbuffer, rowCount * colCount) != 0) {
                int pos = 0;
                for(int i = 0; i < rowCount; i++) {
                    int min = 100;
                    for(int p = 0; p < colCount; p++, pos++) if(cbuffer[pos] < min) min = cbuffer[pos];
                    result[i] = min;
                }
            } else result = null;
        } catch(Exception ex) {
            result = null;
        }
        return result;
    }
}
