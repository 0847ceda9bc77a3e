/*
 * Bottom-sheet dialog for setting or editing take-profit and stop-loss triggers on a futures
 * contract. initData picks one of four sources: an existing stop order (entityMode 0), a held
 * position (1), fresh entrust parameters or none at all (2), or a pending entrust (3). Each side
 * pairs a trigger price field with a yield or PnL field, and editing either one recomputes the
 * other through FuturesCalculator; buildResultText then renders a spanned summary, and every
 * summary refresh also re-checks the confirm button. Position sources add tabs that switch between
 * whole-position volume (volType 2), per-side batch quantities (volType 1) and, for held
 * positions, a trailing take-profit view. onConfirmClicked validates the input, may go through a
 * child confirmation dialog whose result returns in onDialogResult, and then submitStopLoss passes
 * the parameters to the callback that matches the mode and dismisses.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.text.Spanned;
import android.view.Gravity;
import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import builder.BottomDialogBuilder;
import builder.MessageDialogBuilder;
import app.callback3.ClickDebounceListener;
import app.callback3.ThrottledClickListener;
import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.FuturesCalculator;
import app.popup.Tooltip;
import app.popup.SimpleListPopup;
import app.text.span.PaddedImageSpan;
import tabs.TabSelectedListener;
import app.theme.ThemeColors;
import toast.ToastHelper;
import app.util.UiUtils;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.futures.FuturesTrailingTakeProfitView;
import com.ixlatix.app.futures.TrailingTakeProfitInput;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.BigDecimalUtils;
import com.ixlatix.app.utils.ClipboardUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.TouchAreaUtils;
import com.ixlatix.client.databinding.LayoutBottomAlterStopLossBinding;
import com.ixlatix.mvp.model.entity.contract.FuturesBatchStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesPositionAddStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopLossParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvvm.future.FuturesOrderUtils;
import com.ixlatix.uicomponents.dialog.SimpleBottomDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.SingsNumberInputView;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.SpinnerView;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;
import com.bravirel.utolibs.utils.KeyboardUtils;
import com.ixlatix.client.R;
import com.warkiz.widget.SeekParams;
import com.warkiz.widget.SizeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 止盈止损弹窗
 */
public class AlterStopLossDialog extends FuturesAnalyticsBottomDialog {

    /**
     * Argument keys written by the static factories and read back in onCreateView. The kline keys
     * are written only when their values are present.
     */
    private static final String ARG_SYMBOL_ENTITY = "bundle_contract_symbol_entity";
    private static final String ARG_STOP_ORDER = "bundle_stop_order_entity";
    private static final String ARG_POSITION_ENTITY = "bundle_position_entity";
    private static final String ARG_ENTRUST_PARAMS_ENTITY = "bundle_entrust_params_entity";
    private static final String ARG_LAST_PRICE = "bundle_last_price";
    private static final String ARG_LIQ_PRICE = "bundle_liq_price";
    private static final String ARG_LIMIT_ENTRUST = "bundle_limit_entrust_entity";
    private static final String ARG_KLINE_SELECTED_PRICE = "bundle_kline_selected_price";
    private static final String ARG_KLINE_DRAG_IS_TAKE_PROFIT = "bundle_kline_drag_is_take_profit";
    /**
     * Keys used inside the confirmation dialog bundles to carry both trigger prices out and back
     * to onDialogResult, so the prices submitted after confirmation are exactly those that were
     * validated.
     */
    private static final String ARG_TP_PRICE = "dialog_arg_take_profit_price";
    private static final String ARG_SL_PRICE = "dialog_arg_stop_loss_price";

    /**
     * Decides whether a trailing take-profit entry may be submitted. false keeps the dialog open,
     * and true sets confirmed and dismisses.
     */
    public interface TrailingTpValidator {
        boolean validate(TrailingTakeProfitInput input);
    }

    /**
     * Receives stop-order edits: onSubmit for whole-position edits (volType 2) and onBatchSubmit
     * for batch edits with per-side quantities.
     */
    public interface StopLossCallback {
        void onSubmit(FuturesStopLossParamsEntity params);

        void onBatchSubmit(FuturesBatchStopLossParamsEntity params);
    }

    /**
     * Receives new TP/SL parameters for a held position (entityMode 1) once the volume cap check
     * has passed.
     */
    public interface PositionStopLossCallback {
        void onSubmit(FuturesPositionAddStopLossParamsEntity params);
    }

    /** 止盈止损确认监听器 */
    public interface StopLossConfirmListener {
        /**
         * Receives the chosen trends and prices for fresh parameters or a pending entrust (modes 2
         * and 3). isNew is true while the entrust has no TP or SL price.
         */
        void onConfirm(boolean isLong, int tpTrend, String tpPrice, int slTrend, String slPrice, boolean isNew);
    }

    /** 页面停留时长监听器 */
    public interface ViewDurationListener {
        /**
         * Called from onDestroy with the whole seconds the dialog was resumed and whether a submit
         * path set confirmed.
         */
        void onDuration(int durationSeconds, boolean confirmed);
    }

    private SliderBar tpSlider;
    private ForegroundColorSpan priceTypeSpan;
    private FuturesMarketSymbolEntity symbolEntity;
    private SliderBar slSlider;
    private ForegroundColorSpan orderPriceSpan;
    private FuturesStopOrderEntity stopOrderEntity;
    private UnderlineCheckBoxView tpReverseCheck;
    private ForegroundColorSpan triggerPriceSpan;
    private FuturesHoldPositionEntity holdPositionEntity;
    private UnderlineCheckBoxView tpLimitCheck;
    private ForegroundColorSpan neutralSpan;
    private FuturesCurrentEntrustEntity currentEntrustEntity;
    private UnderlineCheckBoxView slReverseCheck;
    private ForegroundColorSpan positiveSpan;
    private EntrustTpSlParamEntity entrustTpSlParamEntity;
    private UnderlineCheckBoxView slLimitCheck;
    private ForegroundColorSpan negativeSpan;
    /**
     * Last price passed in by the factory. getLastPriceText reads the live ticker instead.
     */
    private String lastPrice;
    private ForegroundColorSpan rateSpan;
    /**
     * Liquidation price as passed in and later replaced by updateLiqPrice. It is reformatted to
     * the price scale wherever it is compared.
     */
    private String liqPrice;
    /**
     * Leverage for each side. getLeverage picks one by isLong, and only the side being edited is
     * normally filled.
     */
    private String longLeverage;
    private ClickableSpan tpTitleSpan;
    private NestedScrollView scrollView;
    private String shortLeverage;
    private ClickableSpan slTitleSpan;
    private TradeSegmented tradeSegmented;
    private ViewGroup rootContainer;
    private TextView openPriceLabel;
    /**
     * Index of the trailing space in the TP type label where the dropdown icon sits, recorded by
     * buildResultText for setTpSpan.
     */
    private int tpSpanIndex;
    private NumericalTextView openPriceValue;
    /**
     * Formatted maximum TP quantity shown in the max label. It also caps typed quantities and is
     * the base of the slider percentages.
     */
    private String tpMaxValue;
    private int slSpanIndex;
    private TextView tpTitle;
    /**
     * Raw TP volume ceiling used to clamp getTpVolume. In batch setup it is the free volume on
     * this side.
     */
    private String tpVolume;
    private NumberInputView tpPriceInput;
    private String slMaxValue;
    private NumberInputView tpOrderPriceInput;
    private String slVolume;
    /**
     * Price picked on the chart, if any. It pre-fills the TP or SL trigger on open.
     */
    private String klineSelectedPrice;
    private NumberInputView slOrderPriceInput;
    /**
     * Explicit chart-drag side. It stays null when absent so that isKlineAboveAvg decides instead.
     */
    private Boolean klineDragIsTakeProfit;
    private FontTextView tpLimitHint;
    private FontTextView slLimitHint;
    private TextView tpSignView;
    private SpinnerView tpTypeSpinner;
    private SingsNumberInputView tpValueInput;
    private StopLossCallback stopLossCallback;
    private TextView slTitle;
    private PositionStopLossCallback positionStopLossCallback;
    private NumberInputView slPriceInput;
    private StopLossConfirmListener confirmListener;
    private TextView slSignView;
    private ViewDurationListener viewDurationListener;
    private SingsNumberInputView slValueInput;
    private String sourceTag;
    private SpinnerView slTypeSpinner;
    private FontTabLayout tabLayout;
    private TextView tpResultView;
    private View normalTpSlView;
    private TextView slResultView;
    private FuturesTrailingTakeProfitView trailingTpView;
    private TextView slLiqWarningView;
    private TextView faqTitle;
    private TrailingTpValidator trailingValidator;
    private TextView faqTitle1;
    private NumberInputView tpQuantityInput;
    private TextView faqTitle2;
    private TextView tpQuantityLabel;
    private TextView faqTitle3;
    private NumericalTextView tpQuantityMax;
    private TextView faqDesc1;
    private NumberInputView slQuantityInput;
    private TextView faqDesc2;
    private TextView slQuantityLabel;
    private TextView faqDesc3;
    private NumericalTextView slQuantityMax;
    private Group faqGroup;
    private ForegroundColorSpan warningSlPriceSpan;
    private TextView faqToggle;
    private ForegroundColorSpan warningLiqPriceSpan;
    private TextView confirmView;
    private ImageView faqArrow;
    /**
     * Despite its name, this accumulates milliseconds across resume/pause pairs. onDestroy
     * converts it to seconds.
     */
    private int viewDurationSeconds;
    private NoticeStatusView noticeView;
    private long resumeTimeMillis;
    private ConstraintLayout priceLayout;
    /**
     * Set by the submit paths before dismissing and reported through ViewDurationListener.
     */
    private boolean confirmed;
    private TextView holdAvgLabel;
    private SimpleListPopup tpPopup;
    private NumericalTextView holdAvgValue;
    private SimpleListPopup slPopup;
    private TextView lastPriceLabel;
    /**
     * Cached width for the trend popup anchors. 0 means not yet measured.
     */
    int maxLabelWidth;
    private NumericalTextView lastPriceValue;
    private View tpArrowView;
    private TextView liqPriceLabel;
    private View slArrowView;
    private NumericalTextView liqPriceValue;
    /**
     * Trend rows 1 to 3 shared by both trend popups. The row index is the trend minus 1.
     */
    private List<SimpleListPopup.Item> popupItems;
    private View tabDividerView;
    private PaddedImageSpan upIconSpan;
    private ImageView holdAvgIcon;
    private PaddedImageSpan downIconSpan;
    private ImageView lastPriceIcon;
    private PaddedImageSpan tpIconSpan;
    private ImageView liqPriceIcon;
    private PaddedImageSpan slIconSpan;
    private boolean isLong = true;
    /**
     * Copied from entrust parameters. A market order uses the live last price as its open price
     * and refreshes it on ticker updates.
     */
    private boolean isMarketOrder = false;
    /**
     * Whole volume of the position or entrust. getTotalVolume returns it for every mode except 2.
     */
    private String holdVolume = "0";
    /**
     * Source of the dialog as chosen in initData: 0 stop order, 1 held position, 2 fresh
     * parameters, 3 pending entrust. The default of 2 matches the no-source case.
     */
    private int entityMode = 2;
    /**
     * Value type of the TP yield/PnL field: 0 is a return rate in percent, 1 is PnL in USDT. It
     * selects the formulas and the scale.
     */
    private int tpPriceType = 0;
    /**
     * Price type the TP trigger watches: 1 last price, 2 fair price, 3 index price. Any other
     * value is treated like 1 by the label and reference lookups.
     */
    private int tpTrend = 1;
    private int slPriceType = 0;
    private int slTrend = 1;
    /**
     * True while the trailing tab is selected. Confirm and its enabled state then defer to
     * trailingTpView.
     */
    private boolean trailingMode = false;
    /**
     * 2 applies TP/SL to the whole volume, 1 uses separate per-side quantities with optional limit
     * orders. Set by setOrderMode.
     */
    private int volType = 2;
    /**
     * Set when the position already has a position-level TP/SL order. That blocks the position
     * tab.
     */
    private boolean hasPositionTpSl = false;
    /**
     * Set when existing batch TP and SL volumes each cover the whole hold volume. That blocks the
     * batch tab.
     */
    private boolean batchQuantityFull = false;
    /**
     * Which TP field the user last focused: 1 the price, 2 the value. When the quantity changes,
     * that field is kept and the other one is recomputed.
     */
    private int tpFocusSource = 1;
    private int slFocusSource = 1;
    /**
     * Lets setLimitCheckVisibility restore a stop order's limit settings only the first time batch
     * mode is shown.
     */
    private boolean firstLoad = true;

    /**
     * Returns the symbol's amount scale, or 0 when no symbol was supplied. getTpScale, getSlScale
     * and the PnL formatting in buildResultText rely on this.
     */
    private int getAmountScaleOrDefault() {
        FuturesMarketSymbolEntity entity = symbolEntity;
        if (entity == null) {
            return 0;
        }
        return entity.getAmountScale();
    }

    /**
     * Chooses the create tracker over the edit tracker in reportTracking and trackClick. It
     * returns false for a stop order (mode 0) and true for positions and fresh parameters (modes 1
     * and 2). For a pending entrust (mode 3) it returns true only while that entrust has no TP or
     * SL price.
     */
    private boolean shouldUseTpSlApi() {
        int mode = entityMode;
        if (mode != 0) {
            if (mode != 3) {
                return true;
            }
            return isTpSlEmpty();
        }
        return false;
    }

    /**
     * Called on ticker updates. The focused SL field is treated as the source and the other field
     * is recomputed, so a price being typed keeps its text while the yield/PnL follows, and the
     * reverse when the value field has focus.
     */
    private void syncFocusedSlInput() {
        if (slPriceInput.getEditText().hasFocus()) {
            recalcSlFromPrice();
        } else if (slValueInput.hasFocus()) {
            calcSlPriceText();
        }
    }

    /**
     * Picks the toast text for validateTpSlAgainstMark by side, by TP or SL, and by that side's
     * trend. Trend 2 gives the fair-price message, 3 the index-price message, and any other value
     * the last-price message.
     */
    private String getPriceLimitErrorMessage(boolean longSide, boolean isTakeProfit) {
        if (longSide) {
            if (isTakeProfit) {
                int trend = tpTrend;
                if (trend != 2) {
                    if (trend != 3) {
                        return ResourceStrings.getString("ob_contract_take_profit_price_bigger_lastest_price");
                    }
                    return ResourceStrings.getString("ob_contract_exchange_long_tp_need_higher_than_index_price");
                }
                return ResourceStrings.getString("ob_contract_exchange_long_tp_need_higher_than_fair_price");
            }
            int trend = slTrend;
            if (trend != 2) {
                if (trend != 3) {
                    return ResourceStrings.getString("ob_contract_stop_price_smaller_lastest_price");
                }
                return ResourceStrings.getString("ob_contract_exchange_long_sl_need_lower_than_index_price");
            }
            return ResourceStrings.getString("ob_contract_exchange_long_sl_need_lower_than_fair_price");
        }
        if (isTakeProfit) {
            int trend = tpTrend;
            if (trend != 2) {
                if (trend != 3) {
                    return ResourceStrings.getString("ob_contract_take_profit_price_smaller_lastest_price");
                }
                return ResourceStrings.getString("ob_contract_exchange_short_tp_need_lower_than_index_price");
            }
            return ResourceStrings.getString("ob_contract_exchange_short_tp_need_lower_than_fair_price");
        }
        int trend = slTrend;
        if (trend != 2) {
            if (trend != 3) {
                return ResourceStrings.getString("ob_contract_stop_price_bigger_lastest_price");
            }
            return ResourceStrings.getString("ob_contract_exchange_short_sl_need_higher_than_index_price");
        }
        return ResourceStrings.getString("ob_contract_exchange_short_sl_need_higher_than_fair_price");
    }

    /**
     * Only batch mode is checked. The cap is FuturesOrderUtils.getMaxOrderVol at the live last
     * price. If the SL volume or the TP volume exceeds it, a toast shows the cap in the symbol's
     * volume unit and the method returns true. SL is checked first, so at most one toast appears.
     */
    private boolean isCloseVolumeOverMax(FuturesPositionAddStopLossParamsEntity params) {
        if (volType == 2) {
            return false;
        }
        String unit = ContractDataCache.getVolUnit(symbolEntity);
        String lastPriceText = getLastPriceText();
        String maxVolume = FuturesOrderUtils.getMaxOrderVol(symbolEntity, 1, lastPriceText);
        if (DecimalUtils.compare(maxVolume, params.getStopLossVol()) < 0) {
            ToastHelper.showInfo(ResourceStrings.format("ob_close_pos_for_more_than_max_tips",
                    FuturesCalculator.formatOrderVolume(symbolEntity, maxVolume, lastPriceText), unit));
            return true;
        }
        if (DecimalUtils.compare(maxVolume, params.getTakeProfitVol()) < 0) {
            ToastHelper.showInfo(ResourceStrings.format("ob_close_pos_for_more_than_max_tips",
                    FuturesCalculator.formatOrderVolume(symbolEntity, maxVolume, lastPriceText), unit));
            return true;
        }
        return false;
    }

    /**
     * Shows or hides the SL limit order price field and its hint. It then rebuilds the SL summary,
     * because the PnL and rate switch to the order price once the limit box is checked.
     */
    private void setSlOrderPriceVisible(boolean visible) {
        slOrderPriceInput.setVisibility(visible ? View.VISIBLE : View.GONE);
        slLimitHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        refreshSlHints();
    }

    /**
     * Yield values are entered and displayed with two decimals. Used by getTpScale, getSlScale and
     * the rate formatting in buildResultText.
     */
    private int getDefaultScale() {
        return 2;
    }

    /**
     * Returns true unless the quantity is at least 1. A percent entry such as "40%(≈1.0)" is
     * resolved from the slider progress rather than from the text: maxValue 2.5 at progress 40
     * gives 1.0. The quantity then goes through limitToPercentText before the comparison. A null
     * or empty view counts as below minimum, but hasInvalidQuantity only uses the result when the
     * quantity tag is non-empty.
     */
    private boolean isQuantityBelowMin(NumberInputView view, String maxValue, int progress) {
        boolean belowMin = true;
        if (view != null && !TextUtils.isEmpty(view.getTextValue())) {
            String text = view.getTextValueTrim();
            String quantity = text.contains("%")
                    ? DecimalUtils.multiply(maxValue, DecimalUtils.divide(String.valueOf(progress), "100"))
                    : text;
            if (DecimalUtils.compare(limitToPercentText(quantity), DecimalUtils.ONE) >= 0) {
                belowMin = false;
            }
        }
        return belowMin;
    }

    /**
     * When isNearLiqPrice holds, the liquidation warning replaces the SL result line. The result
     * text is rebuilt in both branches so that slSpanIndex and the icon span stay current for
     * setSlSpan. Every SL change ends by re-checking the confirm button.
     */
    private void refreshSlHints() {
        if (isNearLiqPrice()) {
            slResultView.setText(buildResultText(false));
            slLiqWarningView.setText(buildLiqWarningText());
            slResultView.setVisibility(View.GONE);
            slLiqWarningView.setVisibility(View.VISIBLE);
        } else {
            slResultView.setText(buildResultText(false));
            slLiqWarningView.setText(null);
            slResultView.setVisibility(View.VISIBLE);
            slLiqWarningView.setVisibility(View.GONE);
        }
        refreshConfirmEnabled();
    }

    /**
     * Resolves the SL close volume. Whole-position mode uses getTotalVolume and a pending entrust
     * uses slVolume. Batch mode reads the quantity field's tag instead of its text, because slider
     * entries display "40%(≈1.0)" while the tag holds only "40%".
     */
    private String getSlVolume() {
        if (2 == volType) {
            return getTotalVolume();
        }
        if (entityMode == 3) {
            return slVolume;
        }
        String slVolumeInput;
        if (slQuantityInput.getTag() == null) {
            slVolumeInput = "";
        } else {
            slVolumeInput = slQuantityInput.getTag().toString();
        }
        // A percent tag is turned into an amount using the slider: progress 40 with slMaxValue 2.5
        // gives 2.5 × 0.40 = 1.0.
        if (slVolumeInput.contains("%")) {
            String proportion = DecimalUtils.divide(String.valueOf(slSlider.getProgress()), "100");
            slVolumeInput = DecimalUtils.multiply(slMaxValue, proportion);
        }
        // The amount is converted by limitToPercentText, brought to scale 0 and capped at
        // slVolume, the free SL volume set during init. An empty quantity returns empty, so the
        // parameter builders leave the SL volume out.
        String volume = limitToPercentText(slVolumeInput);
        if (TextUtil.isEmpty(volume)) {
            return volume;
        }
        return DecimalUtils.min(BigDecimalUtils.toPlainStringWithScale(volume, 0), slVolume);
    }

