/*
 * Keeps the camera refocusing in a loop. startFocus requests autofocus with this object as the
 * callback, onAutoFocus schedules an AutoFocusTask that waits and calls startFocus again, and
 * stopFocus ends the loop. Every step runs under this manager's lock, so focusing and focusTask
 * change together.
 */
package renreno.examsheetscanner.camera;

import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.Log;

final class AutoFocusManager implements Camera.AutoFocusCallback {

    public synchronized void startFocus() {
        this.focusing = true;
        try {
            this.camera.autoFocus(this);
        } catch (RuntimeException re) {
            Log.w("ITAG", "Unexpected exception while focusing", re);
        }
    }

    public synchronized void stopFocus() {
        try {
            this.camera.cancelAutoFocus();
        } catch (RuntimeException re) {
            Log.w("ITAG", "Unexpected exception while cancelling focusing", re);
        }
        if (this.focusTask != null) {
            // Interrupting wakes the task from its sleep; it then sees focusing cleared under this
            // lock and does not refocus.
            this.focusTask.cancel(true);
            this.focusTask = null;
        }
        this.focusing = false;
    }

    public AutoFocusManager(Camera camera) {
        super();
        this.focusing = false;
        this.focusTask = null;
        this.camera = camera;
        startFocus();
    }

    protected boolean focusing;
    protected AsyncTask<?, ?, ?> focusTask;

    protected final Camera camera;

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        if (this.focusing) {
            AutoFocusTask task = new AutoFocusTask(this);
            this.focusTask = task;
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

}
