package com.obroria.goodmorningimage.model;

/**
 * A picture (drawable resource): a slide, or one of the editor's overlays.
 */
public class SlideItem {

    /**
     * A drawable resource id, passed straight to setImageResource by the frame grid.
     */
    public int imageResId;

    public SlideItem(int imageResId) {
        this.imageResId = imageResId;
    }
}
