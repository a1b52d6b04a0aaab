/*
 * Shows the screen_sos_v2 layout, with the action bar and foreground tracking inherited from
 * BaseSvapActivity.
 */
package at.syrarix.snotinfo.activity;

import android.os.Bundle;

import at.syrarix.snotinfo.R;

public class BankSearchActivity extends BaseSvapActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_sos_v2);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
