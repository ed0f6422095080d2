/*
 * Gallery grid of image file paths supplied by ImageFinder, three columns wide; tapping a cell
 * opens FullScreenViewActivity with that cell's position. On create it shows the shared
 * interstitial if one is already loaded, loads a banner only while a network is active, and loads
 * a native ad with a test-device request whatever the connectivity. Grid setup sits in a try
 * block, so a failure there is printed and the native ad is still set up.
 */
package com.obroria.goodmorningimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obroria.goodmorningimage.mywork.FullScreenViewActivity;
import com.obroria.goodmorningimage.mywork.ImageFinder;
import com.obroria.goodmorningimage.mywork.ImageGridAdapter;
import com.obroria.goodnightimages.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;

public class MyImageViewer extends Activity {
    private ImageFinder imageFinder;
    private ImageGridAdapter imageAdapter;
    private GridView gridView;
    private int columnWidth;
    private AdView adView;
    /**
     * Starts empty and is replaced by the list from ImageFinder.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_imageview);
        adView = (AdView) findViewById(R.id.ad_view);

        // The ad is shown only if the static field is set and has finished loading.
        if (InterstitialAdHelper.interstitialAd!=null && InterstitialAdHelper.interstitialAd.isLoaded()) {
            InterstitialAdHelper.interstitialAd.show();
        }

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected == true) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        try {
            gridView = (GridView) findViewById(R.id.grid_view);
            imageFinder = new ImageFinder(MyImageViewer.this);

            // 3 items per row
            float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    8, getResources().getDisplayMetrics());
            // Four margins are taken off, two outer paddings and two gaps between three columns;
            // with a 1080 px screen and 8 dp at density 3 (24 px), that gives (1080 - 96) / 3 =
            // 328 px.
            columnWidth = (int) ((imageFinder.getScreenWidth() - 4 * margin) / 3.0f);

            gridView.setNumColumns(3);
            gridView.setColumnWidth(columnWidth);
            // NO_STRETCH keeps each column at exactly columnWidth, so the padding and spacing
            // arithmetic above fits the screen.
            gridView.setStretchMode(GridView.NO_STRETCH);
            gridView.setPadding((int) margin, (int) margin, (int) margin, (int) margin);
            gridView.setHorizontalSpacing((int) margin);
            gridView.setVerticalSpacing((int) margin);

            // The order of this list decides which position each cell reports on tap.
            imagePaths = imageFinder.getFilePaths();

            // Gridview adapter
            imageAdapter = new ImageGridAdapter(MyImageViewer.this, imagePaths, columnWidth);
            gridView.setAdapter(imageAdapter);
            // On selecting the image, one Activity is opening with the
            // image is displayed in the full screen.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent,
                                        View view, int position, long id) {
                    // on selecting grid view image,
                    // launch full screen activity
                    Intent i = new Intent(MyImageViewer.this, FullScreenViewActivity.class);
                    // Only the index is sent, not the path.
                    i.putExtra("position", position);
                    Logger.log("my....porio = "+position);
                    startActivity(i);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        // This local variable hides the adView field and refers to a different view.
        NativeExpressAdView adView = (NativeExpressAdView)findViewById(R.id.NativeadView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("EBF2E79339E09B90185EBFF5DC3C0733").build();

        adView.loadAd(adRequest);
        // Made visible regardless of connectivity, unlike the banner above.
        adView.setVisibility(View.VISIBLE);

    }
}
