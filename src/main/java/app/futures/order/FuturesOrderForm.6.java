package app.futures.order;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.common.util.ContractDataCache;
import com.ixlatix.app.R;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.futures.FuturesTradeView;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.LanguageManager;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesEntrustIntroDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesRiskBasedSizingGuideDialog;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvvm.repo.TradePreferences;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.StepperInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.SelectorView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.SpinnerView;
import com.ixlatix.utilslib.DecimalUtils;

import app.common.util.ContractTradeUtils;
import app.common.util.FuturesCalculator;

import app.decimal.InputFormatter;

import app.futures.adapter.FuturesTransListAdapter;

import java.util.ArrayList;
import java.util.List;
import app.util.UiUtils;

public class FuturesOrderForm extends ConstraintLayout implements FuturesTradeView {
    private Context context;
    private FragmentActivity activity;
    private FuturesTransListItem transListItem;
    private FuturesTransListAdapter.FuturesTradeCallback orderCallback;
    DepthView.OnDepthItemClickListener depthListener;

    private View depthUpdateAnchor;

    private NumberInputView stopLossInput2;
    private StepperInputView triggerInput;
    private StepperInputView priceInput;
    private StepperInputView quantityInput;
    private NumberInputView amountInput2;

    private NumericalTextView buyLiquidationPriceView;
    private NumericalTextView buyHoldValueView;
    private NumericalTextView availableText;
    private NumericalTextView amountText;
    private NumericalTextView lastPriceText;
    private NumericalTextView sellHoldAmountView;

    private TextView headerLabel;
    private TextView headerSubText;
    private TextView buyHintText;
    private TextView feeLabelView;
    private UnderlineFontTextView estForceCloseLabel;

    private View buttonViewV;
    private View divider;
    private View gearSettingView;
    private SliderBar positionSlider;
    private FontTextView hintTextView;
    private ConstraintLayout pnlLayout;

    private int orderType = 1;
    private int depthPositionType = AppConfig.DepthPositionType.BUY_AND_SELL.getValue();
    private int depthPositionFlag = 0;
    private int limitTypeIndex;
    private int depthLevelCount = 3;
    /**
     * 0 is rate-based, 2 is price-based and other values use the PnL scale. setStopLossMode
     * persists changes.
     */
    private int stopLossMode = 0;
    private int triggerPriceType = 1;
    private int takeProfitType = 0;
    private int defaultTextColor;

    private String currentPrice = "0";
    private final List<SimpleDisplayItem> optionItems = new ArrayList<>();
    /**
     * Stop-loss value used while the position panel is hidden.
     */
    private String buildDepthDisplayTitle = "";
    /**
     * Take-profit value used while the position panel is hidden.
     */
    private String amountCache = "";
    private boolean buildTitleSpan = true;

    /**
     * Pass-through formatter; stepUp and stepDown return null rather than a stepped value.
     */
    private static final InputFormatter EMPTY_CALLBACK = new InputFormatter() {
        @Override
        public String format(String input) {
            return input;
        }

        @Override
        public String parse(String raw, String other) {
            return raw;
        }

        @Override
        public String stepUp(String current) {
            return null;
        }

        @Override
        public String stepDown(String current) {
            return null;
        }

        @Override
        public String normalize(String input) {
            return input;
        }
    };

    /**
     * The ids are 0, 1, 2, 4 and 5. Id 10 is appended only in entrust-market mode.
     */
    @NonNull
    private List<SpinnerView.ItemBean> getEntrustItems() {
        List<SpinnerView.ItemBean> items = new ArrayList<>();
        items.add(buildEntrustItem(
                "ob_order_limit_price_of_delegate",
                "ob_order_limit_price_of_delegate",
                0
        ));
        items.add(buildEntrustItem(
                "ob_market_price_order",
                "ob_market_price_order",
                1
        ));
        items.add(buildEntrustItem(
                "ob_contract_entrust_plan",
                "ob_contract_entrust_plan",
                2
        ));
        items.add(buildEntrustItem(
                "ob_contract_makeronly",
                "ob_contract_makeronly",
                4
        ));
        items.add(buildEntrustItem(
                "ob_contract_trailing_stop",
                "ob_contract_trailing_stop",
                5
        ));
        if (isEntrustMarket()) {
            items.add(buildEntrustItem(
                    "ob_futures_risk_based_sizing",
                    "ob_futures_risk_based_sizing_short",
                    10
            ));
        }
        return items;
    }

