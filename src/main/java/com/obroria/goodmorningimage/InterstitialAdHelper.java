package com.obroria.goodmorningimage;

import android.content.Context;

import com.obroria.goodnightimages.R;
import com.google.android.gms.ads.c_2;

public final class InterstitialAdHelper {

    public static com.google.android.gms.ads.g interstitialAd;

    public static void loadInterstitial(String inter_ad, Context context) {
        interstitialAd = new com.google.android.gms.ads.g(context);
        interstitialAd.a(inter_ad);
        c_2 adRequestInterstitial = new c_2.a().a();
        interstitialAd.a(adRequestInterstitial);

        interstitialAd.a(new ContextAdListener(context) {
            @Override
            public void a() {
                super.a();

            }

            @Override
            public void a(int errorCode) {
                super.a(errorCode);
                loadInterstitial(context.getResources().getString(R.string.inter_ad), context);

            }

            @Override
            public void b() {
                super.b();
                loadInterstitial(context.getResources().getString(R.string.inter_ad), context);
            }
        });
    }
}
