/*
 * Renders one plan (trigger) order row in the futures transaction list and forwards its taps to
 * the adapter's PlanOrderCallback. The constructor looks up the child views once, wires the click
 * handlers and sets the titles that never change. bind then stores the row's plan entity in
 * planOrder and calls renderOrder to fill every field. The click handlers read that same field, so
 * they act on whichever order was bound last. bindWithPayloads replaces planOrder and, for a
 * CHANGE_CONTRACT_UNIT payload, redraws only the amount through renderAmount.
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
import app.context.ClickableViewHolder;
import app.futures.adapter.FuturesTransListAdapter;
import app.rx.RxView;

import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.view.FuturesOrderInfoItemView;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

import app.callback3.ClickDebounceListener;
import com.ixlatix.client.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 计划委托订单ViewHolder
 */
public class PlanOrderViewHolder extends ClickableViewHolder<FuturesTransListItem> {

    private final Context context;
    private final FuturesTransListAdapter.PlanOrderCallback listener;
    /**
     * The order now on screen. It is replaced on each bind or bindWithPayloads and read by every
     * render method and click handler, and it is null until the first bind.
     */
    private FuturesUserPlanOrderEntity planOrder;

    private final TextView symbolText;
    private final TagView futureTypeTag;
    private final TagView leverageTag;
    private final TagView sideTag;
    private final FuturesOrderInfoItemView amountItem;
    private final FuturesOrderInfoItemView priceItem;
    private final FuturesOrderInfoItemView triggerItem;
    private final FuturesOrderInfoItemView reduceOnlyItem;
    private final FuturesOrderInfoItemView tpslItem;
    private final FontTextView createTimeText;
    private final Button revokeButton;
    private final ImageView revokeIcon;
    /**
     * These are the number views inside priceItem and amountItem, cached so the render code can
     * set values and scale on them directly.
     */
    private final NumericalTextView priceValue;
    private final NumericalTextView amountValue;

    public PlanOrderViewHolder(View itemView, FuturesTransListAdapter.PlanOrderCallback listener) {
        super(itemView);
        this.context = itemView.getContext();
        this.listener = listener;

        symbolText = itemView.findViewById(R.id.tv_contract_name);
        futureTypeTag = itemView.findViewById(R.id.tv_contract_type);
        leverageTag = itemView.findViewById(2131431160);
        sideTag = itemView.findViewById(R.id.tv_side);

        amountItem = itemView.findViewById(2131428671);
        priceItem = itemView.findViewById(2131428693);
        triggerItem = itemView.findViewById(2131428718);
        reduceOnlyItem = itemView.findViewById(2131428704);
        tpslItem = itemView.findViewById(2131428716);
        createTimeText = itemView.findViewById(2131428711);
        revokeButton = itemView.findViewById(2131431405);
        revokeIcon = itemView.findViewById(2131428803);
        priceValue = priceItem.getNumberValue();
        amountValue = amountItem.getNumberValue();

        bindClicks();
        // Titles that are the same for every order are set once here rather than in renderOrder.
        // The amount title is later replaced by renderAmount, which adds the margin coin.
        initTitles(itemView);
    }

    /**
     * throttleFirst passes only the first tap in each one-second window to the handler. The
     * returned subscriptions are not kept, which is what the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    private void bindClicks() {
        // 点击合约名字
        RxView.clicks(symbolText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSymbolClicked);

        // 点击撤单按钮
        RxView.clicks(revokeButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onRevokeClicked);

        // The edit icon uses a debounce listener instead of an Rx stream. renderOrder makes it
        // visible only for active plan entrusts, and it does nothing before an order is bound.
        revokeIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != listener && planOrder != null) {
                    listener.onEditClick(planOrder);
                }
            }
        });
    }

    /**
     * Sends the order's raw symbol, not the display name shown in symbolText. Taps before the
     * first bind are ignored.
     */
    private void onSymbolClicked(Object object) throws Exception {
        if (planOrder != null && listener != null) {
            listener.onSymbolClick(planOrder.getSymbol());
        }
    }

    private void onRevokeClicked(Object object) throws Exception {
        if (listener != null) {
            listener.onCancelClick(planOrder);
        }
    }

