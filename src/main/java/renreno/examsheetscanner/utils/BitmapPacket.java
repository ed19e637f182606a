/*
 * Wraps a raw pixel buffer for the scan queue. The packet becomes a BITMAP only when the bit depth
 * is 8, 24 or 32 and the buffer is large enough; otherwise its type stays INVALID and offerBitmap
 * drops it.
 */
package renreno.examsheetscanner.utils;

public class BitmapPacket extends Packet {
	protected boolean last = true;
	protected int bitsPerPixel = 0;
	protected int width = 0;
	protected int height = 0;
	protected byte[] data = null;
	
	public BitmapPacket(int bits, int w, int h, byte[] data, boolean last) {
		setBitmap(bits, w, h, data, last);
	}

	protected void setBitmap(int bits, int w, int h, byte[] data, boolean last) {
		if(((bits == 8) || (bits == 24) || (bits == 32)) && (data != null)) {
			// Rows are padded to a multiple of 4 bytes. For example, 24 bits at width 10 gives 30
			// bytes, padded to 32, so data needs at least 32*h bytes and only that many are
			// copied.
			int stride = (bits * w) / 8;
			if(stride % 4 > 0) { stride += 4 - stride % 4; }
			if(data.length >= (stride * h)) {
				this.last = last;
				this.bitsPerPixel = bits;
				this.width = w;
				this.height = h;
				this.data = new byte[stride * h];
		    System.arraycopy(data, 0, this.data, 0, stride * h);
		    this.type = PacketType.BITMAP;
			}
		}
	}
}
