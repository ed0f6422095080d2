/*
 * Keeps the given context and slide list, by reference, for the slides of the editor's home
 * screen.
 */
package com.obroria.goodmorningimage.app;

import android.content.Context;

import com.obroria.goodmorningimage.model.SlideItem;

import java.util.ArrayList;

/**
 * The slides of the editor's home screen.
 */
public class SlideAdapter {

    private final Context context;
    private final ArrayList<SlideItem> slides;

    public SlideAdapter(Context context, ArrayList<SlideItem> slides) {
        this.context = context;
        this.slides = slides;
    }
}
