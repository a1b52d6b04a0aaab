/*
 * Checks the help screens. Each row of the two FAQ lists, and of the subcategory list opened from
 * the first row, must start FaqPageActivity for a help asset whose h1 matches the row's title. tap
 * builds a row view with the list's own adapter and clicks it. pageHeading follows the started
 * intent to its asset and returns the page's heading.
 */
package at.syrarix.snotinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import at.syrarix.snotinfo.AppTestCase;
import at.syrarix.snotinfo.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ServiceFaqActivityTest extends AppTestCase {

    @Test
    public void firstListItemOpensItsPage() throws Exception {
        ServiceFaqActivity activity = Robolectric.buildActivity(ServiceFaqActivity.class).setup().get();
        ListView first = (ListView) activity.findViewById(R.id.firstSectionListView);

        tap(first, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        FaqPageActivity page = Robolectric.buildActivity(FaqPageActivity.class, intent).setup().get();
        // The page loads its file from the app's assets by URL; here that is the first page of the
        // first help category.
        assertEquals("file:///android_asset/help/helpCat1Page1.html",
                shadowOf((WebView) page.findViewById(R.id.faqWebView)).getLastLoadedUrl());

        // every entry of both lists but the submenu one opens a page headed by its own title
        ListView second = (ListView) activity.findViewById(R.id.secondSectionListView);
        for (ListView list : new ListView[] {first, second}) {
            // Row 0 of the first list opens the subcategory screen rather than a page, so that
            // list is checked from row 1.
            for (int i = list == first ? 1 : 0; i < list.getCount(); i++) {
                String title = tap(list, i);
                assertEquals(title, pageHeading(activity, shadowOf(activity).getNextStartedActivity()));
            }
        }
    }

    @Test
    public void subcategoryListOpensItsPagesAndIgnoresItsHeader() throws Exception {
        ServiceFaqActivity faq = Robolectric.buildActivity(ServiceFaqActivity.class).setup().get();
        tap((ListView) faq.findViewById(R.id.firstSectionListView), 0);
        Intent intent = shadowOf(faq).getNextStartedActivity();
        ServiceFaqSubcatActivity activity = Robolectric.buildActivity(ServiceFaqSubcatActivity.class, intent).setup().get();
        assertEquals(faq.getString(R.string.faq_1_1), activity.getSupportActionBar().getTitle().toString());
        // The list is the first child of the content frame, which makes it the activity's whole
        // content view.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        // Row 1 is a header: tapping it starts no activity.
        tap(list, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());

        for (int i = 0; i < list.getCount(); i++) {
            if (i != 1) {
                // The row text is trimmed before it is compared with the h1 text as it stands in
                // the asset.
                String title = tap(list, i).trim();
                assertEquals(title, pageHeading(activity, shadowOf(activity).getNextStartedActivity()));
            }
        }

        // scrolled down and back as a finger does, the plain first row keeps its own look
        float plainSize = ((TextView) list.getAdapter().getView(0, null, list)).getTextSize();
        // Ten steps of 40 one way and then ten of 40 back add up to zero, so the list ends where
        // it started. The looper is idled after each step.
        for (int step = -10; step < 10; step++) {
            list.scrollListBy(step < 0 ? 40 : -40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, list.getFirstVisiblePosition());
        // After scrolling, row 0 must have the same text size as a freshly built row 0, so a row
        // view reused from another position must not keep that position's look.
        assertEquals(plainSize, ((TextView) list.getChildAt(0)).getTextSize(), 0f);
    }

    /** Taps row position of the list with the row view its adapter makes, and returns its text. */
    private static String tap(ListView list, int position) {
        // A null convert view makes the adapter build a new row, which is then passed to
        // performItemClick as the clicked view.
        TextView row = (TextView) list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return row.getText().toString();
    }

    /** The h1 of the help page an intent for FaqPageActivity names. */
    private static String pageHeading(Activity activity, Intent intent) throws Exception {
        assertEquals(FaqPageActivity.class.getName(), intent.getComponent().getClassName());
        String page = intent.getStringExtra(FaqPageActivity.EXTRA_PAGE_NAME);
        // The asset path is help/ plus the extra plus .html, and try-with-resources closes the
        // stream.
        try (InputStream in = activity.getAssets().open("help/" + page + ".html")) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Takes the text between the first <h1> and the first </h1>; the 4 is the length of
            // "<h1>". A page without these tags makes substring throw, which fails the test.
            return html.substring(html.indexOf("<h1>") + 4, html.indexOf("</h1>"));
        }
    }
}
