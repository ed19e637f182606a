/*
 * Packet that releases the scan worker from its pause or wait-after-result loop.
 */
package renreno.examsheetscanner.utils;

public class RestartPacket extends Packet {
	public RestartPacket() {
		type = PacketType.RESTART;
	}
}