    private void initTitles(View itemView) {
        priceItem.setTitleTextSize(14);
        priceItem.setTitleText(ResourceStrings.getString("ob_contract_order_price"));
        amountItem.setTitleTextSize(14);
        amountItem.setTitleText(ResourceStrings.getString("ob_contract_order_amount"));
        triggerItem.setTitleTextSize(14);
        triggerItem.setTitleText(ResourceStrings.getString("ob_order_trigger_price"));
        // tpslItem gets only its text size here. Its title is set in renderOrder, and only when
        // the take-profit/stop-loss row is shown.
        tpslItem.setTitleTextSize(14);
        revokeButton.setText(ResourceStrings.getString("ob_order_revoke"));
    }

    /**
     * Fills every field from planOrder. When ContractDataCache has no entry for the symbol, the
     * raw symbol is used as the name and the type tag is not touched.
     */
    private void renderOrder() {
        if (planOrder == null) {
            return;
        }

        FuturesMarketSymbolEntity contractInfo = ContractDataCache.getSymbol(planOrder.getSymbol());

        String symbolName = planOrder.getSymbol();

        if (contractInfo != null) {
            // 标记类型
            symbolName = contractInfo.getDisplayName();
            futureTypeTag.setText(contractInfo.getFutureTypeString());
        }

        symbolText.setText(symbolName);

        // Side values 1 and 2 get the Entrust_Up tag style and any other value gets Entrust_Down.
        // The label itself comes from getTradeActionName, which also takes one-way mode into
        // account.
        if (planOrder.getSide() == 1 || planOrder.getSide() == 2) {
            sideTag.setTagStyle(R.style.Tag_Futures_Entrust_Up_M);
            sideTag.setTextAppearance(R.style.Tag_Futures_Entrust_Up_M);
        } else {
            sideTag.setTagStyle(R.style.Tag_Futures_Entrust_Down_M);
            sideTag.setTextAppearance(R.style.Tag_Futures_Entrust_Down_M);
        }

        String sideText = ContractUiUtils.getTradeActionName(planOrder.getSide(), planOrder.isOneWay());

        // Close or reduce orders hide the leverage tag. Other orders show the margin mode name, a
        // dot, and then appendXSuffix applied to the leverage; for leverage 20 that is the mode
        // name, ".", and appendXSuffix("20").
        if (planOrder.isCloseOrReduce()) {
            leverageTag.setVisibility(View.GONE);
            sideTag.setText(sideText);
        } else {
            leverageTag.setVisibility(View.VISIBLE);
            String suffix = ContractUiUtils.appendXSuffix(String.valueOf(planOrder.getLeverage()));
            leverageTag.setText(TextUtil.concat(ContractUiUtils.getMarginModeName(planOrder.isCrossMargin()), ".", suffix));
            sideTag.setText(sideText);
        }

        String timeText = DateUtils.formatDateTimeSeconds(planOrder.getCreateTime());

        createTimeText.setText(timeText);

        // 委托量
        renderAmount();

        // 委托价格
        if (planOrder.isMarkerPriceOrder()) {
            // Market-price orders show a localized market-price label in the price cell instead of
            // a number.
            String marketPriceText = ResourceStrings.getString("ob_contarct_market_price");
            priceValue.setText(marketPriceText);
        } else {
            priceValue.setValue(planOrder.getPrice());
        }

        // 触发价格
        String triggerPrice = AmountFormatter.formatPlain(planOrder.getTriggerPrice());

        // Trigger type picks the comparison (1 gives ">=", 2 gives "<="), and trend picks the
        // label (1 latest, 2 reasonable, 3 index price). For example, type 2 with trend 3 shows
        // the index-price label, "<=" and the formatPlain trigger price. Any other type or trend
        // leaves the trigger cell as it was.
        if (1 == planOrder.getTriggerType()) {
            // 价格上涨到triggerPrice时触发

            if (1 == planOrder.getTrend()) {
                // 最新价
                triggerItem.setValueText(ResourceStrings.getString("ob_common_latest_price") + ">=" + triggerPrice);
            } else if (2 == planOrder.getTrend()) {
                // 合理价
                triggerItem.setValueText(ResourceStrings.getString("ob_contract_reasonable_price") + ">=" + triggerPrice);
            } else if (3 == planOrder.getTrend()) {
                // 指数价
                triggerItem.setValueText(ResourceStrings.getString("ob_contract_index_price") + ">=" + triggerPrice);
            }
        } else if (2 == planOrder.getTriggerType()) {
            // 价格下跌到triggerPrice时触发

            if (1 == planOrder.getTrend()) {
                // 最新价
                triggerItem.setValueText(ResourceStrings.getString("ob_common_latest_price") + "<=" + triggerPrice);
            } else if (2 == planOrder.getTrend()) {
                // 合理价
                triggerItem.setValueText(ResourceStrings.getString("ob_contract_reasonable_price") + "<=" + triggerPrice);
            } else if (3 == planOrder.getTrend()) {
                // 指数价
                triggerItem.setValueText(ResourceStrings.getString("ob_contract_index_price") + "<=" + triggerPrice);
            }
        }

        // 只减仓
        if (planOrder.isReduceOnly()) {
            // The title is set here rather than in initTitles because this row appears only for
            // reduce-only orders. All other orders hide it.
            reduceOnlyItem.setTitleText(ResourceStrings.getString("ob_contract_is_reduce_only"));
            reduceOnlyItem.setValueText(ResourceStrings.getString(planOrder.isReduceOnly() ? "ob_common_yes" : "ob_common_no"));
            reduceOnlyItem.setVisibility(View.VISIBLE);
        } else {
            reduceOnlyItem.setVisibility(View.GONE);
        }

        // 止盈止损
        if (planOrder.isOpenEntrust() && !planOrder.isReduceOnly()) {
            // Only opening entrusts that are not reduce-only show this row. It reads "tp / sl",
            // with each price passed through formatDefault.
            String tpText = AmountFormatter.formatDefault(planOrder.getTakeProfitPrice());
            String slText = AmountFormatter.formatDefault(planOrder.getStopLossPrice());
            tpslItem.setValueText(TextUtil.concat(tpText, " ", "/", " ", slText));
            tpslItem.setTitleText(ResourceStrings.getString("ob_contract_order_tpsl"));
            tpslItem.setVisibility(View.VISIBLE);
        } else {
            tpslItem.setVisibility(View.GONE);
        }

        // 仅生效中的计划委托显示图标
        revokeIcon.setVisibility(planOrder.isActivePlanEntrust() ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs contract info for the quantity scale and the margin coin, so without it the amount
     * cell is left untouched. Market-price orders pass their trigger price to formatOrderVolume in
     * place of the order price. The title becomes the amount label with the margin coin, built by
     * formatWithSpaceParens.
     */
    private void renderAmount() {
        FuturesMarketSymbolEntity info = ContractDataCache.getSymbol(planOrder.getSymbol());
        if (info == null) {
            return;
        }
        String price = planOrder.isMarkerPriceOrder() ? planOrder.getTriggerPrice() : planOrder.getPrice();
        String vol = FuturesCalculator.formatOrderVolume(info, planOrder.getVol(), price);
        amountItem.setTitleText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_contract_order_amount"), ContractDataCache.getMarginCoin(info)));
        amountValue.setScale(info.getQuantityScale());
        amountValue.setValueWithMode(vol, false);
    }

    @Override
    public void bind(FuturesTransListItem item, int position) {
        // The entity is stored before rendering because the render methods and click handlers read
        // planOrder, not the item.
        planOrder = item.getPlanEntity();
        renderOrder();
    }

    /**
     * A partial rebind. Only CHANGE_CONTRACT_UNIT does any work, redrawing the amount. Other
     * payloads, or an empty list, only replace planOrder without touching the views.
     */
    @Override
    public void bindWithPayloads(FuturesTransListItem item, int position, List<Object> payloads) {
        planOrder = item.getPlanEntity();
        for (Object payload : payloads) {
            // String.valueOf lets payloads of any type, null included, be matched by their string
            // form.
            switch (String.valueOf(payload)) {
                case "CHANGE_CONTRACT_UNIT":
                    renderAmount();
                    break;
            }
        }
    }
}
