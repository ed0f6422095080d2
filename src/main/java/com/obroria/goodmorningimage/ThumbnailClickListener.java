/*
 * Stores the thumbnail at the captured position as MainActivity's selectedOverlay, shows the
 * overlay view, loads that item's image resource into it with Glide, then notifies MainActivity
 * through onOverlayPicked.
 */
package com.obroria.goodmorningimage;

import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Shows the clicked thumbnail's image in the overlay view.
 */

final class ThumbnailClickListener implements View.OnClickListener {

    private final MainActivity.ThumbnailAdapter adapter;
    /**
     * Fixed at construction; the item is looked up only at click time.
     */
    private final int position;

    ThumbnailClickListener(MainActivity.ThumbnailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.mainActivity.selectedOverlay = adapter.imageList.get(position);
        adapter.mainActivity.overlayImageView.setVisibility(View.VISIBLE);
        Glide.with(adapter.mainActivity).load(adapter.mainActivity.selectedOverlay.imageResId).into(adapter.mainActivity.overlayImageView);
        // Glide loads asynchronously, so the overlay image may not be drawn yet when this runs.
        MainActivity.onOverlayPicked(adapter.mainActivity);
    }
}
