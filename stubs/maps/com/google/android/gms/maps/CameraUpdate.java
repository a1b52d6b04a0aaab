/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer and API-key service that is
 * not served here. It has only the types and members the app calls, under the names it calls
 * them, and draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * A camera move: to a target at a zoom level, or a zoom step when target is null.
 */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final float zoomBy;

    CameraUpdate(LatLng target, float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }
}
