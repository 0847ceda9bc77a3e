/*
 * Holds the candle list the chart reads and asks the attached chart view to redraw when the list
 * is replaced or cleared; postInvalidate lets these calls come from threads other than the UI
 * thread.
 */
package com.github.jalvitra.klinechart;

import java.util.ArrayList;
import java.util.List;

/**
 * The candles the chart draws, oldest first.
 */
public class KLineChartAdapter {
    private final List<KLineEntity> items = new ArrayList<>();
    private BaseKLineChartView chartView;

    void setChartView(BaseKLineChartView chartView) {
        this.chartView = chartView;
    }

    public int getCount() {
        return items.size();
    }

    public KLineEntity getItem(int position) {
        return items.get(position);
    }

    /**
     * Returns the live list rather than a copy, so changes made through it are not followed by a
     * redraw request.
     */
    public List<KLineEntity> getItems() {
        return items;
    }

    /** Replaces the candles and redraws. */
    public void setData(List<KLineEntity> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyChanged();
    }

    /** Removes every candle. */
    public void clearData() {
        items.clear();
        notifyChanged();
    }

    private void notifyChanged() {
        if (chartView != null) {
            chartView.postInvalidate();
        }
    }
}
