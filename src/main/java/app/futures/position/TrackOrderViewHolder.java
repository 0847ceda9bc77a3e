/*
 * Renders one trailing or trigger order row in a futures order list and forwards its clicks to a
 * callback. The constructor looks up the child views, registers click handlers and sets the fixed
 * titles. A full bind stores the order entity from the list item and refreshView fills every view,
 * calling refreshAmount for the amount line. A payload bind can redraw only the amount. The
 * handlers and both refresh methods all read the shared trackOrder field, which stays null until
 * the first bind.
 */
package app.futures.position;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.ContractDataCache;
import app.common.util.ContractUiUtils;
import app.common.util.FuturesCalculator;

import com.ixlatix.app.R;
import com.ixlatix.app.futures.PositionOrders;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.view.FuturesOrderInfoItemView;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

import app.context.ClickableViewHolder;

import app.futures.adapter.FuturesTransListAdapter;

import app.callback3.ClickDebounceListener;

import app.rx.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TrackOrderViewHolder extends ClickableViewHolder<FuturesTransListItem> {

    /**
     * Replaced on every bind, so click handlers registered once in the constructor always act on
     * the order currently shown in this recycled row.
     */
    private FuturesUserTrackOrderEntity trackOrder;
    private Context context;
    private FuturesTransListAdapter.TrackOrderCallback listener;
    /**
     * Used only for trailing take-profit orders, to derive the displayed trigger price from the
     * order entity.
     */
    private final PositionOrders trackCalculator = new PositionOrders();

    private TextView symbolText;
    private TagView futureTypeTag;
    private TagView leverageTag;
    private TagView trailingTag;
    private TextView stateText;
    private TagView sideTag;
    private final Button revokeButton;
    private final ImageView cancelIcon;

    private final FuturesOrderInfoItemView amountItem;
    private final FuturesOrderInfoItemView callbackItem;
    private final FuturesOrderInfoItemView triggerItem;
    private final FuturesOrderInfoItemView activePriceItem;
    private final FuturesOrderInfoItemView reduceOnlyItem;
    private final FontTextView createTimeText;
    private final NumericalTextView triggerValue;
    private NumericalTextView activePriceValue;
    private NumericalTextView amountValue;

    public TrackOrderViewHolder(View rootView, FuturesTransListAdapter.TrackOrderCallback listener) {
        super(rootView);
        this.context = rootView.getContext();
        this.listener = listener;
        symbolText = (TextView) rootView.findViewById(R.id.firstText);
        futureTypeTag = (TagView) rootView.findViewById(R.id.tagStandard);
        leverageTag = (TagView) rootView.findViewById(R.id.contractRatio);
        trailingTag = (TagView) rootView.findViewById(R.id.tagTrailingTP);
        stateText = (TextView) rootView.findViewById(R.id.stateText);
        sideTag = (TagView) rootView.findViewById(R.id.tagBuy);
        revokeButton = (Button) rootView.findViewById(R.id.revokeBtn);
        cancelIcon = (ImageView) rootView.findViewById(R.id.closeIcon);
        amountItem = (FuturesOrderInfoItemView) rootView.findViewById(R.id.amountItem);
        callbackItem = (FuturesOrderInfoItemView) rootView.findViewById(R.id.callbackItem);
        triggerItem = (FuturesOrderInfoItemView) rootView.findViewById(R.id.triggerItem);
        activePriceItem = (FuturesOrderInfoItemView) rootView.findViewById(R.id.activePriceItem);
        reduceOnlyItem = (FuturesOrderInfoItemView) rootView.findViewById(R.id.reduceOnlyItem);
        createTimeText = (FontTextView) rootView.findViewById(R.id.entrustTimeText);

        // These number views belong to their item views; amountValue is the one whose scale and
        // value refreshAmount sets.
        triggerValue = triggerItem.getNumberValue();
        activePriceValue = activePriceItem.getNumberValue();
        amountValue = amountItem.getNumberValue();

        // Registered once per holder; the handlers read trackOrder at click time rather than
        // capturing an order.
        bindEvents();
        initTitles(rootView);
    }


    @SuppressLint("CheckResult")
    private void bindEvents() {
        // throttleFirst passes the first click and drops any further clicks within the next
        // second, so a double tap sends one callback.
        RxView.clicks(symbolText).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onSymbolClick);
        RxView.clicks(revokeButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onRevokeClick);
        // Tapping the close icon calls onEditClick, and only when both a listener and a bound
        // order exist.
        cancelIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null && trackOrder != null) {
                    listener.onEditClick(trackOrder);
                }
            }
        });
    }

    private void onSymbolClick(Object o) throws Exception {
        if (trackOrder != null && listener != null) {
            listener.onSymbolClick(trackOrder.getSymbol());
        }
    }

    /**
     * Only the listener is checked here; trackOrder is passed on as it stands.
     */
    private void onRevokeClick(Object o) throws Exception {
        if (listener != null) {
            listener.onCancelClick(trackOrder);
        }
    }


    /**
     * The callback and amount titles set here are later overwritten by refreshView and
     * refreshAmount, and the reduce-only title is set in refreshView only when that row is shown.
     */
    private void initTitles(View rootView) {
        callbackItem.setTitleText(ResourceStrings.getString("ob_contarct_avaliability_time"));
        callbackItem.setTitleTextSize(14);
        triggerItem.setTitleText(ResourceStrings.getString("ob_order_trigger_price"));
        triggerItem.setTitleTextSize(14);
        activePriceItem.setTitleText(ResourceStrings.getString("ob_contract_active_price"));
        activePriceItem.setTitleTextSize(14);
        amountItem.setTitleTextSize(14);
        amountItem.setTitleText(ResourceStrings.getString("ob_contract_order_amount"));
        reduceOnlyItem.setTitleTextSize(14);

        revokeButton.setText(ResourceStrings.getString("ob_order_revoke"));
    }

    private void refreshView() {
        if (trackOrder != null) {
            // On a cache miss the raw symbol string is shown instead of the display name, and the
            // futures type tag is left with whatever text it already had.
            FuturesMarketSymbolEntity marketSymbolEntity = ContractDataCache.getSymbol(trackOrder.getSymbol());
            String symbolName = trackOrder.getSymbol();
            if (marketSymbolEntity != null) {
                symbolName = marketSymbolEntity.getDisplayName();
                futureTypeTag.setText(marketSymbolEntity.getFutureTypeString());
            }
            symbolText.setText(symbolName);
            // Both the tag background style and the text appearance are switched, so buy and sell
            // rows differ in colour as well as in label.
            if (trackOrder.isBuy()) {
                sideTag.setTagStyle(R.style.Futures_TagFuturesList_Up);
                sideTag.setTextAppearance(R.style.Futures_TagFuturesList_Up);
            } else {
                sideTag.setTagStyle(R.style.Futures_TagFuturesList_Down);
                sideTag.setTextAppearance(R.style.Futures_TagFuturesList_Down);
            }
            stateText.setText(trackOrder.getStateString());

            String tradeAction = ContractUiUtils.getTradeActionName(trackOrder.getSide(), trackOrder.isOneWay());
            // Close or reduce orders hide the leverage tag; other orders show margin mode, a dot,
            // then the leverage passed through appendXSuffix, for example leverage 20 becomes the
            // margin mode name + "." + appendXSuffix("20").
            if (trackOrder.isCloseOrReduce()) {
                leverageTag.setVisibility(View.GONE);
                sideTag.setText(tradeAction);
            } else {
                leverageTag.setVisibility(View.VISIBLE);
                String contractRation = ContractUiUtils.appendXSuffix(String.valueOf(trackOrder.getLeverage()));
                String leverageText = TextUtil.concat(ContractUiUtils.getMarginModeName(trackOrder.isCrossMargin()), ".", contractRation);
                leverageTag.setText(leverageText);
                sideTag.setText(tradeAction);
            }
            if (trackOrder.isTrailingTakeProfit()) {
                trailingTag.setVisibility(View.VISIBLE);
                trailingTag.setText(ResourceStrings.getString("ob_futures_trailing_tp"));
            } else {
                trailingTag.setVisibility(View.GONE);
            }
            String trigger = trackOrder.getTriggerPrice();
            // For trailing take-profit orders the stored trigger price is replaced by the value
            // the calculator derives from the order.
            if (trackOrder.isTrailingTakeProfit()) {
                trigger = trackCalculator.getTrailingTriggerPrice(trackOrder);
            }
            String latestPriceTypeText = ContractUiUtils.getPriceSourceShortName(trackOrder.getTrend());
            // A zero trigger shows "--". Otherwise sides 1 and 2 get ">=" and every other side
            // gets "<=", so side 1 with trigger 25000 shows the price source short name, then
            // ">=", then the plain-formatted 25000.
            if (DecimalUtils.compare(trigger, DecimalUtils.zeroValue) != 0) {
                trigger = AmountFormatter.formatPlain(trigger);
                if (trackOrder.getSide() == 1 || trackOrder.getSide() == 2) {
                    triggerItem.setValueText(latestPriceTypeText + ">=" + trigger);
                } else {
                    triggerItem.setValueText(latestPriceTypeText + "<=" + trigger);
                }
            } else {
                triggerItem.setValueText("--");
            }

            // Trigger type 1 uses ">=", type 2 uses "<=", and any other type shows the price
            // followed by the price source wrapped in parentheses.
            if (DecimalUtils.compare(trackOrder.getActivePrice(), DecimalUtils.zeroValue) != 0) {
                String activePrice = AmountFormatter.formatPlain(trackOrder.getActivePrice());
                if (trackOrder.getTriggerType() == 1) {
                    activePriceItem.setValueText(latestPriceTypeText + ">=" + activePrice);
                } else if (trackOrder.getTriggerType() == 2) {
                    activePriceItem.setValueText(latestPriceTypeText + "<=" + activePrice);
                } else {
                    activePriceItem.setValueText(activePrice + TextUtil.wrapParens(latestPriceTypeText));
                }
            } else {
                activePriceItem.setValueText("--");
            }

            // A rate is stored as a fraction and multiplied by 100 before percent formatting, so a
            // back value of 0.015 gives 1.5 and then a percent string; a price distance is shown
            // formatted as stored.
            if (trackOrder.isBackValueRate()) {
                callbackItem.setTitleText(ResourceStrings.getString("ob_contract_callback_rate"));
                String backValueRate = DecimalUtils.multiplyStripped(trackOrder.getBackValue(), "100");
                String backValueRateText = PercentUtils.formatPercent(AmountFormatter.formatDefault(backValueRate));
                callbackItem.setValueText(backValueRateText);
            } else {
                callbackItem.setTitleText(ResourceStrings.getString("ob_common_price_distance"));
                callbackItem.setValueText(AmountFormatter.formatDefault(trackOrder.getBackValue()));
            }
            // Safe to call here because the enclosing check has already ensured trackOrder is not
            // null.
            refreshAmount();
            String entrustTime = DateUtils.formatDateTimeSeconds(trackOrder.getCreateTime());
            createTimeText.setText(entrustTime);
            // The title is set only when the row becomes visible; non-reduce-only orders just hide
            // it.
            if (trackOrder.isReduceOnly()) {
                reduceOnlyItem.setVisibility(View.VISIBLE);
                reduceOnlyItem.setTitleText(ResourceStrings.getString("ob_contract_is_reduce_only"));
                reduceOnlyItem.setValueText(ResourceStrings.getString("ob_common_yes"));
            } else {
                reduceOnlyItem.setVisibility(View.GONE);
            }
            // The close icon, which forwards to the edit callback, is shown only for active
            // entrusts.
            cancelIcon.setVisibility(trackOrder.isActiveEntrust() ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Recomputes the amount line from the cached symbol; used by the full refresh and by the
     * CHANGE_CONTRACT_UNIT payload, so it must work after only trackOrder has been updated.
     */
    private void refreshAmount() {
        FuturesMarketSymbolEntity marketSymbolEntity = ContractDataCache.getSymbol(trackOrder.getSymbol());
        // Without a cached symbol entity, the amount shows "--" under the plain title.
        if (marketSymbolEntity == null) {
            amountItem.setTitleText(ResourceStrings.getString("ob_contract_order_amount"));
            amountItem.setValueText("--");
            return;
        }
        // Scale and title come from the symbol entity, so the amount has the symbol's quantity
        // decimals and the title names the symbol's margin coin.
        amountValue.setScale(marketSymbolEntity.getQuantityScale());
        this.amountItem.setTitleText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_contract_order_amount"), ContractDataCache.getMarginCoin(marketSymbolEntity)));
        // falls back to the active price when no trigger price is set
        String price = trackOrder.getTriggerPrice();
        // Zero and negative trigger prices both fall back, for example trigger 0 with active price
        // 30000 makes price 30000.
        if (DecimalUtils.compare(price, DecimalUtils.zeroValue) <= 0) {
            price = trackOrder.getActivePrice();
        }
        // The volume string is built from the symbol, the order volume and the price chosen above,
        // then set without the alternate display mode.
        String volume = FuturesCalculator.formatOrderVolume(marketSymbolEntity, trackOrder.getVol(), price);
        amountValue.setValueWithMode(volume, false);
    }


    @Override
    public void bind(FuturesTransListItem baseListItem, int position) {
        // A full bind always redraws every view from the new entity.
        this.trackOrder = baseListItem.getTrackEntity();
        refreshView();
    }

    @Override
    public void bindWithPayloads(FuturesTransListItem item, int position, List<Object> payloads) {
        // The entity is updated, but only the amount is redrawn, and only when a payload's string
        // form equals CHANGE_CONTRACT_UNIT; other payload values and an empty list leave every
        // view as previously rendered.
        this.trackOrder = item.getTrackEntity();
        for (Object obj : payloads) {
            // String.valueOf lets non-String payloads match through their toString text and turns
            // a null payload into "null" instead of failing.
            String value = String.valueOf(obj);
            switch (value) {
                case "CHANGE_CONTRACT_UNIT": {
                    refreshAmount();
                }
                break;
            }
        }
    }

}
