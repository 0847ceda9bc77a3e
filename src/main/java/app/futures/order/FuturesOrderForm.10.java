package app.futures.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.FuturesCalculator;
import app.common.util.TpslTipDialog;
import com.ixlatix.app.futures.FuturesTradeView;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ToastUtils;
import com.ixlatix.mvp.model.entity.DepthDisplayInfo;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.ui.widget.dialog.contract.AlterStopLossDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FutureTPSLTypeSelectDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesEntrustIntroDialog;
import com.ixlatix.mvp.ui.widget.item.DepthBidAskRatioProgress;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.view.AssessCountdownView;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.StepperInputView;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.SelectorView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.SpinnerView;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.NumberDisplaySettings;
import com.ixlatix.utilslib.PercentUtils;

import notice.RiskNoticeHelper;

import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;

import toast.ToastHelper;

/**
 * Order-entry form for futures. It binds its child views by resource id in initViews and keeps the
 * TP/SL, depth and order-type state that the dialogs below read and write.
 */
public class FuturesOrderForm extends ConstraintLayout implements FuturesTradeView {
    /**
     * Static, so the value is shared by every instance of this form.
     */
    private static long lastClickTime;
    /**
     * Static, so the value is shared by every instance of this form.
     */
    private static long lastRefreshTime;
    private FontTextView priceHintText;
    private TextView longCostLabel;
    private StepperInputView callbackRateInput;
    private NumericalTextView longCostText;
    private List<DepthDisplayInfo.DepthDisplayItemInfo> depthItems;
    private RadioButton callbackRate1Radio;
    private View buttonSpacer;
    private RadioButton callbackRate5Radio;
    private FontTextView longButtonSubText;
    private StepperInputView triggerPriceInput;
    private FontTextView shortButtonSubText;
    private FontTextView triggerPriceEndText;
    private View assetLayout;
    private FontTextView priceEndText;
    private UnderlineFontTextView assetLabel;
    private StepperInputView quantityInput;
    private ImageView assetIcon;
    private StepperInputView activationPriceInput;
    private TextView assetText;
    private ConstraintLayout assessLayout;
    private StepperInputView trailingDistanceInput;
    private TextView shortMaxQuantityLabel;
    private View assessDivider;
    private NumericalTextView shortMaxQuantityText;
    private FontTextView assessTitleText;
    private SliderBar quantitySlider;
    private TextView shortCostLabel;
    private FontTextView assessContentText;
    private ConstraintLayout sliderLayout;
    private NumericalTextView shortCostText;
    private UnderlineCheckBoxView assessCheckBox;
    private ConstraintLayout tpslLayout;
    private CheckBoxView tpslCheckBox;
    private FontTextView assessConfirmButton;
    private TextView tpslText;
    private TextView longButtonText;
    private FontTextView assessTimeText;
    private NumberInputView takeProfitInput;
    private TextView shortButtonText;
    private ProgressBar sellRatioProgress;
    private TextView takeProfitTypeText;
    private TextView advancedOptionText;
    private ProgressBar buyRatioProgress;
    private NumberInputView stopLossInput;
    private TextView orderTipText;
    private TextView stopLossTypeText;
    private DepthView askDepthView;
    private DepthView bidDepthView;
    private String currentSymbol;
    private TextView depthPriceHeader;
    private DepthBidAskRatioProgress bidAskRatioProgress;
    private UnderlineFontTextView longLiquidationLabel;
    private NumericalTextView lastPriceText;
    private NumericalTextView longLiquidationText;
    private UnderlineFontTextView fairPriceLabel;
    private UnderlineFontTextView shortLiquidationLabel;
    private UnderlineFontTextView indexPriceLabel;
    private NumericalTextView shortLiquidationText;
    private SelectorView depthPrecisionSelector;
    private Group liquidationGroup;
    private FragmentActivity activity;
    private TextView depthAmountHeader;
    private ImageView depthModeIcon;
    private Context context;
    private View depthMoreButton;
    private ConstraintLayout longSubmitLayout;
    private TextView buyRatioText;
    private ProgressBar longSubmitProgress;
    private TextView sellRatioText;
    private TextView longSubmitText;
    private View tpslSummaryLayout;
    private NoticeStatusView riskLimitNotice;
    private int depthGroupIndex;
    private ConstraintLayout shortSubmitLayout;
    private TextView takeProfitLabel;
    private ProgressBar shortSubmitProgress;
    private TextView takeProfitValueText;
    private TextView shortSubmitText;
    private TextView stopLossLabel;
    private UnderlineFontTextView fundingRateLabel;
    private TextView stopLossValueText;
    private TextView fundingRateText;
    private ConstraintLayout advancedLayout;
    private TextView fundingCountdownText;
    private TextView advancedText;
    private TradeSegmented tradeSegmented;
    private FontTextView timeInForceText;
    private UnderlineFontTextView availableLabel;
    private UnderlineCheckBoxView reduceOnlyCheckBox;
    private RiskNoticeHelper.Listener riskNoticeListener;
    private NumericalTextView availableText;
    private StepperInputView stopPriceInput;
    private FuturesTransListItem transListItem;
    private ImageView transferIcon;
    private SpinnerView timeInForceSpinner;
    private ConstraintLayout marginModeLayout;
    private View buttonDivider;
    private ImageView marginModeIcon;
    private FontTextView longButton;
    private TextView marginModeText;
    private FontTextView shortButton;
    private Space leftSpace;
    private Space rightSpace;
    private LinearLayout leverageContainer;
    private View marginModeButton;
    private View leverageButton;
    private View orderTypeButton;
    private View depthMenuButton;
    private TextView longMaxQuantityLabel;
    private FuturesEntrustIntroDialog entrustIntroDialog;
    private StepperInputView priceInput;
    private NumericalTextView longMaxQuantityText;
    private AssessCountdownView assessCountdownView;
    /**
     * Take-profit and stop-loss types use the option ids from showStopLossTypeDialog: 0 yield, 1
     * PnL, 2 trigger price.
     */
    private int takeProfitType = 0;
    private int stopLossType = 0;
    private int tradeMode = 1;
    private int depthDisplayMode = 3;
    private int orderType = 1;
    /**
     * Side used when the TP/SL editor is reopened with useLastSide.
     */
    private boolean lastIsLong = true;
    private String lastInputValue = "";
    private int profitTrend = 1;
    private int lossTrend = 1;
    private int selectedTabIndex = 0;
    private PublishSubject<Object> refreshSubject = PublishSubject.create();

