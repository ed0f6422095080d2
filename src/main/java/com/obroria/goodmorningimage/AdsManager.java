/*
 * Wraps one interstitial ad that starts loading as soon as it is constructed; the application
 * keeps it in instance, and showAd displays it only after loading has finished.
 */
package com.obroria.goodmorningimage;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app-wide interstitial ad, loaded when the app starts.
 */
public final class AdsManager {

    public static AdsManager instance;

    public final InterstitialAd interstitial;

    public AdsManager(Context context, String adUnitId) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(adUnitId);
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    public void showAd() {
        // While the ad is still loading, or if loading failed, the call does nothing, and this
        // class never requests the ad again.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}
