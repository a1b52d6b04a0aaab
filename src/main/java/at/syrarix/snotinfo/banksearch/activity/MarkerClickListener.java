/*
 * Looks up the clicked marker's branch by marker id and stores it as the activity's selected
 * branch.
 */
package at.syrarix.snotinfo.banksearch.activity;

import at.syrarix.snotinfo.banksearch.model.BankBranch;

class MarkerClickListener implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
    final LocationMapActivityV2 mapActivity;

    MarkerClickListener(LocationMapActivityV2 mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        mapActivity.selectedBranch = (BankBranch) mapActivity.markerBranches.get(marker.getId());
        // Returning false keeps the map's default handling, such as showing the info window.
        return false;
    }
}
