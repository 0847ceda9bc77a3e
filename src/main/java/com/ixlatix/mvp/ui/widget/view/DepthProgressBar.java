/*
 * Paints one filled rectangle whose length is set by progress, read as a percent, and whose
 * anchored side is set by direction. The fill color comes from the first styleable attribute and
 * falls back to the theme's bgColorNegative.
 */
package com.ixlatix.mvp.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixlatix.client.R;

import app.util.UiUtils;

import app.theme.ThemeColors;

/**
 * K线深度进度条
 */
public class DepthProgressBar extends View {

    private Paint paint;
    /**
     * A percent: with width 200 and progress 25, progressWidth is 150.
     */
    private float progress;
    private int direction;

    public DepthProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DepthProgressBar(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray deepArray = context.obtainStyledAttributes(attrs, R.styleable.DepthProgressBar);
        int depth = deepArray.getColor(0, UiUtils.getThemeAttrData(context, R.attr.bgColorNegative));
        // Taken from the second styleable attribute, with 1 as the default.
        direction = deepArray.getColor(1, 1);
        //记得自定义属性后回收释放
        deepArray.recycle();
        paint = new Paint();
        paint.setColor(depth);
        paint.setStyle(Paint.Style.FILL);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        //进度条宽度=父容器宽度*（1-progress/100）
        float progressRatio = 1 - progress / 100;
        float progressWidth = width * progressRatio;
        //使用画笔绘制矩形表示进度条，方向决定从左侧还是右侧绘制
        if (1 == direction) {
            // Under RTL the rectangle runs from width - progressWidth to the right edge instead.
            canvas.drawRect(ThemeColors.isRtl(this) ? (width - progressWidth) : 0, 0, ThemeColors.isRtl(this) ? width : progressWidth, height, paint);
        } else {
            // Any direction other than 1 fills from progressWidth to the right edge. With width
            // 200 and progress 25 that is 150 to 200, a 50-pixel band, while direction 1 in
            // left-to-right layout covers 0 to 150.
            canvas.drawRect(progressWidth, 0, width, height, paint);
        }
    }

    /**
     * 设置背景色
     */
    public void setDepthBackgroundColor(int color) {
        // Does not invalidate, so the new color appears only at the next redraw.
        paint.setColor(color);
    }

    /**
     * 设置绘制方向
     */
    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    /**
     * Stored as given and redrawn; the drawing math assumes a percent from 0 to 100.
     */
    public void setProgress(float v) {
        this.progress = v;
        invalidate();
    }
}
