// Stand-in for Glide 3 (its served jar needs the old support library's Fragment):
// Glide.with(context).load(resId).into(view), done by the framework.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
