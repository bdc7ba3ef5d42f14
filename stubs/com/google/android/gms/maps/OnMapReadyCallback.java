// Stand-in for Google Maps (its renderer lives in Google Play services): told when the map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
