/*
 * Builds the HINDI tab's grid from the shared ScrollableTabsActivity.gridItems list through the
 * host activity's ProductGridAdapter, so the tab shows what that list holds when the view is
 * created.
 */
package com.obroria.goodmorningimage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.obroria.goodnightimages.R;

/**
 * The HINDI tab of ScrollableTabsActivity: the grid of its images.
 */
public class HindiFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = (GridView) inflater.inflate(R.layout.fragment_grid, container, false);
        ScrollableTabsActivity activity = (ScrollableTabsActivity) getActivity();
        // ProductGridAdapter is a non-static inner class, so it is created through the activity
        // instance.
        gridView.setAdapter(activity.new ProductGridAdapter(activity, ScrollableTabsActivity.gridItems));
        return gridView;
    }
}