    /**
     * Returns true when a checked limit box has an unusable order price. For TP nothing is checked
     * when both the order price and the trigger are empty. A missing order price next to a filled
     * trigger is invalid, and any order price present must lie strictly between 0 and 100000000.
     * SL applies the same rules and returns false early when both of its fields are empty.
     */
    private boolean isLimitPriceInvalid(String takeProfitOrderPrice, String stopLossOrderPrice) {
        if (getTpOrderType() == 3 && !(TextUtils.isEmpty(takeProfitOrderPrice) && TextUtils.isEmpty(getTpPriceInput()))) {
            if (TextUtils.isEmpty(takeProfitOrderPrice) && !TextUtils.isEmpty(getTpPriceInput())) {
                return true;
            }
            if (!(DecimalUtils.compare(takeProfitOrderPrice, DecimalUtils.ZERO) > 0
                    && DecimalUtils.compare(takeProfitOrderPrice, "100000000") < 0)) {
                return true;
            }
        }
        if (getSlOrderType() == 3) {
            if (TextUtils.isEmpty(stopLossOrderPrice) && TextUtils.isEmpty(getSlPriceInput())) {
                return false;
            }
            if (TextUtils.isEmpty(stopLossOrderPrice) && !TextUtils.isEmpty(getSlPriceInput())) {
                return true;
            }
            return !(DecimalUtils.compare(stopLossOrderPrice, DecimalUtils.ZERO) > 0
                    && DecimalUtils.compare(stopLossOrderPrice, "100000000") < 0);
        }
        return false;
    }

    /**
     * Writes the SL trigger price derived from the value field, by percent or by PnL according to
     * slPriceType, with trailing zeros stripped. An empty result clears the price field.
     */
    private void calcSlPriceText() {
        String price;
        if (slPriceType == 0) {
            price = calcSlPriceFromPercent();
        } else {
            price = calcSlPriceFromValue();
        }
        String text = !TextUtils.isEmpty(price) ? DecimalUtils.stripZeros(price) : price;
        slPriceInput.setText(text);
    }

    /**
     * Text for the approximate amount shown after a slider percent: progress 40 with slMaxValue
     * "2.5" gives 1.0, formatted to the SL quantity input's scale. An empty product is returned as
     * it is.
     */
    private String formatSlPercentValue(int progress) {
        String percent = DecimalUtils.divide(String.valueOf(progress), "100");
        String amount = DecimalUtils.multiply(slMaxValue, percent);
        if (TextUtil.isEmpty(amount)) {
            return amount;
        }
        return DecimalUtils.format(amount, slQuantityInput.getScale());
    }

    /**
     * A filled trigger price must lie strictly between 0 and 100000000. Empty prices pass because
     * either side may be left unset. TP is checked before SL.
     */
    private boolean isPriceOutOfRange(String takeProfitValue, String stopLossValue) {
        if (!TextUtils.isEmpty(takeProfitValue)
                && (DecimalUtils.compare(takeProfitValue, DecimalUtils.ZERO) <= 0
                || DecimalUtils.compare(takeProfitValue, "100000000") >= 0)) {
            return true;
        }
        return !TextUtils.isEmpty(stopLossValue)
                && (DecimalUtils.compare(stopLossValue, DecimalUtils.ZERO) <= 0
                || DecimalUtils.compare(stopLossValue, "100000000") >= 0);
    }

    /**
     * Derives the SL value from the SL trigger price. With slPriceType 0 it is the return rate
     * from calcReturnRate using open price and leverage; otherwise it is the amount from
     * calcEntryPrice using the SL volume. The sign moves to slSignView and the field gets the
     * absolute value, so -12.5 shows as a visible minus followed by 12.5.
     */
    private void recalcSlFromPrice() {
        String slPriceStr = slPriceInput.getTextValue();
        // Clearing the price also clears the value and puts the sign view back in its empty-value
        // state.
        if (TextUtils.isEmpty(slPriceStr)) {
            setSlValueText("");
            updateSlSignVisibility("");
            return;
        }
        String amount;
        if (slPriceType == 0) {
            amount = FuturesCalculator.calcReturnRate(symbolEntity, isLong, slPriceStr, getOpenPriceText(), getLeverage());
        } else {
            amount = FuturesCalculator.calcEntryPrice(symbolEntity, isLong, getSlVolume(), slPriceStr, getOpenPriceText());
        }
        updateSlSignVisibility(amount);
        setSlValueText(DecimalUtils.abs(amount));
    }

    /**
     * Returns the SL limit order price only while the limit box is checked. null tells the
     * builders that no order price applies.
     */
    private String getSlOrderPrice() {
        if (getSlOrderType() == 3) {
            return slOrderPriceInput.getTextValue();
        }
        return null;
    }

