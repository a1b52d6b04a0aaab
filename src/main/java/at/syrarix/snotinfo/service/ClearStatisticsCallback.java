/*
 * After a successful statistics upload, stores a stats sync time and asks the content resolver to
 * delete the statistics rows addressed by that time.
 */
package at.syrarix.snotinfo.service;

import android.net.Uri;

import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.provider.StatisticsContract;

class ClearStatisticsCallback implements StatisticsCallback {

    final StatisticsDataService service;

    ClearStatisticsCallback(final StatisticsDataService service) {
        this.service = service;
    }

    @Override
    public void onSent() {
        // Recorded first, because the delete URI on the next line reads the stats sync time back.
        SvapApplication.getInstance().recordStatsLastSyncTime();
        service.getContentResolver().delete(
            Uri.withAppendedPath(StatisticsContract.CONTENT_URI, "" + SvapApplication.getInstance().getStatsLastSyncTime()),
            null, null);
    }
}
