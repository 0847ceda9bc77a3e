/*
 * Bundles the settings the chart needs for one symbol and interval. All of them are fixed at
 * construction except the price marker text, which can be set afterwards. The getters hand back
 * the stored objects as they are.
 */
package com.github.jalvitra.klinechart.entity;

import java.util.List;

import chartformat.AxisScaleConfig;
import chartformat.PriceFormatter;

/**
 * What the chart shows for one symbol and interval: the price format, the time-share line or
 * candles, the main and sub indicator names, and the interval's length in milliseconds.
 */
public class KChartConfig {
    private final PriceFormatter priceFormatter;
    private final boolean timeShare;
    private final List<String> mainChartNames;
    private final List<String> subChartNames;
    private final boolean showTime;
    private final long intervalMillis;
    private final boolean customDrawVisible;
    private final String interval;
    private final boolean futures;
    private final AxisScaleConfig yAxisConfig;
    private final int priceScale;
    /**
     * This is the only field that is not final. It is null until setPriceMarkerText is called.
     */
    private String priceMarkerText;

    public KChartConfig(PriceFormatter priceFormatter, boolean timeShare, List<String> mainChartNames,
                        List<String> subChartNames, boolean showTime, long intervalMillis,
                        boolean customDrawVisible, String interval, boolean futures,
                        AxisScaleConfig yAxisConfig, int priceScale) {
        this.priceFormatter = priceFormatter;
        this.timeShare = timeShare;
        // The name lists are kept by reference, not copied, so later changes to the caller's lists
        // show through the getters.
        this.mainChartNames = mainChartNames;
        this.subChartNames = subChartNames;
        this.showTime = showTime;
        this.intervalMillis = intervalMillis;
        this.customDrawVisible = customDrawVisible;
        this.interval = interval;
        this.futures = futures;
        this.yAxisConfig = yAxisConfig;
        this.priceScale = priceScale;
    }

    public PriceFormatter getPriceFormatter() {
        return priceFormatter;
    }

    public boolean isTimeShare() {
        return timeShare;
    }

    public List<String> getMainChartNames() {
        return mainChartNames;
    }

    public List<String> getSubChartNames() {
        return subChartNames;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public boolean isCustomDrawVisible() {
        return customDrawVisible;
    }

    public String getInterval() {
        return interval;
    }

    public boolean isFutures() {
        return futures;
    }

    public AxisScaleConfig getYAxisConfig() {
        return yAxisConfig;
    }

    public int getPriceScale() {
        return priceScale;
    }

    public String getPriceMarkerText() {
        return priceMarkerText;
    }

    public void setPriceMarkerText(String priceMarkerText) {
        this.priceMarkerText = priceMarkerText;
    }
}
