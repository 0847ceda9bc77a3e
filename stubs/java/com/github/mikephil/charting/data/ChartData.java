/* Stand-in for MPAndroidChart (com.github.mikephil.charting, refused by the registry): only the members the app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The data sets a chart draws, with their common bounds and value text style. */
public class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    private IValueFormatter valueFormatter;
    private float valueTextSize = Utils.convertDpToPixel(9f);
    private Typeface valueTypeface;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets;
    }

    /** Recomputes every data set's bounds after its entries changed. */
    public void notifyDataChanged() {
        for (T set : getDataSets()) {
            set.calcMinMax();
        }
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        return index < 0 || index >= sets.size() ? null : sets.get(index);
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : getDataSets()) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** Lowest y of the visible, non-empty sets on that axis; NaN when it has none. */
    public float getYMin(YAxis.AxisDependency axis) {
        float min = Float.NaN;
        for (T set : getDataSets()) {
            if (set.getAxisDependency() == axis && set.isVisible() && set.getEntryCount() > 0) {
                min = Float.isNaN(min) ? set.getYMin() : Math.min(min, set.getYMin());
            }
        }
        return min;
    }

    /** Highest y of the visible, non-empty sets on that axis; NaN when it has none. */
    public float getYMax(YAxis.AxisDependency axis) {
        float max = Float.NaN;
        for (T set : getDataSets()) {
            if (set.getAxisDependency() == axis && set.isVisible() && set.getEntryCount() > 0) {
                max = Float.isNaN(max) ? set.getYMax() : Math.max(max, set.getYMax());
            }
        }
        return max;
    }

    public float getXMin() {
        float min = Float.NaN;
        for (T set : getDataSets()) {
            if (set.getEntryCount() > 0) {
                min = Float.isNaN(min) ? set.getXMin() : Math.min(min, set.getXMin());
            }
        }
        return min;
    }

    public float getXMax() {
        float max = Float.NaN;
        for (T set : getDataSets()) {
            if (set.getEntryCount() > 0) {
                max = Float.isNaN(max) ? set.getXMax() : Math.max(max, set.getXMax());
            }
        }
        return max;
    }

    /** The entry a highlight points at, or null when its data set or x is gone. */
    public Entry getEntryForHighlight(Highlight highlight) {
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        Entry e = set.getEntryForXValue(highlight.getX(), highlight.getY());
        // Only an entry whose x equals the highlight's x is returned here, unlike MPAndroidChart,
        // which returns whatever entry the data set finds nearest to that x.
        return e != null && e.getX() == highlight.getX() ? e : null;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * The formatter is only held on the chart data in this stub, while MPAndroidChart also hands
     * it to every data set.
     */
    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        // The size is only held on the chart data here, while MPAndroidChart sets it on every data
        // set.
        valueTextSize = Utils.convertDpToPixel(size);
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTypeface(Typeface typeface) {
        // The typeface is only held on the chart data here, while MPAndroidChart sets it on every
        // data set.
        valueTypeface = typeface;
    }

    public void setValueTextColor(int color) {
        for (T set : getDataSets()) {
            if (set instanceof DataSet) {
                ((DataSet<?>) set).setValueTextColor(color);
            }
        }
    }

    public void setHighlightEnabled(boolean enabled) {
        for (T set : getDataSets()) {
            if (set instanceof DataSet) {
                ((DataSet<?>) set).setHighlightEnabled(enabled);
            }
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : getDataSets()) {
            if (set instanceof DataSet) {
                ((DataSet<?>) set).setDrawValues(enabled);
            }
        }
    }
}
