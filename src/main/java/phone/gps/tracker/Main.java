/*
 * Hub screen that picks a localized layout and dialog strings from the stored "Language"
 * preference, then wires six tiles that open other screens or place pickers. Tile clicks store the
 * target screen in mainIntent and call showAds, which shows a loaded interstitial first and only
 * navigates from its close callback, or navigates at once through nextStep. Place pickers return
 * through onActivityResult, which writes the chosen coordinates into static fields on PlcaePicked
 * before nextStep launches mainIntent. Creation also reports a screen view to analytics, may show
 * a rating prompt, loads a banner, starts LocationUpdatesService and asks the user to enable GPS
 * when it is off.
 */
package phone.gps.tracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.InflateException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.phone.gps.tracking.R;

public class Main extends Activity {
    /**
     * Request code shared by both the autocomplete search and the nearby place picker, so
     * onActivityResult treats results from either one the same way.
     */
    int PLACE_PICKER_REQUEST = 1;

    double lat, lon;
    String language;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private Tracker mTracker;
    RelativeLayout ln1, ln2, ln3, ln4, ln5, ln6;
    /**
     * Destination for the next navigation. Click handlers overwrite it before calling showAds, and
     * onResume resets it to PlcaePicked, which is what the place-picker result path relies on.
     */
    Intent mainIntent;

