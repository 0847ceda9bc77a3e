/* Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by the registry): a plain host for the app's bridges and routes; no Dart side runs. */
package com.idlefish.flutterboost;

public final class FlutterBoostSetupOptions {
    private FlutterBoostSetupOptions() {
    }

    public static final class Builder {
        public Builder debugLogEnabled(boolean enabled) {
            return this;
        }

        public Builder overrideBackForegroundEvent(boolean override) {
            return this;
        }

        public FlutterBoostSetupOptions build() {
            return new FlutterBoostSetupOptions();
        }
    }
}
