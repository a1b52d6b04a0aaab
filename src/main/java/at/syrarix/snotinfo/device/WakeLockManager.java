/*
 * Holds one lazily created partial wake lock, obtained through the application context, which
 * keeps the CPU running while it is held. acquireWakeLock creates the lock on first use and
 * acquires it on every call; releaseWakeLock releases it only if it exists.
 */
package at.syrarix.snotinfo.device;

import android.content.Context;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import at.syrarix.snotinfo.SvapApplication;

public class WakeLockManager {
	private static final String WAKE_LOCK_TAG = "SVAPP_WAKE_LOCK";

	private static WakeLockManager instance = new WakeLockManager();

	private WakeLock wakeLock;

	private WakeLockManager() {
		super();
	}

	public static WakeLockManager getInstance() {
		return instance;
	}

	public void acquireWakeLock() {
		if (wakeLock == null) {
			Context ctx = SvapApplication.getInstance().getApplicationContext();
			PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG);
		}

		// Android wake locks are reference counted by default, so each acquire needs its own
		// matching release before the CPU may sleep.
		wakeLock.acquire();
	}

	public void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
		}
	}
}
