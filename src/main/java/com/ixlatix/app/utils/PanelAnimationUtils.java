package com.ixlatix.app.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides between two stacked panels: showing moves the second panel in from the end while the
 * first fades out; hiding reverses it. The listener hears the end of the animation.
 */
public final class PanelAnimationUtils {

    private static final long DURATION = 250L;

    private PanelAnimationUtils() {
    }

    public static void switchPanels(View first, View second, boolean showSecond, AnimatorListenerAdapter listener) {
        View in = showSecond ? second : first;
        View out = showSecond ? first : second;
        float width = Math.max(in.getWidth(), out.getWidth());
        in.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(in, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(in, View.TRANSLATION_X, showSecond ? width : -width, 0f),
                ObjectAnimator.ofFloat(out, View.ALPHA, 1f, 0f));
        set.setDuration(DURATION);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                out.setVisibility(View.GONE);
                out.setAlpha(1f);
            }
        });
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
    }
}
