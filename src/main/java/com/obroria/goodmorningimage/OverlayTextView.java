package com.obroria.goodmorningimage;

import android.content.Context;
import android.widget.TextView;

/**
 * The text put on top of ShowImage's picture.
 */
public class OverlayTextView extends TextView {

    public OverlayTextView(Context context) {
        super(context);
    }
}
