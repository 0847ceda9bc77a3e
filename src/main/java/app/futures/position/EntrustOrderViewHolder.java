/*
 * Draws one open futures order in the transaction list and passes taps on it to the adapter's
 * CurrentEntrustCallback. The constructor finds the views, wires the click handlers and sets the
 * labels that never change. bind stores the item's order and fills every view through bindEntrust.
 * bindWithPayloads redraws only the quantity line when the contract unit changes. Symbol metadata
 * and tickers come from ContractDataCache at bind time and at click time. The handlers read the
 * entrust field, so each one acts on the order bound most recently to this recycled row.
 */
package app.futures.position;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.util.ContractDataCache;
import app.common.util.ContractUiUtils;
import app.common.util.FuturesCalculator;
import app.callback3.ClickDebounceListener;
import app.context.ClickableViewHolder;
import app.futures.adapter.FuturesTransListAdapter;
import app.rx.RxView;
import app.util.UiUtils;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.TouchAreaUtils;
import com.ixlatix.app.view.FuturesOrderInfoItemView;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EntrustOrderViewHolder extends ClickableViewHolder<FuturesTransListItem> {
    private final TextView symbolText;
    private final TagView sideTag;
    private final TagView typeTag;
    private final FuturesOrderInfoItemView quantityItem;
    private final FuturesOrderInfoItemView priceItem;
    private final FuturesOrderInfoItemView tpslItem;
    private final TextView leverageText;
    private final FontTextView timeText;
    private final ImageView actionIcon;
    private final ImageView tpslIcon;
    private final Button revokeButton;
    private final Button chaseButton;
    private final FuturesOrderInfoItemView reduceOnlyItem;
    private final Context context;
    /**
     * May be null; every handler checks it before calling back.
     */
    private final FuturesTransListAdapter.CurrentEntrustCallback listener;
    /**
     * Replaced on every bind and null before the first one; the symbol, revoke, chase and edit
     * handlers return early while it is null.
     */
    private FuturesCurrentEntrustEntity entrust;
    /**
     * Kept so bindEntrust can set the price scale and value without looking the view up each time.
     */
    private final NumericalTextView priceValue;

    /**
     * Built from theme colours on the first updateQuantity call and reused on every later rebind
     * of this row.
     */
    private ForegroundColorSpan sellSpan;
    private ForegroundColorSpan buySpan;

    public EntrustOrderViewHolder(View itemView, FuturesTransListAdapter.CurrentEntrustCallback listener) {
        super(itemView);
        context = itemView.getContext();
        this.listener = listener;
        symbolText = itemView.findViewById(R.id.text_symbol);
        typeTag = itemView.findViewById(R.id.type_tag);
        sideTag = itemView.findViewById(R.id.side_tag);
        leverageText = itemView.findViewById(R.id.text_margin_leverage);
        revokeButton = itemView.findViewById(R.id.button_revoke);
        chaseButton = itemView.findViewById(R.id.button_chase);
        quantityItem = itemView.findViewById(R.id.item_quantity);
        priceItem = itemView.findViewById(R.id.item_price);
        reduceOnlyItem = itemView.findViewById(R.id.item_reduce);
        tpslItem = itemView.findViewById(R.id.item_tpsl);
        timeText = itemView.findViewById(R.id.text_time);
        tpslIcon = itemView.findViewById(R.id.icon_tp_sl);
        actionIcon = itemView.findViewById(R.id.icon_action);
        // Must run after priceItem is found, because the numeric view lives inside it.
        priceValue = priceItem.getNumberValue();
        bindListeners();
        applyStaticLabels(itemView);
    }

    /**
     * The subscriptions returned by subscribe are not stored, which is why the result-check
     * warning is suppressed.
     */
    @SuppressLint("CheckResult")
    private void bindListeners() {
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // double tap does not send two callbacks.
        RxView.clicks(symbolText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSymbolClick);
        RxView.clicks(revokeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onDetailClick);
        // Widens the small TP/SL icon's touch area by 5 dp, converted to pixels for this screen.
        TouchAreaUtils.expandTouchArea(tpslIcon, UiUtils.dpToPx(itemView.getContext(), 5.0F));
        RxView.clicks(tpslIcon)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onTpslClick);
        chaseButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Chasing needs a non-empty order id, so orders without one are ignored.
                if (listener == null || entrust == null || TextUtils.isEmpty(entrust.getOrderId())) {
                    return;
                }
                listener.onChaseClick(entrust);
            }
        });
        actionIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener == null || entrust == null) {
                    return;
                }
                listener.onEditClick(entrust);
            }
        });
    }

    private void onSymbolClick(Object obj) throws Exception {
        if (entrust != null && listener != null) {
            listener.onSymbolClick(entrust.getSymbol());
        }
    }

    private void onDetailClick(Object obj) throws Exception {
        if (listener != null && entrust != null) {
            listener.onCancelClick(entrust);
        }
    }

    private void onTpslClick(Object obj) throws Exception {
        // Clicks are ignored while the icon is hidden, meaning the order was drawn without a TP/SL
        // line.
        if (tpslIcon.getVisibility() != View.VISIBLE) {
            return;
        }
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(entrust.getSymbol());
        FuturesTickerEntity ticker = ContractDataCache.getTicker(entrust.getSymbol());
        // Nothing is sent unless both the symbol and its ticker are cached; the ticker supplies
        // the last price passed to the callback.
        if (listener != null && symbolEntity != null && entrust != null && ticker != null) {
            listener.onTpSlClick(symbolEntity, entrust, ticker.getLastPrice());
        }
    }

    private void applyStaticLabels(View view) {
        // Only labels that are the same for every order are set here; the reduce-only title and
        // the quantity title are set at bind time.
        quantityItem.setTitleTextSize(14);
        priceItem.setTitleTextSize(14);
        priceItem.setTitleText(ResourceStrings.getString("ob_contract_order_price"));
        reduceOnlyItem.setTitleTextSize(14);
        tpslItem.setTitleTextSize(14);
        revokeButton.setText(ResourceStrings.getString("ob_order_revoke"));
        chaseButton.setText(ResourceStrings.getString("ob_contract_chase"));
        tpslItem.setTitleText(ResourceStrings.getString("ob_contract_order_tpsl"));
        // Forces the quantity value to lay out left to right, even in right-to-left locales.
        quantityItem.setValueTextDirection(View.TEXT_DIRECTION_LTR);
    }

    private void bindEntrust() {
        if (entrust == null) {
            return;
        }
        // Without cached symbol metadata the method returns before touching any view, so a
        // recycled row keeps the previous order's content.
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(entrust.getSymbol());
        if (symbolEntity == null) {
            return;
        }
        symbolText.setText(symbolEntity.getDisplayName());
        typeTag.setText(symbolEntity.getFutureTypeString());
        // Side values 1 and 2 get the open tag style; every other value gets the close style. Both
        // the tag background and its text appearance are set.
        if (entrust.getSide() == 1 || entrust.getSide() == 2) {
            sideTag.setTagStyle(R.style.open_tag);
            sideTag.setTextAppearance(R.style.open_tag);
        } else {
            sideTag.setTagStyle(R.style.close_tag);
            sideTag.setTextAppearance(R.style.close_tag);
        }
        String tradeActionName = ContractUiUtils.getTradeActionName(entrust.getSide(), entrust.isOneWay());
        // Close or reduce orders hide the leverage label. Other orders show the margin mode name,
        // a ".", then the leverage with its suffix.
        if (entrust.isCloseOrReduce()) {
            leverageText.setVisibility(View.GONE);
            sideTag.setText(tradeActionName);
        } else {
            leverageText.setVisibility(View.VISIBLE);
            String leverage = ContractUiUtils.appendXSuffix(String.valueOf(entrust.getLeverage()));
            String marginTag = ContractUiUtils.getMarginModeName(entrust.isCrossMargin());
            String tag = TextUtil.concat(marginTag, ".", leverage);
            leverageText.setText(tag);
            sideTag.setText(tradeActionName);
        }
        String timeString = DateUtils.formatDateTimeSeconds(entrust.getCreateTime());
        timeText.setText(timeString);
        if (entrust.isReduceOnly()) {
            reduceOnlyItem.setTitleText(ResourceStrings.getString("ob_contract_is_reduce_only"));
            reduceOnlyItem.setValueText(ResourceStrings.getString(entrust.isReduceOnly() ? "ob_common_yes" : "ob_common_no"));
            reduceOnlyItem.setVisibility(View.VISIBLE);
        } else {
            reduceOnlyItem.setVisibility(View.GONE);
        }
        // The TP/SL line and its icon appear only for open orders that are not reduce-only. The
        // value reads as take-profit " / " stop-loss, each formatted by AmountFormatter.
        boolean needTpsl = entrust.isOpenEntrust() && !entrust.isReduceOnly();
        if (needTpsl) {
            String tp = entrust.getTakeProfitPrice();
            String sl = entrust.getStopLossPrice();
            String tpslText = TextUtil.concat(AmountFormatter.formatDefault(tp), " ", "/", " ", AmountFormatter.formatDefault(sl));
            tpslItem.setValueText(tpslText);
            tpslItem.setVisibility(View.VISIBLE);
            tpslIcon.setVisibility(View.VISIBLE);
        } else {
            tpslItem.setVisibility(View.GONE);
            tpslIcon.setVisibility(View.GONE);
        }
        // The scale is set before the value so that the price is drawn with the symbol's price
        // precision.
        priceValue.setScale(symbolEntity.getPriceScale());
        priceValue.setValueWithMode(entrust.getPrice(), false);
        // The action icon is hidden in one-way position mode or while trading is disabled. Otherwise it
        // shows only for orders that are not yet dealt.
        if (MyApplication.getApp().isBuySellMode()) {
            actionIcon.setVisibility(View.GONE);
        } else {
            if (ContractDataCache.isTradeEnabled()) {
                actionIcon.setVisibility(entrust.isUnDeal() ? View.VISIBLE : View.GONE);
            } else {
                actionIcon.setVisibility(View.GONE);
            }
        }
        // The quantity is drawn in its own method so that bindWithPayloads can redraw just this
        // line.
        updateQuantity();
    }

    private void updateQuantity() {
        // The symbol is looked up again because this method also runs from bindWithPayloads,
        // without bindEntrust.
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(entrust.getSymbol());
        if (symbolEntity == null) {
            return;
        }
        String quantityTitle = ResourceStrings.getString("ob_common_quantity");
        String marginCurrency = ContractDataCache.getMarginCoin(symbolEntity);
        quantityItem.setTitleText(TextUtil.formatWithSpaceParens(quantityTitle, marginCurrency));
        int qtyUnitScale = symbolEntity.getQuantityScale();
        // The dealt quantity stays zero unless dealVol is greater than zero; otherwise it is
        // converted using the average deal price.
        String dealQuantity = DecimalUtils.zeroValue;
        if (DecimalUtils.compare(entrust.getDealVol(), DecimalUtils.zeroValue) > 0) {
            dealQuantity = DecimalUtils.truncateStrippedOrDash(
                    FuturesCalculator.formatOrderVolume(symbolEntity, entrust.getDealVol(), entrust.getDealAvgPrice()), qtyUnitScale, true);
        }
        // The total uses the order's own price, and both values are truncated to the symbol's
        // quantity scale.
        String totalQuantity = DecimalUtils.truncateStrippedOrDash(
                FuturesCalculator.formatOrderVolume(symbolEntity, entrust.getVol(), entrust.getPrice()), qtyUnitScale, true);
        // Checking both spans lets a row create them once and reuse them on every later rebind.
        if (buySpan == null || sellSpan == null) {
            buySpan = new ForegroundColorSpan(UiUtils.getThemeAttrData(itemView.getContext(), R.attr.futures_buy_text_color));
            sellSpan = new ForegroundColorSpan(UiUtils.getThemeAttrData(itemView.getContext(), R.attr.futures_sell_text_color));
        }
        String dealText = AmountFormatter.formatWithFlag(dealQuantity, false);
        String totalText = AmountFormatter.formatWithFlag(totalQuantity, true);
        // The dealt and total texts go to buildColoredPair together with the buy and sell spans.
        quantityItem.setValueText(TextUtil.buildColoredPair(dealText, totalText, buySpan, sellSpan));
    }

    @Override
    public void bind(FuturesTransListItem listItem, int position) {
        entrust = listItem.getLimitEntity();
        bindEntrust();
    }

    @Override
    public void bindWithPayloads(FuturesTransListItem listItem, int position, List<Object> payloads) {
        // entrust is updated even on a partial rebind, so the click handlers use the newest order.
        entrust = listItem.getLimitEntity();
        for (Object payload : payloads) {
            // Only the contract-unit payload is handled, and any other payload is skipped without
            // a full rebind. If the list holds that payload twice, the quantity is redrawn twice.
            if (!String.valueOf(payload).equals("CHANGE_CONTRACT_UNIT")) {
                continue;
            }
            updateQuantity();
        }
    }
}
