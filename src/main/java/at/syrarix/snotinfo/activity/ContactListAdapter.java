/*
 * Cursor adapter for the emergency SMS contact list on the configuration screen. newView inflates
 * a row and caches its views in a holder tag; bindView fills in the name and phone and gives the
 * delete button a listener for that row's _id. Cursor swaps and requeries keep the cached column
 * indexes, the managed cursors, the observer registration and the screen's empty state in step.
 */
package at.syrarix.snotinfo.activity;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import at.syrarix.snotinfo.R;

import java.lang.ref.WeakReference;

final class ContactListAdapter extends CursorAdapter {
    /**
     * Stays -1 until a non-empty cursor is seen and is looked up only once, so later cursors must
     * share the same column layout.
     */
    private int nameColumn = -1;
    private int phoneColumn = -1;
    private int idColumn = -1;
    private int rowIdColumn = -1;
    protected DataSetObserver observer = new AdapterChangeObserver(this);
    /**
     * Each use casts the referent to NotfallSMSConfigActivity.
     */
    protected final WeakReference activityRef;


    ContactListAdapter(Context context, Cursor contactCursor) {
        // Passing true makes CursorAdapter requery when the content changes.
        super(context, contactCursor, true);
        cacheColumnIndexes(contactCursor);
        activityRef = new WeakReference((NotfallSMSConfigActivity) context);
    }


    private void cacheColumnIndexes(Cursor contactCursor) {
        // An empty cursor is skipped; refresh or changeCursor retry once rows exist.
        if (contactCursor != null && contactCursor.getCount() > 0) {
            if (nameColumn == -1) {
                nameColumn = contactCursor.getColumnIndex("contact_name");
                phoneColumn = contactCursor.getColumnIndex("contact_phone");
                idColumn = contactCursor.getColumnIndex("contact_id");
                rowIdColumn = contactCursor.getColumnIndex("_id");
            }
        }
    }


    public void refresh() {
        final Cursor data = getCursor();
        if (data != null) {
            data.requery();
            cacheColumnIndexes(data);
            ((NotfallSMSConfigActivity) activityRef.get()).updateEmptyState();
        }
    }


    @Override
    public void bindView(View row, Context context, Cursor contactCursor) {
        final ContactRowHolder holder = (ContactRowHolder) row.getTag();
        holder.nameView.setText(contactCursor.getString(nameColumn));
        holder.phoneView.setText(contactCursor.getString(phoneColumn));
        final int contactDbId = contactCursor.getInt(rowIdColumn);

        // A new listener on each bind replaces the recycled row's old one, so delete acts on the
        // row now shown.
        holder.deleteButton.setOnClickListener(new ContactDeleteListener(this, contactDbId));
    }


    @Override
    public void changeCursor(Cursor newCursor) {
        final Cursor oldCur = getCursor();
        // The old cursor is unmanaged and unobserved before it is closed, so neither the activity
        // nor the observer touches it afterwards.
        if (oldCur != null) {
            ((NotfallSMSConfigActivity) activityRef.get()).stopManagingCursor(oldCur);
            oldCur.unregisterDataSetObserver(observer);
            if (!oldCur.isClosed()) {
                oldCur.close();
            }
        }
        super.changeCursor(newCursor);
        if (newCursor != null) {
            ((NotfallSMSConfigActivity) activityRef.get()).startManagingCursor(newCursor);
            cacheColumnIndexes(newCursor);
            newCursor.registerDataSetObserver(observer);
            ((NotfallSMSConfigActivity) activityRef.get()).updateEmptyState();
        }
    }


    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
        // With attachToRoot false, the list adds the row itself.
        final View res = ((NotfallSMSConfigActivity) activityRef.get())
                .getLayoutInflater().inflate(R.layout.notfall_sms_contacts_list_item, parent, false);
        final ContactRowHolder holder = new ContactRowHolder();
        holder.nameView = (TextView) res.findViewById(R.id.contactName);
        holder.phoneView = (TextView) res.findViewById(R.id.contactPhone);
        holder.deleteButton = (ImageButton) res.findViewById(R.id.contactDeleteButt);
        res.setTag(holder);
        return res;
    }
}
