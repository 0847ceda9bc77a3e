/*
 * Renders the MACD sub-chart: DEA and DIF as two reused paths, and each point's MACD value as a
 * bar measured from the zero level. drawItem appends both line points at x, rewinds the paths on
 * isLineMode, and strokes the config-enabled lines on forceClear. Bars come only from
 * drawTransition, which draws the new item's bar at newX. drawLabel lays out the title and values
 * in rows that wrap at the chart width. Bars are zero width until setBarWidth is called.
 */
package app.chart.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.R;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.entity.IMACD;
import com.github.jalvitra.klinechart.entity.IndicatorLine;
import com.github.jalvitra.klinechart.entity.IndicatorLineStyle;
import com.github.jalvitra.klinechart.entity.MACDIndicator;

import java.util.ArrayList;
import java.util.List;

import app.chart.ChartRenderer;
import app.chart3.ColorPalette;
import app.chart3.IndicatorConfigHelper;
import app.theme.ThemeColors;

public class MacdRenderer implements ChartRenderer<IMACD> {

    /**
     * Bar fills: the theme upColor for positive MACD, and downColor for zero or negative, both
     * read in the constructor.
     */
    private Paint upPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint downPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint difPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint deaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used only for the "MACD:" label. Its color comes from setMacdColor, not from the indicator
     * config.
     */
    private Paint macdPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndicatorLine deaLine = new IndicatorLine();
    private IndicatorLine difLine = new IndicatorLine();

    /**
     * Full bar width in pixels. It stays 0 until setBarWidth is called.
     */
    private float barWidth = 0;

    public MacdRenderer(BaseKLineChartView view) {
        Context context = view.getContext();
        this.upPaint.setColor(ThemeColors.getThemeColor(context, R.attr.upColor));
        this.downPaint.setColor(ThemeColors.getThemeColor(context, R.attr.downColor));
        deaLine.setWidth(1f);
        deaLine.setColor(ColorPalette.getColor(1));
        difLine.setWidth(1f);
        difLine.setColor(ColorPalette.getColor(0));
    }

    /**
     * Unlike the KDJ version, zero values are plotted, so every drawItem call adds a point to both
     * paths.
     */
    private void addPoint(IndicatorLine line, float x, float value, BaseKLineChartView chartView) {
        if (line.isFirst()) {
            line.getPath().moveTo(x, chartView.yOfSubValue("MACD", value));
            line.setFirst(false);
        } else {
            line.getPath().lineTo(x, chartView.yOfSubValue("MACD", value));
        }
    }

    /**
     * The rect spans between the y of the MACD value and the y of 0 on the MACD scale, centred on
     * x. With barWidth 8, half is 4 and the rect runs from x-4 to x+4.
     */
    private void drawBar(Canvas canvas, BaseKLineChartView chartView, float x, float macd) {
        float macdY = chartView.yOfSubValue("MACD", macd);
        float bottom = macdY;
        float top;
        float auxY = chartView.yOfSubValue("MACD", 0f);
        float half = barWidth / 2f;
        // Zero counts as a down bar. The branches differ only in the paint and in which y is
        // passed first to drawRect.
        if (macd > 0) {
            top = auxY;
            canvas.drawRect(x - half, bottom, x + half, top, upPaint);
        } else {
            top = auxY;
            canvas.drawRect(x - half, top, x + half, bottom, downPaint);
        }
    }

