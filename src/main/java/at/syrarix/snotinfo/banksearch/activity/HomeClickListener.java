/*
 * Holds a single BaseActivity reference for its lifetime and forwards clicks to it. Because the
 * view is ignored, one instance can serve several views of that activity.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;

/**
 * {@link View.OnClickListener} implementation that lets the {@link BaseActivity}
 * send its back-to-netbanking broadcast.
 */
class HomeClickListener implements View.OnClickListener
{
    final BaseActivity activity;
    
    HomeClickListener(BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
    	// Every click sends the broadcast again. The clicked view is ignored and no state is kept
    	// here.
    	activity.sendBackToNetbankingBroadcast();
    }
}
