/*
 * Shows a take-profit/stop-loss tip dialog with a checkbox that can suppress it, and reports the
 * outcome through TpslTipCallback. When the cached flag is already set, show skips the dialog and
 * calls onComplete at once. Otherwise it shows a non-cancelable SimpleConfirmDialog and calls
 * onShown as soon as show returns. On dismissal it calls onResult and, when the host allows it,
 * onComplete.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;

import app.util.UiUtils;

public class TpslTipDialog {

    public interface TpslTipCallback {
        void onResult(boolean isChecked, boolean isCancel);
        void onShown();
        void onComplete();
    }

    public static void show(Context context, FragmentManager fragmentManager, TpslTipCallback callback) {
        // A null context or manager returns without invoking any callback.
        if (context == null || fragmentManager == null) {
            return;
        }

        if (CacheManager.getKeyValueCache().getBoolean("sf_is_selected_not_show_tpsl_tip_dialog", false)) {
            callback.onComplete();
            return;
        }

        // Single-element arrays let the lambdas below write state that the dismiss listener later
        // reads.
        final boolean[] isChecked = {false};
        final boolean[] isCancel = {false};

        new SimpleConfirmDialog.Builder()
                .setCancelable(false)
                .setTitle(ResourceStrings.getString("ob_common_tip"))
                .setContentText(ResourceStrings.getString("ob_contract_position_tp_sl_tip"))
                .setMessage(ResourceStrings.getString("ob_no_remainder"))
                // 主题颜色属性
                .setMessageColor(UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textSecondary))
                .setPositiveText(ResourceStrings.getString("ob_common_understand"))
                .setPositiveListener(DialogFragment::dismiss)
                .setConfirmListener(b -> isChecked[0] = b)
                .setKeyListener((dialog, keyCode, event) -> {
                    // Back is handled on key-up only. It marks the close as cancelled, dismisses
                    // the dialog and consumes the event.
                    boolean pressedBack = keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
                    if (pressedBack) {
                        isCancel[0] = true;
                        dialog.dismiss();
                        return true;
                    }
                    return false;
                })
                .setDismissListener(dialog -> {
                    // The flag is saved only when the box was checked and the close did not come
                    // from Back.
                    if (!isCancel[0] && isChecked[0]) {
                        CacheManager.getKeyValueCache().putBoolean("sf_is_selected_not_show_tpsl_tip_dialog", true);
                    }
                    callback.onResult(isChecked[0], isCancel[0]);
                    // onComplete fires only for a close that was not cancelled, and only while the
                    // context is a live Activity whose fragment state is not saved. Otherwise the
                    // flow stops after onResult.
                    if (!isCancel[0] && context instanceof Activity
                            && !((Activity) context).isFinishing()
                            && !((Activity) context).isDestroyed()
                            && !fragmentManager.isStateSaved()) {
                        callback.onComplete();
                    }

                })
                .build()
                .show(fragmentManager, "StopLossTipDialog");
        callback.onShown();
    }
}
