/*
 * Static helper that stores a given loading dialog into a MarketPriceWarningActivity's
 * package-visible dialog field.
 */
package com.ixlatix.app.market;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class MarketPriceWarningActivityDialogs {
  public static void setDialog(MarketPriceWarningActivity instance, LoadingProgressDialog dialog) {
    instance.dialog = dialog;
  }
}
