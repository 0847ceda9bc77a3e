package com.ixlatix.utilslib;

/** Whether long runs of decimal zeros are shown shortened, as the number config allows. */
public final class NumberDisplaySettings {

    public static boolean isIndentDecimalZero() {
        return RemoteConfig.isSupported();
    }
}
