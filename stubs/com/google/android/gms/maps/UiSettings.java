// Stand-in for Google Maps (its renderer lives in Google Play services): the map's controls,
// which it does not draw.
package com.google.android.gms.maps;

public final class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
