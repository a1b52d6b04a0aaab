/*
 * Observer registered on the contact cursor: each data change makes the adapter redraw and then
 * has the configuration screen recompute its empty-list state.
 */
package at.syrarix.snotinfo.activity;

import android.database.DataSetObserver;

class AdapterChangeObserver extends DataSetObserver {
    final ContactListAdapter adapter;

    AdapterChangeObserver(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
        //sync UI contact empty state
        ((NotfallSMSConfigActivity) adapter.activityRef.get()).updateEmptyState();
    }
}
