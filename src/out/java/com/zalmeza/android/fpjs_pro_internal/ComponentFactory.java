/*
 * Builds small value objects from eight injected providers along two paths. Each instance
 * create...Snapshot method reads one provider at call time and wraps the value in a new supplier
 * or snapshot object. The static dispatch turns six integer keys into an index and runs one of six
 * reading factories, each of which takes the ComponentFactory from args[0]. All methods update the
 * shared static counters stateI and stateJ, which are kept in 0..127 by % 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.NotNull;

public final class ComponentFactory {

    /**
     * Static, so all instances and the static routines share these counters, updated by
     * unsynchronized read-then-write steps.
     */
    private static int stateI;
    private static int stateJ = 1;

    /**
     * Read for elapsed milliseconds by createSensorReading, for getValues() by
     * createHardwareSnapshot and for getCurrentValue() by createSensorSnapshot.
     */
    @NotNull
    private final ClockSource sensorSource;

    /**
     * Supplies getStorageEntries() to createStorageReading and getEntries() to
     * createOperatorSnapshot.
     */
    @NotNull
    private final StringPairListProvider storageSource;

    /**
     * Read only by createIdentityReading, through getValues().
     */
    @NotNull
    private final ListValueProvider identitySource;

    /**
     * Read only by createNetworkSnapshot, through getEntries().
     */
    @NotNull
    private final EntryListProvider locationSource;

    /**
     * Supplies the name and the value behind the two display readings.
     */
    @NotNull
    private final NamedValue displaySource;

    /**
     * Read only by createLocationSnapshot, through lookup().
     */
    @NotNull
    private final ReflectiveLookup networkSource;

    @NotNull
    private final PivotProvider pivotSource;

    /**
     * Supplies getValue() to createPowerSnapshot and getLabel() to createIdentitySnapshot.
     */
    @NotNull
    private final StringProvider hardwareSource;

    /**
     * Stores each provider as given; none of them is read until a create method runs.
     */
    public ComponentFactory(@NotNull ClockSource sensorSource, @NotNull StringPairListProvider storageSource, @NotNull ListValueProvider identitySource, @NotNull EntryListProvider locationSource, @NotNull NamedValue displaySource, @NotNull ReflectiveLookup networkSource, @NotNull PivotProvider pivotSource, @NotNull StringProvider hardwareSource) {
        this.sensorSource = sensorSource;
        this.storageSource = storageSource;
        this.identitySource = identitySource;
        this.locationSource = locationSource;
        this.displaySource = displaySource;
        this.networkSource = networkSource;
        this.pivotSource = pivotSource;
        this.hardwareSource = hardwareSource;
    }

    private static Object createSensorReading(Object[] args) {
        ComponentFactory factory = (ComponentFactory) args[0];
        // The elapsed milliseconds are read once, when the reading is built.
        SensorReading reading = new SensorReading(factory.sensorSource.getElapsedMillis());
        int i = stateI;
        int i1 = (i ^ 19) + ((i & 19) << 1);
        stateJ = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return reading;
    }

    private static Object createStorageReading(Object[] args) {
        ComponentFactory factory = (ComponentFactory) args[0];
        // Wraps storageSource.getStorageEntries() in a StorageReading.
        StorageReading reading = new StorageReading(factory.storageSource.getStorageEntries());
        int i = stateJ + 81;
        stateI = i % 128;
        if (i % 2 != 0) {
            int i1 = 19 / 0;
        }
        return reading;
    }

    // Resolves the key arguments to a routine index and runs that routine.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, int i5, Object[] args) {
        // The six keys are mixed with bitwise terms and fixed multipliers in wrapping int
        // arithmetic, so the same keys always select the same routine.
        int i6 = ~i4;
        int i7 = i1 | i6;
        int i8 = ~(i5 | i4) | i1;
        int i9 = ~i5;
        int i10 = ~(i4 | (i5 | i1)) | (~(i6 | i9) | ~(~i1 | i9));
        int i11 = i5 + i1 + i + 1609234610 * i3 + 1307081305 * i2;
        int i12 = i11 * i11;
        int i13 = i5 * 273352028 + 245730370 + i1 * 273352646 + i7 * 309 + i8 * -618 + i10 * 309 + i * 273352337
                + i3 * -770635566 + i2 * -73506199 + i12 * -2011693056;
        int i14 = -490261092 * i5 - 1772093440 + 1576585830 * i1 + i7 * 1033423461 + -2066846922 * i8 + 1033423461 * i10
                + 543162368 * i + -2101346304 * i3 + 23068672 * i2 + -2103967744 * i12 + i13 * i13 * 1080557568;
        Object result;
        // Index 1 builds a DisplayValueReading, 2 an IdentityReading, 3 a StorageReading, 4 a
        // PivotReading built inline, 5 a SensorReading, and any other index a DisplayNameReading.
        // Every branch casts args[0] to ComponentFactory, so any other argument type throws
        // ClassCastException.
        if (i14 != 1) {
            if (i14 != 2) {
                if (i14 != 3) {
                    if (i14 != 4) {
                        result = i14 != 5 ? createDisplayNameReading(args) : createSensorReading(args);
                    } else {
                        ComponentFactory factory = (ComponentFactory) args[0];
                        // This is the only place that reads pivotSource.
                        PivotReading reading = new PivotReading(factory.pivotSource.getPivot());
                        int i15 = stateI;
                        // Equals stateI + 37 modulo 128.
                        stateJ = (((i15 | 37) << 1) - (i15 ^ 37)) % 128;
                        result = reading;
                    }
                } else {
                    result = createStorageReading(args);
                }
            } else {
                result = createIdentityReading(args);
            }
        } else {
            result = createDisplayValueReading(args);
        }
        return result;
    }

    private static Object createDisplayNameReading(Object[] args) {
        ComponentFactory factory = (ComponentFactory) args[0];
        // Uses displaySource.getName(); this routine is also the result for any index outside 1 to
        // 5.
        DisplayNameReading reading = new DisplayNameReading(factory.displaySource.getName());
        int j = stateJ;
        int i = (j ^ 17) + ((j & 17) << 1);
        stateI = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return reading;
    }

    private static Object createDisplayValueReading(Object[] args) {
        ComponentFactory factory = (ComponentFactory) args[0];
        DisplayValueReading reading = new DisplayValueReading(factory.displaySource.getValue());
        // From the initial stateJ of 1, stateI becomes (1 + 111) % 128 = 112.
        int i = stateJ + 111;
        stateI = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return reading;
    }

    private static Object createIdentityReading(Object[] args) {
        ComponentFactory factory = (ComponentFactory) args[0];
        // Wraps identitySource.getValues() in an IdentityReading.
        IdentityReading reading = new IdentityReading(factory.identitySource.getValues());
        int i = stateI;
        int i1 = ((i | 33) << 1) - (i ^ 33);
        stateJ = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return reading;
    }

    @NotNull
    public final LongValueProvider createOperatorSnapshot() {
        // Reads storageSource.getEntries(), which is a different call from the getStorageEntries()
        // used by createStorageReading.
        LongValueProvider longValueProvider = new LongValueProvider(this.storageSource.getEntries());
        // From the initial stateJ of 1, stateI becomes (1 + 25) % 128 = 26.
        stateI = (stateJ + 25) % 128;
        return longValueProvider;
    }

    @NotNull
    public final RandomStringSupplier createNetworkSnapshot() {
        // Reads locationSource.getEntries() into a RandomStringSupplier.
        RandomStringSupplier randomStringSupplier = new RandomStringSupplier(this.locationSource.getEntries());
        stateJ = (stateI + 117) % 128;
        return randomStringSupplier;
    }

    @NotNull
    public final ListValueSupplier createHardwareSnapshot() {
        // Reads getValues() from the clock provider held in sensorSource.
        ListValueSupplier listValueSupplier = new ListValueSupplier(this.sensorSource.getValues());
        int i = stateI + 71;
        stateJ = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return listValueSupplier;
    }

    @NotNull
    public final SensorSnapshot createSensorSnapshot() {
        // Reads sensorSource.getCurrentValue() once, when the snapshot is built.
        SensorSnapshot sensorSnapshot = new SensorSnapshot(this.sensorSource.getCurrentValue());
        int i = stateI;
        stateJ = ((i & 85) + (i | 85)) % 128;
        return sensorSnapshot;
    }

    @NotNull
    public final StringValueSupplier createPowerSnapshot() {
        // Reads hardwareSource.getValue() into a StringValueSupplier.
        StringValueSupplier stringValueSupplier = new StringValueSupplier(this.hardwareSource.getValue());
        int i = stateI;
        int i1 = ((i | 25) << 1) - (i ^ 25);
        stateJ = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 60 / 0;
        }
        return stringValueSupplier;
    }

    @NotNull
    public final EntryListSupplier createLocationSnapshot() {
        // Wraps the result of networkSource.lookup() in an EntryListSupplier.
        EntryListSupplier entryListSupplier = new EntryListSupplier(this.networkSource.lookup());
        stateJ = (stateI + 89) % 128;
        return entryListSupplier;
    }

    @NotNull
    public final StringValueProvider createIdentitySnapshot() {
        // Reads hardwareSource.getLabel(), the same provider that createPowerSnapshot uses.
        StringValueProvider stringValueProvider = new StringValueProvider(this.hardwareSource.getLabel());
        int i = stateI + 105;
        stateJ = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return stringValueProvider;
    }
}
