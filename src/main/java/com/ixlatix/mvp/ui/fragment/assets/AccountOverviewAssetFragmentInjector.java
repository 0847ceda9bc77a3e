package com.ixlatix.mvp.ui.fragment.assets;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class AccountOverviewAssetFragmentInjector {
   // Hands the injected loading dialog to the fragment.
   public static void setDialog(AccountOverviewAssetFragment fragment, LoadingProgressDialog dialog) {
      // A plain field write, so a later call replaces the earlier dialog.
      fragment.loadingDialog = dialog;
   }
}
