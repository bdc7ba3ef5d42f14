/*
 * Shows a map at the device's last known position. onCreate inflates the layout and forwards the
 * activity's lifecycle to the MapView, which calls onMapReady once the map is loaded. onMapReady
 * then asks the fused location client for the last position, and when one arrives, mark drops a
 * marker there and moves the camera. googleMap is set only inside onMapReady, so mark must not run
 * before it. PlcaePicked reuses this lifecycle and mark and replaces only onMapReady.
 */
package phone.gps.tracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.phone.gps.tracking.R;

/**
 * My location: a map centred on the device's last known position, with a marker there.
 */
public class MainActivity extends Activity implements OnMapReadyCallback {
    MapView mMapView;
    /**
     * Null until onMapReady sets it; mark and subclasses draw on it.
     */
    GoogleMap googleMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        mMapView = findViewById(R.id.mapView);
        // The MapView works only when the activity's lifecycle calls are forwarded to it, starting
        // here with the saved state and going on in onResume, onPause and onDestroy below.
        mMapView.onCreate(savedInstanceState);
        // Loading is asynchronous, and onMapReady on this activity runs later.
        mMapView.getMapAsync(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // The permission is already granted by the time CheckPermission opens Main, hence the
        // suppressed lint warning above.
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // getLastLocation can succeed with a null location when the device has no position yet;
        // the listener handles that case.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // With no known position the map stays as it is.
                        if (location != null) {
                            mark(location.getLatitude(), location.getLongitude(), "myLocation");
                        }
                    }
                });
    }

    /**
     * Puts a marker at the position and the camera on it, at street level.
     */
    void mark(double latitude, double longitude, String title) {
        LatLng position = new LatLng(latitude, longitude);
        googleMap.addMarker(new MarkerOptions().position(position).title(title));
        // Zoom 15 is street level; for 35.6586,139.7454 the camera target becomes exactly that
        // point, as MapsTest checks.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(position).zoom(15).build();
        // Animates from the current view to the new position instead of jumping there.
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
}
