/*
 * Draws one dashed horizontal line across the view's full width at its vertical center. The
 * constructor reads the color, dash length, gap and stroke width from XML attributes, falling back
 * to the theme's primary color and 2dp, 2dp and 1dp. It stores them in a single Paint that is
 * reused for every draw. onDraw rebuilds a reused Path from the current size each time. Each
 * setter updates its field and the Paint, so new values show when the view is next drawn.
 */
package com.ixlatix.uicomponents.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixlatix.uicomponents.R;

import app.util.UiUtils;

public class DashLineHView extends View {
    private int strokeWidth;
    private int lineColor;

    /**
     * Both are created once in the constructor and reused by every onDraw call, so drawing
     * allocates nothing.
     */
    private Paint paint;
    private Path path;

    private int dashWidth;
    private int dashGap;


    public DashLineHView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashLineHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashLineHView);

        lineColor = typedArray.getColor(R.styleable.DashLineHView_dashHBgColor, UiUtils.getThemeAttrData(context, R.attr.primary));
        // The int casts truncate dimensions to whole pixels, so a 2.6px value becomes 2.
        dashWidth = (int) typedArray.getDimension(R.styleable.DashLineHView_dashHWidth, UiUtils.dpToPx(context, 2.0F));
        dashGap = (int) typedArray.getDimension(R.styleable.DashLineHView_dashHGap, UiUtils.dpToPx(context, 2.0F));
        strokeWidth = (int) typedArray.getDimension(R.styleable.DashLineHView_dashHStrokeWidth, UiUtils.dpToPx(context, 1.0F));

        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(strokeWidth);
        // The interval array alternates on and off lengths in pixels. With the 2dp defaults on a
        // 3x screen, that is a 6px dash then a 6px gap. Phase 0 makes the line start with a dash
        // at the left edge.
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));

        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division: a height of 5 gives centerY 2. The stroke is centered on this y, so a
        // thicker stroke spreads equally above and below it.
        int centerY = getHeight() / 2;

        // Reset clears the previous frame's segment; without it every redraw would append another
        // line to the path.
        path.reset();
        // draw horizontal line
        path.moveTo(0, centerY);
        path.lineTo(getWidth(), centerY);
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default View measuring gives wrap_content the whole available size, so the height
        // normally comes from an exact value in the layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mSelfWidth = getMeasuredWidth();
        int mSelfHeight = getMeasuredHeight();

        setMeasuredDimension(mSelfWidth, mSelfHeight);
    }

    public void setDashGap(int dashGap) {
        this.dashGap = dashGap;
        // The DashPathEffect is rebuilt from both current fields, because a created effect cannot
        // be changed; setDashWidth does the same.
        paint.setPathEffect(new DashPathEffect(new float[]{this.dashWidth, this.dashGap}, 0));
    }

    public void setDashWidth(int dashWidth) {
        this.dashWidth = dashWidth;
        paint.setPathEffect(new DashPathEffect(new float[]{this.dashWidth, this.dashGap}, 0));
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        paint.setColor(this.lineColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        paint.setStrokeWidth(this.strokeWidth);
    }
}
