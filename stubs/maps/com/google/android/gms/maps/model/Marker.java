/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer and API-key service that is
 * not served here. It has only the types and members the app calls, under the names it calls
 * them, and draws nothing.
 */
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on the map: a() removes it, b() is its id. */
public final class Marker extends i {
    private final List<Marker> owner;
    private final String id;

    public Marker(List<Marker> owner, String id, MarkerOptions options) {
        super(options);
        this.owner = owner;
        this.id = id;
    }

    public void a() {
        owner.remove(this);
    }

    public String b() {
        return id;
    }
}
