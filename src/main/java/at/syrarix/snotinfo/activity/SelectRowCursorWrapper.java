package at.syrarix.snotinfo.activity;

import android.database.Cursor;
import android.database.CursorWrapper;

// Appends a virtual "Select..." row after the last row of the wrapped cursor
public final class SelectRowCursorWrapper extends CursorWrapper {
    /**
     * While true, the wrapper reports the wrapped cursor's getCount() as its position, and the
     * wrapped cursor stays where it was. Past the virtual row the wrapped cursor sits after its
     * last row and the wrapper reports getCount() + 1.
     */
    private boolean virtualRowSelected;
    
    public SelectRowCursorWrapper(final Cursor cursor) {
        super(cursor);
        this.virtualRowSelected = false;
    }
    
    @Override
    public int getCount() {
        return super.getCount() + 1;
    }
    
    @Override
    public int getPosition() {
        if (!this.virtualRowSelected && super.getPosition() == super.getCount()) {
            return super.getCount() + 1;
        }
        return this.virtualRowSelected ? super.getCount() : super.getPosition();
    }
    
    /**
     * On the virtual row the country_code column reads as null and every other column as
     * "Select...".
     */
    @Override
    public String getString(final int columnIndex) {
        if (this.getPosition() == super.getCount()) {
            return (this.getColumnIndex("country_code") == columnIndex) ? null : "Select...";
        }
        return super.getString(columnIndex);
    }
    
    @Override
    public boolean isAfterLast() {
        // With 4 real rows the virtual row sits at 4 and after-last is 5.
        return this.getPosition() == super.getCount() + 1;
    }
    
    @Override
    public boolean isLast() {
        return this.virtualRowSelected;
    }
    
    /**
     * The offset counts from the wrapper's position, so from the virtual row -1 is the last real
     * row.
     */
    @Override
    public boolean move(final int offset) {
        final int position = this.getPosition() + offset;
        if (position == super.getCount()) {
            this.virtualRowSelected = true;
        }
        else {
            this.virtualRowSelected = false;
            return super.moveToPosition(position);
        }
        return true;
    }
    
    @Override
    public boolean moveToFirst() {
        this.virtualRowSelected = false;
        return super.moveToFirst();
    }
    
    /**
     * Always lands on the virtual row, even when the wrapped cursor is empty.
     */
    @Override
    public boolean moveToLast() {
        this.virtualRowSelected = true;
        return true;
    }
    
    /**
     * From the last real row this steps onto the virtual row and returns true. A second call
     * moves the wrapped cursor after its last row and returns false.
     */
    @Override
    public boolean moveToNext() {
        boolean success;
        if (super.getPosition() == super.getCount() - 1 && !this.virtualRowSelected) {
            success = true;
            this.virtualRowSelected = true;
        }
        else {
            this.virtualRowSelected = false;
            success = super.moveToNext();
        }
        return success;
    }
    
    @Override
    public boolean moveToPosition(final int position) {
        if (position == super.getCount()) {
            this.virtualRowSelected = true;
        }
        else {
            this.virtualRowSelected = false;
            return super.moveToPosition(position);
        }
        return true;
    }
    
    /**
     * From the virtual row this steps back onto the last real row.
     */
    @Override
    public boolean moveToPrevious() {
        return this.move(-1);
    }
    
    @Override
    public boolean requery() {
        this.virtualRowSelected = false;
        return super.requery();
    }
}
