/*
 * Renders a shareable card that shows one of three contents: P&L figures (bindShareInfo), a
 * portfolio pie (bindPortfolio) or an equity trend chart (bindTrend). Each bind hides what the
 * others show, sets modelTitleView's text and top margin, and writes the date range into
 * titleView. For P&L, the amountChecked and rateChecked flags choose among three row layouts in
 * setupValue and also pick the title key in getModelTitle. The two toggle setters rerun both
 * against the last stored shareInfo. The timestamp line is filled once, when the views are
 * inflated.
 */
package app.pnl.share;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.font.TypefaceSpan;
import app.util.UiUtils;
import com.ixlatix.app.assets.pnlanalyze.PnlEquityTrendView;
import com.ixlatix.app.assets.pnlanalyze.PnlPortfolioView;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPnlShareInfo;
import com.ixlatix.mvp.ui.widget.dialog.share.PortfolioInfo;
import com.ixlatix.mvp.ui.widget.dialog.share.TrendInfo;
import views.ViewVisibility;

public class PnlShareView extends FrameLayout {
    private PnlEquityTrendView equityTrendView;
    private PnlPortfolioView portfolioView;
    private TextView titleView;
    private TextView timeStampView;
    private TextView modelTitleView;
    private TextView primaryValueView;
    private TextView secondaryValueView;
    /**
     * Both flags start true, so the first bindShareInfo shows the rate and amount rows together.
     */
    private boolean amountChecked = true;
    private boolean rateChecked = true;
    private boolean todayMode = true;
    /**
     * Null until bindShareInfo runs. setupValue returns early on null, so toggling before a bind
     * only changes the title text.
     */
    private FuturesPnlShareInfo shareInfo = null;


    public PnlShareView(Context context) {
        this(context, null);
    }

    public PnlShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PnlShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 构建高亮文本
     */
    private SpannableStringBuilder buildHighlightText(String plainText, String highlightSuffix, boolean shouldScaleHighlight) {
        // The highlight starts at the first occurrence of the suffix in the joined text. If the
        // joined text is "12.5 USDT", the index is 5 and the spans below cover "USDT" through the
        // end.
        String fullText = TextUtil.joinWithSpace(plainText, highlightSuffix);
        int highlightStartIndex = fullText.indexOf(highlightSuffix);

        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);

