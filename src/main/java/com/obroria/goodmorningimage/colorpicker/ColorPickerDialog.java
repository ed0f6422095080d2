/*
 * Shows a ColorPickerView that starts at the given colour. Only the OK button reports the current
 * colour to the listener and closes the dialog, so a dialog dismissed any other way reports
 * nothing.
 */
package com.obroria.goodmorningimage.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.obroria.goodnightimages.R;

/**
 * Lets the user choose a colour; OK hands it to the listener.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public ColorPickerDialog(Context context, int color, final OnColorSelectedListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_color_picker);

        final ColorPickerView colorPickerView = (ColorPickerView) findViewById(R.id.color_picker_view);
        colorPickerView.setColor(color);
        Button okButton = (Button) findViewById(R.id.color_picker_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour is read when OK is tapped, so earlier touches only update the swatch.
                listener.onColorSelected(colorPickerView.getColor());
                dismiss();
            }
        });
    }
}
