/*
 * Helpers around the soft keyboard: dropping the view references the system InputMethodManager
 * holds, showing the keyboard for a view, and measuring how much of the window the keyboard
 * covers. The clearing step reaches private InputMethodManager fields by reflection, so where
 * those fields differ it only logs the error and goes on.
 */
package com.ixlatix.app.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 键盘工具类
 *
 */
public class InputMethodUtils {

    /**
     * 清理输入法相关的view的引用
     */
    @SuppressLint("BlockedPrivateApi")
    public static void clearInputMethodViews(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        // Each of these fields may hold a View; a field is set to null only when its View belongs
        // to the given context, so views from other screens are left in place.
        String[] fields = {"mCurRootView", "mServedView", "mNextServedView"};
        for (String param : fields) {
            try {
                // getDeclaredField throws when a field does not exist; the catch below logs that
                // and the loop moves on to the next name.
                Field field = imm.getClass().getDeclaredField(param);
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }

                Object view = field.get(imm);
                if (view == null) {
                    continue;
                }

                if (view instanceof View) {
                    Context ctx = ((View) view).getContext();
                    // A view from another context ends the whole method, so the remaining fields
                    // are not checked either.
                    if (ctx != context) {
                        return;
                    } else {
                        field.set(imm, null);
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /** Focuses the view and opens the soft keyboard for it. */
    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus is requested first because showSoftInput works on a view that has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Another name for showKeyboard.
     */
    public static void showSoftInput(Context context, View view) {
        showKeyboard(context, view);
    }

    /** Height of the soft keyboard: the part of the window that the visible frame leaves out. */
    public static int getImeHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // Example: root height 2000 and visible bottom 1300 give 700; a negative gap is clamped to
        // 0.
        return Math.max(0, decor.getRootView().getHeight() - visible.bottom);
    }
}
