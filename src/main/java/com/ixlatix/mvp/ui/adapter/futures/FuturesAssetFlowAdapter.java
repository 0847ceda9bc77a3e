/*
 * Binds one futures account fund-flow record to each list row. convert fills the labels, the
 * symbol or currency, the time, a signed and coloured amount and the flow type, then calls three
 * helpers: one for the remark row, one for the amount's click action and one for the currency
 * tooltip. The colour chosen for the amount is reused as the amount's underline colour when it is
 * clickable. Beyond a single bind, the adapter keeps only the remark listener set by the host and
 * a remark-expanded flag written back onto each item, so a recycled row reopens in the state the
 * user left it.
 */
package com.ixlatix.mvp.ui.adapter.futures;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.ContractDataCache;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.R;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TouchAreaUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetFlowEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.ui.fragment.futures.FuturesAssetFlowFragment;
import com.ixlatix.mvp.ui.widget.textview.ExpandableTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.List;

import app.popup.Tooltip;

import app.util.UiUtils;

import app.callback3.ClickDebounceListener;

/**
 * @file: FuturesAssetFlowAdapter
 * @description: 合约资金流水列表适配器
 * 展示合约账户资金变动记录，包含类型、币种、金额、时间等信息
 */
public class FuturesAssetFlowAdapter extends BaseQuickAdapter<FuturesAssetFlowEntity.ResultListDTO, BaseViewHolder> {

    /**
     * Remark 点击事件监听器（回传 remark 文本）
     */
    public interface RemarkClickListener {
        /**
         * Receives the remark of the row whose amount was tapped; only BONUS OUT rows with a
         * non-empty remark call it.
         */
        void onRemarkClick(String remark);
    }

    /**
     * Set by the host and read at tap time, so it may be set after binding; while null, amount
     * taps do nothing.
     */
    private RemarkClickListener remarkListener;

    public void setRemarkListener(RemarkClickListener l) {
        this.remarkListener = l;
    }

    /**
     * Every row uses this one layout; the list is handed straight to the base adapter.
     */
    public FuturesAssetFlowAdapter(@Nullable List<FuturesAssetFlowEntity.ResultListDTO> data) {
        super(R.layout.item_futures_asset_flow, data);
    }


