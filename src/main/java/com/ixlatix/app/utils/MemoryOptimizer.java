package com.ixlatix.app.utils;

import android.content.ComponentCallbacks2;
import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

/**
 * Keeps Lottie's composition cache small and empties it when the system runs low on memory.
 */
public class MemoryOptimizer {
    private static final int LOTTIE_CACHE_SIZE = 10;

    public static void trimLottieCache() {
        LottieCompositionFactory.setMaxCacheSize(LOTTIE_CACHE_SIZE);
    }

    public static void onTrimMemory(int level, Context context) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            LottieCompositionFactory.clearCache(context);
        }
    }
}
