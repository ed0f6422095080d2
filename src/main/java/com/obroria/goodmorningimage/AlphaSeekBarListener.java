/*
 * Copies the alpha seek bar's progress into the activity's overlayAlpha field and applies it to
 * the overlay image view on each progress change; touch start and stop are ignored.
 */
package com.obroria.goodmorningimage;

import android.widget.SeekBar;

/**
 * Applies the seek bar's value as the alpha of the overlay image.
 */

final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final MainActivity activity;

    AlphaSeekBarListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The value comes from activity.alphaSeekBar, not from the seekBar or progress arguments.
        activity.overlayAlpha = activity.alphaSeekBar.getProgress();
        activity.overlayImageView.setAlpha(activity.overlayAlpha);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
