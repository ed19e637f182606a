/*
 * Carries scan events from the worker thread to a ScanListener by posting messages to this
 * Handler, whose handleMessage then calls the listener on the thread whose looper the handler
 * uses.
 */
package renreno.examsheetscanner.utils;

import android.os.Handler;
import android.os.Message;

public class CallbackHandler extends Handler {
  protected ScanListener listener = null;

  public CallbackHandler(ScanListener listener) {
    this.listener = listener;
  }

  public void notifyFinished() {
    this.obtainMessage(1).sendToTarget();
  }

  public void notifyError(String message) {
    this.obtainMessage(0, message).sendToTarget();
  }

  public void notifyResult(boolean ok, boolean last, ResultsPacket rp) {
    // Uses message code 2, with the two flags sent as arg1 and arg2 (1 or 0) and the packet as
    // obj; handleMessage turns them back into booleans.
    this.obtainMessage(2, (ok ? 1 : 0), (last ? 1 : 0), rp).sendToTarget();
  }

  public void handleMessage(Message msg) {
    super.handleMessage(msg);

    if(listener != null) {
      if(msg.what == 0) { listener.onError((String)msg.obj); }
      if(msg.what == 1) { listener.onFinished(); }
      if(msg.what == 2) { listener.onResult((msg.arg1 != 0), (msg.arg2 != 0), (ResultsPacket)msg.obj); }
    }
  }
}
