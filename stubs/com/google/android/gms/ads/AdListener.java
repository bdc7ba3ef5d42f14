// Stand-in for Google Mobile Ads (an ad service): the listener a screen hands to an ad. The
// stand-in serves no ad, so it never calls any of these.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
