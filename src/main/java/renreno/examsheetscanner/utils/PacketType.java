/*
 * Kinds of queued packets; the scan worker acts on PAUSE, RESTART, STOP, BITMAP and
 * IMAGE_FILE_NAME.
 */
package renreno.examsheetscanner.utils;

public enum PacketType { INVALID, START, RESTART, PAUSE, STOP, IMAGE_FILE_NAME, BITMAP, RESOULTS, JSON }