    /**
     * Close-position orders have no stop-loss type to choose. The dialog opens only while the
     * activity is alive, and input focus is cleared first.
     */
    private void showStopLossTypeDialog() {
        if (ContractTradeUtils.isClosePosition(orderType)) {
            return;
        }
        Activity currentActivity = activity;
        if (currentActivity != null && !currentActivity.isFinishing()) {
            clearInputFocus();
            ArrayList<FutureTPSLTypeSelectDialog.OptionItem> options = new ArrayList<>();
            // Option ids 0, 1 and 2 are the stored stopLossType values: yield, PnL in USDT, and
            // trigger price. updateStopLossStartVisibility relies on 2 meaning trigger price.
            options.add(new FutureTPSLTypeSelectDialog.OptionItem(0, ResourceStrings.get("ob_contract_tpsl_type_yield_with_unit"),
                    ResourceStrings.get("ob_contract_tpsl_type_yield_desc")));
            options.add(new FutureTPSLTypeSelectDialog.OptionItem(1, ResourceStrings.format("ob_contract_tpsl_type_pnl_with_unit", "USDT"),
                    ResourceStrings.get("ob_contract_tpsl_type_pnl_desc")));
            options.add(new FutureTPSLTypeSelectDialog.OptionItem(2,
                    ResourceStrings.format("ob_contract_tpsl_type_trigger_price_with_uiit", "USDT"),
                    ResourceStrings.get("ob_contract_tpsl_type_trigger_price_desc")));
            // The current stopLossType is passed as the preselected option.
            FutureTPSLTypeSelectDialog.show(activity.getSupportFragmentManager(), ResourceStrings.get("ob_contract_tpsl_setting"), options, stopLossType,
                    "FutureSLTypeSelect");
        }
    }

