// Stand-in for Glide's drawable request (obfuscated names kept).
package com.b.a;

import android.widget.ImageView;

public class d {

    private final int resId;

    d(int resId) {
        this.resId = resId;
    }

    /** into(view): sets the drawable resource on the view. */
    public void a(ImageView view) {
        view.setImageResource(resId);
    }
}
