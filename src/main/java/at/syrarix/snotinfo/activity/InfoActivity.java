/*
 * Shows a bundled HTML page from the app's assets in a web view, and titles the action bar and
 * enables its home button when an action bar exists.
 */
package at.syrarix.snotinfo.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.webkit.WebView;

import at.syrarix.snotinfo.R;

public class InfoActivity extends BaseSvapActivity {

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.screen_info);
        WebView webView = (WebView) findViewById(R.id.infoWebView);
        webView.loadUrl("file:///android_asset/infoPage.html");

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title and home
        // button are set only if one exists.
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.action_info));
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
