/*
 * Finishes the activity it was built with on every broadcast it receives, whatever the intent
 * holds.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishActivityReceiver extends BroadcastReceiver {
    final BaseActivity baseActivity;

    FinishActivityReceiver(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        baseActivity.finish();
    }
}
