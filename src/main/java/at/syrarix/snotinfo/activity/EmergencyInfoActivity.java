/*
 * First step of the emergency wallpaper flow: shows a bundled HTML page in a WebView and moves on
 * to EmergencyInfoFormActivity when submit is tapped.
 */
package at.syrarix.snotinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.webkit.WebView;

import at.syrarix.snotinfo.R;

/**
 * an activity showing the emergency wallpaper info screen 1 (i.e. info page).
 */
public class EmergencyInfoActivity extends BaseSvapActivity implements View.OnClickListener {
    /**
     * Only the submit button is registered, so any click opens the form; this activity is not
     * finished and stays on the back stack.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this, EmergencyInfoFormActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_emergency_info);
        WebView webview = (WebView) findViewById(R.id.infoWebView);
        // Read from the assets folder packaged with the app.
        webview.loadUrl("file:///android_asset/INPage.html");

        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle(R.string.imnotfall_title);
        }
        findViewById(R.id.submitButton).setOnClickListener(this);
    }
}
