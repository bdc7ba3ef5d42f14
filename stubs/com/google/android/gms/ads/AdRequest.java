// Stand-in for Google Mobile Ads (an ad service): an ad request, which asks for nothing here.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
