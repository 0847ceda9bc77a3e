package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Triple;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implementations must return a non-null Signal from every get, is, set and open method. Only the
 * find methods, getExtra, getNote and getOrigin may return null.
 */
public interface Companion {
    @NotNull
    Signal<String> getLabel();

    @NotNull
    Signal<Boolean> isVisible();

    @NotNull
    Signal<List<Map<String, String>>> getRows();

    @NotNull
    Signal<String> getPath();

    @NotNull
    Signal<List<List<Float>>> getSamples();

    /**
     * Find methods return null when the matching object is absent, so callers must check before
     * use.
     */
    @Nullable
    SensorSnapshot findSensorSnapshot();

    @NotNull
    Signal<List<List<Float>>> getSecondarySamples();

    @NotNull
    Signal<Integer> getEntryCount();

    @NotNull
    Signal<Integer> getSecondaryCount();

    @NotNull
    Signal<String> getKey();

    @NotNull
    Signal<List<Map<String, Object>>> getItems();

    @NotNull
    Signal<String> getInstanceName();

    @NotNull
    Signal<Map<String, Object>> getProperties();

    @NotNull
    Signal<List<String>> getTags();

    @NotNull
    Signal<Integer> getTotal();

    @NotNull
    Signal<Boolean> isResolved();

    @Nullable
    StringValueSupplier findStringSupplier();

    @NotNull
    Signal<Map<String, Long>> getLongValues();

    @NotNull
    Signal<Integer> getDepth();

    @NotNull
    Signal<String> getName();

    @NotNull
    Signal<Boolean> isReady();

    @Nullable
    ReflectiveDecoder findReflectiveDecoder();

    @Nullable
    ComponentRecord findComponent();

    @NotNull
    Signal<Integer> getFirst();

    @Nullable
    ReflectiveLookup findReflectiveLookup();

    @NotNull
    Signal<Integer> getOffset();

    @NotNull
    Signal<List<String>> getLines();

    @NotNull
    Signal<Integer> getIndex();

    @Nullable
    EntryListSupplier findEntryList();

    @NotNull
    Signal<Boolean> isEnabledFlag();

    @NotNull
    Signal<String> getTitle();

    @NotNull
    Signal<String> getToken();

    @NotNull
    Signal<List<Integer>> getIndices();

    @NotNull
    Signal<String> getSummary();

    /**
     * This returns a plain String rather than a Signal, and it may be null.
     */
    @Nullable
    String getExtra();

    @Nullable
    LongValueProvider findLongProvider();

    @NotNull
    Signal<Integer> getWidth();

    /**
     * The only method taking an argument. The key must be non-null, and the result is always a
     * non-null Signal.
     */
    @NotNull
    Signal<String> getValueFor(@NotNull ValueKey other);

    @Nullable
    String getNote();

    @NotNull
    Signal<Integer> getSize();

    @NotNull
    Signal<Boolean> isActive();

    @NotNull
    Signal<List<Map<String, Object>>> getGroups();

    @NotNull
    Signal<List<Map<String, Object>>> getContentSensitivity();

    @NotNull
    Signal<Map<String, Object>> getContextMenuInfo();

    @NotNull
    Signal<Boolean> hasMenuInfo();

    /**
     * A Triple of three string Signals, each non-null.
     */
    @NotNull
    Triple<Signal<String>, Signal<String>, Signal<String>> getExplicitStyle();

    @NotNull
    Signal<Integer> getKeepScreenOn();

    @NotNull
    Signal<Integer> getLeft();

    @NotNull
    Signal<List<String>> getPivots();

    @NotNull
    Signal<Map<String, Object>> getRight();

    @NotNull
    Signal<Integer> getX();

    @NotNull
    Signal<Integer> getY();

    @NotNull
    Triple<Signal<String>, Signal<String>, Signal<String>> getAltStyle();

    @Nullable
    RandomStringSupplier findRandomSupplier();

    /**
     * A Pair of two string Signals, each non-null.
     */
    @NotNull
    Pair<Signal<String>, Signal<String>> getPair();

    @Nullable
    DisplaySnapshot findDisplaySnapshot();

    @NotNull
    Signal<Map<String, String>> getHeaders();

    @NotNull
    Signal<String> getFooter();

    @NotNull
    Signal<Integer> getZIndex();

    @NotNull
    Signal<String> getVersion();

    @NotNull
    Signal<Map<String, Integer>> openContextMenu();

    @NotNull
    Signal<Integer> getLength();

    @NotNull
    Signal<List<Map<String, Object>>> getRecords();

    @Nullable
    StringValueProvider findStringProvider();

    @NotNull
    Signal<Integer> getLevel();

    @Nullable
    ListValueSupplier findListSupplier();

    /**
     * The set methods here take no argument and return a Signal, just as the getters do.
     */
    @NotNull
    Signal<Integer> setAutofillHints();

    @NotNull
    Signal<Boolean> setContentDescription();

    @NotNull
    Signal<List<Map<String, Object>>> setContentSensitivity();

    @NotNull
    Signal<Boolean> setKeepScreenOn();

    @NotNull
    Signal<Map<String, Object>> setOnKeyListener();

    @NotNull
    Signal<List<Map<String, Object>>> setOnLongClickListener();

    @NotNull
    Signal<Boolean> setOnReceiveContentListener();

    @NotNull
    Signal<String> setPivot();

    @NotNull
    Signal<Boolean> setScrollX();

    @NotNull
    Signal<Integer> setScrollY();

    @NotNull
    Signal<Integer> setSystemGestureExclusionRects();

    @NotNull
    Signal<Integer> setSystemGestureExclusionLimit();

    @Nullable
    IntegerValueSupplier findIntegerSupplier();

    @NotNull
    Signal<Integer> setTop();

    @NotNull
    Signal<String> setYLabel();

    @NotNull
    Signal<List<String>> setZones();

    @NotNull
    Signal<String> getHost();

    @NotNull
    Signal<Boolean> isAvailable();

    @NotNull
    Signal<Float> unregisterForContextMenu();

    @Nullable
    String getOrigin();

    @NotNull
    Signal<Integer> getPosition();

    /**
     * Map values are boxed Long arrays, so individual elements may be null.
     */
    @NotNull
    Signal<Map<String, Long[]>> getRanges();

    @NotNull
    Signal<String> getText();

    @Nullable
    ListValueProvider findListProvider();

    @NotNull
    Signal<Integer> getHeight();
}
