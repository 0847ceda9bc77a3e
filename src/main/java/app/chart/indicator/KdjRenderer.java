/*
 * Renders the KDJ sub-chart with three reused paths, one each for the K, D and J values. Each
 * drawItem call adds the point at x to all three paths. An isLineMode call rewinds them first, and
 * a forceClear call strokes whichever lines the KDJ indicator config enables, using the configured
 * width and color. drawLabel draws the point's KDJ text, then the enabled K, D and J values on one
 * row, each in its configured color. The three paints are used only for label text.
 */
package app.chart.indicator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.entity.IKDJ;
import com.github.jalvitra.klinechart.entity.IndicatorLine;
import com.github.jalvitra.klinechart.entity.IndicatorLineStyle;
import com.github.jalvitra.klinechart.entity.KDJIndicator;

import app.chart.ChartRenderer;
import app.chart3.ColorPalette;
import app.chart3.IndicatorConfigHelper;

/**
 * KDJ 指标渲染
 * <p>
 * 三组 Paint 独立管理，通过 setTextSize(), setTypeface(), setStrokeWidth() 从外部配置；IndicatorLine 复用。
 */
public class KdjRenderer implements ChartRenderer<IKDJ> {

    private Paint kPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint jPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Reused across frames. Their paths collect points until the next isLineMode call resets them.
     */
    private IndicatorLine kLine = new IndicatorLine();
    private IndicatorLine dLine = new IndicatorLine();
    private IndicatorLine jLine = new IndicatorLine();

    public KdjRenderer(BaseKLineChartView view) {
        // Width 1 and palette colors 0, 1 and 2 are defaults only. drawItem overwrites both from
        // the config before each stroke.
        kLine.setWidth(1f);
        dLine.setWidth(1f);
        jLine.setWidth(1f);

        kLine.setColor(ColorPalette.getColor(0));
        dLine.setColor(ColorPalette.getColor(1));
        jLine.setColor(ColorPalette.getColor(2));
    }

    private void addPoint(IndicatorLine line, float x, float value, BaseKLineChartView chartView) {
        // A value of exactly 0 is treated as missing and adds no point. The path then joins the
        // previous point straight to the next nonzero one, and a leading run of zeros leaves the
        // path unopened.
        if (value == 0f) {
            return;
        }
        if (line.isFirst()) {
            line.getPath().moveTo(x, chartView.yOfSubValue("KDJ", value));
            line.setFirst(false);
        } else {
            line.getPath().lineTo(x, chartView.yOfSubValue("KDJ", value));
        }
    }

