// Stand-in for Google Places' address autocomplete (Google's picker screen). Its result Intent
// carries the place in the form that PlacePicker.getPlace reads.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class PlaceAutocomplete {
    public static final String ACTION = "com.google.android.gms.location.places.ui.AUTOCOMPLETE";
    public static final int MODE_FULLSCREEN = 1;

    public static class IntentBuilder {
        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION).putExtra("mode", mode);
        }
    }
}
