// Stand-in for Universal Image Loader's ImageLoader (obfuscated names kept):
// hands on to the served com.nostra13.universalimageloader ImageLoader.
package com.c.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class d_2 {

    private static d_2 instance;

    private final ImageLoader loader = ImageLoader.getInstance();

    private d_2() {
    }

    /** The one loader (ImageLoader.getInstance()). */
    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    /** Initialises the loader once; later calls are ignored. */
    public synchronized void a(e_2 config) {
        if (!loader.isInited()) {
            loader.init(config.configuration);
        }
    }

    /** Displays the image at url in view; the listener hears of it on the main thread. */
    public void a(String url, ImageView view, c_2 options, final com.c.a.b.f.c listener) {
        loader.displayImage(url, view, options == null ? null : options.options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View v) {
                if (listener != null) {
                    listener.a(imageUri, v);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
                if (listener != null) {
                    listener.a(imageUri, v, loadedImage);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
                if (listener != null) {
                    listener.a(imageUri, v, new com.c.a.b.a.b(failReason));
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View v) {
                if (listener != null) {
                    listener.b(imageUri, v);
                }
            }
        });
    }
}
