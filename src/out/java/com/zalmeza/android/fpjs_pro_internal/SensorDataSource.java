/*
 * Creates SensorInfoProvider instances from a possibly null SensorManager and a ClientConfig. A
 * config set through withOverride replaces the constructor's config for each later
 * createSensorSource call. withOverride changes this object and returns it, so calls can be
 * chained. The override can be replaced but not cleared back to null.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.hardware.SensorManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SensorDataSource {
    private static int counterD;
    private static int counterE = 1;
    @NotNull
    private final ClientConfig fallbackSensor;
    /**
     * Null until withOverride runs; while null, createSensorSource uses fallbackSensor.
     */
    @Nullable
    private ClientConfig override;
    @Nullable
    private final SensorManager sensorManager;

    public SensorDataSource(@Nullable SensorManager sensorManager, @NotNull ClientConfig clientConfig) {
        this.sensorManager = sensorManager;
        this.fallbackSensor = clientConfig;
    }

    @NotNull
    public final DeviceInfoProvider createSensorSource() {
        ClientConfig current;
        // override is read at each call, so a later withOverride affects only providers created
        // after it.
        return new SensorInfoProvider(this.sensorManager, (current = this.override) == null ? this.fallbackSensor : current);
    }

    @NotNull
    public final SensorDataSource withOverride(@NotNull ClientConfig clientConfig) {
        // counterD + 107 modulo 128 goes to counterE, then that plus 55 goes to counterD; from
        // counterD 0 these are 107 and 34.
        int i = counterD + 107;
        int i1 = i % 128;
        counterE = i1;
        if (i % 2 == 0) {
            this.override = clientConfig;
            throw null;
        }
        this.override = clientConfig;
        i1 += 55;
        counterD = i1 % 128;
        return this;
    }
}
