/*
 * Draws a horizontal gradient through eight evenly spaced colour stops in the top 60% of the view
 * and a swatch of the current colour in the bottom 30%. A press or drag anywhere uses only its x
 * position. That position is mapped onto the same stops, interpolated between the two neighbouring
 * ones and stored, which redraws the swatch.
 */
package com.obroria.goodmorningimage.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour strip (white, the hues, black) above a swatch of the chosen colour;
 * touching the strip chooses the colour under the finger.
 */
public class ColorPickerView extends View {

    /**
     * With null positions, the gradient spaces these stops evenly, the same spacing that colorAt
     * assumes.
     */
    private static final int[] COLORS = {Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.BLACK};

    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint swatchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.RED;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 96 dp height unless the parent sets it; the width follows the parent.
        int height = (int) (96 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on each size change because the gradient ends at the view's width.
        stripPaint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stripBottom = getHeight() * 0.6f;
        canvas.drawRect(0, 0, getWidth(), stripBottom, stripPaint);
        swatchPaint.setColor(color);
        canvas.drawRect(0, getHeight() * 0.7f, getWidth(), getHeight(), swatchPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Returning true for the down event keeps the following move events coming to this view.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            setColor(colorAt(event.getX()));
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The strip's colour at x. */
    private int colorAt(float x) {
        // x is clamped to 0..1 of the width, taken as at least 1 to avoid dividing by zero before
        // layout, and scaled to 0..7. Example: width 700 and x 350 give 3.5, so index 3 (green)
        // and t 0.5 toward cyan, giving rgb(0, 255, 128).
        float position = Math.max(0f, Math.min(1f, x / Math.max(1, getWidth()))) * (COLORS.length - 1);
        // At the right edge, position is 7; capping the index at 6, with t then 1, yields black
        // without reading past the array.
        int index = Math.min((int) position, COLORS.length - 2);
        float t = position - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        // Color.rgb makes the result fully opaque.
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }
}
