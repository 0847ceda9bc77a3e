/*
 * Sets the loading dialog on a ResetSecurityVerificationActivity through its loadingDialog field,
 * not a field named dialog.
 */
package com.ixlatix.app.usercenter.security;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class ResetSecurityVerificationActivityInjector {
    /**
     * 注入加载对话框
     */
    public static void injectDialog(ResetSecurityVerificationActivity target, LoadingProgressDialog object1) {
        target.loadingDialog = object1;
    }
}
