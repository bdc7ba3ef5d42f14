package phone.gps.tracker;

import com.google.android.gms.maps.GoogleMap;

/**
 * Shows the place picked in Main on the map. Main.onActivityResult sets latitude2 and longitude2
 * before it opens this screen.
 */
public class PlcaePicked extends MainActivity {
    static double latitude2;
    static double longitude2;

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        mark(latitude2, longitude2, "Picked Place");
    }
}
