/*
 * Reacts to a broadcast by checking network availability. When a network is up, it starts
 * EmergencyDataService at most once per calendar day and then asks LocationHelper to detect the
 * location.
 */
package at.syrarix.snotinfo.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import at.syrarix.snotinfo.device.DateUtils;
import at.syrarix.snotinfo.device.LocationHelper;
import at.syrarix.snotinfo.device.NetworkHelper;
import at.syrarix.snotinfo.service.EmergencyDataService;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (NetworkHelper.getInstance().isNetworkAvailable(context))
        {
            // A stored value of 0, the default when nothing was saved, means no sync has run yet;
            // that 0 is also what the service receives as its extra.
            long lastSyncTime = context.getSharedPreferences("svapp_general_properties", Context.MODE_PRIVATE).getLong("lastSyncTime", 0);
            Calendar cal = GregorianCalendar.getInstance();
            Date lastSyncDate = null;

            if (lastSyncTime > 0)
            {
                cal.setTimeInMillis(lastSyncTime);
                lastSyncDate = cal.getTime();
            }
            // Starts the service when no sync is recorded or when DateUtils reports that the last
            // sync falls on a different day than now.
            if (lastSyncDate == null || !DateUtils.isSameDay(lastSyncDate, new Date()))
            {
                Intent syncIntent = new Intent(context,EmergencyDataService.class);
                syncIntent.putExtra("lastSyncTime", lastSyncTime);
                context.startService(syncIntent);
            }

            // Runs on every call that finds a network, whether or not a sync was started above.
            LocationHelper.INSTANCE.detectLocation(context);

        }
    }
}
