// Stand-in for Google Maps (its renderer lives in Google Play services): the map's controls.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }
}
