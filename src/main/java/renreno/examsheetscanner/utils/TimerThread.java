/*
 * Loop that sleeps intervalMs and then posts an empty message to the handler. running is checked
 * only between posts, so one more tick can follow stop.
 */
package renreno.examsheetscanner.utils;

public class TimerThread extends Thread {
	final TimerHandler owner;
  protected TimerHandler handler = null;

	public TimerThread(TimerHandler owner, TimerHandler handler) {
		super();
		this.owner = owner;
    this.handler = handler;
	}
	
	public void run() {
	  while(owner.running) {
      try{ sleep(owner.intervalMs); } catch(InterruptedException e) {;}
      if(handler != null) { handler.obtainMessage().sendToTarget(); }				    
	  }
	}
}
