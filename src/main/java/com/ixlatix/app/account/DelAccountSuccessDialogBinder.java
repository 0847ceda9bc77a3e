/*
 * Holds one static setter that stores a loading dialog in DelAccountSuccessActivity's dialog
 * field.
 */
package com.ixlatix.app.account;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class DelAccountSuccessDialogBinder {
  public static void setDialog(DelAccountSuccessActivity instance, LoadingProgressDialog dialog) {
    instance.dialog = dialog;
  }
}
