package com.github.jalvitra.klinechart.entity;

/** The drawing tools, each with the number of points the user places to draw it. */
public enum DrawType {
    TREND_LINE(2),
    HORIZONTAL_LINE(1),
    RAY(2),
    VERTICAL_LINE(1),
    PRICE_LINE(1),
    PARALLEL(3),
    RECTANGLE(2),
    PARALLELOGRAM(3),
    FIBONACCI(2),
    THREE_WAVES(4),
    FIVE_WAVES(6);

    private final int pointSize;

    DrawType(int pointSize) {
        this.pointSize = pointSize;
    }

    public int getPointSize() {
        return pointSize;
    }
}
