// Stand-in for Universal Image Loader's ImageLoaderConfiguration (obfuscated names kept):
// wraps the served ImageLoaderConfiguration.
package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {

    final ImageLoaderConfiguration configuration;

    private e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    /** The default configuration (ImageLoaderConfiguration.createDefault). */
    public static e_2 a(Context context) {
        return new e_2(ImageLoaderConfiguration.createDefault(context));
    }
}
