// Stand-in for Glide's drawable request.
package com.bumptech.glide;

import android.widget.ImageView;

public class DrawableTypeRequest {

    private final int resourceId;

    DrawableTypeRequest(int resourceId) {
        this.resourceId = resourceId;
    }

    /** Sets the drawable resource on the view. */
    public void into(ImageView view) {
        view.setImageResource(resourceId);
    }
}