        // 应用高亮颜色
        int highlightColor = UiUtils.getThemeAttrData(getContext(), R.attr.textTwClr);
        spannable.setSpan(
                new ForegroundColorSpan(highlightColor),
                highlightStartIndex,
                fullText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        spannable.setSpan(
                new TypefaceSpan(getContext(), Typeface.BOLD, UiUtils.getThemeAttrData(getContext(), R.attr.textTwClr)),
                highlightStartIndex,
                fullText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // 如果需要缩小高亮部分
        if (shouldScaleHighlight) {
            // Halves the size of the suffix only. setupAmountOnly passes true; setupBoth passes
            // false and keeps the currency full size.
            spannable.setSpan(
                    new RelativeSizeSpan(0.5f),
                    highlightStartIndex,
                    fullText.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }

        return spannable;
    }

    /**
     * 获取盈亏值对应的颜色
     */
    private int getValueColor(@NonNull Boolean isPositive) {
        // true maps to gainTrendColor and false to loseTrendColor. Callers pass
        // getIsValuePositive().
        return isPositive
                ? UiUtils.getThemeAttrData(getContext(), R.attr.gainTrendColor)
                : UiUtils.getThemeAttrData(getContext(), R.attr.loseTrendColor);
    }

    /**
     * todayMode chooses between the ob_pnl_cumulative and ob_pnl_today key groups. Within a group,
     * both flags give the bare key, amount alone gives _amount, and every other case gives _rate.
     * When both flags are false the rate key is used, matching setupValue's fall-through to
     * setupRateOnly.
     */
    private String getModelTitle() {
        String modelTitle = "";
        if (todayMode) {
            if (amountChecked && rateChecked) {
                modelTitle = "ob_pnl_cumulative";
            } else if (amountChecked) {
                modelTitle = "ob_pnl_cumulative_amount";
            } else {
                modelTitle = "ob_pnl_cumulative_rate";
            }
        } else {
            if (amountChecked && rateChecked) {
                modelTitle = "ob_pnl_today";
            } else if (amountChecked) {
                modelTitle = "ob_pnl_today_amount";
            } else {
                modelTitle = "ob_pnl_today_rate";
            }
        }
        return modelTitle;
    }

    /**
     * The localized prefix and the time both go into timeStampView. Every bind method
     * later overwrites titleView with the date range.
     */
    private void updateTimestamp() {

        // Runs only from initViews, so the shown time is when the view was created, not when data
        // was bound.
        String timeStamp = DateUtils.formatDateTimeDashSeconds(System.currentTimeMillis());
        timeStampView.setText(TextUtil.joinWithSpace(ResourceStrings.getString("ob_contract_share_time_stamp_prfix"), timeStamp));
    }

    private void initViews() {

        View rootView = View.inflate(getContext(), R.layout.view_pnl_share_content, this);
        titleView = rootView.findViewById(R.id.tv_pnl_title);
        timeStampView = rootView.findViewById(R.id.tv_pnl_time_stamp);
        modelTitleView = rootView.findViewById(R.id.tv_pnl_value);
        primaryValueView = rootView.findViewById(R.id.tv_pnl_rate);
        secondaryValueView = rootView.findViewById(R.id.tv_pnl_amount);
        // 初始化图表
        equityTrendView = rootView.findViewById(R.id.pnl_trend_view);
        portfolioView = rootView.findViewById(R.id.portfolio_view);
        updateTimestamp();
    }

    private void refreshPortfolio() {
        portfolioView.fitContentHeight();
    }

    private void refreshTrend() {
        // Reads the measured height, which is 0 before layout; callers reach this through post so
        // a real height is available.
        int targetHeight = equityTrendView.getHeight();
        equityTrendView.setChartHeight(targetHeight, true);
    }

    private void setPlainValue(TextView textView, @NonNull String value, Boolean isLoss) {
        // Any value containing "--" is shown as a bare "--", and the text colour is left as it was
        // from the previous bind.
        if (value.contains("--")) {
            textView.setText("--");
            return;
        }
        textView.setText(value);
        // A null sign leaves the colour unchanged; it also keeps a null Boolean from being unboxed
        // in getValueColor.
        if (isLoss != null) {
            textView.setTextColor(getValueColor(isLoss));
        }
    }

    private void setHighlightValue(TextView textView, @NonNull String valueWithCurrency, String currency, Boolean isLoss, boolean scaleHighlight) {
        // The placeholder keeps the currency, for example "-- USDT", without highlight spans or a
        // colour change.
        if (valueWithCurrency.contains("--")) {
            textView.setText(TextUtil.joinWithSpace("--", currency));
            return;
        }
        if (isLoss != null) {
            textView.setTextColor(getValueColor(isLoss));
        }
        // The view's text colour applies to the number, while the spans override the suffix with
        // the textTwClr theme colour and bold type.
        textView.setText(buildHighlightText(valueWithCurrency, currency, scaleHighlight));
    }

    /**
     * Amount-only layout: the amount and its scaled-down currency go in the primary row, sized 150
     * by 60 dp, and the secondary row is hidden.
     */
    private void setupAmountOnly(FuturesPnlShareInfo shareInfo) {
        if (shareInfo == null) {
            return;
        }

        // 调整布局参数
        ViewVisibility.applyLayoutParams(primaryValueView,
                (int) getContext().getResources().getDimension(R.dimen.dp_150),
                (int) getContext().getResources().getDimension(R.dimen.dp_60),
                LinearLayout.VERTICAL
        );
        //代表需要设置第一行
        primaryValueView.setVisibility(VISIBLE);
        Boolean currentValueSign = shareInfo.getIsValuePositive();
        setHighlightValue(primaryValueView, shareInfo.getValue(), shareInfo.getCurCurrency(), currentValueSign, true);
        secondaryValueView.setVisibility(GONE);
    }

    private void setupRateOnly(FuturesPnlShareInfo shareInfo) {
        if (shareInfo == null) {
            return;
        }

        // 调整布局参数
        ViewVisibility.applyLayoutParams(primaryValueView,
                (int) getContext().getResources().getDimension(R.dimen.dp_150),
                (int) getContext().getResources().getDimension(R.dimen.dp_60),
                LinearLayout.VERTICAL
        );
        primaryValueView.setVisibility(VISIBLE);
        Boolean isNegative = shareInfo.getIsValuePositive();
        // Rate-only layout: the rate is shown as plain text in the primary row, coloured by the
        // same sign as the amount.
        setPlainValue(primaryValueView, shareInfo.getRate(), isNegative);
        secondaryValueView.setVisibility(GONE);

    }

    /**
     * Both values share one sign colour: the rate goes in the primary row (150 by 60 dp) and the
     * amount with a full-size currency goes in the secondary row (150 by 50 dp).
     */
    private void setupBoth(FuturesPnlShareInfo shareInfo) {
        if (shareInfo == null) return;

        //收益还是亏损
        Boolean alpha = shareInfo.getIsValuePositive();
        // === 第一行：收益率 ===
        //代表需要设置第一行
        ViewVisibility.applyLayoutParams(primaryValueView,
                (int) getContext().getResources().getDimension(R.dimen.dp_150),
                (int) getContext().getResources().getDimension(R.dimen.dp_60),
                LinearLayout.VERTICAL
        );
        setPlainValue(primaryValueView, shareInfo.getRate(), alpha);
        primaryValueView.setVisibility(VISIBLE);

        // === 第二行：收益额 ===
        ViewVisibility.applyLayoutParams(secondaryValueView,
                (int) getContext().getResources().getDimension(R.dimen.dp_150),
                (int) getContext().getResources().getDimension(R.dimen.dp_50),
                LinearLayout.VERTICAL
        );
        String pnlAmount = shareInfo.getValue();
        setHighlightValue(secondaryValueView, pnlAmount, shareInfo.getCurCurrency(), alpha, false);
        secondaryValueView.setVisibility(VISIBLE);
    }

    private void setupValue(FuturesPnlShareInfo shareInfo) {
        if (shareInfo == null) {
            return;
        }

        // The else branch also covers both flags being false, which shows the rate.
        if (amountChecked && rateChecked) {
            setupBoth(shareInfo);
        } else if (amountChecked) {
            setupAmountOnly(shareInfo);
        } else {
            setupRateOnly(shareInfo);
        }
    }

    /**
     * shareInfo must be non-null. setupValue tolerates null, but getDateRange is called on it
     * unconditionally at the end.
     */
    public void bindShareInfo(FuturesPnlShareInfo shareInfo, boolean isToday) {

        this.shareInfo = shareInfo;
        todayMode = isToday;
        // The cast requires the parent in the inflated layout to supply margin layout params. P&L
        // mode uses a 22 dp top margin, while both chart modes use 18 dp.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) modelTitleView.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_22);
        modelTitleView.setLayoutParams(layoutParams);
        equityTrendView.setVisibility(GONE);
        portfolioView.setVisibility(GONE);
        setupValue(shareInfo);
        String modelTitle = ResourceStrings.getString(getModelTitle());
        modelTitleView.setText(modelTitle);
        // Replaces the title set by any earlier bind with this record's date range.
        titleView.setText(shareInfo.getDateRange());
    }

    public void bindPortfolio(PortfolioInfo item) {
        modelTitleView.setText(ResourceStrings.getString("ob_asset_overview_portfolio"));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) modelTitleView.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_18);
        modelTitleView.setLayoutParams(layoutParams);
        equityTrendView.setVisibility(GONE);
        portfolioView.setVisibility(VISIBLE);
        // Pie entries and spot legend entries both come from the same portfolio data object.
        portfolioView.fillData(item.getPortfolioData().getPieEntries(), item.getPortfolioData().getSpotPieLegendEntries(), false);

        primaryValueView.setVisibility(GONE);
        secondaryValueView.setVisibility(GONE);
        titleView.setText(item.getDateRange());
        // Posting defers fitContentHeight until after this bind returns, so the portfolio view can
        // measure with its new data first.
        portfolioView.post(() -> this.refreshPortfolio());
    }

