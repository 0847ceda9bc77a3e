/* Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by the registry): a plain host for the app's bridges and routes; no Dart side runs. */
package com.idlefish.flutterboost.containers;

import java.util.ArrayList;
import java.util.List;

/** The open Flutter page containers, the newest last. */
public final class FlutterContainerManager {
    private static final FlutterContainerManager INSTANCE = new FlutterContainerManager();

    private final List<FlutterViewContainer> containers = new ArrayList<>();

    public static FlutterContainerManager instance() {
        return INSTANCE;
    }

    void add(FlutterViewContainer container) {
        containers.remove(container);
        containers.add(container);
    }

    void remove(FlutterViewContainer container) {
        containers.remove(container);
    }

    public FlutterViewContainer getTopContainer() {
        return containers.isEmpty() ? null : containers.get(containers.size() - 1);
    }

    /** The newest container whose activity is still open. */
    public FlutterViewContainer getTopActivityContainer() {
        for (int i = containers.size() - 1; i >= 0; i--) {
            FlutterViewContainer container = containers.get(i);
            if (container.getContextActivity() != null && !container.getContextActivity().isFinishing()) {
                return container;
            }
        }
        return null;
    }
}
