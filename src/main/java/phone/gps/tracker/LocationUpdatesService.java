package phone.gps.tracker;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Records each GPS position as one row of the Points table that LocationHistory shows.
 */
public class LocationUpdatesService extends Service implements LocationListener {
    /**
     * Updates come at most once a minute and only after a move of 20 metres, to spare the battery.
     */
    static final long MIN_TIME_MS = 60 * 1000;
    static final float MIN_DISTANCE_M = 20;
    private LocationManager locationManager;

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, MIN_DISTANCE_M, this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The database and table are opened and made the way LocationHistory.getPoints does, and the
     * day is stored in the yyyy-MM-dd form that it matches.
     */
    @Override
    public void onLocationChanged(Location location) {
        @SuppressLint("SimpleDateFormat") String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        SQLiteDatabase pointDB = openOrCreateDatabase("\\database\\PointsDB.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        try {
            pointDB.execSQL("Create Table Points(lat text,lon text,myDate text)");
        } catch (Exception e) {
            // The table exists already.
        }
        pointDB.execSQL("INSERT INTO Points(lat,lon,myDate) VALUES(?,?,?)",
                new Object[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), day});
        pointDB.close();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        locationManager.removeUpdates(this);
        super.onDestroy();
    }
}
