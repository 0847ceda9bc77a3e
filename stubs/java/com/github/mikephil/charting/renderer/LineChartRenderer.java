/* Stand-in for MPAndroidChart (com.github.mikephil.charting, refused by the registry): only the members the app calls. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each line data set of a chart: its line, its fill and its circles. */
public class LineChartRenderer {
    protected final LineDataProvider mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The canvas being drawn into, for subclasses that draw outside drawDataSet's argument. */
    protected Canvas mBitmapCanvas;
    protected Path cubicPath = new Path();

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStyle(Paint.Style.FILL);
    }

    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        // Draws straight onto the given canvas, whereas MPAndroidChart draws the lines into its
        // own bitmap through mBitmapCanvas and then copies that bitmap onto c.
        mBitmapCanvas = c;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        if (dataSet.getEntryCount() < 1) {
            return;
        }
        // Every mode joins every entry, whatever x range is in view, and the animator's x phase is
        // never applied. The library only draws entries inside the visible bounds, as far as the x
        // phase reaches.
        switch (dataSet.getMode()) {
            case CUBIC_BEZIER:
                drawCubicBezier(dataSet);
                break;
            case HORIZONTAL_BEZIER:
                drawHorizontalBezier(dataSet);
                break;
            default:
                drawLinear(c, dataSet);
                break;
        }
        // Circles are drawn right after each set's line, so a later set's line or fill can cover
        // them. The library draws every circle in a separate pass after all the lines.
        drawCircles(c, dataSet);
    }

    /** Each segment bends through the middle x of its two entries. */
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        cubicPath.reset();
        Entry prev = dataSet.getEntryForIndex(0);
        cubicPath.moveTo(prev.getX(), prev.getY() * phaseY);
        for (int i = 1; i < dataSet.getEntryCount(); i++) {
            Entry cur = dataSet.getEntryForIndex(i);
            float cpx = prev.getX() + (cur.getX() - prev.getX()) / 2f;
            cubicPath.cubicTo(cpx, prev.getY() * phaseY, cpx, cur.getY() * phaseY, cur.getX(), cur.getY() * phaseY);
            prev = cur;
        }
        finishPath(dataSet, cubicPath);
    }

    /** Each segment's tangents follow the neighbouring entries, scaled by the cubic intensity. */
    protected void drawCubicBezier(ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        float intensity = dataSet.getCubicIntensity();
        int count = dataSet.getEntryCount();
        cubicPath.reset();
        Entry first = dataSet.getEntryForIndex(0);
        cubicPath.moveTo(first.getX(), first.getY() * phaseY);
        for (int i = 1; i < count; i++) {
            Entry prevPrev = dataSet.getEntryForIndex(Math.max(i - 2, 0));
            Entry prev = dataSet.getEntryForIndex(i - 1);
            Entry cur = dataSet.getEntryForIndex(i);
            Entry next = dataSet.getEntryForIndex(Math.min(i + 1, count - 1));
            float prevDx = (cur.getX() - prevPrev.getX()) * intensity;
            float prevDy = (cur.getY() - prevPrev.getY()) * intensity;
            float curDx = (next.getX() - prev.getX()) * intensity;
            float curDy = (next.getY() - prev.getY()) * intensity;
            cubicPath.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY,
                    cur.getX() - curDx, (cur.getY() - curDy) * phaseY, cur.getX(), cur.getY() * phaseY);
        }
        finishPath(dataSet, cubicPath);
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        boolean stepped = dataSet.getMode() == LineDataSet.Mode.STEPPED;
        Path path = new Path();
        Entry prev = dataSet.getEntryForIndex(0);
        path.moveTo(prev.getX(), prev.getY() * phaseY);
        for (int i = 1; i < dataSet.getEntryCount(); i++) {
            Entry cur = dataSet.getEntryForIndex(i);
            if (stepped) {
                path.lineTo(cur.getX(), prev.getY() * phaseY);
            }
            path.lineTo(cur.getX(), cur.getY() * phaseY);
            prev = cur;
        }
        finishPath(dataSet, path);
    }

    /** Fills below a path in value coordinates if the set asks for it, then strokes it. */
    private void finishPath(ILineDataSet dataSet, Path valuePath) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        if (dataSet.isDrawFilledEnabled() && dataSet.getEntryCount() > 1) {
            Path filled = new Path(valuePath);
            float fillMin = dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart);
            filled.lineTo(dataSet.getEntryForIndex(dataSet.getEntryCount() - 1).getX(), fillMin);
            filled.lineTo(dataSet.getEntryForIndex(0).getX(), fillMin);
            filled.close();
            trans.pathValueToPixel(filled);
            if (dataSet.getFillDrawable() != null) {
                drawFilledPath(mBitmapCanvas, filled, dataSet.getFillDrawable());
            } else {
                drawFilledPath(mBitmapCanvas, filled, dataSet.getFillColor(), dataSet.getFillAlpha());
            }
        }
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        trans.pathValueToPixel(valuePath);
        mBitmapCanvas.drawPath(valuePath, mRenderPaint);
        mRenderPaint.setPathEffect(null);
    }

    /** Fills the path with the drawable, stretched over the content area. */
    protected void drawFilledPath(Canvas c, Path filledPath, Drawable drawable) {
        int save = c.save();
        c.clipPath(filledPath);
        drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
        drawable.draw(c);
        c.restoreToCount(save);
    }

    /** Fills the path with the colour at the given alpha (0 to 255). */
    protected void drawFilledPath(Canvas c, Path filledPath, int fillColor, int fillAlpha) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor((fillAlpha << 24) | (fillColor & 0xffffff));
        c.drawPath(filledPath, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.STROKE);
    }

    private void drawCircles(Canvas c, ILineDataSet dataSet) {
        if (!dataSet.isDrawCirclesEnabled()) {
            return;
        }
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float radius = dataSet.getCircleRadius();
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry e = dataSet.getEntryForIndex(i);
            float x = trans.pixelX(e.getX());
            float y = trans.pixelY(e.getY() * mAnimator.getPhaseY());
            mCirclePaint.setColor(dataSet.getCircleColor(i));
            c.drawCircle(x, y, radius, mCirclePaint);
            if (dataSet.isDrawCircleHoleEnabled()) {
                // The hole is always white with half the circle's radius, whereas the library
                // takes the hole's colour and radius from the data set.
                mCirclePaint.setColor(Color.WHITE);
                c.drawCircle(x, y, radius / 2f, mCirclePaint);
            }
        }
    }
}
