/*
 * Confirm dialog for cancelling all take-profit and stop-loss orders of one held position.
 * newInstance stores the symbol and position id, and getFirstText looks the position up in
 * ContractDataCache to choose the long or short warning template. Showing the view reports a
 * popup-show event. The close button, an outside cancel and confirm each report a click result
 * through reportPopupClickOnce, and the reported flag limits this to one click report per
 * instance. Confirm posts the original argument bundle as the fragment result under the class's
 * simple name.
 */
package com.ixlatix.mvp.ui.widget.dialog.centerdialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;

import builder.MessageDialogBuilder;

import app.common.util.ContractDataCache;

import app.callback3.ClickDebounceListener;

public class CancelAllStopEntrustDialog extends BaseWarningDialog {

    /**
     * Set by the first click report, so any later close path reports nothing.
     */
    private boolean reported;

    private void onCancelButtonClick(View v) {
        reportPopupClickOnce("Cancel");
        // The flag is already set here, so a later onCancel cannot replace the "Cancel" report.
        dismiss();
    }

    private void reportPopupClickOnce(String result) {
        if (!reported) {
            reported = true;
            FuturesTrackingHelper.TpslCancelTracker.reportPopupClick(result);
        }
    }

    public static CancelAllStopEntrustDialog newInstance(String symbol, String holdPositionId) {
        CancelAllStopEntrustDialog dialog = new CancelAllStopEntrustDialog();
        MessageDialogBuilder builder = new MessageDialogBuilder()
                .setNegative(ResourceStrings.getString("ob_close"))
                .setPositive(ResourceStrings.getString("ob_order_back_all"));
        // The keys are written straight into the getArgs() bundle, and that same bundle becomes
        // the arguments.
        Bundle bundle = builder.getArgs();
        bundle.putString("BUNDLE_KEY_SYMBOL", symbol);
        bundle.putString("BUNDLE_KEY_POSITION_ID", holdPositionId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected String getSecondText() {
        return ResourceStrings.getString("ob_contract_tp_sl_cancel_all");
    }

    @Override
    protected String getFirstText() {
        Bundle bundle = requireArguments();
        // Missing keys default to empty strings, so the cache lookup and the replace call never
        // receive null.
        String symbol = bundle.getString("BUNDLE_KEY_SYMBOL", "");
        String holdPositionId = bundle.getString("BUNDLE_KEY_POSITION_ID", "");
        FuturesHoldPositionEntity holdPositionEntity = ContractDataCache.getHoldingPositionById(holdPositionId);
        // If the position is no longer in the cache, the first text is empty.
        if (holdPositionEntity == null) {
            return "";
        }
        String templateId = holdPositionEntity.isLongPosition() ? "ob_contract_long_tp_sl_cancel_warning" :
                "ob_contract_short_tp_sl_cancel_warning";
        // Underscores in the symbol become spaces, so "BTC_USDT" is shown as "BTC USDT".
        return ResourceStrings.formatString(templateId, symbol.replace("_", " "));
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // "Outside" is reported before the base handles the cancel; if a button was already
        // reported, this call does nothing.
        reportPopupClickOnce("Outside");
        super.onCancel(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FuturesTrackingHelper.TpslCancelTracker.reportPopupShow();

        // Replaces the close button's click handling so that the close is reported before the
        // dialog is dismissed.
        getNegativeButton().setOnClickListener(v -> onCancelButtonClick(v));

        getPositiveButton().setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                reportPopupClickOnce("Confirm");
                // The whole argument bundle is the result, so receivers read the symbol and
                // position id under the same BUNDLE_KEY_ keys.
                getParentFragmentManager().setFragmentResult(CancelAllStopEntrustDialog.class.getSimpleName(), requireArguments());
                dismiss();
            }
        });
    }
}
