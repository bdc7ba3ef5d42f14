// Stand-in for the Splasher library's SplasherActivity (not served by any registry): a small
// working splash. It hands a new SplasherConfig to initSplasher before any content is set, shows
// the configured logo, title and subtitle, plays their animations, and calls onSplasherFinished
// once animationDuration has passed.
package wail.splacher.com.splasher.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import wail.splacher.com.splasher.models.SplasherConfig;

public abstract class SplasherActivity extends Activity {

    public abstract void initSplasher(SplasherConfig configs);

    public abstract void onSplasherFinished();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplasherConfig config = new SplasherConfig();
        initSplasher(config);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#1A237E"));

        ImageView logo = new ImageView(this);
        logo.setImageResource(config.getLogo());
        logo.setAdjustViewBounds(true);
        logo.setMaxWidth(config.getLogoWidth());
        root.addView(logo);
        TextView title = text(root, config.getTitle(), config.getTitleColor(), config.getTitleSize());
        title.setTypeface(config.getTitleTypeFace());
        TextView subtitle = text(root, config.getSubtitle(), config.getSubtitleColor(), config.getSubtitleSize());
        subtitle.setTypeface(config.getSubtitleTypeFace());
        setContentView(root);

        play(config.getLogo_animation(), config.getAnimationLogoDuration(), logo);
        play(config.getTitleAnimation(), config.getAnimationDuration(), title);
        play(config.getSubtitleAnimation(), config.getAnimationDuration(), subtitle);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onSplasherFinished();
            }
        }, config.getAnimationDuration());
    }

    private TextView text(LinearLayout root, String text, int color, int sizeSp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        root.addView(view);
        return view;
    }

    private static void play(Techniques technique, long duration, View view) {
        if (technique != null) {
            YoYo.with(technique).duration(duration).playOn(view);
        }
    }
}
