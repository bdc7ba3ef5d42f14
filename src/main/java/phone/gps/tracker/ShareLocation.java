/*
 * Shows the user's last known position on a map and shares it as text containing a directions link
 * and a store link. onCreate picks the button, title and message texts from the saved "Language"
 * preference, starts the native and interstitial ad loads, and passes the activity lifecycle to
 * the MapView. onMapReady then fetches the last location, which fills latitude and longitude. A
 * button press shows the interstitial when one is loaded and shares only after it is closed;
 * otherwise it shares at once through nextStep. The rating dialog and first-run helpers read and
 * write the default shared preferences.
 */
package phone.gps.tracker;

import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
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
import com.google.android.gms.ads.InterstitialAd;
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
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.phone.gps.tracking.R;

public class ShareLocation extends Activity implements OnMapReadyCallback {
    String firstTime = "";
    /**
     * These are the English defaults. onCreate replaces them when the saved language matches one
     * of its branches, and nextStep places appMsg and appMsg2 around the map link.
     */
    String appTitle = "Share Location";
    private String appMsg = "Click below link and navigate to my location\n\n";
    private String appMsg2 = "\n\n\nIf you want to share your location then please install GPS Tracker app from below link\n\n";
    /**
     * requestNewInterstitial replaces this with a new instance after every close or failed load,
     * so the click handler checks the most recent ad.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Created in onMapReady and stays null until the map is ready.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private String language;
    /**
     * Latitude and longitude stay 0.0 until a last known location arrives. Before that, nextStep
     * shares nothing and says the location is not known yet.
     */
    private double longitude;
    private double latitude;
    /**
     * Set in onMapReady; the location callback adds its marker to this map.
     */
    private GoogleMap googleMap;
    MapView mMapView;
    private Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharelocation);
        Button btnShareLoc = findViewById(R.id.button4);
        btnShareLoc.setText("Share Location");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The value is empty when no language has been chosen. The comparisons below ignore case,
        // so "Chinese" as saved by the splash dialog matches "chinese". Any other value, such as
        // empty, "English" or "french", keeps the English defaults.
        language = prefs.getString("Language", "");
        if (language.equalsIgnoreCase("chinese")) {
            btnShareLoc.setText("定位共享");
            appTitle = "定位共享";
            appMsg = "点击下面的链接，然后导航到我的位置\n\n";
            appMsg2 = "\n\n如果您想分享您的位置，请从下方链接安装GPS Tracker应用程序\n\n";
        } else if (language.equalsIgnoreCase("korean")) {
            btnShareLoc.setText("위치 공유");
            appTitle = "위치 공유";
            appMsg = "아래 링크를 클릭하고 내 위치로 이동하십시오.\n\n";
            appMsg2 = "\n\n내 위치를 공유하려면 아래 링크에서 GPS 추적기 앱을 설치하십시오.\n\n";
        } else if (language.equalsIgnoreCase("arabic")) {
            btnShareLoc.setText("مشاركة الموقع");
            appTitle = "مشاركة الموقع";
            appMsg = "انقر على الرابط أدناه وانتقل إلى موقعي\n\n";
            appMsg2 = "\n\nإذا كنت ترغب في مشاركة موقعك ، فالرجاء تثبيت تطبيق GPS Tracker من الرابط أدناه.\n\n";
        } else if (language.equalsIgnoreCase("german")) {
            btnShareLoc.setText("Ort teilen");
            appTitle = "Standortfreigabe";
            appMsg = "Klicken Sie auf den folgenden Link und navigieren Sie zu meinem Standort\n\n";
            appMsg2 = "\n\nWenn Sie Ihren Standort teilen möchten, installieren Sie bitte die GPS Tracker App über den folgenden Link.\n\n";
        } else if (language.equalsIgnoreCase("afrikaan")) {
            btnShareLoc.setText("deel ligging");
            appTitle = "Liggingdeling";
            appMsg = "Klik op die skakel hieronder en navigeer na my plek\n\n";
            appMsg2 = "\n\nAs jy jou ligging wil deel, installeer asseblief die GPS Tracker-program vanaf die onderstaande skakel.\n\n";
        } else if (language.equalsIgnoreCase("indonesian")) {
            btnShareLoc.setText("Berbagi lokasi");
            appTitle = "Berbagi lokasi";
            appMsg = "Klik tautan di bawah dan arahkan ke lokasiku\n\n";
            appMsg2 = "\n\nJika Anda ingin berbagi lokasi Anda, harap instal aplikasi Pelacak GPS dari tautan di bawah ini.\n\n";
        } else if (language.equalsIgnoreCase("japanese")) {
            btnShareLoc.setText("場所を共有");
            appTitle = "場所の共有";
            appMsg = "下のリンクをクリックし、私の場所に移動してください\n\n";
            appMsg2 = "\n\nお住まいの地域を共有したい場合は、下のリンクからGPS Trackerアプリをインストールしてください。\n\n";
        }
        // getActionBar returns null when the theme provides no action bar, so the calls below
        // depend on the activity theme having one.
        ActionBar ab = getActionBar();
        ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#5c8be8")));
        ab.setIcon(new ColorDrawable(getResources().getColor(
                android.R.color.transparent)));
        ab.setTitle(appTitle);
        // Get the title view
        int titleId = Resources.getSystem().getIdentifier("action_bar_title",
                "id", "android");
        // getIdentifier returns 0 when the platform has no such resource, and findViewById can
        // still return null. Both checks guard the white title colour.
        if (titleId > 0) {
            TextView titleView = findViewById(titleId);
            if (titleView != null) {
                titleView.setTextColor(Color.WHITE);
            }
        }
        // The native ad, the analytics screen hit and the interstitial all start loading here. The
        // click listener reads mInterstitialAd, so requestNewInterstitial must run before any
        // click can arrive.
        refreshAd();
        mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
        mTracker.setScreenName("ShareLocation");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        requestNewInterstitial();
        btnShareLoc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // When an interstitial is ready, sharing waits for its onAdClosed callback;
                // otherwise the share happens right away.
                if (mInterstitialAd.isLoaded()) {
                    showAds();
                } else {
                    nextStep();
                }
            }
        });
        mMapView = findViewById(R.id.mapView);
        try {
            // MapView must get onCreate with the saved state before getMapAsync, which later calls
            // onMapReady on this activity. A NullPointerException here is caught and dropped, and
            // the screen carries on without a map.
            mMapView.onCreate(savedInstanceState);
            mMapView.getMapAsync(this);
        } catch (NullPointerException e) {
        }
        try {
            // The map is resumed here and again in onResume, which runs after onCreate.
            mMapView.onResume();
        } catch (NullPointerException e) {
        }
        try {
            // Sets up the Maps SDK factories, such as BitmapDescriptorFactory used for the marker.
            // A failure is only printed.
            MapsInitializer.initialize(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            mMapView.onResume();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            mMapView.onPause();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            mMapView.onDestroy();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Shows the my-location layer. The Maps SDK throws a SecurityException here if location
        // permission has not been granted.
        this.googleMap.setMyLocationEnabled(true);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // getLastLocation yields null when no fix is cached. In that case, and on failure, no
        // marker is added and the coordinates stay 0.0. A failure is shown as a toast.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                // Got last known location. In some rare situations this can be null.
                if (location != null) {
                    // nextStep shares these two fields. For example, a fix at 48.85, 2.35 puts an
                    // azure marker there and animates the camera to zoom 15 on that point.
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    MarkerOptions myMark = new MarkerOptions().position(new LatLng(latitude, longitude)).title("myLocation").icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
                    googleMap.addMarker(myMark);

                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(new LatLng(latitude, longitude)).zoom(15).build();
                    googleMap.animateCamera(CameraUpdateFactory
                            .newCameraPosition(cameraPosition));
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(getApplicationContext(), "Your location is not known yet", Toast.LENGTH_SHORT).show();
            }
        });

        // Zoom controls are turned on whether or not a location was found.
        googleMap.getUiSettings().setZoomControlsEnabled(true);
    }


    /**
     * Each call builds a new InterstitialAd and starts loading it. The listener calls this method
     * again after a close or a failed load, so another ad keeps loading for the next button press.
     */
    private void requestNewInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                super.onAdClosed();
                // Sharing runs only after the ad is dismissed; a new ad is then requested for the
                // next press.
                nextStep();
                requestNewInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                super.onAdFailedToLoad(errorCode);
                // Each failed load starts another request at once. Meanwhile isLoaded stays false,
                // so clicks share directly.
                requestNewInterstitial();
            }
        });
        mInterstitialAd.loadAd(adRequestBuilder.build());
    }

    void nextStep() {
        // Both coordinates stay 0.0 until onMapReady gets a location, so this test means there is
        // no fix yet. A real fix at exactly 0,0 is handled the same way.
        if (latitude == 0 && longitude == 0) {
            Toast.makeText(getApplicationContext(), "Your location is not known yet", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent
                .putExtra(
                        Intent.EXTRA_TEXT,
                        appMsg
                                + "http://maps.google.com/?daddr=" + latitude + "," + longitude
                                +

                                appMsg2

                                + "https://play.google.com/store/apps/details?id=com.phone.gps.tracking");

        sendIntent.setType("text/plain");
        // No chooser is built, so the system resolves ACTION_SEND for text/plain by itself.
        startActivity(sendIntent);
    }

    /**
     * This checks isLoaded again, so a call without a ready ad falls back to sharing directly.
     */
    void showAds() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            nextStep();
        }
    }

    /**
     * Returns true only when "Rating" holds "yes", which dialogRating writes when its button is
     * pressed. A missing key reads as empty and gives false.
     */
    boolean isRateDone() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String rating = prefs.getString("Rating", "");
        if (rating.equals("yes")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true on the very first call and stores "no" under firstime1 in the same step, so
     * every later call returns false. Calling it even once uses up the first-time state.
     */
    private boolean isFirstTime() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String stored = prefs.getString("firstime1", "");
        if (stored.equals("no")) {
            return false;
        } else {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this)
                    .edit();
            edit.putString("firstime1", "no");
            edit.commit();
            return true;
        }
    }

    /**
     * A dialog that cannot be cancelled; its one button opens this app's store page.
     */
    void dialogRating() {
        SweetAlertDialog ratingDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        ratingDialog.setContentText("If you like our services then please provide us feedback and reviews. Our team working for 24 hours for your help").setTitleText("Please give us a moment from your precious time to provide review!")
                .setCustomImage(R.drawable.fd)
                .setConfirmText("Rate Us")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        Uri uri = Uri.parse("market://details?id=com.phone.gps.tracking");
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(
                                    ShareLocation.this).edit();
                            // "yes" is stored before the store activity starts, so it stays set
                            // even when the start throws ActivityNotFoundException and the toast
                            // shows instead.
                            edit.putString("Rating", "yes");
                            edit.commit();
                            startActivity(myAppLinkToMarket);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(ShareLocation.this,
                                    "You don't have Google Play installed", Toast.LENGTH_LONG)
                                    .show();
                        } catch (NullPointerException e) {
                            startActivity(myAppLinkToMarket);
                        }
                        // The dialog is dismissed in every outcome, including after the failure
                        // toast.
                        sDialog.dismissWithAnimation();
                    }
                });
        ratingDialog.setCancelable(false);
        ratingDialog.show();
    }

    /**
     * Registers each asset view with the NativeAppInstallAdView, fills the views from the ad, and
     * calls setNativeAd last so the SDK tracks the filled views. Headline, body, call to action
     * and icon are read without checks, while price, store and rating are optional.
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


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAppInstallAd.getIcon().getDrawable());

        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        // Both media views are hidden every time, so only the icon and the text assets are shown.
        mediaView.setVisibility(View.GONE);
        mainImageView.setVisibility(View.GONE);

        // INVISIBLE, unlike GONE, keeps the empty slot's space, so the layout does not shift when
        // an optional asset is missing.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAppInstallAd);

    }
    /**
     * Requests one native app-install ad. When it loads, the inflated ad_app_install view is
     * filled by populateAppInstallAdView and replaces whatever fl_adplaceholder held. Failed loads
     * are ignored and not retried, so the placeholder stays as laid out.
     */
    private void refreshAd() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(this, "YOUR_NATIVE_AD_UNIT_ID");

            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                    FrameLayout frameLayout =
                            ShareLocation.this.findViewById(R.id.fl_adplaceholder);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.ad_app_install, null);
                    populateAppInstallAdView(appInstallAd, adView);
                    try {
                        // Clearing first means a later load swaps the ad instead of adding a
                        // second one. A missing placeholder is ignored.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    } catch (NullPointerException e) {
                    }
                }
            });
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();


            builder.withNativeAdOptions(adOptions);


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }

            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (NullPointerException e) {
        }
    }
}
