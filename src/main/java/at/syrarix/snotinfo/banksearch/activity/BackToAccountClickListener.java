/*
 * Holds the BaseActivity given at construction and forwards each click to it; the clicked view is
 * not used.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;

/**
 * Every click sends the back-to-account broadcast.
 */
class BackToAccountClickListener implements View.OnClickListener {
    final BaseActivity baseActivity;

    BackToAccountClickListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        baseActivity.sendBackToAccountBroadcast();
    }
}
