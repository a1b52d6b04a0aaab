/*
 * Opens a directions URL from the user's position to the bank's position, read from the
 * ATMActivity fields at click time, with ACTION_VIEW.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DirectionsClickListener implements android.view.View.OnClickListener {

    final ATMActivity activity;

    DirectionsClickListener(ATMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The fields are concatenated as they are, so their string forms go into the URL
        // unchanged.
        String url = "http://ditu.google.cn/maps?f=d&source=s_d&saddr="
                + activity.myLatitude + "," + activity.myLongitude + "&daddr="
                + activity.bankLatitude + "," + activity.bankLongitude
                + "&hl=zh";
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse(url)));
    }

}
