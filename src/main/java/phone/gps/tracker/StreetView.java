/*
 * Asks the fused location client for the last known position. When the asynchronous answer
 * arrives, it hands a google.streetview URI to whichever app handles it, or shows a toast when
 * there is no position. The activity has no layout of its own and finishes in both cases.
 */
package phone.gps.tracker;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Opens Street View at the device's last known position, then closes.
 */
public class StreetView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            // Latitude comes first: for 40.6892,-74.0445 the URI is
                            // google.streetview:cbll=40.6892,-74.0445.
                            Uri uri = Uri.parse("google.streetview:cbll=" + location.getLatitude() + "," + location.getLongitude());
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        } else {
                            Toast.makeText(getApplicationContext(), "Your location is not known yet",
                                    Toast.LENGTH_LONG).show();
                        }
                        // Runs after startActivity, so the viewer is already started when this
                        // screen closes.
                        finish();
                    }
                });
    }
}
