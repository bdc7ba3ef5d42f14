// Stand-in for Google Mobile Ads (an ad service): video options for native ads, unused here.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
