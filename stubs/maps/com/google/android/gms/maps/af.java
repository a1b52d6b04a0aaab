/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer and API-key service that is
 * not served here. It has only the types and members the app calls, under the names it calls
 * them, and draws nothing.
 */
package com.google.android.gms.maps;

/** Location source: a(listener) activates it, a() deactivates it. */
public interface af {
    void a(ag listener);

    void a();
}
