/*
 * Adapter for a list of futures order rows, in which each item's own view type picks both the
 * layout and the view holder class. Current-entrust, plan, stop and track order rows each get the
 * callback of their kind, the footer row gets the show-more callback, and the empty-tip row gets
 * none. Callbacks are plain fields that are passed into holders when the holders are created, so
 * they should be set before rows are built. The file also declares listener interfaces for
 * position rows and the trade panel, which this adapter's methods do not call.
 */
package app.futures.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.context.BaseListAdapter;
import app.context.ClickableViewHolder;
import app.futures.position.EmptyTipsViewHolder;
import app.futures.position.EntrustOrderViewHolder;
import app.futures.position.PlanOrderViewHolder;
import app.futures.position.ShowMoreViewHolder;
import app.futures.position.StopOrderViewHolder;
import app.futures.position.TrackOrderViewHolder;

import com.ixlatix.R;
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesEstLiqPriceParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesPlanEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTrackEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.TransactionConfirmEntity;
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo;
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem;

import java.util.List;

public class FuturesTransListAdapter extends BaseListAdapter<FuturesTransListItem> {

    /**
     * The list goes to BaseListAdapter and is read back through the inherited items field in
     * getItemViewType.
     */
    public FuturesTransListAdapter(List<FuturesTransListItem> items) {
        super(items);
    }

