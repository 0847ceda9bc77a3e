/* Stand-in for MPAndroidChart (com.github.mikephil.charting, refused by the registry): only the members the app calls. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

/** A vertical axis, left or right, with space above and below the data and an optional zero line. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    private final AxisDependency axisDependency;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private boolean drawZeroLine;
    private int zeroLineColor = Color.GRAY;
    private float zeroLineWidth = Utils.convertDpToPixel(1f);
    private boolean drawTopYLabelEntry = true;
    private boolean drawBottomYLabelEntry = true;
    private boolean yMinRangeLimitEnabled = true;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
        setXOffset(0f);
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public YAxisLabelPosition getPosition() {
        return position;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return position;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    /** Percent of the data range added above it. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    /** Percent of the data range added below it. */
    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    @Override
    protected float spaceBelow(float range) {
        return range / 100f * spaceBottom;
    }

    @Override
    protected float spaceAbove(float range) {
        return range / 100f * spaceTop;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public int getZeroLineColor() {
        return zeroLineColor;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }

    public float getZeroLineWidth() {
        return zeroLineWidth;
    }

    /** In dp. */
    public void setZeroLineWidth(float width) {
        zeroLineWidth = Utils.convertDpToPixel(width);
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }

    public boolean isDrawBottomYLabelEntryEnabled() {
        return drawBottomYLabelEntry;
    }

    /** Held only: the charts here take every axis range as computed. */
    public void setYMinRangeLimitEnable(boolean enabled) {
        yMinRangeLimitEnabled = enabled;
    }
}
