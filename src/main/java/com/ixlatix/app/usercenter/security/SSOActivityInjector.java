/*
 * Static helper that writes a LoadingProgressDialog into an SSOActivity's loadingDialog field,
 * with no null check.
 */
package com.ixlatix.app.usercenter.security;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class SSOActivityInjector {
  public static void injectLoadingDialog(SSOActivity instance, LoadingProgressDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }
}
