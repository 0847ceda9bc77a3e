/*
 * Writes the given loading progress dialog straight into the dialog field of a
 * ModifyBindingMailActivity instance.
 */
package com.ixlatix.app.usercenter.security;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class ModifyBindingMailInjector {

    public static void setDialog(ModifyBindingMailActivity activity, LoadingProgressDialog dialog) {
        activity.dialog = dialog;
    }
}
