// Stand-in for the Google Mobile Ads InterstitialAd: never loads an ad, never calls its listener.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Nothing is loaded. */
    public void loadAd(AdRequest request) {
    }

    /** Never called back. */
    public void setAdListener(AdListener listener) {
    }

    /** Always false: no ad loads here. */
    public boolean isLoaded() {
        return false;
    }

    /** Only a loaded ad shows, and none ever loads, so nothing happens. */
    public void show() {
    }
}
