// Stand-in for the Google Mobile Ads banner AdView: a plain, empty FrameLayout that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Would load a banner; nothing is loaded. */
    public void loadAd(AdRequest request) {
    }
}
