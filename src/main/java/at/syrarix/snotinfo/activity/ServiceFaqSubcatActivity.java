/*
 * Builds a FAQ submenu screen from three extras of the starting intent: item labels for a
 * FaqAdapter-backed list, a parallel array of page names, and a title for the action bar. A click
 * maps its list position into the page array and starts FaqPageActivity with that page name.
 */
package at.syrarix.snotinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import at.syrarix.snotinfo.R;

/**
 * Submenu of one FAQ category: lists category_items and opens the page of category_pages at the
 * same index. A header row has an empty page and does nothing.
 */
public class ServiceFaqSubcatActivity extends BaseSvapActivity implements AdapterView.OnItemClickListener {

    private String[] pages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        setContentView(list);

        Intent intent = getIntent();
        // Kept in a field for onItemClick. Positions index it directly, so it has to be at least
        // as long as category_items or a click throws.
        pages = intent.getStringArrayExtra("category_pages");
        list.setAdapter(new FaqAdapter(this, this, R.layout.faq_item, R.id.faqItemText, intent.getStringArrayExtra("category_items")));
        list.setOnItemClickListener(this);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar; then setting the
        // title and the home button is skipped.
        if (actionBar != null) {
            actionBar.setTitle(intent.getCharSequenceExtra("category_title"));
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public void onItemClick(AdapterView adapter, View item, int position, long id) {
        if (!TextUtils.isEmpty(pages[position])) {
            Intent intent = new Intent(this, FaqPageActivity.class);
            intent.putExtra(FaqPageActivity.EXTRA_PAGE_NAME, pages[position]);
            startActivity(intent);
        }
    }
}
