/*
 * Base of every queued packet; subclasses set type, which the worker switches on.
 */
package renreno.examsheetscanner.utils;

public class Packet {
 public	PacketType type = PacketType.INVALID;
}
