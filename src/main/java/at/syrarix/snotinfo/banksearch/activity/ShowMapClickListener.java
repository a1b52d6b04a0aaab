/*
 * Replaces the ATM screen with LocationMapActivityV2, passing one extra whose key and value are
 * both "karte".
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

class ShowMapClickListener implements android.view.View.OnClickListener {

    final ATMActivity activity;

    ShowMapClickListener(ATMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("karte", "karte");
        activity.replaceActivityWithExtras(LocationMapActivityV2.class, extras);
    }

}
