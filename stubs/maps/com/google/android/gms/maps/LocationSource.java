/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer and API-key service that is
 * not served here. It has only the types and members the app calls, under the names it calls
 * them, and draws nothing.
 */
package com.google.android.gms.maps;

import android.location.Location;

/** Location source: the map activates it with a listener and deactivates it. */
public interface LocationSource {
    /** Receives the locations of a location source. */
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
