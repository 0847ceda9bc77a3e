/*
 * Sets the loading dialog on a GoogleCerVerifyActivity by assigning its dialog field directly.
 */
package com.ixlatix.app.usercenter.security;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class GoogleCerVerifyActivityInjector {
    /**
     * 注入加载对话框
     */
    public static void injectDialog(GoogleCerVerifyActivity target, LoadingProgressDialog object1) {
        target.dialog = object1;
    }
}
