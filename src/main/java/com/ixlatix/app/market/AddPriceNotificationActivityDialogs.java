/*
 * Static helper that stores a given loading dialog into an AddPriceNotificationActivity's
 * package-visible dialog field.
 */
package com.ixlatix.app.market;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class AddPriceNotificationActivityDialogs {
  public static void setDialog(AddPriceNotificationActivity instance, LoadingProgressDialog dialog) {
    instance.dialog = dialog;
  }
}
