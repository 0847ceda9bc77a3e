/*
 * Wraps Firebase Performance. updatePerfConfig turns collection on or off from the shared common
 * config. PerfTrace creates one named trace that callers start and then stop around the work they
 * want to measure.
 */
package com.ixlatix.app.utils;

import androidx.annotation.NonNull;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.ixlatix.appconfig.data.AppCommonConfig;
import logger.Logs;

public final class FirebasePerfUtils {

    public static void updatePerfConfig() {
        AppCommonConfig commonConfig = AppConfigs.getCommonConfig();
        // Collection stays off when no common config has been loaded.
        boolean isPerfEnable = false;
        if (commonConfig != null) {
            isPerfEnable = commonConfig.isPerfEnable();
        }

        Logs.tag(null).debug("FirebasePerformanceUtil>>>update firebase config, isPerfEnable:" + isPerfEnable);
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(isPerfEnable);
    }

    public static class PerfTrace {
        
        private final Trace trace;

        /**
         * The trace is created once here; start has to be called before stop.
         */
        public PerfTrace(@NonNull String traceName) {
            trace = FirebasePerformance.getInstance().newTrace(traceName);
        }

        public void start() {
            trace.start();
        }

        public void stop() {
            trace.stop();
        }
    }

}
