/*
 * Receives location updates for one SosActivity and writes each fix, formatted by
 * LocationHelper.INSTANCE, into that activity's coordinatesView. Provider status, enable and
 * disable callbacks do nothing, so the view keeps its last text when a provider goes away.
 */
package at.syrarix.snotinfo.activity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import at.syrarix.snotinfo.device.LocationHelper;

/**
 * Shows each new location fix in the SOS screen's coordinates view.
 */
class LocationChangeListener implements LocationListener {
    final SosActivity activity;

    LocationChangeListener(final SosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(final Location location) {
        activity.coordinatesView.setText(LocationHelper.INSTANCE.formatLocation(location));
    }

    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle extras) {
    }

    @Override
    public void onProviderEnabled(final String provider) {
    }

    @Override
    public void onProviderDisabled(final String provider) {
    }
}
