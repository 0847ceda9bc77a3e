/* Stand-in for MPAndroidChart (com.github.mikephil.charting, refused by the registry): only the members the app calls. */
package com.github.mikephil.charting.utils;

/** A point in pixels with double precision, as the transformer returns it. */
public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /** Points are not pooled here, so there is nothing to give back. */
    public static void recycleInstance(MPPointD instance) {
    }
}
