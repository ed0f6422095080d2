/*
 * Full-screen activity that rotates, flips and crops the bitmap held in
 * ImageHolder.originalBitmap. Every rotate and flip button changes one shared Matrix and redraws a
 * new bitmap from the unchanged original, so the transforms add up across clicks. The OK button
 * stores the crop of whatever is shown in ImageHolder.croppedBitmap, sets MainActivity.cropState
 * to 1, starts MainActivity and finishes. A native ad is loaded only while a network connection is
 * active or connecting.
 */
package com.obroria.goodmorningimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obroria.goodmorningimage.commonclasses.CommonUtils;
import com.obroria.goodnightimages.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropActivity extends Activity {

    ImageView leftRotateView;
    ImageView rightRotateView;
    CropImageView cropImageView;
    TextView okButton;
    ImageView flipVerticalView;
    ImageView flipHorizontalView;
    /**
     * Cumulative transform shared by the rotate and flip handlers; it is never reset, so each
     * click composes with all earlier ones.
     */
    Matrix rotationMatrix;
    int imageWidth, imageHeight;
    /**
     * The latest transformed bitmap, replaced on each rotate or flip click.
     */
    Bitmap rotatedBitmap;
    private NativeExpressAdView adView;
    ImageView backButton;
    CommonUtils commonUtils=CommonUtils.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_crop);

        leftRotateView = (ImageView) findViewById(R.id.iv_left);
        rightRotateView = (ImageView) findViewById(R.id.iv_right);
        cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        okButton=(TextView) findViewById(R.id.btn_ok);
        flipVerticalView=(ImageView) findViewById(R.id.iv_flip_vertical);
        flipHorizontalView=(ImageView) findViewById(R.id.iv_flip_horizontal);
        rotationMatrix=new Matrix();
        adView = (NativeExpressAdView) findViewById(R.id.NativeadView);
        backButton=(ImageView) findViewById(R.id.ic_img_back);

        // ImageHolder.originalBitmap must be set before this activity starts, because the rotate
        // handlers read its size without checking it.
        cropImageView.setImageBitmap(ImageHolder.originalBitmap);
        // Lets the crop rectangle take any aspect ratio.
        cropImageView.setFixedAspectRatio(false);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as not connected, so the ad view is hidden.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected == true) {
            adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        leftRotateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postRotate applies this turn after the existing transforms; a right click
                // followed by a left click nets zero, bringing back the original orientation.
                rotationMatrix.postRotate(-90);
                // The bitmap is always rebuilt from the original, not from the previous result, so
                // repeated clicks resample the source only once; true enables filtering.
                rotatedBitmap=Bitmap.createBitmap(ImageHolder.originalBitmap,0,0,ImageHolder.originalBitmap.getWidth(),ImageHolder.originalBitmap.getHeight(),rotationMatrix,true);
                cropImageView.setImageBitmap(rotatedBitmap);
            }
        });

        rightRotateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rotationMatrix.postRotate(90);
                rotatedBitmap=Bitmap.createBitmap(ImageHolder.originalBitmap,0,0,ImageHolder.originalBitmap.getWidth(),ImageHolder.originalBitmap.getHeight(),rotationMatrix,true);
                cropImageView.setImageBitmap(rotatedBitmap);
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before MainActivity is started so it can see that a crop was made.
                MainActivity.cropState = 1;
                // Crops the bitmap currently displayed, so any rotation or flip is included in the
                // result.
                Bitmap b = cropImageView.getCroppedImage();
                ImageHolder.croppedBitmap = b;
                Intent i = new Intent(CropActivity.this, MainActivity.class);
                startActivity(i);
                // Finishing removes the crop screen so back does not return to it.
                finish();
            }
        });

        flipHorizontalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(ImageHolder.originalBitmap!=null){
                    imageWidth=ImageHolder.originalBitmap.getWidth();
                    imageHeight=ImageHolder.originalBitmap.getHeight();
                    // preScale applies the scale before the existing transform, in original image
                    // coordinates; scaling y by -1 mirrors the image top to bottom.
                    rotationMatrix.preScale(1.0f,-1.0f);

                    try {
                        // Filtering is off here, unlike in the other handlers.
                        rotatedBitmap=Bitmap.createBitmap(ImageHolder.originalBitmap, 0, 0,imageWidth,imageHeight,rotationMatrix,false);
                        cropImageView.setImageBitmap(rotatedBitmap);
                        // Returning skips the toast, which therefore shows only when there is no
                        // original bitmap or createBitmap throws.
                        return;
                    }catch (Exception e){

                    }
                }
                Toast.makeText(getApplicationContext(),"Select Image",Toast.LENGTH_SHORT).show();
            }

        });
        flipVerticalView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ImageHolder.originalBitmap!=null){
                    imageWidth=ImageHolder.originalBitmap.getWidth();
                    imageHeight=ImageHolder.originalBitmap.getHeight();
                    // Scaling x by -1 mirrors the image left to right, again before any rotation
                    // already in the matrix.
                    rotationMatrix.preScale(-1.0f,1.0f);
                    try {
                        rotatedBitmap=Bitmap.createBitmap(ImageHolder.originalBitmap, 0, 0,imageWidth,imageHeight,rotationMatrix,true);
                        cropImageView.setImageBitmap(rotatedBitmap);
                        return;
                    }catch (Exception e){

                    }
                }
                Toast.makeText(getApplicationContext(),"Select Image",Toast.LENGTH_SHORT).show();
            }
        });

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
     }
}
