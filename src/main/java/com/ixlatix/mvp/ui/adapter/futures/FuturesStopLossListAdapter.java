/*
 * Lists take-profit and stop-loss orders using two row kinds. Trailing take-profit items get view
 * type 1 and the trailing layout; all other items get type 0 and the regular order layout. convert
 * sets the shared texts and the edit and cancel actions, then dispatches on the item class to
 * bindTrailingOrder or bindStopOrder. Those read the symbol and ticker from ContractDataCache and
 * show "--" wherever data is missing. One PositionOrders instance supplies trailing prices, and
 * one shared click handler serves every reverse button by checking the view id.
 */
package com.ixlatix.mvp.ui.adapter.futures;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import app.common.util.FuturesCalculator;
import app.common.util.ContractDataCache;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.R;
import com.ixlatix.app.futures.OrderItem;
import com.ixlatix.app.futures.PositionOrders;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.List;

import app.popup.Tooltip;

import app.util.UiUtils;

import app.callback3.ClickDebounceListener;

/**
 * @file: FuturesStopLossListAdapter
 * @description: 合约止盈止损列表适配器
 * 展示用户设置的止盈止损订单信息
 */
public class FuturesStopLossListAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> {
    /**
     * Read when a click happens, so it may be set after rows are bound; while null, edit and
     * cancel taps do nothing.
     */
    private StopLossActionListener listener;
    /**
     * Shared by all rows; it derives the trailing trigger price and the order price used to size
     * trailing volumes.
     */
    private final PositionOrders calculator = new PositionOrders();
    /**
     * A single listener instance reused by every reverse button; showReverseTip tells the buttons
     * apart by view id.
     */
    private final View.OnClickListener actionClickListener = FuturesStopLossListAdapter::showReverseTip;


    /**
     * onEditClick is fired from the edit text, and onItemClick from the cancel view.
     */
    public interface StopLossActionListener {
        void onItemClick(OrderItem item);
        void onEditClick(OrderItem item);
    }

    /**
     * No layout is passed here; each row's layout comes from onCreateDefViewHolder according to
     * its view type.
     */
    public FuturesStopLossListAdapter(@Nullable List<OrderItem> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        OrderItem item = getItem(position);
        // Must agree with onCreateDefViewHolder, where 1 selects the trailing layout and any other
        // value selects the order layout.
        return item instanceof OrderItem.TrailingTakeProfit ? 1 : 0;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OrderItem item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_pin_edit, ResourceStrings.getString("ob_collect_edit"));

        holder.setText(R.id.tv_time, DateUtils.formatDateTimeSeconds(item.getUpdateTime()));

