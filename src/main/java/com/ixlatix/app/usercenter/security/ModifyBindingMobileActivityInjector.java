/*
 * Static helper that assigns a LoadingProgressDialog to a ModifyBindingMobileActivity's dialog
 * field, replacing any earlier value.
 */
package com.ixlatix.app.usercenter.security;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class ModifyBindingMobileActivityInjector {
  public static void injectLoadingDialog(ModifyBindingMobileActivity instance,
      LoadingProgressDialog dialog) {
    instance.dialog = dialog;
  }
}