    @Override
    public void drawItem(@NonNull IKDJ currentPoint, @NonNull Canvas canvas,
                         @NonNull BaseKLineChartView view, float x, boolean isLineMode, boolean forceClear) {
        // Resetting before the points are added makes this x the moveTo that opens the new pass.
        if (isLineMode) {
            // Reset paths
            kLine.setFirst(true);
            dLine.setFirst(true);
            jLine.setFirst(true);
            kLine.getPath().reset();
            dLine.getPath().reset();
            jLine.getPath().reset();
        }
        addPoint(kLine, x, currentPoint.getK(), view);
        addPoint(dLine, x, currentPoint.getD(), view);
        addPoint(jLine, x, currentPoint.getJ(), view);

        // K is stroked first and J last, so where the lines cross, J is drawn over D and D over K.
        if (forceClear) {
            KDJIndicator indicator = IndicatorConfigHelper.getKdjIndicator();
            IndicatorLineStyle K = indicator.getK();
            IndicatorLineStyle D = indicator.getD();
            IndicatorLineStyle J = indicator.getJ();
            // draw k line
            if (K.isEnable()) {
                kLine.setWidth(K.getPaintWidth());
                kLine.setColor(K.getColor());
                view.drawIndicatorLine(canvas, kLine);
            }
            // draw d line
            if (D.isEnable()) {
                dLine.setWidth(D.getPaintWidth());
                dLine.setColor(D.getColor());
                view.drawIndicatorLine(canvas, dLine);
            }
            // draw j line
            if (J.isEnable()) {
                jLine.setWidth(J.getPaintWidth());
                jLine.setColor(J.getColor());
                view.drawIndicatorLine(canvas, jLine);
            }
        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        IKDJ imaCandle = (IKDJ) view.getItem(position);
        // A K of 0 means no data, so nothing is drawn, not even the KDJ text.
        if (imaCandle.getK() == 0) {
            return;
        }
        String value;
        KDJIndicator indicator = IndicatorConfigHelper.getKdjIndicator();
        IndicatorLineStyle k = indicator.getK();
        IndicatorLineStyle d = indicator.getD();
        IndicatorLineStyle j = indicator.getJ();

        value = imaCandle.getKDJText();
        canvas.drawText(value, x, y, view.getTextPaint());
        // Tracks the paint that drew the last text, so each step advances x by that text's width
        // measured with its own paint.
        Paint valuePaint = view.getTextPaint();

        if (k.isEnable()) {
            // When K is disabled, x stays at the start of the KDJ text, and the next enabled value
            // advances past that text instead.
            x += view.getTextPaint().measureText(value) + view.getTopMaOrBullSpaceValue();
            value = "K:" + view.formatValue(imaCandle.getK());
            // Color.parseColor throws IllegalArgumentException on an unrecognized configured color
            // string.
            kPaint.setColor(Color.parseColor(k.getColor()));
            canvas.drawText(value, x, y, kPaint);
            valuePaint = kPaint;
        }

        // A D of 0 stops after K, which hides both D and J even when J is nonzero.
        if (imaCandle.getD() == 0) {
            return;
        }

        if (d.isEnable()) {
            x += valuePaint.measureText(value) + view.getTopMaOrBullSpaceValue();
            value = "D:" + view.formatValue(imaCandle.getD());
            dPaint.setColor(Color.parseColor(d.getColor()));
            canvas.drawText(value, x, y, dPaint);
            valuePaint = dPaint;
        }

        if (j.isEnable()) {
            x += valuePaint.measureText(value) + view.getTopMaOrBullSpaceValue();
            value = "J:" + view.formatValue(imaCandle.getJ());
            jPaint.setColor(Color.parseColor(j.getColor()));
            canvas.drawText(value, x, y, jPaint);
        }
    }

    @Override
    public void drawTransition(@Nullable IKDJ oldItem, @NonNull IKDJ newItem,
                               float oldX, float newX, @NonNull Canvas canvas,
                               @NonNull BaseKLineChartView view, int newPosition, boolean isFinal, float visibleTailX) {
        // KDJ 无需处理过渡
    }

    @Override
    public float getMaxValue(IKDJ point) {
        // Zero values are included here even though addPoint skips them, so a zero K, D or J still
        // pulls the range to 0.
        return Math.max(point.getK(), Math.max(point.getD(), point.getJ()));
    }

    @Override
    public float getMinValue(IKDJ point) {
        return Math.min(point.getK(), Math.min(point.getD(), point.getJ()));
    }

    /**
     * drawLabel sets each of the three paint colors from the KDJ config before drawing, so a color
     * set through these setters is replaced on the next label.
     */
    public void setDColor(int dColor) {
        this.dPaint.setColor(dColor);
    }

    public void setJColor(int jColor) {
        this.jPaint.setColor(jColor);
    }

    public void setKColor(int kColor) {
        this.kPaint.setColor(kColor);
    }

    /**
     * 设置线宽
     */
    public void setStrokeWidth(float strokeWidth) {
        // Affects only the label paints. Path widths come from the config in drawItem.
        kPaint.setStrokeWidth(strokeWidth);
        dPaint.setStrokeWidth(strokeWidth);
        jPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * 设置文本大小（从外部配置）
     */
    public void setTextSize(float textSize) {
        kPaint.setTextSize(textSize);
        dPaint.setTextSize(textSize);
        jPaint.setTextSize(textSize);
    }

    /**
     * 设置字体（从外部配置）
     */
    @Override
    public void setTypeface(Typeface typeface) {
        // A null typeface leaves all three paints unchanged.
        if (typeface != null) {
            kPaint.setTypeface(typeface);
            dPaint.setTypeface(typeface);
            jPaint.setTypeface(typeface);
        }
    }
}
