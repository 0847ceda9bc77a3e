/* Stand-in for MPAndroidChart (com.github.mikephil.charting, refused by the registry): only the members the app calls. */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** An axis: its range, its label values and how its line, grid and labels look. */
public abstract class AxisBase extends ComponentBase {
    /** Label values, as computed for the last drawn range. */
    public float[] mEntries = new float[0];
    public int mEntryCount;
    /** Decimals the label step needs. */
    public int mDecimals;
    public float mAxisMinimum;
    public float mAxisMaximum;

    private IAxisValueFormatter valueFormatter;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = Utils.convertDpToPixel(1f);
    private int axisLineColor = Color.GRAY;
    private float axisLineWidth = Utils.convertDpToPixel(1f);
    private DashPathEffect gridDashPathEffect;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private boolean centerAxisLabels;
    private boolean customAxisMin;
    private boolean customAxisMax;

    public IAxisValueFormatter getValueFormatter() {
        // Null until a formatter is set in this stub, and getFormattedLabel then builds the
        // default text itself. The library's getter never returns null: it makes a default
        // formatter for the current decimals.
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    /** In dp. */
    public void setGridLineWidth(float width) {
        gridLineWidth = Utils.convertDpToPixel(width);
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /** In dp. */
    public void setAxisLineWidth(float width) {
        axisLineWidth = Utils.convertDpToPixel(width);
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Kept between 2 and 25. */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = false;
    }

    /** With force, exactly count labels are spread evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    /** The smallest step between labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    /**
     * Only held: computeEntries makes no centred label positions. The library also fills a set of
     * entries shifted half a step for centred labels.
     */
    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** Fixes the lower end instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        customAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Fixes the upper end instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        customAxisMax = true;
        mAxisMaximum = max;
    }

    public void resetAxisMinimum() {
        customAxisMin = false;
    }

    public void resetAxisMaximum() {
        customAxisMax = false;
    }

    /** Space added below the data range, in the data's units. */
    protected float spaceBelow(float range) {
        return 0f;
    }

    /** Space added above the data range, in the data's units. */
    protected float spaceAbove(float range) {
        return 0f;
    }

    /** Sets the range from the data, keeping fixed ends, then the label values in it. */
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        float min = customAxisMin ? mAxisMinimum : dataMin - spaceBelow(range);
        float max = customAxisMax ? mAxisMaximum : dataMax + spaceAbove(range);
        if (min == max) {
            min -= 1f;
            max += 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        computeEntries();
    }

    private void computeEntries() {
        float range = mAxisMaximum - mAxisMinimum;
        if (range <= 0f || Float.isInfinite(range) || Float.isNaN(range)) {
            mEntries = new float[0];
            mEntryCount = 0;
            mDecimals = 0;
            return;
        }
        double interval;
        if (forceLabels) {
            interval = range / (labelCount - 1);
            mEntries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                mEntries[i] = (float) (mAxisMinimum + i * interval);
            }
        } else {
            // The step is snapped to 1, 2, 5 or 10 times a power of ten before granularity is
            // applied. The library instead rounds to one significant digit and only lifts digits
            // above 5 to 10. For a raw step of 3.3, that gives 5 here and 3 in the library.
            interval = niceStep(range / labelCount);
            if (granularityEnabled && interval < granularity) {
                interval = granularity;
            }
            double first = Math.ceil(mAxisMinimum / interval) * interval;
            double last = Math.floor(mAxisMaximum / interval) * interval;
            int count = interval == 0 ? 0 : (int) Math.round((last - first) / interval) + 1;
            count = Math.max(0, count);
            mEntries = new float[count];
            for (int i = 0; i < count; i++) {
                double v = first + i * interval;
                mEntries[i] = v == 0.0 ? 0f : (float) v;
            }
        }
        mEntryCount = mEntries.length;
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    /** Rounds a step to 1, 2, 5 or 10 times a power of ten. */
    private static double niceStep(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        if (n > 5) {
            return 10 * magnitude;
        } else if (n > 2) {
            return 5 * magnitude;
        } else if (n > 1) {
            return 2 * magnitude;
        }
        return magnitude;
    }

    /** The text of label index, or "" when there is none. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntryCount) {
            return "";
        }
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(mEntries[index], this);
        }
        StringBuilder pattern = new StringBuilder("#,##0");
        for (int i = 0; i < mDecimals; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        return new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US)).format(mEntries[index]);
    }
}
