/*
 * Linearly interpolates Double animation values; fraction 0.5 from 10 to 20 gives 15.
 */
package app.chart3;

import android.animation.TypeEvaluator;

public class DoubleEvaluator implements TypeEvaluator<Double> {
    @Override
    public Double evaluate(float fraction, Double startValue, Double endValue) {
        double delta = endValue - startValue;
        return startValue + (fraction * delta);
    }
}
