package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;

/**
 * Every click sends the back-to-account broadcast.
 */
class BaseButtonClickListener implements View.OnClickListener {
    final BaseActivity baseActivity;

    BaseButtonClickListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        baseActivity.sendBackToAccountBroadcast();
    }
}