    /**
     * 0, 1 and 2 map to GTC, IOC and FOK; any other type yields an empty label.
     */
    private String getEntrustLimitTypeString() {
        int limitType = transListItem.getLimitEntrustType();
        switch (limitType) {
            case 0:
                return LanguageManager.getString2("ob_contract_order_gtc");
            case 1:
                return LanguageManager.getString2("ob_contract_order_ioc");
            case 2:
                return LanguageManager.getString2("ob_contract_order_fok");
            default:
                return "";
        }
    }

    /**
     * An empty input stays "" instead of being truncated.
     */
    private String getFixedRiskExitPrice() {
        String exitPrice = triggerInput.getTextValueTrim();
        return TextUtils.isEmpty(exitPrice)
                ? ""
                : DecimalUtils.truncateStripped(exitPrice, getPriceScale());
    }

    /**
     * Ids 10 and 11, which differ from the 2 and 3 used by getPlanEntrust.
     */
    private List<SelectorView.ItemBean> getFixedRiskPriceTypes() {
        List<SelectorView.ItemBean> items = new ArrayList<>();
        items.add(new SelectorView.ItemBean(
                LanguageManager.getString2("ob_contarct_limit_price"),
                10));
        items.add(new SelectorView.ItemBean(
                LanguageManager.getString2("ob_contarct_market_price"),
                11));
        return items;
    }

    private List<SpinnerView.ItemBean> getLifeCycleList() {
        SpinnerView.ItemBean oneDay = new SpinnerView.ItemBean(
                LanguageManager.getString2("ob_contarct_tweentyfour_hour"),
                1);
        SpinnerView.ItemBean oneWeek = new SpinnerView.ItemBean(
                LanguageManager.getString2("ob_common_7day"),
                2);
        SpinnerView.ItemBean permanent = new SpinnerView.ItemBean(
                LanguageManager.getString2("ob_contract_permanent"),
                3);

        List<SpinnerView.ItemBean> items = new ArrayList<>();
        items.add(oneDay);
        items.add(oneWeek);
        items.add(permanent);
        return items;
    }

    /**
     * Both a missing item and an empty value come back as null, never "".
     */
    private String getOrderSubmitSlippagePercent() {
        if (transListItem == null) {
            return null;
        }
        String value = transListItem.getUserMaxMarketSlippagePercent();
        return TextUtils.isEmpty(value) ? null : value;
    }

    private List<SelectorView.ItemBean> getPlanEntrust() {
        SelectorView.ItemBean limitPrice = new SelectorView.ItemBean(
                LanguageManager.getString2("ob_contarct_limit_price"),
                2);
        SelectorView.ItemBean marketPrice = new SelectorView.ItemBean(
                LanguageManager.getString2("ob_contarct_market_price"),
                3);

        List<SelectorView.ItemBean> items = new ArrayList<>();
        items.add(limitPrice);
        items.add(marketPrice);
        return items;
    }

    /**
     * Falls back to scale 0 without symbol details, so values truncate to whole numbers.
     */
    private int getPnlScale() {
        if (transListItem != null && transListItem.getContractSymbolDetailEntity() != null) {
            return transListItem.getContractSymbolDetailEntity().getAmountScale();
        }
        return 0;
    }

    private String getPriceInputHint() {
        String unit = "--";
        if (transListItem != null && transListItem.getContractSymbolDetailEntity() != null) {
            unit = transListItem.getContractSymbolDetailEntity().getQuoteCoin();
        }
        return TextUtil.formatWithSpaceParens(
                LanguageManager.getString2("ob_common_price"),
                unit);
    }

    private int getPriceScale() {
        if (transListItem != null && transListItem.getContractSymbolDetailEntity() != null) {
            return transListItem.getContractSymbolDetailEntity().getPriceScale();
        }
        return 0;
    }

