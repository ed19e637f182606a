/*
 * Callback run once for each message that TimerHandler receives from its TimerThread.
 */
package renreno.examsheetscanner.utils;

public interface TickListener {
  public void onTick();
}