    /**
     * Runs on each bind, including when a recycled view receives a new item, so every view touched
     * below gets a value on every path.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, FuturesAssetFlowEntity.ResultListDTO item) {
        TextView amount = holder.itemView.findViewById(R.id.tvAmount);
        // 币种标签
        holder.setText(R.id.tvCurrencyLabel, ResourceStrings.getString("ob_currency_name"));
        // 金额标签
        holder.setText(R.id.tvAmountLabel, TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_common_amount"),item.getCurrency()));
        // 类型标签
        holder.setText(R.id.tvSymbolLabel, ResourceStrings.getString("ob_common_type"));

        // 交易对
        String symbolDisplay = item.getSymbolDisplay();
        // Falls back to the currency when the display symbol is null or empty.
        holder.setText(R.id.tvSymbol, TextUtils.isEmpty(symbolDisplay) ? item.getCurrency() : symbolDisplay);

        // 时间
        holder.setText(R.id.tv_time, DateUtils.formatMonthDayTimeSeconds(item.getDateTime()));
        // 金额
        FuturesMarketSymbolEntity contractEntity = ContractDataCache.getSymbol(item.getSymbol());
        // Uses the cached contract's amount scale, or 4 decimal places when the symbol is not in
        // the cache.
        int scale = contractEntity != null ? contractEntity.getAmountScale() : 4;
        String amountString = DecimalUtils.truncateStripped(item.getAmount(), scale);
        // 根据金额正负设置颜色
        int color = UiUtils.getThemeAttrData(mContext, R.attr.main_text_color);
        // The sign is tested on the scaled string rather than the raw amount. Positive gets
        // up_color, negative gets down_color, and zero keeps main_text_color.
        if (DecimalUtils.compare(amountString, DecimalUtils.zeroValue) > 0) {
            // 正数
            color = UiUtils.getThemeAttrData(mContext, R.attr.up_color);
        } else if (DecimalUtils.compare(amountString, DecimalUtils.zeroValue) < 0) {
            // 负数
            color = UiUtils.getThemeAttrData(mContext, R.attr.down_color);
        }
        String displayAmount = AmountFormatter.formatDefault(amountString);
        amount.setTextColor(color);
        amount.setText(displayAmount);
        // 类型
        holder.setText(R.id.tvSymbolValue, ResourceStrings.getString(FuturesAssetFlowFragment.flowTypeTextKeys.get(item.getType())));

        // 备注：按照 isRemarkExpanded 状态加载展开/收起
        bindRemark(holder, item);
        // 备注可点击条件
        bindRemarkAction(holder, item, color);

        // 币种点击提示
        bindCurrency(holder,item);
    }

    /**
     * 仅 BONUS 且方向为 OUT、备注非空时，金额可点击并回传备注；否则不响应点击。
     */
    private void bindRemarkAction(BaseViewHolder holder, @NonNull FuturesAssetFlowEntity.ResultListDTO item, @ColorInt int color) {
        UnderlineFontTextView amount = holder.itemView.findViewById(R.id.tvAmount);
        // Only a BONUS flow whose direction is OUT can expose its remark through the amount.
        boolean isVoucherType = "BONUS".equals(item.getType()) && "OUT".equals(item.getDirection());
        String remark = item.getRemark();
        // isEmptyValue treats "--" like an empty remark, so a placeholder never makes the amount
        // clickable.
        if (isVoucherType && !isEmptyValue(remark)) {
            amount.setUnderLineColor(color);
            // The listener captures this row's remark when the row is bound, but looks up
            // remarkListener only when the amount is tapped.
            amount.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (remarkListener != null) {
                        remarkListener.onRemarkClick(remark);
                    }
                }
            });
        } else {
            // Rows are recycled, so the underline and listener left by an earlier voucher row must
            // be cleared here.
            amount.setUnderLineColor(0);
            amount.setOnClickListener(null);
        }
    }

    private void bindCurrency(@NonNull BaseViewHolder holder,FuturesAssetFlowEntity.ResultListDTO item) {
        UnderlineFontTextView currency = holder.getView(R.id.tv_currency);
        currency.setText(item.getCurrency());
        int width = UiUtils.getDisplayWidthFromResources(holder.itemView.getContext());
        // Caps the currency at one third of the row's inner width. For example, a 1080 px display
        // with 32 px padding on each side gives (1080 - 64) / 3 = 338 px after integer division.
        currency.setMaxWidth((width-(holder.itemView.getPaddingStart()+holder.itemView.getPaddingEnd()))/3);
        // 仅 TRANSFER + OBPOINT 且有方向时可点击查看提示
        if ("TRANSFER".equals(item.getType()) && "OBPOINT".equals(item.getCurrency()) && !TextUtils.isEmpty(item.getDirection())) {
            currency.setUnderLineColor(UiUtils.getThemeAttrData(holder.itemView.getContext(), R.attr.main_text_color_silver_80));
            currency.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Direction IN picks the activated text; any other non-empty direction picks
                    // the recalled text.
                    String string = "IN".equals(item.getDirection())
                            ? "ob_obpoint_transfer_activated"
                            : "ob_obpoint_transfer_recalled";
                    // The row's context is cast to Activity, so the list must be shown with an
                    // Activity context.
                    new Tooltip((Activity) holder.itemView.getContext(), currency, 1, ResourceStrings.getString(string));

                }
            });
        } else {
            // 其余情况不可点击
            currency.setUnderLineColor(0);
            // Clears a listener left by an earlier OBPOINT transfer row after recycling.
            currency.setOnClickListener(null);
        }
    }


    /**
     * Treats null, empty and "--" alike; both remark checks use it, so their conditions agree.
     */
    private boolean isEmptyValue(String value) {
        return TextUtils.isEmpty(value) || "--".equals(value);
    }

    /**
     * 点击 toggle 展开/收起（实际操作 ExpandableTextView）。
     */
    private static void toggleExpand(ExpandableTextView tv, View arrow) {
        // Only the text view's own toggle is called; the arrow rotation and the item's stored flag
        // follow through the ExpandCallback set in bindRemark.
        tv.toggle();
    }

    /**
     * 渲染备注行：
     * - 仅 BONUS 类型且备注不为空 / "--" 时显示，否则隐藏整行
     * - 备注可折叠时显示箭头，点击箭头展开/收起
     */
    private void bindRemark(BaseViewHolder holder, FuturesAssetFlowEntity.ResultListDTO item) {


        TextView tvRemarkLable = holder.getView(R.id.tvRemarkLabel);
        ExpandableTextView tvRemark = holder.getView(R.id.expandable_remark);
        ImageView ivArrow = holder.getView(R.id.iv_remark_expand);
        // Enlarges the small arrow's touch area by 5 dp.
        TouchAreaUtils.expandTouchArea(ivArrow, UiUtils.dpToPx(holder.itemView.getContext(), 5));
        String remark = item.getRemark();
        // Unlike the amount action, the remark row appears for a BONUS flow in either direction,
        // not only OUT.
        if ("BONUS".equals(item.getType())  && !isEmptyValue(remark)) {
            holder.setGone(R.id.layoutRemark, true);
            // 标签文字: "备注"
            holder.setText(R.id.tvRemarkLabel, ResourceStrings.getString("ob_common_note_1"));
            // 正文
            String display = TextUtils.isEmpty(remark) ? "--" : remark;
                // 折叠态：永远单行
            tvRemark.setCollapseLines(1);
            // A zero-size UNSPECIFIED spec measures the label at its natural width, whatever the
            // row's current layout.
            int uw = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tvRemarkLable.measure(uw, uw);
            // Reserves the label width plus 72 dp. For example, a 120 px label at density 3
            // reserves 120 + 216 = 336 px, leaving 744 px of a 1080 px display for the remark.
            int width = tvRemarkLable.getMeasuredWidth()+UiUtils.dpToPx(holder.itemView.getContext(),72);
            tvRemark.setWidth(UiUtils.getDisplayWidthFromResources(holder.itemView.getContext())-width);
            tvRemark.setDisplayText(display);
            // isCollapsible is read only after the one-line limit, the width and the text have all
            // been applied.
            if (tvRemark.isCollapsible()) {
                ivArrow.setVisibility(View.VISIBLE);
                ivArrow.setOnClickListener(v -> toggleExpand(tvRemark, v));
                tvRemark.setExpandCallback(new ExpandableTextView.ExpandCallback() {
                    @Override
                    public void onCollapsed() {
                        ivArrow.setRotation(0f);
                        // Storing the state on the item is what lets setExpand below restore it
                        // when this row is bound again.
                        item.setRemarkExpanded(false);
                    }
                    @Override
                    public void onExpanded() {
                        ivArrow.setRotation(180f);
                        item.setRemarkExpanded(true);
                    }
                });
            } else {
                // A remark that needs no collapsing gets no arrow and no callback, so a callback
                // left by a recycled row cannot change this item.
                ivArrow.setVisibility(View.GONE);
                tvRemark.setExpandCallback(null);
            }
            // 恢复记录的展开状态
            tvRemark.setExpand(item.isRemarkExpanded());
        } else {
            // Non-BONUS rows, and BONUS rows whose remark is empty or "--", switch the remark row
            // off here.
            holder.setGone(R.id.layoutRemark, false);
        }
    }

}
