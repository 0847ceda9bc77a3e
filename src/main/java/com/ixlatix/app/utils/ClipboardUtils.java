/*
 * Writes and reads plain text on the system clipboard and shows toasts about the outcome. The
 * public copy methods cascade into copyTextInternal. That method first checks the write-clipboard
 * app op through AppOpsManager, then sets a plain-text ClipData and shows the copied tip. The op
 * name is read by reflection from AppOpsManager, with a literal fallback. A check that throws
 * counts as permitted.
 */
package com.ixlatix.app.utils;

import android.app.AppOpsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import toast.ToastHelper;

import java.lang.reflect.Field;

/**
 * 剪贴板工具类
 */
public final class ClipboardUtils {

    /**
     * 清空剪切板
     */
    public static void clearClipboard(Context context) {
        try {
            // Exceptions, including a null system service, are only printed. The caller gets no
            // signal of failure.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 设置剪切板的内容，清空
            ClipData clipData = clipboard.getPrimaryClip();
            ClipData wp = clipData;
            clipboard.setPrimaryClip(wp);
            clipboard.setText(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制文本
     */
    public static boolean copyText(Context context, String content) {
        // The content is passed on as both content and text, and the label ends up null further
        // down the chain.
        return copyTextWithLabel(context, content, content);
    }

    public static boolean copyTextWithLabel(Context context, String content, String text) {
        // Passes a null label to the clip description.
        return copyTextWithLabelAndTip(context, content, text, null);
    }

    /**
     * 复制文本，label 作为剪贴板内容的描述
     */
    public static boolean copyTextWithLabelAndTip(Context context, String content, String text, String label) {
        // Always asks for the tip to be shown, using the shared copied-tip string. The device
        // check in copyTextInternal can still suppress it.
        return copyTextInternal(context, content, text, label, ResourceStrings.getString("ob_common_copy_tips"), true);
    }


    /**
     * 复制文本并展示 toast
     */
    public static boolean copyTextInternal(Context context, String content, String text, String label, String copiedTip, boolean showTip) {
        // A denied op shows the permission error toast and returns false without touching the
        // clipboard.
        if (!hasClipboardPermission(context)) {
            ToastHelper.showInfo(ResourceStrings.getString("ob_common_copy_permission_error"));
            return false;
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(label, content);
            clipboard.setPrimaryClip(clip);
            // Android 13 及以上的 Samsung/Google 机型不弹出提示
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) || !isSamsungOrGoogle()) {
                ToastHelper.showWarning(copiedTip);
            }
            return true;
        } catch (Exception e) {
            // Any failure while writing, such as a null service, shows the same permission error
            // toast as a denied op.
            e.printStackTrace();
            ToastHelper.showInfo(ResourceStrings.getString("ob_common_copy_permission_error"));
            return false;
        }
    }

    private static String getWriteClipboardOp() {
        String writeClipboardOp = "android:write_clipboard";
        try {
            // Reads the constant by reflection. If the lookup throws, the literal op name above is
            // returned instead.
            Field opField = AppOpsManager.class.getDeclaredField("OPSTR_WRITE_CLIPBOARD");
            opField.setAccessible(true);
            return (String) opField.get(null);
        } catch (Throwable e) {
            e.printStackTrace();
            return writeClipboardOp;
        }
    }

    private static boolean checkOpAllowed(Context context, String op) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_IGNORED and MODE_ERRORED count as denied; MODE_ALLOWED, MODE_DEFAULT and any
        // other mode count as allowed. Outside a binder transaction, Binder.getCallingUid returns
        // this process's own uid.
        int mode = appOps.checkOpNoThrow(op, Binder.getCallingUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_IGNORED || mode == AppOpsManager.MODE_ERRORED) {
            return false;
        }
        return true;
    }

    private static boolean isSamsungOrGoogle() {
        // Matching ignores case, so "SAMSUNG" or "google" also match.
        return Build.BRAND.equalsIgnoreCase("samsung") || Build.BRAND.equalsIgnoreCase("Google");
    }

    private static boolean hasClipboardPermission(Context context) {
        try {
            String op = getWriteClipboardOp();
            return checkOpAllowed(context, op);
        } catch (Throwable e) {
            e.printStackTrace();
            // If the check itself throws, the copy is allowed to go ahead.
            return true;
        }
    }

    public static String getClipboardText(Context context) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData primaryClip = clipboard.getPrimaryClip();
            // Only the first item's text is returned. An empty clipboard, a null item, an item
            // without text, or any exception all give an empty string.
            if (primaryClip != null && primaryClip.getItemCount() > 0) {
                ClipData.Item item = primaryClip.getItemAt(0);
                if (item == null) {
                    return "";
                }
                CharSequence text = item.getText();
                if (text == null) return "";
                return text.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
