/*
 * Replaces the detail screen with LocationMapActivityV2 in map mode.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;

import java.util.HashMap;

class ShowMapListener implements View.OnClickListener {
    final BranchDetailsTask detailsTask;

    ShowMapListener(BranchDetailsTask detailsTask) {
        this.detailsTask = detailsTask;
    }

    @Override
    public void onClick(View view) {
        HashMap<String, String> extras = new HashMap<String, String>();
        // This single extra is what isMapMode checks, so onStart shows only the selected branch.
        extras.put("karte", "karte");
        detailsTask.branchActivity.replaceActivityWithExtras(LocationMapActivityV2.class, extras);
    }
}
