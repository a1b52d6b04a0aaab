/*
 * Supplies custom contents for map marker info windows. getInfoWindow returns null, so the map
 * keeps its default window frame and calls getInfoContents for what goes inside.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;
import android.widget.TextView;

import at.syrarix.snotinfo.R;

final class MarkerInfoAdapter implements com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {

    final LocationMapActivityV2 activity;

    MarkerInfoAdapter(LocationMapActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(com.google.android.gms.maps.model.Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(com.google.android.gms.maps.model.Marker marker) {

        // A fresh view is inflated on every call without a parent, so each shown marker gets its
        // own view instead of a reused one.
        View view = activity.layoutInflater.inflate(R.layout.map_marker_info_contents, null);

        TextView txtHeader = (TextView) view.findViewById(R.id.textHeader);
        TextView txtDescription = (TextView) view.findViewById(R.id.textDescription);

        // The header gets the marker's title and the description its snippet.
        txtHeader.setText(marker.getTitle());
        txtDescription.setText(marker.getSnippet());

        return view;
    }
}
