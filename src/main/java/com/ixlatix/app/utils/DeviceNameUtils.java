package com.ixlatix.app.utils;

import android.text.TextUtils;

public final class DeviceNameUtils {

    /**
     * Returns the device's name built from brand and model.
     * Falls back to "Android Device" if info isn't available.
     */
    public static String getDeviceName() {
        String brand = DeviceUtils.getBrand();
        String model = DeviceUtils.getModel();

        // Check that brand and model values exist
        if (brand == null || model == null) {
            // A null or empty brand or model gives this same fixed fallback, so the result is
            // never empty.
            return "Android Device";
        }

        String brandStr = brand.toString();
        String modelStr = model.toString();

        // Check that both strings are not empty
        if (TextUtils.isEmpty(brandStr) || TextUtils.isEmpty(modelStr)) {
            return "Android Device";
        }

        // Combine brand and model
        return TextUtil.joinWithSpace(brandStr, modelStr);
    }
}
