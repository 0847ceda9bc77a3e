package com.ixlatix.app.utils;

import android.text.TextUtils;

/** Whether KYC runs as the configured web page instead of the in-app flow. */
public final class EnvironmentUtils {

    private EnvironmentUtils() {
    }

    public static boolean shouldUseWebKyc() {
        return !TextUtils.isEmpty(AppConfigs.getKycDocumentLinkUrl());
    }
}
