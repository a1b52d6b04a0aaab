/*
 * Switches LocationMapActivityV2 between its map and list views as action-bar tabs are chosen,
 * telling them apart by the tags the activity assigns. Choosing the list tab also rebuilds the
 * branch list, so it reflects the current selection and distances each time.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.View;

class MapListTabListener implements ActionBar.TabListener {
    final LocationMapActivityV2 mapActivity;

    MapListTabListener(LocationMapActivityV2 mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        if (LocationMapActivityV2.MAP_TAB_TAG.equals(tab.getTag())) {
            mapActivity.listView.setVisibility(View.GONE);
            mapActivity.mapView.setVisibility(View.VISIBLE);
        } else if (LocationMapActivityV2.LIST_TAB_TAG.equals(tab.getTag())) {
            mapActivity.mapView.setVisibility(View.GONE);
            mapActivity.listView.setVisibility(View.VISIBLE);
            // Runs after the list view is shown; it leaves the list unchanged when there is no
            // selection.
            mapActivity.populateBranchList();
        }
    }

    /**
     * onTabUnselected and onTabReselected are empty, so only onTabSelected reacts to tabs.
     */
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {

    }
}
