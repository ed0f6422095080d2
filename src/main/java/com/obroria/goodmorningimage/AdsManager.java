package com.obroria.goodmorningimage;

import android.content.Context;

import com.google.android.gms.ads.InterstitialState;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

/**
 * The app-wide interstitial ad, loaded when the app starts.
 */
public final class AdsManager {

    public static AdsManager instance;

    /** Its a() tells whether the ad has loaded. */
    public final InterstitialState interstitial;

    private final g ad;

    public AdsManager(Context context, String adUnitId) {
        ad = new g(context);
        ad.a(adUnitId);
        ad.a(new c_2.a().a());
        interstitial = ad.a_4;
    }

    public void showAd() {
        if (interstitial.a()) {
            ad.a();
        }
    }
}
