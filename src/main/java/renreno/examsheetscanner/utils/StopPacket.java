/*
 * Packet that makes the scan worker leave its loop, including from its waits.
 */
package renreno.examsheetscanner.utils;

public class StopPacket extends Packet {
	public StopPacket() {
		type = PacketType.STOP;
	}
}
