// Stand-in for trncic's DottedProgressBar: a row of dots, the current one highlighted;
// between startProgress and stopProgress it moves to the next dot every 300 ms.
package com.trncic.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class DottedProgressBar extends View {

    private static final int DOTS = 5;
    private static final long STEP_MILLIS = 300;

    private boolean inProgress;
    /** Current dot (-1: none yet). */
    public int currentDot = -1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Moves to the next dot, redraws, and reposts itself while in progress. */
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!inProgress) {
                return;
            }
            currentDot = (currentDot + 1) % DOTS;
            invalidate();
            handler.postDelayed(this, STEP_MILLIS);
        }
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DottedProgressBar(Context context) {
        super(context);
    }

    public DottedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startProgress() {
        inProgress = true;
        currentDot = -1;
        handler.removeCallbacks(step);
        handler.post(step);
    }

    public void stopProgress() {
        inProgress = false;
        handler.removeCallbacks(step);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) DOTS;
        float radius = Math.min(step, getHeight()) / 4f;
        float y = getHeight() / 2f;
        for (int i = 0; i < DOTS; i++) {
            boolean current = inProgress && i == currentDot;
            paint.setColor(current ? 0xFF3949AB : Color.GRAY);
            canvas.drawCircle(step * (i + 0.5f), y, current ? radius * 1.4f : radius, paint);
        }
    }
}
