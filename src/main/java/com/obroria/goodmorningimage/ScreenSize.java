package com.obroria.goodmorningimage;

/**
 * The screen size in pixels, measured by the splash screen.
 */
public final class ScreenSize {

    public static ScreenSize instance;

    public int width, height;
}
