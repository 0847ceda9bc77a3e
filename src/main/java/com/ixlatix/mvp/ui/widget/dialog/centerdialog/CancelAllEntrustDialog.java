/*
 * Confirm dialog for cancelling every order on one order tab, built on BaseWarningDialog.
 * newInstance stores the tab index in the arguments, and getFirstText maps that index to a
 * localized order-type name inside a warning template; the checkbox is shown because
 * getCheckBoxText is overridden. On a debounced confirm tap it posts a fragment result keyed by
 * its simple class name, holding the tab index and checkbox state, then dismisses. Listeners must
 * register on the parent FragmentManager under that key to receive it.
 */
package com.ixlatix.mvp.ui.widget.dialog.centerdialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.utils.ResourceStrings;

import builder.MessageDialogBuilder;

import app.callback3.ClickDebounceListener;

/**
 * 全部撤销。
 */
public class CancelAllEntrustDialog extends BaseWarningDialog {

    @NonNull
    public static CancelAllEntrustDialog newInstance(int entrustTabIndex) {
        CancelAllEntrustDialog dialog = new CancelAllEntrustDialog();
        MessageDialogBuilder builder = new MessageDialogBuilder()
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositive(ResourceStrings.getString("ob_common_confirm"));
        // getFirstText and the confirm handler both read this key back through requireArguments(),
        // so they depend on this bundle being part of the arguments set on the next line.
        builder.getBundle().putInt("arg_key_entrust_tab_index", entrustTabIndex);
        dialog.setArguments(builder.getArgs());
        return dialog;
    }

    @Override
    protected String getCheckBoxText() {
        return ResourceStrings.getString("ob_no_remainder");
    }

    @Override
    protected String getSecondText() {
        return ResourceStrings.getString("ob_order_back_all");
    }

    @Override
    protected String getFirstText() {
        int entrustTabIndex = requireArguments().getInt("arg_key_entrust_tab_index");
        // Indexes outside 0 to 3 leave the name empty, and the template is then formatted with an
        // empty string rather than failing. For example, index 2 uses the string
        // "ob_contract_entrust_plan".
        String entrustName = "";
        switch (entrustTabIndex) {
            case 0:
                entrustName = ResourceStrings.getString("ob_order_limit_price_of_delegate");
                break;
            case 1:
                entrustName = ResourceStrings.getString("ob_contract_stopLoss_2");
                break;
            case 2:
                entrustName = ResourceStrings.getString("ob_contract_entrust_plan");
                break;
            case 3:
                entrustName = ResourceStrings.getString("ob_contract_trailing_stop");
                break;
        }
        return ResourceStrings.formatString("ob_order_order_revoke_all_warning", entrustName);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Confirm is handled through a debounced listener set after the base setup has run.
        getPositiveButton().setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                Bundle bundle = new Bundle();
                int entrustTabIndex = requireArguments().getInt("arg_key_entrust_tab_index");
                bundle.putInt("result_key_entrust_tab_index", entrustTabIndex);
                // The checked flag is added only when the checkbox is visible, which follows the
                // base class's visibility rule, so receivers should treat "result_key_is_checked"
                // as optional.
                if (!TextUtils.isEmpty(getCheckBoxText())) {
                    bundle.putBoolean("result_key_is_checked", isCheckBoxChecked());
                }
                // The result is posted before dismiss, under the dialog's simple class name as the
                // request key.
                getParentFragmentManager().setFragmentResult(CancelAllEntrustDialog.class.getSimpleName(), bundle);
                dismiss();
            }
        });
    }
}
