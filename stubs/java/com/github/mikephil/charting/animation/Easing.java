/* Stand-in for MPAndroidChart (com.github.mikephil.charting, refused by the registry): only the members the app calls. */
package com.github.mikephil.charting.animation;

/** An easing curve for chart animations, which the stand-in draws at their end state. */
public interface Easing {
    float getInterpolation(float input);

    Easing EaseInOutQuad = input -> input < 0.5f ? 2f * input * input : 1f - (float) Math.pow(-2f * input + 2f, 2) / 2f;
}
