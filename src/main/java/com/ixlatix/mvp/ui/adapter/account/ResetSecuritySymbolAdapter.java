/*
 * Lists symbols with a check box each and forwards the user's check attempts to an
 * OnSymbolCheckListener that can veto them. Listeners are attached once per holder in
 * onCreateViewHolder. convert only writes the title, the check state and the item as tag on both
 * the check box and the row. The handlers therefore read the current item from the clicked view's
 * tag.
 */
package com.ixlatix.mvp.ui.adapter.account;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.usercenter.security.ResetSecurityQuestionListPresenter;
import com.ixlatix.uicomponents.widget.CheckBoxView;

import java.util.List;

public class ResetSecuritySymbolAdapter extends BaseQuickAdapter<ResetSecurityQuestionListPresenter.SymbolEntity, BaseViewHolder> {
    public ResetSecuritySymbolAdapter(@Nullable List<ResetSecurityQuestionListPresenter.SymbolEntity> data) {
        super(R.layout.item_reset_security_symbol, data);
    }

    private void onCheckChanged(View buttonView, boolean isChecked) {
        // isPressed filters out programmatic changes, such as setChecked in convert or the revert
        // below. Only user taps reach the listener, and a revert does not loop back into it.
        if (symbolListener == null || !buttonView.isPressed()) {
            return;
        }
        ResetSecurityQuestionListPresenter.SymbolEntity symbolEntity = (ResetSecurityQuestionListPresenter.SymbolEntity) buttonView.getTag();
        // Revert the check state when the listener rejects the change
        if (!symbolListener.onSymbolChecked(symbolEntity)) {
            ((CheckBoxView) buttonView).setChecked(!isChecked);
        }
    }

    /**
     * A row click reports the tagged item but ignores the listener's answer and leaves the check
     * box untouched; the listener must update the item and rebind for the box to change.
     */
    private void onItemClick(View v) {
        if (symbolListener == null) {
            return;
        }
        ResetSecurityQuestionListPresenter.SymbolEntity symbolEntity = (ResetSecurityQuestionListPresenter.SymbolEntity) v.getTag();
        symbolListener.onSymbolChecked(symbolEntity);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ResetSecurityQuestionListPresenter.SymbolEntity item) {
        helper.setText(R.id.tv_symbol_title, item.getSymbol());
        CheckBoxView cbSymbol = (CheckBoxView) helper.getView(2131427845);
        cbSymbol.setChecked(item.isChecked());
        cbSymbol.setTag(item);
        helper.itemView.setTag(item);
    }

    public interface OnSymbolCheckListener {
        boolean onSymbolChecked(ResetSecurityQuestionListPresenter.SymbolEntity symbolEntity);
    }

    public void setSymbolListener(OnSymbolCheckListener symbolListener) {
        this.symbolListener = symbolListener;
    }

    /**
     * Null until setSymbolListener is called; while it is null, check changes and row clicks are
     * ignored.
     */
    public OnSymbolCheckListener symbolListener;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        CheckBoxView cbSymbol = (CheckBoxView) viewHolder.getView(2131427845);
        // Attaching here rather than in convert gives each holder a single listener pair that
        // survives recycling.
        cbSymbol.setOnCheckedChangeListener((buttonView, isChecked) -> ResetSecuritySymbolAdapter.this.onCheckChanged(buttonView, isChecked));
        viewHolder.itemView.setOnClickListener(v -> ResetSecuritySymbolAdapter.this.onItemClick(v));
        return viewHolder;
    }
}
