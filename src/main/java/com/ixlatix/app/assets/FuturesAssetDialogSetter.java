package com.ixlatix.app.assets;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

/**
 * Writes a package-private field of the activity, so this class must stay in the same package.
 */
public final class FuturesAssetDialogSetter {
    // Assigns the injected loading dialog to the activity.
    public static void setDialog(FuturesAssetDetailActivity target, LoadingProgressDialog value) {
        target.dialog = value;
    }
}
