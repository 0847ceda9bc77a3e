/*
 * Holds one static setter that stores a loading dialog in LoginSecondVerifyActivity's dialog
 * field.
 */
package com.ixlatix.app.account;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class LoginSecondVerifyDialogBinder {
  public static void injectDialog(LoginSecondVerifyActivity instance, LoadingProgressDialog dialog) {
    instance.dialog = dialog;
  }
}
