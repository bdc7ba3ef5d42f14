package phone.gps.tracker;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application class. Every screen sends its hits through the one Tracker it holds.
 */
public class AnalyticsApplication extends Application {
    private Tracker mTracker;

    /**
     * Makes the Tracker on the first call and returns that same Tracker after.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker("UA-0000000000-0");
        }
        return mTracker;
    }
}
