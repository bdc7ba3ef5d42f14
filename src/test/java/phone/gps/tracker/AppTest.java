/*
 * Base for the Robolectric tests. Before each test, grantLocation fetches the test Application and
 * grants both location permissions, so screens that check them go straight on. The helpers then
 * drive screens in order: openMain stores a language and builds Main, tap clicks a tile and
 * asserts which activity it starts before building it, and locate feeds a GPS position to the
 * shadow LocationManager. Every screen is built through open, which drains the main looper so
 * posted work and callbacks have run before any assertion.
 */
package phone.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Shared set-up for the app's tests: the location permission granted (as CheckPermission leaves
 * it), and the steps a user takes between screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set anew before each test by grantLocation.
     */
    Application app;

    @Before
    public void grantLocation() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    /** Opens a screen the way the app opens it, and lets its posted work run. */
    <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    Main openMain(String language) {
        // commit writes synchronously, so Main sees the language when it is created on the next
        // line.
        prefs().edit().putString("Language", language).commit();
        return open(Main.class, new Intent(app, Main.class));
    }

    /** Taps a tile of Main and opens the screen that it starts. */
    <T extends Activity> T tap(Main main, int tile, Class<T> expected) {
        main.findViewById(tile).performClick();
        // Takes the next started intent off the shadow's queue, so a later call sees the one after
        // it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The captured intent itself is used, so any extras Main put on it reach the new screen.
        return open(expected, next);
    }

    static void idle() {
        // Runs only the tasks that are due now; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void locate(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // The tests then expect the screens that ask for the last known position to read this one.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).simulateLocation(location);
    }

    static String label(Activity activity, int tile) {
        // Takes the first child of a tile's layout as its label; a tile whose first child is not a
        // TextView makes this throw ClassCastException.
        return ((TextView) ((ViewGroup) activity.findViewById(tile)).getChildAt(0)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }
}
