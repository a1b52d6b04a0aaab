/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer and API-key service that is
 * not served here. It has only the types and members the app calls, under the names it calls
 * them, and draws nothing.
 */
package com.google.android.gms.maps.model;

/** A marker as info windows see it: d() is its title, e() its snippet. */
public abstract class i {
    final MarkerOptions options;

    i(MarkerOptions options) {
        this.options = options;
    }

    public String d() {
        return options.title;
    }

    public String e() {
        return options.snippet;
    }
}
