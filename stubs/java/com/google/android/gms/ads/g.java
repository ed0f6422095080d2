// Stand-in for the Google Mobile Ads InterstitialAd under its obfuscated name: never loads an ad,
// never calls its listener.
package com.google.android.gms.ads;

import android.content.Context;

public class g {

    /** The ad's state: a_4.a() answers whether an ad has loaded. */
    public final InterstitialState a_4 = new InterstitialState();

    public g(Context context) {
    }

    /** setAdUnitId. */
    public void a(String adUnitId) {
    }

    /** loadAd: nothing is loaded. */
    public void a(c_2 request) {
    }

    /** setAdListener: never called back. */
    public void a(a_2 listener) {
    }

    /** show(). */
    public void a() {
        a_4.b();
    }
}
