/*
 * Runs the SOS light pattern on the AsyncTask background thread and leaves the switching of the
 * light to subclasses through flashOn and flashOff. The loop checks a stop flag between every
 * step, so stop() from another thread ends it within one pause, and an interrupt from cancel(true)
 * ends it as well. Subclasses restore their resting state in onPostExecute.
 */
package at.syrarix.snotinfo.flash;

import android.os.AsyncTask;
import android.util.Log;

import at.syrarix.snotinfo.SvapApplication;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BlinkTask extends AsyncTask {

    private static final int DELAY_MS = 200;

    /**
     * AtomicBoolean, because stop() is called from a different thread than the loop that reads the
     * flag.
     */
    private AtomicBoolean stopped = new AtomicBoolean(false);

    public BlinkTask() {

    }

    /**
     * Repeats the SOS pattern (three short, three long, three short) until stopped.
     */
    protected final Object runPattern(Void... params) {
        // One pass lights for 200, 200, 200, 600, 600, 600, 200, 200 and 200 ms. It leaves 200 ms
        // gaps inside a letter, 600 ms between letters and 1400 ms after the word, which makes
        // 6800 ms before the pass repeats.
        while (true) {
            try {
                // Stopping right after a flashOn leaves the light on; the subclasses'
                // onPostExecute switches it back.
                if (stopped.get()) {
                    break;
                }
                flashOn();
                Thread.sleep(DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOff();
                Thread.sleep(DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOn();
                Thread.sleep(DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOff();
                Thread.sleep(DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOn();
                Thread.sleep(DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOff();
                Thread.sleep(3 * DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOn();
                Thread.sleep(3 * DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOff();
                Thread.sleep(DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOn();
                Thread.sleep(3 * DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOff();
                Thread.sleep(DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOn();
                Thread.sleep(3 * DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOff();
                Thread.sleep(3 * DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOn();
                Thread.sleep(DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOff();
                Thread.sleep(DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOn();
                Thread.sleep(DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOff();
                Thread.sleep(DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOn();
                Thread.sleep(DELAY_MS);
                if (stopped.get()) {
                    break;
                }
                flashOff();
                Thread.sleep(7 * DELAY_MS);
                if (stopped.get()) {
                    break;
                }
            } catch (InterruptedException ex) {
                break;
            }
        }
        // This value only lets onPostExecute run; the subclasses shown do not read it.
        return new Object();
    }

    protected abstract void flashOn();

    protected abstract void flashOff();

    public void stop() {
        stopped.set(true);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.runPattern();
    }

    @Override
    protected void onCancelled() {
        Log.d(SvapApplication.LOG_TAG, "SosAsyncTask::cancelled");
    }
}
