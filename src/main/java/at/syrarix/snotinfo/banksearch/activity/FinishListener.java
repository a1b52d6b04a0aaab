package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;

/**
 * {@link View.OnClickListener} implementation to finish an {@link BaseActivity}.
 */
class FinishListener implements View.OnClickListener
{
    final BaseActivity activity;
    
    FinishListener(BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // Only the owning activity is finished. The clicked view is not used.
        activity.finish();
    }
}
