/*
 * Assigns a loading dialog to SimpleListFragment's package-private field, which getLoadingDialog
 * later returns.
 */
package com.ixlatix.mvp.ui.fragment.transaction;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class TransactionDialogSetter {
    public static void setDialog(SimpleListFragment fragment, LoadingProgressDialog dialog) {
        fragment.dialog = dialog;
    }
}
