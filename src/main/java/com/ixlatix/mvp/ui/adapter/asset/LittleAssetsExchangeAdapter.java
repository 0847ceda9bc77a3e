/*
 * Lets the user check up to maxSelection small-asset rows, with a checked flag per position in a
 * SparseArray that is rebuilt whenever the data is replaced. Rows are bound in onBindViewHolder
 * rather than convert. Tapping an enabled row toggles its flag, notifies the listener and
 * recomputes allowSelect, then rebinds every row so unchecked rows are disabled once the limit is
 * reached. selectAll checks or clears rows in bulk.
 */
package com.ixlatix.mvp.ui.adapter.asset;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.utilslib.NumberFormatter;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsListEntity;
import com.ixlatix.uicomponents.widget.CheckBoxView;

import java.util.List;

public class LittleAssetsExchangeAdapter extends BaseQuickAdapter<LittleAssetsListEntity, BaseViewHolder> {

    /**
     * Keys are positions 0 to n-1, put in order, so key and index match and setValueAt(pos)
     * addresses position pos.
     */
    private SparseArray<Boolean> checkedStates;

    /**
     * When false, only rows that are already checked stay enabled, so the user can uncheck but not
     * add.
     */
    private boolean allowSelect = true;
    private int maxSelection;
    private OnSelectionChangedListener listener;

    public LittleAssetsExchangeAdapter(@Nullable List<LittleAssetsListEntity> data, int maxSelection, OnSelectionChangedListener listener) {
        super(R.layout.item_assets_little_exchange, data);
        this.listener = listener;
        this.maxSelection = maxSelection;
        initCheckStates();
    }

    private boolean canSelectMore() {
        int currentCheckedSize = countChecked();
        return currentCheckedSize < maxSelection;
    }

    private void refreshSelectAll() {
        if (!canSelectMore()) {
            allowSelect = false;
        } else {
            allowSelect = true;
        }
        notifyDataSetChanged();
    }

    private int countChecked() {
        int count = 0;
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sizes the flags from mData, so it must run after the base adapter holds the list; the
     * constructor and setNewData both call it after super.
     */
    private void initCheckStates() {
        checkedStates = new SparseArray<>();
        for (int i = 0; i < mData.size(); i++) {
            checkedStates.put(i, false);
        }
        allowSelect = true;
    }

    private static void forwardClick(BaseViewHolder holder, View view, boolean checked) {
        // Only a change the user makes by pressing the box is forwarded. The setChecked call in
        // bindChecked would otherwise perform a row click and toggle the flag again.
        if (!view.isPressed()) return;
        holder.getConvertView().performClick();
    }

    private void onItemClick(CheckBoxView view, int pos, View v) {
        toggleItem(view, pos);
    }

    private void toggleItem(CheckBoxView view, int pos) {
        if (checkedStates == null || pos >= checkedStates.size()) return;
        checkedStates.setValueAt(pos, !checkedStates.get(pos));
        bindChecked(view, pos);
        if (listener != null) listener.onSelectionChanged();
        // refreshSelectAll ends with notifyDataSetChanged, so every row is rebound and enabled or
        // disabled against the new count.
        refreshSelectAll();
    }

    private void bindChecked(CheckBoxView view, int pos) {
        if (checkedStates == null || pos >= checkedStates.size()) return;
        view.setChecked(checkedStates.get(pos));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LittleAssetsListEntity item) {

    }

    public SparseArray<Boolean> getCheckedStates() {
        return checkedStates;
    }

    public void selectAll(boolean isSelected) {
        if (checkedStates != null && checkedStates.size() > 0) {
            if (isSelected) {
                // Example: 10 rows with 2 checked and maxSelection 5 give 8 unchecked and 3
                // remaining. At most 3 more rows are checked, skipping rows that cannot be
                // exchanged.
                int currentCount = getItemCount() - countChecked();
                int maxCounts = this.maxSelection - countChecked();
                currentCount = Math.min(currentCount, maxCounts);//取未选中数目与剩余可选数目的较小值。
                //切换成全选状态时，依次选中未选中的条目，直到达到上限。
                if (canSelectMore()) {
                    int size = checkedStates.size();
                    for (int i = 0; i < size && currentCount > 0; i++) {
                        if (checkedStates.get(i) || !mData.get(i).isEnableExchange()) {
                            continue;
                        }
                        checkedStates.put(i, true);
                        --currentCount;
                    }
                }
            } else {
                //切换成非全选状态时，反选选中的全部条目
                for (int i = 0; i < checkedStates.size(); i++) {
                    checkedStates.setValueAt(i, false);
                }
            }
            // After select-all, allowSelect is false even if fewer than maxSelection rows were
            // checked. Unchecked rows stay disabled until a toggle recomputes it.
            allowSelect = !isSelected;
            notifyDataSetChanged();
        }
    }

    /**
     * Does not update allowSelect or the rows; the new limit takes effect at the next toggle or
     * selectAll.
     */
    public void setMaxSelection(int maxSelection) {
        this.maxSelection = maxSelection;
    }

    @Override
    public void setNewData(@Nullable List<LittleAssetsListEntity> data) {
        super.setNewData(data);
        // 按新数据重建选中状态
        initCheckStates();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LittleAssetsListEntity entity = mData.get(position);

        CheckBoxView cbView = holder.getView(R.id.ckView);
        TextView tvCurrency = holder.getView(R.id.tvCurrencyAvailable);
        TextView tvCurrencyCount = holder.getView(R.id.tvCurrencyNumber);
        bindChecked(cbView, position);
        cbView.setOnCheckedChangeListener((view, checked) -> forwardClick(holder, view, checked));
        cbView.setText(entity.currency);
        tvCurrency.setText(NumberFormatter.format(entity.getAvailablePlainString()));
        tvCurrencyCount.setText(NumberFormatter.format(entity.getTargetAvailablePlainString()));

        // A row is enabled only if its asset can be exchanged and either more rows may still be
        // checked or this row is already checked, which keeps checked rows uncheckable.
        boolean cbEnabled = entity.isEnableExchange() && (allowSelect || checkedStates.get(position));
        if (cbEnabled) {
            holder.getConvertView().setOnClickListener(v -> onItemClick(cbView, position, v));
        } else {
            holder.getConvertView().setOnClickListener(null);
        }
        cbView.setEnabled(cbEnabled);
    }

    /**
     * 点击事件回调
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }

}
