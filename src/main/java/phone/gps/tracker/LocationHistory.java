/*
 * Shows stored location points on a map one day at a time, with arrows that step between the
 * distinct days found in a local SQLite table. onCreate picks a layout and dialog texts from the
 * saved Language preference, wires the arrows and the clear button, and starts the MapView. The
 * MapView's onMapReady callback marks the last known position and calls getPoints. getPoints fills
 * the parallel lat, lon and myDate lists and the distinct-day list uniDate, draws today's points
 * joined by a line, and falls back to the newest stored day. Later day changes go through setMap,
 * which redraws only markers for the day shown in txtMyDate, while leftCount and rightCount track
 * the position in uniDate and decide which arrow is visible.
 */
package phone.gps.tracker;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.phone.gps.tracking.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Suppresses the lint check for calls above the minimum API level across the whole class.
 */
@SuppressLint("NewApi")
public class LocationHistory extends Activity implements OnMapReadyCallback {

    /**
     * Null until onMapReady assigns it; setMap and the clear dialog catch the NullPointerException
     * thrown while it is still null.
     */
    private GoogleMap googleMap=null;
    /**
     * Stays 0 until the last-location callback stores a fix. onMapReady only runs its setup while
     * it is 0, and onPause sets it back to 0.
     */
    double latitude=0;
    double longitude=0;
    MapView mMapView;
    /**
     * Number of distinct days counted by getPoints, which equals uniDate's size; it is copied into
     * rightCount once loading ends.
     */
    int dateCount=0;
    /**
     * Counts the days from the shown one to the oldest, including the shown one. A value of 1
     * means the oldest day is on screen, so the left arrow hides. With 3 stored days it starts at
     * 3 while the newest day is shown.
     */
    int rightCount=0;
    /**
     * Index into uniDate of the day shown, where 0 is the newest day and hides the right arrow.
     * While the arrows are used, leftCount plus rightCount stays equal to dateCount.
     */
    int leftCount=0;
    /**
     * Opened and closed inside getPoints only.
     */
    private SQLiteDatabase pointDB;
    TextView txtMyDate;
    /**
     * lat, lon and myDate are parallel lists: index i of each holds one row's latitude text,
     * longitude text and day string, in the query's newest-first order.
     */
    ArrayList<String> lat = new ArrayList<String>();
    ArrayList<String> lon = new ArrayList<String>();
    ArrayList<String> myDate = new ArrayList<String>();
    /**
     * Holds each distinct day once, newest first, built by comparing adjacent rows of the sorted
     * query.
     */
    ArrayList<String> uniDate = new ArrayList<String>();
    FusedLocationProviderClient mFusedLocationClient;
    ImageView imgRight;
    ImageView imgLeft;
    /**
     * English defaults; onCreate overwrites this title and the four dialog texts below when
     * another supported language is chosen.
     */
    String appTitle="Daily Location History & All Visited Locations";
    private ProgressDialog progressDialog;
    private String language;
    private String dialogtitle = "Are You Sure?";
    private String msg = "Clear Location History!";
    private String confirmButtonText = "Clear";
    private String cancelButtonText = "Cancel";
    /**
     * Analytics tracker taken from the application object in onCreate.
     */
    private Tracker mTracker;