    /**
     * When the slider has progress it overrides the typed quantity: the slider's percentage of the
     * maximum volume, truncated to the quantity scale. For example, with a maximum of "250" and
     * progress 40, this gives 250 × 0.4 = 100. The maximum is read from the
     * default_contract_amount tag that refreshPositionValues stores on the hold views.
     */
    private String getQuantityOfUnit() {
        String quantity = "";
        if (transListItem == null) {
            return quantity;
        }

        FuturesMarketSymbolEntity symbolEntity = transListItem.getContractSymbolDetailEntity();
        if (symbolEntity == null) {
            return quantity;
        }

        quantity = quantityInput.getTextValueTrim();
        if (hasSliderProgress()) {
            String maxVol = isEntrustMarket()
                    ? (String) buyHoldValueView.getTag(R.id.default_contract_amount)
                    : (String) amountText.getTag(R.id.default_contract_amount);
            return DecimalUtils.truncate(
                    DecimalUtils.multiply2(
                            maxVol,
                            DecimalUtils.divide(String.valueOf(positionSlider.getProgress()), "100")),
                    symbolEntity.getQuantityScale());
        }
        return quantity;
    }

    private int getQuantityScale() {
        if (transListItem != null && transListItem.getContractSymbolDetailEntity() != null) {
            return transListItem.getContractSymbolDetailEntity().getQuantityScale();
        }
        return 0;
    }

    /**
     * Rates are always shown with 2 decimals.
     */
    private int getRateScale() {
        return 2;
    }

    private String getStopLossInputValue() {
        if (isPositionPanelVisible()) {
            return stopLossInput2.getTextValue();
        }
        return buildDepthDisplayTitle;
    }

    /**
     * Mode 2 uses the price scale, mode 0 the rate scale and any other mode the PnL scale.
     */
    private int getStopLossScale() {
        if (stopLossMode == 2) {
            return getPriceScale();
        }
        if (stopLossMode == 0) {
            return getRateScale();
        }
        return getPnlScale();
    }

    private String getTakeProfitInputValue() {
        if (isPositionPanelVisible()) {
            return amountInput2.getTextValue();
        }
        return amountCache;
    }

    private int getTakeProfitScale() {
        if (takeProfitType == 2) {
            return getPriceScale();
        }
        if (takeProfitType == 0) {
            return getRateScale();
        }
        return getPnlScale();
    }

    private List<SpinnerView.ItemBean> getTrackOrderList() {
        SpinnerView.ItemBean proportion = new SpinnerView.ItemBean(
                LanguageManager.getString2("ob_common_proportion"),
                1);
        SpinnerView.ItemBean price = new SpinnerView.ItemBean(
                LanguageManager.getString2("ob_common_price_distance"),
                2);

        List<SpinnerView.ItemBean> items = new ArrayList<>();
        items.add(proportion);
        items.add(price);
        return items;
    }

    private List<SelectorView.ItemBean> getTriggerPriceTypeList() {
        SelectorView.ItemBean lastPrice = new SelectorView.ItemBean(
                LanguageManager.getString2("ob_trade_last_price"),
                1);
        SelectorView.ItemBean fairPrice = new SelectorView.ItemBean(
                LanguageManager.getString2("ob_fair_price"),
                2);
        SelectorView.ItemBean indexPrice = new SelectorView.ItemBean(
                LanguageManager.getString2("ob_contract_index_price"),
                3);

        List<SelectorView.ItemBean> items = new ArrayList<>();
        items.add(lastPrice);
        items.add(fairPrice);
        items.add(indexPrice);
        return items;
    }

    /**
     * Static accessors give package code access to private state.
     */
    static List getOptionItems(FuturesOrderForm form) {
        return form.optionItems;
    }

    /**
     * Posting defers the height sync until after the current layout pass.
     */
    private void refreshLayoutDeferred() {
        FuturesOrderForm self = this;
        buttonViewV.post(() -> self.syncPanelHeight());
    }

