/*
 * Dialog button handler: a null target finishes the current activity, otherwise targetClass
 * replaces the activity with null extras. showInfoThenOpen sets it up.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.DialogInterface;

final class NavigateOrFinishListener implements DialogInterface.OnClickListener {
    final Class targetClass;
    final BaseActivity activity;

    NavigateOrFinishListener(Class targetClass, BaseActivity activity) {
        this.targetClass = targetClass;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (targetClass == null) {
            activity.finish();
        } else {
            activity.replaceActivityWithExtras(targetClass, null);
        }
    }
}
