/*
 * Adapts a list of image file paths to a grid of square thumbnails. Each cell is an ImageView of
 * imageWidth by imageWidth pixels, center-cropped. Its bitmap is decoded from the file with a
 * power-of-two sample size, so large photos are not loaded at full resolution.
 */
package com.obroria.goodmorningimage.mywork;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Square thumbnails of the saved images.
 */
public class ImageGridAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<String> filePaths;
    private final int imageWidth;

    public ImageGridAdapter(Activity activity, ArrayList<String> filePaths, int imageWidth) {
        this.activity = activity;
        this.filePaths = filePaths;
        this.imageWidth = imageWidth;
    }

    @Override
    public int getCount() {
        return filePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return filePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Only new cells get their size and scale type; recycled cells already have them.
        if (convertView == null) {
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new GridView.LayoutParams(imageWidth, imageWidth));
        } else {
            imageView = (ImageView) convertView;
        }
        // The file is decoded again on every call, including for recycled cells; nothing is
        // cached.
        imageView.setImageBitmap(decodeFile(filePaths.get(position), imageWidth));
        return imageView;
    }

    /** Decodes the file at about the given size (a power-of-two reduction). */
    private static Bitmap decodeFile(String filePath, int size) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This first pass fills in only outWidth and outHeight and decodes no pixels.
        BitmapFactory.decodeFile(filePath, bounds);

        int scale = 1;
        // Keeps doubling the sample while both halved sides still reach size. A 4000x3000 image at
        // size 500 goes to 2, then 4, and stops because 3000/8 = 375, giving 1000x750, so neither
        // side falls below size. A size of 0 or less keeps a scale of 1.
        while (size > 0 && bounds.outWidth / (scale * 2) >= size && bounds.outHeight / (scale * 2) >= size) {
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
