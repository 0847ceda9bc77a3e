/*
 * Holds one static setter that stores a loading dialog in DelAccountActivity's confirmDialog
 * field.
 */
package com.ixlatix.app.account;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class DelAccountDialogBinder {
  public static void setDialog(DelAccountActivity instance, LoadingProgressDialog dialog) {
    instance.confirmDialog = dialog;
  }
}
