/*
 * On click, reads the current colour from the activity's colorPicker, hands it to the supplied
 * ColorListener, then dismisses the dialog the listener was built with.
 */
package com.obroria.goodmorningimage;

import android.app.Dialog;
import android.view.View;

/**
 * Triggered to confirm a change in colour.
 */

final class ColorConfirmListener implements View.OnClickListener {

    private final MainActivity activity;
    private final MainActivity.ColorListener colorListener;
    private final Dialog dialog;

    ColorConfirmListener(MainActivity activity, MainActivity.ColorListener colorListener, Dialog dialog) {
        this.activity = activity;
        this.colorListener = colorListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The colour is read at click time, so it is the picker's state when the button is
        // pressed.
        int color = activity.colorPicker.getColor();

        colorListener.onColorSelected(color);
        dialog.dismiss();
    }
}
