// Stand-in for Google Maps' model (its renderer lives in Google Play services): a marker's image.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
