/* Stand-in for Firebase Performance Monitoring, which the registry refuses: traces time themselves locally. */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    private boolean collectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }

    /**
     * Ignores the collection flag, which stops trace collection in the real SDK.
     */
    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
