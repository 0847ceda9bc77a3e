/*
 * Draws each line data set as a smooth cubic curve, with an optional filled area beneath it.
 * drawHorizontalBezier builds the curve in value coordinates, copies it into the reusable
 * filledPath and closes that down to the fill line, then converts both paths to pixels. It clips
 * the bitmap canvas by the animator's X phase, draws the fill and then the stroke on top, and
 * restores the canvas. Heights are scaled by the Y phase, so the curve grows from zero as the
 * animation runs.
 */
package chart.renderer;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 平滑曲线折线渲染器，支持面积填充，按X动画进度从左到右裁剪
 * Smooth line renderer with area fill, clipped from left to right by the X animation phase
 */
public class SmoothLineRenderer extends LineChartRenderer {

    /** 可重用的填充路径 / Reusable fill path */
    private final Path filledPath = new Path();

    /**
     * 构造函数
     *
     * @param lineDataProvider 折线数据提供者
     * @param animator 动画器
     * @param viewPortHandler 视图端口处理器
     */
    public SmoothLineRenderer(LineDataProvider lineDataProvider,
                              ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(lineDataProvider, animator, viewPortHandler);
    }

    /**
     * 按X动画进度裁剪绘制区域，高度保持不变
     * Clips the drawing area by the X animation phase, keeping the full height
     *
     * @param phaseX 动画X进度
     */
    private void clipToPhase(float phaseX) {
        // 动画走完不需要裁剪
        if (phaseX >= 1) {
            // At full phase the curve shows at full width, so no clip is applied.
            return;
        }

        // ViewPort信息
        float contentLeft = mViewPortHandler.contentLeft();                 // 内容区左侧位置
        float contentTop = mViewPortHandler.contentTop();                   // 内容区顶部位置
        float contentBottom = mViewPortHandler.contentBottom();             // 内容区底部位置
        // Only the width shrinks: with contentLeft 20, contentWidth 300 and phaseX 0.5 the clip
        // spans from 20 to 170.
        float contentWidth = mViewPortHandler.contentWidth() * phaseX;      // 按X进度缩放的内容区宽度

        // 设置裁剪区域
        mBitmapCanvas.clipRect(contentLeft, contentTop, contentWidth + contentLeft, contentBottom);   // 宽度部分裁剪，Height保持全值
    }

    /**
     * 绘制填充区域
     * @param dataSet 数据集
     */
    private void drawFillArea(ILineDataSet dataSet) {
        // Color and style are saved because the stroke is set up before the fill is drawn, and the
        // line must still draw with those settings afterward.
        int prevColor = mRenderPaint.getColor();
        Paint.Style prevStyle = mRenderPaint.getStyle();

        // The finally block puts the paint back even if fill drawing throws.
        try {
            Drawable drawable = dataSet.getFillDrawable();
            if (drawable != null) {
                // A fill drawable takes precedence; the fill color and alpha are used only when
                // there is no drawable.
                drawFilledPath(mBitmapCanvas, filledPath, drawable);
            } else {
                drawFilledPath(mBitmapCanvas, filledPath, dataSet.getFillColor(), dataSet.getFillAlpha());
            }
        } finally {
            mRenderPaint.setColor(prevColor);
            mRenderPaint.setStyle(prevStyle);
        }
    }

    /**
     * 核心实现
     * @param dataSet 数据集
     */
    @Override
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        int entryCount = dataSet.getEntryCount();

        // With fewer than two entries there is no segment to draw.
        if (entryCount < 2) {
            return;
        }

        float phaseX = mAnimator.getPhaseX();       // X动画进度
        // A zero or negative phase would give a clip of no width, so drawing stops early.
        if (phaseX <= 0) {
            return;
        }

        float phaseY = mAnimator.getPhaseY();       // Y动画进度
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        cubicPath.reset();    // 清空路径

        Entry entry = dataSet.getEntryForIndex(0);
        // At phaseY 0 every point sits at y 0, so the curve starts flat.
        cubicPath.moveTo(entry.getX(), entry.getY() * phaseY);

        Entry nextEntry;
        for (int i = 1; i < entryCount; i++) {
            nextEntry = dataSet.getEntryForIndex(i);

            // Both control points share the midpoint X: for entries at x 2 and x 6 it is 4. The
            // first keeps the start Y and the second the end Y, which gives a flat tangent at each
            // point.
            float cpx = entry.getX() + (nextEntry.getX() - entry.getX()) / 2f;

            // 控制点X取相邻两点的中点，Y值乘上phaseY
            cubicPath.cubicTo(cpx, entry.getY()     * phaseY,
                              cpx, nextEntry.getY() * phaseY,
                              nextEntry.getX(),     nextEntry.getY() * phaseY);
            entry = nextEntry;  // 循环前进
        }

        // 面积填充处理
        final boolean drawFilled = dataSet.isDrawFilledEnabled();
        if (drawFilled) {
            // 复用填充路径，从曲线开始
            filledPath.reset();
            // The copy is taken while cubicPath is still in value coordinates, before the
            // conversion further down, so each path is converted to pixels once.
            filledPath.addPath(cubicPath);
            // fillMin is in value units, the same space as the curve points.
            float fillMin = dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart);

            Entry lastEntry = dataSet.getEntryForIndex(entryCount - 1);
            Entry firstEntry = dataSet.getEntryForIndex(0);

            // 沿填充线从最后一点回到第一点，闭合曲线下方的区域
            float lastX = lastEntry.getX();
            float firstX = firstEntry.getX();
            // From the last point the path drops to the fill line, runs back to the first X, and
            // close() returns it to the curve's start.
            filledPath.lineTo(lastX, fillMin);
            filledPath.lineTo(firstX, fillMin);
            filledPath.close();

            trans.pathValueToPixel(filledPath); // 数值坐标转为像素坐标
        }

        // draw the path
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        // The stroke style is set before the fill is drawn; drawFillArea restores it afterward.
        mRenderPaint.setStyle(Paint.Style.STROKE);
        trans.pathValueToPixel(cubicPath);

        // The clip stays only until restoreToCount, so it does not affect later drawing on the
        // bitmap canvas.
        int saveCount = mBitmapCanvas.save();
        try {
            // 按X动画进度裁剪区域
            clipToPhase(phaseX);

            // draw bezier lines
            if (drawFilled) {
                drawFillArea(dataSet);
            }
            // The stroke is drawn after the fill so the line stays on top of the area.
            mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
        } finally {
            // 恢复画布状态
            mBitmapCanvas.restoreToCount(saveCount);
        }

        // The dash effect is cleared so later drawing with the shared paint is not dashed.
        mRenderPaint.setPathEffect(null);
    }
}
