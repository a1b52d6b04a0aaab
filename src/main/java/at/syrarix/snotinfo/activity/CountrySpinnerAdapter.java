/*
 * Feeds a country list from a database cursor into a spinner and reacts to the user's pick. The
 * cursor is wrapped so that an extra "Select..." row follows the real countries. Rows show the
 * country name, and a selection passes that row's country code to SosActivity.setCountry. Both
 * inflation and selection go through a weak reference to the activity that created the adapter.
 */
package at.syrarix.snotinfo.activity;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.lang.ref.WeakReference;

@SuppressWarnings("rawtypes")
final class CountrySpinnerAdapter extends CursorAdapter implements AdapterView.OnItemSelectedListener, SpinnerAdapter {
    /**
     * Both stay -1 unless the cursor given to the constructor has at least one row.
     */
    public int codeColumn;
    public int nameColumn;
    private final int itemViewType;
    private WeakReference activityRef;
    
    CountrySpinnerAdapter(final Context context, final Cursor cursor) {
        super(context, new SelectRowCursorWrapper(cursor));
        this.codeColumn = -1;
        this.nameColumn = -1;
        this.itemViewType = 24;
        // The context must be a SosActivity, or this cast throws ClassCastException.
        this.activityRef = new WeakReference<>((SosActivity) context);
        // The count and column indices come from the unwrapped cursor, so the virtual row does not
        // count here.
        if (cursor != null && cursor.getCount() > 0) {
            this.codeColumn = cursor.getColumnIndex("country_code");
            this.nameColumn = cursor.getColumnIndex("country_name");
        }
    }
    
    /**
     * Scans from the first row, comparing the code column case-insensitively, and puts the cursor
     * back where it was before returning. With rows AT, DE and the virtual row, "de" gives 1. An
     * unknown code, or an empty or closed cursor, gives 0, the same as the first row. A null id
     * throws NullPointerException.
     */
    public int findCountryPosition(final String id) {
        final Cursor cursor = this.getCursor();
        if (cursor == null || cursor.isClosed() || cursor.getCount() == 0) {
            return 0;
        }
        final int cursorPos = cursor.getPosition();
        cursor.moveToFirst();
        int pos = 0;
        do {
            if (id.equalsIgnoreCase(cursor.getString(this.codeColumn))) {
                cursor.moveToPosition(cursorPos);
                return pos;
            }
            ++pos;
        } while (cursor.moveToNext());
        cursor.moveToPosition(cursorPos);
        return 0;
    }
    
    @Override
    public void bindView(final View view, final Context ctx, final Cursor curr) {
        final ViewHolder holder = (ViewHolder)view.getTag();
        holder.label.setText(curr.getString(this.nameColumn));
    }
    
    @Override
    public View getDropDownView(final int position, final View reuseView, final ViewGroup parent) {
        final Cursor cursor = this.getCursor();
        // The shared cursor is moved to the requested row before its name is read, so callers must
        // not rely on its position afterwards.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        final View view = (reuseView == null) ? this.newDropDownView((Context)this.activityRef.get(), cursor, parent) : reuseView;
        final ViewHolder holder = (ViewHolder)view.getTag();
        holder.label.setText(cursor.getString(this.nameColumn));
        return view;
    }
    
    @Override
    public int getItemViewType(final int position) {
        return this.itemViewType;
    }
    
    @Override
    public int getViewTypeCount() {
        return 1;
    }
    
    @Override
    public View newDropDownView(final Context context, final Cursor cursor, final ViewGroup parent) {
        // The root of the drop-down layout is a CheckedTextView, which the holder stores as its
        // label.
        final View view = ((SosActivity)this.activityRef.get()).getLayoutInflater().inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        final ViewHolder holder = new ViewHolder();
        view.setTag(holder);
        holder.label = (CheckedTextView)view;
        return view;
    }
    
    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
        final View view = ((SosActivity)this.activityRef.get()).getLayoutInflater().inflate(android.R.layout.simple_spinner_item, parent, false);
        final ViewHolder holder = new ViewHolder();
        view.setTag(holder);
        holder.label = (TextView)view;
        return view;
    }
    
    @Override
    public void onItemSelected(final AdapterView parent, final View view, final int position, final long id) {
        // On the trailing "Select..." row the wrapper returns null for the code column, so
        // setCountry then receives null.
        final String code = ((Cursor)this.getItem(position)).getString(this.codeColumn);
        final SosActivity activity = (SosActivity)this.activityRef.get();
        activity.setCountry(code);
    }
    
    @Override
    public void onNothingSelected(final AdapterView parent) {
    }
}
