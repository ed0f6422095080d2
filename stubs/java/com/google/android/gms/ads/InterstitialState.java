// Stand-in for the Google Mobile Ads interstitial's inner state (obfuscated field a_4 of g):
// never loaded, so showing does nothing.
package com.google.android.gms.ads;

public class InterstitialState {

    /** isLoaded(): always false, no ad loads here. */
    public boolean a() {
        return false;
    }

    /** show(): only a loaded ad shows, and none ever loads, so nothing happens. */
    public void b() {
    }
}