    // viewType 为 FuturesTransListItem#getViewType 的返回值
    @Override
    public ClickableViewHolder<FuturesTransListItem> createViewHolder(View itemView, int viewType) {
        // The same six types (4, 5, 6, 7, 10, 11) appear here and in getLayoutId, so a new row
        // kind needs a case in both. Example: an item with view type 5 gets the plan-order layout
        // and a PlanOrderViewHolder holding planOrderCallback.
        switch (viewType) {
            case 4:
                // The field's current value is handed over, so a callback set after this holder
                // exists does not reach it.
                return new EntrustOrderViewHolder(itemView, currentEntrustCallback);
            case 5:
                return new PlanOrderViewHolder(itemView, planOrderCallback);
            case 6:
                return new StopOrderViewHolder(itemView, stopOrderCallback);
            case 10:
                return new TrackOrderViewHolder(itemView, trackOrderCallback);
            case 11:
                return new ShowMoreViewHolder(itemView, actionCallback);
            case 7:
                return new EmptyTipsViewHolder(itemView);
        }
        // Any other view type gets no holder.
        return null;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType){
            case 4:
                return R.layout.futures_trade_layout_item_current_entrust;
            case 5:
                return R.layout.futures_trade_layout_item_plan_order;
            case 6:
                return R.layout.futures_trade_layout_item_stop_order;
            case 10:
                return R.layout.futures_trade_layout_item_track_order;
            case 11:
                return R.layout.futures_item_list_bottom;
            case 7:
                return R.layout.futures_trade_layout_item_empty_tips;
        }
        // -1 marks a view type with no layout, matching the null holder returned by
        // createViewHolder.
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the item data, not from the item's position in the list.
        return items.get(position).getViewType();
    }

    /**
     * Each stays null until its setter runs, and each goes only to holders of one row kind.
     */
    private CurrentEntrustCallback currentEntrustCallback;
    private PlanOrderCallback planOrderCallback;
    private StopOrderCallback stopOrderCallback;
    private TrackOrderCallback trackOrderCallback;
    private ActionCallback actionCallback;

    /**
     * Each setter affects only holders created after the call.
     */
    public void setCurrentEntrustCallback(CurrentEntrustCallback currentEntrustCallback) {
        this.currentEntrustCallback = currentEntrustCallback;
    }

    public void setPlanOrderCallback(PlanOrderCallback planOrderCallback) {
        this.planOrderCallback = planOrderCallback;
    }

    public void setStopOrderCallback(StopOrderCallback stopOrderCallback) {
        this.stopOrderCallback = stopOrderCallback;
    }

    public void setTrackOrderCallback(TrackOrderCallback trackOrderCallback) {
        this.trackOrderCallback = trackOrderCallback;
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Actions from a current-entrust row: symbol, edit, TP/SL, cancel and chase.
     */
    public interface CurrentEntrustCallback {
        void onSymbolClick(String symbol);

        void onEditClick(FuturesCurrentEntrustEntity limitEntrustItem);

        /**
         * Passes the market symbol and the last price, as a string, along with the order.
         */
        void onTpSlClick(FuturesMarketSymbolEntity symbolEntity, FuturesCurrentEntrustEntity limitEntrustItem, String lastPrice);

        void onCancelClick(FuturesCurrentEntrustEntity limitEntrustItem);

        void onChaseClick(FuturesCurrentEntrustEntity entrustEntity);
    }

    /**
     * Actions from plan-order rows, view type 5.
     */
    public interface PlanOrderCallback {

        void onSymbolClick(String symbol);

        void onEditClick(FuturesUserPlanOrderEntity planOrderEntity);

        void onCancelClick(FuturesUserPlanOrderEntity planOrderEntity);
    }

    /**
     * Actions from a stop-order row. Editing carries the liquidation price along with the order.
     */
    public interface StopOrderCallback {

        void onSymbolClick(String symbol);

        void onEditTpSlClick(FuturesStopOrderEntity stopOrderEntity, String forceClosePrice);

        void onCancelClick(FuturesStopOrderEntity stopOrderEntity);
    }

    /**
     * Actions from track-order rows, view type 10.
     */
    public interface TrackOrderCallback {

        void onSymbolClick(String symbol);

        void onEditClick(FuturesUserTrackOrderEntity trackOrderEntity);

        void onCancelClick(FuturesUserTrackOrderEntity trackOrderEntity);
    }

    /**
     * The only action of the footer row, view type 11; it carries no arguments.
     */
    public interface ActionCallback {
        void onShowMoreClick();
    }

    /**
     * Listener for position rows, which no view type in this adapter creates. Most methods hand
     * over the whole FuturesHoldPositionEntity, while the deposit-record and auto-deposit calls
     * pass the position id and symbol as strings.
     */
    public interface PositionCallback {
        void onSymbolClick(String symbolName);

        void onDepositRecordsClick(String positionId, String symbol);

        void onVoucherListClick(FuturesHoldPositionEntity holdPositionEntity);

        void onPnlDetailClick(FuturesHoldPositionEntity positionEntity);

        /**
         * Callers pass non-null values for all four arguments.
         */
        void onAdjustDepositClick(FuturesHoldPositionEntity holdPositionEntity, FuturesMarketSymbolEntity futuresMarketSymbolEntity,
                FuturesAssetsEntity assetsEntity, FuturesTickerEntity tickerEntity);

        void onCloseClick(FuturesHoldPositionEntity holdPositionEntity);

        /**
         * Same argument pair as StopOrderCallback.onEditTpSlClick: the stop order and a price
         * string.
         */
        void onAlterStopLossClick(FuturesStopOrderEntity stopOrderEntity, String forceClosePrice);

        /**
         * Unlike the alter call, no stop order is passed; the symbol, position, ticker and a
         * liquidation price string are passed instead.
         */
        void onAddStopLossClick(FuturesMarketSymbolEntity futuresMarketSymbolEntity, FuturesHoldPositionEntity holdPositionEntity,
                FuturesTickerEntity tickerEntity, String liqPrice);

        /**
         * Also passes the clicked View.
         */
        void onVoucherTimeClick(FuturesHoldPositionEntity positionEntity, View view);

        /**
         * autoAdd carries the switch state together with the position id and symbol.
         */
        void onAutoDepositChanged(String positionId, boolean autoAdd, String symbol);

        void onCloseOneWayClick(FuturesHoldPositionEntity holdPositionEntity);

        void onReversePositionClick(FuturesHoldPositionEntity holdPositionEntity);

        void onShareClick(FuturesPositionShareInfo shareContractInfo);

        void onCloseOppositeClick(FuturesHoldPositionEntity holdPositionEntity);

        void onUnitSwitchClick(FuturesHoldPositionEntity holdPositionEntity);

        void onFlashCloseClick(FuturesHoldPositionEntity holdPositionEntity);

        void onSymbolVouchersClick(FuturesHoldPositionEntity holdPositionEntity);

        /**
         * Same parameter type as TrackOrderCallback.onEditClick.
         */
        void onTrackOrderEditClick(FuturesUserTrackOrderEntity trackOrderEntity);
    }

    /**
     * Listener for the trade panel, neither implemented nor called in this adapter. Its methods
     * report loaded data, precision and parameter changes, confirmations, refresh requests and
     * guide steps.
     */
    public interface FuturesTradeCallback {
        void onTrackEntrustConfirm(FuturesTrackEntrustParamsEntity params);

        /**
         * Receives the request params, the confirmation response and a ticker in one call.
         */
        void onLimitEntrustConfirm(FuturesLimitEntrustParamsEntity params, TransactionConfirmEntity responseParams, FuturesTickerEntity asticker);

        void onFundingRateLoaded(FundingRateEntity response);

        void onEntrustSuccess();

        void onPricePrecisionChanged(int pricePrecision);

        void onShowCategoryList(FuturesMarketSymbolEntity apiMarketSymbol, List<SimpleDisplayItem> categoryData, String key);

        void onAssetsRefresh();

        void onPositionsRefresh();

        void onMarketSymbolLoaded(FuturesMarketSymbolEntity apiMarketSymbol);

        void onMarketSymbolChanged(FuturesMarketSymbolEntity apiMarketSymbol);

        /**
         * This call and the entrust and trigger precision calls each pair a precision with a
         * separate buy/sell price precision.
         */
        void onVolumePrecisionChanged(int volumePrecision,int buySellPricePrecision);

        void onEntrustPricePrecisionChanged(int pricePrecision,int buySellPricePrecision);

        void onEstLiqPriceParamsChanged(FuturesEstLiqPriceParamsEntity liqPriceParams);

        void onOpenTypeChanged(FuturesMarketSymbolEntity apiMarketSymbol, int openType);

        void onTriggerPricePrecisionChanged(int pricePrecision, int buySellPricePrecision, boolean isStopPrice);

        /**
         * Passes the depth as an int along with the symbol and ticker.
         */
        void onDepthChanged(FuturesMarketSymbolEntity apiMarketSymbol, FuturesTickerEntity apiSymbolTicker, int depth);

        void onPlanEntrustConfirm(FuturesPlanEntrustParamsEntity futuresPlanEntrustParams);

        void onTickerRefresh();

        void onLeverageChanged(int leverage);

        void onLoginRequired();

        /**
         * Unlike onLimitEntrustConfirm, this carries no confirmation response.
         */
        void onLimitEntrustSubmit(FuturesLimitEntrustParamsEntity futuresLimitEntrustParams, FuturesTickerEntity apiSymbolTicker);

        void onOrdersRefresh();

        void onTradeReset();

        void onShowTips(String key);

        void onDismissLoading();

        void onOpenContractAccount();

        void onInsufficientBalance(FuturesMarketSymbolEntity apiMarketSymbol);

        void onFundingRateClick(FundingRateEntity fundingRate);

        void onFundingCountdownFinished();

        void onGuideStepOneFinished();

        void onGuideStepThreeFinished();

        void onTradeClick();

        void onRefresh();

        void onSymbolSelected(String symbol);

        void onEntrustIntroClick(int orderType);

        void onViewRiskLimit();

        void onRiskLimitTipShown();

        void onRiskLimitActionClick(FuturesMarketSymbolEntity apiMarketSymbol);

        /**
         * Takes tab and position side as ints, plus a fromTrade flag.
         */
        void onPositionSettingClick(int tab, int positionSide, boolean fromTrade);

        void onTradeSideChanged(int positionSide, int orderType);

        void onUnitClick(FuturesMarketSymbolEntity apiMarketSymbol, FuturesTickerEntity apiSymbolTicker, int orderType);

        void onDepthPositionTypeClick(FuturesMarketSymbolEntity apiMarketSymbol, int depthPositionType);

        void onLimitEntrustTypeClick(int limitEntrustType);

        void onBuyHintClick();
    }


}
