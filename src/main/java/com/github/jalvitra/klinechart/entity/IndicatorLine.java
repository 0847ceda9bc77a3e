package com.github.jalvitra.klinechart.entity;

import android.graphics.Path;

/**
 * One indicator line being built over the visible candles: its path, whether the next point opens
 * it, and the width and colour ("#RRGGBB") it is stroked with.
 */
public class IndicatorLine {
    private final Path path = new Path();
    private boolean first = true;
    private float width = 1f;
    private String color = "#FFFFFF";

    public Path getPath() {
        return path;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
