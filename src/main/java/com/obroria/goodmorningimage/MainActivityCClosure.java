package com.obroria.goodmorningimage;

import android.view.View;

import com.b.a.e_2;

/**
 * Shows the clicked thumbnail's image in the overlay view.
 */

final class MainActivityCClosure implements View.OnClickListener {

    private final MainActivity.ThumbnailAdapter adapter;
    private final int position;

    MainActivityCClosure(MainActivity.ThumbnailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.mainActivity.selectedOverlay = adapter.imageList.get(position);
        adapter.mainActivity.overlayImageView.setVisibility(View.VISIBLE);
        e_2.a(adapter.mainActivity).a(adapter.mainActivity.selectedOverlay.imageResId).a(adapter.mainActivity.overlayImageView);
        MainActivity.access$2300(adapter.mainActivity);
    }
}
