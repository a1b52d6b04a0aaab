package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;

import java.util.Map;

/**
 * {@link View.OnClickListener} implementation to replace one {@link BaseActivity} with
 * another by means of a {@link Map} of Intent parameters.
 */
class ActivityStarter implements View.OnClickListener
{
    /**
     * The activity whose replaceActivityWithExtras runs on every click. targetClass and extras are
     * passed on unchanged each time.
     */
    final BaseActivity activity;
    final Class targetClass;
    final Map extras;
    
    ActivityStarter(BaseActivity activity, Class targetClass, Map extras) {
        this.activity = activity;
        this.targetClass = targetClass;
        this.extras = extras;
    }
    
    @Override
    public void onClick(View view) {
        activity.replaceActivityWithExtras(targetClass, extras);
    }
}
