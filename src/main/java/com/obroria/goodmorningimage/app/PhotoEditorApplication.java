/*
 * Creates the app-wide AdsManager when the process starts and exposes integer counters kept in a
 * private SharedPreferences file. Every static accessor reaches the preferences through the
 * instance set in onCreate, so they work only after onCreate has run.
 */
package com.obroria.goodmorningimage.app;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.obroria.goodmorningimage.AdsManager;
import com.obroria.goodmorningimage.InterstitialAdHelper;
import com.obroria.goodnightimages.R;

/**
 * The application: loads the interstitial ad and keeps the visit counters.
 */
public class PhotoEditorApplication extends Application {

    private static final String PREFERENCES = "photo_editor";

    private static PhotoEditorApplication instance;

    /** ShowImage's text style. */
    public int textFontIndex;
    /**
     * Starting colour of ShowImage's text; textFontIndex starts at 0.
     */
    public int textColor = Color.RED;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The ad starts loading here, once per process.
        AdsManager.instance = new AdsManager(this, getString(R.string.inter_ad));
    }

    private static SharedPreferences preferences() {
        return instance.getSharedPreferences(PREFERENCES, MODE_PRIVATE);
    }

    public static int getSavedDay() {
        // Each getter returns 0 when its key has never been written.
        return preferences().getInt("savedDay", 0);
    }

    public static void setSavedDay(int savedDay) {
        // apply writes to disk asynchronously, but the getters see the new value at once.
        preferences().edit().putInt("savedDay", savedDay).apply();
    }

    public static int getOpenCount() {
        return preferences().getInt("openCount", 0);
    }

    public static void setOpenCount(int openCount) {
        preferences().edit().putInt("openCount", openCount).apply();
    }

    public static int getVisitCount() {
        return preferences().getInt("visitCount", 0);
    }

    public static void setVisitCount(int visitCount) {
        preferences().edit().putInt("visitCount", visitCount).apply();
    }

    public static int getLaunchCount() {
        return preferences().getInt("launchCount", 0);
    }

    public static void setLaunchCount(int launchCount) {
        preferences().edit().putInt("launchCount", launchCount).apply();
    }

    public static void dismissProgressDialog(ProgressDialog dialog) {
        // Does nothing for a null dialog or one that is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Shows the interstitial when it has loaded. */
    public static void onRepeatVisit() {
        // This checks InterstitialAdHelper's ad, not AdsManager.instance; nothing is shown while
        // that ad is null or still loading.
        if (InterstitialAdHelper.interstitialAd != null && InterstitialAdHelper.interstitialAd.isLoaded()) {
            InterstitialAdHelper.interstitialAd.show();
        }
    }
}
