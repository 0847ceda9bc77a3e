/*
 * Sets the loading dialog on a RecentLoginRecordActivity by assigning its dialog field directly,
 * replacing any earlier value.
 */
package com.ixlatix.app.usercenter.security;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class RecentLoginRecordActivityInjector {
    /**
     * 注入加载对话框
     */
    public static void injectDialog(RecentLoginRecordActivity target, LoadingProgressDialog object1) {
        target.dialog = object1;
    }
}
