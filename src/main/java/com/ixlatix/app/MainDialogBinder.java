package com.ixlatix.app;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class MainDialogBinder {
    /**
     * Writes the given loading dialog into the activity's dialog field.
     */
    public static void injectDialog(MainActivity instance, LoadingProgressDialog dialog) {
        instance.dialog = dialog;
    }
}
