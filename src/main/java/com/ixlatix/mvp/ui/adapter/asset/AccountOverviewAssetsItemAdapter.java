/*
 * Binds a scrollable asset overview made of four row kinds: a header (type 0) with totals, today's
 * PnL, action buttons, range tabs, two trend line charts and recent deposit and withdraw records;
 * an explain-text row (type 1) that binds nothing; a distribution row (type 3); and one row per
 * account (type 2). onCreateViewHolder wires the header's views once and stores the range tabs,
 * record list and record adapter in fields, which bindOverview later reads, so a header holder
 * must be created before any header bind. setTrendList and setPnlAnalysis refresh position 0; a
 * trend update carries a payload so only the chart is redrawn. Taps are handed to two listener
 * interfaces supplied from outside.
 */
package com.ixlatix.mvp.ui.adapter.asset;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ixlatix.R;
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity;
import com.ixlatix.app.assets.PnlTextBinder;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.mvp.model.entity.assets.AssetItemHeadCustomEntity;
import com.ixlatix.mvp.model.entity.assets.AssetRecentDepositWithdrawRecord;
import com.ixlatix.mvp.model.entity.assets.OverViewAssetItemEntity;
import com.ixlatix.mvp.model.entity.assets.OverViewAssetTrendEntity;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.utilslib.DecimalUtils;

