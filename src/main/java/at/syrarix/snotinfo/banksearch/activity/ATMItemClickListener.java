package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;
import android.widget.AdapterView;

import at.syrarix.snotinfo.SvapApplication;

import java.util.List;
import java.util.Map;

/**
 * Opens ATMActivity again with the clicked row's map as extras, and makes its object_id the app's
 * current one for the map; position i indexes items.
 */
class ATMItemClickListener implements AdapterView.OnItemClickListener {
    final ATMActivity atmActivity;
    final List items;

    ATMItemClickListener(ATMActivity atmActivity, List items) {
        this.atmActivity = atmActivity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long id) {
        SvapApplication.getInstance().getExtras().put("object_id", ((Map) items.get(i)).get("object_id"));
        atmActivity.replaceActivityWithExtras(ATMActivity.class, (Map) items.get(i));
    }
}
