/*
 * Draws the WR indicator in a K-line chart's sub-panel as a coloured text label for each WR entry
 * and one polyline for each entry index. The chart calls drawItem point by point, and it extends
 * Path objects cached by series key, handing them to the chart only when direction is true.
 * Passing reset clears those paths so that a new pass starts fresh. getMaxValue and getMinValue
 * give the chart the value range, skipping entries marked -10 as not calculated.
 */
package app.chart.indicator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chart.ChartRenderer;
import app.chart3.ListUtils;

import com.github.jalvitra.klinechart.entity.IWR;
import com.github.jalvitra.klinechart.entity.IndicatorLine;
import com.github.jalvitra.klinechart.entity.MAIndicator;
import com.github.jalvitra.klinechart.BaseKLineChartView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WrIndicatorRenderer implements ChartRenderer<IWR> {
    /**
     * Shared text paint for the labels. Its size and typeface come from setLabelTextSize and
     * setTypeface, and its colour is overwritten for every label.
     */
    private final Paint paint;
    /**
     * Lines for each WR series, keyed by name plus list index (for example "WR_0"). They are kept
     * across drawItem calls so that each series builds one polyline point by point.
     */
    private final Map<String, IndicatorLine> indicatorLines;

    public WrIndicatorRenderer(BaseKLineChartView chart) {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.indicatorLines = new HashMap<>();
    }

    /**
     * Draws each entry as "WR" + getValue() + ":" + value on one baseline, left to right. After
     * each text, x moves right by the measured width plus the chart's spacing, so with a width of
     * 40 and spacing of 10 the next label starts 50 pixels further on. Color.parseColor throws
     * IllegalArgumentException for an unrecognised colour string.
     */
    private void drawWrValues(List<MAIndicator> wrValues, Canvas canvas, BaseKLineChartView
            chart, float x, float y) {
        if (ListUtils.isNullOrEmpty(wrValues)) {
            return;
        }
        for (MAIndicator entity : wrValues) {
            double result = entity.getCalcResult();
            String text = "WR" + entity.getValue() + ":";
            // -10 marks a value that has not been calculated
            if ((int) result == -10) {
                // The int cast truncates toward zero, so any result in (-11, -10] takes this
                // branch and is shown as "--".
                text = text + "--";
            } else {
                text = text + chart.formatValue((float) entity.getCalcResult());
            }
            paint.setColor(Color.parseColor(entity.getColor()));
            canvas.drawText(text, x, y, paint);
            x += paint.measureText(text)
                    + chart.getTopMaOrBullSpaceValue();
        }
    }

    /**
     * Returns the cached line for this name and index, creating and storing an empty one on first
     * use. The result is never null, and later frames reuse the same Path object.
     */
    @NonNull
    private IndicatorLine getOrCreateLine(int index, String indicatorName) {
        String key = indicatorName + "_" + index;
        IndicatorLine line = indicatorLines.get(key);
        if (line == null) {
            line = new IndicatorLine();
            indicatorLines.put(key, line);
        }
        return line;
    }

    /**
     * Looks up the data item at position and draws its WR labels starting at (x, y). The cast
     * throws ClassCastException if that item is not an IWR.
     */
    @Override
    public void drawLabel(@NonNull Canvas canvas, @NonNull BaseKLineChartView chart, int position, float x, float y) {
        IWR item = (IWR) chart.getItem(position);
        drawWrValues(item.getWr(), canvas, chart, x, y);
    }

    /**
     * Adds this item's point at x to every WR series. With reset true, every cached path is
     * cleared first; without it, the polylines would keep the points of the previous pass.
     */
    @Override
    public void drawItem(@NonNull IWR item, @NonNull Canvas canvas, @NonNull BaseKLineChartView chart, float x, boolean reset, boolean direction) {
        if (reset) {
            for (Map.Entry<String, IndicatorLine> entry : indicatorLines.entrySet()) {
                entry.getValue().setFirst(true);
                entry.getValue().getPath().reset();
            }
        }
        List<MAIndicator> wrs = item.getWr();
        if (ListUtils.isNullOrEmpty(item.getWr())) {
            return;
        }
        final String indicatorName = "WR";
        for (int i = 0; i < wrs.size(); i++) {
            MAIndicator entity = wrs.get(i);
            // The line is fetched before the sentinel check, so an uncalculated entry still gets
            // its series slot but adds no point. A gap in the middle is bridged by a straight
            // segment to the next valued point.
            IndicatorLine line = getOrCreateLine(i, indicatorName);
            if ((int) entity.getCalcResult() == -10) {
                continue;
            }
            float y = chart.yOfSubValue(indicatorName, (float) entity.getCalcResult());
            // The first valued point starts the path with moveTo, and every later one extends it
            // with lineTo. A series with a single point is therefore never handed to the chart.
            if (line.isFirst()) {
                line.getPath().moveTo(x, y);
                line.setFirst(false);
            } else {
                line.getPath().lineTo(x, y);
                // With direction false, points are only collected. With direction true, colour and
                // width are first copied from the current entry, and then the whole accumulated
                // path is drawn.
                if (direction) {
                    line.setColor(entity.getColor());
                    line.setWidth(entity.getPaintWidth());
                    chart.drawIndicatorLine(canvas, line);
                }
            }
        }
    }

    @Override
    public void drawTransition(@Nullable IWR lastPoint, @NonNull IWR curPoint, float lastX, float curX, @NonNull Canvas canvas, @NonNull BaseKLineChartView view, int position, boolean mainDraw, float startX) {
    }

    /**
     * Largest calculated WR result of the item, used for the sub-panel's scale. An empty or null
     * list gives 0, and entries marked -10 are skipped.
     */
    @Override
    public float getMaxValue(IWR item) {
        List<MAIndicator> wr = item.getWr();
        if (ListUtils.isNullOrEmpty(wr)) {
            return 0f;
        }
        float max = Float.MIN_VALUE;
        for (MAIndicator w : wr) {
            if ((int) w.getCalcResult() == -10) {
                continue;
            }
            max = Math.max(max, (float) w.getCalcResult());
        }
        return max;
    }

    /**
     * Smallest calculated WR result of the item, with the same empty-list and -10 rules as
     * getMaxValue.
     */
    @Override
    public float getMinValue(IWR item) {
        List<MAIndicator> wr = item.getWr();
        if (ListUtils.isNullOrEmpty(wr)) {
            return 0f;
        }
        float min = 127;
        for (MAIndicator w : wr) {
            if ((int) w.getCalcResult() == -10) {
                continue;
            }
            min = Math.min(min, (float) w.getCalcResult());
        }
        return min;
    }

    /**
     * Sets the label text size; until this is called, the Paint keeps its default size.
     */
    public void setLabelTextSize(float values) {
        paint.setTextSize(values);
    }

    @Override
    public void setTypeface(Typeface typeface) {
        // A null typeface is ignored, so the previously set one stays in effect.
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }
}
