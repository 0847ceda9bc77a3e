/*
 * Holds one static setter that stores a loading dialog in VerifyActivity's dialog field.
 */
package com.ixlatix.app.account;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class VerifyDialogBinder {
  public static void setDialog(VerifyActivity instance, LoadingProgressDialog dialog) {
    instance.dialog = dialog;
  }
}
