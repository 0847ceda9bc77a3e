/*
 * Sets the loading dialog on a ResetSecuritySymbolActivity; the field written here is
 * loadingDialog, not dialog.
 */
package com.ixlatix.app.usercenter.security;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class ResetSecuritySymbolActivityInjector {
    /**
     * 注入加载对话框
     */
    public static void injectDialog(ResetSecuritySymbolActivity target, LoadingProgressDialog object1) {
        target.loadingDialog = object1;
    }
}
