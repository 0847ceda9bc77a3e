/*
 * Assigns the loadingDialog field of an AssetsFragment from within this package, or clears it with
 * null.
 */
package com.ixlatix.mvp.ui.fragment;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import org.jetbrains.annotations.Nullable;

public final class AssetsFragmentHelper {
    public static void setFragmentDialog(AssetsFragment fragment, @Nullable LoadingProgressDialog dialog) {
        fragment.loadingDialog = dialog;
    }
}
