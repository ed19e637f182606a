/*
 * Background delay step of the autofocus loop: it waits two seconds off the calling thread, then
 * restarts focus only if the manager is still focusing, checking under the manager's lock.
 */
package renreno.examsheetscanner.camera;

import android.os.AsyncTask;

public final class AutoFocusTask extends AsyncTask<Object, Object, Object> {

    protected AutoFocusTask(AutoFocusManager manager) {
        this.manager = manager;
    }

    final AutoFocusManager manager;

    @Override
    protected Object doInBackground(Object... voids) {
        try {
            Thread.sleep(2000L);
        } catch (InterruptedException e) {}
        synchronized (this.manager) {
            if (this.manager.focusing) {
                this.manager.startFocus();
            }
            return null;
        }
    }
}