    // The leading "-" of the stop loss input is hidden for the trigger price type
    private void updateStopLossStartVisibility() {
        int showStart = stopLossType != 2 ? 1 : 0;
        stopLossInput.getLayoutStart().setVisibility(showStart == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the field changes here. Callers must refresh the type views themselves, as
     * applyTpslResult does through refreshTpslViews.
     */
    static void setStopLossType(FuturesOrderForm form, int type) {
        form.stopLossType = type;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: the trigger price (trigger orders
     * only), then the price (unless the order type needs none), then the quantity (not for
     * close-position orders). Nothing happens when the symbol detail or ticker is missing.
     */
    private void openTpslSetting(boolean useLastSide) {
        FuturesMarketSymbolDetailEntity contractSymbolDetailEntity = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        if (contractSymbolDetailEntity != null && tickerEntity != null) {
            String priceValue = priceInput.getTextValueTrim();
            String quantityValue = quantityInput.getTextValueTrim();
            String triggerPriceValue = triggerPriceInput.getTextValueTrim();
            if (ContractTradeUtils.isTriggerOrder(orderType) && TextUtils.isEmpty(triggerPriceValue)) {
                ToastHelper.showWarning(ResourceStrings.get("ob_contract_exchange_please_enter_trigger_price"));
                return;
            }
            if (!ContractTradeUtils.isPriceNotRequired(orderType) && TextUtil.isBlankOrZero(priceValue)) {
                ToastUtils.show(ResourceStrings.get("ob_please_input_price"));
                return;
            }
            if (!ContractTradeUtils.isClosePosition(orderType) && TextUtil.isBlankOrZero(quantityValue)) {
                ToastUtils.show(ResourceStrings.get("ob_assets_please_enter_quantity"));
                return;
            }
            boolean isClosePosition = ContractTradeUtils.isClosePosition(orderType);
            // For close-position orders at least one side (1 or 3) must pass. When both fail, the
            // side-1 check runs again with true and the method returns.
            if (isClosePosition && !checkTpslValid(1, false) && !checkTpslValid(3, false)) {
                checkTpslValid(1, true);
                return;
            }
            String price = getEntrustPrice(tickerEntity);
            // Reopening for the previously chosen side skips the long/short choice below.
            if (useLastSide) {
                showTpslDialog(contractSymbolDetailEntity, price, lastIsLong);
                return;
            }
            // Long side unless both quantities are set and the short one is larger
            boolean isLong = !TextUtil.isBlankOrZero(getLongQuantityValue(true)) && !TextUtil.isBlankOrZero(getShortQuantityValue(true))
                    ? DecimalUtils.compare(getLongQuantityValue(true), getShortQuantityValue(true)) >= 0
                    : true;
            showTpslDialog(contractSymbolDetailEntity, price, isLong);
        }
    }

    /**
     * Types saved in the store are restored. When none were saved, both fall back to 0 (yield).
     */
    private void restoreTpslTypes() {
        takeProfitType = CacheManager.getStore().getInt("key_tp_type_trade_operate", 0);
        stopLossType = CacheManager.getStore().getInt("key_sl_type_trade_operate", 0);
        refreshTakeProfitTypeViews();
        refreshStopLossTypeViews();
    }

    /**
     * The open position is 0 when there is no list item. Leverage and last price are left unset in
     * that case, and last price is also unset when the ticker is missing.
     */
    private void trackTpslEntrust(FuturesMarketSymbolDetailEntity entity, String price, boolean isLong) {
        FuturesTransListItem item = this.transListItem;
        int openPosition = item != null ? isLong ? item.getLongOpenPosition() : item.getShortOpenPosition() : 0;
        FuturesTrackingHelper.EventParams params = new FuturesTrackingHelper.EventParams();
        params.type = "TYPE_ENTRUST_TP_SL";
        params.symbol = entity.getSymbol();
        params.openPosition = openPosition;
        params.isLong = isLong;
        params.price = price;
        FuturesTransListItem currentItem = this.transListItem;
        if (currentItem != null) {
            params.leverage = isLong ? currentItem.getLongLeverage() : currentItem.getShortLeverage();
            if (this.transListItem.getTickerEntity() != null) {
                params.lastPrice = this.transListItem.getTickerEntity().getLastPrice();
            }
        }
        FuturesTrackingHelper.Reporter.report(params);
    }

    /**
     * Builds per-side quantities, in both entered units and contract units, for the TP/SL editor.
     * The event is reported before any check, so it is sent even when the minimum-volume check
     * below stops the dialog. Later steps overwrite earlier ones: close-position amounts, then
     * slider amounts, then unit conversion, then close-position contract amounts again.
     */
    private void showTpslDialog(FuturesMarketSymbolDetailEntity entity, String price, boolean isLong) {
        trackTpslEntrust(entity, price, isLong);
        String longQuantity = quantityInput.getTextValueTrim();
        String shortCloseQuantity;
        String longCloseQuantity;
        String shortQuantity;
        // Close-position orders take each side's closable amount (side 1 long, 3 short) and
        // convert it to a coin quantity at the entrust price. Other orders use the single entered
        // quantity for both sides.
        if (ContractTradeUtils.isClosePosition(orderType)) {
            FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
            longCloseQuantity = getClosableQuantity(entity, tickerEntity, 1);
            shortCloseQuantity = getClosableQuantity(entity, tickerEntity, 3);
            longQuantity = FuturesCalculator.toCoinQuantity(entity, longCloseQuantity, price);
            shortQuantity = FuturesCalculator.toCoinQuantity(entity, shortCloseQuantity, price);
        } else {
            shortQuantity = longQuantity;
            shortCloseQuantity = "";
            longCloseQuantity = "";
        }
        // With the slider, each side is its own maximum times progress/100, rounded to the
        // quantity scale. For example, a maximum of 2.5 at 40% gives 2.5 × 0.4 = 1.0. The maximum
        // is read as a String tag on the max-quantity views, under a tag id that depends on
        // value-unit mode.
        if (isSliderUsed()) {
            int tagId;
            if (ContractDataCache.isValueUnitMode()) {
                tagId = 2131430370;
            } else {
                tagId = 2131430369;
            }
            String longMaxQuantity = (String) this.longMaxQuantityText.getTag(tagId);
            String shortMaxQuantity = (String) shortMaxQuantityText.getTag(tagId);
            String ratio = DecimalUtils.divide(String.valueOf(quantitySlider.getProgress()), "100");
            longQuantity = DecimalUtils.multiply(longMaxQuantity, ratio, entity.getQuantityScale());
            shortQuantity = DecimalUtils.multiply(shortMaxQuantity, ratio, entity.getQuantityScale());
        }
        String longQuantityCont;
        String shortQuantityCont;
        // Slider amounts in value-unit mode are used as contract quantities unchanged. Typed
        // amounts are converted at the entrust price.
        if (ContractDataCache.isValueUnitMode()) {
            if (!isSliderUsed()) {
                longQuantityCont = convertToContQuantity(entity, longQuantity, price, price, 1, 1);
                shortQuantityCont = convertToContQuantity(entity, shortQuantity, price, price, 3, 2);
            } else {
                longQuantityCont = longQuantity;
                shortQuantityCont = shortQuantity;
            }
        } else if (!ContractDataCache.isContUnit(entity)) {
            int unitSetting = ContractDataCache.getContractUnitSetting(entity.isReverseContract());
            longQuantityCont = DecimalUtils.toScale(FuturesCalculator.toContQuantity(entity, longQuantity, unitSetting, price), entity.getVolScale());
            shortQuantityCont = DecimalUtils.toScale(FuturesCalculator.toContQuantity(entity, shortQuantity, unitSetting, price), entity.getVolScale());
        } else {
            longQuantityCont = longQuantity;
            shortQuantityCont = shortQuantity;
        }
        // For close-position orders, the raw closable amounts replace whatever the conversions
        // produced. An empty amount counts as zero, so the comparison below always gets a number.
        if (ContractTradeUtils.isClosePosition(orderType)) {
            longQuantityCont = TextUtils.isEmpty(longCloseQuantity) ? DecimalUtils.ZERO : longCloseQuantity;
            shortQuantityCont = TextUtils.isEmpty(shortCloseQuantity) ? DecimalUtils.ZERO : shortCloseQuantity;
        }
        // The dialog is blocked only when both sides are under the minimum volume. One side at or
        // above it is enough to continue.
        if (DecimalUtils.compare(longQuantityCont, entity.getMinVol()) < 0 && DecimalUtils.compare(shortQuantityCont, entity.getMinVol()) < 0) {
            if (ContractDataCache.isValueUnitMode()) {
                // In value-unit mode the tip is based on the larger of the two leverages.
                showMinVolumeTipWithLeverage(entity, DecimalUtils.max(transListItem.getLongLeverage(), transListItem.getShortLeverage()));
                return;
            }
            showMinVolumeTip(entity);
            return;
        }
        // Snapshot of the current form state, handed to the editor dialog as its starting values.
        AlterStopLossDialog.EntrustTpSlParamEntity params = new AlterStopLossDialog.EntrustTpSlParamEntity();
        params.setMarketOrder(ContractTradeUtils.isMarketOrder(orderType));
        params.setLongQuantity(longQuantity);
        params.setLongQuantityCont(longQuantityCont);
        params.setShortQuantity(shortQuantity);
        params.setShortQuantityCont(shortQuantityCont);
        params.setLong(isLong);
        params.setLongLeverage(transListItem.getLongLeverage());
        params.setShortLeverage(transListItem.getShortLeverage());
        params.setProfitTrend(profitTrend);
        params.setTakeProfitType(takeProfitType);
        params.setTakeProfitValue(getTakeProfitInputValue());
        params.setLossTrend(lossTrend);
        params.setStopLossType(stopLossType);
        params.setStopLossValue(getStopLossInputValue());
        // The editor is created only in onComplete. Confirm and cancel of the tip step leave the
        // form unchanged.
        TpslTipDialog.showIfNeeded(this.context, this.activity.getSupportFragmentManager(), new TpslTipDialog.Callback() {
            // Any result from the editor switches both take-profit and stop-loss to type 2
            // (trigger price), whatever type was selected before. The views are refreshed once,
            // after every field is set. The last flag is ignored.
            private void applyTpslResult(boolean checked, int newProfitTrend, String takeProfitValue, int newLossTrend, String stopLossValue, boolean extra) {
                FuturesOrderForm.setTpslChecked(FuturesOrderForm.this, checked);
                FuturesOrderForm.setProfitTrend(FuturesOrderForm.this, newProfitTrend);
                FuturesOrderForm.setTakeProfitType(FuturesOrderForm.this, 2);
                FuturesOrderForm.setStopLossType(FuturesOrderForm.this, 2);
                FuturesOrderForm.setTakeProfitValue(FuturesOrderForm.this, takeProfitValue);
                FuturesOrderForm.setLossTrend(FuturesOrderForm.this, newLossTrend);
                FuturesOrderForm.setStopLossValue(FuturesOrderForm.this, stopLossValue);
                FuturesOrderForm.refreshTpslViews(FuturesOrderForm.this);
            }

            @Override
            public void onConfirm(boolean checked, boolean extra) {}

            @Override
            public void onCancel() {}

            @Override
            public void onComplete() {
                FuturesOrderForm form = FuturesOrderForm.this;
                // The symbol detail is read again from the current list item when the tip step
                // completes, while the quantities and price come from the captured snapshot.
                FuturesOrderForm.setStopLossDialog(form, AlterStopLossDialog.newInstance(FuturesOrderForm.getTransListItem(form).getContractSymbolDetailEntity(), params, price));
                FuturesOrderForm.getStopLossDialog(FuturesOrderForm.this).setSourceType("TYPE_ENTRUST_TP_SL");
                FuturesOrderForm.getStopLossDialog(FuturesOrderForm.this).setOnResultListener(
                        (checked, newProfitTrend, takeProfitValue, newLossTrend, stopLossValue, extra) ->
                                applyTpslResult(checked, newProfitTrend, takeProfitValue, newLossTrend, stopLossValue, extra));
                FuturesOrderForm.getStopLossDialog(FuturesOrderForm.this).show(FuturesOrderForm.getActivity(FuturesOrderForm.this).getSupportFragmentManager(), "alterStopLossDialog");
            }
        });
    }

    private void refreshButtons() {
        refreshOpenButtons();
        refreshCostTexts();
    }

    /**
     * Only the field changes here. The views are refreshed by the caller.
     */
    static void setTakeProfitType(FuturesOrderForm form, int type) {
        form.takeProfitType = type;
    }

    /**
     * Updates currentSymbol on every call, even when the notice stays hidden. The global "don't
     * show again" flag is checked first, then the per-symbol hidden set. Either one hides the
     * notice before any limit is evaluated.
     */
    private void checkRiskLimitNotice() {
        FuturesTransListItem item = this.transListItem;
        if (item == null) {
            return;
        }
        FuturesMarketSymbolEntity contractSymbolDetailEntity = item.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = this.transListItem.getTickerEntity();
        if (contractSymbolDetailEntity != null && tickerEntity != null) {
            currentSymbol = tickerEntity.getSymbol();
            if (CacheManager.getStore().getBoolean("sf_not_show_risk_limit_tip_again", false)) {
                riskLimitNotice.setVisibility(View.GONE);
                return;
            }
            if (ContractDataCache.getRiskTipHiddenSymbols().contains(contractSymbolDetailEntity.getSymbol())) {
                riskLimitNotice.setVisibility(View.GONE);
                return;
            }
            boolean longOverLimit = isOverRiskLimit(contractSymbolDetailEntity, tickerEntity, true);
            boolean shortOverLimit = isOverRiskLimit(contractSymbolDetailEntity, tickerEntity, false);
            if (!longOverLimit && !shortOverLimit) {
                riskLimitNotice.setVisibility(View.GONE);
            } else {
                // onShow fires only on the change from not visible to visible, so repeated
                // refreshes while the notice is showing report it once.
                if (riskLimitNotice.getVisibility() != View.VISIBLE) {
                    RiskNoticeHelper.Listener listener = this.riskNoticeListener;
                    if (listener != null) {
                        listener.onShow();
                    }
                }
                showRiskLimitNotice(contractSymbolDetailEntity, tickerEntity);
            }
        }
    }

    /**
     * Each input is assigned before its init helper runs, and the helper receives the same view.
     * initListeners runs after every view is bound, and restoreTpslTypes runs last because it
     * refreshes the take-profit and stop-loss type views.
     */
    private void initViews() {
        longSubmitLayout = (ConstraintLayout) findViewById(2131429101);
        longSubmitProgress = (ProgressBar) findViewById(2131429632);
        longSubmitText = (TextView) findViewById(2131431141);
        shortSubmitLayout = (ConstraintLayout) findViewById(2131429152);
        shortSubmitProgress = (ProgressBar) findViewById(2131429634);
        shortSubmitText = (TextView) findViewById(2131431467);
        fundingRateLabel = (UnderlineFontTextView) findViewById(2131430996);
        fundingRateText = (TextView) findViewById(2131430995);
        fundingCountdownText = (TextView) findViewById(2131430991);
        tradeSegmented = (TradeSegmented) findViewById(2131430473);
        availableLabel = (UnderlineFontTextView) findViewById(2131430665);
        availableText = (NumericalTextView) findViewById(2131430660);
        transferIcon = (ImageView) findViewById(2131428525);
        marginModeLayout = (ConstraintLayout) findViewById(2131429075);
        marginModeIcon = (ImageView) findViewById(2131428810);
        marginModeText = (TextView) findViewById(2131430898);
        leftSpace = (Space) findViewById(2131430179);
        rightSpace = (Space) findViewById(2131430180);
        leverageContainer = (LinearLayout) findViewById(2131429182);
        marginModeButton = findViewById(2131427905);
        leverageButton = findViewById(2131427926);
        orderTypeButton = findViewById(2131429523);
        depthMenuButton = findViewById(2131428016);
        initStepperInput(triggerPriceInput = (StepperInputView) findViewById(2131429488), "1", 8);
        // The end labels are kept only when the custom end view is a FontTextView. Otherwise the
        // fields stay null.
        View triggerEndView = triggerPriceInput.getCustomEndView();
        if (triggerEndView instanceof FontTextView) {
            triggerPriceEndText = (FontTextView) triggerEndView;
        }
        initStepperInput(priceInput = (StepperInputView) findViewById(2131429614), "1", 8);
        View priceEndView = priceInput.getCustomEndView();
        if (priceEndView instanceof FontTextView) {
            priceEndText = (FontTextView) priceEndView;
        }
        priceHintText = (FontTextView) findViewById(2131431176);
        priceInput.setExtraEndViewVisibility(false);
        initPlainStepperInput(callbackRateInput = (StepperInputView) findViewById(2131429481), null, 1);
        (callbackRate1Radio = (RadioButton) findViewById(2131427772)).setTag("1");
        callbackRate1Radio.setText(PercentUtils.formatPercent("1"));
        (callbackRate5Radio = (RadioButton) findViewById(2131427773)).setTag("5");
        callbackRate5Radio.setText(PercentUtils.formatPercent("5"));
        initQuantityStepper(quantityInput = (StepperInputView) findViewById(2131429486), 8);
        activationPriceInput = (StepperInputView) findViewById(2131428606);
        trailingDistanceInput = (StepperInputView) findViewById(2131428607);
        initStepperInput(activationPriceInput, "1", 8);
        initPlainStepperInput(trailingDistanceInput, null, 8);
        initActivationInputs();
        quantitySlider = (SliderBar) findViewById(2131429964);
        sliderLayout = (ConstraintLayout) findViewById(2131429175);
        tpslLayout = (ConstraintLayout) findViewById(2131429154);
        tpslCheckBox = (CheckBoxView) findViewById(2131427757);
        tpslText = (TextView) findViewById(2131430602);
        // The type label is looked up inside each NumberInputView. Both inputs use the same child
        // id, so the lookup has to be scoped to each input.
        takeProfitTypeText = (TextView) (takeProfitInput = (NumberInputView) findViewById(2131428634)).findViewById(2131429836);
        stopLossTypeText = (TextView) (stopLossInput = (NumberInputView) findViewById(2131428630)).findViewById(2131429836);
        // This "-" prefix is the start view that updateStopLossStartVisibility hides for the
        // trigger-price type.
        stopLossInput.setStartText("-");
        initTpslInputs();
        tpslSummaryLayout = findViewById(2131429160);
        takeProfitLabel = (TextView) findViewById(2131431547);
        takeProfitValueText = (TextView) findViewById(2131431504);
        stopLossLabel = (TextView) findViewById(2131431549);
        stopLossValueText = (TextView) findViewById(2131431512);
        advancedLayout = (ConstraintLayout) findViewById(2131429177);
        advancedText = (TextView) findViewById(2131431334);
        timeInForceText = (FontTextView) findViewById(2131429838);
        reduceOnlyCheckBox = (UnderlineCheckBoxView) findViewById(2131427732);
        initStepperInput(stopPriceInput = (StepperInputView) findViewById(2131429480), "1", 8);
        timeInForceSpinner = (SpinnerView) findViewById(2131429837);
        initTimeInForceSpinner();
        longButtonText = (TextView) findViewById(2131430838);
        shortButtonText = (TextView) findViewById(2131430835);
        advancedOptionText = (TextView) findViewById(2131431335);
        orderTipText = (TextView) findViewById(2131430624);
        buttonDivider = findViewById(2131427607);
        longButton = (FontTextView) findViewById(2131430682);
        shortButton = (FontTextView) findViewById(2131430683);
        longMaxQuantityLabel = (TextView) findViewById(2131431185);
        longMaxQuantityText = (NumericalTextView) findViewById(2131431184);
        longCostLabel = (TextView) findViewById(2131430688);
        longCostText = (NumericalTextView) findViewById(2131430687);
        buttonSpacer = findViewById(2131427675);
        longButtonSubText = (FontTextView) findViewById(2131430684);
        shortButtonSubText = (FontTextView) findViewById(2131430685);
        shortMaxQuantityLabel = (TextView) findViewById(2131431193);
        shortMaxQuantityText = (NumericalTextView) findViewById(2131431192);
        shortCostLabel = (TextView) findViewById(2131431445);
        shortCostText = (NumericalTextView) findViewById(2131431444);
        assetLayout = findViewById(2131429105);
        assetLabel = (UnderlineFontTextView) findViewById(2131431178);
        assetIcon = (ImageView) findViewById(2131428868);
        assetText = (TextView) findViewById(2131431179);
        lastPriceText = (NumericalTextView) findViewById(2131430795);
        fairPriceLabel = (UnderlineFontTextView) findViewById(2131428219);
        indexPriceLabel = (UnderlineFontTextView) findViewById(2131428585);
        askDepthView = (DepthView) findViewById(2131428017);
        bidDepthView = (DepthView) findViewById(2131428018);
        bidAskRatioProgress = (DepthBidAskRatioProgress) findViewById(2131428010);
        depthPrecisionSelector = (SelectorView) findViewById(2131430274);
        depthModeIcon = (ImageView) findViewById(2131428902);
        quantitySlider.setThumbDrawableId(2131232504);
        depthMoreButton = findViewById(2131427917);
        assessCountdownView = (AssessCountdownView) findViewById(2131427467);
        assessLayout = (ConstraintLayout) findViewById(2131427959);
        assessDivider = findViewById(2131429112);
        assessTitleText = (FontTextView) findViewById(2131428142);
        assessContentText = (FontTextView) findViewById(2131429832);
        assessCheckBox = (UnderlineCheckBoxView) findViewById(2131428143);
        assessConfirmButton = (FontTextView) findViewById(2131429571);
        assessTimeText = (FontTextView) findViewById(2131431284);
        sellRatioText = (TextView) findViewById(2131429873);
        buyRatioText = (TextView) findViewById(2131429876);
        sellRatioProgress = (ProgressBar) findViewById(2131429875);
        buyRatioProgress = (ProgressBar) findViewById(2131429877);
        riskLimitNotice = (NoticeStatusView) findViewById(2131429469);
        longLiquidationLabel = (UnderlineFontTextView) findViewById(2131430690);
        longLiquidationText = (NumericalTextView) findViewById(2131430689);
        shortLiquidationLabel = (UnderlineFontTextView) findViewById(2131431447);
        shortLiquidationText = (NumericalTextView) findViewById(2131431446);
        liquidationGroup = (Group) findViewById(2131428408);
        // The last-price text follows the global setting for indenting decimal zeros.
        lastPriceText.setIndentDecimal0(NumberDisplaySettings.isIndentDecimalZero());
        initListeners();
        restoreTpslTypes();
    }

    /**
     * Only the price text is cleared directly. The slider is reset, and the max-quantity,
     * liquidation, quantity-hint and cost displays are recomputed after that.
     */
    private void resetInputs() {
        priceInput.setValue("");
        resetSlider();
        refreshMaxQuantityViews();
        refreshLiquidationPrice();
        refreshQuantityHint();
        refreshCostViews();
    }
}
