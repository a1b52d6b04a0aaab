package at.syrarix.snotinfo.banksearch.activity;

import android.content.DialogInterface;

/**
 * Takes the ErrorDialogs action codes. ACTION_DISMISS and unknown codes only close the dialog.
 */
final class DialogActionListener implements DialogInterface.OnClickListener {
    final int action;
    final BaseActivity activity;

    DialogActionListener(int action, BaseActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // action codes as passed by ErrorDialogs
        switch (action) {
            case ErrorDialogs.ACTION_BACK_TO_MAIN:
                activity.sendBackToMainBroadcast();
                break;
            case ErrorDialogs.ACTION_BACK_TO_NETBANKING:
                activity.sendBackToNetbankingBroadcast();
                break;
            default:
                break;
        }
    }
}
