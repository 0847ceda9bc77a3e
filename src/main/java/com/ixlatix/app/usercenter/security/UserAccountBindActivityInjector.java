/*
 * Static helper that writes a LoadingProgressDialog into a UserAccountBindActivity's loadingDialog
 * field, with no null check.
 */
package com.ixlatix.app.usercenter.security;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class UserAccountBindActivityInjector {
  public static void injectLoadingDialog(UserAccountBindActivity instance,
      LoadingProgressDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }
}
