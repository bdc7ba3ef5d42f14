/*
 * Stands between the splash and Main. onCreate checks the fine location permission and either
 * opens Main at once or asks the system, whose answer comes back through
 * onRequestPermissionsResult. A grant on either path ends in openMain, and a grant or a refusal
 * both finish this activity.
 */
package phone.gps.tracker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Asks for the location permission at run time (API 23 and up). Main opens only once it is
 * granted; a refusal closes the app's start here.
 */
public class CheckPermission extends Activity {
    /**
     * Ties the answer to this request; the tests and Start pass it back to
     * onRequestPermissionsResult by hand.
     */
    static final int REQUEST_LOCATION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            openMain();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers to other requests are ignored and leave this screen open.
        if (requestCode != REQUEST_LOCATION) {
            return;
        }
        // An empty result array counts as a refusal, the same as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openMain();
        } else {
            Toast.makeText(getApplicationContext(), "This app needs the location permission to work",
                    Toast.LENGTH_LONG).show();
            finish();
        }
    }

    void openMain() {
        startActivity(new Intent(getApplicationContext(), Main.class));
        // Finishing here takes this screen off the back stack, so Back from Main does not return
        // to it.
        finish();
    }
}
