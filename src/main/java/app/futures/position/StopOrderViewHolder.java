/*
 * Renders one take-profit/stop-loss order row in the futures transaction list and forwards taps to
 * the adapter's StopOrderCallback. bind stores the row's entity in stopOrder and calls
 * renderOrder. renderOrder fills the name, type and time, then calls renderPrices for volumes,
 * sets the trigger prices with their trend, and finishes with renderReverseIcons and
 * renderPosition for side and leverage. Contract info, tickers and held positions are read from
 * ContractDataCache at render time. That lets bindWithPayloads redraw only the affected part:
 * prices on ticker or unit changes, and position details on position updates. The click handlers
 * read stopOrder, so they act on the order bound last.
 */
package app.futures.position;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.callback3.ClickDebounceListener;
import app.common.util.ContractDataCache;
import app.common.util.ContractUiUtils;
import app.common.util.FuturesCalculator;
import app.context.ClickableViewHolder;
import app.futures.adapter.FuturesTransListAdapter;
import app.popup.Tooltip;
import app.rx.RxView;
import app.util.UiUtils;

import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.view.FuturesOrderInfoItemView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class StopOrderViewHolder extends ClickableViewHolder<FuturesTransListItem> {
    private final FuturesTransListAdapter.StopOrderCallback listener;
    private final Context context;

    private final TextView symbolText;
    private final TextView futureTypeText;
    private final TextView leverageText;
    private final TagView sideTag;
    private final Button revokeButton;
    private final FontTextView updateTimeText;
    /**
     * tpValueItem and slValueItem hold the trigger-price labels with a quantity-unit caption.
     * tpItem and slItem carry the trigger price in their title number and the volume in their
     * value.
     */
    private final FuturesOrderInfoItemView tpValueItem;
    private final FuturesOrderInfoItemView slValueItem;
    private final FuturesOrderInfoItemView tpItem;
    private final FuturesOrderInfoItemView slItem;
    private final AppCompatImageView infoIcon;
    private final NumericalTextView tpValue;
    private final NumericalTextView slValue;
    private final NumericalTextView tpTitleNumber;
    private final NumericalTextView slTitleNumber;

    /**
     * The order now on screen. It is set by bind and bindWithPayloads, and it is null before the
     * first bind.
     */
    private FuturesStopOrderEntity stopOrder;

    public StopOrderViewHolder(View itemView, FuturesTransListAdapter.StopOrderCallback callback) {
        super(itemView);
        this.listener = callback;
        this.context = itemView.getContext();

        symbolText = itemView.findViewById(R.id.tv_contract_name);
        futureTypeText = itemView.findViewById(R.id.tv_contract_type);
        leverageText = itemView.findViewById(2131431160);
        sideTag = itemView.findViewById(R.id.tv_side);
        infoIcon = itemView.findViewById(2131428112);
        revokeButton = itemView.findViewById(2131431405);
        updateTimeText = itemView.findViewById(2131428711);
        tpValueItem = itemView.findViewById(2131428714);
        slValueItem = itemView.findViewById(2131428706);
        tpItem = itemView.findViewById(2131428715);
        slItem = itemView.findViewById(2131428707);
        tpValue = tpItem.getNumberValue();
        slValue = slItem.getNumberValue();
        tpTitleNumber = tpItem.getNumberTitle();
        slTitleNumber = slItem.getNumberTitle();

        // Colors, sizes and static titles are the same for every order, so they are set once per
        // holder. Per-order text is filled in by the render methods.
        tpItem.setTitleTextColor(UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textPrimary));
        tpItem.setTitleTextSize(14);
        slItem.setTitleTextColor(UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textPrimary));
        slItem.setTitleTextSize(14);

        tpValueItem.setTitleText(ResourceStrings.getString("ob_trade_take_profit_trigger_price"));
        tpValueItem.setValueTextColor(UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textSecondary));
        tpValueItem.setValueTextSize(12);
        slValueItem.setTitleText(ResourceStrings.getString("ob_trade_stop_loss_trigger_price"));
        slValueItem.setValueTextColor(UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textSecondary));
        slValueItem.setValueTextSize(12);

        revokeButton.setText(ResourceStrings.getString("ob_order_revoke"));

        bindClicks();
    }

    /**
     * Each click stream lets through only the first tap per second via throttleFirst. The
     * subscriptions are not stored, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {
        // 点击合约名字
        RxView.clicks(symbolText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSymbolClicked);

        // 点击信息图标
        RxView.clicks(infoIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onLiquidateInfoClicked);

        // 点击撤单按钮
        RxView.clicks(revokeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onRevokeClicked);
    }

    private void onSymbolClicked(Object object) throws Exception {
        if (stopOrder != null && listener != null) {
            listener.onSymbolClick(stopOrder.getSymbol());
        }
    }

    /**
     * Sends the order together with the held position's liquidation price, truncated to the
     * contract's price scale. If either the position or the contract info is missing from the
     * cache, it sends an empty string instead.
     */
    private void onLiquidateInfoClicked(Object object) throws Exception {
        if (listener != null) {
            FuturesHoldPositionEntity position = ContractDataCache.getHoldingPositionById(stopOrder.getPositionId());

            FuturesMarketSymbolEntity info = ContractDataCache.getSymbol(stopOrder.getSymbol());

            String liquidatePrice = position != null && info != null ? DecimalUtils.truncate(position.getLiquidatePrice(), info.getPriceScale()) : "";

            listener.onEditTpSlClick(stopOrder, liquidatePrice);
        }
    }

    private void onRevokeClicked(Object object) throws Exception {
        if (listener != null) {
            listener.onCancelClick(stopOrder);
        }
    }

    /**
     * Returns before touching any view when no contract info is cached. In that case the name,
     * time, prices, trigger values and side all wait for the cache.
     */
    private void renderOrder() {
        if (stopOrder == null) {
            return;
        }

        FuturesMarketSymbolEntity contractInfo = ContractDataCache.getSymbol(stopOrder.getSymbol());

        if (contractInfo == null) {
            return;
        }

        String symbolName = contractInfo.getDisplayName();

        futureTypeText.setText(contractInfo.getFutureTypeString());
        symbolText.setText(symbolName);

        // A non-zero update time is shown; when it is 0, the creation time is shown instead.
        if (stopOrder.getUpdateTime() != 0) {
            updateTimeText.setText(DateUtils.formatDateTimeSeconds(stopOrder.getUpdateTime()));
        } else {
            updateTimeText.setText(DateUtils.formatDateTimeSeconds(stopOrder.getCreateTime()));
        }

        renderPrices();

        // A blank take-profit price clears both the value and the trend suffix, so a reused holder
        // shows nothing from an earlier order. Otherwise the trend name from getTpSlTriggerName is
        // wrapped in parentheses after the price.
        if (TextUtil.isBlankOrNull(stopOrder.getTakeProfitPrice())) {
            tpTitleNumber.setValue("");
            tpTitleNumber.setSuffix("");
        } else {
            tpTitleNumber.setValue(stopOrder.getTakeProfitPrice());
            String trendText = ContractUiUtils.getTpSlTriggerName(stopOrder.getProfitTrend());
            tpTitleNumber.setSuffix(TextUtil.wrapParens(trendText));
        }

        if (TextUtil.isBlankOrNull(stopOrder.getStopLossPrice())) {
            slTitleNumber.setValue("");
            slTitleNumber.setSuffix("");
        } else {
            slTitleNumber.setValue(stopOrder.getStopLossPrice());
            String trendText = ContractUiUtils.getTpSlTriggerName(stopOrder.getLossTrend());
            slTitleNumber.setSuffix(TextUtil.wrapParens(trendText));
        }

        // renderPosition runs after the title numbers have their values and adds the ≥ or ≤ prefix
        // that matches the side.
        renderReverseIcons();

        renderPosition();
    }

    /**
     * bindWithPayloads reruns this on ticker updates only for special margin mode contracts. In that
     * mode a missing ticker stops it after the unit labels are set. Other contracts pass an empty
     * last price.
     */
    private void renderPrices() {
        // The ticker is needed only for lastPrice, which is passed to formatOrderVolume as its
        // price argument.
        FuturesMarketSymbolEntity info = ContractDataCache.getSymbol(stopOrder.getSymbol());
        FuturesTickerEntity ticker = ContractDataCache.getTicker(stopOrder.getSymbol());

        if (info == null) {
            return;
        }

        String unitName = ContractDataCache.getMarginCoin(info);

        // Both rows use the same caption: the common number label with the margin coin in
        // parentheses.
        tpValueItem.setValueText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_common_number"), unitName));
        slValueItem.setValueText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_common_number"), unitName));

        if (FuturesCalculator.isSpecialMarginMode(info)) {
            if (ticker == null) {
                return;
            }
        }

        String lastPrice = ticker != null ? ticker.getLastPrice() : "";

        tpValue.setScale(info.getQuantityScale());
        slValue.setScale(info.getQuantityScale());

        String tpVol = null;
        String slVol = null;
        // With volume type SEPARATE, each side converts its own volume. Any other type converts
        // the order's single vol once and shows it on both rows.
        if ("SEPARATE".equals(stopOrder.getProfitLossVolType())) {
            tpVol = FuturesCalculator.formatOrderVolume(info, stopOrder.getTakeProfitVol(), lastPrice);
            slVol = FuturesCalculator.formatOrderVolume(info, stopOrder.getStopLossVol(), lastPrice);
        } else {
            tpVol = FuturesCalculator.formatOrderVolume(info, stopOrder.getVol(), lastPrice);
            slVol = tpVol;
        }


        // Position-level orders show the localized "all" label for each side that has a price, and
        // "--" for a side without one. Other orders need both a price and a volume on a side
        // before its converted volume is shown; otherwise that side shows "--".
        if (stopOrder.isPositionStopOrder()) {
            //仓位止盈止损
            String volContent = ResourceStrings.getString("ob_common_all");
            if (!TextUtils.isEmpty(stopOrder.getTakeProfitPrice())) {
                tpValue.setText(volContent);
            } else {
                tpValue.setText("--");
            }
            if (!TextUtils.isEmpty(stopOrder.getStopLossPrice())) {
                slValue.setText(volContent);
            } else {
                slValue.setText("--");
            }
        } else {
            if (!TextUtils.isEmpty(stopOrder.getTakeProfitPrice()) && !TextUtils.isEmpty(stopOrder.getTakeProfitVol())) {
                tpValue.setValueWithMode(tpVol, false);
            } else {
                tpValue.setText("--");
            }
            if (!TextUtils.isEmpty(stopOrder.getStopLossPrice()) && !TextUtils.isEmpty(stopOrder.getStopLossVol())) {
                slValue.setValueWithMode(slVol, false);
            } else {
                slValue.setText("--");
            }
        }


    }

    /**
     * Can run on its own for UPDATE_HOLD_POSITION_INFO, so it repeats the null and contract
     * checks. A long order is a close-long, shown with the down tag style, take-profit at "≥" and
     * stop-loss at "≤"; a short order is the mirror image. For example, closing a long with take
     * profit 110 and stop loss 90 reads ≥110 and ≤90.
     */
    private void renderPosition() {
        if (stopOrder == null) {
            return;
        }

        FuturesMarketSymbolEntity contractInfo = ContractDataCache.getSymbol(stopOrder.getSymbol());

        if (contractInfo == null) {
            return;
        }

        FuturesHoldPositionEntity position = ContractDataCache.getHoldingPositionById(stopOrder.getPositionId());

        String sideText;

        if (stopOrder.isLong()) {
            // 平多
            sideText = ResourceStrings.getString("ob_trade_close_long");
            sideTag.setTagStyle(R.style.Tag_Futures_Entrust_Down_M);
            sideTag.setTextAppearance(R.style.Tag_Futures_Entrust_Down_M);
            tpTitleNumber.setPrefix("≥");
            slTitleNumber.setPrefix("≤");
        } else {
            // 平空
            sideText = ResourceStrings.getString("ob_trade_close_short");
            sideTag.setTagStyle(R.style.Tag_Futures_Entrust_Up_M);
            sideTag.setTextAppearance(R.style.Tag_Futures_Entrust_Up_M);
            tpTitleNumber.setPrefix("≤");
            slTitleNumber.setPrefix("≥");
        }

        // The margin mode and leverage text change only when the position is cached; otherwise
        // leverageText is left as it was.
        if (position != null) {
            // 全仓还是逐仓
            String leverageContent = ContractUiUtils.appendXSuffix(position.getLeverage());
            leverageText.setText(TextUtil.concat(ContractUiUtils.getMarginModeName(position.isCrossMargin()), ".", leverageContent));
        }

        sideTag.setText(sideText);
    }

    /**
     * A reverse flag of exactly 1 shows the reverse icon in the title, tinted with the theme up
     * color for take-profit and the down color for stop-loss. Any other value hides the icon.
     */
    private void renderReverseIcons() {
        if (stopOrder.getTakeProfitReverse() == 1) {
            // 标记止盈已反转
            tpItem.setTitleRightIconVisible(View.VISIBLE);
            tpItem.setTitleRightImage(R.drawable.futures_stop_loss_reverse);
            tpItem.setTitleRightIconTint(com.ixlatix.client.R.attr.upColor);
        } else {
            // 标记止盈未反转
            tpItem.setTitleRightIconVisible(View.GONE);
        }

        if (stopOrder.getStopLossReverse() == 1) {
            // 标记止损已反转
            slItem.setTitleRightIconVisible(View.VISIBLE);
            slItem.setTitleRightImage(R.drawable.futures_stop_loss_reverse);
            slItem.setTitleRightIconTint(com.ixlatix.client.R.attr.downColor);
        } else {
            // 标记止损未反转
            slItem.setTitleRightIconVisible(View.GONE);
        }

        // The click listeners are set again on every render. A tap opens a tooltip with the
        // matching reverse tip, anchored to the tapped view and dismissed from its move listener.
        // The view's context must be an Activity for the cast to succeed.
        tpItem.setTitleRightClick(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                Tooltip popup = new Tooltip((Activity) v.getContext(), v, 0,
                        ResourceStrings.getString("ob_contract_have_set_tp_reverse_tip"));
                popup.setMoveListener(popup::dismiss);
            }
        });
        slItem.setTitleRightClick(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                Tooltip popup = new Tooltip((Activity) v.getContext(), v, 0,
                        ResourceStrings.getString("ob_contract_have_set_sl_reverse_tip"));
                popup.setMoveListener(popup::dismiss);
            }
        });
    }

    @Override
    public void bind(FuturesTransListItem item, int position) {
        // The entity is stored first because every render method and click handler reads
        // stopOrder.
        stopOrder = item.getStopOrderEntity();
        renderOrder();
    }

    /**
     * Ticker updates redraw prices only for special margin mode contracts. Unit changes always
     * redraw prices, and position updates redraw side and leverage. Any other payload only
     * replaces stopOrder.
     */
    @Override
    public void bindWithPayloads(FuturesTransListItem item, int position, List<Object> payloads) {
        stopOrder = item.getStopOrderEntity();
        for (Object payload : payloads) {
            switch (String.valueOf(payload)) {
                case "UPDATE_TICKER_INFO":
                    if (FuturesCalculator.isSpecialMarginMode(ContractDataCache.getSymbol(stopOrder.getSymbol()))) {
                        renderPrices();
                    }
                    break;

                case "CHANGE_CONTRACT_UNIT":
                    renderPrices();
                    break;

                case "UPDATE_HOLD_POSITION_INFO":
                    renderPosition();
                    break;
            }
        }
    }
}
