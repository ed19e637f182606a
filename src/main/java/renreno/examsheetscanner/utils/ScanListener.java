/*
 * Callbacks for scan events, run by CallbackHandler on its looper thread.
 */
package renreno.examsheetscanner.utils;

public interface ScanListener {
  public void onError(String message);
  public void onResult(boolean ok, boolean last, ResultsPacket rp);
  public void onFinished();
}
