/*
 * Shows a bundled HTML help page in a WebView, chosen by the page name that the caller passes in
 * the intent.
 */
package at.syrarix.snotinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.webkit.WebView;

import at.syrarix.snotinfo.R;

/**
 * An activity showing the corresponding FAQ page.
 */
public class FaqPageActivity extends BaseSvapActivity {

    /**
     * Extra key for that name, given without a folder or the .html suffix.
     */
    public final static String EXTRA_PAGE_NAME = "pageName";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String pageName;
        setContentView(R.layout.screen_faq_page);
        Intent intent = getIntent();
        pageName = intent.getStringExtra(EXTRA_PAGE_NAME);
        WebView webview = (WebView) findViewById(R.id.faqWebView);
        // Loads assets/help/<pageName>.html; without the extra the name is null, and the path ends
        // in null.html.
        webview.loadUrl("file:///android_asset/help/" + pageName + ".html");
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.faq_title));
            actionBar.setHomeButtonEnabled(true);
        }
    }

}