    public void bindTrend(TrendInfo item) {
        modelTitleView.setText(ResourceStrings.getString("ob_contract_analysis_asset_value"));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) modelTitleView.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_18);
        modelTitleView.setLayoutParams(layoutParams);
        equityTrendView.setVisibility(VISIBLE);
        portfolioView.setVisibility(GONE);
        equityTrendView.setShareMode(false);
        equityTrendView.bindData(item.getTrendData());
        primaryValueView.setVisibility(GONE);
        secondaryValueView.setVisibility(GONE);
        titleView.setText(item.getDateRange());
        // Posted so that refreshTrend reads the chart's height after the visibility change has
        // been laid out, not the 0 an unmeasured view reports.
        equityTrendView.post(() -> this.refreshTrend());
    }

    /**
     * 获取当前金额选中状态
     *
     * @return true=显示金额，false=不显示
     */
    public boolean getAmountCheck() {
        return amountChecked;
    }

    /**
     * 获取当前比率选中状态
     *
     * @return true=显示比率，false=不显示
     */
    public boolean getRateCheck() {
        return rateChecked;
    }

    public void setAmountChecked(boolean checked) {
        this.amountChecked = checked;
        // Rebuilds the rows and the title from the stored shareInfo; the setRateChecked setter
        // below does the same.
        setupValue(shareInfo);
        String modelTitle = ResourceStrings.getString(getModelTitle());
        modelTitleView.setText(modelTitle);
    }

    public void setPnlValueGroupVisibility(boolean visible) {
        // Only the secondary row is affected, and the next setupValue call sets its visibility
        // again.
        secondaryValueView.setVisibility(visible ? VISIBLE : View.GONE);
    }

    public void setRateChecked(boolean checked) {
        this.rateChecked = checked;
        setupValue(shareInfo);
        String modelTitle = ResourceStrings.getString(getModelTitle());
        modelTitleView.setText(modelTitle);
    }
}
