// Stand-in for Google Places (Google's picker screens): a picked place, known by its position.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();
}
