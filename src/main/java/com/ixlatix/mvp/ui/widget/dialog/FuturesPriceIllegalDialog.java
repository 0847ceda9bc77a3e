/*
 * A centered message dialog shows a caller-supplied message with two buttons and forwards their
 * clicks to a ConfirmCancelListener. The String constructor packs the title, message and button
 * labels into the fragment arguments through MessageDialogBuilder. onViewCreated later reads the
 * message text back from "arg_message". A listener must be set with setListener before the view is
 * created, or the dialog closes itself at once. The listener callbacks do not dismiss the dialog,
 * so closing it is up to the listener; the symbol entity is only held for callers to read back.
 */
package com.ixlatix.mvp.ui.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import builder.MessageDialogBuilder;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog;

public class FuturesPriceIllegalDialog extends BaseCenterDialog {
    private ConfirmCancelListener listener;
    private TextView messageView;
    private View contentView;

    /**
     * No-argument constructor used when the system recreates the fragment; the arguments written
     * by the String constructor come back from the saved argument bundle.
     */
    public FuturesPriceIllegalDialog() {
    }

    private void onConfirmClick(View view) {
        if (this.listener != null) {
            listener.onConfirm();
        } else {
            this.dismiss();
        }
    }

    private void onCancelClick(View view) {
        if (this.listener != null) {
            listener.onCancel();
        } else {
            this.dismiss();
        }
    }

    @NonNull
    @Override
    public View getContentView() {
        return contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_dialog_futures_trade_price_illegal_tips, null);
    }

    private FuturesMarketSymbolEntity symbolEntity;

    public FuturesMarketSymbolEntity getSymbolEntity() {
        return symbolEntity;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 没有监听器时直接关闭
        if (listener == null) {
            // Returning here leaves messageView unassigned and the buttons unbound.
            dismissAllowingStateLoss();
            return;
        }
        messageView = view.findViewById(R.id.id_dialog_recharge_crypto_confirm_message_view);
        messageView.setGravity(Gravity.CENTER_VERTICAL);
        String argMessage = requireArguments().getString("arg_message");
        messageView.setText(argMessage);
        getNegativeButton().setOnClickListener(this::onConfirmClick);
        getPositiveButton().setOnClickListener(this::onCancelClick);
    }

    /**
     * messageView is only assigned in onViewCreated when a listener is present, so call this only
     * after the view has been created with a listener set.
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setListener(ConfirmCancelListener listener) {
        this.listener = listener;
    }

    public void setSymbolEntity(FuturesMarketSymbolEntity symbolEntity) {
        this.symbolEntity = symbolEntity;
    }

    /**
     * 点击确认按钮/点击取消按钮 的监听器
     */
    @Deprecated
    public interface ConfirmCancelListener {

        void onConfirm();

        void onCancel();
    }

    public FuturesPriceIllegalDialog(@NonNull String rawMessage) {
        MessageDialogBuilder builder = new MessageDialogBuilder();
        builder.setTitle(ResourceStrings.getString("ob_common_tips"));
        builder.setMessage(rawMessage);
        builder.setNegative(ResourceStrings.getString("ob_common_cancel"));
        builder.setPositive(ResourceStrings.getString("ob_common_confirm"));
        builder.setActionMode(0);
        // Applying the values as arguments in the constructor makes them available in
        // onViewCreated and keeps them across fragment recreation.
        applyArguments(builder.getArgs());
    }
}
