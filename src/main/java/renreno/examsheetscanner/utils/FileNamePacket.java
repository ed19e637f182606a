/*
 * Queue packet naming an image file to scan; last is passed on to the listener with the result.
 */
package renreno.examsheetscanner.utils;

public class FileNamePacket extends Packet {
 public	String fileName = null;
 public	boolean last = true;

	public FileNamePacket(String fileName, boolean last) {
		this.fileName = fileName;
		this.last = last;
		this.type = PacketType.IMAGE_FILE_NAME;
	}
}