    /**
     * For a long side this is the remaining room: risk-limit volume minus held volume minus open
     * entrust volume. For example, 1000 − 300 − 200 = 500. Any other side returns
     * Integer.MAX_VALUE as text, so it is never the limiting value.
     */
    private String formatHoldValue(int sideType, @NonNull FuturesMarketSymbolEntity symbolEntity, @NonNull FuturesTickerEntity tickerEntity, FuturesHoldPositionEntity holdPositionEntity) {
        String maxVol = Integer.MAX_VALUE + "";
        if (ContractTradeUtils.isLongSide(sideType)) {
            // The risk-limit lookup gets 1 for a pair-type side and 2 otherwise.
            String maxSize = ContractDataCache.formatRiskLimitVol(symbolEntity, ContractTradeUtils.isPairType(sideType) ? 1 : 2, getTriggerPrice(tickerEntity));
            String holdVol = holdPositionEntity == null ? "0" : holdPositionEntity.getHoldVol();
            String entrustVolume = ContractDataCache.sumEntrustVolume(symbolEntity.getSymbol(), sideType);
            return DecimalUtils.subtract2(DecimalUtils.subtract2(maxSize, holdVol), entrustVolume);
        }
        return maxVol;
    }

    private void onBuyOpenClick(View v) {
        // 根据委托类型确定下单方向
        int sideType = isEntrustMarket()
                ? 1
                : 2;

        // 防止短时间内重复点击
        long currentTimeMillis = System.currentTimeMillis();
        final long DEBOUNCE_INTERVAL_MS = 1000L;
        if (currentTimeMillis - lastTapTime < DEBOUNCE_INTERVAL_MS) {
            return;
        }

        lastTapTime = currentTimeMillis;

        // Parameters are reported before submission, even if submission is then rejected.
        reportOrderParams(sideType);

        checkAndSubmitOrder(sideType);
    }

    /**
     * Static, so the one-second window is shared by every form instance. Sell clicks use their own
     * lastDialogTime, so a buy and a sell can go through back to back.
     */
    private static long lastTapTime;

    private void showAssessmentTips() {
        // 显示中心弹框提示用户了解评估详情
        SimpleCenterDialog.show(
                activity.getSupportFragmentManager(),
                LanguageManager.getString2("ob_assessment_tips"),
                LanguageManager.getString2("ob_contract_assessment_detail"),
                LanguageManager.getString2("ob_common_understand")
        );
    }

    private void updateHintLayout() {
        // 检查hintTextView是否已初始化
        if (hintTextView == null) {
            return;
        }

        // 根据交易偏好设置调整文本对齐方式
        if (TradePreferences.getInstance().isSfStepperEnabled()) {
            // 居中显示文本，去除内边距
            hintTextView.setGravity(Gravity.CENTER);
            hintTextView.setPaddingRelative(0, 0, 0, 0);
        } else {
            // 左对齐显示文本，并设置起始内边距
            hintTextView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            int paddingStart = getResources().getDimensionPixelSize(R.dimen.dim_16dp);
            hintTextView.setPaddingRelative(paddingStart, 0, 0, 0);
        }
    }

    static String getLastPriceText(FuturesOrderForm form) {
        return form.currentPrice;
    }

