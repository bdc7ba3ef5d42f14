/*
 * Follows a GPS position from LocationUpdatesService into the Points table and out again onto
 * LocationHistory's map. Each test writes or reads the same database file, whose rows hold
 * latitude, longitude and a yyyy-MM-dd day, and opens history by tapping Main's ln2 tile. rows()
 * reads the table back as lat,lon,day strings for comparison. The history tests seed rows directly
 * with the same table layout the service creates, so they do not depend on the service having run.
 */
package phone.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.PolylineOptions;
import com.phone.gps.tracking.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Jobs 6 and 7: positions recorded by the service, and the history that shows them. */
public class HistoryTest extends AppTest {
    /**
     * The same name the service passes to openOrCreateDatabase; if the two differ, history reads a
     * different database.
     */
    static final String DB = "\\database\\PointsDB.db";
    /**
     * Formatted the same way the service formats its day, so rows written today compare equal.
     */
    final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Test
    public void serviceStoresEachGpsPositionUntilDestroyed() {
        Main main = openMain("");
        // Builds the service from the intent Main started; create() registers it for GPS updates.
        ServiceController<LocationUpdatesService> service = Robolectric
                .buildService(LocationUpdatesService.class, shadowOf(main).getNextStartedService()).create();
        locate(51.5007, -0.1246);
        idle();
        // One position gives exactly one row, with each double stored as its text.
        assertEquals(List.of("51.5007,-0.1246," + today), rows());
        // onDestroy removes the listener, so the second position must add no row.
        service.destroy();
        locate(40.6892, -74.0445);
        idle();
        assertEquals(1, rows().size());
    }

    @Test
    public void historyShowsTodayThenStepsToAnEarlierDayAndClears() {
        SQLiteDatabase db = app.openOrCreateDatabase(DB, 0, null);
        db.execSQL("Create Table Points(lat text,lon text,myDate text)");
        // Two rows for today and one for an earlier day; the earlier row sits between them, so the
        // grouping must come from the day and not from insertion order.
        for (String[] row : new String[][]{{"51.5007", "-0.1246", today}, {"48.8584", "2.2945", "2020-01-02"}, {"51.5014", "-0.1419", today}}) {
            db.execSQL("INSERT INTO Points VALUES(?,?,?)", row);
        }
        db.close();

        LocationHistory history = tap(openMain(""), R.id.ln2, LocationHistory.class);
        GoogleMap map = ((MapView) history.findViewById(R.id.mapView)).getMap();
        TextView day = history.findViewById(R.id.txtMyDate);
        View older = history.findViewById(R.id.imgLeft);
        View newer = history.findViewById(R.id.imgRight);
        assertEquals(today, day.getText().toString());
        // Only today's two rows become markers, joined by one dark green polyline of two points.
        assertEquals(2, map.getMarkers().size());
        PolylineOptions line = map.getPolylines().get(0);
        assertEquals(2, line.getPoints().size());
        assertEquals(Color.parseColor("#006400"), line.getColor());
        // An older day exists, so the left arrow shows; nothing is newer than today, so the right
        // one is hidden.
        assertEquals(View.VISIBLE, older.getVisibility());
        assertEquals(View.GONE, newer.getVisibility());

        // Stepping back lands on 2020-01-02 with its single marker, and because no day is older,
        // the left arrow hides.
        click(older);
        assertEquals("2020-01-02", day.getText().toString());
        assertEquals(1, map.getMarkers().size());
        assertEquals(48.8584, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(View.GONE, older.getVisibility());
        click(newer);
        assertEquals(today, day.getText().toString());
        assertEquals(2, map.getMarkers().size());

        // button3 asks for confirmation; confirming must delete the database file and clear the
        // map and both arrows.
        click(history.findViewById(R.id.button3));
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertFalse(app.getDatabasePath(DB).exists());
        assertEquals(0, map.getMarkers().size());
        assertEquals(View.GONE, older.getVisibility());
        assertEquals(View.GONE, newer.getVisibility());
    }

    @Test
    public void historyWithNothingTodayOpensAtTheNewestStoredDay() {
        // No row is for today, so history must open at the newest stored day, 2020-01-02, and not
        // at 2020-01-01.
        SQLiteDatabase db = app.openOrCreateDatabase(DB, 0, null);
        db.execSQL("Create Table Points(lat text,lon text,myDate text)");
        db.execSQL("INSERT INTO Points VALUES('48.8584','2.2945','2020-01-02'),('51.5007','-0.1246','2020-01-01')");
        db.close();

        LocationHistory history = tap(openMain(""), R.id.ln2, LocationHistory.class);
        GoogleMap map = ((MapView) history.findViewById(R.id.mapView)).getMap();
        assertEquals("2020-01-02", ((TextView) history.findViewById(R.id.txtMyDate)).getText().toString());
        assertEquals(48.8584, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        // The left arrow then reaches the remaining older day.
        click(history.findViewById(R.id.imgLeft));
        assertEquals("2020-01-01", ((TextView) history.findViewById(R.id.txtMyDate)).getText().toString());
    }

    @Test
    public void emptyHistoryHidesBothArrowsAndCancelCloses() {
        // No database exists at all, so both arrows must be hidden; Main is opened in Japanese to
        // check that the dialog's cancel label is localised.
        LocationHistory history = tap(openMain("Japanese"), R.id.ln2, LocationHistory.class);
        assertEquals(View.GONE, history.findViewById(R.id.imgLeft).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.imgRight).getVisibility());
        click(history.findViewById(R.id.button3));
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("キャンセル", ((TextView) confirm.findViewById(cn.pedant.SweetAlert.R.id.cancel_button)).getText().toString());
        // Cancelling closes the history screen itself, not just the dialog.
        click(confirm.findViewById(cn.pedant.SweetAlert.R.id.cancel_button));
        assertTrue(history.isFinishing());
    }

    /**
     * Opens the database on each call, so it sees what the service has written; each row becomes
     * lat,lon,myDate joined by commas, in the table's order.
     */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        SQLiteDatabase db = app.openOrCreateDatabase(DB, 0, null);
        try (Cursor c = db.rawQuery("SELECT lat, lon, myDate FROM Points", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "," + c.getString(1) + "," + c.getString(2));
            }
        }
        db.close();
        return rows;
    }
}
