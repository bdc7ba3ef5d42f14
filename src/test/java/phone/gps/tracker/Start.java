/*
 * Walks the app's screen chain from the launcher intent, one activity at a time. Each screen is
 * built and resumed, and the main looper then runs ten seconds of posted work so delayed steps
 * fire. The visible texts of the window and of any showing dialogs are then printed. The splash's
 * language dialog and any permission request are answered from system properties, and the next
 * started intent becomes the next screen. The loop stops at Main or when a screen starts nothing,
 * and dialog and toast shadows are reset between screens so each screen reports only its own.
 */
package phone.gps.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start command: runs the app under Robolectric from the manifest's launcher intent, screen
 * after screen up to Main, printing each screen's texts. -Dlanguage=NAME answers the language
 * list (English if not given), -Dpermission=deny refuses the location permission.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent; a package without one gives null, and the loop does not
        // run.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("application: " + app.getClass().getName());
        while (intent != null && intent.getComponent() != null) {
            // Loads the class named in the intent by reflection; a component that is not an
            // activity throws ClassCastException here.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Ten seconds of simulated time, enough for the splash to raise its language dialog,
            // which StartTest also relies on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            System.out.println("== " + screen.getName());
            print(activity.getWindow().getDecorView());
            // getShownDialogs also keeps dialogs that have closed, so only those still showing are
            // printed.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("-- dialog");
                    print(dialog.getWindow().getDecorView());
                }
            }
            // Only the splash's AlertDialog is answered; other dialogs are just printed.
            if (activity instanceof SplashScreen && ShadowDialog.getLatestDialog() instanceof AlertDialog) {
                answerLanguage((AlertDialog) ShadowDialog.getLatestDialog());
            }
            // Null when the screen asked for no permission.
            String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
                    : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            if (asked != null) {
                boolean grant = !"deny".equals(System.getProperty("permission"));
                System.out.println("asks for " + String.join(", ", asked) + ": " + (grant ? "granted" : "denied"));
                if (grant) {
                    // Granting in the shadow first makes a later checkSelfPermission agree with
                    // the answer.
                    shadowOf(app).grantPermissions(asked);
                }
                // The answer is delivered by hand with CheckPermission's request code, as one
                // result for the single permission that CheckPermission asks for.
                activity.onRequestPermissionsResult(CheckPermission.REQUEST_LOCATION, asked,
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
                if (ShadowToast.getLatestToast() != null) {
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
            ShadowDialog.reset();
            ShadowToast.reset();
            // Main ends the walk even if it started something; any other screen that started
            // nothing yields null, which also ends it.
            intent = activity instanceof Main ? null : shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void answerLanguage(AlertDialog dialog) {
        // Matching ignores case, so -Dlanguage=german picks German; a name that is not in the list
        // throws.
        String wanted = System.getProperty("language", "English");
        ListAdapter items = dialog.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().equalsIgnoreCase(wanted)) {
                System.out.println("answer: " + items.getItem(i));
                shadowOf(dialog).clickOnItem(i);
                return;
            }
        }
        throw new IllegalArgumentException("no language " + wanted);
    }

    private static void print(View view) {
        // Hidden views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // List items are printed from the adapter and not from child views.
        if (view instanceof ListView) {
            ListAdapter items = ((ListView) view).getAdapter();
            for (int i = 0; items != null && i < items.getCount(); i++) {
                System.out.println("  item: " + items.getItem(i));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
