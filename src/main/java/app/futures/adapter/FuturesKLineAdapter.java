/*
 * Drives a scrolling futures market page as a RecyclerView adapter over a shared list of
 * FuturesKLineItem rows, where each row's view type picks one section: a header with prices and
 * interval tabs, a candlestick chart, period change figures, a section tab bar, an order book, a
 * trade list and trading rules. onCreateViewHolder inflates the layout for a type, and
 * onBindViewHolder sends each row to its bind method. Binding also keeps references to views that
 * later public calls reuse, mainly chartView, selectorView, countdownView and orderBookView, so
 * most chart setters need the chart row to have been bound first. Touches, bubbles and stop-loss
 * edits on the chart are resolved against ContractDataCache and then passed to a
 * KLineActionListener or the PageViewCallbacks. A per-item bind flag makes listener and tab setup
 * run once, until resetBindings clears it.
 */
package app.futures.adapter;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ContractDataCache;
import app.common.util.ContractUiUtils;
import app.common.util.FuturesCalculator;
import app.common.util.TpslTipDialog;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.jalvitra.klinechart.KLineChartAdapter;
import com.github.jalvitra.klinechart.KLineChartView;
import com.github.jalvitra.klinechart.KLineEntity;
import com.github.jalvitra.klinechart.ChartTouchListener;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.entity.DrawingBean;
import com.github.jalvitra.klinechart.entity.EstPnlEntity;
import com.github.jalvitra.klinechart.entity.KChartConfig;
import com.github.jalvitra.klinechart.entity.KLineOrderEntity;
import com.github.jalvitra.klinechart.entity.KLineSelectorEntity;
import com.github.jalvitra.klinechart.entity.TimeQuantum;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixlatix.R;
import com.ixlatix.app.futures.FuturesStopLossListActivity;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.futures.TrailingTakeProfitInput;
import com.ixlatix.app.kline.settings.KLineIndicatorSelectDialog;
import com.ixlatix.app.kline.view.FuturesTradingRules;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.BigDecimalUtils;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.KChartIndicatorManager;
import com.ixlatix.app.utils.KLineChartHelper;
import com.ixlatix.app.utils.KLineIntervals;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RequestThrottler;
import com.ixlatix.app.utils.SpotPositionUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.view.TagsContainer;
import com.ixlatix.mvp.model.entity.QuoteChangeItem;
import com.ixlatix.mvp.model.entity.contract.FuturesBatchStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesKLineItem;
import com.ixlatix.mvp.model.entity.contract.FuturesKLinePriceEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesPositionAddStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTradeShowEntity;
import com.ixlatix.mvp.model.entity.market.KLineInterval;
import com.ixlatix.mvp.ui.widget.KChartSelectorView;
import com.ixlatix.mvp.ui.widget.RadioGroupContainer;
import com.ixlatix.mvp.ui.widget.SubChartSelectView;
import com.ixlatix.mvp.ui.widget.dialog.KChartIntervalBottomDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.AlterStopLossDialog;
import com.ixlatix.mvp.ui.widget.item.KLineTab;
import com.ixlatix.mvp.ui.widget.item.TransItem;
import com.ixlatix.mvp.ui.widget.view.NewsCoinCountdownView;
import com.ixlatix.mvvm.kline.MainChartSelectView;
import com.ixlatix.mvvm.kline.view.FuturesOrderBookView;
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.utilslib.DecimalUtils;

import app.chart.bubble.TitleBubble;
import app.chart.bubble.TpslBubble;
import app.chart.bubble.TpslBubbleController;

import app.depth.OrderBookModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tabs.TabSelectedListener;

import app.util.PreferenceStore;
import app.util.UiUtils;

import app.callback3.ClickDebounceListener;
import app.callback3.PageViewCallbacks;