import views.DimenUtils;
import app.assets.adapter2.DepositWithdrawRecordAdapter;
import app.chart.marker.AssetTrendMarkerView;
import app.theme.ThemeColors;
import app.callback3.ClickDebounceListener;
import chart.renderer.SmoothLineRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccountOverviewAssetsItemAdapter
        extends
        BaseMultiItemQuickAdapter<OverViewAssetItemEntity,
                BaseViewHolder> {

    /**
     * Starts empty so the isEmpty check in convert works before any setTrendList call; afterwards
     * it holds the list reference the caller passed.
     */
    private List<OverViewAssetTrendEntity> trendList = new ArrayList<>();
    private AccountListener accountListener;
    private ActionListener actionListener;
    /**
     * Fixed at construction; it switches both the third button's label in bindButtons and the
     * callback it fires in buttonClickListener, so the two always agree.
     */
    private boolean buyCoinMode;
    /**
     * These tab fields are only assigned in onCreateViewHolder for a header holder and point at
     * the views of the most recently created header.
     */
    private List<FontTextView> rangeTabs;
    private FontTextView oneWeekTab, oneMonthTab, threeMonthTab, sixMonthTab, twelveMonthTab;
    private RecyclerView recordRecycler;
    private DepositWithdrawRecordAdapter recordAdapter;
    /**
     * Handed to PnlTextBinder.bindToday on every header bind; stays null until setPnlAnalysis is
     * called.
     */
    private SpotPnlAnalysisTodayEntity pnlAnalysis;

    /**
     * Compared by reference in convertPayloads, so callers must pass this exact object: a
     * separately boxed 4096 (1 << 12) is a different Integer, because it lies outside the
     * small-value box cache.
     */
    public static Integer trendPayload = 1 << 12;


    /**
     * Keeps exactly one tab selected: a tap on the already selected tab is ignored, otherwise
     * every tab is cleared before the tapped one is marked. The tab's tag, such as "BEFORE_MONTH",
     * is the range key passed on. The cache read by bindOverview is not written here.
     */
    private final View.OnClickListener rangeTabClickListener = v -> {
        if (v.isSelected()) return;
        for (FontTextView tab : rangeTabs) tab.setSelected(false);
        v.setSelected(true);
        actionListener.onRangeSelected((String) v.getTag());
    };

    /**
     * One debounced listener serves all three header buttons and dispatches by view id; the
     * transfer button fires onBuyCoinClick instead of onTransferClick when buyCoinMode is set.
     */
    private final ClickDebounceListener buttonClickListener = new ClickDebounceListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onDebouncedClick(View view) {
            if (actionListener == null) return;

            int id = view.getId();
            if (id == R.id.oba_asset_overview_btn_recharge) {
                actionListener.onRechargeClick();
            } else if (id == R.id.oba_asset_overview_btn_withdraw) {
                actionListener.onWithdrawClick();
            } else if (id == R.id.oba_asset_overview_btn_transfer) {
                if (buyCoinMode) {
                    actionListener.onBuyCoinClick();
                } else {
                    actionListener.onTransferClick();
                }
            }
        }
    };




    /**
     * The integers registered here are the view types that convert switches on and that
     * onCreateViewHolder tests for the header (0); each maps to its own layout, so registration
     * order does not matter.
     */
    public AccountOverviewAssetsItemAdapter(List<OverViewAssetItemEntity> data, boolean buyCoinMode) {
        super(data);
        addItemType(0, R.layout.oba_asset_overview_header_layout);

        addItemType(1, R.layout.oba_asset_overview_item_explain_text);
        addItemType(3, R.layout.oba_asset_overview_distribution);
        addItemType(2, R.layout.oba_asset_overview_assets_item);

        this.buyCoinMode = buyCoinMode;
    }

    private void onDistributionClick(View v) {
        if (actionListener != null) {
            actionListener.onDistributionDetailClick();
        }
    }

    /**
     * Fired by the earn button in the distribution row; unlike the other handlers it goes to
     * accountListener, not actionListener.
     */
    private void onPortfolioClick(View v) {
        accountListener.onPortfolioClick();
    }

    private void onVisibilityToggle(View v) {
        if (actionListener != null) {
            actionListener.onVisibilityToggle();
        }
    }

    private void onTotalAssetClick(View v) {
        if (actionListener != null) {
            actionListener.onTotalAssetClick();
        }
    }

    /** Fills the area under the line down to the left axis minimum. */
    private static float getFillBaseline(LineChart chart, ILineDataSet dataSet, LineDataProvider provider) {
        // Ignores the data set and provider; the signature only matches the fill formatter lambda
        // in renderTrendChart. Using the axis minimum, which already includes the bottom space,
        // makes the gradient reach the bottom of the plotted range instead of zero.
        return chart.getAxisLeft().getAxisMinimum();
    }

    private static void performChartClick(BaseViewHolder helper, View v) {
        // Makes a tap on the main chart act like a tap on the mode toggle, which runs onPnlToggle.
        helper.getView(R.id.header_trend_entry).performClick();
    }

    private static boolean onChartTouch(LineChart chart, View v, MotionEvent event) {
        // On finger up or cancel the highlight, and with it the marker, is cleared and the event
        // consumed; other events return false so the chart keeps highlighting while the finger
        // drags.
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction()) {
            chart.highlightValues(null);
            return true;
        }
        return false;
    }

    /**
     * Toggles between the trend chart and the interval chart group.
     */
    private void onPnlToggle(LineChart chart, Group intervalGroup, BaseViewHolder helper, LineChart intervalChart, View v) {
        // The toggle's selected state is the mode flag that bindTrend reads later, so it is
        // flipped before anything else is decided.
        v.setSelected(!v.isSelected());
        if (v.isSelected()) {
            chart.setVisibility(View.GONE);
            intervalGroup.setVisibility(View.VISIBLE);
            NumericalTextView intervalTv = helper.getView(R.id.oba_asset_overview_total_asset_value);
            // setAutoSizeText empties the text view, so the shown text is captured first and
            // written back afterwards.
            String content = intervalTv.getShowText();
            setAutoSizeText(mContext, intervalTv);
            intervalTv.setText(content);
            // Redraws into whichever chart has just become visible, so it shows the current trend
            // with a fresh animation.
            renderTrendChart(intervalChart, trendList);
        } else {
            chart.setVisibility(View.VISIBLE);
            intervalGroup.setVisibility(View.GONE);
            renderTrendChart(chart, trendList);
        }
    }

    private void bindAssetItem(BaseViewHolder helper, OverViewAssetItemEntity item) {
        OverViewAssetItemEntity.ItemEntity assetItem = item.getItemEntity();
        helper.setText(R.id.oba_asset_overview_item_name, assetItem.getName());
        helper.setImageResource(R.id.oba_asset_overview_item_icon, assetItem.getDrawableRes());
        String coinSymbol = item.getConvertCurrency();
        if (item.isHide()) {
            // Masked amounts keep the unit when there is one, for example "***** BTC"; with no
            // currency only the mask is shown.
            helper.setText(R.id.oba_asset_overview_item_amount, TextUtils.isEmpty(coinSymbol) ? getMaskText() : TextUtil.concat(getMaskText(), " ", coinSymbol));
        } else {
            bindAmount(helper, assetItem, coinSymbol);
        }
        bindConvertedAmount(helper, item.isHide(), assetItem, coinSymbol);
        // setGone's flag is the visibility: false hides the tag first so a recycled row drops an
        // old tag, and it is shown again only when this item has tag text.
        helper.setGone(R.id.oba_asset_overview_item_tag, false);
        if (!TextUtils.isEmpty(assetItem.getTagText())) {
            helper.setText(R.id.oba_asset_overview_item_tag, assetItem.getTagText());
            helper.setGone(R.id.oba_asset_overview_item_tag, true);
        }
        // Re-set on every bind so a recycled row routes by the item it now shows, not the one it
        // was created for.
        helper.getView(R.id.oba_asset_overview_item).setOnClickListener(v -> onAssetItemClick(item, v));
    }

    private void onAssetItemClick(OverViewAssetItemEntity item, View v) {
        if (accountListener != null) {
            // Routing compares the displayed name with localized strings, so row names must come
            // from these same ResourceStrings keys. A name that matches none is only logged and
            // the tap does nothing.
            if (ResourceStrings.getString("ob_spot_account").equals(item.getItemEntity().getName())) {
                accountListener.onSpotAccountClick();
            } else if (ResourceStrings.getString("ob_fiat_account").equals(item.getItemEntity().getName())) {
                accountListener.onFiatAccountClick();
            } else if (ResourceStrings.getString("ob_contract_account").equals(item.getItemEntity().getName())) {
                accountListener.onContractAccountClick();
            } else if (ResourceStrings.getString("ob_earn").equals(item.getItemEntity().getName())) {
                accountListener.onEarnAccountClick();
            } else {
                Log.e(BaseQuickAdapter.TAG, "bindAssetItem: " + item.getItemEntity().getName() + " not setup click listener");
            }
        }
    }

    private void bindAmount(BaseViewHolder helper, OverViewAssetItemEntity.ItemEntity item, String coinSymbol) {
        String amount = item.getAmount();
        NumericalTextView tv = helper.getView(R.id.oba_asset_overview_item_amount);
        // A null or empty amount shows "--" instead of a formatted value.
        if (TextUtils.isEmpty(amount)) {
            tv.setText("--");
        } else {
            tv.setValueWithSuffix(item.getAmount(), coinSymbol, true);
        }
    }

    /**
     * Shows the converted fiat value, or the colored USDT change when no conversion is needed.
     */
    private void bindConvertedAmount(BaseViewHolder helper, boolean hidden, OverViewAssetItemEntity.ItemEntity item, String coinSymbol) {
        NumericalTextView tv = helper.getView(R.id.oba_asset_overview_item_amount_convert);
        // Hidden rows show the mask alone, or the mask inside the approximate-symbol format when a
        // currency is set.
        if (hidden) {
            if (TextUtils.isEmpty(coinSymbol)) {
                tv.setText(getMaskText());
            } else {
                tv.setText(String.format(ValuationHelper.getInstance().getApproxSymbolFormat(), getMaskText()));
            }
            return;
        }
        // Accounts that need no conversion show a signed change followed by " USDT" rather than a
        // converted value.
        if (!item.needCovertToCurrency()) {
            tv.setNeedPositiveSign(true);
            String changeText = DecimalUtils.truncateOrDash(item.getAmountSub(), 2, true);
            // A zero change stays uncoloured; any other value gets the rise colour when it
            // compares above zero and the fall colour when below.
            boolean hasChange = DecimalUtils.compare(changeText, DecimalUtils.zeroValue) != 0;
            changeText = DecimalUtils.truncateWithSign(changeText, 2, true);
            SpannableStringBuilder ssb = new SpannableStringBuilder(changeText);
            if (hasChange) {
                boolean positive = DecimalUtils.compare(changeText, DecimalUtils.zeroValue) >= 0;
                int color = ThemeColors.getRiseFallColor(mContext, positive);
                ssb.setSpan(new ForegroundColorSpan(color), 0, changeText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The span ends at the number and is exclusive at its end, so the appended " USDT"
            // keeps the default colour.
            ssb.append(" ").append("USDT");
            tv.setText(ssb);
            return;
        }
        // The view is recycled and the other branch turns the positive sign on, so it is switched
        // off again here.
        tv.setNeedPositiveSign(false);
        String converted = ValuationHelper.getInstance().convertAmountScale(coinSymbol, item.getAmount());
        tv.setFormatAndValueWithMode(ValuationHelper.getInstance().getApproxSymbolFormat(), DecimalUtils.truncateOrDash(converted, 2, true), true);
    }

    private String getMaskedFiatText() {
        // Uses the approximate ISO format, the same one as the unmasked converted total in the
        // header, unlike the asset rows, which use the symbol format.
        return String.format(ValuationHelper.getInstance().getApproxIsoFormat(), getMaskText());
    }

    private String getMaskText() {
        return "*****";
    }

    private void bindDistribution(BaseViewHolder helper, OverViewAssetItemEntity item) {
        helper.setText(R.id.oba_asset_overview_dist_title, ResourceStrings.getString("ob_asset_overview_portfolio"));
        final ImageView imageRight = helper.getView(R.id.oba_asset_overview_dist_icon_more);
        // The arrow icon and its listener go together: a row that is not clickable gets the other
        // icon and a null listener, so a recycled view keeps no stale handler.
        if (item.isDistributionClickable()) {
            imageRight.setImageResource(R.drawable.icon_arrow_right_vector_26);
            imageRight.setClickable(true);
            imageRight.setOnClickListener(v -> onDistributionClick(v));
        } else {
            imageRight.setImageResource(R.drawable.icon_more_vector_26);
            imageRight.setClickable(false);
            imageRight.setOnClickListener(null);
        }

        LottieAnimationView autoEarnAnimation = helper.getView(R.id.oba_asset_overview_auto_earn_icon);
        String autoEarnText;
        if (item.isEnableEarn()) {
            // Starting only when idle stops repeated binds from restarting the animation; post
            // defers the start to the view's message queue.
            if (!autoEarnAnimation.isAnimating()) {
                autoEarnAnimation.post(autoEarnAnimation::playAnimation);
            }
            autoEarnText = ResourceStrings.getString("ob_assets_auto_earning");
        } else {
            // reset the animation to its first frame
            autoEarnAnimation.setProgress(0);
            autoEarnAnimation.pauseAnimation();
            autoEarnText = ResourceStrings.getString("ob_assets_auto_earn");
        }
        helper.setText(R.id.oba_asset_overview_auto_earn_title, autoEarnText);
        helper.getView(R.id.oba_btn_earn).setOnClickListener(v -> onPortfolioClick(v));
    }

    /**
     * Rebuilds the whole header on each full bind: PnL line, buttons, tab labels and selection,
     * records, title, visibility toggle and the totals. The totals end in one of three outcomes:
     * masked, placeholders when the head entity or its total is missing, or real values.
     */
    private void bindOverview(BaseViewHolder helper, OverViewAssetItemEntity item) {
        bindPnlHeader(helper, item);
        bindButtons(helper);

        oneWeekTab.setText("1W");
        oneMonthTab.setText("1M");
        threeMonthTab.setText("3M");
        sixMonthTab.setText("6M");
        twelveMonthTab.setText("12M");
        // Same cache key and default as onCreateViewHolder, so the selected tab follows the stored
        // range on every rebind.
        String savedRange = CacheManager.getKeyValueCache().getString("sf_asset_overview_switch_pnl_range", "BEFORE_WEEK");
        for (FontTextView tab : rangeTabs) {
            tab.setSelected(tab.getTag().equals(savedRange));
        }
        bindDepositRecords(item.getRecentDepositWithdraw());

        helper.setText(R.id.oba_asset_overview_title, ResourceStrings.getString("ob_assets_overview_title"));

        ImageView visibilityToggle = helper.getView(R.id.oba_asset_overview_visible);
        // Selected means amounts are visible, the opposite of the item's hide flag.
        visibilityToggle.setSelected(!item.isHide());
        visibilityToggle.setOnClickListener(v -> onVisibilityToggle(v));

        NumericalTextView totalTv = helper.getView(R.id.oba_asset_overview_total_asset_value);
        // Auto-sizing clears the text, so each branch below must set the total again; each one
        // does, with the mask, placeholders or the value.
        setAutoSizeText(mContext, totalTv);

        helper.getView(R.id.oba_asset_overview_total_asset_convert).setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (actionListener != null) {
                    actionListener.onMaskToggle();
                }
            }
        });

        NumericalTextView convertTv = helper.getView(R.id.oba_asset_overview_total_asset_convert);
        convertTv.setTextDirection(View.TEXT_DIRECTION_LOCALE);

        if (item.isHide()) {
            helper.setText(R.id.oba_asset_overview_total_asset_value, getMaskText());
            convertTv.setText(getMaskedFiatText());
            // Still shows the currency label and its tap handler while amounts are masked.
            bindTotalAssets(helper, item);
            return;
        }

        AssetItemHeadCustomEntity headEntity = item.getAssetItemHeadCustomEntity();
        if (headEntity == null) {
            setPlaceholders(helper);
            return;
        }

        if (!TextUtils.isEmpty(headEntity.getTotal())) {
             // Only reached with a non-empty total; the fiat conversion is shown next to it in the
             // approximate ISO format.
             totalTv
                    .setValueWithMode(item.getAssetItemHeadCustomEntity().getTotal(), true);

            convertTv.setFormatAndValueWithMode(ValuationHelper.getInstance().getApproxIsoFormat(), headEntity.getFiatConvert(), true);

            bindTotalAssets(helper, item);
        } else {
            setPlaceholders(helper);
        }
    }

    /**
     * Listeners and labels are reapplied on every bind; the labels come from localized string
     * keys.
     */
    private void bindButtons(BaseViewHolder helper) {
        Button rechargeBtn = helper.getView(R.id.oba_asset_overview_btn_recharge);
        Button withdrawBtn = helper.getView(R.id.oba_asset_overview_btn_withdraw);
        Button transferBtn = helper.getView(R.id.oba_asset_overview_btn_transfer);

        rechargeBtn.setOnClickListener(buttonClickListener);
        withdrawBtn.setOnClickListener(buttonClickListener);
        transferBtn.setOnClickListener(buttonClickListener);

        rechargeBtn.setText(ResourceStrings.getString("ob_common_recharge"));
        withdrawBtn.setText(ResourceStrings.getString("ob_common_withdraw"));
        if (buyCoinMode) {
            transferBtn.setText(ResourceStrings.getString("ob_buy_coin"));
        } else {
            transferBtn.setText(ResourceStrings.getString("ob_transfer"));
        }
    }

    private void bindDepositRecords(List<AssetRecentDepositWithdrawRecord> records) {
        // Null or empty hides the list without clearing the adapter; it is shown again on the next
        // non-empty list.
        if (ListUtils.isEmpty(records)) {
            recordRecycler.setVisibility(View.GONE);
            return;
        }
        recordAdapter.submitList(records);
        recordRecycler.setVisibility(View.VISIBLE);
    }

    private void bindPnlHeader(BaseViewHolder helper, OverViewAssetItemEntity item) {
        TextView pnlTitle = helper.getView(R.id.overview_pnl_title);
        TextView pnlDetail = helper.getView(R.id.overview_pnl_detail);
        View pnlArrow = helper.getView(R.id.overview_pnl_manage_icon);

        pnlTitle.setText(ResourceStrings.getString("ob_spot_analysis_today_pnl"));
        // pnlAnalysis may still be null here if setPnlAnalysis has not run yet; the hide flag lets
        // the binder mask the figure.
        PnlTextBinder.bindToday(pnlDetail, pnlAnalysis, item.isHide());

        pnlTitle.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (actionListener != null) {
                    actionListener.onPnlTitleClick();
                }
            }
        });
        ClickDebounceListener pnlDetailListener = new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (actionListener != null) {
                    actionListener.onPnlDetailClick();
                }
            }
        };
        // The detail text and the arrow share one listener, so both act as the same tap target.
        pnlDetail.setOnClickListener(pnlDetailListener);
        pnlArrow.setOnClickListener(pnlDetailListener);
    }

    private void bindTotalAssets(BaseViewHolder helper, OverViewAssetItemEntity item) {
        String coinSymbol = item.getConvertCurrency();
        // Shows the conversion currency code, or "--" when none is set.
        helper.setText(R.id.oba_asset_overview_dist_total_assets_amount, TextUtils.isEmpty(coinSymbol) ? "--" : coinSymbol);
        helper.getView(R.id.oba_asset_overview_dist_total_assets_amount).setOnClickListener(v -> onTotalAssetClick(v));
    }

    private void setPlaceholders(BaseViewHolder helper) {
        // Fills all three total fields so a recycled header shows no stale amounts.
        helper.setText(R.id.oba_asset_overview_total_asset_value, "--");
        helper.setText(R.id.oba_asset_overview_total_asset_convert, "--");
        helper.setText(R.id.oba_asset_overview_dist_total_assets_amount, "--");
    }

    /**
     * Configures the line chart line style + gradient fill.
     */
    private void styleLineDataSet(Context ctx, LineDataSet dataSet) {
        // Line, fill and highlight point all use the rise colour, whatever direction the series
        // moves.
        final int color = ThemeColors.getRiseFallColor(ctx, true);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setDrawFilled(true);
        dataSet.setDrawCircles(false);
        dataSet.setDrawIcons(false);
        dataSet.setLineWidth(1);
        dataSet.setFillColor(color);
        dataSet.disableDashedLine();
        dataSet.setDrawValues(false);

        // Order matters: the first call turns off both highlight lines and the second turns the
        // vertical one back on, leaving only the vertical highlight.
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawCircles(false);
        dataSet.setHighlightLineWidth(1);
        dataSet.setHighlightPointStrokeWidth(DimenUtils.dpToPx(4));
        dataSet.setHighlightPointColor(color);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(ThemeColors.getAttrColor(ctx, R.attr.co_chart_selected_line));
        // Dashes of 10 px on and 10 px off, starting at phase 0.
        dataSet.enableDashedHighlightLine(10f, 10f, 0f);

        dataSet.setColor(color);
        Drawable gradient = ContextCompat.getDrawable(ctx, R.drawable.oba_shape_main_gradient);
        // The drawable is tinted only if it loaded; a null result is still passed to
        // setFillDrawable.
        if (gradient != null) {
            gradient.setTint(ThemeColors.getRiseFallColor(ctx, true));
        }
        dataSet.setFillDrawable(gradient);
    }

    private void setAutoSizeText(Context ctx, TextView target) {
        // Below API 27 the view is left untouched, text included.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return;
        }
        target.setText("");
        // Uniform auto-size between the two dimensions in 1 px steps; unit 0 is
        // TypedValue.COMPLEX_UNIT_PX, which matches the pixel sizes read here.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(target, ctx.getResources().getDimensionPixelSize(R.dimen.oba_asset_overview_title_small), ctx.getResources().getDimensionPixelSize(R.dimen.oba_asset_overview_title_large_body_3), 1, 0);
    }

    /**
     * Draws the trend series into the given chart.
     */
    private void renderTrendChart(LineChart chart, List<OverViewAssetTrendEntity> trends) {
        // Clears any highlight left from the previous series before replacing the data, then
        // starts a 1000 ms animation along X.
        chart.highlightValue(null);
        chart.animateX(1000);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < trends.size(); i++) {
            OverViewAssetTrendEntity trend = trends.get(i);
            // X is the list index, so points are evenly spaced whatever their dates; for three
            // trends x runs 0, 1, 2. The trend object is attached as entry data for use at
            // highlight time.
            entries.add(new Entry(i, trend.getTotalAmount().floatValue(), trend));
        }
        // A new data set is built on each call and replaces the chart's data whole.
        LineDataSet dataSet = new LineDataSet(entries, "asset history");
        styleLineDataSet(mContext, dataSet);
        dataSet.setFillFormatter((set, provider) -> getFillBaseline(chart, set, provider));
        chart.setData(new LineData(dataSet));
    }

    /**
     * Interval chart setup: shared defaults plus touch highlighting and a marker.
     */
    private void initLineChart(LineChart chart) {
        // Defaults come first because they turn tap and drag highlighting off; the lines below
        // turn it back on and widen the bottom space from 2 to 30 percent.
        applyChartDefaults(chart);
        chart.getAxisLeft().setSpaceBottom(30f);
        chart.getAxisLeft().setSpaceTop(10f);
        chart.setTouchEnabled(true);
        chart.setHighlightPerDragEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        // The marker is bound to this chart so it draws at the highlighted entry.
        MarkerView marker = new AssetTrendMarkerView(mContext);
        marker.setChartView(chart);
        chart.setMarker(marker);
    }

    /**
     * Applies shared styling for the line chart.
     */
    private void applyChartDefaults(LineChart chart) {
        // The main chart gets only these defaults, so it never highlights on tap or drag; its taps
        // are handled by performChartClick instead.
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getLegend().setEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setNoDataText("");
        chart.setDrawBorders(false);
        chart.setBorderWidth(0);
        chart.setMinOffset(0);
        chart.setExtraOffsets(0, 0, 0, 0);
        chart.setHighlightPerDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        styleXAxis(chart.getXAxis());
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setEnabled(true);
        styleYAxis(chart.getAxisLeft());
        // Replaces the chart's default renderer; the chart's own animator and viewport handler are
        // passed in.
        chart.setRenderer(new SmoothLineRenderer(chart, chart.getAnimator(), chart.getViewPortHandler()));
    }

    /**
     * Standard MPAndroidChart X axis configuration.
     */
    private void styleXAxis(XAxis axis) {
        axis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Labels and grid lines are off, and the remaining axis line and grid are made
        // transparent.
        axis.setDrawLabels(false);
        axis.setDrawGridLines(false);
        axis.setGridColor(Color.TRANSPARENT);
        axis.setGridLineWidth(0);
        axis.setAxisLineColor(Color.TRANSPARENT);
    }

    /**
     * Basic Y axis style shared by both charts.
     */
    private void styleYAxis(YAxis axis) {
        axis.setDrawLabels(false);
        axis.setDrawGridLines(false);
        axis.setGridColor(Color.TRANSPARENT);
        axis.setGridLineWidth(0);
        // Space values are percentages of the data range: 2 leaves 2 percent above and below the
        // line.
        axis.setSpaceBottom(2);
        axis.setSpaceTop(2);
        axis.setAxisLineColor(Color.TRANSPARENT);
    }

    /**
     * May be left null; onAssetItemClick checks for that, but onPortfolioClick does not.
     */
    public void setAccountListener(AccountListener accountListener) {
        this.accountListener = accountListener;
    }

    public void setActionListener(ActionListener actionListener) {
        // Every handler that uses this listener checks it for null first, except
        // rangeTabClickListener.
        this.actionListener = actionListener;
    }

    public void setPnlAnalysis(SpotPnlAnalysisTodayEntity pnlAnalysis) {
        this.pnlAnalysis = pnlAnalysis;
        // A full rebind of position 0 with no payload, so the header's text and, when trend data
        // exists, its chart are redrawn.
        notifyItemChanged(0);
    }

    /**
     * Updates the underlying trend series.
     */
    public void setTrendList(List<OverViewAssetTrendEntity> trendList) {
        // The payload limits the refresh to bindTrend in convertPayloads.
        this.trendList = trendList;
        notifyItemChanged(0, trendPayload);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OverViewAssetItemEntity item) {
        // The cases mirror the types registered in the constructor; type 1 and unknown types bind
        // nothing.
        switch (helper.getItemViewType()) {
            case 0:
                bindOverview(helper, item);
                // A full bind in the frame of a trend payload takes its place: the trend is drawn too.
                if (!trendList.isEmpty()) {
                    bindTrend(helper);
                }
                break;
            case 3:
                bindDistribution(helper, item);
                break;
            case 2:
                bindAssetItem(helper, item);
                break;
            case 1:
            default:
                break;
        }
    }

    private void bindTrend(BaseViewHolder helper) {
        // Reads the same selection flag that onPnlToggle flips, so the redraw targets the chart
        // that is currently shown.
        boolean pnlModeEnabled = helper.getView(R.id.header_trend_entry).isSelected();
        LineChart chart = pnlModeEnabled ? helper.getView(R.id.header_interval_trend_chart) : helper.getView(R.id.header_trend_chart);
        renderTrendChart(chart, trendList);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, OverViewAssetItemEntity item, @NonNull List<Object> payloads) {
        // An empty payload list is handed to the base implementation.
        if (payloads.isEmpty()) {
            super.convertPayloads(helper, item, payloads);
            return;
        }
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                // Only the exact trendPayload object triggers a redraw; any other payload is
                // ignored.
                if (payload == trendPayload) {
                    bindTrend(helper);
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only header holders are wired here, once per holder: chart styling and touch handling,
        // the mode toggle, tagged range tabs and the record list. Each new header holder
        // overwrites the tab, record list and record adapter fields.
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewType == 0) {
            LineChart lineChart = viewHolder.getView(R.id.header_trend_chart);
            applyChartDefaults(lineChart);
            lineChart.setOnClickListener(v -> performChartClick(viewHolder, v));

            LineChart intervalLineChart = viewHolder.getView(R.id.header_interval_trend_chart);
            initLineChart(intervalLineChart);
            // The touch listener consumes finger up and cancel without calling performClick, which
            // is why the lint warning is suppressed.
            intervalLineChart.setOnTouchListener((v, event) -> onChartTouch(intervalLineChart, v, event));

            Group intervalGroup = viewHolder.getView(R.id.header_interval_group);
            viewHolder.getView(R.id.header_trend_entry).setOnClickListener(v -> onPnlToggle(lineChart, intervalGroup, viewHolder, intervalLineChart, v));

            String savedRange = CacheManager.getKeyValueCache().getString("sf_asset_overview_switch_pnl_range", "BEFORE_WEEK");
            oneWeekTab = viewHolder.getView(R.id.pnl_range_btn_1w);
            oneWeekTab.setTag("BEFORE_WEEK");
            oneMonthTab = viewHolder.getView(R.id.pnl_range_btn_1m);
            oneMonthTab.setTag("BEFORE_MONTH");
            threeMonthTab = viewHolder.getView(R.id.pnl_range_btn_3m);
            threeMonthTab.setTag("BEFORE_THREE_MONTH");
            sixMonthTab = viewHolder.getView(R.id.pnl_range_btn_6m);
            sixMonthTab.setTag("BEFORE_SIX_MONTH");
            twelveMonthTab = viewHolder.getView(R.id.pnl_range_btn_12m);
            twelveMonthTab.setTag("BEFORE_TWELVE_MONTH");
            // Each tag is the range key passed to onRangeSelected and compared with the cached
            // range.
            rangeTabs = Arrays.asList(oneWeekTab, oneMonthTab, threeMonthTab, sixMonthTab, twelveMonthTab);
            for (FontTextView tab : rangeTabs) {
                tab.setSelected(tab.getTag().equals(savedRange));
                tab.setOnClickListener(rangeTabClickListener);
            }

            recordAdapter = new DepositWithdrawRecordAdapter();
            recordRecycler = viewHolder.getView(R.id.recent_records_recycler);
            recordRecycler.setAdapter(recordAdapter);
        }
        return viewHolder;
    }

    /**
     * Callbacks for the account rows and for the earn button in the distribution row.
     */
    public interface AccountListener {
        void onPortfolioClick();
        void onFiatAccountClick();
        void onSpotAccountClick();
        void onEarnAccountClick();
        void onContractAccountClick();
    }

    /**
     * Callbacks for the header controls and the distribution arrow.
     */
    public interface ActionListener {
        void onMaskToggle();
        void onVisibilityToggle();
        void onTotalAssetClick();
        void onDistributionDetailClick();
        void onRangeSelected(String rangeTag);
        void onTransferClick();
        void onWithdrawClick();
        void onRechargeClick();
        void onBuyCoinClick();
        void onPnlTitleClick();
        void onPnlDetailClick();
    }
}
