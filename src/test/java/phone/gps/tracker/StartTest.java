/*
 * Checks how the app starts: the splash, its first language choice and the permission screen. The
 * splash tests build SplashScreen directly and advance the main looper by ten seconds so its
 * delayed step runs. The open counter in the default preferences rises by one per launch, and a
 * saved language skips the dialog. The permission test opens CheckPermission three times,
 * delivering each answer by hand with REQUEST_LOCATION. The first time the permission is granted,
 * the second it is refused and the answer is a refusal, and the third it is still refused but the
 * answer is a grant.
 */
package phone.gps.tracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.phone.gps.tracking.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 1 and 2: the splash, the first language choice and the location permission. */
public class StartTest extends AppTest {

    @Test
    public void splashCountsTheOpenShowsItsTextsThenAsksTheLanguage() {
        // Built only up to resume, so the delayed step has not run yet.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().start().resume().get();
        // A first launch moves the open count from missing, read as 0, to 1.
        assertEquals(1, prefs().getInt("open", 0));
        // The content view's first child is the splash layout, holding the icon, title and
        // subtitle in that order.
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.icc, shadowOf(((ImageView) root.getChildAt(0)).getDrawable()).getCreatedFromResId());
        TextView title = (TextView) root.getChildAt(1);
        TextView subtitle = (TextView) root.getChildAt(2);
        assertEquals("Real-Time GPS Satellite", title.getText().toString());
        assertEquals("Optimized For Battery Usage", subtitle.getText().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(18f, title.getTextSize(), 0.01f);
        assertEquals(16f, subtitle.getTextSize(), 0.01f);
        // Both texts must use a typeface other than the default.
        assertTrue(title.getTypeface() != Typeface.DEFAULT && subtitle.getTypeface() != Typeface.DEFAULT);

        // Nothing shows until the looper is advanced.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Select Language", shadowOf(dialog).getTitle().toString());
        // Eight languages are offered, and the dialog cannot be dismissed without a choice.
        assertEquals(8, dialog.getListView().getAdapter().getCount());
        assertFalse(shadowOf(dialog).isCancelable());
        // Item 5 is German; choosing it saves the language and moves on to CheckPermission.
        shadowOf(dialog).clickOnItem(5);
        assertEquals("German", prefs().getString("Language", ""));
        assertEquals(CheckPermission.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedLanguageGoesStraightOn() {
        // With an open count of 1 and a saved language, this launch counts 2 and goes on to
        // CheckPermission with no dialog.
        prefs().edit().putInt("open", 1).putString("Language", "Korean").commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, prefs().getInt("open", 0));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(CheckPermission.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionOpensMainOnlyWhenGranted() {
        // The base set-up has granted the permission, so Main starts at once and this screen
        // finishes.
        CheckPermission granted = open(CheckPermission.class, new Intent(app, CheckPermission.class));
        assertEquals(Main.class.getName(), shadowOf(granted).getNextStartedActivity().getComponent().getClassName());
        assertTrue(granted.isFinishing());

        // Only fine location is revoked; coarse location stays granted, and CheckPermission asks
        // for fine location alone.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CheckPermission refused = open(CheckPermission.class, new Intent(app, CheckPermission.class));
        String[] asked = shadowOf(refused).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked);
        // Removing this intent from the queue leaves the null check below to see only what the
        // refusal itself starts.
        shadowOf(refused).getNextStartedActivity(); // the system's permission prompt
        // A denial shows a toast about the location permission, finishes the screen and starts
        // nothing.
        refused.onRequestPermissionsResult(CheckPermission.REQUEST_LOCATION, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().contains("location permission"));
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        CheckPermission asking = open(CheckPermission.class, new Intent(app, CheckPermission.class));
        // The permission is still refused when the screen opens, but a grant in the answer is
        // enough to start Main.
        asking.onRequestPermissionsResult(CheckPermission.REQUEST_LOCATION, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(shadowOf(asking).getNextStartedActivity());
    }
}
