// Stand-in for Picasso (obfuscated names kept): hands on to the served com.squareup.picasso Picasso.
package com.d.a;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class t {

    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    /** Picasso.with(context). */
    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    /** load(url): a request for the image at url. */
    public x a(String url) {
        return new x(picasso.load(url));
    }
}
