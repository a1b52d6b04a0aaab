/*
 * Blinks a view's background between two colors in the SOS pattern: the background loop publishes
 * true or false, and the UI thread applies the matching color.
 */
package at.syrarix.snotinfo.flash;

import android.view.View;

public class ColorBlinkTask extends BlinkTask {
    private View view;
    private int offColor;
    private int onColor;

    public ColorBlinkTask(View view, int normalColor, int blinkColor) {
        this.view = view;
        offColor = normalColor;
        onColor = blinkColor;
    }

    @Override
    protected void flashOn() {
        publishProgress(new Boolean[]{true});
    }

    protected void applyColor(Boolean... values) {
        view.setBackgroundColor(values[0] ? onColor : offColor);
    }

    @Override
    protected void flashOff() {
        publishProgress(new Boolean[]{false});
    }

    @Override
    protected void onPostExecute(Object o) {
        // Restores the resting color when the loop ends.
        view.setBackgroundColor(offColor);
    }

    @Override
    protected void onProgressUpdate(Object... values) {
        // The cast relies on flashOn and flashOff publishing Boolean arrays.
        this.applyColor((Boolean[])values);
    }
}
