/*
 * Acts both as an Android LocationListener and as the map's LocationSource, merging a pending
 * location from an address search with GPS fixes. activate, setPendingLocation and
 * onLocationChanged each store their value and call updateLocation. updateLocation chooses the
 * location, switches the map's my-location layer, forwards the location to the map while a
 * callback is set, and seeds the activity's location. deactivate clears the callback, so later
 * updates no longer reach the map.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

final class UserLocationListener implements LocationListener, com.google.android.gms.maps.LocationSource {

    final LocationMapActivityV2 activity;
    private Location pendingLocation;
    private Location gpsLocation;
    private com.google.android.gms.maps.LocationSource.OnLocationChangedListener locationCallback;

    UserLocationListener(LocationMapActivityV2 activity) {
        this.activity = activity;
    }

    private void updateLocation() {
        // The pending location wins: after an address search, later GPS fixes update gpsLocation,
        // but the map keeps the searched point; setPendingLocation(null) falls back to GPS.
        Location effectiveLocation = pendingLocation != null ? pendingLocation : gpsLocation;
        // setMyLocationEnabled() is called only when isMyLocationEnabled() differs from whether a
        // location exists, so repeated updates make no call.
        if ((effectiveLocation != null) && !activity.getMap().isMyLocationEnabled()) {
            activity.getMap().setMyLocationEnabled(true);
        }

        if ((effectiveLocation == null) && activity.getMap().isMyLocationEnabled()) {
            activity.getMap().setMyLocationEnabled(false);
        }

        // The callback is null before activate and after deactivate, and a null location is never
        // forwarded.
        if ((locationCallback != null) && (effectiveLocation != null)) {
            locationCallback.onLocationChanged(effectiveLocation);
        }

        // The activity's updateLocation runs from here only while activity.location is null, once
        // on every update until that field is set.
        if ((activity.location == null) && (effectiveLocation != null)) {
            LatLng userLatLng = new LatLng(effectiveLocation.getLatitude(), effectiveLocation.getLongitude());
            activity.updateLocation(userLatLng);

        }
    }

    @Override
    public void deactivate() {
        this.locationCallback = null;
    }

    /**
     * AddressSearchTask calls this with the geocoded point; the update takes effect at once
     * through updateLocation.
     */
    public void setPendingLocation(Location location) {
        this.pendingLocation = location;
        updateLocation();
    }

    @Override
    public void activate(com.google.android.gms.maps.LocationSource.OnLocationChangedListener locationCallback) {
        this.locationCallback = locationCallback;
        updateLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix is stored even while a pending location exists, so it is ready if the pending
        // location is cleared.
        this.gpsLocation = location;
        updateLocation();
    }

    @Override
    public void onProviderDisabled(String s) {
        // ignore
    }

    @Override
    public void onProviderEnabled(String s) {
        // ignore
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        // ignore
    }
}
