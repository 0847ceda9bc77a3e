package com.ixlatix.base.activity;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog a page keeps and hands out through getDialog; final, so it cannot be subclassed.
 */
public final class ActivityHelper extends Dialog {
    public ActivityHelper(Context context) {
        super(context);
    }
}