        // An item that is neither TrailingTakeProfit nor StopOrder gets only the edit text, the
        // time and the two actions.
        if (item instanceof OrderItem.TrailingTakeProfit) {
            bindTrailingOrder(holder, ((OrderItem.TrailingTakeProfit) item).getEntity());
        } else if (item instanceof OrderItem.StopOrder) {
            bindStopOrder(holder, ((OrderItem.StopOrder) item).getEntity());
        }
        // Listeners are replaced on every bind, so a recycled view always reports the item it now
        // shows.
        holder.getView(R.id.tv_pin_edit).setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) listener.onEditClick(item);
            }
        });
        // The cancel view reports through onItemClick.
        holder.getView(R.id.tv_cancel).setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) listener.onItemClick(item);
            }
        });
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return createBaseViewHolder(parent, R.layout.item_page_futures_trailing_order);
        }
        return createBaseViewHolder(parent, R.layout.item_page_futures_orders);
    }

    private void bindTrailingOrder(BaseViewHolder holder, FuturesUserTrackOrderEntity item) {
        holder.setText(R.id.tv_trigger_trailing_title, ResourceStrings.getString("ob_futures_trailing_tp"));

        FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(item.getSymbol());
        if (symbol != null) {
            // The quantity label names the symbol's margin coin; an uncached symbol shows "--" in
            // its place.
            holder.setText(R.id.tv_tp_quantity_value, ResourceStrings.formatString("ob_contract_tp_sl_quantity", ContractDataCache.getMarginCoin(symbol)));
        }else {
            holder.setText(R.id.tv_tp_quantity_value, ResourceStrings.formatString("ob_contract_tp_sl_quantity", "--"));
        }

        // applyAutoSize clears these views, so it runs before bindTrailingTrigger writes their
        // texts.
        applyAutoSize(holder.itemView.getContext(), holder.getView(R.id.tv_active_price));
        applyAutoSize(holder.itemView.getContext(), holder.getView(R.id.tv_trigger_price));

        bindTrailingTrigger(holder, item);
        bindTrailingVolume(holder, item,symbol);
    }

    /**
     * Symbol and ticker are read from the cache once and passed down, so the value helpers share
     * the same snapshot.
     */
    private void bindStopOrder(BaseViewHolder holder, FuturesStopOrderEntity item) {
        FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(item.getSymbol());
        FuturesTickerEntity ticker = ContractDataCache.getTicker(item.getSymbol());
        if (symbol != null) {
            holder.setText(R.id.tv_tp_quantity_value, ResourceStrings.formatString("ob_contract_tp_sl_quantity", ContractDataCache.getMarginCoin(symbol)));
        }else {
            holder.setText(R.id.tv_tp_quantity_value, ResourceStrings.formatString("ob_contract_tp_sl_quantity", "--"));
        }
        // Same order as the trailing row: autosize is set up first, then bindStopTexts fills the
        // cleared views.
        applyAutoSize(holder.itemView.getContext(), holder.getView(R.id.tv_tp_status));
        applyAutoSize(holder.itemView.getContext(), holder.getView(R.id.tv_sl_status));
        bindStopTexts(holder, item);
        bindReverseButtons(holder, item);
        bindStopValues(holder, item,symbol,ticker);
    }



    private void bindStopTexts(BaseViewHolder holder, FuturesStopOrderEntity item) {
        holder.setText(R.id.tv_trigger_condition_title, ResourceStrings.getString("ob_trigger_condition"));

        // A trend of 0 or below is treated as 1, which priceTypeLabel maps to the last-price
        // label.
        int takeProfitType = item.getProfitTrend() > 0 ? item.getProfitTrend() : 1;
        int stopLossType = item.getLossTrend() > 0 ? item.getLossTrend() : 1;

        // Long orders show take-profit with ≥ and stop-loss with ≤; short orders swap both signs.
        // For example, a long order with profitTrend 2 and price "100" shows the fair-price label,
        // then ≥, then the formatted 100.
        String takeProfitText = TextUtils.isEmpty(item.getTakeProfitPrice())
                ? "--"
                : priceTypeLabel(takeProfitType) + (item.isLong() ? "≥" : "≤") + AmountFormatter.formatDefault(item.getTakeProfitPrice());
        String stopLossText = TextUtils.isEmpty(item.getStopLossPrice())
                ? "--"
                : priceTypeLabel(stopLossType) + (item.isLong() ? "≤" : "≥") + AmountFormatter.formatDefault(item.getStopLossPrice());

        String takeProfitLabel = ResourceStrings.getString("ob_contract_tp") + " : ";
        String stopLossLabel = ResourceStrings.getString("ob_contract_sl") + " : ";

        holder.setText(R.id.tv_tp_status, takeProfitLabel + takeProfitText);
        holder.setText(R.id.tv_sl_status, stopLossLabel + stopLossText);
    }

    private void bindReverseButtons(BaseViewHolder holder, FuturesStopOrderEntity item) {
        // 止盈反手按钮
        if (item.getTakeProfitReverse() == 1) {
            holder.setVisible(R.id.tv_tp_reverse, true);
        } else {
            holder.setGone(R.id.tv_tp_reverse, false);
        }

        // 止损反手按钮
        if (item.getStopLossReverse() == 1) {
            holder.setVisible(R.id.tv_sl_reverse, true);
        } else {
            holder.setGone(R.id.tv_sl_reverse, false);
        }

        // 设置点击监听
        holder.getView(R.id.tv_tp_reverse).setOnClickListener(actionClickListener);
        holder.getView(R.id.tv_sl_reverse).setOnClickListener(actionClickListener);
    }

    /**
     * Anchors a tooltip on the tapped button; a view id other than the two reverse buttons does
     * nothing.
     */
    private static void showReverseTip(View v) {
        int id = v.getId();
        if (id == R.id.tv_tp_reverse) {
            // 显示止盈反手提示
            Tooltip tooltip = new Tooltip(
                    (Activity) v.getContext(),
                    v,
                    0,
                    ResourceStrings.getString("ob_contract_have_set_tp_reverse_tip")
            );
            // The tooltip closes itself through its move listener.
            tooltip.setMoveListener(tooltip::dismiss);
        } else if (id == R.id.tv_sl_reverse) {
            // 显示止损反手提示
            Tooltip tooltip = new Tooltip(
                    (Activity) v.getContext(),
                    v,
                    0,
                    ResourceStrings.getString("ob_contract_have_set_sl_reverse_tip")
            );
            tooltip.setMoveListener(tooltip::dismiss);
        }
    }

    private void bindTrailingTrigger(BaseViewHolder holder, FuturesUserTrackOrderEntity item) {
        holder.setText(R.id.tv_trigger_condition_title, ResourceStrings.getString("ob_trigger_condition"));
        bindPriceText(holder, R.id.tv_active_price,
                ResourceStrings.getString("ob_contract_active_price"),
                item.getActivePrice(), item.isLong());

        bindPriceText(holder, R.id.tv_trigger_price,
                ResourceStrings.getString("ob_order_trigger_price"),
                calculator.getTrailingTriggerPrice(item), item.isLong());
    }
    /**
     * A valid price gets up_color; a missing, non-numeric or zero price gets the muted silver
     * colour alongside the "--" text.
     */
    private void bindPriceText(BaseViewHolder holder, int viewId, String label, String price, boolean isLong) {
        holder.setText(viewId, formatCondition(label, price, isLong));
        holder.setTextColor(viewId, UiUtils.getThemeAttrData(holder.itemView.getContext(),
                isValidPrice(price) ? R.attr.up_color : R.attr.main_text_color_silver_80));
    }
    /**
     * For example, label "Trigger", price "120.5" and a long order give "Trigger≥" plus the
     * formatted 120.5; an empty or "0" price gives "Trigger: --".
     */
    private String formatCondition(String label, String price, boolean isLong) {
        if (isValidPrice(price)) {
            return label + (isLong ? "≥" : "≤") + AmountFormatter.formatDefault(price);
        }
        return label + ": --";
    }

    /**
     * Code 2 is fair price, 3 is index price, and any other value falls back to last price.
     */
    private String priceTypeLabel(int type) {
        switch (type) {
            case 2:
                return ResourceStrings.getString("ob_fair_price");
            case 3:
                return ResourceStrings.getString("ob_contract_index_price");
            default:
                return ResourceStrings.getString("ob_trade_last_price");
        }
    }

    /**
     * Fallbacks are checked in order. A missing symbol, or special margin mode without a ticker,
     * gives "--" for both sides. Position-level orders show the all label. Otherwise each side is
     * converted with FuturesCalculator.formatOrderVolume.
     */
    private void bindStopValues(BaseViewHolder holder, FuturesStopOrderEntity item, FuturesMarketSymbolEntity symbol, FuturesTickerEntity ticker) {
        if (symbol == null) {
            bindPriceValues(holder, "--", "--");
            return;
        }
        if (FuturesCalculator.isSpecialMarginMode(symbol) && ticker == null) {
            bindPriceValues(holder, "--", "--");
            return;
        }
        if (item.isPositionStopOrder()) {
            // 仓位止盈止损数量显示为全部
            bindAllStatus(holder,item.getTakeProfitPrice(),item.getStopLossPrice());
            return;
        }
        // A side needs both its price and its volume to show a value; the ticker's last price is
        // passed when a ticker exists, and an empty string otherwise.
        String takeProfitPrice = !TextUtils.isEmpty(item.getTakeProfitPrice()) && !TextUtils.isEmpty(item.getTakeProfitVol())
                ? AmountFormatter.formatDefault(FuturesCalculator.formatOrderVolume(symbol, item.getTakeProfitVol(), ticker == null ? "" : ticker.getLastPrice()))
                : "--";
        String stopLossPrice = !TextUtils.isEmpty(item.getStopLossPrice()) && !TextUtils.isEmpty(item.getStopLossVol())
                ? AmountFormatter.formatDefault(FuturesCalculator.formatOrderVolume(symbol, item.getStopLossVol(), ticker == null ? "" : ticker.getLastPrice()))
                : "--";
        bindPriceValues(holder, takeProfitPrice, stopLossPrice);
    }

    /**
     * Each side shows the all label when its trigger price is set and "--" when it is empty; the
     * reassigned parameters feed only the text.
     */
    private void bindAllStatus(BaseViewHolder holder,  String takeProfitPrice, String stopLossPrice) {
        String allText = ResourceStrings.getString("ob_common_all");
        if (TextUtils.isEmpty(takeProfitPrice)) {
            takeProfitPrice = "--";
            holder.setText(R.id.tv_tp_quantity, takeProfitPrice);
        }else {
            holder.setText(R.id.tv_tp_quantity, allText);
        }

        if (TextUtils.isEmpty(stopLossPrice)) {
            stopLossPrice = "--";
            holder.setText(R.id.tv_sl_quantity, stopLossPrice);
        }else {
            holder.setText(R.id.tv_sl_quantity, allText);
        }

    }

    private void bindPriceValues(BaseViewHolder holder, String takeProfitPrice, String stopLossPrice) {
        holder.setText(R.id.tv_tp_quantity, takeProfitPrice);
        holder.setText(R.id.tv_sl_quantity, stopLossPrice);
    }

    /**
     * A missing symbol or volume gives "--" before any price is computed.
     */
    private void bindTrailingVolume(BaseViewHolder holder, FuturesUserTrackOrderEntity item, FuturesMarketSymbolEntity symbol) {
        if (symbol == null || TextUtils.isEmpty(item.getVol())) {
            holder.setText(R.id.tv_qty_value, "--");
            return;
        }
        String price = calculator.getOrderPrice(item);
        // Only special margin mode requires a valid order price here; other modes format the
        // volume even when the price is empty or zero.
        if (FuturesCalculator.isSpecialMarginMode(symbol) && !isValidPrice(price)) {
            holder.setText(R.id.tv_qty_value, "--");
            return;
        }
        String volumeString = FuturesCalculator.formatOrderVolume(symbol, item.getVol(), price);
        String resultVolume = AmountFormatter.formatDefault(volumeString);
        holder.setText(R.id.tv_qty_value, resultVolume);
    }

    private boolean isValidPrice(String price) {
        // isNumeric runs before compare, so compare only sees numeric strings; "0" and "0.00" both
        // count as invalid.
        return !TextUtils.isEmpty(price) && DecimalUtils.isNumeric(price) && DecimalUtils.compare(price, DecimalUtils.zeroValue) != 0;
    }

    private void applyAutoSize(Context context, TextView textView) {

        // Below API 27 (O_MR1), autosize is never configured and the current text is left as it
        // is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return;
        }
        // Clears the text before enabling autosize; the callers write the real text later in the
        // same bind.
        textView.setText("");
        // Sizes the text uniformly between the round_dp_11 and round_dp_16 dimensions, in 1 px
        // steps given as pixel units.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                context.getResources().getDimensionPixelSize(R.dimen.round_dp_11),
                context.getResources().getDimensionPixelSize(R.dimen.round_dp_16),
                1,
                TypedValue.COMPLEX_UNIT_PX
        );
    }

    public void setListener(StopLossActionListener listener) {
        this.listener = listener;
    }
}