public class FuturesKLineAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Used for inflation, preferences and theme colours; the dialog paths cast it to
     * AppCompatActivity or FragmentActivity, so it must be an activity for those to work.
     */
    private Context context;
    /**
     * The caller's list is kept by reference, so the update methods write into it at fixed
     * positions (0 header, 1 chart, 2 change figures) and then notify that position.
     */
    private List<FuturesKLineItem> items;
    /**
     * Set through setSymbol and read when building the interval tabs, the interval dialog and the
     * countdown display name; setting it does not rebind anything.
     */
    private String symbol;
    /**
     * Current interval value; compared against the quick-tab values and against the one-second
     * quantum, which disables the header title's dropdown.
     */
    private String interval;
    /**
     * Chart wrapper whose layout height updateChartHeight sets; null until the chart row is bound
     * outside countdown mode.
     */
    private View chartContainer;
    /**
     * Assigned in bindChart only after the countdown check, so it stays null while the chart row
     * is bound in countdown mode; the null-unguarded setters below need it set.
     */
    private KLineChartView chartView;
    /**
     * One adapter instance for the whole lifetime, attached to each chart view that binds, so
     * candle data set through updateIndicatorList survives rebinding.
     */
    private KLineChartAdapter chartAdapter = new KLineChartAdapter();
    /**
     * Inline crosshair readout from the header row; the chart's selector listener flips it between
     * VISIBLE and INVISIBLE so the header keeps its layout space.
     */
    private KChartSelectorView selectorView;
    /**
     * Captured when an order book holder is created, not when it is bound, so refreshOrderBook
     * reaches the most recently created depth view.
     */
    private FuturesOrderBookView orderBookView;
    /**
     * Header row height, measured after layout; together with tabsHeight it feeds getChartHeight.
     */
    private int itemHeight;
    /**
     * Tab bar row height, recorded after that row is laid out.
     */
    private int tabsHeight;
    private PageViewCallbacks eventListener;
    /**
     * Most recently created stop-loss dialog; updatePriceEntity refreshes it on new prices and
     * release dismisses it.
     */
    private AlterStopLossDialog stopLossDialog;
    private KLineActionListener actionListener;
    /**
     * Bubble shown while a trailing order line on the chart is pressed or dragged.
     */
    private final TitleBubble trackHelper = new TitleBubble();
    /**
     * Bubble shown while a take-profit or stop-loss line is long-pressed or dragged.
     */
    private final TpslBubble tpSlHelper = new TpslBubble();
    /**
     * Bubble shown for a position's profit-and-loss marker.
     */
    private final TpslBubbleController pnlHelper = new TpslBubbleController();
    private NewsCoinCountdownView countdownView;
    /**
     * Memo for getSymbolDisplayName, reused while its symbol still equals the symbol field.
     */
    private FuturesMarketSymbolEntity cachedSymbolEntity;

    /**
     * Receives order book operations picked in the depth view; may be null, in which case those
     * operations are dropped.
     */
    private OrderBookOperateCallback operateCallback;

    public FuturesKLineAdapter(Context context, List<FuturesKLineItem> items, String interval, PageViewCallbacks listener) {
        this.context = context;
        this.items = items;
        this.interval = interval;
        eventListener = listener;
    }

    public void setOperateCallback(OrderBookOperateCallback callback) {
        operateCallback = callback;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = null;
        switch (viewType) {
            case 0:
                itemView = inflater.inflate(R.layout.item_futures_kline_header, parent, false);
                // The contract address tap is debounced and forwarded as onEmpty on the page
                // callbacks.
                itemView.findViewById(R.id.tv_contract_address).setOnClickListener(new ClickDebounceListener() {
                    @Override
                    public void onDebouncedClick(@NonNull View v) {
                        if (eventListener != null) {
                            eventListener.onEmpty();
                        }
                    }
                });
                break;
            case 2:
                itemView = inflater.inflate(R.layout.item_futures_kline_change, parent, false);
                break;
            case 1:
                itemView = inflater.inflate(R.layout.futures_view_main_chart, parent, false);
                break;
            case 4:
                itemView = inflater.inflate(R.layout.item_futures_kline_depth, parent, false);
                orderBookView = itemView.findViewById(R.id.depth_chart_view);
                // The depth view's operate events go through onOrderBookOperate to
                // operateCallback.
                orderBookView.setOperateCallback(this::onOrderBookOperate);
                break;
            case 3:
                itemView = inflater.inflate(R.layout.item_futures_kline_tabs, parent, false);
                break;
            case 7:
                itemView = inflater.inflate(R.layout.item_trading_rules, parent, false);
                break;
            case 5:
                itemView = inflater.inflate(R.layout.item_futures_trade_scroll, parent, false);
                break;
            default:
                break;

        }
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Rows are dispatched by type; the tab bar (3) is set up once per item through its bind
        // flag, while the header (0) re-applies prices and address on every bind and guards its
        // own one-time tab setup inside bindIntervalTabs.
        FuturesKLineItem klineItem = items.get(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 1:
                bindChart(holder, klineItem);
                break;
            case 3:
                // TabLayout.addTab appends, so without this flag each rebind of the tab bar would
                // add three more tabs and another selection listener.
                if (!klineItem.isBindViewHolder()) {
                    klineItem.setBindViewHolder(true);
                    bindTabs(holder);
                }
                break;
            case 0:
                bindMarketStats(holder, klineItem);
                bindContractAddress(holder, klineItem.getContractAddress());
                bindIntervalTabs(holder, klineItem);
                // The selector view is re-read on each header bind so the chart's selector
                // listener always targets the view of the currently bound header.
                selectorView = holder.getView(R.id.selector);
                selectorView.setListener(this::onSelectorClick);
                break;
            case 4:
                bindOrderBook(holder, klineItem.getOrderBookModel());
                break;
            case 2:
                bindChangeItems(holder, klineItem);
                break;
            case 5:
                bindTradeList(holder, klineItem);
                break;
            case 7:
                bindTradingRules(holder, klineItem);
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is stored on the item itself, so the list order decides where each section
        // appears.
        return items.get(position).getViewType();
    }

    /**
     * Skips the work when the view's tag already holds the same address, so frequent header
     * rebinds do not rebuild the span; the tag is written last, after the text is set.
     */
    private void bindContractAddress(BaseViewHolder holder, String address) {
        TextView textView = holder.getView(R.id.tv_contract_address);
        if (textView.getTag() != null && textView.getTag().equals(address)) {
            return;
        }
        // An empty or null address hides the row; the text is still built and the tag still
        // written below.
        textView.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        String localAddress = address;
        if (!TextUtils.isEmpty(address)) {
            localAddress = TextUtil.ellipsize(localAddress, 4);
        } else {
            localAddress = address;
            textView.setVisibility(View.GONE);
        }
        // The address part after the "CA" label is coloured with the primary text colour by the
        // span below.
        String content = TextUtil.joinWithSpace("CA", localAddress);
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(content);
        // The span starts at index 3, past the two-letter label and one separator character, and
        // runs to the end of the joined text.
        spannableStr.setSpan(
                new ForegroundColorSpan(UiUtils.getThemeAttrData(context, R.attr.skin_first_text_color_attr)),
                3, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        textView.setText(spannableStr);
        textView.setTag(address);
    }

    /**
     * Binds the chart row; in countdown mode it only fills the countdown view and returns before
     * chartView, chartContainer or any listener is touched.
     */
    private void bindChart(BaseViewHolder holder, FuturesKLineItem klineItem) {
        countdownView = holder.getView(R.id.countdown_view);
        // Countdown display K-line hidden
        if (klineItem.isShowCountdown()) {
            countdownView.setVisibility(View.VISIBLE);
            countdownView.setOpenTime(klineItem.getOpenTime());
            countdownView.setSymbol(getSymbolDisplayName());
            return;
        }
        countdownView.setVisibility(View.GONE);

        chartContainer = holder.getView(R.id.ll_chart_container);

        chartView = holder.getView(R.id.kLineChartView);
        chartView.setAdapter(chartAdapter);

        // Restore the saved chart height
        int ktScaleHeight = PreferenceStore.getInt(context, "K_LINE_VIEW_HEIGHT", UiUtils.dpToPx(context, 400.0F));
        updateChartHeight(ktScaleHeight);

        // When active refresh, below configuration needs to be reset
        if (!klineItem.isBindViewHolder()) {
            klineItem.setBindViewHolder(true);

            // Posted so onRefreshFinish reaches the page after the chart view has been through a
            // layout pass.
            chartView.post(this::onChartReady);
            // Define K-line settings: selection style, K-line display state, K-line settings information
            String selectorStyle = PreferenceStore.getString(context, "SF_KCHART_SELECTOR_STYLE", "POPUP");
            chartView.setKChartSelectorStyle(selectorStyle);
            chartView.setCandleStyle(KLineChartHelper.getCandleStyle());
            // Set auto-scale icon always show
            chartView.setAlwaysShowAutoScaleIcon(KLineChartHelper.isAutoScaleAlwaysShown());
            chartView.setOrderDataHelper(ContractDataCache.getKlineOrderManager());
            chartView.setShowOpenOrder(PreferenceStore.getBoolean(context, "SF_K_LINE_OPEN_ORDER", true));
            chartView.setShowPositionOrder(PreferenceStore.getBoolean(context, "SF_K_LINE_POSITION_ORDER", true));
            chartView.setShowEstLiqPriceOrder(CacheManager.getKeyValueCache().getBoolean("sf_k_line_est_liq_price", true));
            chartView.setShowBreakEvenPriceOrder(CacheManager.getKeyValueCache().getBoolean("sf_k_line_break_even_price", true));
            chartView.setShowHistoryOrder(PreferenceStore.getBoolean(context, "SF_K_LINE_HISTORY_ORDER", true));
            chartView.setShowLiquidationOrder(CacheManager.getKeyValueCache().getBoolean("SF_K_LINE_LIQUIDATION_ORDER", true));
            chartView.setShowStopLimitOrder(PreferenceStore.getBoolean(context, "SF_K_LINE_STOP_LIMIT_ORDER", false));
            chartView.setShowPlanOrder(PreferenceStore.getBoolean(context, "SF_K_LINE_PLAN_ORDER", true));
            chartView.setShowTrackOrder(PreferenceStore.getBoolean(context, "SF_K_LINE_TRAILING_TP", false));
            chartView.setShowCountdownTimer(CacheManager.getKeyValueCache().getBoolean("SF_K_LINE_COUNTDOWN_TIMER", false));
            chartView.setShowPriceUpDownRate(CacheManager.getKeyValueCache().getBoolean("sf_k_line_price_up_down_rate", true));
            // Quick order is shown only when both the user setting and the remote common config
            // allow it.
            boolean enable = CacheManager.getKeyValueCache().getBoolean("SF_K_LINE_QUICK_ORDER", true) && AppConfigs.getCommonConfig().isEnableQuickOrder();
            chartView.setShowQuickOrder(enable);
            chartView.setTpSlSettingEnable(true);

            // Crosshair selection events drive the inline selector view; both handlers return
            // early while no header has been bound yet.
            chartView.setSelectorListener(new KLineChartView.OnSelectorListener() {
                @Override
                public void onSelectCleared() {
                    if (selectorView == null) {
                        return;
                    }
                    if (selectorView.getVisibility() == View.VISIBLE) {
                        selectorView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onSelectData(KLineSelectorEntity entity) {
                    if (selectorView == null) {
                        return;
                    }
                    selectorView.setData(entity);
                    if (selectorView.getVisibility() == View.INVISIBLE) {
                        selectorView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSelectTime(String msg) {
                    if (eventListener != null) {
                        eventListener.showError(msg);
                    }
                }

                @Override
                public void onLongPress() {
                    eventListener.hideLoading();
                }

                @Override
                public void onSelectorShown(boolean isShow) {
                }
            });

            // kline 详情界面
            chartView.setOnOpenFullScreenListener(new BaseKLineChartView.OnOpenFullScreenListener() {
            });

            // Handles edits made by dragging or tapping order lines on the chart.
            chartView.setOnRealTimeProfitListener(new BaseKLineChartView.OnRealTimeProfitListener() {
                @Override
                public void onEditStopOrder(KLineOrderEntity order, boolean isCanceled, String price) {
                    // A drag on a stop order opens the editor for that stop order; the price
                    // dropped on the chart is passed along.
                    if (order == null) {
                        return;
                    }
                    showStopLossEditor(order.getStopOrderId(), isCanceled, price);
                }

                @Override
                public void onCancelStopOrder(KLineOrderEntity order, boolean cancel) {
                    // Toggling a stop order needs both the order's stop id and an action listener;
                    // otherwise the toggle is ignored.
                    if (order == null || actionListener == null) {
                        return;
                    }
                    String stopOrderId = order.getStopOrderId();
                    if (stopOrderId == null) {
                        return;
                    }
                    actionListener.setStopOrderEnabled(stopOrderId, cancel);
                }

                @Override
                public void onSetPositionTpSl(KLineOrderEntity order, String price) {
                    if (order == null) {
                        return;
                    }
                    // Adding take-profit or stop-loss to a position needs the symbol, ticker and
                    // held position from the cache; if any is missing nothing opens.
                    FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(order.getSymbol());
                    FuturesTickerEntity ticker = ContractDataCache.getTicker(order.getSymbol());
                    FuturesHoldPositionEntity holdPosition = ContractDataCache.getHoldingPositionById(order.getPositionId());
                    if (symbolEntity == null || ticker == null || holdPosition == null) {
                        return;
                    }
                    // A dragged price is cut to the symbol's price scale; an empty price becomes
                    // "" so the dialog opens without a preset price.
                    if (!TextUtils.isEmpty(price)) {
                        price = DecimalUtils.truncate(price, symbolEntity.getPriceScale());
                    } else {
                        price = "";
                    }

                    // The state array holds the stop-loss flag at index 0 and the take-profit flag
                    // at index 1 for this position and its held volume.
                    boolean[] dual = ContractDataCache.getStopOrderState(order.getPositionId(), holdPosition.getHoldVol());
                    boolean hasSl = dual[0];
                    boolean hasTp = dual[1];
                    // When the position has a stop-loss but no take-profit, the existing stop-loss
                    // list screen opens instead of the add dialog.
                    if (hasSl && !hasTp) {
                        FuturesStopLossListActivity.launch(
                                holder.itemView.getContext(),
                                holdPosition.getSymbol(),
                                holdPosition.getPositionId()
                        );
                        return;
                    }
                    showPositionStopLossDialog(symbolEntity, holdPosition, ticker, price);
                }

                @Override
                public EstPnlEntity getEstPnl(KLineOrderEntity alertOrderEntity, String price) {
                    return buildEstPnl(alertOrderEntity, price);
                }
            });

            // Reverse and close taps on a position marker resolve the cached position before
            // calling the action listener.
            chartView.setOnPositionPnlReverseClickListener(this::onPositionReverse);
            chartView.setOnPositionPnlCloseClickListener(this::onPositionClose);

            chartView.setOnPositionPnlClickListener(new BaseKLineChartView.OnPositionPnlClickListener() {
                @Override
                public void onShowPnlBubble(KLineOrderEntity order, RectF gestureBounds) {
                    // The last argument is true when the bubble first appears and false while it
                    // follows a drag.
                    pnlHelper.show(
                            context,
                            chartView,
                            order,
                            gestureBounds,
                            true
                    );
                }

                @Override
                public void onMovePnlBubble(KLineOrderEntity order, RectF gestureBounds) {
                    pnlHelper.show(
                            context,
                            chartView,
                            order,
                            gestureBounds,
                            false
                    );
                }
            });

            chartView.setOnTrackOrderActionListener(new BaseKLineChartView.OnTrackOrderActionListener() {
                @Override
                public void onModifyTrigger(KLineOrderEntity order, String triggerPrice) {
                    // Moving a trailing order line sends its track order id and the new trigger
                    // price to the action listener.
                    if (order == null || actionListener == null) {
                        return;
                    }
                    actionListener.modifyTrackOrder(order.getTrackOrderId(), triggerPrice);
                }

                @Override
                public void onDismissBubble() {
                    trackHelper.dismiss();
                }

                @Override
                public void onShowBubble(KLineOrderEntity order, RectF gestureBounds, Runnable clearAnchor) {
                    // On first show the chart's clearAnchor callback is handed to the bubble;
                    // later moves pass null and reuse the existing bubble.
                    trackHelper.showTitleBubble(
                            context,
                            chartView,
                            order,
                            gestureBounds,
                            true,
                            clearAnchor
                    );
                }

                @Override
                public void onMoveBubble(KLineOrderEntity order, RectF gestureBounds) {
                    trackHelper.showTitleBubble(
                            context,
                            chartView,
                            order,
                            gestureBounds,
                            false,
                            null
                    );
                }

                @Override
                public void onCancel(KLineOrderEntity order) {
                    if (order == null || actionListener == null) {
                        return;
                    }
                    actionListener.cancelTrackOrder(order.getTrackOrderId());
                }
            });

            chartView.setOnTpSlOrderLongPressListener(new BaseKLineChartView.OnTpSlOrderLongPressListener() {
                @Override
                public void onDismissBubble() {
                    tpSlHelper.dismiss();
                }

                @Override
                public void onMoveBubble(KLineOrderEntity order, boolean showHoldPosTitle, RectF gestureBounds) {
                    // Moves reuse the bubble with the show flag false and no anchor callback; the
                    // first show passes true and the chart's clearAnchor.
                    tpSlHelper.showTpslBubble(
                            context,
                            chartView,
                            order,
                            showHoldPosTitle,
                            gestureBounds,
                            false,
                            null
                    );
                }

                @Override
                public void onShowBubble(KLineOrderEntity order, boolean showHoldPosTitle, RectF gestureBounds, Runnable clearAnchor) {
                    tpSlHelper.showTpslBubble(
                            context,
                            chartView,
                            order,
                            showHoldPosTitle,
                            gestureBounds,
                            true,
                            clearAnchor
                    );
                }
            });

            // Older candles are requested by start time through onTimeUpdate on the page
            // callbacks.
            chartView.setLoadMoreListener(this::loadMore);
            chartView.setChartTouchListener(new ChartTouchListener() {
                @Override
                public void onAutoScaleIconShown() {
                    // The auto-scale tip is shown at most once per install: the flag is set only
                    // after the tip was actually handed to showView.
                    boolean showOnce = CacheManager.getKeyValueCache().getBoolean("sf_boolean_k_line_auto_scale_icon_tips_popup", false);
                    if (showOnce) {
                        return;
                    }
                    View targetView = chartView.getAutoScaleIcon();
                    // A Y position of 0 means the icon has not been placed yet, so the tip waits
                    // for a later call instead of pointing at the top edge.
                    if (eventListener != null && targetView.getY() != 0) {
                        eventListener.showView(targetView);
                        CacheManager.getKeyValueCache().putBoolean("sf_boolean_k_line_auto_scale_icon_tips_popup", true);
                    }
                }

                @Override
                public void requestDisallowInterceptTouchEvent(boolean disallow) {
                    // Lets the page stop its parent from stealing the gesture while the chart is
                    // dragged.
                    if (eventListener != null) {
                        eventListener.onRequestDisallowInterceptTouchEvent(disallow);
                    }
                }
            });

            // Pass the chart's touch state on to the page callbacks
            chartView.setOnTouchListener(this::onChartTouch);
            // Chart indicators and sub-indicators are independent of style and should be initialized only once.
            MainChartSelectView mainChartSelectView = holder.getView(R.id.main_indicator_select);
            SubChartSelectView subChartSelectView = holder.getView(R.id.sub_indicator_select);

            // Main indicator checks are restored from the shared indicator manager and sub
            // indicator checks refresh themselves.
            mainChartSelectView.setCheckedNames(KChartIndicatorManager.getInstance().getMainChartNames());
            subChartSelectView.refreshCheckStates();

            mainChartSelectView.setOnChangeListener(this::onMainIndicatorChanged);
            subChartSelectView.setOnChangeListener(this::onSubIndicatorChanged);
            KLineIndicatorSelectDialog.bindEntryView(holder.getView(R.id.settings_btn), eventListener);
        }
    }

    /**
     * Builds the header's interval tabs. The radio listener is detached first so the programmatic
     * setCheckedPosition below does not fire onIntervalPicked, then reattached at the end.
     */
    private void bindIntervalTabs(BaseViewHolder holder, FuturesKLineItem klineItem) {
        RadioGroupContainer radioGroupContainer = holder.getView(R.id.tab_containers);
        KLineTab klineTab = holder.getView(R.id.radio_30);
        ImageView klineIcon = holder.getView(R.id.k_line_iv);
        ImageView autoScaleIcon = holder.getView(R.id.k_line_line_iv);

        // Quick-tab intervals for the current symbol; their order gives the indexes used by
        // onIntervalPicked.
        List<KLineInterval> intervals = KLineIntervals.getIntervalItems(true, symbol);
        radioGroupContainer.setOnSelelctChangeListner(null);
        // Prevent reuse
        if (!klineItem.isBindViewHolder()) {
            klineItem.setBindViewHolder(true);
            // Save current intervalEntity index
            int index = -1;
            for (int i = 0; i < intervals.size(); i++) {
                KLineInterval entity = intervals.get(i);
                // Tab views are found by the resource names "tab0", "tab1" and so on, one per
                // interval in the list.
                KLineTab tabView = (KLineTab) UiUtils.findViewByName(context, holder.itemView, "tab" + i);
                // Set default text
                tabView.setTabText(entity.getName());
                // Set select default tab
                if (entity.getValue().equals(interval)) {
                    index = i;
                }
            }
            // With no match, index stays -1 and no quick tab is checked.
            radioGroupContainer.setCheckedPosition(index);

            // Change default value
            if (index == -1) {
                klineTab.setChecked(true);
                klineTab.setTabText(KLineIntervals.getIntervalName(interval));
            } else {
                klineTab.setChecked(false);
                klineTab.setTabText(ResourceStrings.getString("ob_spot_more"));
            }
        }

        radioGroupContainer.setOnSelelctChangeListner((group, view, btnId, groupId) ->
                onIntervalPicked(klineTab, intervals, group, view, btnId, groupId)
        );
        // The "more" tab opens or closes the interval bottom sheet.
        klineTab.setOnClickListener(v -> showIntervalDialog(klineTab, radioGroupContainer, v));

        klineIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(@NonNull View v) {
                if (eventListener != null) {
                    // The chart-type icon forwards a debounced tap as onLoadStart.
                    eventListener.onLoadStart();
                }
            }
        });
        // The auto-scale icon only acts while the chart is showing, see onAutoScaleClick.
        autoScaleIcon.setOnClickListener(this::onAutoScaleClick);
    }

    /**
     * Pushes the model's depth chart data and order book rows into the depth view on each bind.
     */
    private void bindOrderBook(BaseViewHolder holder, OrderBookModel orderBookModel) {
        FuturesOrderBookView depthChartView = holder.getView(R.id.depth_chart_view);
        depthChartView.setDepthChart(orderBookModel.getDepthChartData(), orderBookModel.getQuantityScale());
        depthChartView.updateDepth(orderBookModel.getSymbol(), orderBookModel.getOrderBook(), orderBookModel.getOrderBookMaxLengthText());
    }

    /**
     * Fills the header with the price title, mark price, 24h high, low and volumes, and tags. In
     * countdown mode figures become "--" and the method returns before the price views and layout
     * pass are updated.
     */
    private void bindMarketStats(BaseViewHolder holder, FuturesKLineItem klineItem) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        TextView tvHighPrice = holder.getView(R.id.tv_high_price);
        TextView tvLowPrice = holder.getView(R.id.tv_low_price);
        ImageView ivArrow = holder.getView(R.id.iv_arrow);

        TextView tv24HighName = holder.getView(R.id.tv_price_name_high);
        TextView tv24LowName = holder.getView(R.id.tv_price_name_low);
        TextView tvVolumeName = holder.getView(R.id.tv_price_name_volume);
        TextView tvVolumeUsdName = holder.getView(R.id.tv_price_name_volume_usd);
        TextView tv24HighVal = holder.getView(R.id.tv_price_val_high);
        TextView tv24LowVal = holder.getView(R.id.tv_price_val_low);
        TextView tvVolumeVal = holder.getView(R.id.tv_price_val_volume);
        TextView tvVolumeUsdVal = holder.getView(R.id.tv_price_val_volume_usd);
        TagsContainer tagsContainer = holder.getView(R.id.tags_container);

        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // views sharing the same arrow drawable.
        Drawable indicatorArrow = ivArrow.getDrawable().mutate();
        indicatorArrow.setTint(UiUtils.getThemeAttrData(context, R.attr.skin_second_text_color_attr));

        // Language
        tv24HighName.setText(ResourceStrings.getString("ob_common_24H_high"));
        tv24LowName.setText(ResourceStrings.getString("ob_common_24H_low"));
        tvVolumeName.setText(ResourceStrings.getString("ob_common_day_volume"));
        tvVolumeUsdName.setText(ResourceStrings.getString("ob_market_24h_amt"));

        tvTitle.setText(getIndexPriceLabel());
        // At the one-second interval the title shows no dropdown arrow and its tap is ignored
        // below.
        if (TimeQuantum.SECOND1.getInterval().equals(interval)) {
            tvTitle.setCompoundDrawablesRelative(null, null, null, null);
        } else {
            Drawable rightDrawable = ContextCompat.getDrawable(context, com.ixlatix.utilslib.R.drawable.ic_regular_arrow_down);
            if (rightDrawable != null) {
                rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                tvTitle.setCompoundDrawablesRelative(null, null, rightDrawable, null);
            }
        }
        FlexboxLayout priceContainer = holder.getView(R.id.fl_price_container);
        UnderlineFontTextView markTextView = holder.getView(R.id.tv_mark_price);
        markTextView.setText(getMarkPriceLabel());
        tvTitle.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(@NonNull View v) {
                if (TimeQuantum.SECOND1.getInterval().equals(interval)) {
                    return;
                }
                if (actionListener != null) {
                    actionListener.onIntervalClick();
                }
            }
        });
        markTextView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(@NonNull View v) {
                if (actionListener == null) {
                    return;
                }
                // Details open only when the throttler count is 0; the underline is coloured in
                // that same case and cleared otherwise, so the visual cue matches whether the tap
                // does anything.
                if (RequestThrottler.getInstance().getCount() != 0) {
                    return;
                }
                actionListener.onShowDetails();
            }
        });
        int type = RequestThrottler.getInstance().getCount();
        if (type == 0) {
            markTextView.setUnderLineColor(UiUtils.getThemeAttrData(context, R.attr.skin_second_text_color_attr));
        } else {
            markTextView.setUnderLineColor(0);
        }

        FuturesKLinePriceEntity priceEntity = klineItem.getPriceEntity();
        // Captures this bind's price entity; onPriceClick ignores the tap when it was null.
        holder.getView(R.id.fl_1).setOnClickListener(
                v -> onPriceClick(priceEntity, v)
        );
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(klineItem.getSymbolName());
        bindTags(tagsContainer, symbolEntity);
        // Countdown mode blanks the figures and resets their colours to the primary text colour.
        if (isCountdownVisible()) {
            tvPrice.setText("--");
            tvHighPrice.setText("--");
            tvLowPrice.setText("--");
            tv24HighVal.setText("--");
            tv24LowVal.setText("--");
            tvVolumeVal.setText("--");
            tvVolumeUsdVal.setText("--");
            holder.setText(R.id.tv_usdt_price, "--");

            int color = UiUtils.getThemeAttrData(context, R.attr.skin_first_text_color_attr);
            tvPrice.setTextColor(color);
            tvHighPrice.setTextColor(color);
            tvLowPrice.setTextColor(color);
            return;
        }

        if (priceEntity != null) {
            String high24Str = priceEntity.getHigh();
            String low24Str = priceEntity.getLow();
            String amountStr = priceEntity.getAmt24h();
            if (TextUtils.isEmpty(high24Str)) {
                high24Str = "--";
            } else {
                // High and low are formatted to the symbol's price scale when the symbol is
                // cached; otherwise the raw string is passed to the flag formatter.
                int priceScale = symbolEntity != null ? symbolEntity.getPriceScale() : 0;
                high24Str = symbolEntity != null ?
                        BigDecimalUtils.formatFixed(high24Str, priceScale) : high24Str;
                high24Str = AmountFormatter.formatWithFlag(high24Str, true);
            }
            if (TextUtils.isEmpty(low24Str)) {
                low24Str = "--";
            } else {
                int priceScale = symbolEntity != null ? symbolEntity.getPriceScale() : 0;
                low24Str = symbolEntity != null ?
                        BigDecimalUtils.formatFixed(low24Str, priceScale) : low24Str;
                low24Str = AmountFormatter.formatWithFlag(low24Str, true);
            }
            if (TextUtils.isEmpty(amountStr)) {
                amountStr = "--";
            } else {
                // For reverse contracts the 24h amount is recomputed as 24h volume times contract
                // size, cut to the amount scale, when a volume is present.
                if (symbolEntity != null && symbolEntity.isReverseContract()) {
                    String volume24h = priceEntity.getVolume24h();
                    if (!TextUtils.isEmpty(volume24h)) {
                        // 币本位合约: 24小时成交额 = 合约数量(ct) * 合约面值
                        amountStr = DecimalUtils.multiplyTruncated(volume24h, symbolEntity.getContractSize(), symbolEntity.getAmountScale());
                    }
                }
                // The amount falls back to scale 3 when the symbol is not cached; both branches
                // then use formatCompact.
                int priceScale = symbolEntity != null ? symbolEntity.getAmountScale() : 3;
                amountStr = symbolEntity != null ?
                        DecimalUtils.formatCompact(amountStr, priceScale) : DecimalUtils.formatCompact(amountStr, priceScale);
            }
            tv24HighVal.setText(high24Str);
            tv24LowVal.setText(low24Str);
            tvVolumeUsdVal.setText(amountStr);

            // When a market label is present the amount caption becomes the 24h amount label with
            // that market in parentheses.
            String label = priceEntity.getMarket();
            if (!TextUtils.isEmpty(label)) {
                label = TextUtil.formatWithParens(ResourceStrings.getString("ob_market_24h_amt"), label);
                tvVolumeUsdName.setText(label);
            }

            label = !TextUtils.isEmpty(priceEntity.getPrice2()) ?
                    AmountFormatter.formatWithFlag(priceEntity.getPrice2(), true) : "--";
            holder.setText(R.id.tv_usdt_price, label); // Coin price

            if (symbolEntity != null) {
                String volumeStr = priceEntity.getVolume24h();
                String coinName;
                // USDT-unit symbols show volume in the base coin, computed as volume times
                // contract size; other symbols use the margin coin and the calculator's
                // order-volume conversion at the current price.
                if (ContractDataCache.isUsdtUnit(symbolEntity)) {
                    coinName = symbolEntity.getBaseCoin();
                    volumeStr = DecimalUtils.truncate(
                            DecimalUtils.multiplyStripped(volumeStr, symbolEntity.getContractSize()),
                            symbolEntity.getAmountScale()
                    );
                } else {
                    coinName = ContractDataCache.getMarginCoin(symbolEntity);
                    volumeStr = FuturesCalculator.formatOrderVolume(symbolEntity, volumeStr, priceEntity.getCurPrice());
                }
                // Whatever the unit, the volume is then cut and compacted to the symbol's first
                // quantity scale.
                volumeStr = DecimalUtils.truncate(volumeStr, symbolEntity.getQuantityScale1());
                volumeStr = DecimalUtils.formatCompact(volumeStr, symbolEntity.getQuantityScale1());
                tvVolumeVal.setText(volumeStr);
                coinName = TextUtil.formatWithParens(ResourceStrings.getString("ob_common_day_volume"), coinName);
                tvVolumeName.setText(coinName);
            } else {
                tvVolumeVal.setText(TextUtil.joinWithSpace("--", ResourceStrings.getString("ob_contarct_paper")));
            }
        }

        // Runs even when priceEntity is null; the helper also receives chartView, which may still
        // be null.
        ContractUiUtils.bindPriceViews(context, priceEntity, tvPrice, tvHighPrice, tvLowPrice, chartView);
        // Posted so the row height is read after layout; updateTabsLayout stores it for
        // getChartHeight.
        holder.itemView.post(() -> updateTabsLayout(holder, priceContainer, markTextView));
    }

    /**
     * Fills the six period change slots, found by the names "tv_value0" to "tv_value5".
     */
    private void bindChangeItems(BaseViewHolder holder, FuturesKLineItem klineItem) {
        // 涨跌幅 标题
        holder.setText(R.id.tv_day, ResourceStrings.getString("ob_common_today"));
        holder.setText(R.id.tv_day7, ResourceStrings.getString("ob_common_day7"));
        holder.setText(R.id.tv_day30, ResourceStrings.getString("ob_common_day30"));
        holder.setText(R.id.tv_day90, ResourceStrings.getString("ob_common_day90"));
        holder.setText(R.id.tv_day180, ResourceStrings.getString("ob_common_day180"));
        holder.setText(R.id.tv_year, ResourceStrings.getString("ob_common_year1"));

        // 涨跌幅 值
        if (klineItem == null || CollectionCheckUtils.isEmpty(klineItem.getChangeItems())) {
            for (int i = 0; i < 6; i++) {
                TextView tvValue = (TextView) UiUtils.findViewByName(context, holder.itemView, "tv_value" + i);
                if (tvValue != null) {
                    tvValue.setText("--");
                    tvValue.setTextColor(
                            UiUtils.getThemeAttrData(context, R.attr.skin_first_text_color_attr)
                    );
                }
            }
            return;
        }

        List<QuoteChangeItem> changeItems = klineItem.getChangeItems();
        // Slots past the end of the list show "--"; for example with four entries, slots 4 and 5
        // get placeholders.
        for (int i = 0; i < 6; i++) {
            QuoteChangeItem entity = null;
            if (i < changeItems.size()) {
                entity = changeItems.get(i);
            }
            TextView tvValue = (TextView) UiUtils.findViewByName(context, holder.itemView, "tv_value" + i);
            if (tvValue != null) {
                if (entity != null) {
                    tvValue.setText(entity.getValue());
                    tvValue.setTextColor(entity.getTextColor());
                } else {
                    tvValue.setText("--");
                    tvValue.setTextColor(
                            UiUtils.getThemeAttrData(context, R.attr.skin_first_text_color_attr)
                    );
                }
            }
        }
    }

    /**
     * The rules view takes the whole model from the item on each bind.
     */
    private void bindTradingRules(BaseViewHolder holder, FuturesKLineItem klineItem) {
        FuturesTradingRules tradingRules = holder.getView(R.id.trading_rules_view);
        tradingRules.setModel(klineItem.getTradingRulesModel());
    }

    /**
     * Fills a fixed grid of 25 trade rows named "trans_item1" to "trans_item25", plus a header
     * row.
     */
    private void bindTradeList(BaseViewHolder holder, FuturesKLineItem klineItem) {
        TransItem headerItem = holder.getView(R.id.trans_item_header);

        List<TransItem> txtList = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            // View "trans_item" + i
            TransItem item = (TransItem) UiUtils.findViewByName(context, holder.itemView, "trans_item" + i);
            txtList.add(item);
        }

        // 绑定标题 颜色
        int titleColor = UiUtils.getThemeAttrData(context, R.attr.skin_second_text_color_attr);
        headerItem.setTexts(
                ResourceStrings.getString("ob_common_time"),
                ResourceStrings.getString("ob_common_price"),
                ResourceStrings.getString("ob_common_number")
        );
        headerItem.setTextColors(titleColor, titleColor, titleColor);

        // 绑定成交列表数据
        List<FuturesTradeShowEntity> list = klineItem.getTradeEntities();

        int colorNormal = UiUtils.getThemeAttrData(context, R.attr.skin_first_text_color_attr);
        int colorBuy = UiUtils.getThemeAttrData(context, R.attr.font_rose_color_attr);
        int colorSell = UiUtils.getThemeAttrData(context, R.attr.font_fall_color_attr);
        // Trades beyond the first 25 are not shown, and rows past the list's end show "--"; for
        // example with ten trades, rows 11 to 25 are blank.
        for (int i = 0; i < txtList.size(); i++) {
            TransItem item = txtList.get(i);
            if (i < list.size()) {
                FuturesTradeShowEntity entity = list.get(i);
                item.setTexts(entity.getTime(), entity.getPrice(), entity.getVol());
                int textColor = colorNormal;
                // Side 1 uses the rise colour, side 2 the fall colour, and any other side the
                // normal colour; only the price column is coloured.
                switch (entity.getSide()) {
                    case 1:
                        textColor = colorBuy;
                        break;
                    case 2:
                        textColor = colorSell;
                        break;
                    default:
                        break;

                }
                item.setTextColors(
                        colorNormal,
                        textColor,
                        colorNormal
                );
            } else {
                item.setTexts("--", "--", "--");
                item.setTextColors(colorNormal, colorNormal, colorNormal);
            }
        }
    }

    /**
     * Static wrapper used by the chart's real-time profit listener.
     */
    private static EstPnlEntity buildEstPnl(KLineOrderEntity alertOrderEntity, String price) {
        return buildEstPnlEntity(alertOrderEntity, price);
    }

    /**
     * Builds the estimate for a dragged line; returns null when the order, its symbol or its held
     * position is missing from the cache.
     */
    private static EstPnlEntity buildEstPnlEntity(KLineOrderEntity alertOrderEntity, String price) {
        if (alertOrderEntity == null) {
            return null;
        }
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache
                .getSymbol(alertOrderEntity.getSymbol());
        if (symbolEntity == null) {
            return null;
        }
        FuturesHoldPositionEntity holdPositionEntity = ContractDataCache
                .getHoldingPositionById(alertOrderEntity.getPositionId());
        if (holdPositionEntity == null) {
            return null;
        }

        // Estimated result of closing the held volume at the dragged price against the order's own
        // price, in the order's direction, cut to the amount scale.
        String value = FuturesCalculator
                .calcEntryPrice(
                        symbolEntity,
                        alertOrderEntity.isLong(),
                        holdPositionEntity.getHoldVol(),
                        price,
                        alertOrderEntity.getPrice()
                );
        value = DecimalUtils.truncateStripped(value, symbolEntity.getAmountScale());

        String title = ResourceStrings.getString("ob_contract_stoploss_est");
        int textColorAttr;
        // A positive value gets the take-profit title, a "+" prefix and the rise colour; zero and
        // negative values keep the stop-loss title and the fall colour. For example "12.5" becomes
        // "+12.5".
        if (DecimalUtils.signum(value) > 0) {
            title = ResourceStrings.getString("ob_contract_takeprofit_est");
            value = "+" + value;
            textColorAttr = R.attr.font_rose_color_attr;
        } else {
            textColorAttr = R.attr.font_fall_color_attr;
        }

        // The returned stop price is the dragged price cut to the symbol's price scale.
        String stopPrice = DecimalUtils.truncate(price, symbolEntity.getPriceScale());
        return new EstPnlEntity(value, title, textColorAttr, stopPrice);
    }

    /**
     * Reuses the cached entity while its symbol matches; otherwise looks up again and returns ""
     * when the symbol is unknown.
     */
    private String getSymbolDisplayName() {
        if (cachedSymbolEntity != null && cachedSymbolEntity.getSymbol().equals(symbol)) {
            return cachedSymbolEntity.getDisplayName();
        }
        cachedSymbolEntity = ContractDataCache.lookupSymbol(symbol);
        if (cachedSymbolEntity != null) {
            return cachedSymbolEntity.getDisplayName();
        }
        return "";
    }

    /**
     * Throttler count 1 or 2 gives the latest-price label, anything else the fair-price label.
     */
    private String getMarkPriceLabel() {
        int triggerPrice = RequestThrottler.getInstance().getCount();
        if (2 == triggerPrice || 1 == triggerPrice) {
            return ResourceStrings.getString("ob_common_latest_price");
        } else {
            return ResourceStrings.getString("ob_fair_price");
        }
    }

    /**
     * Paired with getMarkPriceLabel, the two labels never show the same text: count 0 gives latest
     * and fair, 1 gives fair and latest, 2 gives index and latest.
     */
    private String getIndexPriceLabel() {
        int triggerPrice = RequestThrottler.getInstance().getCount();
        if (2 == triggerPrice) {
            return ResourceStrings.getString("ob_contract_index_price");
        } else if (1 == triggerPrice) {
            return ResourceStrings.getString("ob_fair_price");
        } else {
            return ResourceStrings.getString("ob_common_latest_price");
        }
    }

    /**
     * Opens the editor for an existing stop order after the tip dialog completes; needs the stop
     * order, its symbol, ticker and position in the cache, and the context must be an
     * AppCompatActivity.
     */
    private void showStopLossEditor(String stopOrderId, boolean isLongPressed, String price) {
        FuturesStopOrderEntity orderEntity = ContractDataCache.getStopOrder(stopOrderId);
        if (orderEntity == null) {
            return;
        }
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(orderEntity.getSymbol());
        FuturesTickerEntity ticker = ContractDataCache.getTicker(orderEntity.getSymbol());
        FuturesHoldPositionEntity holdPosition = ContractDataCache.getHoldingPositionById(orderEntity.getPositionId());
        if (symbolEntity == null || ticker == null || holdPosition == null) {
            return;
        }
        // An empty price is passed as "" so the editor starts from the order's own values.
        String stopPrice = TextUtils.isEmpty(price) ? "" : DecimalUtils.truncate(price, symbolEntity.getPriceScale());
        TpslTipDialog.show(context, ((AppCompatActivity) context).getSupportFragmentManager(), new TpslTipDialog.TpslTipCallback() {
            @Override
            public void onResult(boolean validatePrice, boolean validateSize) {
            }

            @Override
            public void onShown() {
            }

            @Override
            public void onComplete() {
                // The editor is built only in onComplete, so it is created after the tip dialog
                // has finished.
                stopLossDialog = AlterStopLossDialog.newInstanceWithStopOrder(
                        symbolEntity, orderEntity, holdPosition,
                        ticker.getLastPrice(), holdPosition.getLiquidatePrice(),
                        stopPrice, isLongPressed
                );
                stopLossDialog.setStopLossCallback(new AlterStopLossDialog.StopLossCallback() {
                    @Override
                    public void onSubmit(FuturesStopLossParamsEntity entity) {
                        // Single and batch submissions go to the action listener; without one they
                        // are dropped.
                        if (actionListener != null) {
                            actionListener.updateStopLoss(entity);
                        }
                    }

                    @Override
                    public void onBatchSubmit(FuturesBatchStopLossParamsEntity entity) {
                        if (actionListener != null) {
                            actionListener.updateBatchStopLoss(entity);
                        }
                    }
                });
                stopLossDialog.show(
                        ((AppCompatActivity) context).getSupportFragmentManager(), "AlterStopLossDialog");
            }
        });
    }

    /**
     * True only after a chart bind has captured the countdown view and it is currently visible.
     */
    private boolean isCountdownVisible() {
        return countdownView != null && countdownView.getVisibility() == View.VISIBLE;
    }

    /**
     * Called from a posted runnable so the height is measured after layout.
     */
    private void recordTabsHeight(BaseViewHolder holder) {
        tabsHeight = holder.getConvertView().getHeight();
    }

    /**
     * Reports the tracking click first, then shows the tip dialog; the add dialog is created and
     * shown once the tip completes.
     */
    private void showPositionStopLossDialog(FuturesMarketSymbolEntity symbolEntity, FuturesHoldPositionEntity holdPosition, FuturesTickerEntity ticker, String price) {
        FuturesTrackingHelper.TpslCreateTracker.reportClickForPosition(
                "TYPE_ADD_KLINE_POSITION_TP_SL", holdPosition
        );
        TpslTipDialog.show(context, ((AppCompatActivity) context).getSupportFragmentManager(), new TpslTipDialog.TpslTipCallback() {
            @Override
            public void onResult(boolean validatePrice, boolean validateSize) {
            }

            @Override
            public void onShown() {
            }

            @Override
            public void onComplete() {
                stopLossDialog = AlterStopLossDialog.newInstanceWithKline(
                        symbolEntity, holdPosition, ticker.getLastPrice(),
                        holdPosition.getLiquidatePrice(), price
                );
                // The same source tag used in the tracking report is passed to the dialog.
                stopLossDialog.setSourceTag("TYPE_ADD_KLINE_POSITION_TP_SL");
                stopLossDialog.setPositionCallback(this::updatePositionStopLoss);
                stopLossDialog.setTrailingValidator(this::validateTrailingInput);
                stopLossDialog.show(
                        ((AppCompatActivity) context).getSupportFragmentManager(), "alterStopLossDialog");
            }

            private void updatePositionStopLoss(FuturesPositionAddStopLossParamsEntity entity) {
                if (actionListener != null) {
                    actionListener.addPositionStopLoss(entity);
                }
            }

            // Without an action listener trailing input is rejected.
            private boolean validateTrailingInput(TrailingTakeProfitInput input) {
                if (actionListener == null) {
                    return false;
                }
                return actionListener.canAddStopLoss(input);
            }
        });
    }

    /**
     * Records the header height and limits the mark price width inside the price row.
     */
    private void updateTabsLayout(BaseViewHolder holder, FlexboxLayout flexboxLayout, UnderlineFontTextView markTextView) {
        itemHeight = holder.itemView.getHeight();
        SpotPositionUtils.limitTextWidth(flexboxLayout, markTextView);
    }

    private void onSelectorClick() {
        eventListener.hideLoading();
    }

    /**
     * Forwards depth-view operations; dropped while no callback is set.
     */
    private void onOrderBookOperate(ArrayList<SimpleDisplayItem> items, String selectedName) {
        if (operateCallback != null) {
            operateCallback.onOperate(items, selectedName);
        }
    }

    /**
     * Toggles the interval bottom sheet: if it is already showing, this call dismisses it and
     * returns; a finishing activity or a non-fragment context does nothing.
     */
    private void showIntervalDialog(KLineTab klineTab, RadioGroupContainer radioGroupContainer, View v) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing()) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Dismiss dialog fragment if visible
        if (KChartIntervalBottomDialog.isShowing(fragmentManager)) {
            KChartIntervalBottomDialog.dismiss(fragmentManager);
            return;
        }
        // Registered with the activity as lifecycle owner before showing; a later call with the
        // same key replaces this listener.
        fragmentManager.setFragmentResultListener("KChartIntervalBottomDialog", activity, (String requestKey, Bundle result) ->
                onIntervalResult(klineTab, radioGroupContainer, requestKey, result)
        );
        KChartIntervalBottomDialog.show(fragmentManager, interval, symbol, true);

    }

    /**
     * Only acts when the countdown view exists and is GONE, which means the chart itself is
     * showing.
     */
    private void onAutoScaleClick(View view) {
        if (eventListener != null && countdownView != null && countdownView.getVisibility() == View.GONE) {
            eventListener.onClose();
        }
    }

    private void onPriceClick(FuturesKLinePriceEntity entity, View view) {
        if (eventListener != null && entity != null) {
            eventListener.onRetry();
        }
    }

    /**
     * Applies the bottom sheet's result; the local interval shadows the field, so the field
     * changes only when the page later calls setInterval.
     */
    private void onIntervalResult(KLineTab klineTab, RadioGroupContainer radioGroupContainer,
                                  String requestKey, Bundle result) {
        int resultCode = result.getInt("result_action_code", 0);
        // Result code -2 leaves the tabs as they were.
        if (resultCode == -2) {
            resetTabChecked(klineTab);
            return;
        }

        String value = result.getString("result_tab_text");
        String interval = result.getString("result_interval");
        if (TextUtils.isEmpty(interval)) {
            return;
        }
        // A picked interval clears the quick tabs and marks the "more" tab with the returned text
        // before the page is told through showTitle.
        radioGroupContainer.setCheckedPosition(-1);
        klineTab.setChecked(true);
        klineTab.setTabText(value);

        if (eventListener != null) {
            eventListener.showTitle(interval);
        }
    }

    /**
     * Re-applies the tab's current checked state so it shows as it did before the sheet opened.
     */
    private void resetTabChecked(KLineTab tab) {
        tab.setChecked(tab.isChecked());
    }


    /**
     * selectedId indexes the quick-tab interval list; values outside it are ignored, though the
     * "more" tab is still reset to its plain label.
     */
    private void onIntervalPicked(KLineTab klineTab, List<KLineInterval> intervals,
                                  RadioGroupContainer group, View view, int position, int selectedId) {
        klineTab.setChecked(false);
        klineTab.setTabText(ResourceStrings.getString("ob_spot_more"));
        if (eventListener != null && selectedId >= 0 && selectedId < intervals.size()) {
            KLineInterval intervalEntity = intervals.get(selectedId);
            eventListener.showTitle(intervalEntity.getValue());
        }
    }

    /**
     * Adds the three section tabs; onStatusChanged receives their positions 0, 1 and 2.
     */
    private void bindTabs(BaseViewHolder holder) {
        TabLayout tabLayout = holder.getView(R.id.tab_layout);

        TabLayout.Tab tab1 = tabLayout.newTab().setText(ResourceStrings.getString("ob_order_commission"));
        TabLayout.Tab tab2 = tabLayout.newTab().setText(ResourceStrings.getString("ob_order_latest_deal"));
        TabLayout.Tab tab3 = tabLayout.newTab().setText(ResourceStrings.getString("ob_contract_trade_rule"));

        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);

        tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                if (eventListener != null) {
                    eventListener.onStatusChanged(tab.getPosition());
                }
            }
        });

        holder.getConvertView().post(() -> recordTabsHeight(holder));
    }

    /**
     * Needs the chart to be bound; true starts refreshing and false stops it.
     */
    public void setChartScalable(boolean scalable) {
        if (scalable) {
            chartView.startRefresh();
        } else {
            chartView.stopRefresh();
        }
    }

    public void refreshChart() {
        if (chartView != null) {
            chartView.refresh();
        }
    }


    /**
     * Forwards the chart's request for candles before newStartTime to the page.
     */
    private void loadMore(long newStartTime) {
        eventListener.onTimeUpdate(newStartTime);
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Needs a bound chart; the drawings go to its custom drawing layer.
     */
    public void setDrawings(List<DrawingBean> drawings) {
        chartView.getCustomDrawChart().setDrawings(drawings);
    }

    public void setActionListener(KLineActionListener listener) {
        actionListener = listener;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    /**
     * Applies the drawing config and then restarts refresh so it takes effect; needs a bound
     * chart.
     */
    public void applyChartConfig(KChartConfig drawingConfig) {
        chartView.setKChatConfig(drawingConfig);
        chartView.startRefresh();
    }

    /**
     * Safe before the chart is bound; with "POPUP" the inline selector view is hidden, and other
     * styles leave its visibility to the selector listener.
     */
    public void setSelectorStyle(String style) {
        if (chartView != null) {
            chartView.setKChartSelectorStyle(style);
        }
        // Hide selector view if exists
        if ("POPUP".equals(style)) {
            if (selectorView != null) {
                selectorView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * This and the following show/hide setters write straight to chartView, so they need the chart
     * row to have been bound outside countdown mode.
     */
    public void setShowBreakEvenPrice(boolean visible) {
        chartView.setShowBreakEvenPriceOrder(visible);
    }

    public void setShowEstLiqPrice(boolean visible) {
        chartView.setShowEstLiqPriceOrder(visible);
    }

    public void setShowHistoryOrder(boolean visible) {
        chartView.setShowHistoryOrder(visible);
    }

    public void setShowLiquidationOrder(boolean visible) {
        chartView.setShowLiquidationOrder(visible);
    }

    public void setShowOpenOrder(boolean visible) {
        chartView.setShowOpenOrder(visible);
    }

    public void setShowPlanOrder(boolean visible) {
        chartView.setShowPlanOrder(visible);
    }

    public void setShowPositionOrder(boolean visible) {
        chartView.setShowPositionOrder(visible);
    }

    public void setShowStopLimitOrder(boolean visible) {
        chartView.setShowStopLimitOrder(visible);
    }

    public void setShowTrackOrder(boolean visible) {
        chartView.setShowTrackOrder(visible);
    }

    /**
     * Sets the candle data before starting or stopping refresh, so a restart draws the new data.
     */
    public void updateIndicators(boolean scalable, List<KLineEntity> dataList) {
        updateIndicatorList(dataList);
        setChartScalable(scalable);
    }

    public void setShowCountdownTimer(boolean visible) {
        chartView.setShowCountdownTimer(visible);
    }

    public void setShowPriceUpDownRate(boolean visible) {
        chartView.setShowPriceUpDownRate(visible);
    }

    public void setShowQuickOrder(boolean visible) {
        chartView.setShowQuickOrder(visible);
    }

    /**
     * Returns 0 until both heights have been measured; for example a 600px header and 120px tab
     * bar give 720.
     */
    public int getChartHeight() {
        if (itemHeight > 0 && tabsHeight > 0) {
            return itemHeight + tabsHeight;
        }
        return 0;
    }

    /**
     * Clears the adapter and chart state through the shared helper.
     */
    public void refreshIndicators() {
        ContractUiUtils.clearChartState(chartAdapter, chartView);
    }

    /**
     * Does nothing until a chart bind has captured the countdown view; the symbol argument is not
     * used, the display name comes from the symbol field.
     */
    public void updateCountdown(boolean isShowCountdown, String symbol, String openTime) {
        if (countdownView == null) {
            return;
        }
        countdownView.setVisibility(isShowCountdown ? View.VISIBLE : View.GONE);
        countdownView.setSymbol(getSymbolDisplayName());
        countdownView.setOpenTime(openTime);
    }

    /**
     * countdownData needs at least four entries, passed in order to the countdown view.
     */
    public void updateCountdownValues(String[] countdownData) {
        if (countdownView != null) {
            countdownView.setCountdown(
                    countdownData[0], countdownData[1], countdownData[2], countdownData[3]);
        }
    }

    /**
     * Ignored until the chart container is bound; the height never goes below the floor from
     * AppSession.getDp400InPx(). For example with a 1050px floor, a request of 900 gives 1050 and
     * 1400 gives 1400.
     */
    public void updateChartHeight(int height) {
        if (chartContainer != null) {
            int defaultHeight = AppSession.getDp400InPx();
            ViewGroup.LayoutParams params = chartContainer.getLayoutParams();
            params.height = Math.max(defaultHeight, height);
            chartContainer.setLayoutParams(params);
        }
    }

    /**
     * Assumes the change row sits at position 2, so the list needs at least three items; the null
     * check only covers a null element there.
     */
    public void updateChangeItems(List<QuoteChangeItem> changeItems) {
        FuturesKLineItem klineItem = items.get(2);
        if (klineItem == null) {
            return;
        }
        klineItem.setChangeItems(changeItems);
        notifyItemChanged(2);
    }

    /**
     * Writes the address into the header item at position 0 and rebinds it; bindContractAddress
     * then skips work if the address is unchanged.
     */
    public void updateContractAddress(String address) {
        FuturesKLineItem klineItem = items.get(0);
        if (klineItem == null) {
            return;
        }
        klineItem.setContractAddress(address);
        notifyItemChanged(0);
    }

    /**
     * Only refreshes a depth view that is still attached, so a detached older holder is left
     * alone.
     */
    public void refreshOrderBook() {
        if (orderBookView != null && orderBookView.isAttachedToWindow()) {
            orderBookView.refreshDepthSteps();
        }
    }

    /**
     * Synchronized so concurrent adds do not interleave removal and append; the order book, trade
     * and rules rows are dropped before the new item goes last.
     */
    public synchronized void addItem(FuturesKLineItem klineItem) {
        // Drop existing order book, trade list and rules items first
        removeExpiredItems();
        items.add(klineItem);
        notifyItemChanged(items.size() - 1);
    }

    /**
     * Uses the iterator's remove so the list can be changed during the loop without a
     * ConcurrentModificationException.
     */
    private void removeExpiredItems() {
        for (Iterator<FuturesKLineItem> iterator = items.iterator(); iterator.hasNext(); ) {
            FuturesKLineItem next = iterator.next();
            if (next.getViewType() == 4
                    || next.getViewType() == 5
                    || next.getViewType() == 7) {
                iterator.remove();
            }
        }
    }

    /**
     * Replaces the candle data in the shared chart adapter.
     */
    public void updateIndicatorList(List<KLineEntity> dataList) {
        chartAdapter.setData(dataList);
    }

    /**
     * Hides the countdown and resets all its fields to "--"; does nothing before a chart bind.
     */
    public void clearCountdown() {
        if (countdownView == null) {
            return;
        }
        countdownView.setVisibility(View.GONE);
        countdownView.setSymbol("--");
        countdownView.setOpenTime("--");
        countdownView.setCountdown("--", "--", "--", "--");
    }

    /**
     * Updates the chart item at position 1 so the next bind shows or hides the countdown from
     * these values.
     */
    public void updateCountdownItem(boolean b, String symbol, String openTime) {
        FuturesKLineItem klineItem = items.get(1);
        if (klineItem == null) {
            return;
        }
        klineItem.setShowCountdown(b);
        klineItem.setSymbolName(symbol);
        klineItem.setOpenTime(openTime);
        notifyItemChanged(1);
    }

    /**
     * Clears the one-time flags of the header and chart items and rebinds both, so interval tabs
     * and chart listeners are set up again; the tab bar's flag is left as is.
     */
    public void resetBindings() {
        FuturesKLineItem klineItem = items.get(0);
        if (klineItem != null) {
            klineItem.setBindViewHolder(false);
        }
        klineItem = items.get(1);
        if (klineItem != null) {
            klineItem.setBindViewHolder(false);
        }
        notifyItemChanged(0);
        notifyItemChanged(1);
    }

    /**
     * A null entity changes nothing; otherwise the header rebinds, and an open stop-loss dialog
     * refreshes against the new prices.
     */
    public void updatePriceEntity(FuturesKLinePriceEntity priceEntity, String symbol) {
        if (priceEntity == null) {
            return;
        }
        FuturesKLineItem klineItem = items.get(0);
        if (klineItem != null) {
            klineItem.setPriceEntity(priceEntity);
            klineItem.setSymbolName(symbol);
            notifyItemChanged(0);
        }
        if (stopLossDialog != null && stopLossDialog.isVisible()) {
            stopLossDialog.refreshOnTickerUpdate();
        }
    }

    /** Drops the candles of the previous symbol before the new symbol's load. */
    public void resetChartData() {
        chartAdapter.clearData();
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the activity saved its state; the
     * dialog is only cleared when it was visible, and both chart bubbles are dismissed.
     */
    public void release() {
        if (stopLossDialog != null && stopLossDialog.isVisible()) {
            stopLossDialog.dismissAllowingStateLoss();
            stopLossDialog = null;
        }
        trackHelper.dismiss();
        tpSlHelper.dismiss();
    }

    /**
     * Dismisses the interval bottom sheet if it is open; a non-fragment context does nothing.
     */
    public void showIntervalPicker() {
        if (context instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();

            // Dismiss dialog fragment if visible
            KChartIntervalBottomDialog.dismiss(fragmentManager);
        }
    }

    /**
     * Refreshes the indicator selectors against the current chartView.
     */
    public void showIndicatorSettings() {
        KLineIndicatorSelectDialog.refreshChartSelectors(chartView);
    }

    /**
     * The sub chart names are re-read into the chart before the page is told which indicator
     * changed.
     */
    private void onSubIndicatorChanged(String indicatorName, boolean isSelected) {
        ContractUiUtils.updateSubChartNames(chartView);
        if (eventListener != null) {
            eventListener.showMessage(indicatorName, isSelected);
        }
    }

    /**
     * The shared manager is updated first, then the chart receives the full new list of main
     * indicator names.
     */
    private void onMainIndicatorChanged(String indicatorName, boolean isSelected) {
        KChartIndicatorManager.getInstance().setMainChartSelected(indicatorName, isSelected);
        chartView.setMainChartNames(KChartIndicatorManager.getInstance().getMainChartNames());
        if (eventListener != null) {
            eventListener.showDialogMessage(indicatorName, isSelected);
        }
    }

    /**
     * Shows the loading state on press and clears it on release or cancel; returning false keeps
     * the chart's own touch handling.
     */
    private boolean onChartTouch(View v, MotionEvent event) {
        if (eventListener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                eventListener.setLoadingVisible(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                eventListener.setLoadingVisible(false);
                break;
            default:
                break;

        }
        return false;
    }

    private void onChartReady() {
        if (eventListener != null) {
            eventListener.onRefreshFinish();
        }
    }

    /**
     * Reversing needs a listener and the marker's position in the cache; otherwise the tap is
     * ignored.
     */
    private void onPositionReverse(KLineOrderEntity pnlMarker) {
        if (pnlMarker == null || actionListener == null) {
            return;
        }
        FuturesHoldPositionEntity holdPosition = ContractDataCache.getHoldingPositionById(pnlMarker.getPositionId());
        if (holdPosition == null) {
            return;
        }
        actionListener.reversePosition(holdPosition);
    }

    /**
     * Closing follows the same lookup as reversing and hands the cached position to closePosition.
     */
    private void onPositionClose(KLineOrderEntity pnlMarker) {
        if (pnlMarker == null || actionListener == null) {
            return;
        }
        FuturesHoldPositionEntity holdPosition = ContractDataCache.getHoldingPositionById(pnlMarker.getPositionId());
        if (holdPosition == null) {
            return;
        }
        actionListener.closePosition(holdPosition);
    }

    /**
     * With no cached symbol the container keeps its previous visibility and items; an empty tag
     * list hides it.
     */
    private void bindTags(TagsContainer tags, FuturesMarketSymbolEntity symbolEntity) {
        if (symbolEntity == null) {
            return;
        }
        List<TagsContainer.TagItem> tagItems = symbolEntity.getTags();
        if (tagItems.isEmpty()) {
            tags.setVisibility(View.GONE);
            return;
        }
        tags.setVisibility(View.VISIBLE);
        tags.setItems(tagItems);
    }

    /**
     * Lets the page handle an operation chosen from the order book's item list.
     */
    public interface OrderBookOperateCallback {
        void onOperate(List<SimpleDisplayItem> items, String selectedName);
    }

    /**
     * Page-side actions the chart and dialogs ask for; the adapter checks for a null listener
     * before each call.
     */
    public interface KLineActionListener {
        void cancelTrackOrder(String trackOrderId);

        void modifyTrackOrder(String trackOrderId, String price);

        void setStopOrderEnabled(String stopOrderId, boolean active);

        void updateStopLoss(FuturesStopLossParamsEntity params);

        void updateBatchStopLoss(FuturesBatchStopLossParamsEntity params);

        void onIntervalClick();

        void onShowDetails();

        void reversePosition(FuturesHoldPositionEntity holdPositionEntity);

        void closePosition(FuturesHoldPositionEntity holdPositionEntity);

        void addPositionStopLoss(FuturesPositionAddStopLossParamsEntity entity);

        boolean canAddStopLoss(TrailingTakeProfitInput trailingInput);
    }
}
