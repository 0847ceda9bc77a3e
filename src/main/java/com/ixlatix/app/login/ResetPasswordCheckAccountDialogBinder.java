/*
 * Writes the given loading dialog directly into the ResetPasswordCheckAccountActivity's
 * loadingDialog field, replacing any earlier value.
 */
package com.ixlatix.app.login;

import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

public final class ResetPasswordCheckAccountDialogBinder {
    public static void setDialog(ResetPasswordCheckAccountActivity activity, LoadingProgressDialog dialog) {
        activity.loadingDialog = dialog;
    }
}