    /**
     * Positive numbers get an explicit '+' and zero counts as positive. The coloured span starts
     * after '≈' and any whitespace following it, and runs to the end of what was appended. So for
     * "+1.5 ≈ 12 USDT" only "12 USDT", wrapped as left-to-right, is coloured.
     */
    private void appendSignedChange(SpannableStringBuilder ssb, String template, String numStr, String unit) {
        if ("--".equals(numStr) || TextUtils.isEmpty(numStr)) {
            ssb.append(String.format(template, "--", "--"));
            return;
        }

        String sign = numStr.startsWith("-") ? "" : "+";
        String signedNum = sign + AmountFormatter.formatWithFlag(numStr, false);

        if ("--".equals(unit) || TextUtils.isEmpty(unit)) {
            unit = "--";
        }

        String formatted = String.format(template, signedNum, unit);
        int indexOfApprox = formatted.indexOf("≈");
        if (indexOfApprox != -1) {
            indexOfApprox++;
            while (indexOfApprox < formatted.length()) {
                if (Character.isWhitespace(formatted.charAt(indexOfApprox))) {
                    indexOfApprox++;
                } else {
                    break;
                }
            }
        }
        // beforeApprox has exactly indexOfApprox characters, so start + indexOfApprox marks where
        // the wrapped part begins in ssb.
        int start = ssb.length();
        String beforeApprox = formatted.substring(0, indexOfApprox);
        String afterApprox = formatted.substring(indexOfApprox);
        ssb.append(beforeApprox + TextUtil.wrapLtr(afterApprox));
        if (indexOfApprox != -1 && !"--".equals(signedNum)) {
            int textColor;
            if (!numStr.startsWith("-")) {
                textColor = UiUtils.getThemeAttrData(context, R.attr.CommonUpColor);
            } else {
                textColor = UiUtils.getThemeAttrData(context, R.attr.CommonDownColor);
            }
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
            int end = ssb.length();
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge later is not
            // coloured.
            ssb.setSpan(colorSpan, start + indexOfApprox, end, 33);
        }
    }

    /**
     * Advanced order types take the exit price from the trigger input. Otherwise, with the
     * position panel shown, mode 2 is already a price, and modes 0 and 1 are converted to a price
     * (true marks stop-loss). Every result is truncated to the price scale. With the panel hidden,
     * or with any other mode, the stored value is returned as it is.
     */
    private String getStopLossValue(boolean isLong) {
        if (ContractTradeUtils.isAdvancedType(orderType)) {
            return getFixedRiskExitPrice();
        }

        // 如果持仓面板可见，处理止损值
        if (isPositionPanelVisible()) {
            String inputValue = stopLossInput2.getTextValue();
            if (TextUtils.isEmpty(inputValue)) {
                return "";
            }

            // 根据止损模式进行不同处理
            if (stopLossMode == 2) {
                // 价格，直接返回截断后的值
                return DecimalUtils.truncateStripped(inputValue, getPriceScale());
            } else if (stopLossMode == 0) {
                String formatted = formatMaxOpenText(isLong, inputValue, true);
                return DecimalUtils.truncateStripped(formatted, getPriceScale());
            } else if (stopLossMode == 1) {
                String formatted = formatCostText(isLong, inputValue, true);
                return DecimalUtils.truncateStripped(formatted, getPriceScale());
            }
        }

        // 默认返回缓存的止损值
        return buildDepthDisplayTitle;
    }

    private void onSellOpenClick(View v) {
        // Sell sides are 3 and 4; buy sides are 1 and 2.
        int sideFlag = isEntrustMarket()
                ? 3
                : 4;
        long currentTime = System.currentTimeMillis();
        long timeSinceLastDialog = currentTime - lastDialogTime;
        if (timeSinceLastDialog < 1000L) {
            return;
        }
        lastDialogTime = currentTime;
        reportOrderParams(sideFlag);
        checkAndSubmitOrder(sideFlag);
    }

    private static long lastDialogTime;

    /**
     * Returns early while the dialog is showing, so repeated taps don't stack copies.
     * commitAllowingStateLoss avoids the IllegalStateException thrown after the activity has saved
     * its state.
     */
    private void showEntrustIntroDialog() {
        if (introDialog != null && introDialog.isVisible()) {
            return;
        }

        introDialog = FuturesEntrustIntroDialog.newInstance(orderType);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(
                introDialog,
                "ContractEntrustIntroDialog"
        );
        transaction.commitAllowingStateLoss();
    }

    private FuturesEntrustIntroDialog introDialog;

    /**
     * Leaves room for the stepper's end view by setting marginEnd to its width plus space_m. A
     * zero width means the view is not measured yet, so nothing is changed.
     */
    private void alignHintToStepper() {
        if (hintTextView == null || hintTextView.getVisibility() != VISIBLE) {
            return;
        }

        View extraView = priceInput.getExtraEndView();
        if (extraView == null || extraView.getWidth() <= 0) {
            return;
        }

        // 计算新的marginEnd值
        int width = extraView.getWidth();
        int extraMargin = extraView.getResources().getDimensionPixelSize(R.dimen.space_m);
        int newMarginEnd = width + extraMargin;

        // 获取当前布局参数
        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) hintTextView.getLayoutParams();