    @Override
    public void drawItem(@NonNull IMACD currentPoint, @NonNull Canvas canvas,
                         @NonNull BaseKLineChartView view, float x, boolean isLineMode, boolean forceClear) {
        // Start of a pass: both paths are emptied, so this x opens new subpaths.
        if (isLineMode) {
            deaLine.setFirst(true);
            difLine.setFirst(true);
            deaLine.getPath().reset();
            difLine.getPath().reset();
        }
        addPoint(deaLine, x, currentPoint.getDea(), view);
        addPoint(difLine, x, currentPoint.getDif(), view);

        if (forceClear) {
            MACDIndicator macd = IndicatorConfigHelper.getMacdIndicator();
            IndicatorLineStyle deaStyle = macd.getDea();
            // DEA is stroked before DIF, so DIF is drawn on top where the lines cross.
            if (deaStyle.isEnable()) {
                deaLine.setWidth(deaStyle.getPaintWidth());
                deaLine.setColor(deaStyle.getColor());
                view.drawIndicatorLine(canvas, deaLine);
            }

            IndicatorLineStyle difStyle = macd.getDif();
            if (difStyle.isEnable()) {
                difLine.setWidth(difStyle.getPaintWidth());
                difLine.setColor(difStyle.getColor());
                view.drawIndicatorLine(canvas, difLine);
            }
        }
    }

    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, float x, float y) {
        IMACD imacd = (IMACD) view.getItem(position);

        MACDIndicator macd = IndicatorConfigHelper.getMacdIndicator();
        IndicatorLineStyle deaStyle = macd.getDea();
        IndicatorLineStyle difStyle = macd.getDif();
        // Label colors are reread from the config on every call. Color.parseColor throws
        // IllegalArgumentException on an unrecognized string.
        difPaint.setColor(Color.parseColor(difStyle.getColor()));
        deaPaint.setColor(Color.parseColor(deaStyle.getColor()));
        // paints and texts are filled in the same order, so index i of one matches index i of the
        // other: the title, MACD, then DIF and DEA when enabled.
        List<Paint> paints = new ArrayList<>();
        paints.add(view.getTextPaint());
        paints.add(macdPaint);
        List<String> texts = new ArrayList<>();
        texts.add(imacd.getMacdText());
        texts.add("MACD:" + view.formatValue(imacd.getMacd()));
        if (difStyle.isEnable()) {
            paints.add(difPaint);
            texts.add("DIF:" + view.formatValue(imacd.getDif()));
        }
        if (deaStyle.isEnable()) {
            paints.add(deaPaint);
            texts.add("DEA:" + view.formatValue(imacd.getDea()));
        }
        for (int i = 0; i < texts.size(); i++) {
            Paint paint = paints.get(i);
            String text = texts.get(i);
            canvas.drawText(text, x, y, paint);
            x += paint.measureText(text) + view.getTopMaOrBullSpaceValue();
            // 下一段文本放不下时换行
            if (i + 1 < texts.size()) {
                int width = view.getChartWidth();
                String nextText = texts.get(i + 1);
                // With chart width 300, x at 250 and a next text 60 wide, 310 > 300, so the next
                // text goes on a new row.
                if (paint.measureText(nextText) + x > width) {
                    // Wrapped rows restart at view.dp2px(4f) and move down by
                    // view.getTextHeight(macdPaint), whichever paint drew the row.
                    x = view.dp2px(4f);
                    y += view.getTextHeight(macdPaint);
                }
            }
        }
    }

    @Override
    public void drawTransition(@Nullable IMACD oldItem, @NonNull IMACD newItem,
                               float oldX, float newX, @NonNull Canvas canvas,
                               @NonNull BaseKLineChartView view, int newPosition, boolean isFinal, float visibleTailX) {
        // The bar uses only newItem and newX. oldItem, oldX, isFinal and visibleTailX are not
        // read.
        float macd = newItem.getMacd();
        drawBar(canvas, view, newX, macd);
    }

    @Override
    public float getMaxValue(IMACD point) {
        // The range covers the bar value as well as both lines, so bars and lines share one scale.
        return Math.max(point.getMacd(), Math.max(point.getDea(), point.getDif()));
    }

    @Override
    public float getMinValue(IMACD point) {
        return Math.min(point.getMacd(), Math.min(point.getDea(), point.getDif()));
    }

    /**
     * drawLabel sets the DEA and DIF paint colors from the config before drawing, so a color set
     * through these setters is replaced on the next label.
     */
    public void setDeaColor(int deaColor) {
        this.deaPaint.setColor(deaColor);
    }

    public void setDifColor(int difColor) {
        this.difPaint.setColor(difColor);
    }

    /**
     * 设置线宽
     */
    public void setStrokeWidth(float strokeWidth) {
        // Only the label paints change. The bar paints and the path widths are unaffected.
        deaPaint.setStrokeWidth(strokeWidth);
        difPaint.setStrokeWidth(strokeWidth);
        macdPaint.setStrokeWidth(strokeWidth);
    }

    public void setMacdColor(int macdColor) {
        this.macdPaint.setColor(macdColor);
    }

    /**
     * Read by drawBar on every call, so a new width applies from the next bar drawn.
     */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * 设置文本大小（从外部配置）
     */
    public void setTextSize(float textSize) {
        deaPaint.setTextSize(textSize);
        difPaint.setTextSize(textSize);
        macdPaint.setTextSize(textSize);
    }

    /**
     * 设置字体（从外部配置）
     */
    @Override
    public void setTypeface(Typeface typeface) {
        // A null typeface leaves the three label paints unchanged. upPaint and downPaint never
        // receive a typeface.
        if (typeface != null) {
            macdPaint.setTypeface(typeface);
            deaPaint.setTypeface(typeface);
            difPaint.setTypeface(typeface);
        }
    }
}
