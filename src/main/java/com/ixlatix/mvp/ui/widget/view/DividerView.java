/*
 * Draws one dashed line through the middle of the view, either horizontal or vertical. The dash
 * length, gap, stroke thickness, color and orientation are read from styleable attributes in the
 * constructor and fixed in the paint, except for the color, which setBgColor can change.
 */
package com.ixlatix.mvp.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixlatix.client.R;

public class DividerView extends View {

    /**
     * Never assigned, so it stays 0: an orientation attribute of 0, or none at all, draws
     * horizontally, and any other value draws vertically.
     */
    public static int HORIZONTAL;
    private Paint paint;
    private int orientation;
    /**
     * DashPathEffect(float[] intervals, float phase)
     * <p>
     * 由float[]数组自定义虚线样式，表示首先纯色部分 ， 然后空白部分，然后纯色，再空白...
     * <p>
     * phase参数来指定从intervals数组哪个位置开始。一般设置为0即可。0只从intervals的第一个数开始
     * <p>
     * float[] {dasheWidth, blankWidth} 分别表示 虚线宽度，间距宽度
     */
    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.DividerView, 0, 0);

        int h = 0;
        int w = 0;
        int space = 0;
        int color = 0;
        try {
            // h becomes the dash length and w the gap in the DashPathEffect, both defaulting to 5
            // px; space is the stroke thickness with a default of 3 px, and the color defaults to
            // opaque black.
            h = ta.getDimensionPixelSize(0, 5);
            w = ta.getDimensionPixelSize(1, 5);
            space = ta.getDimensionPixelSize(2, 3);
            color = ta.getColor(3, 0xFF000000);
            orientation = ta.getInt(4, HORIZONTAL);
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            ta.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(space);
        // 设置虚线
        PathEffect effects = new DashPathEffect(new float[]{h, w}, 0);
        paint.setPathEffect(effects);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == HORIZONTAL) {
            // Drawing on the center line keeps the stroke, which spreads evenly to both sides,
            // inside the view.
            float centerHeight = (float) getHeight() * 0.5f;
            canvas.drawLine(0, centerHeight, getWidth(), centerHeight, paint);
        } else {
            float centerWidth = (float) getWidth() * 0.5f;
            canvas.drawLine(centerWidth, 0, centerWidth, getHeight(), paint);
        }
    }

    /**
     * Changes the dash color and redraws.
     */
    public void setBgColor(@NonNull int color) {
        paint.setColor(color);
        invalidate();
    }
}
