/*
 * Singleton that decides whether the network may be used. It returns true only when there is an
 * active connected network and background data is enabled, and that network is either Wi-Fi or
 * mobile data while not roaming. Every other network type gives false.
 */
package at.syrarix.snotinfo.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkHelper {
	private static final NetworkHelper instance = new NetworkHelper();

	private NetworkHelper() {
	}

	public static NetworkHelper getInstance() {
		return instance;
	}

	public boolean isNetworkAvailable(Context context) {
		boolean result = false;

		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

		if (activeNetworkInfo != null) {
			boolean isBackgroundDataEnabled = connectivityManager.getBackgroundDataSetting();

			if (isBackgroundDataEnabled) {
				int type = activeNetworkInfo.getType();
				if (type == ConnectivityManager.TYPE_WIFI) {
					if (activeNetworkInfo.isConnected()) {
						result = true;
					}

				} else {
					TelephonyManager telMngr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

					// mobile data only counts when not roaming
					if ((type == ConnectivityManager.TYPE_MOBILE)
							&& (!telMngr.isNetworkRoaming())) {
						if (activeNetworkInfo.isConnected()) {
							result = true;
						}
					}
				}
			}
		}

		return result;
	}
}
