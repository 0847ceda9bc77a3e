/*
 * Shows a centered confirmation dialog for closing all held futures positions, listing the
 * estimated profit and loss per settlement currency. onCreate sets the title and the cancel and
 * confirm labels, with confirm tied to action code 2111. onViewCreated wires the buttons, builds
 * the list and calls refreshSummaries. refreshSummaries reads positions, symbols and tickers from
 * ContractDataCache and refills the list the adapter renders. Confirm posts a fragment result
 * under key "CloseAllPositionDialog" for the parent to act on, and the submitted flag lets only
 * the first of cancel, confirm or outside-touch reach tracking.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.FuturesCalculator;

import app.callback3.ClickDebounceListener;

import builder.MessageDialogBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.view.FuturesOrderInfoItemView;
import com.ixlatix.client.databinding.DialogCloseAllPositionBinding;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.base.BaseCenterDialog;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.util.UiUtils;
import com.ixlatix.client.R;

public class CloseAllPositionDialog extends BaseCenterDialog {

    /**
     * Assigned in getContentView and set back to null in onDestroyView, so it is only usable while
     * the view exists.
     */
    private DialogCloseAllPositionBinding binding;
    private PositionSummaryAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so refreshSummaries edits it in place.
     */
    private List<PositionSummary> summaries;
    /**
     * Set by the first reportActionOnce call; later calls are ignored.
     */
    private boolean submitted;

    @NonNull
    @Override
    public View getContentView() {
        binding = DialogCloseAllPositionBinding.inflate(LayoutInflater.from(getContext()), null, false);
        return binding.getRoot();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Back press or a touch outside reaches here and is reported as "Outside", unless cancel
        // or confirm was already reported.
        reportActionOnce("Outside");
        super.onCancel(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageDialogBuilder messageDialogBuilder = new MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_contract_position_close_all"))
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), 2111)
                .setActionMode(0);
        // The builder's args configure the base dialog; code 2111 matches the value the confirm
        // click puts in the result bundle.
        applyArguments(messageDialogBuilder.getArgs());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.firstFontText.setText(ResourceStrings.getString("ob_contract_position_close_all_alert"));
        binding.thirdFontText.setText(ResourceStrings.getString("ob_contract_total_pnl"));
        binding.secondFontText.setText(ResourceStrings.getString("ob_contract_total_pnl_desc"));

        getNegativeButton().setOnClickListener(this::onCancelClick);
        // The debounced listener keeps rapid repeat taps from posting the result more than once.
        getPositiveButton().setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                CloseAllPositionDialog.this.reportActionOnce("Confirm");
                Bundle bundle = new Bundle();
                bundle.putInt("result_action_code", 2111);
                // The dialog closes no positions itself; a listener registered on the parent
                // fragment manager under this key receives code 2111 and does the work.
                getParentFragmentManager().setFragmentResult("CloseAllPositionDialog", bundle);
                dismiss();
            }
        });

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // summaries and adapter exist only from here on, so refreshSummaries must not run before
        // onViewCreated.
        summaries = new ArrayList<>();
        adapter = new PositionSummaryAdapter(R.layout.item_close_all_position_pnl, summaries);
        binding.recyclerView.setAdapter(adapter);

        refreshSummaries();
    }

    public void refreshSummaries() {
        List<FuturesHoldPositionEntity> holdPositions = ContractDataCache.getHoldingPositions();
        // TreeMap orders reverse-contract rows by settle coin name, so "BTC" comes before "ETH".
        Map<String, PositionSummary> map = new TreeMap<>();
        PositionSummary usdtPositionSummary = new PositionSummary();
        // "--" marks a row with no priced position; the adapter shows it as "--" in the primary
        // color.
        usdtPositionSummary.setAmount("--");
        usdtPositionSummary.setCurrency("USDT");
        usdtPositionSummary.setScale(4);
        // The USDT row appears if any non-reverse position passed the lookups, even when none had
        // a price and it still reads "--".
        boolean existsUsdt = false;
        for (FuturesHoldPositionEntity holdPosition : holdPositions) {
            String symbol = holdPosition.getSymbol();
            FuturesMarketSymbolEntity symbolEntity = ContractDataCache.lookupSymbol(symbol);
            FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbol);
            // Positions missing symbol info or a ticker are skipped and count toward no row.
            if (symbolEntity == null || tickerEntity == null) {
                continue;
            }
            String fairPrice = ContractTradeUtils.resolveDisplayPrice(tickerEntity, tickerEntity.getLastPrice(),
                    holdPosition.isLongPosition(), true);
            String priceAdjustment = "";
            if (!TextUtils.isEmpty(fairPrice)) {
                // Each position's adjustment is computed only when a display price exists;
                // otherwise the row keeps its previous amount.
                priceAdjustment = FuturesCalculator.calcPriceAdjustment(symbolEntity, holdPosition, fairPrice, holdPosition.getHoldVol());
            }
            // All non-reverse positions pool into the single USDT row whatever their symbol, with
            // a fixed scale of 4.
            if (!symbolEntity.isReverseContract()) {
                existsUsdt = true;
                if (!TextUtils.isEmpty(fairPrice)) {
                    usdtPositionSummary.setAmount(DecimalUtils.addTwo(usdtPositionSummary.getAmount(), priceAdjustment));
                }
                continue;
            }
            // Reverse contracts are grouped by settle coin, and a row takes its scale from the
            // first symbol seen for that coin.
            PositionSummary positionSummary = map.get(symbolEntity.getSettleCoin());
            if (positionSummary == null) {
                positionSummary = new PositionSummary();
                positionSummary.setScale(symbolEntity.getAmountScale());
                positionSummary.setCurrency(symbolEntity.getSettleCoin());
                positionSummary.setAmount("--");
            }
            if (!TextUtils.isEmpty(fairPrice)) {
                positionSummary.setAmount(DecimalUtils.addTwo(positionSummary.getAmount(), priceAdjustment));
            }
            // Putting back the looked-up row on every pass is what stores newly created rows in
            // the map.
            map.put(symbolEntity.getSettleCoin(), positionSummary);
        }
        summaries.clear();
        if (!CollectionCheckUtils.isEmpty(map.values())) {
            summaries.addAll(map.values());
        }
        if (existsUsdt) {
            // USDT goes first, ahead of the sorted coin rows; for example, a linear BTCUSDT
            // position plus reverse ETH and BTC positions gives USDT, BTC, ETH.
            summaries.add(0, usdtPositionSummary);
        }
        adapter.setNewData(summaries);
    }

    private void onCancelClick(View view) {
        reportActionOnce("Cancel");
        dismiss();
    }

    // Reports only the first action taken on the popup
    private void reportActionOnce(String result) {
        if (!submitted) {
            submitted = true;
            FuturesTrackingHelper.CloseAllTracker.reportPopupClick(result);
        }
    }

    /**
     * Each row's item view is cast to FuturesOrderInfoItemView, so the row layout must be one.
     */
    private static class PositionSummaryAdapter extends BaseQuickAdapter<PositionSummary, BaseViewHolder> {

        public PositionSummaryAdapter(int layoutResId, @Nullable List<PositionSummary> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PositionSummary item) {
            FuturesOrderInfoItemView itemView = (FuturesOrderInfoItemView) helper.itemView;
            itemView.setTitleText(item.getCurrency());
            itemView.setTitleTextColor(UiUtils.getThemeAttrData(helper.itemView.getContext(), com.ixlatix.client.R.attr.textPrimary));
            itemView.setTitleTextSize(14);
            itemView.setValueTextSize(14);
            if (TextUtils.equals(item.getAmount(), "--")) {
                itemView.setValueTextColor(UiUtils.getThemeAttrData(helper.itemView.getContext(), com.ixlatix.client.R.attr.primary));
                itemView.setValueText("--");
            } else {
                // The shown value is cut to the row's scale, but the sign and color checks below
                // use the untruncated amount.
                String value = AmountFormatter.formatDefault(DecimalUtils.truncateStripped(item.getAmount(), item.getScale()));
                if (DecimalUtils.signum(item.getAmount()) > 0) {
                    itemView.setValueTextColor(UiUtils.getThemeAttrData(helper.itemView.getContext(), com.ixlatix.client.R.attr.upColor));
                    // Only positive values get an explicit "+"; negative values get no added
                    // prefix.
                    itemView.setValueText(TextUtil.concat("+", value));
                } else if (DecimalUtils.signum(item.getAmount()) < 0) {
                    itemView.setValueTextColor(UiUtils.getThemeAttrData(helper.itemView.getContext(), com.ixlatix.client.R.attr.downColor));
                    itemView.setValueText(value);
                } else {
                    itemView.setValueTextColor(UiUtils.getThemeAttrData(helper.itemView.getContext(), com.ixlatix.client.R.attr.primary));
                    // An exact zero is shown as DecimalUtils.zeroValue in the primary color, with
                    // no sign.
                    itemView.setValueText(DecimalUtils.zeroValue);
                }
            }
        }
    }

    /**
     * Mutable row holder: amount is a decimal string or the "--" marker, scale is the number of
     * display decimals, and currency is the row label.
     */
    static class PositionSummary {
        // 金额
        private String amount;
        // 精度
        private int scale;
        // 合约币种
        private String currency;

        public String getAmount() {
            return amount;
        }

        public int getScale() {
            return scale;
        }

        public String getCurrency() {
            return currency;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
