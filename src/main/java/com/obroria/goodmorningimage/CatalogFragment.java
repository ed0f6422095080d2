/*
 * Shows a grid of the ScrollableTabsActivity1.products entries whose "uid" equals the number the
 * subclass fixes; GameFragment passes 4, so only entries with uid "4" appear. The entries are
 * filtered once, when the view is built. Each cell shows the entry's "appname" and an image loaded
 * from imageBaseUrl plus its "name". A tap starts a VIEW intent for the entry's "url".
 */
package com.obroria.goodmorningimage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obroria.goodnightimages.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A tab of ScrollableTabsActivity1: the catalog's apps of one uid, each a
 * picture and a name; a tap opens the app's url.
 */
public abstract class CatalogFragment extends Fragment {

    /**
     * Set once by the subclass constructor and compared with each entry's "uid" after it is parsed
     * as an int.
     */
    private final int uid;

    protected CatalogFragment(int uid) {
        this.uid = uid;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the fragment to be hosted by ScrollableTabsActivity1, whose
        // displayOptions style every image in the grid.
        final ScrollableTabsActivity1 activity = (ScrollableTabsActivity1) getActivity();
        // A snapshot: entries added to products later appear only when the view is created again.
        final ArrayList<HashMap<String, String>> tabItems = new ArrayList<HashMap<String, String>>();
        for (HashMap<String, String> item : ScrollableTabsActivity1.products) {
            // An entry whose "uid" is missing or not a number makes parseInt throw and stops the
            // view from being built.
            if (Integer.parseInt(item.get("uid")) == uid) {
                tabItems.add(item);
            }
        }

        GridView gridView = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return tabItems.size();
            }

            @Override
            public Object getItem(int position) {
                return tabItems.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused as they are, and only new ones are inflated, so every
                // field below must be set on each bind.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.gridview_item_ads, parent, false);
                }
                final HashMap<String, String> item = tabItems.get(position);
                ImageView imageView = (ImageView) convertView.findViewById(R.id.android_gridview_image_ads);
                TextView nameView = (TextView) convertView.findViewById(R.id.appname_gridview_ads);
                nameView.setText(item.get("appname"));
                ImageLoader.getInstance().displayImage(ScrollableTabsActivity1.imageBaseUrl + item.get("name"), imageView, activity.displayOptions);
                // The listener is replaced on each bind, so a recycled cell opens the url of the
                // entry it shows now, not the one it showed before.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.get("url"))));
                    }
                });
                return convertView;
            }
        });
        return gridView;
    }
}
