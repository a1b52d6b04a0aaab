/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer and API-key service that is
 * not served here. It has only the types and members the app calls, under the names it calls
 * them, and draws nothing.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Unlike Google Maps' LatLng, latitude is not clamped to -90..90 nor longitude wrapped
        // into -180..180.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
