/*
 * Keeps one shared interstitial ad: loadInterstitial creates and loads it, and other screens show
 * it once isLoaded reports it ready. The listener loads a fresh ad after each close and after each
 * failed load. Those reloads take the ad unit id from the inter_ad string resource, not from the
 * argument.
 */
package com.obroria.goodmorningimage;

import android.content.Context;

import com.obroria.goodnightimages.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialAdHelper {

    /**
     * Replaced on every load, and null until the first call.
     */
    public static InterstitialAd interstitialAd;

    public static void loadInterstitial(String inter_ad, Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(inter_ad);
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestInterstitial);

        interstitialAd.setAdListener(new ContextAdListener(context) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                loadInterstitial(context.getResources().getString(R.string.inter_ad), context);

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadInterstitial(context.getResources().getString(R.string.inter_ad), context);
            }
        });
    }
}