    @Override
    public void onResume() {
        // MapView needs each activity lifecycle call forwarded to it. The catch covers mMapView
        // being null, since findViewById returns null when the id is absent.
        super.onResume();
        try {
            mMapView.onResume();
        }catch (NullPointerException e){


        }

    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The English layout is set first and replaced below when the Language preference names a
        // supported language. An unset preference reads as an empty string and keeps English.
        setContentView(R.layout.activity_location_history);
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        language=sharedPreferences.getString("Language", "");
        // Each branch swaps in a translated layout plus the translated title and clear-dialog
        // texts. The match ignores case, so a stored value such as Chinese also matches.
        if (language.equalsIgnoreCase("chinese")) {
            setContentView(R.layout.activity_location_history_chinese);

            appTitle="每日位置历史记录和所有访问位置";
            dialogtitle = "你确定吗？";
            msg = "清除位置记录！";
            confirmButtonText = "明确";
            cancelButtonText = "取消";
        } else if(language.equalsIgnoreCase("korean")) {
            setContentView(R.layout.activity_location_history_korean);

            appTitle="일일 위치 기록 및 모든 방문 위치";
            dialogtitle = "괜찮은거야?";
            msg = "지우기 위치 기록!";
            confirmButtonText = "지우기";
            cancelButtonText = "취소";
        }
        else if(language.equalsIgnoreCase("arabic")) {
            setContentView(R.layout.activity_location_history_arabic);

            appTitle="سجل المواقع اليومي وجميع مواقع الزيارة";
            dialogtitle = "هل أنت متأكد؟";
            msg = "مسح سجل المواقع!";
            confirmButtonText = "واضح";
            cancelButtonText = "ألغيت";
        }
        else if(language.equalsIgnoreCase("german")){
            setContentView(R.layout.activity_location_history_german);

            appTitle="Tägliche Standortgeschichte und alle Besuchsorte";
            dialogtitle = "Bist du sicher?";
            msg = "Löschen Sie den Standortverlauf!";
            confirmButtonText = "Löschen";
            cancelButtonText = "Abbrechen";
        }
        else if(language.equalsIgnoreCase("afrikaan")) {
            setContentView(R.layout.activity_location_history_afrikaan);

            appTitle="Daaglikse ligginggeskiedenis en alle besoekliggings";
            dialogtitle = "Is jy seker?";
            msg = "Duidelike ligginggeskiedenis!";
            confirmButtonText = "duidelik";
            cancelButtonText = "gekanselleer";
        }
        else if(language.equalsIgnoreCase("indonesian")){
            setContentView(R.layout.activity_location_history_indonesian);

            appTitle="Riwayat lokasi harian dan semua lokasi kunjungan";
            dialogtitle = "Apakah kamu yakin?";
            msg = "Hapus riwayat lokasi!";
            confirmButtonText = "Jelas";
            cancelButtonText = "Batalkan";
        }
        else if(language.equalsIgnoreCase("japanese")) {
            setContentView(R.layout.activity_location_history_japanese);

            appTitle = "毎日の位置履歴とすべての訪問場所";
            dialogtitle = "本当ですか？";
            msg = "ロケーション履歴をクリア！";
            confirmButtonText = "クリア";
            cancelButtonText = "キャンセル";
        }


        // Gives the action bar a fixed background color, hides its icon behind a transparent
        // drawable and sets the localized title.
        ActionBar bar = getActionBar();
        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#5c8be8")));
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(android.R.color.transparent));
        bar.setIcon(colorDrawable);
        bar.setTitle(appTitle);

        // Looks up the platform's own title view by resource name. getIdentifier returns 0 when no
        // such id exists, so the text color is only changed when the view is found.
        int actionBarTitleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
        if (actionBarTitleId > 0) {
            TextView title = findViewById(actionBarTitleId);
            if (title != null) {
                title.setTextColor(Color.WHITE);
            }
        }
        // Starts the native ad request here; the ad view is inserted into the layout whenever it
        // arrives.
        refreshAd();

