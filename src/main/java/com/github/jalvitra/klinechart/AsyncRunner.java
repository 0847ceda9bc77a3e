package com.github.jalvitra.klinechart;

import com.github.jalvitra.klinechart.entity.Indicators;
import com.github.jalvitra.klinechart.entity.LocalValues;

import java.util.HashMap;
import java.util.Map;

/**
 * The chart's shared state: the offset of the server's clock from this device's, the indicators
 * to draw, by name, and the labels of the selector.
 */
public class AsyncRunner {

    /** Gives the selector's labels, read each time they are needed. */
    public interface LocalValuesProvider {
        LocalValues getLocalValues();
    }

    private static final AsyncRunner INSTANCE = new AsyncRunner();

    private volatile long serverTimeOffset;
    private volatile Map<String, Indicators> indicators = new HashMap<>();
    private LocalValues localValues;
    private LocalValuesProvider localValuesProvider;

    public static AsyncRunner getInstance() {
        return INSTANCE;
    }

    public long getServerTimeOffset() {
        return serverTimeOffset;
    }

    public void setServerTimeOffset(long offset) {
        serverTimeOffset = offset;
    }

    public void setIndicators(Map<String, Indicators> map) {
        indicators = map == null ? new HashMap<>() : new HashMap<>(map);
    }

    /** The indicator of that name; an empty one when none was set. */
    public static Indicators getIndicators(String name) {
        Indicators result = INSTANCE.indicators.get(name);
        return result == null ? new Indicators() : result;
    }

    public void setLocalValues(LocalValues values) {
        localValues = values;
    }

    public void setLocalValuesProvider(LocalValuesProvider provider) {
        localValuesProvider = provider;
    }

    public LocalValues getLocalValues() {
        return localValuesProvider != null ? localValuesProvider.getLocalValues() : localValues;
    }
}
