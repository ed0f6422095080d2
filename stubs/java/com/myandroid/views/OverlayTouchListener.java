// Stand-in for the app library's OverlayTouchListener: drags the touched view by its translation.
package com.myandroid.views;

import android.view.MotionEvent;
import android.view.View;

public class OverlayTouchListener implements View.OnTouchListener {

    private float offsetX;
    private float offsetY;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                offsetX = view.getTranslationX() - event.getRawX();
                offsetY = view.getTranslationY() - event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                view.setTranslationX(event.getRawX() + offsetX);
                view.setTranslationY(event.getRawY() + offsetY);
                return true;
            default:
                return false;
        }
    }
}
