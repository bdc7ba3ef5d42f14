/*
 * Runs a timed splash animation, counts app launches, then moves the user on. initSplasher sends
 * an analytics hit and increments the launch counter before it sets up the animation. When the
 * library reports the splash finished, onSplasherFinished asks for a language once if none is
 * saved, and nextStep opens the permission screen on Android 6.0 or later, or the main screen on
 * older versions. The chosen language is stored under "Language" in the default shared
 * preferences, where ShareLocation reads it.
 */
package phone.gps.tracker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.phone.gps.tracking.R;

import wail.splacher.com.splasher.lib.SplasherActivity;
import wail.splacher.com.splasher.models.SplasherConfig;

public class SplashScreen extends SplasherActivity {
    private Tracker mTracker;

    @Override
    public void initSplasher(SplasherConfig configs) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
        mTracker.setScreenName("SplashScreen");
        mTracker.enableAutoActivityTracking(true);
        mTracker.enableExceptionReporting(true);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // appOpen runs each time the splash starts, before the splash settings are applied.
        appOpen();
        configs.setReveal_start(4)
                .setAnimationDuration(10000)
                .setLogo(R.drawable.icc)
                .setLogo_animation(Techniques.ZoomIn)
                .setAnimationLogoDuration(7000)
                .setLogoWidth(512)
                .setTitle("Real-Time GPS Satellite")
                .setTitleColor(Color.parseColor("#ffffff"))
                .setTitleAnimation(Techniques.Bounce)
                .setTitleSize(18)
                .setSubtitle("Optimized For Battery Usage")
                .setSubtitleColor(Color.parseColor("#ffffff"))
                .setSubtitleAnimation(Techniques.FadeIn)
                .setSubtitleSize(16)
                .setSubtitleTypeFace(Typeface.createFromAsset(getAssets(), "diana.otf"))
                .setTitleTypeFace(Typeface.createFromAsset(getAssets(), "stc.otf"));
    }

    @Override
    public void onSplasherFinished() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String language = prefs.getString("Language", "");
        // When the activity is already finishing, the language prompt is skipped and the next
        // screen starts anyway. The prompt appears only while no language is stored.
        if (!isFinishing()) {
            if (language.equals("")) {
                lang();
            } else {
                nextStep();
            }
        } else {
            nextStep();
        }

    }

    /**
     * finish takes the splash off the back stack, so Back from the next screen does not return
     * here. Runtime permissions begin at API 23 (M), which is why those versions open
     * CheckPermission.
     */
    void nextStep() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            startActivity(new Intent(getApplicationContext(), CheckPermission.class));
            finish();
        }else {
            startActivity(new Intent(getApplicationContext(), Main.class));
            finish();
        }
    }

    // Counts how many times the app has been opened
    void appOpen() {
        // Reads the stored count, with 0 as the default, and writes it back plus one; on the first
        // launch "open" becomes 1.
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        int openCount = prefs.getInt("open", 0);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("open", openCount + 1);
        edit.commit();

    }
    void lang() {
        // Each name is saved exactly as shown, for example "Korean" or "japanese", and
        // ShareLocation matches it ignoring case. "English" matches none of its branches and so
        // keeps the defaults.
        final CharSequence[] items = {"English", "Chinese", "Korean", "Arabic", "Indonesian", "German", "japanese", "Afrikaan"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Language");
        builder.setCancelable(false);
        // -1 selects nothing at first and the dialog cannot be cancelled, so the only way forward
        // is tapping an item, which saves it and calls nextStep at once.
        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                Toast.makeText(getApplicationContext(), items[item],
                        Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(
                        SplashScreen.this).edit();
                edit.putString("Language", String.valueOf(items[item]));
                edit.commit();
                dialog.dismiss();
                nextStep();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * A radio-button version that stores lowercase names; when no button is checked it saves
     * "indonesian".
     */
    void language() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.change_language, null);
        final Dialog dialogBox = new Dialog(this);
        dialogBox.setContentView(layout);
        dialogBox.setTitle("Select Language");
        final RadioButton eng = layout.findViewById(R.id.rdEng);
        final RadioButton french = layout
                .findViewById(R.id.rdFrench);
        final RadioButton arabic = layout
                .findViewById(R.id.rdArabic);
        // The OK button is looked up through the dialog after setContentView, since it belongs to
        // the inflated layout.
        Button btn = dialogBox.findViewById(R.id.btnOK);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(
                        SplashScreen.this).edit();
                if (eng.isChecked()) {
                    edit.putString("Language", "english");
                } else if (french.isChecked()) {
                    edit.putString("Language", "french");
                } else if (arabic.isChecked()) {
                    edit.putString("Language", "arabic");
                } else {
                    edit.putString("Language", "indonesian");
                }
                edit.commit();
                dialogBox.dismiss();
                nextStep();
            }
        });
        dialogBox.show();


    }

}
