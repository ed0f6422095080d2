/*
 * Draws three bullets in a centred row, the first filled and the others outlined, sized from a
 * radius that defaults to 3 dp. onMeasure and onDraw share one rule: each bullet takes 3 radii of
 * width, its diameter plus one radius of gap.
 */
package com.obroria.goodmorningimage.circleindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page bullets, the first one filled.
 */
public class CirclePageIndicator extends View {

    private static final int COUNT = 3;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.GRAY);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.GRAY);
        strokePaint.setStyle(Paint.Style.STROKE);
        // A 1 dp outline; its width is added to the measured height so that the stroke is not
        // clipped.
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2, where the radius is 6 px: the width is 3 * 3 * 6 = 54 px and the
        // height is (int)(12 + 2) + 1 = 15 px, each plus padding.
        int width = (int) (COUNT * 3 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius + strokePaint.getStrokeWidth()) + 1 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The row spans 3 diameters and 2 gaps, 8 radii with no trailing gap, so x starts at the
        // centre of the first bullet of a centred row.
        float rowWidth = (COUNT * 3 - 1) * radius;
        float x = (getWidth() - rowWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < COUNT; i++) {
            canvas.drawCircle(x, y, radius, i == 0 ? fillPaint : strokePaint);
            x += 3 * radius;
        }
    }
}
