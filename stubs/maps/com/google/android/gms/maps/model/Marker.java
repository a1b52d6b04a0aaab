/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer and API-key service that is
 * not served here. It has only the types and members the app calls, under the names it calls
 * them, and draws nothing.
 */
package com.google.android.gms.maps.model;

import java.util.List;

/** A marker on the map, with the title and snippet of its options. */
public final class Marker {
    private final List<Marker> owner;
    private final String id;
    final MarkerOptions options;

    public Marker(List<Marker> owner, String id, MarkerOptions options) {
        this.owner = owner;
        this.id = id;
        this.options = options;
    }

    public void remove() {
        owner.remove(this);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }
}