        // Sends one screen-view hit named LocationHistory each time the activity is created.
        mTracker = ((AnalyticsApplication) this.getApplication()).getDefaultTracker();
        mTracker.setScreenName("LocationHistory");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // The clear button only opens the confirmation dialog; deletion happens in its confirm
        // handler.
        Button delete= findViewById(R.id.button3);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog();
            }
        });
        mMapView=findViewById(R.id.mapView);

        try{
            // The MapView must receive onCreate before getMapAsync. getMapAsync later calls
            // onMapReady on this activity, which starts the point loading.
            mMapView.onCreate(savedInstanceState);
            mMapView.getMapAsync(this);
        }
        catch (NullPointerException e){

        }

        txtMyDate=findViewById(R.id.txtMyDate);
        imgRight=findViewById(R.id.imgRight);
        imgLeft=findViewById(R.id.imgLeft);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stepping toward newer days. If the oldest day was shown, the left arrow becomes
                // usable again.
                if (rightCount==1){
                    imgLeft.setVisibility(View.VISIBLE);
                }


                // Moves one day newer when not already at index 0, and hides the right arrow on
                // reaching the newest day. Example with 3 days: from leftCount 1 and rightCount 2
                // it goes to 0 and 3 and shows uniDate[0].
                if(leftCount!=0){
                    rightCount++;
                    leftCount--;

                    txtMyDate.setText(uniDate.get(leftCount));
                    if (leftCount==0){
                        imgRight.setVisibility(View.GONE);
                    }
                }
                else{
                    imgRight.setVisibility(View.GONE);
                }

                // Redraws markers for whatever day the date text now holds, also when the index
                // did not move.
                setMap();
            }
        });
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stepping toward older days. Leaving index 0 makes the right arrow usable again.
                if (leftCount==0){
                    imgRight.setVisibility(View.VISIBLE);
                }
                // Moves one day older. When rightCount reaches 1, uniDate's last entry is shown
                // and the left arrow hides. With 3 days the pair goes 0 and 3, then 1 and 2, then
                // 2 and 1, where the left arrow disappears.
                if (rightCount!=0){
                    leftCount++;
                    rightCount--;


                    if (rightCount==1){
                        imgLeft.setVisibility(View.GONE);
                        txtMyDate.setText(uniDate.get(leftCount));
                    }
                    else
                    {
                        txtMyDate.setText(uniDate.get(leftCount));
                    }
                }
                else{
                    imgLeft.setVisibility(View.GONE);
                }

                setMap();
            }
        });

        // The newest day is shown first, so there is nothing newer to step to.
        imgRight.setVisibility(View.GONE);
        try{
            // Forwards a resume to the map right after creation, in addition to the call made in
            // onResume.
            mMapView.onResume();
        }catch (NullPointerException e){


        }


        try {
            // Initializes the map library's factories such as BitmapDescriptorFactory and
            // CameraUpdateFactory; a failure is only printed.
            MapsInitializer.initialize(getApplicationContext());
        } catch (Exception e) {

            e.printStackTrace();
        }

    }
    /**
     * Clears the map, then adds an azure marker for every stored row whose day string equals the
     * text in txtMyDate. Only markers are drawn, so after a day change the map holds no line and
     * no last-location marker. The catch covers googleMap being null before the map is ready.
     */
    void setMap(){


        try {
            googleMap.clear();

            // Scans all rows linearly. A match needs the date text to be an exact stored day
            // string, as the values copied from uniDate are.
            for (int i = 0; i < myDate.size(); i++) {
                if (myDate.get(i).equals(txtMyDate.getText().toString())) {
                    MarkerOptions marker = new MarkerOptions().position(new LatLng(Double.parseDouble(lat.get(i)), Double.parseDouble(lon.get(i)))).title("myLocation");
                    marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
                    googleMap.addMarker(marker);
                }
            }
        }

        catch (NullPointerException e){

        }
    }
    @Override
    public void onPause(){
        super.onPause();
        // Resetting latitude lets a later onMapReady call run its setup again.
        latitude=0;
        try {
            mMapView.onPause();
        }catch (NullPointerException e){

        }
    }
    @Override
    public void onDestroy(){
        // Forwarded so the MapView releases its resources along with the activity.
        super.onDestroy();
        try {
            mMapView.onDestroy();
        }catch (NullPointerException e){

        }
    }




    @Override
    public void onMapReady(GoogleMap map) {
        // Setup is skipped while latitude is non-zero, that is after a last location was stored
        // and before the next onPause.
        if(latitude==0) {
            if (googleMap != null) {
                // Removes whatever was drawn through the earlier map reference before that
                // reference is replaced.
                googleMap.clear();
            }

            googleMap = map;

            // Turns on the my-location layer. This call needs location permission to be granted
            // already; otherwise it throws a SecurityException.
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(true);


            mFusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(LocationHistory.this);
            // The last known location arrives through the task listeners. A null result or a
            // failure leaves the map without the position marker and leaves latitude at 0.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some rare situations this can be null.
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                MarkerOptions marker = new MarkerOptions().position(new LatLng(latitude, longitude)).title("myLocation");
                                // Marks the current position with the app's own drawable, unlike
                                // the azure default markers used for stored points, and zooms the
                                // camera to level 12.
                                marker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ccc));
                                googleMap.addMarker(marker);
                                CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(12).build();

                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });

            // rightCount is set only after getPoints has counted the days. With 3 stored days it
            // becomes 3 while leftCount stays 0.
            getPoints();
            rightCount=dateCount;
        }
    }

    /**
     * Confirmation dialog for clearing the history, using the localized texts set in onCreate.
     */
    void dialog(){
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(dialogtitle)
                .setContentText(msg)
                .setConfirmText(confirmButtonText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        // Deletes the whole database file under the same name getPoints opens, so
                        // the next load recreates an empty Points table. The in-memory lists keep
                        // their contents; only the arrows and the map drawing are removed.
                        LocationHistory.this.deleteDatabase("\\database\\PointsDB.db");
                        imgLeft.setVisibility(View.GONE);
                        imgRight.setVisibility(View.GONE);
                        // googleMap is still null if the map never became ready.
                        try {
                            googleMap.clear();
                        }catch (NullPointerException e){

                        }
                        sweetAlertDialog.dismissWithAnimation();

                    }})
                .setCancelText(cancelButtonText).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        sDialog.dismissWithAnimation();
                        // Cancelling closes this screen as well as the dialog.
                        LocationHistory.this.finish();
                    }
                })
                .show();

    }
    /**
     * Loads every row, newest date first, into the parallel lists and builds uniDate and
     * dateCount. Rows from today, or else from the newest stored day, are drawn at once.
     */
    void getPoints(){


        // Day key format. Stored myDate values must use the same yyyy-MM-dd text for the today
        // checks to match, and text of this shape sorts in date order.
        @SuppressLint("SimpleDateFormat") String today=new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        txtMyDate.setText(today);
        Cursor c = null;
        PolylineOptions polylineOptions=null;
        ArrayList<LatLng> todayPoints=null;
        try {
            // Opens the database, creating the file if needed, then tries to create the Points
            // table. Once the table exists the CREATE fails and the exception is ignored, so the
            // same statement acts as create-if-missing.
            pointDB = openOrCreateDatabase("\\database\\PointsDB.db", SQLiteDatabase.CREATE_IF_NECESSARY, null);
            pointDB.execSQL("Create Table Points(lat text,lon text,myDate text)");
        }
        catch(Exception e){

        }
        try {
            // Newest day first. All three columns are text and are read by position 0 to 2 below.
            // If the query throws, c stays null and the whole loading block is skipped.
            c = pointDB.rawQuery("SELECT * FROM Points ORDER by myDate DESC", null);
        } catch (SQLException se) {
            se.getMessage().toString();
        }
        if (c != null) {
            // moveToFirst is false on an empty table, which takes the else branch and hides both
            // arrows.
            if(c.moveToFirst() && c.getCount() > 0) {
                while (!c.isAfterLast()) {
                    String rowLat = c.getString(0);
                    String rowLon = c.getString(1);
                    String rowDate = c.getString(2);

                    lat.add(rowLat);
                    lon.add(rowLon);
                    myDate.add(rowDate);

                    // Because rows arrive sorted, equal days are adjacent, so comparing each row
                    // with the previous row's day adds every day to uniDate once. Example: days B,
                    // B, A give uniDate [B, A] and dateCount 2.
                    if(myDate.size()>1){
                        if(!myDate.get(myDate.size()-2).equals(c.getString(2))){
                            uniDate.add(c.getString(2));
                            dateCount++;
                        }
                    }else{
                        dateCount++;
                        uniDate.add(c.getString(2));
                    }


                    // Rows for today get a marker and a polyline point at once, besides being
                    // stored in the lists.
                    if(today.equals(c.getString(2))){
                        // Made at today's first row, so the line joins all of today's points.
                        if(todayPoints==null){
                            todayPoints=new ArrayList<LatLng>();
                            polylineOptions=new PolylineOptions();
                        }
                        todayPoints.add(new LatLng(Double.parseDouble(c.getString(0)), Double.parseDouble(c.getString(1))));
                        MarkerOptions marker = new MarkerOptions().position(new LatLng(Double.parseDouble(c.getString(0)), Double.parseDouble(c.getString(1)))).title("myLocation");
                        marker.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
                        googleMap.addMarker(marker);
                        // Zooms to level 18 only when the very first row read is from today,
                        // centering on that row's point.
                        if(lat.size()==1) {
                            CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(Double.parseDouble(c.getString(0)), Double.parseDouble(c.getString(1)))).zoom(18).build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        }
                    }

                    c.moveToNext();
                }


                // With no rows for today, the newest stored day (index 0) is shown instead.
                if (!uniDate.get(0).equals(today)) {
                    txtMyDate.setText(uniDate.get(0));
                    setMap();
                }
                // A single stored day leaves nothing older to step to.
                if (dateCount == 1) {
                    imgLeft.setVisibility(View.GONE);
                }
            }
            else{
                // No stored rows, so neither arrow has a day to move to.
                imgLeft.setVisibility(View.GONE);
                imgRight.setVisibility(View.GONE);
            }
            c.close();
        }
        // Closed here; the next getPoints call opens it again.
        pointDB.close();
        if(polylineOptions!=null) {
            if (todayPoints != null) {
                polylineOptions.addAll(todayPoints);
            }
            // The line is 17 screen pixels wide in a fixed green color and is drawn only when
            // today had rows.
            polylineOptions.width(17);
            polylineOptions.color(Color.parseColor("#006400"));
            googleMap.addPolyline(polylineOptions);
        }
    }
    /**
     * True only when the Rating preference holds "yes", which the rating dialog's confirm button
     * writes.
     */
    boolean isRateDone(){
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String rating=sharedPreferences.getString("Rating", "");
        if(rating.equals("yes")){
            return true;
        }
        else{
            return false;
        }


    }

    /**
     * Returns true the first time it is called, storing firstime as "no" so that every later call
     * returns false. commit writes synchronously, so the flag is saved before the method returns.
     */
    private boolean isFirstTime() {
        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String stored = sharedPreferences.getString("firstime", "");
        if(stored.equals("no")) {

            return false;

        }
        else{

            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString("firstime", "no");
            editor.commit();
            return true;
        }

    }
    void dialogRating(){
        // Custom-image dialog with a confirm button only; the cancelable flag set below keeps the
        // back key from closing it.
        SweetAlertDialog ratingDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        ratingDialog
                .setContentText("If you like our services then please provide us feedback and reviews. Our team working for 24 hours for your help")
                .setTitleText("Please give us a moment from your precious time to provide review!")
                .setCustomImage(R.drawable.fd)
                .setConfirmText("Rate Us").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The market scheme opens the store listing for this package. If no app handles
                // it, startActivity throws ActivityNotFoundException and a toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + "com.phone.gps.tracking");
                Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    // Rating is saved as "yes" before the launch, so it stays set even when no
                    // store app opens.
                    final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(LocationHistory.this).edit();
                    editor.putString("Rating", "yes");
                    editor.commit();
                    startActivity(rateAppIntent);

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(LocationHistory.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                catch(NullPointerException e){
                    startActivity(rateAppIntent);
                }
                sweetAlertDialog.dismissWithAnimation();


            }});
        ratingDialog.setCancelable(false);

        ratingDialog.show();
    }
    /**
     * Binds the ad's headline, body, call to action and icon into the inflated view and hides both
     * the media view and the main image. Price, store and star rating are shown only when the ad
     * supplies them; INVISIBLE rather than GONE keeps the layout spacing when one is missing.
     * setNativeAd comes last, after every asset view is registered on adView.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        nativeAppInstallAd.getVideoController();

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((TextView)adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView)adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button)adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView)adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());

        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);
        mediaView.setVisibility(View.GONE);
        mainImageView.setVisibility(View.GONE);

        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }



        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Requests one native app-install ad for the given ad unit. When it loads, the inflated ad
     * view replaces whatever the placeholder frame holds; load failures are ignored, leaving the
     * placeholder as laid out.
     */
    private void refreshAd(){
        try {
            AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {

                    FrameLayout frameLayout =
                            findViewById(R.id.fl_adplaceholder);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.ad_app_install, null);
                    populateAppInstallAdView(appInstallAd, adView);

                    try {
                        // removeAllViews runs first, so a newly loaded ad replaces the earlier one
                        // instead of stacking. The catch covers frameLayout being null when the
                        // placeholder id is absent.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                    catch (NullPointerException e){
                    }
                }
            });

            VideoOptions videoOptions = new VideoOptions.Builder()
                    .build();

            // Default video options are passed along with the native ad options to the loader.
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();


                        }
                    })
                    .build();

            // The request is sent asynchronously; the app-install listener above runs once an ad
            // arrives.
            adLoader.loadAd(new AdRequest.Builder().build());
        }catch (NullPointerException e){

        }
    }
}
