/*
 * Builds two FAQ lists from string resources and routes a tap by the tapped row's text. Each
 * item's text is a key in itemTargets, whose value is either a page name sent to FaqPageActivity
 * or a marker that opens ServiceFaqSubcatActivity. For a marked item, the titles and page names of
 * its nested map in subcategoryPages go along as extras. Both maps are filled in onCreate, and
 * routing depends on the displayed strings matching their keys exactly.
 */
package at.syrarix.snotinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import at.syrarix.snotinfo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceFaqActivity extends BaseSvapActivity implements AdapterView.OnItemClickListener {

    private ListView firstSectionList;
    private ListView secondSectionList;
    /**
     * The raw lists and maps hold only Strings and nested Maps; onItemClick casts values back to
     * String and Map.
     */
    List firstSectionItems = new ArrayList();
    List secondSectionItems = new ArrayList();
    /**
     * Keyed by displayed item text; each value is a page name or SUBCATEGORY_MARKER.
     */
    Map itemTargets = new HashMap();

    /**
     * Keyed by the text of an item marked with SUBCATEGORY_MARKER; each value is an ordered map
     * from sub-item title to page name.
     */
    Map subcategoryPages = new HashMap();

    /**
     * Sentinel stored in itemTargets in place of a page name.
     */
    private static final String SUBCATEGORY_MARKER = "[subcat]";
    /**
     * Leading spaces indent sub-items in the subcategory list; they are part of the key text sent
     * as titles.
     */
    public static final String SUBITEM_INDENT = "    ";
    public static final String HEADER_INDENT = "  ";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_faq);

        firstSectionList = (ListView) findViewById(R.id.firstSectionListView);
        secondSectionList = (ListView) findViewById(R.id.secondSectionListView);

        //first section
        firstSectionItems.add(getResources().getString(R.string.faq_1_1));
        firstSectionItems.add(getResources().getString(R.string.faq_1_2));
        firstSectionItems.add(getResources().getString(R.string.faq_1_3));
        firstSectionItems.add(getResources().getString(R.string.faq_1_4));
        firstSectionItems.add(getResources().getString(R.string.faq_1_5));
        firstSectionItems.add(getResources().getString(R.string.faq_1_6));

        // Each row uses faq_item with its text in faqItemText, which onItemClick reads back to
        // find the target.
        ArrayAdapter firstAdapter = new ArrayAdapter(this, R.layout.faq_item, R.id.faqItemText, firstSectionItems);
        firstSectionList.setAdapter(firstAdapter);
        firstSectionList.setOnItemClickListener(this);

        //second section
        secondSectionItems.add(getResources().getString(R.string.faq_2_1));
        secondSectionItems.add(getResources().getString(R.string.faq_2_2));
        secondSectionItems.add(getResources().getString(R.string.faq_2_3));

        secondSectionItems.add(getResources().getString(R.string.faq_2_4));

        ArrayAdapter secondAdapter = new ArrayAdapter(this, R.layout.faq_item, R.id.faqItemText, secondSectionItems);
        secondSectionList.setAdapter(secondAdapter);
        secondSectionList.setOnItemClickListener(this);

        // LinkedHashMap keeps insertion order, so keySet and values come out in matching order and
        // line up index by index when sent as parallel arrays.
        Map cat1Pages = new LinkedHashMap();
        cat1Pages.put(getString(R.string.faq_1_2_0), "helpCat12Page0");

        // The header row maps to an empty page name, unlike every sub-item.
        cat1Pages.put(getString(R.string.faq_1_2_h) + HEADER_INDENT, "");
        cat1Pages.put(SUBITEM_INDENT + getString(R.string.faq_1_2_1), "helpCat12Page1");
        cat1Pages.put(SUBITEM_INDENT + getString(R.string.faq_1_2_2), "helpCat12Page2");
        cat1Pages.put(SUBITEM_INDENT + getString(R.string.faq_1_2_3), "helpCat12Page3");
        cat1Pages.put(SUBITEM_INDENT + getString(R.string.faq_1_2_4), "helpCat12Page4");
        cat1Pages.put(SUBITEM_INDENT + getString(R.string.faq_1_2_5), "helpCat12Page5");
        cat1Pages.put(SUBITEM_INDENT + getString(R.string.faq_1_2_6), "helpCat12Page6");
        cat1Pages.put(SUBITEM_INDENT + getString(R.string.faq_1_2_7), "helpCat12Page7");
        cat1Pages.put(SUBITEM_INDENT + getString(R.string.faq_1_2_8), "helpCat12Page8");
        cat1Pages.put(SUBITEM_INDENT + getString(R.string.faq_1_2_9), "helpCat12Page9");
        cat1Pages.put(SUBITEM_INDENT + getString(R.string.faq_1_2_10), "helpCat12Page10");


        // faq_1_1 is the only item given subcategories, matching its SUBCATEGORY_MARKER entry
        // below.
        subcategoryPages.put(getString(R.string.faq_1_1), cat1Pages);

        //-----------------------------------------------------------------------------------------

        itemTargets.put(getString(R.string.faq_1_1), SUBCATEGORY_MARKER);

        // The other first-section items and all four second-section items map straight to a page
        // name.
        itemTargets.put(getString(R.string.faq_1_2), "helpCat1Page1");
        itemTargets.put(getString(R.string.faq_1_3), "helpCat2Page1");
        itemTargets.put(getString(R.string.faq_1_4), "helpCat3Page1");
        itemTargets.put(getString(R.string.faq_1_5), "helpCat4Page1");
        itemTargets.put(getString(R.string.faq_1_6), "helpCat5Page1");


        itemTargets.put(getString(R.string.faq_2_1), "helpCat1");
        itemTargets.put(getString(R.string.faq_2_2), "helpCat2");
        itemTargets.put(getString(R.string.faq_2_3), "helpCat3");
        itemTargets.put(getString(R.string.faq_2_4), "helpCat4");

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.faq_title));
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public void onItemClick(AdapterView adapter, View item, int position, long id) {
        // The target is looked up by the row's displayed text, not by position, so two items with
        // equal text would share one target.
        TextView itemText = (TextView) item.findViewById(R.id.faqItemText);
        CharSequence faqText = itemText.getText();

        String faqTarget = (String) itemTargets.get(faqText.toString());
        // Example: tapping the faq_1_1 row finds SUBCATEGORY_MARKER, so 12 titles and 12 page
        // names are sent, the header's page name being empty.
        if (faqTarget.equals(SUBCATEGORY_MARKER)) {
            Map pagesMap = (Map) subcategoryPages.get(faqText.toString());
            Intent intent = new Intent(this, ServiceFaqSubcatActivity.class);
            intent.putExtra("category_title", faqText);
            // Titles and page names go as parallel String arrays built from the same ordered map,
            // so index i of one belongs to index i of the other.
            intent.putExtra("category_items", (String[]) pagesMap.keySet().toArray(new String[pagesMap.size()]));
            intent.putExtra("category_pages", (String[]) pagesMap.values().toArray(new String[pagesMap.size()]));
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(this, FaqPageActivity.class);
            // NO_HISTORY keeps the page activity off the back stack once the user leaves it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            // The extra carries the bare page name, for example helpCat1Page1 for faq_1_2.
            intent.putExtra("pageName", faqTarget);
            startActivity(intent);
        }
    }
}