        // 如果当前宽度为0并且marginEnd不变，则无需更新
        if (lp.width == 0 && lp.getMarginEnd() == newMarginEnd) {
            return;
        }

        // 更新布局参数
        lp.width = 0;
        lp.setMarginEnd(newMarginEnd);
        hintTextView.setLayoutParams(lp);
    }

    static NumberInputView getStopLossInput(FuturesOrderForm form) {
        return form.stopLossInput2;
    }

    /**
     * Only the text inside the last pair of parentheses is coloured, and the colour follows the
     * sign of percentStr. lastIndexOf ignores any earlier parentheses in the template.
     */
    private void appendPercentChange(SpannableStringBuilder ssb, String template, String pnlStr, String percentStr) {
        if ("--".equals(pnlStr) || TextUtils.isEmpty(pnlStr)) {
            ssb.append(String.format(template, "--", "--"));
            return;
        }

        pnlStr = AmountFormatter.formatWithFlag(pnlStr, false);
        if (TextUtils.isEmpty(percentStr)) {
            percentStr = "--";
        }

        String formatted = String.format(template, pnlStr, TextUtil.wrapLtr(percentStr));
        int startParenIndex = formatted.lastIndexOf('(');
        int endParenIndex = formatted.lastIndexOf(')');
        int start = ssb.length();
        ssb.append(formatted);

        if (!"--".equals(percentStr) && startParenIndex != -1 && endParenIndex != -1) {
            boolean isRise = !percentStr.startsWith("-");
            int colorAttr = isRise
                    ? R.attr.CommonUpColor
                    : R.attr.CommonDownColor;
            int color = UiUtils.getThemeAttrData(context, colorAttr);
            int spanStart = start + startParenIndex + 1;
            int spanEnd = start + endParenIndex;
            ssb.setSpan(new ForegroundColorSpan(color), spanStart, spanEnd, 33);
        }
    }

    /**
     * Same rules as getStopLossValue, except there is no advanced-type branch, false marks
     * take-profit, and the cached value is also truncated to the price scale.
     */
    private String getTakeProfitValue(boolean isLong) {
        if (isPositionPanelVisible()) {
            String takeProfitInput = amountInput2.getTextValue();
            if (TextUtils.isEmpty(takeProfitInput)) {
                return "";
            }

            if (takeProfitType == 2) {
                return DecimalUtils.truncateStripped(
                        takeProfitInput,
                        getPriceScale()
                );
            } else if (takeProfitType == 0) {
                String nonNull = formatMaxOpenText(isLong, takeProfitInput, false);
                return DecimalUtils.truncateStripped(nonNull, getPriceScale());
            } else if (takeProfitType == 1) {
                String cost = formatCostText(isLong, takeProfitInput, false);
                return DecimalUtils.truncateStripped(cost, getPriceScale());
            }
        }

        return DecimalUtils.truncateStripped(
                amountCache,
                getPriceScale()
        );
    }

    private void onTriggerTypeChanged(View v) {
        applyPriceText(lastPriceText.getValue());
    }

    private void showSettlementNote(String content) {
        // 显示中心弹出窗口来展示结算说明
        SimpleCenterDialog.show(
                activity.getSupportFragmentManager(),
                LanguageManager.getString2("ob_settlement_note_title"),
                content,
                LanguageManager.getString2("ob_common_understand")
        );
    }

    /**
     * The divider shows only for a stop-type order with symbol details and position display mode
     * "1". Only then is the callback told the symbol, and only if the symbol is non-empty.
     */
    private void refreshSymbolNotice() {
        // 如果分隔线或买入提示视图为空，直接返回
        if (divider == null || buyHintText == null) {
            return;
        }

        // 如果交易项或其详细信息对象为空，则隐藏分隔线
        if (transListItem == null || transListItem.getContractSymbolDetailEntity() == null) {
            divider.setVisibility(View.GONE);
            return;
        }

        // 如果不是停止类型的订单，则隐藏分隔线
        if (!ContractTradeUtils.isStopType(orderType)) {
            divider.setVisibility(View.GONE);
            return;
        }

        // 获取当前持仓显示模式
        String positionDisplayMode = ContractDataCache.getPositionDisplayMode();
        // 如果显示模式不是 "1"，则隐藏分隔线
        if (!positionDisplayMode.equals("1")) {
            divider.setVisibility(View.GONE);
            return;
        }

        // 显示分隔线
        divider.setVisibility(View.VISIBLE);
        // 获取当前交易合约的符号
        String symbol = transListItem.getContractSymbolDetailEntity().getSymbol();
        if (!TextUtils.isEmpty(symbol)) {
            // 如果符号有效，则调用回调函数
            if (orderCallback != null) {
                orderCallback.onSymbolSelected(symbol);
            }
        }
    }

    static NumberInputView getTakeProfitInput(FuturesOrderForm form) {
        return form.amountInput2;
    }

    /**
     * Setting the current mode again does nothing, so the typed value survives. A real change
     * persists the mode and clears the input, because getStopLossValue reads the same text in the
     * new mode's unit.
     */
    private void setStopLossMode(int mode) {
        if (stopLossMode == mode) {
            return;
        }

        stopLossMode = mode;
        CacheManager.getKeyValueCache().putInt(
                "key_sl_type_trade_operate",
                stopLossMode
        );

        if (stopLossInput2 != null) {
            stopLossInput2.setStandardTextValue("");
        }

        refreshTitles();
        refreshGearSettingView();
    }

    /**
     * Returns "1" when the chosen reference price is below the given price, and "2" otherwise,
     * including when they are equal. Types 1 to 3 match the ids in getTriggerPriceTypeList.
     * Returns null when there is no ticker.
     */
    private String compareTriggerPrice(int triggerType, String price) {
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        if (tickerEntity == null) {
            return null;
        }

        String comparePrice;
        switch (triggerType) {
            case 1:
                comparePrice = tickerEntity.getLastPrice();
                break;
            case 2:
                comparePrice = tickerEntity.getFairPrice();
                break;
            case 3:
                comparePrice = tickerEntity.getIndexPrice();
                break;
            default:
                comparePrice = "";
                break;
        }

        return DecimalUtils.compare(comparePrice, price) < 0 ? "1" : "2";
    }

    /**
     * Notifies only when there are option items and the current price is above zero.
     */
    private void dispatchPriceAlert(String priceType, Bundle extras) {
        if (orderCallback == null) {
            return;
        }

        if (transListItem == null || transListItem.getContractSymbolDetailEntity() == null) {
            return;
        }

        if (!ListUtils.isEmpty(optionItems) &&
                DecimalUtils.compare(currentPrice, DecimalUtils.zeroValue) > 0) {
            orderCallback.onPlanOrderReady(
                    transListItem.getContractSymbolDetailEntity(),
                    optionItems,
                    currentPrice
            );
        }
    }

    private void showRiskSizingGuide() {
        if (activity == null) {
            return;
        }
        // 从键值缓存中获取用户是否已经关闭风险仓位引导窗口
        boolean shouldShow = CacheManager.getKeyValueCache().getBoolean("FUTURES_RISK_BASED_SIZING_GUIDE_DISMISSED", false);

        // 如果用户已关闭，直接返回
        if (shouldShow) {
            return;
        }

        // 显示风险仓位引导窗口
        FuturesRiskBasedSizingGuideDialog.show(activity.getSupportFragmentManager());
    }

    /**
     * Skipped for entrust-market mode, so the tags set last time stay on the views. The long
     * position (false) fills the buy views and the short position (true) fills the sell views. The
     * position tag holds the raw hold volume, and default_contract_amount holds the formatted
     * volume that the slider multiplies.
     */
    private void refreshPositionValues() {
        if (transListItem == null || isEntrustMarket()) {
            return;
        }

        FuturesMarketSymbolEntity symbolEntity = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        String longPrice = "";
        String shortPrice = "";
        // A missing ticker only counts as no data in special margin mode. Otherwise the prices
        // stay "" and formatting goes ahead.
        boolean noData = symbolEntity == null
                || (FuturesCalculator.isSpecialMarginMode(symbolEntity) && tickerEntity == null);
        if (noData) {
            // 缺少合约或行情数据时显示占位符
            buyHoldValueView.setText("--");
            // Zero tags make slider-derived quantities come out as 0 instead of reusing stale
            // values.
            buyHoldValueView.setTag(R.id.position, DecimalUtils.zeroValue);
            buyHoldValueView.setTag(R.id.default_contract_amount, DecimalUtils.zeroValue);
            availableText.setText("--");
            amountText.setText("--");
            amountText.setTag(R.id.position, DecimalUtils.zeroValue);
            amountText.setTag(R.id.default_contract_amount, DecimalUtils.zeroValue);
            sellHoldAmountView.setText("--");
            return;
        }
        if (tickerEntity != null) {
            longPrice = getEffectivePrice(tickerEntity);
            shortPrice = getEffectivePrice(tickerEntity);
        }
        // 处理持仓信息
        FuturesHoldPositionEntity longop = ContractDataCache.getHoldPosition(symbolEntity.getSymbol(), false);
        if (longop != null) {
            String value1 = FuturesCalculator.formatOrderVolume(symbolEntity, longop.getHoldVol(), longPrice);
            String value2 = FuturesCalculator.formatOrderVolume(symbolEntity, longop.getHoldVol(), longPrice);
            buyHoldValueView.setValueWithScale(value1, symbolEntity.getQuantityScale(), true);
            buyHoldValueView.setTag(R.id.position, longop.getHoldVol());
            buyHoldValueView.setTag(R.id.default_contract_amount, value1);
            availableText.setValueWithScale(value2, symbolEntity.getQuantityScale(), true);
        } else {
            buyHoldValueView.setValueWithScale(DecimalUtils.zeroValue, symbolEntity.getQuantityScale(), true);
            buyHoldValueView.setTag(R.id.position, DecimalUtils.zeroValue);
            buyHoldValueView.setTag(R.id.default_contract_amount, DecimalUtils.zeroValue);
            availableText.setValueWithScale(DecimalUtils.zeroValue, symbolEntity.getQuantityScale(), true);
        }
        buyHoldValueView.setSuffix(
                ContractDataCache.getMarginCurrencyName(symbolEntity)
        );
        availableText.setSuffix(
                ContractDataCache.getMarginCurrencyName(symbolEntity)
        );
        FuturesHoldPositionEntity shortop = ContractDataCache.getHoldPosition(symbolEntity.getSymbol(), true);
        // 处理持仓信息
        if (shortop != null) {
            String value1 = FuturesCalculator.formatOrderVolume(symbolEntity, shortop.getHoldVol(), shortPrice);
            String value2 = FuturesCalculator.formatOrderVolume(symbolEntity, shortop.getHoldVol(), shortPrice);
            amountText.setValueWithScale(value1, symbolEntity.getQuantityScale(), true);
            amountText.setTag(R.id.position, shortop.getHoldVol());
            amountText.setTag(R.id.default_contract_amount, value1);
            sellHoldAmountView.setValueWithScale(value2, symbolEntity.getQuantityScale(), true);
        } else {
            amountText.setValueWithScale(DecimalUtils.zeroValue, symbolEntity.getQuantityScale(), true);
            amountText.setTag(R.id.position, DecimalUtils.zeroValue);
            amountText.setTag(R.id.default_contract_amount, DecimalUtils.zeroValue);
            sellHoldAmountView.setValueWithScale(DecimalUtils.zeroValue, symbolEntity.getQuantityScale(), true);
        }
        amountText.setSuffix(
                ContractDataCache.getMarginCurrencyName(symbolEntity)
        );
        sellHoldAmountView.setSuffix(
                ContractDataCache.getMarginCurrencyName(symbolEntity)
        );
        // Runs last so the slider amount is derived from the tags just written.
        updateAmountFromSlider();
    }

}
