/*
 * Assigns the given loading dialog to a market fragment's dialog field, which this same-package
 * helper can reach directly.
 */
package com.ixlatix.mvp.ui.fragment.market;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class MarketDialogSetter {
    public static void setDialog(MarketXFragment fragment, LoadingProgressDialog dialog) {
        fragment.dialog = dialog;
    }
}
