package com.github.jalvitra.klinechart;

/**
 * Touches on the chart that its parents need to know of.
 */
public interface c0_2 {
    /** The auto-scale icon was shown. */
    default void a() {
    }

    void requestDisallowInterceptTouchEvent(boolean disallow);
}
