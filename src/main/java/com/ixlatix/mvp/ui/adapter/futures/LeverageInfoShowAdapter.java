/*
 * Shows a leverage comparison table. Type 0 items use the title layout and show a centre title;
 * type 1 items use the row layout and show a type, the original value and the new value.
 * Background colours alternate by adapter position, and the new-value colour and the loading
 * indicator depend on fixed positions, so the host must keep items in a stable order.
 */
package com.ixlatix.mvp.ui.adapter.futures;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.R;
import com.ixlatix.mvp.model.entity.contract.LeverageInfoEntity;

import java.util.List;

import app.util.UiUtils;

/**
 * @file: LeverageInfoShowAdapter
 * @description: 合约杠杆详情展示列表适配器
 * 展示当前杠杆、修改后杠杆等信息对比
 */
public class LeverageInfoShowAdapter extends BaseMultiItemQuickAdapter<LeverageInfoEntity, BaseViewHolder> {

    public LeverageInfoShowAdapter(@Nullable List<LeverageInfoEntity> data) {
        super(data);
        // Maps item types to layouts; each LeverageInfoEntity supplies its own type to the
        // multi-item base adapter.
        addItemType(0, R.layout.item_futures_leverage_title);
        addItemType(1, R.layout.item_futures_leverage);
    }

    @Override
    protected void convert(BaseViewHolder holder, LeverageInfoEntity item) {
        int position = holder.getAbsoluteAdapterPosition();
        // Counting from 0, even positions use item_odd_bg_color and odd positions use
        // item_even_bg_color.
        if (position % 2 == 0) {
            holder.setBackgroundColor(R.id.cl_leverage_root, UiUtils.getThemeAttrData(mContext, R.attr.item_odd_bg_color));
        } else {
            holder.setBackgroundColor(R.id.cl_leverage_root, UiUtils.getThemeAttrData(mContext, R.attr.item_even_bg_color));
        }
        if (holder.getItemViewType() == 1) {
            // Position 0 mutes both value columns, positions 2 to 4 mark the new value with
            // risk_text_color, and all other rows use main_text_color.
            if (position == 0) {
                holder.setTextColor(R.id.tv_leverage_origin, UiUtils.getThemeAttrData(mContext, R.attr.main_text_color_silver_80));
                holder.setTextColor(R.id.tv_leverage_new, UiUtils.getThemeAttrData(mContext, R.attr.main_text_color_silver_80));
            } else if (position ==2 || position == 3 || position==4) {
                holder.setTextColor(R.id.tv_leverage_new, UiUtils.getThemeAttrData(mContext, R.attr.risk_text_color));
            }else {
                holder.setTextColor(R.id.tv_leverage_new, UiUtils.getThemeAttrData(mContext, R.attr.main_text_color));
            }
            // Only position 4 can show the loading view in place of the new value, driven by
            // isShowLoading; every other row resets both views.
            if (position == 4) {
                holder.setVisible(R.id.tv_leverage_new, !item.isShowLoading());

                if (item.isShowLoading()) {
                    holder.setVisible(R.id.loading_risk, true);
                } else {
                    holder.setVisible(R.id.loading_risk, false);
                }
            }else {
                holder.setVisible(R.id.tv_leverage_new, true);

                holder.setVisible(R.id.loading_risk, false);
            }

            holder.setText(R.id.tv_leverage_type, item.getTitle());
            holder.setText(R.id.tv_leverage_origin, item.getOriginInfo());
            holder.setText(R.id.tv_leverage_new, item.getNewInfo());
        } else {
            // Title items put the centre title on the view with the root id.
            holder.setText(R.id.cl_leverage_root, item.getCenterTitle());
        }
    }

}
