/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer and API-key service that is
 * not served here. It has only the types and members the app calls, under the names it calls
 * them, and draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the markers, camera, listeners and my-location state the app hands it.
 */
public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<Marker>();
    private int markerCount;
    private LatLng cameraTarget;
    private float cameraZoom;
    private boolean myLocationEnabled;
    private s infoWindowAdapter;
    private OnMarkerClickListener markerClickListener;
    private v infoWindowClickListener;
    private w mapClickListener;
    private af locationSource;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, "m" + markerCount++, options);
        markers.add(marker);
        return marker;
    }

    /** Moves the camera. */
    public void b(CameraUpdate update) {
        if (update.target != null) {
            cameraTarget = update.target;
            cameraZoom = update.zoom;
        } else {
            cameraZoom += update.zoomBy;
        }
    }

    /** Whether the my-location layer is on. */
    public boolean l() {
        return myLocationEnabled;
    }

    /** Turns the my-location layer on or off. */
    public void d(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void a(s adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void a(v listener) {
        infoWindowClickListener = listener;
    }

    public void a(w listener) {
        mapClickListener = listener;
    }

    public void a(af source) {
        locationSource = source;
    }
}
