/*
 * Opens the phone dialer, without placing a call, on the branch's number, which is read once when
 * the listener is built.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PhoneDialListener implements View.OnClickListener {
    String phoneNumber;
    final BranchDetailsTask detailsTask;

    PhoneDialListener(BranchDetailsTask detailsTask) {
        this.detailsTask = detailsTask;
        // Removes "(0)", e.g. "+43 (0)1 2345" becomes "+43 1 2345".
        phoneNumber = this.detailsTask.branchActivity.phone.replace("(0)", "");
    }

    @Override
    public void onClick(View view) {
        Uri telnumber = Uri.parse("tel:" + phoneNumber);
        Intent dial = new Intent(Intent.ACTION_DIAL, telnumber);
        detailsTask.branchActivity.startActivity(dial);
    }
}
