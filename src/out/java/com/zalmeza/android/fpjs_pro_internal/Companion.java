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
    Result2<String> getLabel();

    @NotNull
    Result2<Boolean> isVisible();

    @NotNull
    Result2<List<Map<String, String>>> getRows();

    @NotNull
    Result2<String> getPath();

    @NotNull
    Result2<List<List<Float>>> getSamples();

    /**
     * Find methods return null when the matching object is absent, so callers must check before
     * use.
     */
    @Nullable
    SensorSnapshot findSensorSnapshot();

    @NotNull
    Result2<List<List<Float>>> getSecondarySamples();

    @NotNull
    Result2<Integer> getEntryCount();

    @NotNull
    Result2<Integer> getSecondaryCount();

    @NotNull
    Result2<String> getKey();

    @NotNull
    Result2<List<Map<String, Object>>> getItems();

    @NotNull
    Result2<String> getInstanceName();

    @NotNull
    Result2<Map<String, Object>> getProperties();

    @NotNull
    Result2<List<String>> getTags();

    @NotNull
    Result2<Integer> getTotal();

    @NotNull
    Result2<Boolean> isResolved();

    @Nullable
    StringValueSupplier findStringSupplier();

    @NotNull
    Result2<Map<String, Long>> getLongValues();

    @NotNull
    Result2<Integer> getDepth();

    @NotNull
    Result2<String> getName();

    @NotNull
    Result2<Boolean> isReady();

    @Nullable
    ReflectiveDecoder findReflectiveDecoder();

    @Nullable
    ComponentRecord findComponent();

    @NotNull
    Result2<Integer> getFirst();

    @Nullable
    ReflectiveLookup findReflectiveLookup();

    @NotNull
    Result2<Integer> getOffset();

    @NotNull
    Result2<List<String>> getLines();

    @NotNull
    Result2<Integer> getIndex();

    @Nullable
    EntryListSupplier findEntryList();

    @NotNull
    Result2<Boolean> isEnabledFlag();

    @NotNull
    Result2<String> getTitle();

    @NotNull
    Result2<String> getToken();

    @NotNull
    Result2<List<Integer>> getIndices();

    @NotNull
    Result2<String> getSummary();

    /**
     * This returns a plain String rather than a Signal, and it may be null.
     */
    @Nullable
    String getExtra();

    @Nullable
    LongValueProvider findLongProvider();

    @NotNull
    Result2<Integer> getWidth();

    /**
     * The only method taking an argument. The key must be non-null, and the result is always a
     * non-null Signal.
     */
    @NotNull
    Result2<String> getValueFor(@NotNull ValueKey other);

    @Nullable
    String getNote();

    @NotNull
    Result2<Integer> getSize();

    @NotNull
    Result2<Boolean> isActive();

    @NotNull
    Result2<List<Map<String, Object>>> getGroups();

    @NotNull
    Result2<List<Map<String, Object>>> getContentSensitivity();

    @NotNull
    Result2<Map<String, Object>> getContextMenuInfo();

    @NotNull
    Result2<Boolean> hasMenuInfo();

    /**
     * A Triple of three string Signals, each non-null.
     */
    @NotNull
    Triple<Result2<String>, Result2<String>, Result2<String>> getExplicitStyle();

    @NotNull
    Result2<Integer> getKeepScreenOn();

    @NotNull
    Result2<Integer> getLeft();

    @NotNull
    Result2<List<String>> getPivots();

    @NotNull
    Result2<Map<String, Object>> getRight();

    @NotNull
    Result2<Integer> getX();

    @NotNull
    Result2<Integer> getY();

    @NotNull
    Triple<Result2<String>, Result2<String>, Result2<String>> getAltStyle();

    @Nullable
    RandomStringSupplier findRandomSupplier();

    /**
     * A Pair of two string Signals, each non-null.
     */
    @NotNull
    Pair<Result2<String>, Result2<String>> getPair();

    @Nullable
    DisplaySnapshot findDisplaySnapshot();

    @NotNull
    Result2<Map<String, String>> getHeaders();

    @NotNull
    Result2<String> getFooter();

    @NotNull
    Result2<Integer> getZIndex();

    @NotNull
    Result2<String> getVersion();

    @NotNull
    Result2<Map<String, Integer>> openContextMenu();

    @NotNull
    Result2<Integer> getLength();

    @NotNull
    Result2<List<Map<String, Object>>> getRecords();

    @Nullable
    StringValueProvider findStringProvider();

    @NotNull
    Result2<Integer> getLevel();

    @Nullable
    ListValueSupplier findListSupplier();

    /**
     * The set methods here take no argument and return a Signal, just as the getters do.
     */
    @NotNull
    Result2<Integer> setAutofillHints();

    @NotNull
    Result2<Boolean> setContentDescription();

    @NotNull
    Result2<List<Map<String, Object>>> setContentSensitivity();

    @NotNull
    Result2<Boolean> setKeepScreenOn();

    @NotNull
    Result2<Map<String, Object>> setOnKeyListener();

    @NotNull
    Result2<List<Map<String, Object>>> setOnLongClickListener();

    @NotNull
    Result2<Boolean> setOnReceiveContentListener();

    @NotNull
    Result2<String> setPivot();

    @NotNull
    Result2<Boolean> setScrollX();

    @NotNull
    Result2<Integer> setScrollY();

    @NotNull
    Result2<Integer> setSystemGestureExclusionRects();

    @NotNull
    Result2<Integer> setSystemGestureExclusionLimit();

    @Nullable
    IntegerValueSupplier findIntegerSupplier();

    @NotNull
    Result2<Integer> setTop();

    @NotNull
    Result2<String> setYLabel();

    @NotNull
    Result2<List<String>> setZones();

    @NotNull
    Result2<String> getHost();

    @NotNull
    Result2<Boolean> isAvailable();

    @NotNull
    Result2<Float> unregisterForContextMenu();

    @Nullable
    String getOrigin();

    @NotNull
    Result2<Integer> getPosition();

    /**
     * Map values are boxed Long arrays, so individual elements may be null.
     */
    @NotNull
    Result2<Map<String, Long[]>> getRanges();

    @NotNull
    Result2<String> getText();

    @Nullable
    ListValueProvider findListProvider();

    @NotNull
    Result2<Integer> getHeight();
}
