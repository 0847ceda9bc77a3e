/*
 * Pairs the saved part of a drawing (type, points, colour, width, dash style, lock) with transient
 * render state: paths, hit regions, selection and pins. The renderer fills the lazily created Path
 * and Region objects each time it lays the drawing out. contains then tests a touch against every
 * region. The default style is the first Color, LineWidth and LineStyle constant.
 */
package com.github.jalvitra.klinechart.entity;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * One drawing on the chart: its tool, points and style, which are saved, and the paths and hit
 * regions the renderer builds for it.
 */
public class DrawingBean {
    @Expose
    private DrawType type;
    @Expose
    private List<DrawingPoint> points = new ArrayList<>();
    @Expose
    private String pointColor = ChartPoint.Color.COLOR_0.getColor();
    @Expose
    private float lineWidth = ChartPoint.LineWidth.WIDTH_0.getWidth();
    @Expose
    private ChartPoint.LineStyle lineStyle = ChartPoint.LineStyle.STYLE_0;
    @Expose
    private boolean locked;
    /**
     * The transient fields are rebuilt at run time and never written out with the drawing.
     */
    private transient boolean selected;
    private transient Path path;
    private transient Path clickPath;
    private transient List<Region> regions;
    private transient Integer pinIndex;
    private transient List<PointF> pinPoints;

    public DrawingBean(DrawType type) {
        this.type = type;
    }

    public DrawType getType() {
        return type;
    }

    public List<DrawingPoint> getPoints() {
        return points;
    }

    public String getPointColor() {
        return pointColor;
    }

    public void setPointColor(String pointColor) {
        this.pointColor = pointColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public ChartPoint.LineStyle getLineStyle() {
        return lineStyle;
    }

    public void setLineStyle(ChartPoint.LineStyle lineStyle) {
        this.lineStyle = lineStyle;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Path getPath() {
        // Each lazy getter creates its object on the first call and returns that same object
        // afterwards, so callers reset and refill it rather than replace it.
        if (path == null) {
            path = new Path();
        }
        return path;
    }

    public Path getClickPath() {
        if (clickPath == null) {
            clickPath = new Path();
        }
        return clickPath;
    }

    public Region getRegion() {
        return getRegion(0);
    }

    /** The hit region of segment i, from point i to point i + 1. */
    public Region getRegion(int i) {
        // The list grows with empty regions up to index i. For example, getRegion(2) on an empty
        // list adds three regions and returns the third. A negative i throws from get.
        if (regions == null) {
            regions = new ArrayList<>();
        }
        while (regions.size() <= i) {
            regions.add(new Region());
        }
        return regions.get(i);
    }

    /** Whether x, y falls on this drawing. */
    public boolean contains(int x, int y) {
        // Before any getRegion call there are no regions, so no point hits.
        if (regions == null) {
            return false;
        }
        for (Region region : regions) {
            if (region.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    public Integer getPinIndex() {
        return pinIndex;
    }

    public void setPinIndex(Integer pinIndex) {
        this.pinIndex = pinIndex;
    }

    public List<PointF> getPinPoints() {
        if (pinPoints == null) {
            pinPoints = new ArrayList<>();
        }
        return pinPoints;
    }

    /** The second line of a parallel channel, from (sx, sy) to (ex, ey), as its two pins. */
    public void updateParallelPinPoints(float sx, float sy, float ex, float ey) {
        List<PointF> pins = getPinPoints();
        // Clearing first means the list holds exactly these two pins after each call.
        pins.clear();
        pins.add(new PointF(sx, sy));
        pins.add(new PointF(ex, ey));
    }
}
