/*
 * Holds what one card needs between data loads. The card kind in viewType is fixed, the display
 * settings (title, suffix, precision) survive reset, and the loaded series and headline values are
 * what reset clears. Setters store the list they are given, not a copy, so a caller that later
 * changes a list it passed in changes what the card holds. reset replaces the lists with new empty
 * ones instead of clearing them, so lists already handed out keep their contents.
 */
package app.portfolio.ui;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of one PnL chart card: 0 cumulative PnL ratio (with BTC for comparison), 1 daily PnL,
 * 2 cumulative PnL, 3 asset value. Times are -1 and values null until data arrives.
 */
public class PnlChartView {
    /**
     * Fixed at construction, and reset keeps it.
     */
    private final int viewType;
    private String title;
    private String suffix;
    /**
     * Decimal places for the card's values. It is 0 until set.
     */
    private int precision;
    /**
     * -1 means not loaded, so readers should check for it before treating the value as a time.
     */
    private long startTime = -1;
    private long endTime = -1;
    private long lastUpdateTime = -1;
    /**
     * Boxed so that null can mean no value yet, apart from a real 0.
     */
    private Float cumulativePnlRatio;
    private Float dailyPnl;
    private Float cumulativePnl;
    private List<Entry> cumulativePnlRatioEntries = new ArrayList<>();
    /**
     * Second line of the ratio card. It is reset together with the first.
     */
    private List<Entry> btcCumulativePnlRatioEntries = new ArrayList<>();
    private List<BarEntry> dailyPnlEntries = new ArrayList<>();
    /**
     * Kept beside dailyPnlEntries and replaced with it on reset.
     */
    private List<Integer> dailyPnlColors = new ArrayList<>();
    private List<Entry> cumulativePnlEntries = new ArrayList<>();
    private List<Entry> assetValueEntries = new ArrayList<>();

    public PnlChartView(int viewType) {
        this.viewType = viewType;
    }

    /** Drops the loaded data and keeps the title, unit and precision. */
    public void reset() {
        // Times go back to -1 and headline values to null, the same as on a new instance.
        startTime = -1;
        endTime = -1;
        lastUpdateTime = -1;
        cumulativePnlRatio = null;
        dailyPnl = null;
        cumulativePnl = null;
        // New lists rather than clear(), so a list a getter already returned is left as it was.
        cumulativePnlRatioEntries = new ArrayList<>();
        btcCumulativePnlRatioEntries = new ArrayList<>();
        dailyPnlEntries = new ArrayList<>();
        dailyPnlColors = new ArrayList<>();
        cumulativePnlEntries = new ArrayList<>();
        assetValueEntries = new ArrayList<>();
    }

    public int getViewType() {
        return viewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public Float getCumulativePnlRatio() {
        return cumulativePnlRatio;
    }

    public void setCumulativePnlRatio(Float cumulativePnlRatio) {
        this.cumulativePnlRatio = cumulativePnlRatio;
    }

    public Float getDailyPnl() {
        return dailyPnl;
    }

    public void setDailyPnl(Float dailyPnl) {
        this.dailyPnl = dailyPnl;
    }

    public Float getCumulativePnl() {
        return cumulativePnl;
    }

    public void setCumulativePnl(Float cumulativePnl) {
        this.cumulativePnl = cumulativePnl;
    }

    /**
     * Returns the stored list itself. Changes made through it change this card.
     */
    public List<Entry> getCumulativePnlRatioEntries() {
        return cumulativePnlRatioEntries;
    }

    /**
     * A null passed here is returned as null by the getter, unlike the empty list that a new or
     * reset card holds.
     */
    public void setCumulativePnlRatioEntries(List<Entry> entries) {
        this.cumulativePnlRatioEntries = entries;
    }

    public List<Entry> getBtcCumulativePnlRatioEntries() {
        return btcCumulativePnlRatioEntries;
    }

    public void setBtcCumulativePnlRatioEntries(List<Entry> entries) {
        this.btcCumulativePnlRatioEntries = entries;
    }

    public List<BarEntry> getDailyPnlEntries() {
        return dailyPnlEntries;
    }

    public void setDailyPnlEntries(List<BarEntry> entries) {
        this.dailyPnlEntries = entries;
    }

    public List<Integer> getDailyPnlColors() {
        return dailyPnlColors;
    }

    public void setDailyPnlColors(List<Integer> colors) {
        this.dailyPnlColors = colors;
    }

    public List<Entry> getCumulativePnlEntries() {
        return cumulativePnlEntries;
    }

    public void setCumulativePnlEntries(List<Entry> entries) {
        this.cumulativePnlEntries = entries;
    }

    public List<Entry> getAssetValueEntries() {
        return assetValueEntries;
    }

    public void setAssetValueEntries(List<Entry> entries) {
        this.assetValueEntries = entries;
    }
}
