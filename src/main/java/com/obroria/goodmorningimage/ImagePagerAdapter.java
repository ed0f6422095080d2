/*
 * Supplies ShowImage's pager with one page per entry of the given list. Each page is an ImageView
 * that ImageLoader fills from ScrollableTabsActivity.imageBaseUrl plus the entry's "name", styled
 * by Activity_Home.displayOptions.
 */
package com.obroria.goodmorningimage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ShowImage's pages: one image of the category each.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Stored by reference, not copied; each entry's "name" value is appended to the base url to
     * form its image address.
     */
    private final ArrayList<HashMap<String, String>> items;

    public ImagePagerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER scales the whole image into the page without cropping and keeps its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String imageUrl = ScrollableTabsActivity.imageBaseUrl + items.get(position).get("name");
        ImageLoader.getInstance().displayImage(imageUrl, imageView, Activity_Home.displayOptions);
        return imageView;
    }
}
