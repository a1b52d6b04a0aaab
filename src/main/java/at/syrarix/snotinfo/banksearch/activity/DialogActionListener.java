package at.syrarix.snotinfo.banksearch.activity;

import android.content.DialogInterface;

/**
 * The codes mirror the ErrorDialogs constants, so changing one side alone breaks the mapping. 3
 * and unknown codes only close the dialog.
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
            case 1:
                activity.sendBackToMainBroadcast();
                break;
            case 2:
                activity.sendBackToNetbankingBroadcast();
                break;
            default:
                break;
        }
    }
}
