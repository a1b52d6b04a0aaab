/*
 * Clears the activity's selected branch when the map itself is tapped; marker taps set it through
 * MarkerClickListener instead.
 */
package at.syrarix.snotinfo.banksearch.activity;

import com.google.android.gms.maps.model.LatLng;

class MapClickListener implements com.google.android.gms.maps.GoogleMap.OnMapClickListener {
    final LocationMapActivityV2 mapActivity;

    MapClickListener(LocationMapActivityV2 mapActivity) {
        this.mapActivity = mapActivity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        mapActivity.selectedBranch = null;
    }
}
