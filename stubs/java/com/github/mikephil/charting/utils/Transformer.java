/* Stand-in for MPAndroidChart (com.github.mikephil.charting, refused by the registry): only the members the app calls. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

/** Maps chart values to pixels in the content rectangle: x grows to the right, y upwards. */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    private float scaleX() {
        return viewPortHandler.contentWidth() / xRange;
    }

    private float scaleY() {
        return viewPortHandler.contentHeight() / yRange;
    }

    public float pixelX(float x) {
        return viewPortHandler.contentLeft() + (x - xMin) * scaleX();
    }

    public float pixelY(float y) {
        return viewPortHandler.contentBottom() - (y - yMin) * scaleY();
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(pixelX(x), pixelY(y));
    }

    /** Value x under the given pixel x. */
    public float valueX(float px) {
        float scale = scaleX();
        return scale == 0f ? xMin : xMin + (px - viewPortHandler.contentLeft()) / scale;
    }

    /** Transforms x,y pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    public void pathValueToPixel(Path path) {
        Matrix matrix = new Matrix();
        matrix.setTranslate(-xMin, -yMin);
        matrix.postScale(scaleX(), -scaleY());
        matrix.postTranslate(viewPortHandler.contentLeft(), viewPortHandler.contentBottom());
        path.transform(matrix);
    }
}
