package com.obroria.goodmorningimage;

import android.graphics.Bitmap;

/**
 * Hands the saved image to the crop screen, and the cropped one to the editor.
 */
public final class ImageHolder {

    /**
     * Static, so each bitmap stays referenced until it is replaced.
     */
    public static Bitmap originalBitmap, croppedBitmap;

    private ImageHolder() {
    }
}
