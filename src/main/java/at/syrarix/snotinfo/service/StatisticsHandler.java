/*
 * Runs one queued start request of StatisticsDataService on its worker looper, then calls
 * stopSelf(startId), which stops the service only when no newer start is pending.
 */
package at.syrarix.snotinfo.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class StatisticsHandler extends Handler {

    final StatisticsDataService service;

    public StatisticsHandler(final StatisticsDataService service, final Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(final Message msg) {
        service.handleIntent((Intent) msg.obj);
        service.stopSelf(msg.arg1);
    }
}
