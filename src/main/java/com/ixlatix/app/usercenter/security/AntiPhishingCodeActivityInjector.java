/*
 * Sets the loading dialog on an AntiPhishingCodeActivity by assigning its dialog field directly.
 */
package com.ixlatix.app.usercenter.security;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class AntiPhishingCodeActivityInjector {
    /**
     * 注入加载对话框
     */
    public static void injectDialog(AntiPhishingCodeActivity target, LoadingProgressDialog object1) {
        target.dialog = object1;
    }
}
