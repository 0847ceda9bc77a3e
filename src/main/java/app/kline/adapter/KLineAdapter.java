/*
 * Drives a RecyclerView that lays out a K-line market screen as a list of KLineItem rows, where
 * each row's view type picks its layout in onCreateViewHolder and its bind method in
 * onBindViewHolder. The code treats index 0 as the header row (price stats, contract address,
 * interval tabs) and index 2 as the tab-bar row. Everything from index 3 on is a swappable block
 * (order book, deal header and rows, no-data, trading data) that replaceItems rebuilds. Views met
 * during binding (chart, countdown, selector, order book, header and footer) are kept in fields so
 * the public setters can reach them, and several setters dereference them without a check, so the
 * chart row must have been bound first. Per-item bind flags make listener and settings setup run
 * once, and user actions leave through PageViewCallbacks, KLineActionListener and
 * OrderBookOperateCallback.
 */
package app.kline.adapter;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ContractUiUtils;
import app.common.util.FuturesCalculator;

import com.ixlatix.app.utils.InputMethodUtils;
import app.util.PreferenceStore;
import app.util.UiUtils;

import app.callback3.ClickDebounceListener;
import app.callback3.PageViewCallbacks;

import chart.data.SharePeriod;

import com.appsflyer.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.jalvitra.klinechart.KLineChartView;
import com.github.jalvitra.klinechart.OrderCache;
import com.github.jalvitra.klinechart.ChartTouchListener;
import com.github.jalvitra.klinechart.entity.DrawingBean;
import com.github.jalvitra.klinechart.entity.KChartConfig;
import com.github.jalvitra.klinechart.entity.KLineSelectorEntity;
import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.KLineChartAdapter;
import com.github.jalvitra.klinechart.KLineEntity;
import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.kline.settings.KLineIndicatorSelectDialog;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.KChartIndicatorManager;
import com.ixlatix.app.utils.KLineChartHelper;
import com.ixlatix.app.utils.KLineIntervals;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.SpotPositionUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.market.KLineInterval;
import com.ixlatix.mvp.model.entity.transaction.DealEntity;
import com.ixlatix.mvp.model.entity.transaction.KLineItem;
import com.ixlatix.mvp.model.entity.transaction.PriceEntity;
import com.ixlatix.mvp.ui.widget.KChartSelectorView;
import com.ixlatix.mvp.ui.widget.RadioGroupContainer;
import com.ixlatix.mvp.ui.widget.SubChartSelectView;
import com.ixlatix.mvp.ui.widget.dialog.KChartIntervalBottomDialog;
import com.ixlatix.mvp.ui.widget.item.KLineTab;
import com.ixlatix.mvp.ui.widget.klinechart.FundFlowAnalysisPieChart;
import com.ixlatix.mvp.ui.widget.klinechart.SpotTradingDataChartView;
import com.ixlatix.mvp.ui.widget.view.NewsCoinCountdownView;
import com.ixlatix.mvvm.kline.MainChartSelectView;
import com.ixlatix.mvvm.kline.view.OrderBookView;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.log.AppLog;

import tabs.TabSelectedListener;

/**
 * K线页面的 RecyclerView Adapter。
 * 负责绑定 headerView、chartItem、tabItem、tradingDataItem、footerItem 和无数据项。
 * 视图类型：0 头部，1 图表，2 标签栏，3 盘口，5/6 成交，11 无数据，12 交易数据。
 */
