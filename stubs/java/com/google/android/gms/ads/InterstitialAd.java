// Stand-in for the Google Mobile Ads InterstitialAd: never loads an ad, never calls its listener.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private final InterstitialState state = new InterstitialState();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Nothing is loaded. */
    public void loadAd(AdRequest request) {
    }

    /** setAdListener: never called back. */
    public void a(a_2 listener) {
    }

    /** show(). */
    public void a() {
        state.b();
    }
}
