// Stand-in for trncic's DottedProgressBar (obfuscated field names kept): a row of dots,
// the current one highlighted; while a_4 is set, d moves to the next dot every 300 ms.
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

    /** Animating. */
    public boolean a_4;
    /** Current dot (-1: none yet). */
    public int b = -1;
    /** Main-thread handler that runs d. */
    public final Handler c = new Handler(Looper.getMainLooper());
    /** Moves to the next dot, redraws, and reposts itself while a_4. */
    public final Runnable d = new Runnable() {
        @Override
        public void run() {
            if (!a_4) {
                return;
            }
            b = (b + 1) % DOTS;
            invalidate();
            c.postDelayed(this, STEP_MILLIS);
        }
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DottedProgressBar(Context context) {
        super(context);
    }

    public DottedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = getWidth() / (float) DOTS;
        float radius = Math.min(step, getHeight()) / 4f;
        float y = getHeight() / 2f;
        for (int i = 0; i < DOTS; i++) {
            boolean current = a_4 && i == b;
            paint.setColor(current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(step * (i + 0.5f), y, current ? radius * 1.4f : radius, paint);
        }
    }
}