    /**
     * Only batch mode has quantities. A side is invalid when its quantity tag is filled but below
     * the minimum of 1, so an untouched empty quantity never blocks confirm here. Empty quantities
     * are judged by the pairing rules in refreshConfirmEnabled.
     */
    private boolean hasInvalidQuantity() {
        if (volType == 1) {
            String tpQuantity = tpQuantityInput.getTag() == null ? "" : tpQuantityInput.getTag().toString();
            String slQuantity = slQuantityInput.getTag() != null ? slQuantityInput.getTag().toString() : "";
            boolean tpInvalid = isQuantityBelowMin(tpQuantityInput, tpMaxValue, tpSlider.getProgress());
            boolean slInvalid = isQuantityBelowMin(slQuantityInput, slMaxValue, slSlider.getProgress());
            if (!TextUtils.isEmpty(tpQuantity) && tpInvalid) {
                return true;
            }
            if (!TextUtils.isEmpty(slQuantity) && slInvalid) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the confirm button's enabled state. It runs at the end of every hint refresh. Trailing
     * mode defers to the trailing view's canSubmit. Otherwise, out-of-range prices and too-small
     * batch quantities disable the button before the mode rules apply.
     */
    private void refreshConfirmEnabled() {
        if (trailingMode) {
            confirmView.setEnabled(trailingTpView != null && trailingTpView.canSubmit());
            return;
        }
        String takeProfitValue = getTpPriceInput();
        String stopLossValue = getSlPriceInput();
        if (isPriceOutOfRange(takeProfitValue, stopLossValue)) {
            confirmView.setEnabled(false);
            return;
        }
        if (hasInvalidQuantity()) {
            confirmView.setEnabled(false);
            return;
        }
        boolean bothPricesEmpty = TextUtil.isEmpty(takeProfitValue) && TextUtil.isEmpty(stopLossValue);
        // Stop orders and positions (modes 0 and 1). In batch mode at least one side must be in
        // use, each side's price and quantity must be filled together or left empty together, and
        // limit order prices must be valid. In whole-position mode a single trigger price is
        // enough.
        if (entityMode != 2 && entityMode != 3) {
            if (volType == 1) {
                boolean tpPriceEmpty = TextUtils.isEmpty(takeProfitValue);
                boolean tpQtyEmpty = TextUtils.isEmpty(tpQuantityInput.getTag() == null ? "" : tpQuantityInput.getTag().toString());
                boolean slPriceEmpty = TextUtils.isEmpty(stopLossValue);
                boolean slQtyEmpty = TextUtils.isEmpty(slQuantityInput.getTag() != null ? slQuantityInput.getTag().toString() : "");
                if (tpPriceEmpty && tpQtyEmpty && slPriceEmpty && slQtyEmpty) {
                    confirmView.setEnabled(false);
                    return;
                }
                // For a stop order a trigger price is demanded first, so filling only quantities
                // stays disabled. The same price/quantity pairing as for positions follows.
                if (entityMode == 0) {
                    if (tpPriceEmpty && slPriceEmpty) {
                        confirmView.setEnabled(false);
                        return;
                    }
                    if (tpQtyEmpty != tpPriceEmpty) {
                        confirmView.setEnabled(false);
                        return;
                    }
                    if (slQtyEmpty != slPriceEmpty) {
                        confirmView.setEnabled(false);
                        return;
                    }
                } else {
                    if (tpPriceEmpty != tpQtyEmpty) {
                        confirmView.setEnabled(false);
                        return;
                    }
                    if (slPriceEmpty != slQtyEmpty) {
                        confirmView.setEnabled(false);
                        return;
                    }
                }
                if (isLimitPriceInvalid(getTpOrderPrice(), getSlOrderPrice())) {
                    confirmView.setEnabled(false);
                    return;
                }
                confirmView.setEnabled(true);
            } else {
                confirmView.setEnabled(!bothPricesEmpty);
            }
            return;
        }
        // Modes 2 and 3. Fresh parameters, or an entrust without TP/SL, need at least one trigger
        // price. An entrust that already has TP or SL stays confirmable even with both fields
        // cleared, so empty prices can be submitted for it.
        if (isTpSlEmpty()) {
            confirmView.setEnabled(!bothPricesEmpty);
        } else {
            confirmView.setEnabled(true);
        }
    }

    /**
     * Order type 3 marks a limit order when the SL limit box is checked, and 5 otherwise. The same
     * codes are written into the batch and position parameters.
     */
    private int getSlOrderType() {
        return slLimitCheck.isChecked() ? 3 : 5;
    }

    /**
     * True when the SL trigger lies within 0.5% of the liquidation price on the losing side.
     * Example for a long with liquidation at 100: the bound is 100 × 1.005 = 100.5, so an SL of
     * 100.4 warns and 101 does not. Shorts use 0.995 and the opposite comparison. With no position
     * or no SL price there is no warning.
     */
    private boolean isNearLiqPrice() {
        FuturesHoldPositionEntity entity = holdPositionEntity;
        if (entity == null) {
            return false;
        }
        String slPriceText = getSlPriceInput();
        if (TextUtils.isEmpty(slPriceText)) {
            return false;
        }
        String liqPriceText = DecimalUtils.formatPrice(liqPrice, symbolEntity.getPriceScale());
        // For cross margin outside buy-sell mode, the warning applies only when liquidation lies
        // beyond the open price in the loss direction: below it for a long, above it for a short.
        // Otherwise, or with no open price, the result is false.
        if (!MyApplication.getApp().isBuySellMode() && holdPositionEntity.isCrossMargin()) {
            String openPrice = getOpenPriceText();
            if (TextUtils.isEmpty(openPrice)) {
                return false;
            }
            String scaledOpenPrice = DecimalUtils.formatPrice(openPrice, symbolEntity.getPriceScale());
            if (isLong && DecimalUtils.compare(liqPriceText, scaledOpenPrice) < 0) {
                return DecimalUtils.compare(slPriceText, DecimalUtils.multiply(liqPriceText, String.valueOf(1.005F))) <= 0;
            }
            return !isLong && DecimalUtils.compare(liqPriceText, scaledOpenPrice) > 0
                    && DecimalUtils.compare(slPriceText, DecimalUtils.multiply(liqPriceText, String.valueOf(0.995F))) >= 0;
        }
        if (isLong) {
            return DecimalUtils.compare(slPriceText, DecimalUtils.multiply(liqPriceText, String.valueOf(1.005F))) <= 0;
        }
        return DecimalUtils.compare(slPriceText, DecimalUtils.multiply(liqPriceText, String.valueOf(0.995F))) >= 0;
    }

    /**
     * TP counterpart of syncFocusedSlInput. The focused TP field is kept and the other is
     * recomputed from it.
     */
    private void syncFocusedTpInput() {
        if (tpPriceInput.getEditText().hasFocus()) {
            recalcTpPrice();
        } else if (tpValueInput.hasFocus()) {
            calcTpPriceText();
        }
    }

    /**
     * SL PnL for the summary. A limit order is valued at its order price and a market exit at the
     * trigger. An empty result is returned when the price or the SL volume is not positive. In
     * trigger mode with PnL type, the typed value is echoed, prefixed with "-" while the sign view
     * shows; every other case uses calcEntryPrice formatted to the amount scale.
     */
    private String calcSlPnl() {
        boolean isLimit = getSlOrderType() == 3;
        String price;
        if (isLimit) {
            price = slOrderPriceInput.getTextValue();
        } else {
            price = getSlPriceInput();
        }
        if (!TextUtil.isEmpty(price)) {
            String zero = DecimalUtils.ZERO;
            if (DecimalUtils.compare(price, zero) > 0 && DecimalUtils.compare(getSlVolume(), zero) > 0) {
                if (!isLimit && slPriceType == 1) {
                    if (slSignView.getVisibility() == View.VISIBLE) {
                        return "-" + slValueInput.getTextValue();
                    }
                    return slValueInput.getTextValue();
                }
                return DecimalUtils.format(FuturesCalculator.calcEntryPrice(symbolEntity, isLong, getSlVolume(), price, getOpenPriceText()),
                        symbolEntity.getAmountScale());
            }
        }
        return "";
    }

    /**
     * True when price lies within referencePrice × proportion of the reference on either side.
     * With reference 20000 and proportion 0.003 the band is 60, so 20050 (distance 50) is too
     * close and 20070 is not.
     */
    private boolean isBelowThreshold(String price, String referencePrice, String proportion) {
        String threshold = DecimalUtils.multiply(referencePrice, proportion);
        return DecimalUtils.compare(DecimalUtils.abs(DecimalUtils.subtract(price, referencePrice)), threshold) < 0;
    }

    /**
     * TP counterpart of setSlOrderPriceVisible. There is no liquidation warning on this side.
     */
    private void setTpOrderPriceVisible(boolean visible) {
        tpOrderPriceInput.setVisibility(visible ? View.VISIBLE : View.GONE);
        tpLimitHint.setVisibility(visible ? View.VISIBLE : View.GONE);
        refreshTpHints();
    }

    private String getSlPriceInput() {
        return slPriceInput.getTextValue();
    }

    /**
     * Decides which side a chart-picked price fills. For a long, a price above the hold average
     * counts as take profit; for a short, a price below it does. An equal price falls to stop
     * loss. Example: long, average 100, picked 105 gives TP. A held position is required.
     */
    private boolean isKlineAboveAvg() {
        int cmp = DecimalUtils.compare(klineSelectedPrice, holdPositionEntity.getHoldAvgPrice());
        boolean isLongPosition = holdPositionEntity.isLongPosition();
        return isLongPosition && cmp > 0 || !isLongPosition && cmp < 0;
    }

    /**
     * TP has no liquidation warning, so only the result line is rebuilt before the confirm state
     * is re-checked.
     */
    private void refreshTpHints() {
        tpResultView.setText(buildResultText(true));
        refreshConfirmEnabled();
    }

    /** 根据 SL 金额回算止损触发价格 */
    private String calcSlPriceFromValue() {
        String value = slValueInput.getTextValue();
        String openPrice = getOpenPriceText();
        String volume = getSlVolume();
        if (!TextUtil.isEmpty(value)) {
            String zero = DecimalUtils.ZERO;
            if (DecimalUtils.compare(openPrice, zero) > 0 && DecimalUtils.compare(volume, zero) > 0) {
                // The minus sign is kept in slSignView rather than in the text, so it is reapplied
                // here: 30 with the sign showing becomes -30 before calcPriceByPnl. Open price and
                // SL volume must both be positive; otherwise the result is empty.
                String signedValue = DecimalUtils.multiply(value, slSignView.getVisibility() == View.VISIBLE ? "-1" : "1");
                // The computed price is snapped to the symbol's price unit and formatted to its
                // price scale, so it can be written straight into the price field.
                return DecimalUtils.formatPrice(FuturesCalculator.roundToPriceUnit(
                        FuturesCalculator.calcPriceByPnl(symbolEntity, isLong, getSlVolume(), signedValue, openPrice),
                        symbolEntity.getPriceUnit()), symbolEntity.getPriceScale());
            }
        }
        return "";
    }

    /**
     * Only in batch mode with an SL limit order. A long whose SL order price is above its trigger,
     * or a short whose order price is below it, returns true, and onConfirmClicked then asks for
     * confirmation. If either price is empty the result is false.
     */
    private boolean isStopOrderPriceCrossed() {
        if (volType != 1) {
            return false;
        }
        boolean crossed = false;
        if (getSlOrderType() == 3) {
            String orderPrice = getSlOrderPrice();
            String triggerPrice = getSlPriceInput();
            if (!TextUtil.isEmpty(orderPrice) && !TextUtil.isEmpty(triggerPrice)) {
                if (isLong && DecimalUtils.compare(orderPrice, triggerPrice) > 0) {
                    return true;
                }
                if (!isLong && DecimalUtils.compare(orderPrice, triggerPrice) < 0) {
                    crossed = true;
                }
            }
        }
        return crossed;
    }

    /**
     * TP counterpart of calcSlPriceText. The trigger price is derived from the yield or PnL field
     * according to tpPriceType.
     */
    private void calcTpPriceText() {
        String price;
        if (tpPriceType == 0) {
            price = calcTpPriceFromPercent();
        } else {
            price = calcTpPriceFromValue();
        }
        String text = !TextUtils.isEmpty(price) ? DecimalUtils.stripZeros(price) : price;
        tpPriceInput.setText(text);
    }

    /** 根据 SL 回报率回算止损触发价格 */
    private String calcSlPriceFromPercent() {
        String value = slValueInput.getTextValue();
        String openPrice = getOpenPriceText();
        if (!TextUtil.isEmpty(value) && DecimalUtils.compare(openPrice, DecimalUtils.ZERO) > 0) {
            // The percent becomes a signed fraction: 25 with the sign showing gives -25 / 100 =
            // -0.25, and calcPriceByRate turns that into a price using the open price and
            // leverage.
            String rate = DecimalUtils.divide(DecimalUtils.multiply(value, slSignView.getVisibility() == View.VISIBLE ? "-1" : "1"), "100");
            return DecimalUtils.formatPrice(FuturesCalculator.roundToPriceUnit(
                    FuturesCalculator.calcPriceByRate(symbolEntity, isLong, rate, openPrice, getLeverage()),
                    symbolEntity.getPriceUnit()), symbolEntity.getPriceScale());
        }
        return "";
    }

    /**
     * Flags a trigger within 0.3% of its reference price, which makes onConfirmClicked ask for
     * confirmation. Fresh parameters (mode 2) and a missing ticker skip the check. TP is tested
     * first against the reference for tpTrend, then SL against the reference for slTrend. For a
     * pending entrust the local getReferencePrice returns the entrust's own price.
     */
    private boolean isTooCloseToMark(String tpPrice, String slPrice) {
        if (entityMode == 2) {
            return false;
        }
        FuturesTickerEntity ticker = ContractDataCache.getTicker(symbolEntity.getSymbol());
        if (ticker == null) {
            return false;
        }
        String proportion = String.valueOf(0.003F);
        if (!TextUtil.isEmpty(tpPrice) && isBelowThreshold(tpPrice, getReferencePrice(ticker, tpTrend), proportion)) {
            return true;
        }
        if (!TextUtil.isEmpty(slPrice)) {
            return isBelowThreshold(slPrice, getReferencePrice(ticker, slTrend), proportion);
        }
        return false;
    }

    /**
     * TP counterpart of recalcSlFromPrice. The trigger price becomes a return rate or a PnL, the
     * sign goes to tpSignView and the field gets the absolute value.
     */
    private void recalcTpPrice() {
        String tpPriceStr = tpPriceInput.getTextValue();
        if (TextUtils.isEmpty(tpPriceStr)) {
            setTpValueText("");
            updateTpSignVisibility("");
            return;
        }
        String amount;
        if (tpPriceType == 0) {
            amount = FuturesCalculator.calcReturnRate(symbolEntity, isLong, tpPriceStr, getOpenPriceText(), getLeverage());
        } else {
            amount = FuturesCalculator.calcEntryPrice(symbolEntity, isLong, getTpVolume(), tpPriceStr, getOpenPriceText());
        }
        updateTpSignVisibility(amount);
        setTpValueText(DecimalUtils.abs(amount));
    }

    /**
     * Reverse flag: 1 when the box is checked and 2 otherwise. Only whole-position edits send it.
     */
    private int getSlReverse() {
        return slReverseCheck.isChecked() ? 1 : 2;
    }

    /**
     * Returns true when validation failed and a toast was shown. Stop orders and positions (modes
     * 0 and 1) are checked against live ticker references, a pending entrust (mode 3) against its
     * open price, and fresh parameters (mode 2) are not checked here.
     */
    private boolean validateTriggers(String tpPrice, String slPrice) {
        int mode = entityMode;
        if (mode != 0 && mode != 1) {
            if (mode != 3) {
                return false;
            }
            return validateTpSlAgainstOpenPrice(tpPrice, slPrice);
        }
        return validateTpSlAgainstMark(tpPrice, slPrice);
    }

    /**
     * Scale of the SL value field: 2 decimals for yield, and the symbol's amount scale for PnL.
     */
    private int getSlScale() {
        if (slPriceType == 0) {
            return getDefaultScale();
        }
        return getAmountScaleOrDefault();
    }

    /**
     * For a pending entrust the open price is the reference. A long TP must be above it and a long
     * SL below it; a short is the reverse. Equality fails. Each failure shows its own toast and
     * returns true, and empty prices are skipped.
     */
    private boolean validateTpSlAgainstOpenPrice(String tpPrice, String slPrice) {
        if (!TextUtil.isEmpty(tpPrice)) {
            if (isLong && DecimalUtils.compare(tpPrice, getOpenPriceText()) <= 0) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_contract_long_tp_need_higher_than_open_price"));
                return true;
            }
            if (!isLong && DecimalUtils.compare(tpPrice, getOpenPriceText()) >= 0) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_contract_short_tp_need_lower_than_open_price"));
                return true;
            }
        }
        if (!TextUtil.isEmpty(slPrice)) {
            if (isLong && DecimalUtils.compare(slPrice, getOpenPriceText()) >= 0) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_contract_long_sl_need_lower_than_open_price"));
                return true;
            }
            if (!isLong && DecimalUtils.compare(slPrice, getOpenPriceText()) <= 0) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_contract_short_sl_need_higher_than_open_price"));
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the SL warning line. If the SL is still on the safe side of liquidation (above it for
     * a long, below it for a short), the generic close-to-liquidation text is used; otherwise the
     * side-specific warning is used. Both prices are colored with the theme's warning color.
     */
    private SpannableString buildLiqWarningText() {
        String slPriceText = getSlPriceInput();
        String formattedSlPrice = AmountFormatter.formatWithFlag(slPriceText, true);
        String liqPriceText = DecimalUtils.formatPrice(liqPrice, symbolEntity.getPriceScale());
        String formattedLiqPrice = AmountFormatter.formatWithFlag(liqPriceText, true);
        String key = isLong ? "ob_contract_long_sl_warning" : "ob_contract_short_sl_warning";
        int comparison = DecimalUtils.compare(slPriceText, liqPriceText);
        String fullText = ResourceStrings.format(
                isLong && comparison > 0 || !isLong && comparison < 0 ? "ob_contract_stoploss_liquidateprice_close" : key,
                formattedSlPrice,
                ResourceStrings.format("ob_contract_sl_lip_price_placeholder", formattedLiqPrice));
        SpannableString spannableString = new SpannableString(fullText);
        int slPriceStart = fullText.indexOf(formattedSlPrice);
        int slPriceEnd = formattedSlPrice.length() + slPriceStart;
        // lastIndexOf is used so that the second occurrence is colored when the formatted SL and
        // liquidation prices read the same.
        int liqPriceStart = fullText.lastIndexOf(formattedLiqPrice);
        int liqPriceEnd = formattedLiqPrice.length() + liqPriceStart;
        // The two warning spans are created on first use and reused on later rebuilds.
        if (warningSlPriceSpan == null || warningLiqPriceSpan == null) {
            warningSlPriceSpan = new ForegroundColorSpan(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.warning));
            warningLiqPriceSpan = new ForegroundColorSpan(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.warning));
        }
        spannableString.setSpan(warningSlPriceSpan, slPriceStart, slPriceEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(warningLiqPriceSpan, liqPriceStart, liqPriceEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Checks the triggers against live references from ContractTradeUtils.getReferencePrice for
     * each side's trend. With no ticker the check passes. At least one price is required. A long
     * TP must be above its reference and a long SL below it; shorts are the reverse. Equality
     * fails, and getPriceLimitErrorMessage supplies the toast.
     */
    private boolean validateTpSlAgainstMark(String tpPrice, String slPrice) {
        FuturesTickerEntity ticker = ContractDataCache.getTicker(symbolEntity.getSymbol());
        if (ticker == null) {
            return false;
        }
        if (TextUtil.isEmpty(tpPrice) && TextUtil.isEmpty(slPrice)) {
            ToastHelper.showInfo(ResourceStrings.getString("ob_please_input_price"));
            return true;
        }
        if (!TextUtil.isEmpty(tpPrice)) {
            String referencePrice = ContractTradeUtils.getReferencePrice(ticker, isLong, tpTrend);
            if (isLong && DecimalUtils.compare(tpPrice, referencePrice) <= 0) {
                ToastHelper.showInfo(getPriceLimitErrorMessage(true, true));
                return true;
            }
            if (!isLong && DecimalUtils.compare(tpPrice, referencePrice) >= 0) {
                ToastHelper.showInfo(getPriceLimitErrorMessage(false, true));
                return true;
            }
        }
        if (!TextUtil.isEmpty(slPrice)) {
            String referencePrice = ContractTradeUtils.getReferencePrice(ticker, isLong, slTrend);
            if (isLong && DecimalUtils.compare(slPrice, referencePrice) >= 0) {
                ToastHelper.showInfo(getPriceLimitErrorMessage(true, false));
                return true;
            }
            if (!isLong && DecimalUtils.compare(slPrice, referencePrice) <= 0) {
                ToastHelper.showInfo(getPriceLimitErrorMessage(false, false));
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the TP limit order price only while the TP limit box is checked; otherwise null.
     */
    private String getTpOrderPrice() {
        if (getTpOrderType() == 3) {
            return tpOrderPriceInput.getTextValue();
        }
        return null;
    }

    private void onTpCalcTipClick(View v) {
        showCalcTip();
    }

    /**
     * TP order type: 3 for a limit order when the box is checked, and 5 otherwise.
     */
    private int getTpOrderType() {
        return tpLimitCheck.isChecked() ? 3 : 5;
    }

    /** TP 数量获得焦点：如果当前输入为百分比，清空以便直接输入数字 */
    private void onTpQuantityFocus(View v, boolean hasFocus) {
        if (hasFocus && tpQuantityInput.getTextValue().contains("%")) {
            tpSlider.setProgress(0.0F);
            tpQuantityInput.setText("");
            tpQuantityInput.setTag("");
        }
    }

    /**
     * TP counterpart of calcSlPnl, using the TP order price or trigger, getTpVolume and
     * tpSignView.
     */
    private String calcTpPnl() {
        boolean isLimit = getTpOrderType() == 3;
        String price;
        if (isLimit) {
            price = tpOrderPriceInput.getTextValue();
        } else {
            price = getTpPriceInput();
        }
        if (!TextUtil.isEmpty(price)) {
            String zero = DecimalUtils.ZERO;
            if (DecimalUtils.compare(price, zero) > 0 && DecimalUtils.compare(getTpVolume(), zero) > 0) {
                if (!isLimit && tpPriceType == 1) {
                    if (tpSignView.getVisibility() == View.VISIBLE) {
                        return "-" + tpValueInput.getTextValue();
                    }
                    return tpValueInput.getTextValue();
                }
                return DecimalUtils.format(FuturesCalculator.calcEntryPrice(symbolEntity, isLong, getTpVolume(), price, getOpenPriceText()),
                        symbolEntity.getAmountScale());
            }
        }
        return "";
    }

    /** SL 数量获得焦点：如果当前输入为百分比，清空以便直接输入数字 */
    private void onSlQuantityFocus(View v, boolean hasFocus) {
        if (hasFocus && slQuantityInput.getTextValue().contains("%")) {
            slSlider.setProgress(0.0F);
            slQuantityInput.setText("");
            slQuantityInput.setTag("");
        }
    }

    private String getTpPriceInput() {
        return tpPriceInput.getTextValue();
    }

    /**
     * The max shortcut puts slMaxValue into both text and tag with the slider at 100 and the
     * cursor at the end. It then re-derives the SL price pair for the new volume.
     */
    private void onSlQuantityMaxClick(View v) {
        slSlider.setProgress(100.0F);
        slQuantityInput.setText(slMaxValue);
        slQuantityInput.setTag(slMaxValue);
        slQuantityInput.getEditText().setSelection(slQuantityInput.getTextValue().length());
        onSlQuantityChanged();
    }

    /**
     * Copies the tapped price to the clipboard, then opens a tooltip at the row's icon whose two
     * buttons paste the same price into the TP or the SL trigger field.
     */
    private void showPasteMenu(View anchor, String price) {
        ClipboardUtils.copyTextInternal(getContext(), price, price, null, "", false);
        Tooltip popup = new Tooltip((Activity) getContext(), anchor, 0, buildPopupView(), SizeUtils.dp2px(getContext(), 10.0F));
        View contentView = popup.getPopupWindow().getPopupWindow().getContentView();
        View tpButton = (TextView) contentView.findViewById(R.id.tv_take_profit);
        View slButton = (TextView) contentView.findViewById(R.id.tv_stop_loss);
        tpButton.setOnClickListener(v -> onPasteTpClick(price, popup, v));
        slButton.setOnClickListener(v -> onPasteSlClick(price, popup, v));
    }

    /** 根据 TP 金额回算止盈触发价格 */
    private String calcTpPriceFromValue() {
        String value = tpValueInput.getTextValue();
        String openPrice = getOpenPriceText();
        String volume = getTpVolume();
        if (!TextUtil.isEmpty(value)) {
            String zero = DecimalUtils.ZERO;
            if (DecimalUtils.compare(openPrice, zero) > 0 && DecimalUtils.compare(volume, zero) > 0) {
                String signedValue = DecimalUtils.multiply(value, tpSignView.getVisibility() == View.VISIBLE ? "-1" : "1");
                return DecimalUtils.formatPrice(FuturesCalculator.roundToPriceUnit(
                        FuturesCalculator.calcPriceByPnl(symbolEntity, isLong, volume, signedValue, openPrice),
                        symbolEntity.getPriceUnit()), symbolEntity.getPriceScale());
            }
        }
        return "";
    }

    private void onConfirmViewClick(View v) {
        onConfirmClicked();
    }

    /**
     * One-button bottom sheet. The message travels in the builder bundle under "arg_message".
     */
    private void showTipDialog(String title, String message) {
        BottomDialogBuilder builder = new BottomDialogBuilder().setTitle(title).setTitleMode(1).setBottomActionMode(1)
                .setPositive(ResourceStrings.getString("ob_i_ready_know"));
        builder.getBundle().putString("arg_message", message);
        SimpleBottomDialog.show(getChildFragmentManager(), builder);
    }

    /** 根据 TP 回报率回算止盈触发价格 */
    private String calcTpPriceFromPercent() {
        String value = tpValueInput.getTextValue();
        String openPrice = getOpenPriceText();
        if (!TextUtil.isEmpty(value) && DecimalUtils.compare(openPrice, DecimalUtils.ZERO) > 0) {
            String rate = DecimalUtils.divide(DecimalUtils.multiply(value, tpSignView.getVisibility() == View.VISIBLE ? "-1" : "1"), "100");
            return DecimalUtils.formatPrice(FuturesCalculator.roundToPriceUnit(
                    FuturesCalculator.calcPriceByRate(symbolEntity, isLong, rate, openPrice, getLeverage()),
                    symbolEntity.getPriceUnit()), symbolEntity.getPriceScale());
        }
        return "";
    }

    /**
     * Runs after the FAQ layout change has been posted. It is skipped once the dialog is no longer
     * visible or the scroll view is gone.
     */
    private void scrollToBottom() {
        if (isVisible()) {
            NestedScrollView view = scrollView;
            if (view != null) {
                view.fullScroll(View.FOCUS_DOWN);
            }
        }
    }

    private void showCalcTip() {
        showTipDialog(ResourceStrings.getString("ob_common_tips"), ResourceStrings.getString("ob_contract_tp_sl_calculate_type_tips"));
    }

    private int getTpReverse() {
        return tpReverseCheck.isChecked() ? 1 : 2;
    }

    /**
     * Uses faqTitle1's visibility as the expanded state, toggles the whole group and turns the
     * arrow by 180°. It then scrolls to the bottom on a later pass so that an expanded FAQ comes
     * into view.
     */
    private void toggleFaq(View v) {
        if (faqTitle1.getVisibility() == View.VISIBLE) {
            faqGroup.setVisibility(View.GONE);
            faqArrow.setRotation(0.0F);
        } else {
            faqGroup.setVisibility(View.VISIBLE);
            faqArrow.setRotation(180.0F);
        }
        scrollView.post(() -> scrollToBottom());
    }

    /**
     * Asks for confirmation when an SL limit price is on the far side of its trigger. Both prices
     * ride in the dialog bundle and return with code 2404 through onDialogResult, which submits
     * them unchanged.
     */
    private void showConfirmOrderDialog(String takeProfitValue, String stopLossValue) {
        Bundle args = new MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_tips"))
                .setMessage(ResourceStrings.getString("ob_contract_tp_sl_confirm_order_price_tips"))
                .setMessageGravity(Gravity.CENTER_VERTICAL)
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), 2404)
                .getBundle();
        args.putString(ARG_TP_PRICE, takeProfitValue);
        args.putString(ARG_SL_PRICE, stopLossValue);
        SimpleCenterDialog.showBundle(getChildFragmentManager(), args);
    }

    /**
     * Scale of the TP value field: 2 decimals for yield, and the symbol's amount scale for PnL.
     */
    private int getTpScale() {
        if (tpPriceType == 0) {
            return getDefaultScale();
        }
        return getAmountScaleOrDefault();
    }

    private void onTpReverseTip(View v) {
        showTipDialog(ResourceStrings.getString("ob_contract_tp_reverse"), ResourceStrings.getString("ob_contract_tp_reverse_tip"));
    }

    /**
     * Same round trip as showConfirmOrderDialog, using code 2112, for triggers within 0.3% of
     * their reference.
     */
    private void showPriceNearbyDialog(String takeProfitValue, String stopLossValue) {
        Bundle arguments = new MessageDialogBuilder().setTitle(ResourceStrings.getString("ob_common_tips"))
                .setMessage(ResourceStrings.getString("ob_contract_price_nearby")).setMessageGravity(Gravity.CENTER_VERTICAL)
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), 2112).getBundle();
        arguments.putString(ARG_TP_PRICE, takeProfitValue);
        arguments.putString(ARG_SL_PRICE, stopLossValue);
        SimpleCenterDialog.showBundle(getChildFragmentManager(), arguments);
    }

    /**
     * Title in the form symbol, side, leverage with an "X" suffix, and the TP/SL label. The
     * leverage is wrapped for left-to-right display so that it reads correctly in RTL locales.
     */
    private String buildTitle() {
        String side;
        String leverage;
        if (isLong) {
            side = ResourceStrings.getString("ob_contarct_make_long");
            leverage = longLeverage;
        } else {
            side = ResourceStrings.getString("ob_contarct_make_short");
            leverage = shortLeverage;
        }
        return TextUtil.concat(symbolEntity.getDisplayName(), " ", side, " ", TextUtil.wrapLtr(leverage + "X"), " ",
                ResourceStrings.getString("ob_contract_order_tpsl"));
    }

    private void onSlReverseTip(View v) {
        showTipDialog(ResourceStrings.getString("ob_contract_sl_reverse"), ResourceStrings.getString("ob_contract_sl_reverse_tip"));
    }

    /**
     * Sets confirmed and routes by mode. A stop order goes to StopLossCallback, as a single edit
     * in whole-position mode or a batch edit otherwise. A position goes to
     * PositionStopLossCallback after the volume cap check. Modes 2 and 3 go to
     * StopLossConfirmListener. When the callback is missing no call is made, but the dialog still
     * dismisses.
     */
    private void submitStopLoss(String tpPrice, String slPrice) {
        confirmed = true;
        int mode = entityMode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 3) {
                    if (confirmListener != null) {
                        boolean isNew = isTpSlEmpty();
                        reportOnce("Confirm");
                        confirmListener.onConfirm(isLong, tpTrend, tpPrice, slTrend, slPrice, isNew);
                    }
                } else if (confirmListener != null) {
                    boolean isNew = isTpSlEmpty();
                    reportOnce("Confirm");
                    confirmListener.onConfirm(isLong, tpTrend, tpPrice, slTrend, slPrice, isNew);
                }
            } else if (positionStopLossCallback != null) {
                FuturesPositionAddStopLossParamsEntity params = buildPositionParams(tpPrice, slPrice);
                // Over the cap, the method returns before dismiss, so the dialog stays open with
                // its input.
                if (isCloseVolumeOverMax(params)) {
                    return;
                }
                reportOnce("Confirm");
                positionStopLossCallback.onSubmit(params);
            }
        } else if (stopLossCallback != null && stopOrderEntity != null) {
            reportOnce("Confirm");
            if (volType == 2) {
                FuturesStopLossParamsEntity params = buildStopLossParams(tpPrice, slPrice, stopOrderEntity.getId());
                stopLossCallback.onSubmit(params);
            } else {
                FuturesBatchStopLossParamsEntity params = buildBatchParams(tpPrice, getTpOrderType(), getTpOrderPrice(),
                        slPrice, getSlOrderType(), getSlOrderPrice(), stopOrderEntity.getId());
                stopLossCallback.onBatchSubmit(params);
            }
        }
        dismiss();
    }

    /**
     * TP counterpart of getSlVolume. Whole-position mode takes the total volume and a pending
     * entrust takes tpVolume. Batch mode takes the quantity tag, resolved through the slider when
     * it holds a percent, then converted, brought to scale 0 and capped at tpVolume.
     */
    private String getTpVolume() {
        if (2 == volType) {
            return getTotalVolume();
        }
        if (entityMode == 3) {
            return tpVolume;
        }
        String tpVolumeInput;
        if (tpQuantityInput.getTag() == null) {
            tpVolumeInput = "";
        } else {
            tpVolumeInput = tpQuantityInput.getTag().toString();
        }
        if (tpVolumeInput.contains("%")) {
            String proportion = DecimalUtils.divide(String.valueOf(tpSlider.getProgress()), "100");
            tpVolumeInput = DecimalUtils.multiply(tpMaxValue, proportion);
        }
        String volume = limitToPercentText(tpVolumeInput);
        if (TextUtil.isEmpty(volume)) {
            return volume;
        }
        return DecimalUtils.min(BigDecimalUtils.toPlainStringWithScale(volume, 0), tpVolume);
    }

    private void onTpReverseChecked(View v, boolean checked) {
        refreshTpHints();
    }

    /**
     * Trailing submit. The view builds its input, with null meaning the entry is incomplete, and
     * the dialog closes only when the set validator accepts it. Without a validator or the view,
     * nothing happens.
     */
    private void trailingTpConfirm() {
        if (trailingValidator != null) {
            FuturesTrailingTakeProfitView trailingView = trailingTpView;
            if (trailingView != null) {
                TrailingTakeProfitInput input = trailingView.createInputState();
                if (input == null) {
                    return;
                }
                if (!trailingValidator.validate(input)) {
                    return;
                }
                confirmed = true;
                dismiss();
            }
        }
    }

    /**
     * TP counterpart of formatSlPercentValue: tpMaxValue × progress / 100, formatted to the TP
     * quantity input's scale.
     */
    private String formatTpPercentValue(int progress) {
        String percent = DecimalUtils.divide(String.valueOf(progress), "100");
        String amount = DecimalUtils.multiply(tpMaxValue, percent);
        if (TextUtil.isEmpty(amount)) {
            return amount;
        }
        return DecimalUtils.format(amount, tpQuantityInput.getScale());
    }

    private void onSlReverseChecked(View v, boolean checked) {
        refreshSlHints();
    }

    /**
     * Limit order boxes exist only in batch mode (type 1). Leaving batch mode unchecks them, so
     * the order types fall back to 5. On the first batch display of an existing stop order, its
     * limit flags and order prices are restored; firstLoad stops later tab switches from
     * overwriting edits.
     */
    private void setLimitCheckVisibility(int type) {
        if (type != 1) {
            tpLimitCheck.setVisibility(View.GONE);
            tpLimitCheck.setChecked(false);
            slLimitCheck.setVisibility(View.GONE);
            slLimitCheck.setChecked(false);
            return;
        }
        tpLimitCheck.setVisibility(View.VISIBLE);
        slLimitCheck.setVisibility(View.VISIBLE);
        FuturesStopOrderEntity entity = stopOrderEntity;
        if (entity != null && firstLoad) {
            if (entity.isTakeProfitLimitOrder()) {
                tpLimitCheck.setChecked(true);
                tpOrderPriceInput.setText(stopOrderEntity.getTakeProfitOrderPrice());
            }
            if (stopOrderEntity.isStopLossLimitOrder()) {
                slLimitCheck.setChecked(true);
                slOrderPriceInput.setText(stopOrderEntity.getStopLossOrderPrice());
            }
            firstLoad = false;
        }
    }

    /**
     * Builds one side's summary. The limit key takes five arguments (type label, trigger, order
     * price, PnL, rate) and the market keys take four. The type label ends in a space that holds
     * the dropdown icon, and the label carries the clickable span that opens the trend popup.
     */
    private SpannableStringBuilder buildResultText(boolean isTakeProfit) {
        boolean isLimit = isTakeProfit ? getTpOrderType() == 3 : getSlOrderType() == 3;
        String sign = "-";
        String key = "ob_contract_tp_sl_result_limit";
        String typeLabel;
        String triggerPrice;
        String orderPrice;
        String pnl;
        String rate;
        if (isTakeProfit) {
            if (!isLimit) {
                key = "ob_contract_tp_result_1";
            }
            typeLabel = getPriceTypeLabel(tpTrend) + " ";
            triggerPrice = getTpPriceInput();
            if (isLimit) {
                orderPrice = tpOrderPriceInput.getTextValue();
            } else {
                orderPrice = "";
            }
            // The default PnL and rate are computed from prices. Below, the quantity the user
            // typed directly replaces its computed value, so the summary echoes the input exactly.
            pnl = DecimalUtils.format(calcTpPnl(), getAmountScaleOrDefault());
            rate = DecimalUtils.format(calcYieldText(true), getDefaultScale());
            // The minus of a typed value lives in the sign view, so sign stays "-" only while that
            // view is visible.
            if (tpSignView.getVisibility() != View.VISIBLE) {
                sign = "";
            }
            if (!isLimit && tpPriceType == 1) {
                String value = tpValueInput.getTextValue();
                pnl = DecimalUtils.format(!TextUtil.isEmpty(value) ? sign + value : "", getAmountScaleOrDefault());
            } else if (!isLimit && tpPriceType == 0) {
                String value = tpValueInput.getTextValue();
                rate = DecimalUtils.format(!TextUtil.isEmpty(value) ? sign + value : "", getDefaultScale());
            }
        } else {
            if (!isLimit) {
                key = "ob_contract_sl_result_1";
            }
            typeLabel = getPriceTypeLabel(slTrend) + " ";
            triggerPrice = getSlPriceInput();
            if (isLimit) {
                orderPrice = slOrderPriceInput.getTextValue();
            } else {
                orderPrice = "";
            }
            pnl = DecimalUtils.format(calcSlPnl(), getAmountScaleOrDefault());
            rate = DecimalUtils.format(calcYieldText(false), getDefaultScale());
            if (slSignView.getVisibility() != View.VISIBLE) {
                sign = "";
            }
            if (!isLimit && slPriceType == 1) {
                String value = slValueInput.getTextValue();
                pnl = DecimalUtils.format(!TextUtil.isEmpty(value) ? sign + value : "", getAmountScaleOrDefault());
            } else if (!isLimit && slPriceType == 0) {
                String value = slValueInput.getTextValue();
                rate = DecimalUtils.format(!TextUtil.isEmpty(value) ? sign + value : "", getDefaultScale());
            }
        }
        // Missing or out-of-range prices display as "--". A trigger of 100000000 or more also
        // blanks the PnL below.
        boolean priceTooLarge = DecimalUtils.compare(triggerPrice, "100000000") >= 0;
        if (TextUtil.isEmpty(triggerPrice) || priceTooLarge) {
            triggerPrice = "--";
        }
        if (isLimit && (TextUtil.isEmpty(orderPrice) || DecimalUtils.compare(orderPrice, "100000000") >= 0)) {
            orderPrice = "--";
        }
        ForegroundColorSpan pnlSpan;
        boolean pnlEmpty;
        // The else branch runs when either tpPriceType or slPriceType is 1 and pnl is filled; pnl
        // is then colored by its sign directly. Otherwise an empty PnL, or one next to an
        // oversized trigger, shows a neutral "--". Zero counts as positive.
        if (tpPriceType != 1 && slPriceType != 1 || TextUtils.isEmpty(pnl)) {
            if (TextUtil.isEmpty(pnl) || priceTooLarge) {
                pnlSpan = neutralSpan;
                pnlEmpty = true;
                pnl = "--";
            } else {
                if (DecimalUtils.compare(pnl, DecimalUtils.ZERO) >= 0) {
                    pnlSpan = positiveSpan;
                } else {
                    pnlSpan = negativeSpan;
                }
                pnlEmpty = false;
            }
        } else {
            if (DecimalUtils.compare(pnl, DecimalUtils.ZERO) >= 0) {
                pnlSpan = positiveSpan;
            } else {
                pnlSpan = negativeSpan;
            }
            pnlEmpty = false;
        }
        // The rate color follows the same pattern, keyed on either type being yield. When pnlEmpty
        // is set, a computed rate is also shown as "--".
        int rateColor;
        if (tpPriceType != 0 && slPriceType != 0 || TextUtils.isEmpty(rate)) {
            if (!TextUtil.isEmpty(rate) && !pnlEmpty) {
                rateColor = (DecimalUtils.compare(rate, DecimalUtils.ZERO) >= 0 ? positiveSpan : negativeSpan).getForegroundColor();
            } else {
                rateColor = neutralSpan.getForegroundColor();
                rate = "--";
            }
        } else {
            rateColor = (DecimalUtils.compare(rate, DecimalUtils.ZERO) >= 0 ? positiveSpan : negativeSpan).getForegroundColor();
        }
        // rateSpan is swapped for a new instance only when its color must change, because a
        // ForegroundColorSpan's color is fixed at construction.
        if (rateSpan.getForegroundColor() != rateColor) {
            rateSpan = new ForegroundColorSpan(rateColor);
        }
        String pnlText = TextUtil.wrapLtr(AmountFormatter.formatDefault(pnl)) + " " + symbolEntity.getSettleCoin();
        String rateText = TextUtil.wrapLtr(PercentUtils.formatPercent(AmountFormatter.formatDefault(rate)));
        String triggerText = AmountFormatter.formatDefault(triggerPrice);
        String orderText = AmountFormatter.formatDefault(orderPrice);
        String text;
        if (isLimit) {
            text = ResourceStrings.format(key, typeLabel, triggerText, orderText, pnlText, rateText);
        } else {
            text = ResourceStrings.format(key, typeLabel, triggerText, pnlText, rateText);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int labelStart = text.indexOf(typeLabel);
        int labelEnd = typeLabel.length() + labelStart;
        if (labelStart >= 0) {
            // 类型文字末尾的空格位置用于放置下拉箭头图标
            if (isTakeProfit) {
                int end = typeLabel.length() + labelStart;
                // The last label character, the trailing space, carries the icon. Its index is
                // stored in tpSpanIndex so setTpSpan can swap the up and down icons without
                // rebuilding the text.
                int iconIndex = tpSpanIndex = end - 1;
                builder.setSpan(tpIconSpan, iconIndex, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(priceTypeSpan, labelStart, labelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(tpTitleSpan, labelStart, labelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                int end = typeLabel.length() + labelStart;
                // Same icon placement for the SL label, stored in slSpanIndex for setSlSpan.
                int iconIndex = slSpanIndex = end - 1;
                builder.setSpan(slIconSpan, iconIndex, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(priceTypeSpan, labelStart, labelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(slTitleSpan, labelStart, labelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (isLimit) {
            int triggerStart = text.indexOf(triggerText);
            int triggerEnd;
            if (triggerStart >= 0) {
                triggerEnd = triggerText.length() + triggerStart;
            } else {
                triggerEnd = 0;
            }
            if (triggerStart >= 0) {
                builder.setSpan(triggerPriceSpan, triggerStart, triggerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The search for the order price starts after the trigger, so when both prices read
            // the same the second occurrence is colored as the order price.
            int orderStart = text.indexOf(orderText, triggerEnd);
            if (orderStart >= 0) {
                builder.setSpan(orderPriceSpan, orderStart, orderText.length() + orderStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int pnlStart = text.indexOf(pnlText);
            int pnlEnd = pnlText.length() + pnlStart;
            if (pnlStart >= 0) {
                builder.setSpan(pnlSpan, pnlStart, pnlEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int rateStart = text.indexOf(rateText);
            int rateEnd = rateText.length() + rateStart;
            if (rateStart >= 0) {
                builder.setSpan(rateSpan, rateStart, rateEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            int triggerStart = text.indexOf(triggerText);
            int triggerEnd = triggerText.length() + triggerStart;
            int pnlStart = text.indexOf(pnlText);
            int pnlEnd = pnlText.length() + pnlStart;
            int rateStart = text.indexOf(rateText);
            int rateEnd = rateText.length() + rateStart;
            if (triggerStart >= 0) {
                builder.setSpan(triggerPriceSpan, triggerStart, triggerEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (pnlStart >= 0) {
                builder.setSpan(pnlSpan, pnlStart, pnlEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (rateStart >= 0) {
                builder.setSpan(rateSpan, rateStart, rateEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The reverse-position note is appended only in whole-position mode, the only mode that
        // offers the reverse boxes.
        if (volType == 2) {
            if (isTakeProfit && tpReverseCheck.isChecked()) {
                builder.append(ResourceStrings.getString("ob_contract_tp_sl_reverse_tip"));
            }
            if (!isTakeProfit && slReverseCheck.isChecked()) {
                builder.append(ResourceStrings.getString("ob_contract_tp_sl_reverse_tip"));
            }
        }
        return builder;
    }

    private void onSlCalcTipClick(View v) {
        showCalcTip();
    }

    /**
     * Applies a new liquidation price to the display and to both summaries. Fresh parameters and
     * pending entrusts (modes 2 and 3) have no position, so they ignore it.
     */
    private void updateLiqPrice(String price) {
        int mode = entityMode;
        if (mode != 2 && mode != 3) {
            liqPrice = price;
            liqPriceValue.setScale(symbolEntity.getPriceScale());
            liqPriceValue.setValueWithMode(liqPrice, true);
            refreshTpHints();
            refreshSlHints();
        }
    }

    /**
     * Whole-position volume: the entrust quantity for fresh parameters (mode 2), and holdVolume
     * for every other mode.
     */
    private String getTotalVolume() {
        int mode = entityMode;
        if (mode != 3 && mode != 0) {
            if (mode == 2) {
                return getEntrustQuantity();
            }
            return holdVolume;
        }
        return holdVolume;
    }

    /**
     * Records that the TP price was the last TP field focused. onTpQuantityChanged then keeps the
     * price and recomputes the value.
     */
    private void onTpPriceFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            tpFocusSource = 1;
        }
    }

    /**
     * Position sources show the tabs and the price block and hide the single open price row.
     * Entrust sources show only that row.
     */
    private void setTabVisible(boolean inPositionMode) {
        if (inPositionMode) {
            tabLayout.setVisibility(View.VISIBLE);
            tabDividerView.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.VISIBLE);
            openPriceLabel.setVisibility(View.GONE);
            openPriceValue.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.GONE);
            tabDividerView.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
            openPriceLabel.setVisibility(View.VISIBLE);
            openPriceValue.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reference for the 0.3% proximity check. A pending entrust uses its order price regardless of
     * trend. Trend 2 uses the fair price and 3 the index price. Any other trend uses ask1 for a
     * long or bid1 for a short, falling back to the last price when that book side is empty.
     */
    private String getReferencePrice(@NonNull FuturesTickerEntity ticker, int trend) {
        if (entityMode == 3) {
            return currentEntrustEntity.getPrice();
        }
        if (trend != 2) {
            if (trend != 3) {
                String price;
                if (isLong) {
                    price = ticker.getAsk1();
                } else {
                    price = ticker.getBid1();
                }
                return TextUtils.isEmpty(price) ? ticker.getLastPrice() : price;
            }
            return ticker.getIndexPrice();
        }
        return ticker.getFairPrice();
    }

    /**
     * Records that the TP value was the last TP field focused, so quantity changes recompute the
     * price from it.
     */
    private void onTpValueFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            tpFocusSource = 2;
        }
    }

    /**
     * Batch mode (type 1) shows the per-side quantity rows, with the max label and slider only
     * when showSlider is set, and hides the reverse boxes. Whole-position mode hides the
     * quantities and offers reverse unless the position carries a bonus id. The long/short switch
     * is hidden in both cases.
     */
    private void setQuantityViewsVisibility(int type, boolean showSlider) {
        tradeSegmented.setVisibility(View.GONE);
        if (1 == type) {
            tpQuantityLabel.setVisibility(View.VISIBLE);
            tpQuantityMax.setVisibility(showSlider ? View.VISIBLE : View.GONE);
            tpQuantityInput.setVisibility(View.VISIBLE);
            tpSlider.setVisibility(showSlider ? View.VISIBLE : View.GONE);
            slQuantityLabel.setVisibility(View.VISIBLE);
            slQuantityMax.setVisibility(showSlider ? View.VISIBLE : View.GONE);
            slQuantityInput.setVisibility(View.VISIBLE);
            slSlider.setVisibility(showSlider ? View.VISIBLE : View.GONE);
            tpReverseCheck.setVisibility(View.GONE);
            slReverseCheck.setVisibility(View.GONE);
        } else {
            tpQuantityLabel.setVisibility(View.GONE);
            tpQuantityMax.setVisibility(View.GONE);
            tpQuantityInput.setVisibility(View.GONE);
            tpSlider.setVisibility(View.GONE);
            slQuantityLabel.setVisibility(View.GONE);
            slQuantityMax.setVisibility(View.GONE);
            slQuantityInput.setVisibility(View.GONE);
            slSlider.setVisibility(View.GONE);
            FuturesHoldPositionEntity entity = holdPositionEntity;
            if (entity != null && !TextUtils.isEmpty(entity.getBonusId())) {
                tpReverseCheck.setVisibility(View.GONE);
                slReverseCheck.setVisibility(View.GONE);
            } else {
                tpReverseCheck.setVisibility(View.VISIBLE);
                slReverseCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Return rate for one side. It is valued at the limit order price when a limit order is set,
     * and at the trigger otherwise. In trigger mode with yield type, the typed value is returned
     * with the sign applied; otherwise calcReturnRate uses open price and leverage. An empty or
     * non-positive price gives an empty result.
     */
    private String calcYieldText(boolean isTakeProfit) {
        boolean isLimit = isTakeProfit ? getTpOrderType() == 3 : getSlOrderType() == 3;
        String price;
        if (isTakeProfit) {
            if (isLimit) {
                price = tpOrderPriceInput.getTextValue();
            } else {
                price = getTpPriceInput();
            }
        } else if (isLimit) {
            price = slOrderPriceInput.getTextValue();
        } else {
            price = getSlPriceInput();
        }
        if (!TextUtil.isEmpty(price) && DecimalUtils.compare(price, DecimalUtils.ZERO) > 0) {
            if (!isLimit && isTakeProfit && tpPriceType == 0) {
                if (tpSignView.getVisibility() == View.VISIBLE) {
                    return "-" + tpValueInput.getTextValue();
                }
                return tpValueInput.getTextValue();
            }
            if (!isLimit && !isTakeProfit && slPriceType == 0) {
                if (slSignView.getVisibility() == View.VISIBLE) {
                    return "-" + slValueInput.getTextValue();
                }
                return slValueInput.getTextValue();
            }
            return FuturesCalculator.calcReturnRate(symbolEntity, isLong, price, getOpenPriceText(), getLeverage());
        }
        return "";
    }

    private void onSlPriceFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            slFocusSource = 1;
        }
    }

    /**
     * Re-derives the SL pair after the SL quantity changes, because PnL conversions depend on
     * volume. Nothing happens when both fields are empty. While the price compares as zero, the
     * price is rebuilt from the value, and for a non-positive value the value is then rebuilt from
     * that price. Otherwise slFocusSource decides which field is kept.
     */
    private void onSlQuantityChanged() {
        if (TextUtils.isEmpty(slPriceInput.getTextValue()) && TextUtils.isEmpty(slValueInput.getTextValue())) {
            return;
        }
        String value = slValueInput.getTextValue();
        String zero = DecimalUtils.ZERO;
        if (DecimalUtils.compare(value, zero) <= 0 && DecimalUtils.compare(slPriceInput.getTextValue(), zero) == 0) {
            calcSlPriceText();
            recalcSlFromPrice();
            refreshSlHints();
            return;
        }
        if (DecimalUtils.compare(slValueInput.getTextValue(), zero) > 0 && DecimalUtils.compare(slPriceInput.getTextValue(), zero) == 0) {
            calcSlPriceText();
            refreshSlHints();
            return;
        }
        if (slFocusSource == 1) {
            recalcSlFromPrice();
        } else {
            calcSlPriceText();
        }
        refreshSlHints();
    }

    /**
     * Width for the trend popup anchors: the longest of three labels by character count, measured
     * at 14dp text plus 32dp padding, but at least 110dp. At density 3, a 200px label gives 200 +
     * 96 = 296, so 330 (110dp) is used.
     */
    private int calcMaxLabelWidth() {
        int minWidth = UiUtils.dpToPx(getContext(), 110.0F);
        String[] keys = {"ob_fair_price", "ob_contract_index_price_1", "ob_trade_last_price"};
        String longest = "";
        for (int i = 0; i < 3; i++) {
            String label = ResourceStrings.getString(keys[i]);
            if (label.length() > longest.length()) {
                longest = label;
            }
        }
        Paint paint = new TextPaint();
        paint.setTextSize(UiUtils.dpToPx(getContext(), 14.0F));
        int padding = UiUtils.dpToPx(getContext(), 32.0F);
        return Math.max(minWidth, (int) paint.measureText(longest) + padding);
    }

    /**
     * Records that the SL value was the last SL field focused.
     */
    private void onSlValueFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            slFocusSource = 2;
        }
    }

    /**
     * Swaps the SL dropdown icon in place. The cast works because bindViews set
     * LinkMovementMethod, which makes TextView store its text as a SpannableString. The icon
     * occupies the single character at slSpanIndex. Passing the span already in place does
     * nothing.
     */
    private void setSlSpan(PaddedImageSpan span) {
        if (slIconSpan == span) {
            return;
        }
        SpannableString ss = (SpannableString) slResultView.getText();
        ss.removeSpan(slIconSpan);
        this.slIconSpan = span;
        int index = slSpanIndex;
        ss.setSpan(span, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        slResultView.setText(ss);
    }

    /**
     * Label for a trend: 2 is the fair price, 3 the index price, and any other value the last
     * price.
     */
    private String getPriceTypeLabel(int trend) {
        if (trend != 2) {
            if (trend != 3) {
                return ResourceStrings.getString("ob_trade_last_price");
            }
            return ResourceStrings.getString("ob_contract_index_price");
        }
        return ResourceStrings.getString("ob_fair_price");
    }

    /**
     * Switching between yield (0) and PnL (1) clears both TP fields instead of converting them.
     * The value field's hint, scale and sign are then reset for the new type.
     */
    private void onTpTypeSelected(SpinnerView.ItemBean entry) {
        int type = entry.getValue();
        if (tpPriceType == type) {
            return;
        }
        tpPriceType = type;
        setTpValueText("");
        tpPriceInput.setText("");
        resetTpInput();
        refreshTpHints();
    }

    /**
     * Each write also refreshes the hint, which depends on slPriceType.
     */
    private void setSlValueText(String value) {
        slValueInput.setText(value);
        slValueInput.setHint(getHintText(slPriceType));
    }

    /**
     * Entrust sources have no quantities or reverse options, so every such row is hidden.
     */
    private void hideAllInputViews() {
        tpQuantityLabel.setVisibility(View.GONE);
        tpQuantityMax.setVisibility(View.GONE);
        tpQuantityInput.setVisibility(View.GONE);
        tpSlider.setVisibility(View.GONE);
        slQuantityLabel.setVisibility(View.GONE);
        slQuantityMax.setVisibility(View.GONE);
        slQuantityInput.setVisibility(View.GONE);
        slSlider.setVisibility(View.GONE);
        tpReverseCheck.setVisibility(View.GONE);
        slReverseCheck.setVisibility(View.GONE);
    }

    /**
     * SL counterpart of onTpTypeSelected. Both SL fields are cleared and the value field is
     * reconfigured for the new type.
     */
    private void onSlTypeSelected(SpinnerView.ItemBean entry) {
        int type = entry.getValue();
        if (slPriceType == type) {
            return;
        }
        slPriceType = type;
        setSlValueText("");
        slPriceInput.setText("");
        resetSlInput();
        refreshSlHints();
    }

    /**
     * Moves the sign of a computed SL value into slSignView. Negative numbers show it and zero or
     * positive ones hide it. An empty or non-numeric value shows it, which is the state
     * resetSlInput leaves.
     */
    private void updateSlSignVisibility(String value) {
        if (!DecimalUtils.isNumeric(value)) {
            slSignView.setVisibility(View.VISIBLE);
            return;
        }
        if (DecimalUtils.compare(value, DecimalUtils.ZERO) >= 0) {
            slSignView.setVisibility(View.GONE);
            return;
        }
        slSignView.setVisibility(View.VISIBLE);
    }

    /**
     * Analytics parameters. The position id and open type come from the first available source:
     * the held position, else the stop order (id only), else the pending entrust (open type only),
     * else the cached open type for the symbol and side.
     */
    private FuturesTrackingHelper.TpslParams buildTradeParams() {
        FuturesTrackingHelper.TpslParams params = new FuturesTrackingHelper.TpslParams();
        params.source = sourceTag;
        FuturesHoldPositionEntity position = holdPositionEntity;
        if (position != null) {
            params.positionId = position.getPositionId();
            params.openType = holdPositionEntity.getOpenType();
        } else {
            FuturesStopOrderEntity stopOrder = stopOrderEntity;
            if (stopOrder != null) {
                params.positionId = stopOrder.getPositionId();
            } else {
                FuturesCurrentEntrustEntity entrust = currentEntrustEntity;
                if (entrust != null) {
                    params.openType = entrust.getOpenType();
                } else {
                    FuturesMarketSymbolEntity symbol = symbolEntity;
                    if (symbol != null) {
                        params.openType = ContractDataCache.getOpenType(symbol.getSymbol(), isLong);
                    }
                }
            }
        }
        FuturesStopOrderEntity stopOrder = stopOrderEntity;
        if (stopOrder != null) {
            params.stopOrderId = stopOrder.getId();
        }
        FuturesMarketSymbolEntity symbol = symbolEntity;
        if (symbol != null) {
            params.symbol = symbol.getSymbol();
        }
        params.isLong = isLong;
        params.leverage = getLeverage();
        String openPrice = getOpenPriceText();
        if ("TYPE_ENTRUST_TP_SL".equals(sourceTag) || "TYPE_ENTRUST_TP_SL".equals(sourceTag)
                || "TYPE_ALTER_ENTRUST_TP_SL".equals(sourceTag)) {
            params.entrustPrice = openPrice;
        }
        // Open, last and liquidation prices are reported for every mode except fresh parameters.
        // The last price is filled below in any case.
        if (entityMode != 2) {
            params.openPrice = openPrice;
            params.lastPrice = getLastPriceText();
            FuturesMarketSymbolEntity entity = symbolEntity;
            if (entity != null) {
                params.liquidatePrice = DecimalUtils.formatPrice(liqPrice, entity.getPriceScale());
            } else {
                params.liquidatePrice = liqPrice;
            }
        }
        if (params.lastPrice == null) {
            params.lastPrice = getLastPriceText();
        }
        params.volType = volType;
        return params;
    }

    /**
     * Hides the keyboard for the focused view when it is a TextView, which includes EditText. It
     * does nothing before the dialog is attached.
     */
    private void hideKeyboard() {
        if (getContext() != null && getDialog() != null) {
            View currentFocus = getDialog().getCurrentFocus();
            if (currentFocus instanceof TextView) {
                KeyboardUtils.hideKeyboard(currentFocus, getContext());
            }
        }
    }

    /**
     * TP counterpart of onSlQuantityMaxClick: fills tpMaxValue into text and tag with the slider
     * at 100, then re-derives the TP pair.
     */
    private void onTpQuantityMaxClick(View v) {
        tpSlider.setProgress(100.0F);
        tpQuantityInput.setText(tpMaxValue);
        tpQuantityInput.setTag(tpMaxValue);
        tpQuantityInput.getEditText().setSelection(tpQuantityInput.getTextValue().length());
        onTpQuantityChanged();
    }

    /**
     * TP counterpart of onSlQuantityChanged. It re-derives the TP price pair for the new volume,
     * keeping the field named by tpFocusSource.
     */
    private void onTpQuantityChanged() {
        if (TextUtils.isEmpty(tpPriceInput.getTextValue()) && TextUtils.isEmpty(tpValueInput.getTextValue())) {
            return;
        }
        String value = tpValueInput.getTextValue();
        String zero = DecimalUtils.ZERO;
        if (DecimalUtils.compare(value, zero) <= 0 && DecimalUtils.compare(tpPriceInput.getTextValue(), zero) == 0) {
            calcTpPriceText();
            recalcTpPrice();
            refreshTpHints();
            return;
        }
        if (DecimalUtils.compare(tpValueInput.getTextValue(), zero) > 0 && DecimalUtils.compare(tpPriceInput.getTextValue(), zero) == 0) {
            calcTpPriceText();
            refreshTpHints();
            return;
        }
        if (tpFocusSource == 1) {
            recalcTpPrice();
        } else {
            calcTpPriceText();
        }
        refreshTpHints();
    }

    /**
     * The position tab selects whole-position volume (2) and the batch tab selects 1. Visibility,
     * the limit boxes and both summaries are then refreshed to match.
     */
    private void setOrderMode(boolean isPositionMode, boolean showSlider) {
        int type;
        if (isPositionMode) {
            type = 2;
        } else {
            type = 1;
        }
        volType = type;
        setQuantityViewsVisibility(type, showSlider);
        setLimitCheckVisibility(volType);
        refreshTpHints();
        refreshSlHints();
    }

    /**
     * Setup for editing an existing stop order. setupTabs runs first and may switch to batch mode
     * through its listener. The side and leverage then come from the position, overriding the stop
     * order's own side.
     */
    private void initFromStopOrder() {
        setupTabs(true);
        setTabVisible(true);
        isLong = stopOrderEntity.isLong();
        FuturesHoldPositionEntity entity = holdPositionEntity;
        if (entity != null) {
            isLong = entity.isLongPosition();
            if (isLong) {
                longLeverage = holdPositionEntity.getLeverage();
            } else {
                shortLeverage = holdPositionEntity.getLeverage();
            }
            refreshOpenPrice();
            lastPriceValue.setValue(getLastPriceText());
            if (!TextUtils.isEmpty(klineSelectedPrice)) {
                Boolean dragIsTakeProfit = klineDragIsTakeProfit;
                // A chart-picked price replaces one side's stored trigger. The explicit drag flag
                // takes precedence; without it, isKlineAboveAvg decides.
                if (dragIsTakeProfit != null ? dragIsTakeProfit.booleanValue() : isKlineAboveAvg()) {
                    tpPriceInput.setText(klineSelectedPrice);
                    slPriceInput.setText(stopOrderEntity.getStopLossPrice());
                } else {
                    tpPriceInput.setText(stopOrderEntity.getTakeProfitPrice());
                    slPriceInput.setText(klineSelectedPrice);
                }
            } else {
                tpPriceInput.setText(stopOrderEntity.getTakeProfitPrice());
                slPriceInput.setText(stopOrderEntity.getStopLossPrice());
            }
            // Listeners are bound only after initData, so the value fields are derived explicitly
            // here from the prices that were just set.
            recalcTpPrice();
            recalcSlFromPrice();
            // Trends keep their default of 1 unless the stop order carries a positive one.
            if (stopOrderEntity.getProfitTrend() > 0) {
                tpTrend = stopOrderEntity.getProfitTrend();
            }
            if (stopOrderEntity.getLossTrend() > 0) {
                slTrend = stopOrderEntity.getLossTrend();
            }
            holdVolume = holdPositionEntity.getHoldVol();
            tpVolume = stopOrderEntity.getTakeProfitVol();
            slVolume = stopOrderEntity.getStopLossVol();
            // A batch stop order shows its own quantities in the fields and per-side maxima
            // computed from the free volume.
            if (1 == stopOrderEntity.getVolType()) {
                String tpInputValue = !TextUtils.isEmpty(tpVolume) ? FuturesCalculator.formatOrderVolume(symbolEntity, tpVolume, lastPrice) : null;
                String slInputValue = null;
                if (!TextUtils.isEmpty(slVolume)) {
                    slInputValue = FuturesCalculator.formatOrderVolume(symbolEntity, slVolume, lastPrice);
                }
                String existingTpVol = "0";
                String existingSlVol = "0";
                // Sums the TP and SL volumes of other batch orders on the same side, skipping
                // position-level orders and the order being edited.
                for (FuturesStopOrderEntity order : ContractDataCache.getActiveStopOrdersBySymbol(symbolEntity.getSymbol())) {
                    if (order.isLong() == isLong && !order.isPositionStopOrder() && !stopOrderEntity.getId().equals(order.getId())) {
                        existingTpVol = DecimalUtils.add(existingTpVol, order.getTakeProfitVol());
                        existingSlVol = DecimalUtils.add(existingSlVol, order.getStopLossVol());
                    }
                }
                // Free volume never drops below this order's own volume. Example: hold 100, other
                // orders with TP 30, this order with TP 20 gives max(70, 20, 0) = 70.
                tpVolume = DecimalUtils.max(DecimalUtils.subtract(holdPositionEntity.getHoldVol(), existingTpVol), tpVolume, DecimalUtils.ZERO);
                tpMaxValue = FuturesCalculator.formatOrderVolume(symbolEntity, tpVolume, lastPrice);
                slVolume = DecimalUtils.max(DecimalUtils.subtract(holdPositionEntity.getHoldVol(), existingSlVol), slVolume, DecimalUtils.ZERO);
                slMaxValue = FuturesCalculator.formatOrderVolume(symbolEntity, slVolume, lastPrice);
                setMaxLabel(tpQuantityMax, tpMaxValue);
                setEndAllText(tpQuantityInput, tpInputValue);
                setMaxLabel(slQuantityMax, slMaxValue);
                setEndAllText(slQuantityInput, slInputValue);
            }
        }
    }

    private void onTpLimitTitleClick(View v) {
        showTipDialog(ResourceStrings.getString("ob_contract_tp_limit_order_title"),
                ResourceStrings.getString("ob_contract_tp_limit_order_hover"));
    }

    /**
     * Writes the TP value and refreshes the hint that depends on tpPriceType.
     */
    private void setTpValueText(String value) {
        tpValueInput.setText(value);
        tpValueInput.setHint(getHintText(tpPriceType));
    }

    /**
     * Scans the position's active stop orders. A position-level order sets hasPositionTpSl, and
     * batch orders are summed per side. batchQuantityFull is set when both sums reach the hold
     * volume, for example hold 10 with TP 10 and SL 12. It must run before setupTabs, which reads
     * both flags.
     */
    private void loadPositionStopOrders() {
        List<FuturesStopOrderEntity> entities = ContractDataCache.getActiveStopOrdersByPosition(holdPositionEntity.getPositionId());
        if (ListUtils.isEmpty(entities)) {
            return;
        }
        String holdVol = holdPositionEntity.getHoldVol();
        String existingTpVol = "0";
        String existingSlVol = "0";
        for (FuturesStopOrderEntity entity : entities) {
            if (entity.isPositionStopOrder()) {
                hasPositionTpSl = true;
                continue;
            }
            existingTpVol = DecimalUtils.add(existingTpVol, entity.getTakeProfitVol());
            existingSlVol = DecimalUtils.add(existingSlVol, entity.getStopLossVol());
        }
        batchQuantityFull = DecimalUtils.compare(existingTpVol, holdVol) >= 0 && DecimalUtils.compare(existingSlVol, holdVol) >= 0;
    }

    /**
     * The value types are restored before the inputs are configured so that scales and hints
     * match. The mode is set before the init routine that reads it, and a stop order takes
     * precedence over a position, which takes precedence over an entrust.
     */
    private void initData() {
        restoreTypesFromEntrust();
        setTpPriceInputs();
        resetTpInput();
        setSlPriceInputs();
        resetSlInput();
        if (stopOrderEntity != null) {
            entityMode = 0;
            initFromStopOrder();
        } else if (holdPositionEntity != null) {
            entityMode = 1;
            loadPositionStopOrders();
            initFromHoldPosition();
        } else {
            FuturesCurrentEntrustEntity entity = currentEntrustEntity;
            if (entity != null) {
                entityMode = 3;
                // A pending entrust is converted into the same parameter object used for fresh
                // parameters, so both go through initEntrustParams.
                entrustTpSlParamEntity = buildEntrustParams(symbolEntity, entity);
                initEntrustParams();
            } else {
                entityMode = 2;
                initEntrustParams();
            }
        }
        TextView dialogTitleView = getTitleView();
        if (dialogTitleView != null) {
            dialogTitleView.setMaxLines(1);
            dialogTitleView.setEllipsize(TextUtils.TruncateAt.END);
            setTitle2(buildTitle());
        }
        liqPriceValue.setScale(symbolEntity.getPriceScale());
        liqPriceValue.setValueWithMode(liqPrice, true);
        noticeView.setInfo(ResourceStrings.getString("ob_futures_tpsl_warning_tips"));
        refreshTpHints();
        refreshSlHints();
    }

    private void onSlLimitTitleClick(View v) {
        showTipDialog(ResourceStrings.getString("ob_contract_sl_limit_order_title"),
                ResourceStrings.getString("ob_contract_sl_limit_order_hover"));
    }

    /**
     * Moves the sign of a computed TP value into tpSignView. Only a negative number shows it; an
     * empty or non-numeric value hides it.
     */
    private void updateTpSignVisibility(String value) {
        if (!DecimalUtils.isNumeric(value)) {
            tpSignView.setVisibility(View.GONE);
            return;
        }
        if (DecimalUtils.compare(value, DecimalUtils.ZERO) >= 0) {
            tpSignView.setVisibility(View.GONE);
            return;
        }
        tpSignView.setVisibility(View.VISIBLE);
    }

    /**
     * Places the popup anchor under the clicked label by measuring the label's horizontal start in
     * the text layout. In RTL the margin is counted from the view width: with width 600 and offset
     * 450, the margin is 150.
     */
    private void updateArrowPosition(View textView, ClickableSpan span, boolean isTpArrow) {
        TextView tv = (TextView) textView;
        int spanStart = ((SpannableString) tv.getText()).getSpanStart(span);
        int offset = (int) tv.getLayout().getPrimaryHorizontal(spanStart);
        View arrow;
        if (isTpArrow) {
            arrow = tpArrowView;
        } else {
            arrow = slArrowView;
        }
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) arrow.getLayoutParams();
        lp.setMarginStart(ThemeColors.isRtl() ? textView.getWidth() - offset : offset);
        arrow.setLayoutParams(lp);
    }

    /**
     * Runs after initData, so the values filled during setup did not pass through these listeners.
     */
    private void bindListeners() {
        // Switching side changes the title and clears both sides' prices and values, so no value
        // computed for the previous side remains.
        tradeSegmented.setOnClickListener(new TradeSegmented.SegmentClickListener() {
            @Override
            public void onRightSelected() {
                isLong = false;
                AlterStopLossDialog.this.setTitle2(buildTitle());
                tpPriceInput.setText("");
                setTpValueText("");
                slPriceInput.setText("");
                setSlValueText("");
            }

            @Override
            public void onLeftSelected() {
                isLong = true;
                AlterStopLossDialog.this.setTitle2(buildTitle());
                tpPriceInput.setText("");
                setTpValueText("");
                slPriceInput.setText("");
                setSlValueText("");
            }
        });
        tpTitle.setOnClickListener(v -> onTpCalcTipClick(v));
        slTitle.setOnClickListener(v -> onSlCalcTipClick(v));
        // A price edit recomputes the value only while the price field has focus. Writes made by
        // calcTpPriceText then do not loop back into another recalculation.
        tpPriceInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tpPriceInput.getEditText().hasFocus()) {
                    recalcTpPrice();
                    refreshTpHints();
                }
            }
        });
        tpPriceInput.setOnFocusListener((v, hasFocus) -> onTpPriceFocus(v, hasFocus));
        tpValueInput.setOnFocusListener((v, hasFocus) -> onTpValueFocus(v, hasFocus));
        tpValueInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A value edit drives the price only while focused. Clearing the text also hides
                // the sign.
                if (tpValueInput.hasFocus()) {
                    if (TextUtils.isEmpty(s.toString())) {
                        updateTpSignVisibility("");
                    }
                    calcTpPriceText();
                    refreshTpHints();
                }
            }
        });
        // Unlike TP, SL price changes refresh the hints even without focus, so the liquidation
        // warning follows prices that are pasted or derived.
        slPriceInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (slPriceInput.getEditText().hasFocus()) {
                    recalcSlFromPrice();
                }
                refreshSlHints();
            }
        });
        slPriceInput.setOnFocusListener((v, hasFocus) -> onSlPriceFocus(v, hasFocus));
        slValueInput.setOnFocusListener((v, hasFocus) -> onSlValueFocus(v, hasFocus));
        slValueInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (slValueInput.hasFocus()) {
                    if (TextUtils.isEmpty(s.toString())) {
                        updateSlSignVisibility("");
                    }
                    calcSlPriceText();
                }
                refreshSlHints();
            }
        });
        // The spinners offer yield (0) and PnL (1), opening on the current type. Showing the popup
        // hides the keyboard.
        tpTypeSpinner.updateData(getTypeItems(), tpPriceType);
        tpTypeSpinner.setPopupListener(itemBean -> onTpTypeSelected(itemBean));
        tpTypeSpinner.setOnPopupVisibilityChangedListener(new SpinnerView.OnPopupVisibilityChangedListener() {
            @Override
            public void onPopupShow() {
                hideKeyboard();
            }

            @Override
            public void onPopupDismiss() {
            }
        });
        slTypeSpinner.updateData(getTypeItems(), slPriceType);
        slTypeSpinner.setPopupListener(bean -> onSlTypeSelected(bean));
        slTypeSpinner.setOnPopupVisibilityChangedListener(new SpinnerView.OnPopupVisibilityChangedListener() {
            @Override
            public void onPopupShow() {
                hideKeyboard();
            }

            @Override
            public void onPopupDismiss() {
            }
        });
        // Typing resets the slider to 0; the slider listener leaves the text alone because it
        // holds no "%". A value above tpMaxValue is replaced by the max and the watcher returns;
        // the capped setText re-enters this watcher, which then stores the tag and re-derives.
        tpQuantityInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tpQuantityInput.getEditText().isFocused()) {
                    tpSlider.setProgress(0.0F);
                }
                if (DecimalUtils.compare(s.toString(), tpMaxValue) > 0) {
                    tpQuantityInput.setText(tpMaxValue);
                    tpQuantityInput.setText(tpMaxValue);
                    tpQuantityInput.getEditText().setSelection(tpQuantityInput.getTextValue().length());
                    return;
                }
                // The tag holds the raw quantity that getTpVolume reads, which differs from the
                // text for slider entries.
                tpQuantityInput.setTag(s.toString());
                onTpQuantityChanged();
                refreshTpHints();
            }
        });
        tpQuantityInput.setEndViewClickedListener(v -> onTpQuantityMaxClick(v));
        tpQuantityInput.setOnFocusListener((v, hasFocus) -> onTpQuantityFocus(v, hasFocus));
        // SL counterpart of the TP quantity watcher. A value above slMaxValue is capped by writing
        // the max as both text and tag.
        slQuantityInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (slQuantityInput.getEditText().isFocused()) {
                    slSlider.setProgress(0.0F);
                }
                if (DecimalUtils.compare(s.toString(), slMaxValue) > 0) {
                    slQuantityInput.setText(slMaxValue);
                    slQuantityInput.setTag(slMaxValue);
                    slQuantityInput.getEditText().setSelection(slQuantityInput.getTextValue().length());
                    return;
                }
                slQuantityInput.setTag(s.toString());
                onSlQuantityChanged();
                refreshSlHints();
            }
        });
        slQuantityInput.setOnFocusListener((v, hasFocus) -> onSlQuantityFocus(v, hasFocus));
        slQuantityInput.setEndViewClickedListener(v -> onSlQuantityMaxClick(v));
        confirmView.setOnClickListener(v -> onConfirmViewClick(v));
        faqToggle.setOnClickListener(v -> toggleFaq(v));
        // Slider progress becomes text such as "40%(≈1.0)" with the tag "40%". The "%" in the tag
        // makes getTpVolume take the amount from the slider. Returning to 0 clears a percent entry
        // and focuses the field for typing.
        tpSlider.setOnSeekChangeListener(new SliderBar.OnSeekChangeAdapter() {
            @Override
            public void onProgressChanged(SeekParams seekParams) {
                if (seekParams.progress == 0) {
                    if (tpQuantityInput.getTextValue().contains("%")) {
                        tpQuantityInput.setText("");
                        tpQuantityInput.setTag("");
                        tpQuantityInput.getEditText().requestFocus();
                    }
                } else {
                    tpQuantityInput.clearFocus();
                    String percent = PercentUtils.formatPercent("" + seekParams.progress);
                    String amount = "(\u2248" + formatTpPercentValue(seekParams.progress) + ")";
                    String text = percent + amount;
                    tpQuantityInput.setText(text);
                    tpQuantityInput.setTag(percent);
                }
            }
        });
        // Same slider handling for SL, read by getSlVolume.
        slSlider.setOnSeekChangeListener(new SliderBar.OnSeekChangeAdapter() {
            @Override
            public void onProgressChanged(@NonNull SeekParams seekParams) {
                if (seekParams.progress == 0) {
                    if (slQuantityInput.getTextValue().contains("%")) {
                        slQuantityInput.setText("");
                        slQuantityInput.setTag("");
                        slQuantityInput.getEditText().requestFocus();
                    }
                } else {
                    slQuantityInput.clearFocus();
                    String percent = PercentUtils.formatPercent("" + seekParams.progress);
                    String amount = "(\u2248" + formatSlPercentValue(seekParams.progress) + ")";
                    String text = percent + amount;
                    slQuantityInput.setText(text);
                    slQuantityInput.setTag(percent);
                }
            }
        });
        tpReverseCheck.setOnTextClickListener(v -> onTpReverseTip(v));
        slReverseCheck.setOnTextClickListener(v -> onSlReverseTip(v));
        tpReverseCheck.setOnCheckedChangeListener((view, isChecked) -> onTpReverseChecked(view, isChecked));
        slReverseCheck.setOnCheckedChangeListener((v, isChecked) -> onSlReverseChecked(v, isChecked));
        bindPriceTextViews();
        // Taps on empty space in the body hide the keyboard.
        rootContainer.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                hideKeyboard();
            }
        });
    }

    private void onTpLimitCheckChanged(View v, boolean checked) {
        setTpOrderPriceVisible(checked);
    }

    private void setTpSpan(PaddedImageSpan span) {
        if (tpIconSpan == span) {
            return;
        }
        SpannableString ss = (SpannableString) tpResultView.getText();
        ss.removeSpan(tpIconSpan);
        this.tpIconSpan = span;
        int index = tpSpanIndex;
        ss.setSpan(span, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tpResultView.setText(ss);
    }

    /**
     * Remaining volume is vol − dealVol, for example 10 ordered and 4 filled gives 6. It is stored
     * only for the entrust's side, both as the raw contract quantity (Cont) and formatted; the
     * other side gets empty strings, and the same applies to leverage. The value types keep their
     * default of 2, so the TP and SL values are read as trigger prices.
     */
    private EntrustTpSlParamEntity buildEntrustParams(FuturesMarketSymbolEntity symbolEntity, FuturesCurrentEntrustEntity currentEntrustEntity) {
        EntrustTpSlParamEntity paramsEntity = new EntrustTpSlParamEntity();
        boolean isLong = currentEntrustEntity.isLong();
        String holdVolume = DecimalUtils.subtract(currentEntrustEntity.getVol(), currentEntrustEntity.getDealVol());
        String longQuantity = isLong ? holdVolume : "";
        String shortQuantity = isLong ? "" : holdVolume;
        String longQuantityValue = FuturesCalculator.formatOrderVolume(symbolEntity, longQuantity, currentEntrustEntity.getPrice());
        String shortQuantityValue = FuturesCalculator.formatOrderVolume(symbolEntity, shortQuantity, currentEntrustEntity.getPrice());
        paramsEntity.setLongQuantity(longQuantityValue);
        paramsEntity.setLongQuantityCont(longQuantity);
        paramsEntity.setShortQuantity(shortQuantityValue);
        paramsEntity.setShortQuantityCont(shortQuantity);
        String longLeverageValue = isLong ? String.valueOf(currentEntrustEntity.getLeverage()) : "";
        String shortLeverageValue = !isLong ? String.valueOf(currentEntrustEntity.getLeverage()) : "";
        paramsEntity.setLong(isLong);
        paramsEntity.setLongLeverage(longLeverageValue);
        paramsEntity.setShortLeverage(shortLeverageValue);
        paramsEntity.setProfitTrend(currentEntrustEntity.getProfitTrend());
        paramsEntity.setTakeProfitValue(currentEntrustEntity.getTakeProfitPrice());
        paramsEntity.setLossTrend(currentEntrustEntity.getLossTrend());
        paramsEntity.setStopLossValue(currentEntrustEntity.getStopLossPrice());
        return paramsEntity;
    }

    private void setTexts() {
        tradeSegmented.setSegmentTexts(ResourceStrings.getString("ob_contarct_make_long"), ResourceStrings.getString("ob_contarct_make_short"));
        // The switch requests focus, so no input field takes focus, and with it the keyboard, when
        // the dialog opens.
        tradeSegmented.requestFocus();
        tradeSegmented.invalidate();
        openPriceLabel.setText(ResourceStrings.getString("ob_contarct_open_position_price"));
        holdAvgLabel.setText(ResourceStrings.getString("ob_hold_avg_price"));
        lastPriceLabel.setText(ResourceStrings.getString("ob_trade_last_price"));
        liqPriceLabel.setText(ResourceStrings.getString("ob_force_close_price"));
        tpTitle.setText(ResourceStrings.getString("ob_contract_profit_set"));
        slTitle.setText(ResourceStrings.getString("ob_contract_loss_set"));
        tpQuantityLabel.setText(ResourceStrings.getString("ob_common_number"));
        slQuantityLabel.setText(ResourceStrings.getString("ob_common_number"));
        tpReverseCheck.setText(ResourceStrings.getString("ob_contract_tp_reverse"));
        tpLimitCheck.setText(ResourceStrings.getString("ob_contract_tp_limit_order_title"));
        slReverseCheck.setText(ResourceStrings.getString("ob_contract_sl_reverse"));
        slLimitCheck.setText(ResourceStrings.getString("ob_contract_sl_limit_order_title"));
        faqToggle.setText(ResourceStrings.getString("ob_contract_tpsl_FAQ"));
        faqTitle.setText(ResourceStrings.getString("ob_contract_tpsl_FAQ"));
        faqTitle1.setText(ResourceStrings.getString("ob_contract_tpsl_FAQ_1"));
        faqDesc1.setText(ResourceStrings.getString("ob_contract_tpsl_FAQ_1_desc"));
        faqTitle2.setText(ResourceStrings.getString("ob_contract_tpsl_FAQ_2"));
        faqDesc2.setText(ResourceStrings.getString("ob_contract_tpsl_FAQ_2_desc"));
        faqTitle3.setText(ResourceStrings.getString("ob_contract_tpsl_FAQ_3"));
        faqDesc3.setText(ResourceStrings.getString("ob_contract_tpsl_FAQ_3_desc"));
    }

    private void onSlLimitCheckChanged(View v, boolean checked) {
        setSlOrderPriceVisible(checked);
    }

    /**
     * Converts a non-empty quantity with FuturesCalculator.calcMarginCurrency, using the unit type
     * for the contract's direction and the lastPrice field, and formats it to volScale. When
     * isContractUnit holds, or the input is empty, it is returned unchanged. The min-quantity
     * check and the volume getters use it.
     */
    private String limitToPercentText(String limit) {
        if (!TextUtil.isEmpty(limit) && !ContractDataCache.isContractUnit(symbolEntity)) {
            int volScale = symbolEntity.getVolScale();
            int volumeUnit = ContractDataCache.getUnitType(symbolEntity.isReverseContract());
            limit = DecimalUtils.format(FuturesCalculator.calcMarginCurrency(symbolEntity, limit, volumeUnit, lastPrice), volScale);
        }
        return limit;
    }

    /**
     * The label, value and icon of each price row share one throttled listener. The tooltip
     * anchors at the icon and pastes the value currently displayed.
     */
    private void bindPriceTextViews() {
        ThrottledClickListener holdAvgClick = new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                showPasteMenu(holdAvgIcon, holdAvgValue.getValue());
            }
        };
        ThrottledClickListener lastPriceClick = new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                showPasteMenu(lastPriceIcon, lastPriceValue.getValue());
            }
        };
        ThrottledClickListener liqPriceClick = new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                showPasteMenu(liqPriceIcon, liqPriceValue.getValue());
            }
        };
        holdAvgLabel.setOnClickListener(holdAvgClick);
        holdAvgValue.setOnClickListener(holdAvgClick);
        holdAvgIcon.setOnClickListener(holdAvgClick);
        lastPriceLabel.setOnClickListener(lastPriceClick);
        lastPriceValue.setOnClickListener(lastPriceClick);
        lastPriceIcon.setOnClickListener(lastPriceClick);
        liqPriceLabel.setOnClickListener(liqPriceClick);
        liqPriceValue.setOnClickListener(liqPriceClick);
        liqPriceIcon.setOnClickListener(liqPriceClick);
    }

    /**
     * Runs from the TradeSegmented tab intercept. Only dialogs holding entrust parameters ask for
     * confirmation. The target tab returns with code 1000 to onDialogResult.
     */
    private void showTabSwitchConfirm(int targetTabIndex) {
        if (entrustTpSlParamEntity == null) {
            return;
        }
        Bundle confirmDialog = new MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_note_1"))
                .setCancelable(false)
                .setMessage(ResourceStrings.getString("ob_futures_tpsl_dialog_switch_title"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), 1000)
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .getBundle();
        confirmDialog.putInt("dialog_arg_tab_id", targetTabIndex);
        SimpleCenterDialog.showBundle(getChildFragmentManager(), confirmDialog);
    }

    /**
     * Value 0 is yield, shown as "%", and value 1 is PnL in USDT. These values are what
     * tpPriceType and slPriceType hold.
     */
    private List<SpinnerView.ItemBean> getTypeItems() {
        SpinnerView.ItemBean yieldItem = new SpinnerView.ItemBean(ResourceStrings.getString("ob_contract_tpsl_type_yield_with_unit"), 0);
        yieldItem.setDisplayAlias("%");
        SpinnerView.ItemBean pnlItem = new SpinnerView.ItemBean(ResourceStrings.format("ob_contract_tpsl_type_pnl_with_unit", "USDT"), 1);
        pnlItem.setDisplayAlias("USDT");
        List<SpinnerView.ItemBean> items = new ArrayList<>();
        items.add(yieldItem);
        items.add(pnlItem);
        return items;
    }

    /**
     * Must run before initData, because buildResultText reads these spans, including rateSpan's
     * color and the icon spans. Both sides start with the down arrow, and icons are 14dp and
     * tinted with the primary text color.
     */
    private void initSpans() {
        Drawable upDrawable = ContextCompat.getDrawable(getContext(), R.drawable.spinner_arrow_up_14dp);
        Drawable downDrawable = ContextCompat.getDrawable(getContext(), R.drawable.spinner_arrow_down_14dp);
        int iconSize = UiUtils.dpToPx(getContext(), 14.0F);
        int iconColor = UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary);
        upDrawable.setBounds(0, 0, iconSize, iconSize);
        downDrawable.setBounds(0, 0, iconSize, iconSize);
        upDrawable.setTint(iconColor);
        downDrawable.setTint(iconColor);
        upIconSpan = new PaddedImageSpan(upDrawable);
        PaddedImageSpan downSpan = new PaddedImageSpan(downDrawable);
        downIconSpan = downSpan;
        tpIconSpan = downSpan;
        slIconSpan = downSpan;
        upIconSpan = new PaddedImageSpan(upDrawable);
        downIconSpan = new PaddedImageSpan(downDrawable);
        int positiveColor = UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.upColor);
        int negativeColor = UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.downColor);
        int neutralColor = UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textSecondary);
        priceTypeSpan = new ForegroundColorSpan(iconColor);
        orderPriceSpan = new ForegroundColorSpan(iconColor);
        triggerPriceSpan = new ForegroundColorSpan(iconColor);
        neutralSpan = new ForegroundColorSpan(neutralColor);
        positiveSpan = new ForegroundColorSpan(positiveColor);
        negativeSpan = new ForegroundColorSpan(negativeColor);
        rateSpan = new ForegroundColorSpan(neutralColor);
        // Clicking the TP type label hides the keyboard, aligns the anchor under the label,
        // creates the trend popup once, preselects row tpTrend − 1 and shows the up icon until the
        // popup is dismissed.
        tpTitleSpan = new ClickableSpan() {
            private void onItemSelected(int position) {
                // Only a changed trend triggers a summary refresh; the popup closes either way.
                int type = popupItems.get(position).getValue();
                if (tpTrend != type) {
                    tpTrend = type;
                    refreshTpHints();
                }
                tpPopup.dismiss();
            }

            @Override
            public void onClick(View view) {
                hideKeyboard();
                updateArrowPosition(view, this, true);
                if (tpPopup == null) {
                    tpPopup = new SimpleListPopup(tpArrowView, popupItems, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setTpSpan(downIconSpan);
                        }
                    });
                    tpPopup.setOnItemClickListener(position -> onItemSelected(position));
                }
                tpPopup.setSelectedIndex(tpTrend - 1);
                tpPopup.show();
                setTpSpan(upIconSpan);
            }

            // No underline is drawn, so the clickable label looks like plain colored text.
            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setUnderlineText(false);
            }
        };
        // SL counterpart of the TP label span, driving slTrend, slPopup and the SL icon.
        slTitleSpan = new ClickableSpan() {
            private void onItemSelected(int position) {
                int type = popupItems.get(position).getValue();
                if (slTrend != type) {
                    slTrend = type;
                    refreshSlHints();
                }
                slPopup.dismiss();
            }

            @Override
            public void onClick(View view) {
                hideKeyboard();
                updateArrowPosition(view, this, false);
                if (slPopup == null) {
                    slPopup = new SimpleListPopup(slArrowView, popupItems, new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setSlSpan(downIconSpan);
                        }
                    });
                    slPopup.setOnItemClickListener(position -> onItemSelected(position));
                }
                slPopup.setSelectedIndex(slTrend - 1);
                slPopup.show();
                setSlSpan(upIconSpan);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setUnderlineText(false);
            }
        };
    }

    /**
     * Clicking a blocked tab explains why: the position tab when a position-level TP/SL exists,
     * the batch tab when the batch quantity is full.
     */
    private void showTabTip(int position) {
        if (position == 0 && hasPositionTpSl) {
            ToastHelper.showInfo(ResourceStrings.getString("ob_contract_have_set_position_tp_sl_order_tip"));
            return;
        }
        if (position == 1 && batchQuantityFull) {
            ToastHelper.showInfo(ResourceStrings.getString("ob_contract_batch_tp_sl_quantity_full_tip"));
        }
    }

    /**
     * Rows for trends 1, 2 and 3 in that order, so a trend maps to row trend − 1.
     */
    private List<SimpleListPopup.Item> buildTypeItems() {
        List<SimpleListPopup.Item> contractSpinnerItems = new ArrayList<>();
        contractSpinnerItems.add(new SimpleListPopup.Item(getPriceTypeLabel(1), 1));
        contractSpinnerItems.add(new SimpleListPopup.Item(getPriceTypeLabel(2), 2));
        contractSpinnerItems.add(new SimpleListPopup.Item(getPriceTypeLabel(3), 3));
        return contractSpinnerItems;
    }

    /**
     * Configures the SL value field for the current type: up to 8 integer digits, the matching
     * hint and scale, empty progress, and the sign in its empty-value state.
     */
    private void resetSlInput() {
        slValueInput.setIntegerPartLength(8);
        slValueInput.setHint(getHintText(slPriceType));
        if (slPriceType == 1) {
            slValueInput.setProgress("");
            slValueInput.setScale(getSlScale());
        } else {
            slValueInput.setProgress("");
            slValueInput.setScale(getSlScale());
        }
        updateSlSignVisibility("");
    }

    /**
     * Handles results from child center dialogs. Codes 2112 and 2404 submit the prices carried in
     * the bundle. Code 1000 removes the tab intercept and selects the requested tab, after which
     * switches are no longer intercepted.
     */
    private void onDialogResult(String requestKey, Bundle bundle) {
        int resultCode = bundle.getInt("result_action_code");
        switch (resultCode) {
            case 2112:
            case 2404:
                submitStopLoss(bundle.getString(ARG_TP_PRICE), bundle.getString(ARG_SL_PRICE));
                break;
            case 1000:
                tradeSegmented.setOnTabInterceptListener(null);
                int tabId = bundle.getInt("dialog_arg_tab_id", -1);
                tradeSegmented.selectTabAt(tabId);
                break;
        }
    }

    private void setEndTextOnly(NumberInputView input) {
        setEndAllText(input, null);
    }

    /**
     * The SL trigger and order price fields step by the symbol's price unit, use its price scale
     * and allow 8 integer digits, with a fixed USDT unit label.
     */
    private void setSlPriceInputs() {
        slPriceInput.setUnitText("USDT");
        slPriceInput.setHint(ResourceStrings.getString("ob_order_trigger_price"));
        slPriceInput.setProgress(symbolEntity.getPriceUnit());
        slPriceInput.setScale(symbolEntity.getPriceScale());
        slPriceInput.setIntegerPartLength(8);
        slOrderPriceInput.setUnitText("USDT");
        slOrderPriceInput.setHint(ResourceStrings.getString("ob_contract_order_price"));
        slOrderPriceInput.setProgress(symbolEntity.getPriceUnit());
        slOrderPriceInput.setScale(symbolEntity.getPriceScale());
        slOrderPriceInput.setIntegerPartLength(8);
        slLimitHint.setHint(ResourceStrings.getString("ob_contract_limit_price"));
    }

    /**
     * A pasted price is set without focus, so the watcher ignores it and the value is recomputed
     * here before the tooltip closes.
     */
    private void onPasteTpClick(String price, Tooltip popup, View v) {
        tpPriceInput.setText(price);
        tpPriceInput.getEditText().setSelection(tpPriceInput.getTextValue().length());
        recalcTpPrice();
        popup.dismiss();
    }

    /**
     * Shows the "All" end text. When a value is given, it is written to both text and tag so the
     * volume getters see it.
     */
    private void setEndAllText(NumberInputView input, String value) {
        input.setEndText(ResourceStrings.getString("ob_common_all"));
        if (!TextUtils.isEmpty(value)) {
            input.setText(value);
            input.setTag(value);
        }
    }

    /**
     * The long/short switch appears only for fresh parameters in hedge mode. A type-2 value
     * is a trigger price and the yield or PnL is derived from it; otherwise the stored value is
     * the yield or PnL and the price is derived. Trends keep their default of 1 unless the
     * parameters carry a positive one.
     */
    private void initEntrustParams() {
        setTabVisible(false);
        if (currentEntrustEntity == null && !MyApplication.getApp().isBuySellMode()) {
            tradeSegmented.setVisibility(View.VISIBLE);
        } else {
            tradeSegmented.setVisibility(View.GONE);
        }
        hideAllInputViews();
        EntrustTpSlParamEntity entity = entrustTpSlParamEntity;
        if (entity != null) {
            isLong = entity.isLong();
            tradeSegmented.selectSide(isLong);
            isMarketOrder = entrustTpSlParamEntity.isMarketOrder();
            longLeverage = entrustTpSlParamEntity.getLongLeverage();
            shortLeverage = entrustTpSlParamEntity.getShortLeverage();
            if (entrustTpSlParamEntity.getTakeProfitType() == 2) {
                tpPriceInput.setText(entrustTpSlParamEntity.getTakeProfitValue());
                recalcTpPrice();
                refreshTpHints();
                onTpQuantityChanged();
            } else {
                setTpValueText(entrustTpSlParamEntity.getTakeProfitValue());
                calcTpPriceText();
                refreshTpHints();
            }
            if (entrustTpSlParamEntity.getStopLossType() == 2) {
                slPriceInput.setText(entrustTpSlParamEntity.getStopLossValue());
                recalcSlFromPrice();
                refreshSlHints();
            } else {
                setSlValueText(entrustTpSlParamEntity.getStopLossValue());
                calcSlPriceText();
                refreshSlHints();
            }
            if (entrustTpSlParamEntity.getProfitTrend() > 0) {
                tpTrend = entrustTpSlParamEntity.getProfitTrend();
            }
            if (entrustTpSlParamEntity.getLossTrend() > 0) {
                slTrend = entrustTpSlParamEntity.getLossTrend();
            }
            refreshOpenPrice();
            // Whole volume is the unfilled entrust volume for a pending entrust, and the current
            // side's contract quantity for fresh parameters.
            if (entityMode == 3) {
                holdVolume = DecimalUtils.subtract(currentEntrustEntity.getVol(), currentEntrustEntity.getDealVol());
            } else {
                holdVolume = getEntrustQuantity();
            }
        }
    }

    /**
     * SL counterpart of onPasteTpClick.
     */
    private void onPasteSlClick(String price, Tooltip popup, View v) {
        slPriceInput.setText(price);
        slPriceInput.getEditText().setSelection(slPriceInput.getTextValue().length());
        recalcSlFromPrice();
        popup.dismiss();
    }

    /**
     * Max label in the form "Max: value unit", with the unit taken from the symbol's volume unit.
     */
    private void setMaxLabel(NumericalTextView view, String value) {
        view.setPrefix(ResourceStrings.getString("ob_common_max") + ": ");
        view.setValue(value);
        view.setSuffix(ContractDataCache.getVolUnit(symbolEntity));
    }

    /**
     * Setup for a held position. Tabs come first, then side, leverage, prices and the optional
     * chart price. Free batch volume per side is hold minus the existing batch volume on that
     * side, floored at 0, so hold 100 with 120 already set gives 0. The trailing view receives
     * contract, position and ticker, and re-checks confirm on every input change.
     */
    private void initFromHoldPosition() {
        setupTabs(true);
        setTabVisible(true);
        FuturesHoldPositionEntity entity = holdPositionEntity;
        if (entity != null) {
            isLong = entity.isLongPosition();
            if (isLong) {
                longLeverage = holdPositionEntity.getLeverage();
            } else {
                shortLeverage = holdPositionEntity.getLeverage();
            }
            refreshOpenPrice();
            lastPriceValue.setValue(getLastPriceText());
            if (!TextUtils.isEmpty(klineSelectedPrice)) {
                if (isKlineAboveAvg()) {
                    tpPriceInput.setText(klineSelectedPrice);
                } else {
                    slPriceInput.setText(klineSelectedPrice);
                }
            }
            recalcTpPrice();
            recalcSlFromPrice();
            String existingTpVol = "0";
            String existingSlVol = "0";
            for (FuturesStopOrderEntity order : ContractDataCache.getActiveStopOrdersBySymbol(symbolEntity.getSymbol())) {
                if (order.isLong() == isLong && !order.isPositionStopOrder()) {
                    existingTpVol = DecimalUtils.add(existingTpVol, order.getTakeProfitVol());
                    existingSlVol = DecimalUtils.add(existingSlVol, order.getStopLossVol());
                }
            }
            tpVolume = DecimalUtils.max(DecimalUtils.subtract(holdPositionEntity.getHoldVol(), existingTpVol), DecimalUtils.ZERO);
            tpMaxValue = FuturesCalculator.formatOrderVolume(symbolEntity, tpVolume, lastPrice);
            slVolume = DecimalUtils.max(DecimalUtils.subtract(holdPositionEntity.getHoldVol(), existingSlVol), DecimalUtils.ZERO);
            slMaxValue = FuturesCalculator.formatOrderVolume(symbolEntity, slVolume, lastPrice);
            holdVolume = holdPositionEntity.getHoldVol();
            setMaxLabel(tpQuantityMax, tpMaxValue);
            setEndTextOnly(tpQuantityInput);
            setMaxLabel(slQuantityMax, slMaxValue);
            setEndTextOnly(slQuantityInput);
            FuturesTrailingTakeProfitView trailingView = trailingTpView;
            if (trailingView != null) {
                FuturesMarketSymbolEntity symbol = symbolEntity;
                trailingView.setContractData(symbol, holdPositionEntity, ContractDataCache.getTicker(symbol.getSymbol()));
                trailingTpView.setOnInputChanged(() -> refreshConfirmEnabled());
            }
        }
    }

    /**
     * Reports opening the dialog to the create or edit tracker chosen by shouldUseTpSlApi.
     */
    private void reportTracking() {
        FuturesTrackingHelper.TpslParams params = buildTradeParams();
        if (shouldUseTpSlApi()) {
            FuturesTrackingHelper.TpslCreateTracker.reportSubmit(params);
        } else {
            FuturesTrackingHelper.TpslEditTracker.reportSubmit(params);
        }
    }

    /**
     * Whole-position mode sends the reverse flags, volume type "SAME" and zero volumes. Batch mode
     * sends each non-empty side volume, volume type "SEPARATE" and the total volume, plus a limit
     * order type and price only when a limit box is checked and has a price. A trend is sent only
     * with its price.
     */
    private FuturesPositionAddStopLossParamsEntity buildPositionParams(String tpPrice, String slPrice) {
        FuturesPositionAddStopLossParamsEntity params = new FuturesPositionAddStopLossParamsEntity();
        params.setPositionId("" + holdPositionEntity.getPositionId());
        if (!TextUtil.isEmpty(tpPrice)) {
            params.setTakeProfitPrice(tpPrice);
            params.setProfitTrend(String.valueOf(tpTrend));
        }
        if (!TextUtil.isEmpty(slPrice)) {
            params.setStopLossPrice(slPrice);
            params.setLossTrend(String.valueOf(slTrend));
        }
        params.setVolType(volType);
        if (volType == 2) {
            params.setTakeProfitReverse(getTpReverse());
            params.setStopLossReverse(getSlReverse());
            params.setProfitLossVolType("SAME");
            params.setVol("0");
            params.setTakeProfitVol("0");
            params.setStopLossVol("0");
        } else {
            String tpVol = getTpVolume();
            String slVol = getSlVolume();
            if (!TextUtils.isEmpty(tpVol)) {
                params.setTakeProfitVol(tpVol);
            }
            if (!TextUtils.isEmpty(slVol)) {
                params.setStopLossVol(slVol);
            }
            params.setProfitLossVolType("SEPARATE");
            params.setVol(getTotalVolume());
            if (getTpOrderType() == 3 && !TextUtils.isEmpty(getTpOrderPrice())) {
                params.setTakeProfitOrderType(getTpOrderType());
                params.setTakeProfitOrderPrice(getTpOrderPrice());
            }
            if (getSlOrderType() == 3 && !TextUtils.isEmpty(getSlOrderPrice())) {
                params.setStopLossOrderType(getSlOrderType());
                params.setStopLossOrderPrice(getSlOrderPrice());
            }
        }
        return params;
    }

    /**
     * The limit boxes' labels open explanation sheets, and toggling a box shows or hides that
     * side's order price field.
     */
    private void bindCheckboxes() {
        tpLimitCheck.setOnTextClickListener(v -> onTpLimitTitleClick(v));
        slLimitCheck.setOnTextClickListener(v -> onSlLimitTitleClick(v));
        tpLimitCheck.setOnCheckedChangeListener((view, isChecked) -> onTpLimitCheckChanged(view, isChecked));
        slLimitCheck.setOnCheckedChangeListener((view, isChecked) -> onSlLimitCheckChanged(view, isChecked));
    }

    /**
     * Factory for editing a stop order. The stop order is stored as a Parcelable and the other
     * entities as Serializable. Chart inputs are stored only when present, so onCreateView leaves
     * them null when absent.
     */
    public static AlterStopLossDialog newInstanceWithStopOrder(
            @NonNull FuturesMarketSymbolEntity entity,
            @NonNull FuturesStopOrderEntity stopOrder,
            @NonNull FuturesHoldPositionEntity position,
            @NonNull String lastPrice,
            @NonNull String liqPrice,
            @Nullable String klineSelectedPrice,
            @Nullable Boolean klineDragIsTakeProfit) {
        AlterStopLossDialog dialog = new AlterStopLossDialog();
        Bundle builder = new BottomDialogBuilder().setBottomActionMode(2).setPositive(ResourceStrings.getString("ob_common_confirm")).getBundle();
        builder.putSerializable(ARG_SYMBOL_ENTITY, entity);
        builder.putParcelable(ARG_STOP_ORDER, stopOrder);
        builder.putSerializable(ARG_POSITION_ENTITY, position);
        builder.putString(ARG_LAST_PRICE, lastPrice);
        builder.putString(ARG_LIQ_PRICE, liqPrice);
        if (!TextUtils.isEmpty(klineSelectedPrice)) {
            builder.putString(ARG_KLINE_SELECTED_PRICE, klineSelectedPrice);
        }
        if (klineDragIsTakeProfit != null) {
            builder.putBoolean(ARG_KLINE_DRAG_IS_TAKE_PROFIT, klineDragIsTakeProfit);
        }
        dialog.setArguments(builder);
        return dialog;
    }

    /**
     * A side is included only when both its trigger price and its volume are filled. Empty order
     * prices are sent as null.
     */
    private FuturesBatchStopLossParamsEntity buildBatchParams(String tpPrice, Integer tpOrderType, String tpOrderPrice,
            String slPrice, Integer slOrderType, String slOrderPrice, String stopOrderId) {
        FuturesBatchStopLossParamsEntity params = new FuturesBatchStopLossParamsEntity(stopOrderId);
        String tpVol = getTpVolume();
        String slVol = getSlVolume();
        if (!TextUtil.isEmpty(tpPrice) && !TextUtil.isEmpty(tpVol)) {
            params.setTakeProfitPrice(tpPrice);
            params.setProfitTrend(String.valueOf(tpTrend));
            params.setTakeProfitVolume(tpVol);
            params.setTakeProfitOrderType(tpOrderType);
            params.setTakeProfitOrderPrice(TextUtils.isEmpty(tpOrderPrice) ? null : tpOrderPrice);
        }
        if (!TextUtil.isEmpty(slPrice) && !TextUtil.isEmpty(slVol)) {
            params.setStopLossPrice(slPrice);
            params.setLossTrend(String.valueOf(slTrend));
            params.setStopLossVolume(slVol);
            params.setStopLossOrderType(slOrderType);
            params.setStopLossOrderPrice(TextUtils.isEmpty(slOrderPrice) ? null : slOrderPrice);
        }
        return params;
    }

    /**
     * Type 2 means the stored value is a trigger price and leaves the field type unchanged; 0 or 1
     * selects yield or PnL. It runs before resetTpInput and resetSlInput so those pick the right
     * hint and scale.
     */
    private void restoreTypesFromEntrust() {
        EntrustTpSlParamEntity entity = entrustTpSlParamEntity;
        if (entity != null) {
            if (entity.getTakeProfitType() != 2) {
                tpPriceType = entrustTpSlParamEntity.getTakeProfitType();
            }
            if (entrustTpSlParamEntity.getStopLossType() != 2) {
                slPriceType = entrustTpSlParamEntity.getStopLossType();
            }
        }
    }

    /**
     * Factory for a pending entrust. initData derives the parameters from it and uses mode 3.
     */
    public static AlterStopLossDialog newInstanceWithEntrust(
            @NonNull FuturesMarketSymbolEntity entity,
            @NonNull FuturesCurrentEntrustEntity entrust,
            @NonNull String lastPrice) {
        AlterStopLossDialog dialog = new AlterStopLossDialog();
        Bundle builder = new BottomDialogBuilder().setBottomActionMode(2).setPositive(ResourceStrings.getString("ob_common_confirm")).getBundle();
        builder.putSerializable(ARG_SYMBOL_ENTITY, entity);
        builder.putSerializable(ARG_LIMIT_ENTRUST, entrust);
        builder.putString(ARG_LAST_PRICE, lastPrice);
        dialog.setArguments(builder);
        return dialog;
    }

    /**
     * Single stop-order edit. Each trend is sent only with its price, and both reverse flags are
     * always sent.
     */
    private FuturesStopLossParamsEntity buildStopLossParams(String tpPrice, String slPrice, String stopOrderId) {
        FuturesStopLossParamsEntity params = new FuturesStopLossParamsEntity();
        params.setStopPlanOrderId(stopOrderId);
        if (!TextUtil.isEmpty(tpPrice)) {
            params.setTakeProfitPrice(tpPrice);
            params.setProfitTrend(String.valueOf(tpTrend));
        }
        if (!TextUtil.isEmpty(slPrice)) {
            params.setStopLossPrice(slPrice);
            params.setLossTrend(String.valueOf(slTrend));
        }
        params.setTakeProfitReverse(getTpReverse());
        params.setStopLossReverse(getSlReverse());
        return params;
    }

    /**
     * Routes TradeSegmented tab switches through showTabSwitchConfirm until code 1000 clears the
     * intercept.
     */
    private void setTabIntercept() {
        tradeSegmented.setOnTabInterceptListener(tabId -> showTabSwitchConfirm(tabId));
    }

    /**
     * Factory for a held position with a chart-picked price. With no drag flag, isKlineAboveAvg
     * decides which side it fills.
     */
    public static AlterStopLossDialog newInstanceWithKline(
            @NonNull FuturesMarketSymbolEntity entity,
            @NonNull FuturesHoldPositionEntity position,
            @NonNull String lastPrice,
            @NonNull String liqPrice,
            @NonNull String klineSelectedPrice) {
        AlterStopLossDialog dialog = new AlterStopLossDialog();
        Bundle builder = new BottomDialogBuilder().setBottomActionMode(2).setPositive(ResourceStrings.getString("ob_common_confirm")).getBundle();
        builder.putSerializable(ARG_SYMBOL_ENTITY, entity);
        builder.putSerializable(ARG_POSITION_ENTITY, position);
        builder.putString(ARG_LAST_PRICE, lastPrice);
        builder.putString(ARG_LIQ_PRICE, liqPrice);
        builder.putString(ARG_KLINE_SELECTED_PRICE, klineSelectedPrice);
        dialog.setArguments(builder);
        return dialog;
    }

    /**
     * Open price by mode. Position sources (0 and 1) use the position's fully scaled average
     * price. Without a position, and for a pending entrust (3), the entrust price is used.
     * Anything left falls through to the parameters' market-order rule or the lastPrice argument.
     * Unknown modes return empty.
     */
    private String getOpenPriceText() {
        int mode = entityMode;
        // 市价委托以最新价作为开仓价
        if (mode != 2) {
            if (mode != 0 && mode != 1) {
                if (mode != 3) {
                    return "";
                }
            } else {
                FuturesHoldPositionEntity entity = holdPositionEntity;
                if (entity != null) {
                    return entity.getFullyScaleOpenAvgPrice();
                }
            }
            FuturesCurrentEntrustEntity entrust = currentEntrustEntity;
            if (entrust != null) {
                return entrust.getPrice();
            }
        }
        EntrustTpSlParamEntity params = entrustTpSlParamEntity;
        if (params != null && params.isMarketOrder()) {
            return getLastPriceText();
        }
        return lastPrice;
    }

    /**
     * Configures the TP value field for the current type: up to 8 integer digits, the matching
     * hint and scale, empty progress, and a hidden sign.
     */
    private void resetTpInput() {
        tpValueInput.setIntegerPartLength(8);
        tpValueInput.setHint(getHintText(tpPriceType));
        if (tpPriceType == 1) {
            tpValueInput.setProgress("");
            tpValueInput.setScale(getTpScale());
        } else {
            tpValueInput.setProgress("");
            tpValueInput.setScale(getTpScale());
        }
        updateTpSignVisibility("");
    }

    /**
     * Factory for a held position; initData uses mode 1.
     */
    public static AlterStopLossDialog newInstanceWithPosition(
            @NonNull FuturesMarketSymbolEntity entity,
            @NonNull FuturesHoldPositionEntity position,
            @NonNull String lastPrice,
            @NonNull String liqPrice) {
        AlterStopLossDialog dialog = new AlterStopLossDialog();
        Bundle builder = new BottomDialogBuilder().setBottomActionMode(2).setPositive(ResourceStrings.getString("ob_common_confirm")).getBundle();
        builder.putSerializable(ARG_SYMBOL_ENTITY, entity);
        builder.putSerializable(ARG_POSITION_ENTITY, position);
        builder.putString(ARG_LAST_PRICE, lastPrice);
        builder.putString(ARG_LIQ_PRICE, liqPrice);
        dialog.setArguments(builder);
        return dialog;
    }

    /**
     * Placeholder for the value field: the PnL text for type 1 and the yield text otherwise.
     */
    private String getHintText(int priceType) {
        if (priceType == 1) {
            return ResourceStrings.getString("ob_contract_tpsl_type_pnl");
        }
        return ResourceStrings.getString("ob_contract_tpsl_type_yield");
    }

    /**
     * The TP trigger and order price fields use the same unit step, scale and 8-digit limit as the
     * SL fields.
     */
    private void setTpPriceInputs() {
        tpPriceInput.setUnitText("USDT");
        tpPriceInput.setHint(ResourceStrings.getString("ob_order_trigger_price"));
        tpPriceInput.setProgress(symbolEntity.getPriceUnit());
        tpPriceInput.setScale(symbolEntity.getPriceScale());
        tpPriceInput.setIntegerPartLength(8);
        tpOrderPriceInput.setUnitText("USDT");
        tpOrderPriceInput.setHint(ResourceStrings.getString("ob_contract_order_price"));
        tpOrderPriceInput.setProgress(symbolEntity.getPriceUnit());
        tpOrderPriceInput.setScale(symbolEntity.getPriceScale());
        tpOrderPriceInput.setIntegerPartLength(8);
        tpLimitHint.setHint(ResourceStrings.getString("ob_contract_limit_price"));
    }

    /**
     * Factory for fresh parameters (mode 2), for example TP/SL chosen before an order is placed.
     */
    public static AlterStopLossDialog newInstanceWithParams(
            @NonNull FuturesMarketSymbolEntity entity,
            @NonNull EntrustTpSlParamEntity paramsEntity,
            @NonNull String lastPrice) {
        AlterStopLossDialog dialog = new AlterStopLossDialog();
        Bundle builder = new BottomDialogBuilder().setBottomActionMode(2).setPositive(ResourceStrings.getString("ob_common_confirm")).getBundle();
        builder.putSerializable(ARG_SYMBOL_ENTITY, entity);
        builder.putSerializable(ARG_ENTRUST_PARAMS_ENTITY, paramsEntity);
        builder.putString(ARG_LAST_PRICE, lastPrice);
        dialog.setArguments(builder);
        return dialog;
    }

    /**
     * Contract-unit quantity for the current side, read from the Cont fields. It is empty when
     * there are no parameters.
     */
    private String getEntrustQuantity() {
        EntrustTpSlParamEntity entity = entrustTpSlParamEntity;
        if (entity == null) {
            return "";
        }
        if (isLong) {
            return entity.getLongQuantityCont();
        }
        return entity.getShortQuantityCont();
    }

    /**
     * Adds the position and batch tabs, plus a trailing tab for held positions, and routes
     * selection to applyTabMode. The first tab is selected when added, before the listener exists,
     * so paths that stay on tab 0 call setOrderMode directly; selecting tab 1 goes through the
     * listener into batch mode.
     */
    private void setupTabs(boolean showSlider) {
        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.setOpenDisableTabStyle(true);
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_contract_position_tp_sl")));
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_contract_batch_tp_sl")));
        if (entityMode == 1) {
            tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_futures_trailing_tp")));
        }
        tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                applyTabMode(tab.getPosition(), showSlider);
            }
        });
        int mode = entityMode;
        // For a position with both flags set, tab selection is forbidden and whole-position mode
        // is used. A position-level TP/SL alone forces the batch tab, and full batch quantity
        // alone blocks the batch tab.
        if (mode == 1) {
            boolean positionTpSl = hasPositionTpSl;
            if (positionTpSl && batchQuantityFull) {
                tabLayout.setForbiddenSelect(true);
                setOrderMode(true, showSlider);
            } else if (positionTpSl) {
                tabLayout.setForbiddenPos(0);
                TabLayout.Tab tab = tabLayout.getTabAt(1);
                Objects.requireNonNull(tab);
                tab.select();
            } else if (batchQuantityFull) {
                tabLayout.setForbiddenPos(1);
                setOrderMode(true, showSlider);
            } else {
                setOrderMode(true, showSlider);
            }
            tabLayout.setTabClickListener(position -> showTabTip(position));
        } else if (mode == 0) {
            // A stop order opens on the tab matching its volume type and the other tab is blocked.
            // A whole-position order also restores its reverse flags.
            if (1 == stopOrderEntity.getVolType()) {
                tabLayout.setForbiddenPos(0);
                TabLayout.Tab tab = tabLayout.getTabAt(1);
                Objects.requireNonNull(tab);
                tab.select();
            } else {
                tabLayout.setForbiddenPos(1);
                tpReverseCheck.setChecked(stopOrderEntity.getTakeProfitReverse() == 1);
                slReverseCheck.setChecked(stopOrderEntity.getStopLossReverse() == 1);
                setOrderMode(true, showSlider);
            }
        }
    }

    /**
     * Checks run in order: trailing submit, positive prices, trigger validation, the 0.3%
     * proximity confirmation, and the crossed limit price confirmation. Each dialog path submits
     * later through onDialogResult with the same prices.
     */
    private void onConfirmClicked() {
        if (trailingMode) {
            trailingTpConfirm();
            return;
        }
        String tpPrice = getTpPriceInput();
        String slPrice = getSlPriceInput();
        // Except for a pending entrust, any filled trigger must be greater than 0.
        if (entityMode != 3) {
            if (!TextUtils.isEmpty(tpPrice) && DecimalUtils.compare(tpPrice, DecimalUtils.ZERO) <= 0) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_contract_tp_price_tip"));
                return;
            }
            if (!TextUtils.isEmpty(slPrice) && DecimalUtils.compare(slPrice, DecimalUtils.ZERO) <= 0) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_contract_sl_price_tip"));
                return;
            }
        }
        if (validateTriggers(tpPrice, slPrice)) {
            return;
        }
        if (isTooCloseToMark(tpPrice, slPrice)) {
            showPriceNearbyDialog(tpPrice, slPrice);
            return;
        }
        if (isStopOrderPriceCrossed()) {
            showConfirmOrderDialog(tpPrice, slPrice);
            return;
        }
        submitStopLoss(tpPrice, slPrice);
    }

    /**
     * Live last price from the ticker cache at the symbol's price scale, or empty without a
     * ticker. It differs from the lastPrice field, which holds the value passed at creation.
     */
    private String getLastPriceText() {
        FuturesTickerEntity entity = ContractDataCache.getTicker(symbolEntity.getSymbol());
        if (entity != null) {
            return DecimalUtils.formatPrice(entity.getLastPrice(), symbolEntity.getPriceScale());
        }
        return "";
    }

    /**
     * Gives both popup anchors the shared label width, measuring it only once.
     */
    private void setLabelWidth(View view) {
        ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (maxLabelWidth == 0) {
            maxLabelWidth = calcMaxLabelWidth();
        }
        lp.width = maxLabelWidth;
        view.setLayoutParams(lp);
    }

    /**
     * Leverage of the side being edited. It may be unset for the other side.
     */
    private String getLeverage() {
        return isLong ? longLeverage : shortLeverage;
    }

    /**
     * Looks up the views and sets fixed properties. It must run after onCreateView has read
     * symbolEntity, because the quantity scales come from it.
     */
    private void bindViews(View view) {
        scrollView = (NestedScrollView) view.findViewById(R.id.scroll_tpsl_body);
        tradeSegmented = (TradeSegmented) view.findViewById(R.id.trade_segmented);
        // The intercept is installed as soon as the switch is found, before any side change can
        // happen.
        setTabIntercept();
        openPriceLabel = (TextView) view.findViewById(2131431333);
        openPriceValue = (NumericalTextView) view.findViewById(2131431319);
        tpTitle = (TextView) view.findViewById(R.id.tv_take_profit_title);
        tpPriceInput = (NumberInputView) view.findViewById(2131428634);
        tpOrderPriceInput = (NumberInputView) view.findViewById(2131428635);
        slOrderPriceInput = (NumberInputView) view.findViewById(2131428631);
        tpLimitHint = (FontTextView) view.findViewById(2131428636);
        slLimitHint = (FontTextView) view.findViewById(2131428632);
        tpValueInput = (SingsNumberInputView) view.findViewById(2131428642);
        // Each value input has a separate minus indicator, kept as the sign view. Its custom end
        // view is the yield/PnL type spinner.
        tpValueInput.setSings("-");
        tpTypeSpinner = (SpinnerView) tpValueInput.getCustomEndView();
        tpSignView = tpValueInput.getSingsView();
        slTitle = (TextView) view.findViewById(R.id.tv_stop_loss_title);
        slPriceInput = (NumberInputView) view.findViewById(2131428630);
        slValueInput = (SingsNumberInputView) view.findViewById(2131428641);
        slValueInput.setSings("-");
        slTypeSpinner = (SpinnerView) slValueInput.getCustomEndView();
        slSignView = slValueInput.getSingsView();
        tpResultView = (TextView) view.findViewById(R.id.tv_take_profit_result);
        slResultView = (TextView) view.findViewById(R.id.tv_stop_loss_result_1);
        slLiqWarningView = (TextView) view.findViewById(R.id.tv_stop_loss_result_2);
        faqTitle = (TextView) view.findViewById(R.id.tv_stop_loss_tips);
        faqTitle1 = (TextView) view.findViewById(R.id.tv_stop_loss_faq1_tips);
        faqDesc1 = (TextView) view.findViewById(R.id.tv_stop_loss_answer1_tips);
        faqTitle2 = (TextView) view.findViewById(R.id.tv_stop_loss_faq2_tips);
        faqDesc2 = (TextView) view.findViewById(R.id.tv_stop_loss_answer2_tips);
        faqTitle3 = (TextView) view.findViewById(R.id.tv_stop_loss_faq3_tips);
        faqDesc3 = (TextView) view.findViewById(R.id.tv_stop_loss_answer3_tips);
        faqGroup = (Group) view.findViewById(2131428434);
        faqToggle = (TextView) view.findViewById(R.id.tv_stop_loss_tips_shadow);
        faqArrow = (ImageView) view.findViewById(2131428814);
        confirmView = getTitleView();
        priceLayout = (ConstraintLayout) view.findViewById(R.id.price_layout);
        noticeView = (NoticeStatusView) view.findViewById(2131428376);
        holdAvgLabel = (TextView) view.findViewById(R.id.tv_avg_price_title);
        holdAvgValue = (NumericalTextView) view.findViewById(R.id.tv_avg_price);
        lastPriceLabel = (TextView) view.findViewById(2131431111);
        lastPriceValue = (NumericalTextView) view.findViewById(2131431109);
        liqPriceLabel = (TextView) view.findViewById(2131431131);
        liqPriceValue = (NumericalTextView) view.findViewById(2131431130);
        tabDividerView = view.findViewById(R.id.view_tab_divider);
        holdAvgIcon = (ImageView) view.findViewById(2131428736);
        lastPriceIcon = (ImageView) view.findViewById(2131428850);
        liqPriceIcon = (ImageView) view.findViewById(2131428856);
        tpSlider = (SliderBar) view.findViewById(R.id.take_profit_seek_bar);
        slSlider = (SliderBar) view.findViewById(R.id.stop_loss_seek_bar);
        tabLayout = (FontTabLayout) view.findViewById(R.id.tab_layout);
        normalTpSlView = view.findViewById(2131429118);
        trailingTpView = (FuturesTrailingTakeProfitView) view.findViewById(R.id.view_trailing_take_profit);
        tpQuantityInput = (NumberInputView) view.findViewById(2131428637);
        tpQuantityLabel = (TextView) view.findViewById(R.id.tv_tp_quantity_header);
        tpQuantityMax = (NumericalTextView) view.findViewById(R.id.tv_take_profit_max_setting_vol);
        slQuantityInput = (NumberInputView) view.findViewById(2131428633);
        slQuantityLabel = (TextView) view.findViewById(R.id.tv_sl_quantity_header);
        slQuantityMax = (NumericalTextView) view.findViewById(R.id.tv_stop_loss_max_setting_vol);
        tpReverseCheck = (UnderlineCheckBoxView) view.findViewById(2131427793);
        tpLimitCheck = (UnderlineCheckBoxView) view.findViewById(2131427792);
        slReverseCheck = (UnderlineCheckBoxView) view.findViewById(2131427790);
        slLimitCheck = (UnderlineCheckBoxView) view.findViewById(2131427789);
        tpArrowView = view.findViewById(R.id.tp_trigger_placeholder);
        slArrowView = view.findViewById(R.id.sl_trigger_placeholder);
        tpQuantityInput.setHint(ResourceStrings.getString("ob_contract_tp_number_hint"));
        slQuantityInput.setHint(ResourceStrings.getString("ob_contract_sl_number_hint"));
        tpQuantityInput.setScale(symbolEntity.getQuantityScale());
        slQuantityInput.setScale(symbolEntity.getQuantityScale());
        // LinkMovementMethod makes the clickable type labels respond, and it makes TextView store
        // spannable text, which setTpSpan and setSlSpan cast. Highlight color 0 removes the press
        // highlight.
        tpResultView.setMovementMethod(LinkMovementMethod.getInstance());
        tpResultView.setHighlightColor(0);
        slResultView.setMovementMethod(LinkMovementMethod.getInstance());
        slResultView.setHighlightColor(0);
        // The single-line cap is applied once before the first draw. Returning false cancels that
        // draw pass so the title is drawn with the cap.
        faqTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                faqTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                faqTitle.setMaxLines(1);
                return false;
            }
        });
        popupItems = buildTypeItems();
        setLabelWidth(tpArrowView);
        setLabelWidth(slArrowView);
        rootContainer = (ViewGroup) view.findViewById(R.id.sub_container);
        bindCheckboxes();
    }

    /**
     * Tab 2 shows the trailing view. Tabs 0 and 1 show the regular form in whole-position or batch
     * mode respectively.
     */
    private void applyTabMode(int position, boolean showSlider) {
        boolean isTrailing = position == 2;
        trailingMode = isTrailing;
        if (isTrailing) {
            trailingTpView.setVisibility(View.VISIBLE);
            normalTpSlView.setVisibility(View.GONE);
        } else {
            trailingTpView.setVisibility(View.GONE);
            normalTpSlView.setVisibility(View.VISIBLE);
            setOrderMode(position == 0, showSlider);
        }
        refreshConfirmEnabled();
    }

    /**
     * Paste tooltip content with a title and TP/SL buttons. The TP button's touch area is widened
     * by 7dp on one edge.
     */
    private View buildPopupView() {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.layout_stop_loss_copy_window, null);
        TextView titleView = (TextView) popupView.findViewById(2131431274);
        TextView tpButton = (TextView) popupView.findViewById(R.id.tv_take_profit);
        TextView slButton = (TextView) popupView.findViewById(R.id.tv_stop_loss);
        titleView.setText(ResourceStrings.getString("ob_common_paste_into"));
        tpButton.setText(ResourceStrings.getString("ob_contract_tp"));
        slButton.setText(ResourceStrings.getString("ob_contract_sl"));
        TouchAreaUtils.expandTouchAreaRect(tpButton, SizeUtils.dp2px(requireContext(), 7.0F), 0, 0, 0);
        return popupView;
    }

    /**
     * True when there is no entrust, or when the entrust has neither a TP nor an SL price.
     */
    private boolean isTpSlEmpty() {
        if (currentEntrustEntity == null) {
            return true;
        }
        return TextUtils.isEmpty(currentEntrustEntity.getTakeProfitPrice())
                && TextUtils.isEmpty(currentEntrustEntity.getStopLossPrice());
    }

    /**
     * Shows the open price in both the single row and the position block; without one, both show
     * "--".
     */
    private void refreshOpenPrice() {
        String openPrice = getOpenPriceText();
        if (TextUtil.isEmpty(openPrice)) {
            openPriceValue.setText("--");
            holdAvgValue.setText("--");
            return;
        }
        String scaledPrice = DecimalUtils.formatPrice(openPrice, symbolEntity.getPriceScale());
        openPriceValue.setValue(scaledPrice);
        holdAvgValue.setValue(scaledPrice);
    }

    /**
     * Click analytics follow the same create/edit choice as reportTracking.
     */
    @Override
    protected void trackClick(@NonNull String buttonType) {
        if (shouldUseTpSlApi()) {
            FuturesTrackingHelper.TpslCreateTracker.reportPopupClick(buttonType);
        } else {
            FuturesTrackingHelper.TpslEditTracker.reportPopupClick(buttonType);
        }
    }

    /**
     * Ignored without a position, for another position's id, or for an empty price.
     */
    public void onLiquidatePriceChanged(LiquidatePriceEntity entity) {
        if (holdPositionEntity != null && entity != null && !TextUtils.isEmpty(entity.getLiquidatePrice())) {
            if (!holdPositionEntity.getPositionId().equals(entity.getPositionId())) {
                return;
            }
            updateLiqPrice(entity.getLiquidatePrice());
        }
    }

    /**
     * Only an update for the same position id is applied; updateLiqPrice still skips modes 2 and
     * 3.
     */
    public void onPositionUpdated(FuturesHoldPositionEntity entity) {
        FuturesHoldPositionEntity current = holdPositionEntity;
        if (current != null && entity != null && current.getPositionId().equals(entity.getPositionId())) {
            updateLiqPrice(entity.getLiquidatePrice());
        }
    }

    public void setPositionCallback(PositionStopLossCallback callback) {
        this.positionStopLossCallback = callback;
    }

    public void setTrailingValidator(TrailingTpValidator validator) {
        this.trailingValidator = validator;
    }

    @Override
    @NonNull
    public View getContentView() {
        return LayoutBottomAlterStopLossBinding.inflate(requireActivity().getLayoutInflater()).getRoot();
    }

    public void setStopLossCallback(StopLossCallback callback) {
        this.stopLossCallback = callback;
    }

    /** 设置来源标识（用于埋点） */
    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /** 设置止盈止损确认监听器 */
    public void setConfirmListener(StopLossConfirmListener listener) {
        this.confirmListener = listener;
    }

    /** 设置页面停留时长监听器 */
    public void setViewDurationListener(ViewDurationListener listener) {
        this.viewDurationListener = listener;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 先从 arguments 中取数据，再调用父类设置 UI
        symbolEntity = (FuturesMarketSymbolEntity) getArguments().getSerializable(ARG_SYMBOL_ENTITY);
        stopOrderEntity = getArguments().getParcelable(ARG_STOP_ORDER);
        holdPositionEntity = (FuturesHoldPositionEntity) getArguments().getSerializable(ARG_POSITION_ENTITY);
        entrustTpSlParamEntity = (EntrustTpSlParamEntity) getArguments().getSerializable(ARG_ENTRUST_PARAMS_ENTITY);
        currentEntrustEntity = (FuturesCurrentEntrustEntity) getArguments().getSerializable(ARG_LIMIT_ENTRUST);
        lastPrice = getArguments().getString(ARG_LAST_PRICE);
        liqPrice = getArguments().getString(ARG_LIQ_PRICE);
        klineSelectedPrice = getArguments().getString(ARG_KLINE_SELECTED_PRICE);
        // The flag is read only when present, so an absent flag stays null and isKlineAboveAvg
        // decides.
        if (getArguments().containsKey(ARG_KLINE_DRAG_IS_TAKE_PROFIT)) {
            klineDragIsTakeProfit = getArguments().getBoolean(ARG_KLINE_DRAG_IS_TAKE_PROFIT);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Reports viewDurationSeconds / 1000 together with confirmed. The field holds milliseconds, so
     * resumes of 3500 ms and 1700 ms report 5.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewDurationListener != null) {
            viewDurationListener.onDuration(viewDurationSeconds / 1000, confirmed);
        }
    }

    /**
     * Adds the time since the last onResume. Together with onResume this counts only the time the
     * dialog was resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        viewDurationSeconds += (int) (System.currentTimeMillis() - resumeTimeMillis);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onStart() {
        super.onStart();
        expandFullHeight();
    }

    /**
     * Setup order matters. Views are bound first, spans exist before initData builds summaries,
     * data is filled before the listeners are attached, and tracking runs once the mode is known.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        initSpans();
        setTexts();
        initData();
        bindListeners();
        reportTracking();
        getChildFragmentManager().setFragmentResultListener(SimpleCenterDialog.TAG, getViewLifecycleOwner(),
                (s, bundle) -> onDialogResult(s, bundle));
    }

    /** 行情更新时刷新价格相关显示 */
    public void refreshOnTickerUpdate() {
        FuturesTickerEntity ticker = ContractDataCache.getTicker(symbolEntity.getSymbol());
        if (ticker == null) {
            return;
        }
        int mode = entityMode;
        if (mode != 0 && mode != 1) {
            if (mode == 2 && isMarketOrder) {
                refreshOpenPrice();
            }
        } else {
            lastPriceValue.setValue(getLastPriceText());
            FuturesTrailingTakeProfitView trailingView = trailingTpView;
            if (trailingView != null) {
                trailingView.setTicker(ticker);
            }
        }
        syncFocusedTpInput();
        syncFocusedSlInput();
        refreshSlHints();
        refreshTpHints();
    }

    /**
     * Serializable bundle of fresh or entrust-derived TP/SL parameters, passed through Bundle
     * arguments and read by initEntrustParams.
     */
    public static final class EntrustTpSlParamEntity implements Serializable {
        private boolean isLong;
        private boolean isMarketOrder;
        private String longLeverage;
        /**
         * Formatted quantity for the long side; the matching Cont field holds the raw
         * contract-unit quantity that getEntrustQuantity returns.
         */
        private String longQuantity;
        private String longQuantityCont;
        private int lossTrend;
        private int profitTrend;
        private String shortLeverage;
        private String shortQuantity;
        private String shortQuantityCont;
        private String stopLossValue;
        private String takeProfitValue;
        /**
         * 2 marks the stored value as a trigger price. 0 (yield) and 1 (PnL) are copied into the
         * dialog's value types by restoreTypesFromEntrust.
         */
        private int takeProfitType = 2;
        private int stopLossType = 2;

        public String getLongLeverage() {
            return longLeverage;
        }

        public String getLongQuantity() {
            return longQuantity;
        }

        public String getLongQuantityCont() {
            return longQuantityCont;
        }

        public int getLossTrend() {
            return lossTrend;
        }

        public int getProfitTrend() {
            return profitTrend;
        }

        public String getShortLeverage() {
            return shortLeverage;
        }

        public String getShortQuantity() {
            return shortQuantity;
        }

        public String getShortQuantityCont() {
            return shortQuantityCont;
        }

        public int getStopLossType() {
            return stopLossType;
        }

        public String getStopLossValue() {
            return stopLossValue;
        }

        public int getTakeProfitType() {
            return takeProfitType;
        }

        public String getTakeProfitValue() {
            return takeProfitValue;
        }

        public boolean isLong() {
            return isLong;
        }

        public boolean isMarketOrder() {
            return isMarketOrder;
        }

        public void setLong(boolean isLong) {
            this.isLong = isLong;
        }

        public void setLongLeverage(String longLeverage) {
            this.longLeverage = longLeverage;
        }

        public void setLongQuantity(String longQuantity) {
            this.longQuantity = longQuantity;
        }

        public void setLongQuantityCont(String longQuantityCont) {
            this.longQuantityCont = longQuantityCont;
        }

        public void setLossTrend(int lossTrend) {
            this.lossTrend = lossTrend;
        }

        public void setMarketOrder(boolean isMarketOrder) {
            this.isMarketOrder = isMarketOrder;
        }

        public void setProfitTrend(int profitTrend) {
            this.profitTrend = profitTrend;
        }

        public void setShortLeverage(String shortLeverage) {
            this.shortLeverage = shortLeverage;
        }

        public void setShortQuantity(String shortQuantity) {
            this.shortQuantity = shortQuantity;
        }

        public void setShortQuantityCont(String shortQuantityCont) {
            this.shortQuantityCont = shortQuantityCont;
        }

        public void setStopLossType(int stopLossType) {
            this.stopLossType = stopLossType;
        }

        public void setStopLossValue(String stopLossValue) {
            this.stopLossValue = stopLossValue;
        }

        public void setTakeProfitType(int takeProfitType) {
            this.takeProfitType = takeProfitType;
        }

        public void setTakeProfitValue(String takeProfitValue) {
            this.takeProfitValue = takeProfitValue;
        }
    }
}
