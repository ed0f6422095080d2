// Stand-in for the Google Mobile Ads AdListener (obfuscated names kept): callbacks that do nothing.
// Nothing calls them here: no ad ever loads.
package com.google.android.gms.ads;

public abstract class a_2 {

    /** onAdLoaded. */
    public void a() {
    }

    /** onAdFailedToLoad(errorCode). */
    public void a(int errorCode) {
    }

    /** onAdClosed. */
    public void b() {
    }

    /** onAdLeftApplication. */
    public void c() {
    }

    /** onAdOpened. */
    public void d() {
    }
}
