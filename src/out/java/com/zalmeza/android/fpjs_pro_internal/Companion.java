/*
 * Declares the full set of signal sources that one implementation must supply, with no state or
 * behavior of its own. Most methods return a non-null SignalResult wrapping a typed value, such as
 * a String, Integer, Boolean, Float, list or map. The find methods instead return nullable
 * provider objects, including ComponentRecord and DisplaySnapshot. getExtra, getNote and getOrigin
 * return a nullable String directly. Only getValueFor takes an argument; every other method takes
 * none.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Triple;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Companion {
    @NotNull
    SignalResult<String> getLabel();

    @NotNull
    SignalResult<Boolean> isVisible();

    @NotNull
    SignalResult<List<Map<String, String>>> getRows();

    @NotNull
    SignalResult<String> getPath();

    @NotNull
    SignalResult<List<List<Float>>> getSamples();

    /**
     * This method may return null, so callers must check the result before use, and the same holds
     * for every other find method in the interface.
     */
    @Nullable
    SensorSnapshot findSensorSnapshot();

    @NotNull
    SignalResult<List<List<Float>>> getSecondarySamples();

    @NotNull
    SignalResult<Integer> getEntryCount();

    @NotNull
    SignalResult<Integer> getSecondaryCount();

    @NotNull
    SignalResult<String> getKey();

    @NotNull
    SignalResult<List<Map<String, Object>>> getItems();

    @NotNull
    SignalResult<String> getInstanceName();

    /**
     * Map values are typed Object, so callers must cast each entry to the type they expect.
     */
    @NotNull
    SignalResult<Map<String, Object>> getProperties();

    @NotNull
    SignalResult<List<String>> getTags();

    @NotNull
    SignalResult<Integer> getTotal();

    @NotNull
    SignalResult<Boolean> isResolved();

    @Nullable
    StringValueSupplier findStringSupplier();

    @NotNull
    SignalResult<Map<String, Long>> getLongValues();

    @NotNull
    SignalResult<Integer> getDepth();

    @NotNull
    SignalResult<String> getName();

    @NotNull
    SignalResult<Boolean> isReady();

    @Nullable
    ReflectiveDecoder findReflectiveDecoder();

    @Nullable
    ComponentRecord findComponent();

    @NotNull
    SignalResult<Integer> getFirst();

    @Nullable
    ReflectiveLookup findReflectiveLookup();

    @NotNull
    SignalResult<Integer> getOffset();

    @NotNull
    SignalResult<List<String>> getLines();

    @NotNull
    SignalResult<Integer> getIndex();

    @Nullable
    EntryListSupplier findEntryList();

    @NotNull
    SignalResult<Boolean> isEnabledFlag();

    @NotNull
    SignalResult<String> getTitle();

    @NotNull
    SignalResult<String> getToken();

    @NotNull
    SignalResult<List<Integer>> getIndices();

    @NotNull
    SignalResult<String> getSummary();

    /**
     * Returns a bare nullable String rather than a SignalResult, so the null case must be handled
     * at the call site.
     */
    @Nullable
    String getExtra();

    @Nullable
    LongValueProvider findLongProvider();

    @NotNull
    SignalResult<Integer> getWidth();

    /**
     * Receives a non-null ValueKey and answers with a SignalResult of String for that key.
     */
    @NotNull
    SignalResult<String> getValueFor(@NotNull ValueKey other);

    @Nullable
    String getNote();

    @NotNull
    SignalResult<Integer> getSize();

    @NotNull
    SignalResult<Boolean> isActive();

    @NotNull
    SignalResult<List<Map<String, Object>>> getGroups();

    @NotNull
    SignalResult<List<Map<String, Object>>> getContentSensitivity();

    @NotNull
    SignalResult<Map<String, Object>> getContextMenuInfo();

    @NotNull
    SignalResult<Boolean> hasMenuInfo();

    /**
     * Bundles three string results in one kotlin Triple. Each slot carries its own SignalResult,
     * so callers read and check them separately through first, second and third.
     */
    @NotNull
    Triple<SignalResult<String>, SignalResult<String>, SignalResult<String>> getExplicitStyle();

    @NotNull
    SignalResult<Integer> getKeepScreenOn();

    @NotNull
    SignalResult<Integer> getLeft();

    @NotNull
    SignalResult<List<String>> getPivots();

    @NotNull
    SignalResult<Map<String, Object>> getRight();

    @NotNull
    SignalResult<Integer> getX();

    @NotNull
    SignalResult<Integer> getY();

    @NotNull
    Triple<SignalResult<String>, SignalResult<String>, SignalResult<String>> getAltStyle();

    @Nullable
    RandomStringSupplier findRandomSupplier();

    /**
     * Returns two string results as a kotlin Pair, read through getFirst and getSecond, and each
     * one is checked on its own.
     */
    @NotNull
    Pair<SignalResult<String>, SignalResult<String>> getPair();

    @Nullable
    DisplaySnapshot findDisplaySnapshot();

    @NotNull
    SignalResult<Map<String, String>> getHeaders();

    @NotNull
    SignalResult<String> getFooter();

    @NotNull
    SignalResult<Integer> getZIndex();

    @NotNull
    SignalResult<String> getVersion();

    @NotNull
    SignalResult<Map<String, Integer>> openContextMenu();

    @NotNull
    SignalResult<Integer> getLength();

    @NotNull
    SignalResult<List<Map<String, Object>>> getRecords();

    @Nullable
    StringValueProvider findStringProvider();

    @NotNull
    SignalResult<Integer> getLevel();

    @Nullable
    ListValueSupplier findListSupplier();

    /**
     * Like the getters, this method and the other set methods take no arguments and return a
     * SignalResult of a fixed type.
     */
    @NotNull
    SignalResult<Integer> setAutofillHints();

    @NotNull
    SignalResult<Boolean> setContentDescription();

    @NotNull
    SignalResult<List<Map<String, Object>>> setContentSensitivity();

    @NotNull
    SignalResult<Boolean> setKeepScreenOn();

    @NotNull
    SignalResult<Map<String, Object>> setOnKeyListener();

    @NotNull
    SignalResult<List<Map<String, Object>>> setOnLongClickListener();

    @NotNull
    SignalResult<Boolean> setOnReceiveContentListener();

    @NotNull
    SignalResult<String> setPivot();

    @NotNull
    SignalResult<Boolean> setScrollX();

    @NotNull
    SignalResult<Integer> setScrollY();

    @NotNull
    SignalResult<Integer> setSystemGestureExclusionRects();

    @NotNull
    SignalResult<Integer> setSystemGestureExclusionLimit();

    @Nullable
    IntegerValueSupplier findIntegerSupplier();

    @NotNull
    SignalResult<Integer> setTop();

    @NotNull
    SignalResult<String> setYLabel();

    @NotNull
    SignalResult<List<String>> setZones();

    @NotNull
    SignalResult<String> getHost();

    @NotNull
    SignalResult<Boolean> isAvailable();

    /**
     * This is the only method whose SignalResult holds a single Float.
     */
    @NotNull
    SignalResult<Float> unregisterForContextMenu();

    @Nullable
    String getOrigin();

    @NotNull
    SignalResult<Integer> getPosition();

    /**
     * Map values are Long arrays, so each key can carry several numbers, and an array may hold
     * null elements.
     */
    @NotNull
    SignalResult<Map<String, Long[]>> getRanges();

    @NotNull
    SignalResult<String> getText();

    /**
     * Like the other find methods, this may return null and needs a check before use.
     */
    @Nullable
    ListValueProvider findListProvider();

    @NotNull
    SignalResult<Integer> getHeight();
}
