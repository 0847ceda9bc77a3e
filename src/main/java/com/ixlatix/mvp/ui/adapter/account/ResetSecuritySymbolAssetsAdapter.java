/*
 * Shows one amount input per asset and writes every edit back into that AssetItem through a
 * SimpleTextWatcher, then notifies an optional OnAmountChangedListener. Each watcher is kept as
 * the input view's tag, so a recycled row can drop its earlier item's watcher before binding the
 * new one.
 */
package com.ixlatix.mvp.ui.adapter.account;

import android.text.Editable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.usercenter.security.ResetSecurityQuestionListPresenter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.input.NumberInputView;

import java.util.List;

import app.callback3.SimpleTextWatcher;

public class ResetSecuritySymbolAssetsAdapter extends BaseQuickAdapter<ResetSecurityQuestionListPresenter.AssetItem, BaseViewHolder> {

    /**
     * Optional; when it is null, edits still update the items but nothing is notified.
     */
    private OnAmountChangedListener amountListener;

    public ResetSecuritySymbolAssetsAdapter(@Nullable List<ResetSecurityQuestionListPresenter.AssetItem> data) {
        super(R.layout.item_title_and_input_layout_v2, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ResetSecurityQuestionListPresenter.AssetItem assetItem) {
        helper.setText(R.id.tv_title, assetItem.getKey());
        InputTextView inputView = (NumberInputView) helper.getView(2131428595);
        inputView.setHint(ResourceStrings.getString("ob_user_reset_security_input_coins"));
        // The watcher of the row's previous bind is removed first, so clearing and later typing
        // reach only this bind's item.
        if (inputView.getTag() != null) {
            inputView.removeTextWatcher((SimpleTextWatcher) inputView.getTag());
        }
        // The input is cleared on every bind, and the new watcher is not attached yet, so this
        // clearing writes to no item through these watchers.
        inputView.setText("");
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The raw text, possibly empty, is stored before the listener runs, so the
                // listener sees the updated value.
                assetItem.setValue(s.toString());
                if (amountListener != null) {
                    amountListener.onAmountChanged();
                }
            }
        };
        inputView.setTag(watcher);
        inputView.addTextWatcher(watcher);
    }

    public interface OnAmountChangedListener {
        void onAmountChanged();
    }

    public void setAmountListener(OnAmountChangedListener amountListener) {
        this.amountListener = amountListener;
    }
}
