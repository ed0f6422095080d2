/*
 * Finds the saved images again through ImageFinder and decodes the one at the passed position into
 * the full-screen view.
 */
package com.obroria.goodmorningimage.mywork;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.obroria.goodnightimages.R;

import java.util.ArrayList;

/**
 * Shows one saved image, the one at extra "position" of ImageFinder's list.
 */
public class FullScreenViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_view);

        ImageView imageView = (ImageView) findViewById(R.id.full_screen_image);
        // A missing extra means the first image.
        int position = getIntent().getIntExtra("position", 0);
        ArrayList<String> filePaths = new ImageFinder(this).getFilePaths();
        // A position outside the current list leaves the view empty; for example, 3 when only
        // three files remain.
        if (position >= 0 && position < filePaths.size()) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(filePaths.get(position)));
        }
    }
}