    /**
     * English defaults for the rating and GPS dialogs. onCreate replaces them for recognized
     * languages, and dialogRating may replace the rating title and message again based on network
     * country.
     */
    String ratemsg = "If you like our services then please provide us feedback and reviews. Our team working for 24 hours for your help";
    String ratetitle = "Please give us a moment from your precious time to provide review!";
    String ratebtn = "Rate Us";
    String title = "GPS setting!";
    String msg = "GPS is not enabled, Do you want to go to settings menu? ";
    String positiveButtonText = "Setting";
    String negativeButtonText = "Cancel";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both searchAddress and nearby use this request code, so PlacePicker.getPlace reads
        // results from either flow; cancelled or failed results are ignored and nothing is
        // launched.
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == RESULT_OK) {

                Place place = PlacePicker.getPlace(data, this);
                // Static fields act as the hand-off to PlcaePicked and must be written before
                // nextStep starts it.
                PlcaePicked.latitude2 = place.getLatLng().latitude;
                PlcaePicked.longitude2 = place.getLatLng().longitude;

                // Returning from the picker runs onActivityResult before onResume, so mainIntent
                // still holds the PlcaePicked intent set by the onResume that preceded the picker
                // launch.
                nextStep();

            }

        }
    }

    /**
     * Builds the "GPS off" dialog from the possibly localized title, message and button fields, so
     * it must run after onCreate has assigned them.
     */
    public void showSettingAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title);

        builder.setMessage(msg);

        builder.setPositiveButton(positiveButtonText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Opens the system location-source settings; the dialog does not re-check
                        // GPS afterwards.
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });

        builder.setNegativeButton(negativeButtonText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.cancel();
                    }
                });
        // An InflateException while showing the dialog is swallowed, so the screen keeps running
        // without the prompt.
        try {
            builder.show();
        } catch (InflateException e) {
        }
    }

    protected void onResume() {
        super.onResume();


        // Resets the navigation target each time the screen comes to the foreground, including on
        // return from another tile's screen, so a later place pick opens PlcaePicked rather than
        // the last tile's screen.
        mainIntent = new Intent(getApplicationContext(), PlcaePicked.class);


    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default layout, kept when the stored language is empty (no preference yet) or is
        // "English", since neither matches any branch below.
        setContentView(R.layout.activity_main2);


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        language = prefs.getString("Language", "");
        // equalsIgnoreCase lets the capitalized names saved by lang match; for example "Chinese"
        // selects the Chinese layout and strings. Each alternate layout replaces the default and
        // must define the same view ids looked up further down.
        if (language.equalsIgnoreCase("chinese")) {
            setContentView(R.layout.activity_main2_chinese);

            title = "位置设置";
            msg = "位置未启用，是否要转到设置菜单？";
            positiveButtonText = "设置";
            negativeButtonText = "取消";
            ratemsg = "如果您喜欢我们的服务，请向我们提供反馈和评论。我们的团队24小时为您服务";
            ratetitle = "请给我们一点您宝贵的时间来提供评论！";
            ratebtn = "给我们打分";

        } else if (language.equalsIgnoreCase("korean")) {
            setContentView(R.layout.activity_main2_korean);

            title = "위치 설정";
            msg = "위치가 활성화되어 있지 않습니다. 설정 메뉴로 이동 하시겠습니까?";
            positiveButtonText = "설정";
            negativeButtonText = "취소";
            ratemsg = "우리의 서비스가 마음에 드시면 우리에게 피드백과 리뷰를 제공해주세요. 우리 팀이 당신의 도움을 위해 24 시간 일하고 있습니다.";
            ratetitle = "검토를 위해 소중한 시간을주십시오!";
            ratebtn = "우리를 평가하다";
        } else if (language.equalsIgnoreCase("arabic")) {
            setContentView(R.layout.activity_main2_arabic);

            title = "إعداد الموقع";
            msg = "لم يتم تمكين الموقع ، هل تريد الذهاب إلى قائمة الإعدادات؟";
            positiveButtonText = "نصب";
            negativeButtonText = "ألغيت";
            ratemsg = "إذا كنت ترغب في خدماتنا ، فالرجاء تزويدنا بتعليقاتك وملاحظاتك. فريقنا يعمل لمدة 24 ساعة لمساعدتكم";
            ratetitle = "يرجى تعطينا لحظة من وقتك الثمين لتقديم استعراض!";
            ratebtn = "قيمنا";
        } else if (language.equalsIgnoreCase("german")) {
            setContentView(R.layout.activity_main2_german);

            title = "Standorteinstellung";
            msg = "Der Standort ist nicht aktiviert. Möchten Sie zum Einstellungsmenü wechseln?";
            positiveButtonText = "Einstellung";
            negativeButtonText = "Abbrechen";
            ratemsg = "Wenn Sie unsere Dienstleistungen mögen, bitte geben Sie uns Feedback und Bewertungen. Unser Team arbeitet 24 Stunden für Ihre Hilfe";
            ratetitle = "Bitte geben Sie uns einen Moment Ihrer kostbaren Zeit, um eine Bewertung abzugeben!";
            ratebtn = "bewerten Sie uns";
        } else if (language.equalsIgnoreCase("afrikaan")) {
            setContentView(R.layout.activity_main2_afrikaan);

            title = "Ligging instelling";
            msg = "Ligging is nie geaktiveer nie, wil jy na die instellings-kieslys gaan?";
            positiveButtonText = "opstel";
            negativeButtonText = "gekanselleer";
            ratemsg = "As jy van ons dienste hou, verskaf ons asseblief terugvoering en resensies. Ons span werk vir 24 uur vir u hulp";
            ratetitle = "Gee ons asseblief 'n oomblik van u kosbare tyd om hersiening te gee!";
            ratebtn = "gradeer ons";
        } else if (language.equalsIgnoreCase("indonesian")) {
            setContentView(R.layout.activity_main2_indo);

            title = "Pengaturan lokasi";
            msg = "Lokasi tidak diaktifkan, apakah Anda ingin pergi ke menu pengaturan?";
            positiveButtonText = "Pengaturan";
            negativeButtonText = "Batalkan";
            ratemsg = "Jika Anda menyukai layanan kami, silakan berikan kami umpan balik dan ulasan. Tim kami bekerja selama 24 jam untuk bantuan Anda";
            ratetitle = "Tolong beri kami waktu dari waktu berharga Anda untuk memberikan ulasan!";
            ratebtn = "beri kami peringkat";
        } else if (language.equalsIgnoreCase("japanese")) {
            setContentView(R.layout.activity_main2_japanese);

            title = "場所の設定";
            msg = "ロケーションのロケーション設定が有効になっていません。設定メニューに移動しますか？";
            positiveButtonText = "設定";
            negativeButtonText = "キャンセル";
            ratemsg = "あなたが私たちのサービスが好きなら、私たちにフィードバックとレビューを提供してください。私たちのチームはあなたの助けのために24時間働いています";
            ratetitle = "あなたの貴重な時間を忘れずにレビューを投稿してください。";
            ratebtn = "私たちを評価してください";
        }


        // Obtain the shared Tracker instance.
        AnalyticsApplication application = (AnalyticsApplication) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Main");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The rating prompt is offered only until the user has pressed its confirm button, which
        // stores "Rating" = "yes".
        if (!isRateDone()) {
            dialogRating();
        }
        bannerAd();
        startService(new Intent(this, LocationUpdatesService.class));


        // Loads the first interstitial before any tile can be clicked, so showAds never sees a
        // null mInterstitialAd.
        requestNewInterstitial();


        ln1 = findViewById(R.id.ln1);
        // Users who have not rated yet go straight to MainActivity with no interstitial; after
        // rating, this tile also passes through showAds.
        ln1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                if (isRateDone()) {
                    showAds();
                } else {
                    startActivity(mainIntent);
                }
            }
        });
        ln2 = findViewById(R.id.ln2);
        ln2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mainIntent = new Intent(getApplicationContext(), LocationHistory.class);

                showAds();
            }
        });
        ln3 = findViewById(R.id.ln3);
        ln3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mainIntent = new Intent(getApplicationContext(), StreetView.class);
                showAds();
            }
        });
        ln4 = findViewById(R.id.ln4);
        ln4.setOnClickListener(new View.OnClickListener() {
            // Nearby and search tiles do not set mainIntent; they rely on the value left by
            // onResume when the picker result arrives.
            public void onClick(View v) {

                nearby();


            }
        });
        ln5 = findViewById(R.id.ln5);
        ln5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                searchAddress();
            }
        });
        ln6 = findViewById(R.id.ln6);
        ln6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mainIntent = new Intent(getApplicationContext(), ShareLocation.class);
                showAds();

            }
        });
        // GPS state is checked only once, at creation; enabling it later from the settings dialog
        // is not re-checked here.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showSettingAlert();
        }

    }

    /**
     * Opens the full-screen place autocomplete; the chosen place comes back through
     * onActivityResult under PLACE_PICKER_REQUEST.
     */
    void searchAddress() {


        try {

            Intent i = new PlaceAutocomplete
                    .IntentBuilder(PlaceAutocomplete.MODE_FULLSCREEN)
                    .build(this);
            // If Play services are missing or need repair, a toast says so and nothing opens.
            startActivityForResult(i, PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException
                | GooglePlayServicesNotAvailableException e) {
            Toast.makeText(this, "Google Play services are not available", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Opens the place picker map UI; its result follows the same path as searchAddress, and on a
     * Play services error the stack trace is printed and a toast is shown.
     */
    void nearby() {
        PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
        try {
            Intent intent = builder.build(this);
            startActivityForResult(intent, PLACE_PICKER_REQUEST);
        } catch (GooglePlayServicesRepairableException
                | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
            Toast.makeText(this, "Google Play services are not available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the banner in the adView declared by whichever layout onCreate chose.
     */
    private void bannerAd() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Retry with a fresh request.
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        });

    }


    /**
     * Creates a new InterstitialAd each time rather than reusing the old one, so after every close
     * or load failure a fresh ad object replaces mInterstitialAd.
     */
    private void requestNewInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder builder = new AdRequest.Builder();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Navigation happens only after the ad is dismissed, so the user sees the ad
                // before the chosen screen; the next ad is then requested so a later tile click
                // can show one.
                nextStep();
                requestNewInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // A failed load immediately triggers another load; meanwhile isLoaded stays false
                // and showAds navigates directly.
                requestNewInterstitial();
            }
        });
        mInterstitialAd.loadAd(builder.build());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // The menu's item1 entry is handled in onOptionsItemSelected and opens the language
        // chooser.
        getMenuInflater().inflate(R.menu.menu_main, menu);


        return true;
    }

    /**
     * Shows a non-cancelable single-choice list; picking an entry saves its label as "Language"
     * and restarts this screen so onCreate applies the matching layout and strings.
     */
    void lang() {

        // Labels are stored as-is and matched in onCreate with equalsIgnoreCase, so "English" and
        // any label without a branch fall back to the default layout.
        final CharSequence items[] = new CharSequence[]{"English", "Chinese", "Korean", "Arabic", "Indonesian", "Korean", "German", "japanese", "Afrikaan"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Language");
        builder.setCancelable(false);
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Store the chosen language and restart this screen
                Toast.makeText(getApplicationContext(), items[which], Toast.LENGTH_SHORT).show();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Main.this);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("Language", "" + items[which]);
                // commit writes synchronously, so the new Main instance started next reads the
                // updated preference in its onCreate.
                edit.commit();
                Intent intent = new Intent(Main.this, Main.class);
                startActivity(intent);
                dialog.dismiss();
                // Finishing this instance after starting a new one leaves only the relaunched,
                // re-localized screen on the back stack.
                finish();

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.item1) {
            lang();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the exact stored value "yes" counts as rated; a missing key reads as "" and yields
     * false.
     */
    boolean isRateDone() {
        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
        String value = shared.getString("Rating", "");
        if (value.equals("yes")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Logs the stored "open" count to analytics and, when it exceeds 1, shows a non-cancelable
     * rating dialog; with no stored count the default 0 means no dialog.
     */
    void dialogRating() {


        SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
        int value = shared.getInt("open", 0);

        // The action text embeds the count, so an open count of 3 is sent as "3 Times".
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("App Open").setAction(value + " Times")
                .build());


        // Strictly greater than 1: a count of 2 shows the prompt, while 0 or 1 only sends the
        // analytics event.
        if (value > 1) {
            int image = R.drawable.fd;


            TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            String networkCountry = manager.getNetworkCountryIso();
            // When the network country code is "in", the title, message and image are replaced,
            // overriding any language chosen in onCreate; the button text keeps its localized
            // value.
            if (networkCountry.equalsIgnoreCase("in")) {

                ratetitle = "krpaya bhaarateey devalapars ka samarthan karen";
                ratemsg = "yadi aap hamaaree sevaon ko pasand karate hain to krpaya hamen pratikriya aur sameeksha pradaan karen. hamaaree teem aapakee madad ke lie 24 ghante kaam kar rahee hai. aapakee ek sameeksha hamaare lie bahut mahatvapoorn hai";
                image = R.drawable.in;
            }


            SweetAlertDialog customDlg = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            customDlg.setContentText(ratemsg)
                    .setTitleText(ratetitle)

                    .setCustomImage(image)
                    .setConfirmText(ratebtn)

                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {


                            Uri uri = Uri.parse("market://details?id=com.phone.gps.tracking");
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            try {
                                // The rated flag is committed before the store is launched, so it
                                // is set even if no store app exists and the toast below is shown;
                                // from then on isRateDone returns true and the prompt is no longer
                                // shown.
                                SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(Main.this);
                                SharedPreferences.Editor editor = shared.edit();
                                editor.putString("Rating", "yes");
                                editor.commit();
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(Main.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                            } catch (NullPointerException e) {

                                startActivity(goToMarket);

                            }
                            sDialog.dismissWithAnimation();


                        }
                    })
                    .setCancelText("Do Later").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                            // "Do Later" only closes the dialog and stores nothing, so the prompt
                            // appears again on the next creation.
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    });
            // Not cancelable, so the user must choose one of the two buttons to close it.
            customDlg.setCancelable(false);
            customDlg.show();


        }

    }

    /**
     * Launches whatever mainIntent currently holds, so callers must set it first, or rely on
     * onResume having set it.
     */
    void nextStep() {
        startActivity(mainIntent);
    }


    /**
     * If an interstitial is ready, navigation is deferred to its onAdClosed callback; otherwise it
     * happens at once. The chosen screen opens either way.
     */
    void showAds() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            nextStep();
        }
    }

    /**
     * Binds a loaded app-install native ad into its view: registers the asset views, fills text
     * and icon, hides media and main image, and shows optional assets only when present.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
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

        // Media and main image are never shown.
        MediaView mediaView = adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = adView.findViewById(R.id.appinstall_image);

        mediaView.setVisibility(View.GONE);
        mainImageView.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the space for a missing price, store or rating, so the
        // layout does not shift between ads.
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
        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Requests one app-install native ad and places it into fl_adplaceholder; load failures are
     * ignored, and no retry is made.
     */
    private void refreshAd() {
        try {

            AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-0000000000000000/1111111111");

            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                    // Any previous ad view is removed first so only one native ad is shown; if the
                    // current layout has no placeholder, frameLayout is null and the
                    // NullPointerException below is swallowed, dropping the ad.
                    FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.ad_app_install2, null);
                    populateAppInstallAdView(nativeAppInstallAd, adView);
                    try {
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    } catch (NullPointerException e) {

                    }

                }
            });

            // Default video options are passed through NativeAdOptions to the loader.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {


                }
            })
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (NullPointerException e) {

        }
    }


}
