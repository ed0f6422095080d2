/*
 * Holds static fields that several screens read and write, and lazily creates one shared instance.
 */
package com.obroria.goodmorningimage.commonclasses;

/**
 * Values shared by the photo editor's screens.
 */
public final class CommonUtils {

    public static int screenWidth, screenHeight, rateVariable, interstitialFlag;

    private static CommonUtils instance;

    private CommonUtils() {
    }

    /**
     * Synchronized, so concurrent first calls still create just one instance.
     */
    public static synchronized CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }
}
