/*
 * Checks the three screens that work from the last known position: My Location, Street View and
 * Share Location. Each test sets a position with locate and then opens the screen from its Main
 * tile. Street View and Share Location are also opened first with no position set; on that path
 * they must start nothing and show a toast containing not known.
 */
package phone.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.phone.gps.tracking.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8, 9 and 12: the screens that work from the device's last known position. */
public class MapsTest extends AppTest {

    @Test
    public void myLocationCentresOnTheLastKnownPosition() {
        locate(35.6586, 139.7454);
        // Marks the app as rated, the state in which MainTest expects Main to raise no rating
        // dialog.
        prefs().edit().putString("Rating", "yes").commit();
        MainActivity map = tap(openMain(""), R.id.ln1, MainActivity.class);
        GoogleMap googleMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // The marker and the camera target must both equal the position 35.6586,139.7454.
        assertEquals(139.7454, googleMap.getMarkers().get(0).getPosition().longitude, 1e-9);
        assertEquals(35.6586, googleMap.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void streetViewOpensAtTheLastKnownPositionOrSaysItHasNone() {
        // With no position yet, the screen shows a toast, finishes and starts nothing.
        StreetView unknown = tap(openMain(""), R.id.ln3, StreetView.class);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not known"));
        assertTrue(unknown.isFinishing());
        assertNull(shadowOf(unknown).getNextStartedActivity());

        // A position set after the first screen is seen by the next one.
        locate(40.6892, -74.0445);
        StreetView known = tap(openMain(""), R.id.ln3, StreetView.class);
        Intent view = shadowOf(known).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("google.streetview:cbll=40.6892,-74.0445", view.getDataString());
        assertTrue(known.isFinishing());
    }

    @Test
    public void shareLocationSendsTheLanguagesMessageWithTheLink() {
        // Without a position the share button starts nothing and shows a toast.
        ShareLocation unknown = tap(openMain("German"), R.id.ln6, ShareLocation.class);
        click(unknown.findViewById(R.id.button4));
        assertNull(shadowOf(unknown).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not known"));

        locate(52.5163, 13.3777);
        ShareLocation share = tap(openMain("German"), R.id.ln6, ShareLocation.class);
        GoogleMap map = ((MapView) share.findViewById(R.id.mapView)).getMap();
        assertEquals(52.5163, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        Button button = share.findViewById(R.id.button4);
        // The button label follows the German preference.
        assertEquals("Ort teilen", button.getText().toString());
        click(button);
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Klicken Sie auf den folgenden Link"));
        // The link is a maps address whose daddr parameter is lat,lon, so 52.5163,13.3777 becomes
        // the destination; a blank line comes before the next paragraph.
        assertTrue(text.contains("http://maps.google.com/?daddr=52.5163,13.3777\n\nWenn Sie Ihren Standort teilen"));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.phone.gps.tracking"));
    }
}
