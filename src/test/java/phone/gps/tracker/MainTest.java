/*
 * Drives Main, the dashboard, and the screens it opens. Each test stores a language and builds
 * Main through openMain. It then checks what Main shows, which dialog it raises and which intent
 * or service it starts, taking intents from the shadow one at a time in the order Main started
 * them. Results from the place picker and the address search are fed back with receiveResult.
 * placeShown then follows the resulting intent into PlcaePicked to check its single marker.
 */
package phone.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.phone.gps.tracking.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 3, 4, 5, 10 and 11: the dashboard and what it opens in place. */
public class MainTest extends AppTest {

    @Test
    public void dashboardInGermanWithGpsOff() {
        // GPS is turned off before Main is built, so Main should raise the location settings
        // dialog as it opens.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The stored value is lower case, yet German labels are expected.
        Main main = openMain("german");
        assertEquals("Mein Standort", label(main, R.id.ln1));
        assertEquals("Standort teilen", label(main, R.id.ln6));
        assertTrue(main.findViewById(R.id.adView) != null);
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Standorteinstellung", shadowOf(gps).getTitle().toString());
        // The positive button must open the system's location source settings.
        click(gps.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // Main also starts the position recorder service.
        assertEquals(LocationUpdatesService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        // The screen hit is looked for in the log under the Analytics tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("screen=Main")));
    }

    @Test
    public void menuChangesTheLanguage() {
        Main main = openMain("");
        assertEquals("My Location", label(main, R.id.ln1));
        shadowOf(main).clickMenuItem(R.id.item1);
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Select Language", shadowOf(list).getTitle().toString());
        // Item 3 of the language list is Arabic. Choosing it saves the preference, closes the list
        // and finishes Main so that it can restart in the new language.
        shadowOf(list).clickOnItem(3);
        assertEquals("Arabic", prefs().getString("Language", ""));
        assertFalse(list.isShowing());
        assertTrue(main.isFinishing());
        // The restart intent builds a fresh Main, which reads the new preference.
        Main again = open(Main.class, shadowOf(main).getNextStartedActivity());
        assertEquals("موقعي", label(again, R.id.ln1));
    }

    @Test
    public void ratingShowsFromTheSecondOpenUntilRated() {
        // With the open count at 1 no rating dialog appears; from 2 onwards one does.
        prefs().edit().putInt("open", 1).commit();
        openMain("");
        assertNull(ShadowDialog.getLatestDialog());

        prefs().edit().putInt("open", 2).commit();
        Main main = openMain("");
        SweetAlertDialog rating = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        assertEquals("Please give us a moment from your precious time to provide review!",
                ((TextView) rating.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        click(rating.findViewById(cn.pedant.SweetAlert.R.id.cancel_button));
        assertFalse(rating.isShowing());
        // Cancelling logs an Analytics event that names the open count, here 2 Times.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains("action=2 Times")));

        // With the network country set to in, the title is expected in another wording that starts
        // with krpaya.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("in");
        main = openMain("");
        rating = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) rating.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString().startsWith("krpaya"));
        // Confirming stores Rating=yes and opens the app's store page through the market scheme.
        click(rating.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertEquals("yes", prefs().getString("Rating", ""));
        assertEquals("market://details?id=com.phone.gps.tracking", shadowOf(main).getNextStartedActivity().getDataString());

        // Dialogs from earlier opens are cleared, so a null here means the rated user saw no
        // dialog.
        ShadowDialog.reset();
        openMain("");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void nearbyPlaceOpensThePickedPlace() {
        Main main = openMain("");
        main.findViewById(R.id.ln4).performClick();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(PlacePicker.ACTION, picker.getAction());
        // A cancelled picker must start nothing.
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());

        // A successful result carries latitude and longitude extras, and Main is expected to open
        // PlcaePicked at that point.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("latitude", 48.8584).putExtra("longitude", 2.2945));
        GoogleMap map = placeShown(main);
        assertEquals(48.8584, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(2.2945, map.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void searchAddressOpensThePickedPlace() {
        Main main = openMain("");
        main.findViewById(R.id.ln5).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaceAutocomplete.ACTION, search.getAction());
        // Address search returns its result the same way as the picker and lands on the same
        // screen.
        shadowOf(main).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("latitude", -33.8568).putExtra("longitude", 151.2153));
        assertEquals(151.2153, placeShown(main).getMarkers().get(0).getPosition().longitude, 1e-9);
    }

    private GoogleMap placeShown(Main main) {
        // Takes the intent Main started after the result and checks that it targets PlcaePicked
        // before building it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlcaePicked.class.getName(), next.getComponent().getClassName());
        PlcaePicked picked = open(PlcaePicked.class, next);
        GoogleMap map = ((MapView) picked.findViewById(R.id.mapView)).getMap();
        // Exactly one marker is expected, because PlcaePicked's onMapReady marks only the picked
        // place.
        assertEquals(1, map.getMarkers().size());
        return map;
    }
}
