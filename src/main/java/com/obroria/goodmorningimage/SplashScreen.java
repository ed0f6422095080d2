/*
 * Splash screen that records the display size into the shared ScreenSize instance and sizes its
 * texts, margins and icon in proportion to the screen. It also starts loading the interstitial ad,
 * and after three seconds opens Activity_Home and finishes. Sizes are given in units of a 720-wide
 * by 1280-high reference screen and converted to pixels, so the layout keeps its proportions on
 * any display.
 */
package com.obroria.goodmorningimage;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obroria.goodnightimages.R;
import com.trncic.library.DottedProgressBar;

public class SplashScreen extends AppCompatActivity {
    private Typeface typeface;
    private TextView appNameLarge;
    private TextView appNameSmall;
    private TextView companyNameView;
    private ScreenSize screenInfo;
    int screenWidth, screenHeight;
    DottedProgressBar progressBar;

    /**
     * Creates the static ScreenSize on first use so every SplashScreen writes into the same
     * object.
     */
    public SplashScreen() {
        if (ScreenSize.instance == null) {
            ScreenSize.instance = new ScreenSize();
        }
        screenInfo = ScreenSize.instance;
    }

    /**
     * Converts a length in 720-wide reference units to pixels: on a 1080-pixel-wide screen, 80
     * becomes 80 * 1080 / 720 = 120. Multiplying before dividing keeps integer division from
     * truncating the ratio.
     */
    private int scaleWidth(int len) {
        return len * screenWidth / 720;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        // setting screen info
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stored in the shared instance as well as in this activity's own fields.
        screenInfo.height = displayMetrics.heightPixels;
        screenInfo.width = displayMetrics.widthPixels;
        // storing screen info
        screenWidth = screenInfo.width;
        screenHeight = screenInfo.height;

        typeface = Typeface.createFromAsset(getAssets(), "fonts/CHLORINR.TTF");


        appNameLarge = (TextView) findViewById(R.id.tvAppName1);
        appNameLarge.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(80));
        appNameLarge.setTypeface(typeface);

        appNameSmall = (TextView) findViewById(R.id.tvAppName2);
        appNameSmall.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(50));
        appNameSmall.setTypeface(typeface);

        companyNameView = (TextView) findViewById(R.id.tvCompanyName);
        companyNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(50));
        companyNameView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

        LinearLayout.LayoutParams lparams = (LinearLayout.LayoutParams) appNameSmall.getLayoutParams();
        // Vertical spacing scales against a 1280-high reference: on a 1920-pixel-high screen, 80
        // becomes 120 and 40 becomes 60. The params are changed in place before the first layout
        // pass.
        lparams.bottomMargin = 80 * screenHeight / 1280;
        lparams = (LinearLayout.LayoutParams) companyNameView.getLayoutParams();
        lparams.bottomMargin = 40 * screenHeight / 1280;

        View thumbnailLayout = findViewById(R.id.ivAppIcon);
        lparams = (LinearLayout.LayoutParams) thumbnailLayout.getLayoutParams();
        // Square icon sized at 300/720 of the screen width.
        lparams.width = lparams.height = 300 * screenWidth / 720;
        // Starts the first interstitial load, so an ad can be ready when later screens check
        // isLoaded.
        InterstitialAdHelper.loadInterstitial(getResources().getString(R.string.inter_ad), this);

        progressBar = (DottedProgressBar) findViewById(R.id.progress);
        // start the dot animation
        progressBar.startProgress();

        // Runs on the main thread after 3000 ms; finishing removes the splash from the back stack.
        new Handler().postDelayed(new Runnable() {

			/*
			 * Showing splash screen with a timer.
			 */

            @Override
            public void run() {
                Intent intent = new Intent(SplashScreen.this, Activity_Home.class);
                startActivity(intent);
                finish();
                // stop the dot animation
                progressBar.stopProgress();
            }
        }, 3000);

    }
}
