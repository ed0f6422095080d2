// Stand-in for Picasso's RequestCreator (obfuscated names kept): wraps the served RequestCreator.
package com.d.a;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class x {

    private final RequestCreator creator;

    x(RequestCreator creator) {
        this.creator = creator;
    }

    /** resize(width, height). */
    public x a(int width, int height) {
        creator.resize(width, height);
        return this;
    }

    /** centerCrop(). */
    public x c() {
        creator.centerCrop();
        return this;
    }

    /** noFade(). */
    public x a() {
        creator.noFade();
        return this;
    }

    /** noPlaceholder(). */
    public x b() {
        creator.noPlaceholder();
        return this;
    }

    /** into(view, callback): the callback hears of it on the main thread. */
    public void a(ImageView view, final e callback) {
        creator.into(view, new Callback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.a();
                }
            }

            @Override
            public void onError() {
                if (callback != null) {
                    callback.b();
                }
            }
        });
    }
}
