/*
 * Shows FAQ strings in a list, where the spacing inside each string picks the row layout. Items
 * that begin with four spaces get the sub-item layout, items that end with two spaces get the
 * group layout, and all others use the resource passed at construction. ArrayAdapter then writes
 * the string into the view given by textViewResourceId.
 */
package at.syrarix.snotinfo.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import at.syrarix.snotinfo.R;

import java.util.List;

class FaqAdapter extends ArrayAdapter {
    final ServiceFaqSubcatActivity activity;

    private FaqAdapter(final ServiceFaqSubcatActivity activity, final Context context, final int resource) {
        super(context, resource);
        this.activity = activity;
    }

    private FaqAdapter(final ServiceFaqSubcatActivity activity, final Context context, final int resource, final int textViewResourceId) {
        super(context, resource, textViewResourceId);
        this.activity = activity;
    }

    private FaqAdapter(final ServiceFaqSubcatActivity activity, final Context context, final int resource, final int textViewResourceId, final List objects) {
        super(context, resource, textViewResourceId, objects);
        this.activity = activity;
    }

    /**
     * The only constructor callable from outside the class; the other five are private.
     */
    FaqAdapter(final ServiceFaqSubcatActivity activity, final Context context, final int resource, final int textViewResourceId, final String[] objects) {
        super(context, resource, textViewResourceId, objects);
        this.activity = activity;
    }

    private FaqAdapter(final ServiceFaqSubcatActivity activity, final Context context, final int resource, final List objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    private FaqAdapter(final ServiceFaqSubcatActivity activity, final Context context, final int resource, final String[] objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    /**
     * Sub items, group headers and plain items are three row types, so the list hands a plain
     * item only a recycled plain row.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(final int position) {
        final String item = (String)getItem(position);
        // The leading check wins: "    Q" gives 1, "Topics  " gives 2, "Q" gives 0, and "    Q  "
        // gives 1. A null item throws NullPointerException.
        return item.startsWith("    ") ? 1 : (item.endsWith("  ") ? 2 : 0);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final String item = (String)getItem(position);
        View targetView = convertView;
        // leading indentation marks a sub item, trailing spaces mark a group header
        if (item.startsWith("    ")) {
            // Sub and group rows are inflated anew on every call instead of reusing convertView,
            // so only plain rows are recycled.
            targetView = this.activity.getLayoutInflater().inflate(R.layout.faq_sub_item, parent, false);
        }
        else if (item.endsWith("  ")) {
            targetView = this.activity.getLayoutInflater().inflate(R.layout.faq_group_item, parent, false);
        }
        // The chosen layout must contain the textViewResourceId view, since ArrayAdapter looks it
        // up there to set the text.
        return super.getView(position, targetView, parent);
    }
}
