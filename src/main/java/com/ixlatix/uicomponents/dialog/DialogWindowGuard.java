package com.ixlatix.uicomponents.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;

/**
 * Tells whether a dialog's window may still be touched: its activity is neither finishing nor
 * destroyed, and the window is attached.
 */
final class DialogWindowGuard {

    private DialogWindowGuard() {
    }

    static boolean isWindowSafe(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        }
        Window window = dialog.getWindow();
        return window != null && window.getDecorView().isAttachedToWindow();
    }
}
