package at.syrarix.snotinfo.banksearch.activity;

import android.view.View;
import android.widget.TextView;

import at.syrarix.snotinfo.R;

final class MarkerInfoAdapter implements com.google.android.gms.maps.s {

    final LocationMapActivityV2 activity;

    MarkerInfoAdapter(LocationMapActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public View a(com.google.android.gms.maps.model.i marker) {
        return null;
    }

    @Override
    public View b(com.google.android.gms.maps.model.i marker) {

        // A new view is inflated on each call with no parent, so the root layout params of
        // map_marker_info_contents are ignored.
        View view = activity.layoutInflater.inflate(R.layout.map_marker_info_contents, null);

        TextView txtHeader = (TextView) view.findViewById(R.id.textHeader);
        TextView txtDescription = (TextView) view.findViewById(R.id.textDescription);

        // The header gets marker.d() and the description gets marker.e().
        txtHeader.setText(marker.d());
        txtDescription.setText(marker.e());

        return view;
    }
}
