/*
 * Opens a Google Maps directions page in a viewer app, starting at the activity's own coordinates
 * and ending at the branch's.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RouteListener implements View.OnClickListener {
    final BranchDetailsTask detailsTask;

    RouteListener(BranchDetailsTask detailsTask) {
        this.detailsTask = detailsTask;
    }

    @Override
    public void onClick(View view) {
        // Coordinates go in as "lat,lng" pairs, e.g. saddr=48.2,16.37 and daddr=48.21,16.38.
        String uri = "http://ditu.google.cn/maps?f=d&source=s_d" + "&saddr="
                + detailsTask.branchActivity.myLatitude + "," + detailsTask.branchActivity.myLongitude
                + "&daddr=" + detailsTask.branchActivity.bankLatitude + "," + detailsTask.branchActivity.bankLongitude + "&hl=zh";
        detailsTask.branchActivity.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
