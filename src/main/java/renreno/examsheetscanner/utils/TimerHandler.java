/*
 * Periodic tick source: a TimerThread posts a message every intervalMs, and handleMessage calls
 * onTick on the handler's looper thread. stop clears running and joins the thread before
 * discarding it, so a handler has at most one timer thread.
 */
package renreno.examsheetscanner.utils;

import android.os.Handler;
import android.os.Message;

public class TimerHandler  extends Handler {
  protected int intervalMs = 1;
  protected TimerThread timer = null;
  protected TickListener listener = null;
  protected boolean running = false;

  public TimerHandler(TickListener listener) {
    this.listener = listener;
  }

  public void start() {
    if(timer == null) {
      timer = new TimerThread(this, this);
      running = true;
      timer.start();
    }
  }

  public void stop() {
    if(timer != null) {
      intervalMs = 1;
      running = false;
      try { timer.join(); } catch(InterruptedException e) {;}
      timer = null;
    }
  }

  public void handleMessage(Message msg) {
    if(listener != null) {
      listener.onTick();
    }
  }
}
