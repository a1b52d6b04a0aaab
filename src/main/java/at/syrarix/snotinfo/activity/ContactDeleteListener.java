/*
 * Click handler for one contact row's delete button: it deletes the stored row id through the
 * database helper and requeries the adapter only when the delete reports success.
 */
package at.syrarix.snotinfo.activity;

import android.content.Context;
import android.view.View;

import at.syrarix.snotinfo.provider.SvapDatabaseHelper;

class ContactDeleteListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final int rowId;

    ContactDeleteListener(ContactListAdapter adapter, int rowId) {
        this.adapter = adapter;
        this.rowId = rowId;
    }

    @Override
    public void onClick(View v) {
        if (SvapDatabaseHelper.getInstance((Context) adapter.activityRef.get()).deleteContact(rowId)) {
            adapter.refresh();
        }
    }
}
