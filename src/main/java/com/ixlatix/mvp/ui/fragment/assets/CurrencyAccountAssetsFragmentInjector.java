package com.ixlatix.mvp.ui.fragment.assets;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class CurrencyAccountAssetsFragmentInjector {
   // Hands the injected loading dialog to the fragment.
   public static void setDialog(CurrencyAccountAssetsFragment fragment, LoadingProgressDialog dialog) {
      // A later call replaces the dialog that getLoadingDialog returns.
      fragment.dialog = dialog;
   }
}
