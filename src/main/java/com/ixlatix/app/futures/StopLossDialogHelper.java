/*
 * Sets the loading dialog that FuturesStopLossListActivity returns from getDialog, through its
 * package-visible field.
 */
package com.ixlatix.app.futures;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class StopLossDialogHelper {

  public static void setCurrentDialog(FuturesStopLossListActivity activity, LoadingProgressDialog dialog) {
    activity.currentDialog = dialog;
  }
}
