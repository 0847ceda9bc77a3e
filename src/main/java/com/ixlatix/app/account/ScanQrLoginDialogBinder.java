/*
 * Holds one static setter that stores a loading dialog in ScanQrLoginAuthorizeActivity's
 * progressDialog field.
 */
package com.ixlatix.app.account;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class ScanQrLoginDialogBinder {
  public static void setDialog(ScanQrLoginAuthorizeActivity instance,
      LoadingProgressDialog dialog) {
    instance.progressDialog = dialog;
  }
}
