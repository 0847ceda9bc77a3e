package com.ixlatix.app.usercenter.security;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class AccountSecurityActivityInjector {
  /**
   * The field is assigned directly, so AccountSecurityActivity.loadingDialog must remain visible
   * within this package.
   */
  public static void injectLoadingDialog(AccountSecurityActivity instance,
      LoadingProgressDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }
}
