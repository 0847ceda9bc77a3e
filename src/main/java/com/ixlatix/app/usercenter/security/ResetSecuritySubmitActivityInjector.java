/*
 * Static setters that write a ValueHolder into a ResetSecuritySubmitActivity's binding field and a
 * LoadingProgressDialog into its loadingDialog field.
 */
package com.ixlatix.app.usercenter.security;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import app.cache.ValueHolder;

public final class ResetSecuritySubmitActivityInjector {
  /**
   * A plain field assignment with no null check, so a later call overwrites the earlier value.
   */
  public static void injectActivityHelper(ResetSecuritySubmitActivity instance,
      ValueHolder binding) {
    instance.binding = binding;
  }

  public static void injectLoadingDialog(ResetSecuritySubmitActivity instance,
      LoadingProgressDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }
}
