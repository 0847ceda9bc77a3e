package com.github.jalvitra.klinechart;

/**
 * Touches on the chart that its parents need to know of.
 */
public interface ChartTouchListener {
    /** The auto-scale icon was shown. */
    default void onAutoScaleIconShown() {
    }

    void requestDisallowInterceptTouchEvent(boolean disallow);
}
