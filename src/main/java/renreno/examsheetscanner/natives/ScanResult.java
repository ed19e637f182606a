/*
 * Holds one image copied out of the native scanner, as raw bytes with its depth, stride and size,
 * and writes it to a file. saveToFile writes a 16-byte little-endian header of bits per pixel,
 * stride, width and height, in that order, followed by the pixel bytes unchanged.
 */
package renreno.examsheetscanner.natives;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ScanResult {

    public ScanResult(ExamSheetScanner scanner) {
        super();
        this.scanner = scanner;
        this.bitsPerPixel = 0;
        this.stride = 0;
        this.width = 0;
        this.height = 0;
        this.pixels = null;
    }

    final ExamSheetScanner scanner;
    public int bitsPerPixel;
    public int stride;
    public int width;
    public int height;
    public byte[] pixels;

    public boolean saveToFile(String saveToPath) {
        if(saveToPath == null) return false;
        // A null path or a result with no pixels returns false before anything is written.
        if(this.pixels == null) return false;
        try {
            int i, len;
            byte[] bytes;
            // Every path segment before the last is rejoined with slashes to form the parent
            // folder, so "/data/scan/a.bin" gives "/data/scan/", which is created if missing.
            String folders[] = saveToPath.split("/");
            String dirPath = "";
            for(i = 0, len = folders.length; i < len - 1; i++) {
                dirPath += folders[i];
                dirPath += "/";
            }
            File dirHandle = new File(dirPath);
            if(!dirHandle.exists()) dirHandle.mkdirs();
            RandomAccessFile randomFile = new RandomAccessFile(saveToPath, "rw");
            int fileLength = 16;
            try {
                // An older, longer file is cut off so that no old bytes stay behind the new pixels.
                randomFile.setLength(0);
                bytes = new byte[fileLength];
                ByteBuffer buffer = ByteBuffer.wrap(bytes);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.putInt(this.bitsPerPixel);
                buffer.putInt(this.stride);
                buffer.putInt(this.width);
                buffer.putInt(this.height);
                randomFile.write(bytes);
                randomFile.write(this.pixels);
            } finally {
                randomFile.close();
            }
            return true;
        } catch(Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
}
