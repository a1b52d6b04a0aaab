/*
 * Starts location detection through the shared LocationHelper instance for the given
 * StartActivity, on whatever thread runs it.
 */
package at.syrarix.snotinfo.activity;

import at.syrarix.snotinfo.device.LocationHelper;

class StartupRunnable implements Runnable {
    final StartActivity activity;
    
    StartupRunnable(final StartActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run() {
        LocationHelper.INSTANCE.detectLocation(this.activity);
    }
}