public class KLineAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Activity activity;
    /**
     * Holds the candle and indicator data drawn by the chart view; setIndicators replaces its data
     * and bindKLineChart attaches it to whichever chart view is bound.
     */
    private KLineChartAdapter indicatorAdapter = new KLineChartAdapter();
    /**
     * K线图表视图
     */
    private KLineChartView kLineChartView;
    private NewsCoinCountdownView countdownView;
    private KChartSelectorView chartSelectorView;
    /**
     * Decimal scales set by setPriceAndAmountScale and passed to the order book view on each bind;
     * they stay 0 until that setter is called.
     */
    private int priceScale;
    private int amountScale;
    private List<KLineItem> items = new ArrayList<>();
    private PageViewCallbacks eventListener;
    /**
     * Interval code used to pre-check an interval tab on first header bind and passed to the
     * interval dialog as the current choice.
     */
    private String selectedInterval;
    private RadioGroupContainer radioGroupContainer;
    /**
     * Last measured header and footer heights; kept across calls so updateLayoutHeight can still
     * size the chart after those views are gone.
     */
    private int headerHeight, footerHeight;
    private View headerView, footerView;
    private String symbol;
    private OrderCache orderDataHelper;
    /**
     * Tag of the chosen bottom tab, kept across tab rebuilds so selectInitialTab can restore it;
     * starts on the depth tab.
     */
    private String selectedTab = TAB_DEPTH;
    /**
     * tags.toString() of the last tab set built by bindTabs; the empty start value never matches a
     * real list such as "[depth, deal]", so the first bind always builds tabs.
     */
    private String lastTabsKey = "";
    private View chartPageView;
    private OrderBookView orderBookView;
    private OrderBookOperateCallback operateCallback;

    /**
     * 盘口视图操作回调接口。
     */
    public interface OrderBookOperateCallback {
        /**
         * Called with the list and type reported by the order book view; the adapter only forwards
         * them through onOrderBookOperate when a callback is set.
         */
        void onOperate(List<String>list,String type);
    }

    private KLineActionListener actionListener;

    /**
     * Only stores its arguments; rows are added later through appendItems or replaceItems, and
     * views are captured during binding.
     */
    public KLineAdapter(Activity context, String selectedInterval, PageViewCallbacks listener, OrderCache orderDataHelper) {
        this.activity = context;
        this.selectedInterval = selectedInterval;
        this.eventListener = listener;
        this.orderDataHelper = orderDataHelper;
    }

    /**
     * Reads the interval list for the current symbol on every bind, so setSymbol must be called
     * before the header is bound for the tab labels to match.
     */
    private void bindIntervalTabs(BaseViewHolder holder, KLineItem model) {
        radioGroupContainer = holder.getView(R.id.radio_group2_container);
        KLineTab more = holder.getView(R.id.tab_2);
        ImageView ivSettings = holder.getView(R.id.btn_settings);
        ImageView ivShare = holder.getView(R.id.btn_share);
        List<KLineInterval> tabItems = KLineIntervals.getIntervalItems(false, symbol);

        // Removes the change listener first so that setting the checked position below does not
        // fire onIntervalSelected and report a selection the user never made.
        radioGroupContainer.setOnSelelctChangeListner(null);
        if (!model.isBindViewHolder()) {
            model.setBindViewHolder(true);

            int defaultPosition = -1;
            for (int i = 0; i < tabItems.size(); i++) {
                KLineInterval interval = tabItems.get(i);
                // Tab views are found by the names "tab0", "tab1" and so on, so the layout needs
                // one such view for each interval item returned above.
                KLineTab tab = (KLineTab) UiUtils.findViewByName(activity, holder.itemView, "tab" + i);
                tab.setTabText(interval.getName());
                if (interval.getValue().equals(selectedInterval))
                    defaultPosition = i;
            }
            // If the selected interval is not among the quick tabs, defaultPosition stays -1, no
            // quick tab is checked and the "more" tab is checked and shows that interval's name;
            // otherwise "more" shows its plain label.
            radioGroupContainer.setCheckedPosition(defaultPosition);
            if (defaultPosition == -1) {
                more.setChecked(true);
                more.setTabText(KLineIntervals.getIntervalName(selectedInterval));
            } else {
                more.setChecked(false);
                more.setTabText(ResourceStrings.getString("ob_spot_more"));
            }
        }

        // Listeners are attached on every bind, not just the first, because the lambdas capture
        // this holder's "more" tab and interval list.
        radioGroupContainer.setOnSelelctChangeListner((parent, checkedView, checkedPosition, position) ->
                onIntervalSelected(more, tabItems, parent, checkedView, checkedPosition, position)
        );

        more.setOnClickListener(tabView -> showIntervalDialog(more, tabView));

        ivSettings.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (eventListener != null) {
                    eventListener.onLoadStart();
                }
            }
        });

        // The share icon goes through onSettingsClick, which reports only while the countdown view
        // is hidden.
        ivShare.setOnClickListener(v -> onSettingsClick(v));
    }

    /**
     * Pushes the depth chart and order book data on every bind, with no once-only guard, so each
     * replaceItems refresh redraws the book.
     */
    private void bindOrderBook(BaseViewHolder holder, KLineItem model) {
        OrderBookView view = holder.getView(R.id.order_book_view);
        view.setDepthChart(model.getDepthChartData(), amountScale);
        view.updateDepth(symbol, priceScale, model.getOrderBook(), model.getOrderBookMaxLengthText());
    }

    private void bindPriceInfo(BaseViewHolder holder, KLineItem model) {
        LinearLayout llPri = holder.getView(R.id.ll_pri);
        TextView tvCurPrice = holder.getView(R.id.tv_price);
        TextView tvCurPriceCny = holder.getView(R.id.tv_price_cny);
        TextView tvUpsAndDowns = holder.getView(R.id.tv_ups_and_downs);
        TextView priceHighLabel = holder.getView(R.id.tv_price_high);
        TextView priceLowLabel = holder.getView(R.id.tv_price_low);
        TextView volumeLabel = holder.getView(R.id.tv_volume_24h);
        TextView amountLabel = holder.getView(R.id.tv_amt_24h);
        TextView priceHighValue = holder.getView(R.id.tv_price_high_value);
        TextView priceLowValue = holder.getView(R.id.tv_price_low_value);
        TextView volumeValue = holder.getView(R.id.tv_volume_24h_value);
        TextView amountValue = holder.getView(R.id.tv_amt_24h_value);

        // Shared label strings for the 24h stats row.
        priceHighLabel.setText(ResourceStrings.getString("ob_common_24H_high"));
        priceLowLabel.setText(ResourceStrings.getString("ob_common_24H_low"));
        volumeLabel.setText(ResourceStrings.getString("ob_common_day_volume"));
        amountLabel.setText(ResourceStrings.getString("ob_market_24h_amt"));

        PriceEntity priceEntity = model.getPriceEntity();
        // With no price entity, or while the new-coin countdown is visible, only the CNY line is
        // set to the placeholder and the other values keep whatever they showed before.
        if (priceEntity == null) {
            tvCurPriceCny.setText(TextUtil.concat("\u2248", "--"));
            return;
        }
        if (countdownView != null && countdownView.getVisibility() == View.VISIBLE) {
            tvCurPriceCny.setText(TextUtil.concat("\u2248", "--"));
            return;
        }

        // Append the alias to the volume label.
        String currency = priceEntity.getCurrency();
        String market = priceEntity.getMarket();
        String alias = MarketListManager.getInstance().getAliasFor(currency, market);
        if (!TextUtils.isEmpty(alias)) {
            // The alias appears in parentheses after the volume label only when MarketListManager
            // returns a non-empty alias for this currency and market.
            volumeLabel.setText(TextUtil.formatWithParens(ResourceStrings.getString("ob_common_day_volume"), alias));
        }

        // Append the market to the amount label.
        if (!TextUtils.isEmpty(market)) {
            amountLabel.setText(TextUtil.formatWithParens(ResourceStrings.getString("ob_market_24h_amt"), market));
        }

        String strPriceHigh = priceEntity.getPriceHigh();
        String strPriceLow = priceEntity.getPriceLow();
        String strVolume24h = priceEntity.getVolume24h();
        String strAmt24H = priceEntity.getAmt24H();
        String priceHighText = TextUtils.isEmpty(strPriceHigh) ? "--" : AmountFormatter.formatDefault(strPriceHigh);
        String priceLowText = TextUtils.isEmpty(strPriceLow) ? "--" : AmountFormatter.formatDefault(strPriceLow);
        // Volume and turnover use compact formatting with 3 as the scale argument, while high and
        // low use the default amount format; a missing value shows "--".
        String volumeText = TextUtils.isEmpty(strVolume24h) ? "--" : DecimalUtils.formatCompact(strVolume24h, 3);
        String amountText = TextUtils.isEmpty(strAmt24H) ? "--" : DecimalUtils.formatCompact(strAmt24H, 3);

        priceHighValue.setText(priceHighText);
        priceLowValue.setText(priceLowText);
        volumeValue.setText(volumeText);
        amountValue.setText(amountText);

        int color = UiUtils.getThemeAttrData(activity, R.attr.text_1);
        String strCurPrice = priceEntity.getCurPrice();
        String strCurPriceCny = priceEntity.getCurPriceCny();
        String strUpsAndDowns = priceEntity.getUpsAndDowns();

        String curPriceText = TextUtils.isEmpty(strCurPrice) ? "--" : AmountFormatter.formatWithFlag(strCurPrice, true);
        String cnyText = TextUtils.isEmpty(strCurPriceCny) ? "--" : strCurPriceCny;
        String percentText;
        if (!TextUtils.isEmpty(strUpsAndDowns)) {
            String absoluteText = AmountFormatter.formatWithFlag(strUpsAndDowns, true);
            // When FuturesCalculator.isNonNegative accepts the change, a plus sign is prefixed and
            // red_1 is used; otherwise green_1 is used, so red marks a rise here. The chosen
            // colour is also used for the current price.
            if (FuturesCalculator.isNonNegative(strUpsAndDowns)) {
                percentText = TextUtil.concat("+", PercentUtils.formatPercent(absoluteText));
                color = UiUtils.getThemeAttrData(activity, R.attr.red_1);
            } else {
                percentText = PercentUtils.formatPercent(absoluteText);
                color = UiUtils.getThemeAttrData(activity, R.attr.green_1);
            }
            if (kLineChartView != null) {
                // The chart receives the result of comparing the change with zero, so its price
                // marker can follow the same up or down direction as the header.
                kLineChartView.setPriceChangeDirection(DecimalUtils.compare(strUpsAndDowns, DecimalUtils.ZERO));
            }
        } else {
            percentText = "--";
        }

        // Without a current price the price text stays in the neutral text_1 colour even when a
        // change percentage exists.
        int priceColor = TextUtils.isEmpty(strCurPrice) ? UiUtils.getThemeAttrData(activity, R.attr.text_1) : color;

        tvCurPrice.setText(curPriceText);
        tvCurPrice.setTextColor(priceColor);
        tvCurPriceCny.setText(cnyText);
        tvUpsAndDowns.setText(percentText);
        tvUpsAndDowns.setTextColor(color);
        amountLabel.setVisibility(View.VISIBLE);
        amountValue.setVisibility(View.VISIBLE);
        // Posted so the width limit runs after layout, when the price container and CNY view have
        // measured widths.
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                SpotPositionUtils.limitTextWidth(llPri, tvCurPriceCny);
            }
        });
    }

    /**
     * Chart data is refreshed on every bind, but the click and share listeners are attached only
     * on the item's first bind.
     */
    private void bindTradingData(BaseViewHolder holder, KLineItem model) {
        SpotTradingDataChartView view = holder.getView(R.id.spot_trading_data_chart_view);
        view.setAllData(model.getPieChartModel(), model.getBarChartModel(), model.getLineChartModel());
        if (model.isBindViewHolder())
            return;
        model.setBindViewHolder(true);
        view.setOnPieChartViewOnClickListener(new FundFlowAnalysisPieChart.OnPieChartViewClickListener() {
            @Override
            public void onTitleClick() {
                if (actionListener != null) {
                    actionListener.onPieChartClick();
                }
            }

            @Override
            public void onSelected(int selectedIndex) {
                if (actionListener != null) {
                    actionListener.onPieSliceSelected(selectedIndex);
                }
            }
        });

        view.setPieChartViewShareListener((sharePeriod, viewItem) -> onShareClick(sharePeriod, viewItem)
        );
    }

    /**
     * Type 5 reuses the deal-row layout as a column header: it writes the time, price and quantity
     * titles in the muted text_3 colour and pads the container 15dp on three sides and 5dp at the
     * bottom.
     */
    private void bindDealHeader(BaseViewHolder holder) {
        holder.setText(R.id.deal_item_time, ResourceStrings.getString("ob_common_time"));
        holder.setText(R.id.text2, ResourceStrings.getString("ob_common_price"));
        holder.setText(R.id.deal_item_num, ResourceStrings.getString("ob_common_number"));
        holder.setTextColor(R.id.deal_item_time, UiUtils.getThemeAttrData(activity, R.attr.text_3));
        holder.setTextColor(R.id.text2, UiUtils.getThemeAttrData(activity, R.attr.text_3));
        holder.setTextColor(R.id.deal_item_num, UiUtils.getThemeAttrData(activity, R.attr.text_3));
        View container = holder.getView(R.id.deal_title_container);
        int horizontalPadding = UiUtils.dpToPx(activity, 15.0F);
        int bottomPadding = UiUtils.dpToPx(activity, 5.0F);
        container.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, bottomPadding);
    }

    /**
     * A deal of type 1 colours its price red_1 and any other type green_1, matching the rise and
     * fall colours of the header; a null entity shows dashes.
     */
    private void bindDealItem(BaseViewHolder holder, KLineItem model) {
        DealEntity dealEntity = model.getDealEntity();
        if (dealEntity == null) {
            holder.setText(R.id.deal_item_time, "--");
            holder.setText(R.id.text2, "--");
            holder.setText(R.id.deal_item_num, "--");
            holder.setTextColor(R.id.text2, UiUtils.getThemeAttrData(activity, R.attr.text_1));
        } else {
            holder.setTextColor(R.id.deal_item_time, UiUtils.getThemeAttrData(activity, R.attr.text_1));
            holder.setTextColor(R.id.deal_item_num, UiUtils.getThemeAttrData(activity, R.attr.text_1));
            if (1 == dealEntity.getType()) {
                int color = UiUtils.getThemeAttrData(activity, R.attr.red_1);
                holder.setTextColor(R.id.text2, color);
            } else {
                int color = UiUtils.getThemeAttrData(activity, R.attr.green_1);
                holder.setTextColor(R.id.text2, color);
            }

            holder.setText(R.id.deal_item_time, dealEntity.getShowTime());
            holder.setText(R.id.text2, dealEntity.getShowPrice());
            holder.setText(R.id.deal_item_num, dealEntity.getShowQty());
        }
    }

    /**
     * Drops every row of types 3, 5, 6, 11 and 12 wherever it sits, leaving the fixed header,
     * chart and tab rows so new content can be inserted after them.
     */
    private void removeTransientItems() {
        Iterator<KLineItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            KLineItem item = iterator.next();
            if (item.getViewType() == 3
                    || item.getViewType() == 5
                    || item.getViewType() == 6
                    || item.getViewType() == 11
                    || item.getViewType() == 12) {
                iterator.remove();
            }
        }
    }

    /**
     * Depth and deal tabs are always present; the trading-data tab is added only when the tab
     * row's item has trading data opened.
     */
    private List<String> buildTabTags(KLineItem item) {
        List<String> tags = new ArrayList<>();
        tags.add(TAB_DEPTH);
        tags.add(TAB_DEAL);
        if (item.isOpenTradingData()) {
            tags.add(TAB_TRADING_DATA);
        }
        return tags;
    }

    /**
     * Rebuilds the TabLayout only when the tab list text differs from lastTabsKey; for example,
     * switching trading data on changes "[depth, deal]" to "[depth, deal, trading_data]" and
     * forces a rebuild.
     */
    private void bindTabs(BaseViewHolder holder, KLineItem item) {
        List<String> tags = buildTabTags(item);
        String tag = tags.toString();
        if (tag.equals(lastTabsKey)) {
            return;
        }
        lastTabsKey = tag;

        TabLayout tabLayout = holder.getView(R.id.tab_tab_layout);
        // Tabs are added unselected; the posted selectInitialTab then chooses one, and because the
        // listener below is attached in the same pass, before the post runs, that selection
        // reaches onTabChanged.
        tabLayout.removeAllTabs();
        addTabs(tags, tabLayout);
        tabLayout.post(() -> selectInitialTab(tabLayout));
        if (!item.isBindViewHolder()) {
            item.setBindViewHolder(true);
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
    }

    /**
     * Restores the remembered tab by tag, falling back to the first tab when nothing is remembered
     * or the tag is no longer present, as when the trading-data tab has been removed.
     */
    private void selectInitialTab(TabLayout tabLayout) {
        AppLog.tag(TAG).log("post...");
        if (tabLayout.getTabCount() == 0) {
            return;
        }
        if (TextUtils.isEmpty(selectedTab)) {
            tabLayout.getTabAt(0).select();
            return;
        }
        int count = tabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab current = tabLayout.getTabAt(i);
            String currentTag = (String) current.getTag();
            if (selectedTab.equals(currentTag)) {
                current.select();
                return;
            }
        }
        tabLayout.getTabAt(0).select();
    }

    /**
     * Syncs chart loading state with the current touch gesture.
     */
    private boolean onChartTouch(View v, MotionEvent event) {
        if (eventListener == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            eventListener.setLoadingVisible(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            eventListener.setLoadingVisible(false);
        }
        return false;
    }

    /**
     * The TextView's tag holds the last contract shown, so binding the same non-null contract
     * again returns early without rebuilding the text.
     */
    private void bindContractAddress(BaseViewHolder holder, String contract) {
        TextView textView = holder.getView(R.id.tv_address_ca);
        if (textView.getTag() != null && textView.getTag().equals(contract)) {
            return;
        }

        String address = contract;
        int visibility = View.GONE;
        // An empty contract hides the view; otherwise the address is shortened by
        // TextUtil.ellipsize with 4 as its argument before display.
        if (!TextUtils.isEmpty(address)) {
            address = TextUtil.ellipsize(address, 4);
            visibility = View.VISIBLE;
        }
        textView.setVisibility(visibility);
        String fullText = TextUtil.joinWithSpace("CA", address);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(fullText);
        // Colours from index 3 to the end in text_1, which leaves the first three characters of
        // the joined text in the view's default colour; the joined text must be at least three
        // characters long.
        spannableBuilder.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(activity, R.attr.text_1)), 3, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableBuilder);
        textView.setTag(contract);
    }

    /**
     * The chart and countdown views are captured on every bind so the adapter's setters reach the
     * current instances, while the block below runs once per item until resetBindings clears the
     * flag.
     */
    private void bindKLineChart(BaseViewHolder holder, KLineItem item) {
        countdownView = holder.getView(R.id.new_coin_countdown);
        kLineChartView = holder.getView(R.id.kline);
        kLineChartView.setAdapter(indicatorAdapter);
        android.util.Log.d("KLineAdapter", "bindKLineViewHolder: " + item + ", item.isBindViewHolder():" + item.isBindViewHolder());
        if (!item.isBindViewHolder()) {
            item.setBindViewHolder(true);
            // Posted so the ready callback fires after the chart view has been laid out.
            kLineChartView.post(() -> notifyChartReady());
            // The selector style comes from preferences and defaults to "POPUP"; setSelectorStyle
            // changes it later.
            String style = PreferenceStore.getString(activity, "SF_KCHART_SELECTOR_STYLE", "POPUP");
            kLineChartView.setKChartSelectorStyle(style);
            kLineChartView.setCandleStyle(KLineChartHelper.getCandleStyle());
            kLineChartView.setAlwaysShowAutoScaleIcon(KLineChartHelper.isAutoScaleAlwaysShown());
            kLineChartView.setSelectorListener(new KLineChartView.OnSelectorListener() {
                @Override
                public void onLongPress() {
                    eventListener.hideLoading();
                }

                @Override
                public void onSelectTime(String time) {
                }

                @Override
                public void onSelectCleared() {
                    // Clearing the selection hides the header's selector view with INVISIBLE, so
                    // it keeps its space and the layout does not jump.
                    if (chartSelectorView == null) return;
                    if (chartSelectorView.getVisibility() == View.VISIBLE) {
                        chartSelectorView.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onSelectorShown(boolean show) {

                }

                @Override
                public void onSelectData(KLineSelectorEntity entity) {
                    AppLog.tag("KLineAdapter").log("showSelector...");
                    if (chartSelectorView == null) return;
                    chartSelectorView.setData(entity);
                    if (chartSelectorView.getVisibility() == View.INVISIBLE) {
                        chartSelectorView.setVisibility(View.VISIBLE);
                    }
                }

            });
            kLineChartView.setOnOpenFullScreenListener(new BaseKLineChartView.OnOpenFullScreenListener() {

            });
            kLineChartView.setLoadMoreListener(aLong -> onLoadMore(aLong));
            kLineChartView.setChartTouchListener(new ChartTouchListener() {
                @Override
                public void onAutoScaleIconShown() {
                    // The auto-scale tip is shown at most once: the flag is stored only after
                    // showView runs, and only when the icon already has a non-zero Y, so an icon
                    // that is not yet placed leaves the tip for a later callback.
                    boolean tipOnce = CacheManager.getKeyValueCache().getBoolean("sf_boolean_k_line_auto_scale_icon_tips_popup", false);
                    if (tipOnce) {
                        return;
                    }
                    View v = kLineChartView.getAutoScaleIcon();
                    if (eventListener != null && v.getY() != 0) {
                        eventListener.showView(v);
                        CacheManager.getKeyValueCache().putBoolean("sf_boolean_k_line_auto_scale_icon_tips_popup", true);
                    }
                }

                @Override
                public void requestDisallowInterceptTouchEvent(boolean disallow) {
                    if (eventListener != null) {
                        eventListener.onRequestDisallowInterceptTouchEvent(disallow);
                    }
                }
            });

            // Wraps onChartTouch, which returns false so the chart keeps handling the gesture.
            kLineChartView.setOnTouchListener((v, event) -> onChartTouch(v, event)
            );

            MainChartSelectView mainChartSelectView = holder.getView(R.id.main_chart_select_view);
            SubChartSelectView subChartSelectView = holder.getView(R.id.sub_chart_select_view);
            // Main-chart choices are seeded from the shared KChartIndicatorManager, so changes
            // made elsewhere show as checked here.
            mainChartSelectView.setCheckedNames(KChartIndicatorManager.getInstance().getMainChartNames());
            subChartSelectView.refreshCheckStates();
            mainChartSelectView.setOnChangeListener((String chartName, boolean select) -> onMainChartChanged(chartName, select)
            );
            subChartSelectView.setOnChangeListener(new SubChartSelectView.IndicatorChangeListener() {
                @Override
                public void onIndicatorChanged(final String chartName, final boolean isSelected) {
                    if (eventListener != null) {
                        // Sub-chart names are pushed to the chart before the listener is notified,
                        // so the chart already shows the new indicator set.
                        ContractUiUtils.updateSubChartNames(kLineChartView);
                        eventListener.showMessage(chartName, isSelected);
                    }
                }
            });

            KLineIndicatorSelectDialog.bindEntryView(holder.getView(R.id.btn_indicator_settings), eventListener);
            // Order overlays start from stored preferences: open and history orders default to off
            // and the position line defaults to on.
            kLineChartView.setShowOpenOrder(PreferenceStore.getBoolean(activity, "SF_K_LINE_SPOT_OPEN_ORDER", false));
            kLineChartView.setShowHistoryOrder(PreferenceStore.getBoolean(activity, "SF_K_LINE_SPOT_HISTORY_ORDER", false));
            kLineChartView.setShowPositionOrder(PreferenceStore.getBoolean(activity, "SF_K_LINE_SPOT_POSITION_LINE", true));
            // 始终关闭持仓均价线
            kLineChartView.setShowBreakEvenPriceOrder(false);

            kLineChartView.setOrderDataHelper(orderDataHelper);
            // Countdown timer and rise/fall-rate display come from the key-value cache, defaulting
            // to off and on.
            kLineChartView.setShowCountdownTimer(CacheManager.getKeyValueCache().getBoolean("SF_K_LINE_COUNTDOWN_TIMER", false));
            kLineChartView.setShowPriceUpDownRate(CacheManager.getKeyValueCache().getBoolean("sf_k_line_price_up_down_rate", true));
        }
    }

    public void setPriceAndAmountScale(int priceScale, int amountScale) {
        this.priceScale = priceScale;
        this.amountScale = amountScale;
    }

    /**
     * Appends without notifying RecyclerView; it is meant for filling the list before it is
     * displayed, or the caller must notify itself.
     */
    public void appendItems(List<KLineItem> items) {
        this.items.addAll(items);
    }

    /**
     * oldSize is taken before removal so the notifications compare the old total with the new one.
     * Example: 3 fixed rows plus 20 deals (23) replaced by 10 rows gives 13, so rows 3 to 12 are
     * changed and 10 rows from 13 are removed; from 3 rows to 13, zero rows change and 10 are
     * inserted at 3.
     */
    public void replaceItems(List<KLineItem> items) {
        int oldSize = this.items.size();
        removeTransientItems();
        // The fixed rows must already be at indexes 0 to 2; with fewer than three rows left the
        // insert at index 3 throws.
        this.items.addAll(3, items);
        // Rows in both loads change; the rest of the old or the new load is removed or inserted.
        int newSize = this.items.size();
        notifyItemRangeChanged(3, Math.min(oldSize, newSize) - 3);
        if (newSize > oldSize) {
            notifyItemRangeInserted(oldSize, newSize - oldSize);
        } else if (newSize < oldSize) {
            notifyItemRangeRemoved(newSize, oldSize - newSize);
        }
    }

    /**
     * Sets the flag that buildTabTags reads and rebinds the tab row, which rebuilds the tabs
     * because the tag list text changes. The list must already hold at least three rows.
     */
    public void setOpenTradingData(boolean open) {
        KLineItem model = items.get(2);
        if (model != null) {
            model.setOpenTradingData(open);
            notifyItemChanged(2);
        }
    }

    /**
     * Acts only while the order book view is attached to a window, so a detached or never-created
     * view is left alone.
     */
    public void releaseOrderBook() {
        if (orderBookView != null && orderBookView.isAttachedToWindow()) {
            orderBookView.refreshDepthSteps();
        }
    }

    /**
     * Clears the bind flags on rows 0 and 1 and rebinds them, so the once-only setup in
     * bindIntervalTabs and the chart setup run again, for example to relabel the interval tabs.
     */
    public void resetBindings() {
        KLineItem headerModel = items.get(0);
        if (headerModel != null) {
            headerModel.setBindViewHolder(false);
        }
        KLineItem intervalModel = items.get(1);
        if (intervalModel != null) {
            intervalModel.setBindViewHolder(false);
        }

        notifyItemChanged(0);
        notifyItemChanged(1);
    }

    /**
     * A null entity is ignored so the header keeps its last values; otherwise row 0 gets the
     * entity and contract address and is rebound through bindPriceInfo and bindContractAddress.
     */
    public void updatePriceEntity(PriceEntity priceEntity, String contractAddress) {
        if (priceEntity == null) {
            return;
        }
        KLineItem headerModel = items.get(0);
        if (headerModel != null) {
            headerModel.setPriceEntity(priceEntity);
            headerModel.setContractAddress(contractAddress);
            notifyItemChanged(0);
        }
    }

    /**
     * Turns tags into tabs in list order with their localized titles; an unknown tag adds nothing.
     */
    private void addTabs(List<String> tags, TabLayout tabLayout) {
        for (String tag : tags) {
            switch (tag) {
                case TAB_DEPTH:
                    addTab(tabLayout, "ob_order_commission", TAB_DEPTH);
                    break;
                case TAB_DEAL:
                    addTab(tabLayout, "ob_order_latest_deal", TAB_DEAL);
                    break;
                case TAB_TRADING_DATA:
                    addTab(tabLayout, "ob_kline_trading_data", TAB_TRADING_DATA);
                    break;
                default:
                    break;
            }
        }
    }

    private void addTab(TabLayout tabLayout, String key, String tag) {
        TabLayout.Tab tab = tabLayout.newTab().setText(ResourceStrings.getString(key));
        tab.setTag(tag);
        // Added with setSelected false so no selection event fires while the tab set is being
        // rebuilt.
        tabLayout.addTab(tab, false);
    }

    /**
     * Shared by every bind of the tab row; it records the chosen tag so later rebuilds can restore
     * it, then reports the change.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabSelectedListener() {

        @Override
        public void onTabSelected(@NonNull TabLayout.Tab tab) {
            selectedTab = (String) tab.getTag();
            AppLog.tag(TAG).log("selected...tag:" + selectedTab);
            if (actionListener != null) {
                actionListener.onTabChanged(selectedTab);
            }
        }
    };

    /**
     * Outward events for the tab bar and the trading-data charts; each call is skipped while no
     * listener is set.
     */
    public interface KLineActionListener {
        void onPieChartClick();

        void onTabChanged(String tag);

        void onPieSliceSelected(int selectedIndex);

        void onShare(SharePeriod sharePeriod, View view);
    }

    /**
     * Only a FragmentActivity has a support fragment manager to dismiss the dialog through; any
     * other activity does nothing.
     */
    public void dismissIntervalDialog() {
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            KChartIntervalBottomDialog.dismiss(fm);
        }
    }

    public void dismissIndicatorDialog() {
        KLineIndicatorSelectDialog.refreshChartSelectors(kLineChartView);
    }

    public void invalidateChart() {
        if (kLineChartView != null) {
            kLineChartView.invalidate();
        }
    }

    /**
     * When trading data was selected, falls back to depth and clears lastTabsKey so the next bind
     * rebuilds the tabs instead of returning early, then rebinds the tab row.
     */
    public void resetTradingDataTab() {
        if (TAB_TRADING_DATA.equals(selectedTab)) {
            selectedTab = TAB_DEPTH;
            lastTabsKey = "";
        }
        KLineItem tabModel = items.get(2);
        if (tabModel != null) {
            notifyItemChanged(2);
        }
    }

    /**
     * Needs the chart row to have been bound, because countdownView is assigned in bindKLineChart.
     */
    public void clearCountdown() {
        countdownView.setVisibility(View.GONE);
        countdownView.setSymbol("--");
        countdownView.setOpenTime("--");
        countdownView.setCountdown("--", "--", "--", "--");
    }

    /**
     * Needs the chart row to have been bound, because kLineChartView is used without a null check
     * here.
     */
    public void toggleChartRefresh(boolean enable) {
        if (enable) {
            kLineChartView.startRefresh();
        } else {
            kLineChartView.stopRefresh();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    public void refreshChart() {
        if (kLineChartView != null) {
            kLineChartView.refresh();
        }
    }

    /**
     * 设置币种 symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSelectedInterval(String selectedInterval) {
        this.selectedInterval = selectedInterval;
    }

    public void setDrawings(List<DrawingBean> drawings) {
        kLineChartView.getCustomDrawChart().setDrawings(drawings);
    }

    /**
     * Applies the config and starts a refresh at once so the chart redraws with it.
     */
    public void setChartConfig(KChartConfig config) {
        kLineChartView.setKChatConfig(config);
        kLineChartView.startRefresh();
    }

    /**
     * With "POPUP" the header's selector view is hidden, since the selection is no longer shown in
     * that row.
     */
    public void setSelectorStyle(String style) {
        if (kLineChartView != null) {
            kLineChartView.setKChartSelectorStyle(style);
        }
        if ("POPUP".equals(style) && chartSelectorView != null) {
            chartSelectorView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置是否显示历史委托单
     */
    public void setShowHistoryOrder(boolean show) {
        kLineChartView.setShowHistoryOrder(show);
    }

    /**
     * 设置是否显示当前委托单
     */
    public void setShowOpenOrder(boolean show) {
        kLineChartView.setShowOpenOrder(show);
    }

    public void setShowPositionOrder(boolean show) {
        if (kLineChartView != null) {
            kLineChartView.setShowPositionOrder(show);
        }
    }

    /**
     * Chart height = max(AppSession.getDp400InPx(), content height - 44dp - header - footer -
     * 70dp, or (offset + 70)dp when offset is non-zero, - IME height). Example at 3 px per dp:
     * 2400 - 132 - 600 - 150 - 210 - 0 = 1308, used if above the floor.
     */
    public void updateLayoutHeight(boolean isFullscreen, int offset) {
        if (headerView != null && footerView != null) {
            headerHeight = headerView.getHeight();
            footerHeight = footerView.getHeight();
        }
        // Until both heights have been measured as non-zero, the chart page gets a fixed 400dp
        // height instead.
        if (headerHeight != 0 && footerHeight != 0) {
            if (chartPageView != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) chartPageView.getLayoutParams();
                if (activity == null) {
                    return;
                }
                int dp400InPx = AppSession.getDp400InPx();
                // The full-screen branch and the offset-zero branch use the same formula; only a
                // non-zero offset changes the amount subtracted.
                if (isFullscreen) {
                    params.height = Math.max(dp400InPx, UiUtils.getContentHeight(activity) - UiUtils.dpToPx(activity, 44.0F) - headerHeight - footerHeight - UiUtils.dpToPx(activity, 70.0F) - InputMethodUtils.getImeHeight(activity));
                } else if (offset != 0) {
                    params.height = Math.max(dp400InPx, UiUtils.getContentHeight(activity) - UiUtils.dpToPx(activity, 44.0F) - headerHeight - footerHeight - UiUtils.dpToPx(activity, offset + 70) - InputMethodUtils.getImeHeight(activity));
                } else {
                    params.height = Math.max(dp400InPx, UiUtils.getContentHeight(activity) - UiUtils.dpToPx(activity, 44.0F) - headerHeight - footerHeight - UiUtils.dpToPx(activity, 70.0F) - InputMethodUtils.getImeHeight(activity));
                }
                chartPageView.setLayoutParams(params);
            }
        } else {
            if (chartPageView != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) chartPageView.getLayoutParams();
                params.height = UiUtils.dpToPx(activity, 400.0F);
                chartPageView.setLayoutParams(params);
            }
        }
    }

    /**
     * Replaces the chart data first, then starts or stops refreshing, so a refresh always works on
     * the new entities.
     */
    public void updateIndicators(boolean toggle, List<KLineEntity> entities) {
        setIndicators(entities);
        toggleChartRefresh(toggle);
    }

    public void setOperateCallback(OrderBookOperateCallback operateCallback) {
        this.operateCallback = operateCallback;
    }

    /**
     * Shows or hides the countdown and sets its symbol and open time; bindPriceInfo reads this
     * visibility to blank out the price.
     */
    public void updateCountdown(boolean visible, String symbol, String openTime) {
        countdownView.setVisibility(visible ? View.VISIBLE : View.GONE);
        countdownView.setSymbol(symbol);
        countdownView.setOpenTime(openTime);
    }

    /**
     * The array must hold at least four values, passed in order as the countdown's four fields.
     */
    public void updateCountdownValues(String[] countdown) {
        countdownView.setCountdown(countdown[0], countdown[1], countdown[2], countdown[3]);
    }

    public void setShowCountdownTimer(boolean showCountdownTimer) {
        kLineChartView.setShowCountdownTimer(showCountdownTimer);
    }

    public void setShowPriceUpDownRate(boolean showPriceUpDownRate) {
        kLineChartView.setShowPriceUpDownRate(showPriceUpDownRate);
    }

    public void setActionListener(KLineActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Dispatches on the row's stored view type, the same value getItemViewType returns, so each
     * case meets the layout inflated for that type.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        KLineItem item = items.get(position);
        switch (item.getViewType()) {
            case 0:
                bindPriceInfo(holder, item);
                bindContractAddress(holder, item.getContractAddress());
                bindIntervalTabs(holder, item);
                // The selector view lives in the header row, so it is captured here and shown or
                // hidden by the chart's selector callbacks.
                chartSelectorView = holder.getView(R.id.view_chart_selector);
                chartSelectorView.setListener(() -> onSelectorClick());
                break;
            case 12:
                bindTradingData(holder, item);
                break;
            case 1:
                bindKLineChart(holder, item);
                break;
            case 2:
                bindTabs(holder, item);
                break;
            case 5:
                bindDealHeader(holder);
                break;
            case 6:
                bindDealItem(holder, item);
                break;
            case 3:
                bindOrderBook(holder, item);
                break;
            case 11:
                bindNoData(holder, item);
                break;
            default:
                break;
        }
    }

    private void bindNoData(BaseViewHolder holder, KLineItem item) {
        holder.setText(R.id.tv_no_data, ResourceStrings.getString("ob_common_no_data"));
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        LayoutInflater mInflater = LayoutInflater.from(activity);
        switch (viewType) {
            case 0:
                view = mInflater.inflate(R.layout.old_adapter_k_line_view_header, parent, false);
                headerView = view;
                TextView tvAddressCa = view.findViewById(R.id.tv_address_ca);
                // The debounced click on the contract-address text calls onEmpty on the page
                // listener.
                tvAddressCa.setOnClickListener(new ClickDebounceListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if (eventListener != null) {
                            eventListener.onEmpty();
                        }
                    }
                });
                break;
            case 12:
                view = mInflater.inflate(R.layout.old_adapter_k_line_view_trading_data, parent, false);
                break;
            case 1:
                view = mInflater.inflate(R.layout.old_adapter_k_line_view_chart, parent, false);
                chartPageView = view;
                break;
            case 2:
                // The footer view is inflated once and returned again for every later tab-bar
                // holder, so updateLayoutHeight always measures the same view.
                if (footerView == null) {
                    footerView = mInflater.inflate(R.layout.old_adapter_k_line_view_footer, parent, false);
                }
                view = footerView;
                break;
            case 5:
            case 6:
                view = mInflater.inflate(R.layout.old_adapter_k_line_view_deal_item, parent, false);
                break;
            case 3:
                view = mInflater.inflate(R.layout.old_adapter_k_line_view_depth_item, parent, false);
                // The order book view is kept for releaseOrderBook, and its operate events are
                // routed through onOrderBookOperate to the settable callback.
                orderBookView = view.findViewById(R.id.order_book_view);
                orderBookView.setOperateCallback((list,type) -> onOrderBookOperate(list,type));
                break;
            case 11:
                view = mInflater.inflate(R.layout.old_adapter_k_line_view_no_data, parent, false);
                break;
        }
        return new BaseViewHolder(view);
    }

    private static final String TAG = "KLineTabLayout";
    /**
     * These tags are stored on the TabLayout tabs and in selectedTab, and they also form the key
     * compared by bindTabs.
     */
    private static final String TAB_DEPTH = "depth";
    private static final String TAB_DEAL = "deal";
    private static final String TAB_TRADING_DATA = "trading_data";

    private void onSelectorClick() {
        eventListener.hideLoading();
    }

    private void onLoadMore(long time) {
        eventListener.onTimeUpdate(time);
    }

    public void setIndicators(List<KLineEntity> values) {
        indicatorAdapter.setData(values);
    }

    public void applyIndicatorSettings() {
        // Clears state held by the chart and its data adapter through ContractUiUtils, for use
        // after indicator settings change.
        ContractUiUtils.clearChartState(indicatorAdapter, kLineChartView);
    }

    /**
     * Updates the shared indicator selection first and then passes the full set of main-chart
     * names to the chart, so the chart always gets the complete list, not just this change.
     */
    private void onMainChartChanged(String chartName, boolean select) {
        KChartIndicatorManager.getInstance().setMainChartSelected(chartName, select);
        kLineChartView.setMainChartNames(KChartIndicatorManager.getInstance().getMainChartNames());
        if (eventListener != null) {
            eventListener.showDialogMessage(chartName, select);
        }
    }

    private void notifyChartReady() {
        if (eventListener != null) {
            eventListener.onRefreshFinish();
        }
    }

    /**
     * Any quick-tab selection unchecks the "more" tab and restores its label; only a position
     * inside the interval list is reported, so -1 or an out-of-range index reports nothing.
     */
    private void onIntervalSelected(KLineTab more, List<KLineInterval> tabItems, RadioGroupContainer parent, View checkedView, int checkedPosition, int position) {
        more.setChecked(false);
        more.setTabText(ResourceStrings.getString("ob_spot_more"));
        if (eventListener != null && position >= 0 && position < tabItems.size()) {
            KLineInterval interval = tabItems.get(position);
            String intervalCode = interval.getValue();
            eventListener.showTitle(intervalCode);
        }
    }

    /**
     * An action code of -2 only re-applies the "more" tab's current checked state; a result with
     * no interval changes nothing.
     */
    private void onIntervalResult(KLineTab more, String requestKey, Bundle result) {
        int actionCode = result.getInt("result_action_code", 0);
        if (actionCode == -2) {
            restoreTabChecked(more);
            return;
        }
        String tabText = result.getString("result_tab_text");
        String interval = result.getString("result_interval");
        if (TextUtils.isEmpty(interval)) {
            return;
        }
        // A choice from the dialog unchecks every quick tab and moves the check and label to the
        // "more" tab.
        radioGroupContainer.setCheckedPosition(-1);
        more.setChecked(true);
        more.setTabText(tabText);
        if (eventListener != null) {
            eventListener.showTitle(interval);
        }
    }

    /**
     * Tapping "more" while the dialog is open closes it; otherwise the result listener is
     * registered under the dialog's key with the activity as lifecycle owner, replacing any
     * earlier listener for that key, before the dialog is shown.
     */
    private void showIntervalDialog(KLineTab more, View tabView) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            FragmentManager fm = fragmentActivity.getSupportFragmentManager();
            if (KChartIntervalBottomDialog.isShowing(fm)) {
                KChartIntervalBottomDialog.dismiss(fm);
                return;
            }
            fm.setFragmentResultListener("KChartIntervalBottomDialog", fragmentActivity, (requestKey, result) -> onIntervalResult(more, requestKey, result));
            KChartIntervalBottomDialog.show(fm, selectedInterval, symbol, false);
        }
    }

    private void restoreTabChecked(KLineTab more) {
        more.setChecked(more.isChecked());
    }

    /**
     * Reports only while the countdown view exists and is GONE, so the action is ignored when the
     * countdown is visible or the chart row was never bound.
     */
    private void onSettingsClick(View v) {
        if (eventListener != null && countdownView != null) {
            if (countdownView.getVisibility() == View.GONE) {
                eventListener.onClose();
            }
        }
    }

    private void onShareClick(SharePeriod sharePeriod, View viewItem) {
        if (actionListener != null) {
            actionListener.onShare(sharePeriod, viewItem);
        }
    }

    private void onOrderBookOperate(ArrayList list, String type) {
        if (operateCallback != null) {
            operateCallback.onOperate(list,type);
        }
    }
}
