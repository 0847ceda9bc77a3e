/*
 * Static helper that stores a given loading dialog into a PriceNotificationActivity's
 * package-visible dialog field.
 */
package com.ixlatix.app.market;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class PriceNotificationActivityDialogs {
  public static void setDialog(PriceNotificationActivity instance, LoadingProgressDialog dialog) {
    instance.dialog = dialog;
  }
}
