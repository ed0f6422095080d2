// Stand-in for the Google Mobile Ads NativeExpressAdView: a plain, empty FrameLayout that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Would load an ad; nothing is loaded. */
    public void loadAd(AdRequest request) {
    }
}
