/*
 * Renders a one-way futures order form together with the order book ladders, the last, fair and
 * index prices, the funding rate with a live countdown, and settlement or assessment countdowns.
 * The host pushes one FuturesTransListItem through setData or executeCommand, where the action
 * string picks the refresh to run, and every refresh reads that shared item plus
 * ContractDataCache. Edits to price, quantity, the slider and the type pickers recompute the
 * openable or closable maximum, which is kept as two tags on totalAmountView, and the required
 * deposit. On submit, checks run in a fixed order before limit, plan or trailing parameters reach
 * the callback.
 */
package app.futures.order;

import android.text.Spanned;
import android.view.Gravity;
import app.util.UiUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.ContractUiUtils;
import app.common.util.DepthDisplayBuilder;
import app.common.util.FuturesAmountUtils;
import app.common.util.FuturesCalculator;
import app.common.util.TpslTipDialog;

import app.context.AppContext;
import app.futures.adapter.FuturesTransListAdapter;
import app.guide.ContractGuide;
import app.popup.Tooltip;
import app.text.span.LinkSpan;
import app.theme.ThemeColors;
import com.ixlatix.app.utils.InputMethodUtils;
import app.callback3.ClickDebounceListener;
import app.urls.SupportUrls;
import builder.MessageDialogBuilder;
import toast.ToastHelper;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.futures.FuturesTradeView;
import com.ixlatix.app.futures.dialog.FuturesFairPriceInfoDialog;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.mvp.model.entity.DepthDisplayInfo;
import com.ixlatix.mvp.model.entity.contract.AssessOrDeliveryEntity;
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesDepthItemEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesPlanEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTrackEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.TransactionConfirmEntity;
import com.ixlatix.mvp.ui.widget.dialog.contract.AlterStopLossDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesEntrustIntroDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesMtlDetailDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.ImportantCenterDialog;
import com.ixlatix.mvp.ui.widget.dialog.trade.OrderTypeListDialog;
import com.ixlatix.mvp.ui.widget.item.DepthBidAskRatioProgress;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.view.AssessCountdownView;
import com.ixlatix.mvvm.future.FuturesOrderUtils;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem;
import com.ixlatix.uicomponents.edit.v2.NumberInputTextV2;
import com.ixlatix.uicomponents.edit.v2.NumberInputView4V2;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.DashTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.SelectorView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.SpinnerView;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;
import com.ixlatix.utilslib.RemoteConfig;
import com.warkiz.widget.SeekParams;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 合约下单面板 (ContractOrderPanel)
 * <p>核心功能：</p>
 * <ul>
 *     <li>订单表单管理：根据 {@code orderType} 展示限价/市价/计划/跟踪等不同表单结构</li>
 *     <li>买卖方向切换与提交按钮文案</li>
 *     <li>止盈止损设置</li>
 *     <li>风险提示：最大下单量、风险限额、保证金等计算与展示</li>
 *     <li>深度、资金费率与结算倒计时展示</li>
 * </ul>
 * <p>下单意图通过 {@link FuturesTransListAdapter.FuturesTradeCallback} 回调返回</p>
 */
public class ContractOrderPanel extends ConstraintLayout implements FuturesTradeView {

    /**
     * Values that the two trailing-ratio radio buttons carry as tag and label. The proportion
     * listener checks a radio when the typed text compares numerically equal, so "1.0" checks the
     * first one just as "1" does.
     */
    private static final String SELECT_ONE_TIMES = "1";
    private static final String SELECT_FIVE_TIMES = "5";

    /**
     * Request keys shared between each bottom-list dialog and the matching listener in
     * registerFragmentListeners. A result delivered under one key reaches only its own handler, so
     * each key must stay distinct within the activity's FragmentManager.
     */
    private static final String RESULT_TRIGGER_TYPE = "FuturesTriggerPriceTypeBottomList";
    private static final String RESULT_PLAN_ENTRUST = "FuturesPlanEntrustTypeBottomList";
    private static final String RESULT_TRACK_ORDER = "FuturesTrackOrderTypeBottomList";
    private static final String RESULT_LIFE_CYCLE = "FuturesOneWayLifeCycleBottomList";

    // totalAmountView 上保存的可开数量（币）与张数
    private static final int VALUE_CURRENCY = R.id.tag_key_max_openable_cont;
    /**
     * VALUE_VOL holds the same maximum converted by formatOrderVolume into the selected display
     * unit at quantityScale, while VALUE_CURRENCY holds the raw amount that becomes the order
     * volume at volScale. Readers such as updateOrderValue call toString on these tags, so one of
     * the max-value refreshes must have set them first.
     */
    private static final int VALUE_VOL = R.id.tag_key_max_openable;

    /**
     * Static, so the one-second submit guard in onSubmitClick is shared by every panel instance in
     * the process rather than kept per view.
     */
    private static long lastClickTime;

    private SliderBar slider;
    private ConstraintLayout stopLossContainer;
    private ConstraintLayout emptyPriceLayout;
    private CheckBoxView tpslCheckBox;
    private TextView advancedOptionView;
    private NumberInputTextV2 takeProfitInput;
    private NumberInputTextV2 stopLossInput;
    /**
     * Server order-kind code that is set together with orderType. It is 1 for limit and type 2, 3
     * and 4 for the IOC and FOK limits, 5 for market and type 3, 6 for market with MTL, and 2 for
     * type 4. Type 5 leaves it unchanged.
     */
    private int entrustType;
    private ConstraintLayout priceInfoLayout;
    // 业务相关回调
    private FuturesTransListAdapter.FuturesTradeCallback tradeCallback;
    private TextView tpLabel;
    /**
     * Shared snapshot of the symbol, ticker, depth, assets and funding for the current contract.
     * It is replaced on every setData and executeCommand call. Several refreshes dereference it
     * without a null check, so one of those calls must come first.
     */
    private FuturesTransListItem contractItem;
    private TextView slLabel;
    /**
     * Row counts for the ask and bid ladders, taken from orderType and depthPositionType through
     * ContractTradeUtils.getDepthWeight. A count of zero hides that DepthView and makes
     * refreshDepthData build no rows for that side.
     */
    private int askDepthCount;
    private int bidDepthCount;
    private TextView takeProfitValueView;
    private TextView stopLossValueView;
    private ConstraintLayout trackOrderLayout;
    private TextView activePriceTypeLabel;
    private SpinnerView triggerPriceSpinner;
    private CheckBoxView activePriceCheckBox;
    private NumberInputView4V2 activePriceInput;
    private TextView marketPriceLabel;
    private SelectorView triggerPriceSelector;
    private AlterStopLossDialog alterStopLossDialog;
    private SelectorView planSelector;
    private SpinnerView trackOrderSpinner;
    private FuturesEntrustIntroDialog entrustIntroDialog;
    private CheckBoxView closeOnlyCheckBox;
    /**
     * Reused row lists that are cleared and refilled on each depth refresh. The same instances are
     * handed to depthInfo, so both DepthViews see the latest fill.
     */
    private List<DepthDisplayInfo.DepthDisplayItemInfo> askItems;
    private List<DepthDisplayInfo.DepthDisplayItemInfo> bidItems;
    private Button submitButton;
    private DepthDisplayInfo depthInfo;
    private AssessCountdownView assessCountdownView;
    /**
     * Settle time that the running countdown was started for. updateFundingCountdown compares
     * against it so that repeated ticker updates do not restart the timer, and setting it to zero
     * forces a restart.
     */
    private long nextSettleTime;
    private FragmentActivity activity;
    private View guideAnchorView;
    /**
     * Timer that drives settleCountdownView. It is disposed before a new one starts and whenever
     * the panel is hidden.
     */
    private Disposable fundingCountdownSubscription;
    private Context context;
    private View guideAnchorViewTwo;
    private View buyTab;
    private TextView directionLabel;
    private View sellTab;
    private NumericalTextView totalAmountView;
    private ConstraintLayout lastPriceLayout;
    private DashTextView collectCycleView;
    private TextView depositLabel;
    private FontTextView timeInForceView;
    private TextView fundingRateView;
    private NumericalTextView depositView;
    private FontTextView entrustTypeView;
    private TextView settleCountdownView;
    /**
     * Second line of the submit button, holding an approximate quantity or value. A null, empty or
     * "--" value leaves only the direction text.
     */
    private CharSequence buttonText;
    private UnderlineCheckBoxView mtlCheckBox;
    private TradeSegmented directionSegment;
    private TextView priceLabel;
    private Tooltip entrustTooLargeTip;
    private TextView availableLabel;
    private TextView quantityLabel;
    private FontTextView timeLabel;
    private NumericalTextView availableBalanceView;
    private TextView quoteCoinView;
    private FontTextView lifeCycleView;
    private ImageView refreshIcon;
    private TextView quantityUnitView;
    // 杠杆相关
    private TextView leverageModeView;
    private ConstraintLayout orderTypeLayout;
    private DepthView askDepthView;
    private TextView leverageValueView;
    private ImageView orderTypeIcon;
    private DepthView bidDepthView;
    private ProgressBar leverageModeProgress;
    private TextView entrustTypeValueView;
    private DepthBidAskRatioProgress depthRatioProgress;
    private ProgressBar leverageProgress;
    private Space spacer;
    private NumericalTextView marketPriceView;
    private String lastSymbol;
    private LinearLayout tradeViewContainer;
    private UnderlineFontTextView fairPriceView;
    private View orderFormView;
    private UnderlineFontTextView indexPriceView;
    private View dividerView;
    private SelectorView depthStepSelector;
    private View depthLayout;
    private NumberInputView4V2 priceInput;
    private NumberInputView4V2 proportionInput;
    private RadioButton oneTimesRadio;
    private RadioButton fiveTimesRadio;
    private NumberInputView4V2 triggerPriceInput;
    private NumberInputView4V2 quantityInput;
    private ImageView depthPositionIcon;
    private SelectorView unitSelector;
    private NoticeStatusView riskLimitNotice;
    /**
     * Trailing callback mode from getTrackOrderList: 1 is a percentage ratio and 2 a price
     * distance. It switches the scale and hint of proportionInput, and in ratio mode submitOrder
     * divides the entered value by 100.
     */
    private int trackBackType = 1;
    /**
     * Activation-price reference picked in triggerPriceSpinner, using getActivityPriceType codes:
     * 1 last, 2 fair, 3 index. It is sent as the trailing order's trend.
     */
    private int trackTrendType = 1;
    /**
     * Trigger reference for plan orders, with the same 1/2/3 coding as getTriggerPriceTypeList. It
     * is sent as the trend and also picks the price that getTriggerTrend compares against the
     * trigger.
     */
    private int triggerTrend = 1;
    /**
     * Plan-order execute cycle. It starts at 3, the third entry of getLifeCycleList, and is sent
     * as text in executeCycle.
     */
    private int lifeCycleType = 3;
    /**
     * Order type code that drives the whole form. Codes seen here are 0 limit, 1 market, 8 market
     * with MTL, 2 and 3 from the plan picker, 4, 5 trailing, and 6 and 7 for the IOC and FOK
     * limits. loadOrderType replaces the initial value with the cached default.
     */
    private int orderType = 1;
    /**
     * 1 for the buy segment and 2 for sell. isLongSide tests for 1, and submission maps the two
     * values to side codes 1 and 3.
     */
    private int positionSide = 1;
    private int depthPositionType = AppConfig.DepthPositionType.BUY_AND_SELL.getValue();
    /**
     * Selected depth aggregation step, as text. It stays "0" until updateDepthStep loads the
     * symbol's list, and the step selector opens only while it is above zero.
     */
    private String depthStep = "0";
    private final List<SimpleDisplayItem> depthStepItems = new ArrayList<>();
    /**
     * TP and SL prices confirmed in AlterStopLossDialog. Once either is non-blank, the compact
     * summary replaces the inline inputs and the price getters read these fields instead of the
     * inputs.
     */
    private String takeProfitValue = "";
    private String stopLossValue = "";
    /**
     * Trend codes confirmed with the TP/SL values. They reset to 1 and are sent beside each
     * non-blank price.
     */
    private int takeProfitTrend = 1;
    private int lossTrend = 1;
    /**
     * 0 when the depth column sits left of the form and 1 when the form sits left. It is passed to
     * both guide overlays.
     */
    private int tradeViewType = 0;
    /**
     * One-shot flag. While it is true, updateDefaultTicketPrice overwrites the price input with
     * the last price and then clears the flag.
     */
    private boolean needResetPrice = true;
    private boolean priceFocused = false;

    /**
     * 深度条目点击监听
     */
    DepthView.OnDepthItemClickListener depthListener = (price, quantity, position) -> onDepthItemClick(price, quantity, position);

    /**
     * Builds the whole form at once. The context must be a FragmentActivity, because initView
     * casts getContext() to one for its dialogs and result listeners.
     */
    public ContractOrderPanel(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Reports whether the risk-limit headroom left for one side has dropped below zero. Headroom
     * is the symbol's max limit minus the held position minus what open orders on that side
     * reserve. By-volume symbols subtract contract counts; other symbols value the holding as
     * holdVol × contractSize × fair price and the orders by entrusted value. Example: limit 1000,
     * holding 10 × 10 × 5 = 500, orders 600, giving −100, so the result is true.
     */
    private boolean isRiskLimitExceeded(@NonNull FuturesMarketSymbolEntity symbol, @NonNull FuturesTickerEntity ticket, boolean isBuyOrder) {
        // Buy and sell map to side codes 1 and 3, as the cache's per-side order sums expect.
        int side = isBuyOrder ? 1 : 3;

        String maxVol = symbol.getMaxRiskLimitVol();
        String availableVal;
        if (symbol.isRiskLimitByVolume()) {
            FuturesHoldPositionEntity holding = ContractDataCache.getHoldingPosition(symbol.getSymbol(), isBuyOrder);
            String holdVal = maxVol;
            if (holding != null) {
                holdVal = DecimalUtils.subtract(maxVol, holding.getHoldVol());
            }
            availableVal = DecimalUtils.subtract(holdVal, ContractDataCache.calcRemainingVolBySide(symbol.getSymbol(), side));
        } else {
            FuturesHoldPositionEntity holding = ContractDataCache.getHoldingPosition(symbol.getSymbol(), isBuyOrder);
            String holdVal = maxVol;
            if (holding != null) {
                holdVal = DecimalUtils.subtract(maxVol, DecimalUtils.product(holding.getHoldVol(), symbol.getContractSize(), ticket.getFairPrice()));
            }
            availableVal = DecimalUtils.subtract(holdVal, ContractDataCache.calcEntrustValueBySide(symbol.getSymbol(), symbol.getContractSize(), side));
        }

        return DecimalUtils.compare(availableVal, DecimalUtils.zeroValue) < 0;
    }

    /**
     * Persists the TP/SL toggle and shows or hides the inline inputs. Checking it unchecks
     * reduce-only, mirroring onCloseOnlyChecked, so the two are never both on. Unchecking wipes
     * the prices and trends so nothing stale is submitted. A layout pass is posted because the
     * form height changes.
     */
    private void onStopLossChecked(View view, boolean isChecked) {
        ContractDataCache.setTpSlCheckedState(isChecked);
        int visibility = isChecked ? VISIBLE : GONE;
        advancedOptionView.setVisibility(visibility);
        takeProfitInput.setVisibility(visibility);
        stopLossInput.setVisibility(visibility);
        if (isChecked) {
            closeOnlyCheckBox.setChecked(false);
        } else {
            resetInputs();
        }
        postRefreshLayout();
    }

    /**
     * Syncs the quantity unit with the current symbol. It returns early when the unit label is
     * unchanged, so quantity, slider and scale are reset only on a real unit switch. The risk
     * notice is rebuilt only when it is already visible for a by-volume symbol, because its text
     * embeds the unit.
     */
    private void refreshSymbolInfo() {
        // Clears the selection highlight even on the early-return paths.
        unitSelector.clearSelection();
        FuturesMarketSymbolEntity currentSymbol = contractItem.getContractSymbolDetailEntity();
        if (currentSymbol == null) {
            return;
        }
        String oldUnit = unitSelector.getItem() != null ? unitSelector.getItem().getItemText() : null;
        String newUnit = ContractDataCache.getUnitName(currentSymbol);
        if (newUnit.equals(oldUnit)) {
            return;
        }

        quantityUnitView.setText(TextUtil.wrapParens(newUnit));
        unitSelector.setItem(newUnit);
        slider.setProgress(0.0F);
        quantityInput.setScale(currentSymbol.getQuantityScale());
        quantityInput.setText("");
        refreshDepthData();

        if (riskLimitNotice.getVisibility() == VISIBLE && contractItem.getTickerEntity() != null
                && currentSymbol.isRiskLimitByVolume()) {
            showRiskLimitNotice(currentSymbol, contractItem.getTickerEntity());
        }
    }

    /**
     * Shows a toast and returns true when the current holding already fills the leverage tier
     * after open orders on that side are subtracted. Example: tier max 1000 and open orders 200
     * leave 800, so a holding of 850 refuses the order. Orders that ContractTradeUtils.isLongSide
     * rejects always pass.
     */
    private boolean checkMaxPosition(int order, @NonNull FuturesMarketSymbolEntity mSymbol, @NonNull FuturesTickerEntity ticker) {
        FuturesHoldPositionEntity holding = ContractDataCache.getHoldingPosition(mSymbol.getSymbol(), ContractTradeUtils.isPairType(order));
        if (ContractTradeUtils.isLongSide(order)) {
            // Tier index: 1 for pair-type orders and 2 otherwise. The same index is passed on to
            // formatMaxPosition.
            int logicalPosition = ContractTradeUtils.isPairType(order) ? 1 : 2;
            String maxVolume = ContractDataCache.getLeverageMaxVol(mSymbol, logicalPosition, getMarketOrderPrice(ticker));
            String holdingVolume = holding == null ? "" : holding.getHoldVol();
            String validMaxValue = DecimalUtils.subtract(maxVolume, ContractDataCache.calcRemainingVolBySide(mSymbol.getSymbol(), order));
            if (DecimalUtils.compare(holdingVolume, validMaxValue) >= 0) {
                ToastHelper.showError(ResourceStrings.formatString("ob_contract_reached_max_position_limit_tip_2",
                        formatMaxPosition(mSymbol, maxVolume, getTriggerPrice(ticker), logicalPosition)));
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the activation price on every toggle, so a hidden field never carries a value into
     * submitTrackOrder.
     */
    private void onActivePriceChecked(View view, boolean isChecked) {
        activePriceInput.setText("");
        activePriceInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        postRefreshLayout();
    }

    /**
     * 刷新结算 / 考核倒计时
     */
    private void updateSettlementCountdown() {
        // Auto-delivery takes precedence over the assessment countdown. Each branch clamps the
        // remaining time at zero, so a past deadline shows zero instead of a negative duration,
        // and each branch installs its own title click handler.
        if (contractItem == null) {
            return;
        }
        AssessOrDeliveryEntity assessOrDeliveryEntity = contractItem.getAssessOrDeliveryEntity();
        if (assessOrDeliveryEntity == null) {
            return;
        }
        if (ContractTradeUtils.isAutoDelivery(assessOrDeliveryEntity)) {
            String title = ResourceStrings.getString("ob_settlement_countdown");
            assessCountdownView.updateTitle("type_assess", title);
            String countdown = DateUtils.formatDurationLocalized(Math.max(assessOrDeliveryEntity.getDeliveryTime() - System.currentTimeMillis(), 0L));
            assessCountdownView.setData(countdown);
            assessCountdownView.setCountdownTitleClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    String indexName = ResourceStrings.getString("ob_fair_price");
                    // Delivery price trend 3 names the index price in the note; any other value
                    // names the fair price.
                    if (assessOrDeliveryEntity.getDeliveryPriceTrend() == 3) {
                        indexName = ResourceStrings.getString("ob_contract_index_price_1");
                    }
                    // The delivery time is formatted in UTC, and the symbol code is swapped for
                    // its display name when the cache knows it.
                    String dateStr = DateUtils.formatDateTimeSecondsInZone(assessOrDeliveryEntity.getDeliveryTime(), "UTC");
                    String unitName = assessOrDeliveryEntity.getSymbol();
                    if (!TextUtils.isEmpty(unitName)) {
                        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(unitName);
                        if (symbolEntity != null) {
                            unitName = symbolEntity.getDisplayName();
                        }
                    }
                    String value = ResourceStrings.formatString(ResourceStrings.getString("ob_settlement_detail"), unitName, indexName, dateStr);
                    showSettlementNote(value);
                }
            });
            return;
        }
        // Reached only for contracts that are not auto-delivery. When neither condition holds, the
        // view keeps its previous text and handler.
        if (ContractTradeUtils.isAppraisalCountdownShown(assessOrDeliveryEntity)) {
            String title = ResourceStrings.getString("ob_assessment_countdown");
            assessCountdownView.updateTitle("type_assess", title);
            String countdown = DateUtils.formatDurationLocalized(Math.max(assessOrDeliveryEntity.getAppraisalEndTime() - System.currentTimeMillis(), 0L));
            assessCountdownView.setData(countdown);
            assessCountdownView.setCountdownTitleClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    showAssessmentTip();
                }
            });
        }
    }

    /**
     * Recolours the button for the current side and updates the direction label. The suspend check
     * runs last so that the closed text overrides what updateSubmitText wrote.
     */
    private void refreshSubmitButton() {
        updateSubmitText();
        // 背景着色
        submitButton.setBackgroundTintList(ColorStateList.valueOf(ThemeColors.getTradeColor(context, isLongSide())));

        if (isLongSide()) {
            directionLabel.setText(ResourceStrings.getString("ob_contarct_can_make_long"));
        } else {
            directionLabel.setText(ResourceStrings.getString("ob_contarct_can_make_short"));
        }
        if (contractItem != null && contractItem.getContractSymbolDetailEntity() != null && contractItem.getContractSymbolDetailEntity().isSuspend()) {
            submitButton.setText(ResourceStrings.getString("ob_contract_already_close"));
        }
    }

    private void showActivePriceTip(View view) {
        SimpleCenterDialog.showMessage(activity.getSupportFragmentManager(), ResourceStrings.getString("ob_contract_active_price"),
                ResourceStrings.getString("ob_contract_active_price_desc"), ResourceStrings.getString("ob_i_ready_know"));
    }

    /**
     * Visibility comes straight from the entity's own value, so the data decides. A missing item
     * or entity hides the view.
     */
    private void updateCountdownVisibility() {
        if (contractItem == null) {
            assessCountdownView.setVisibility(GONE);
            return;
        }
        AssessOrDeliveryEntity assessOrDeliveryEntity = contractItem.getAssessOrDeliveryEntity();
        if (assessOrDeliveryEntity == null) {
            assessCountdownView.setVisibility(GONE);
            return;
        }
        assessCountdownView.setVisibility(assessOrDeliveryEntity.getVisibility());
    }

    /**
     * Drops the quantity hint so the button shows only the direction.
     */
    private void clearPositionValue() {
        buttonText = null;
        updateSubmitText();
    }

    /**
     * Tapping any depth row copies only its price into the form; the quantity and row position are
     * ignored.
     */
    private void onDepthItemClick(String price, String quantity, int position) {
        fillPrice(price);
    }

    /**
     * 刷新深度数据
     */
    private void refreshDepthData() {
        // Skips when there is no symbol code. Otherwise it rebuilds both ladders to exactly
        // askDepthCount and bidDepthCount rows, padding with blank rows when data is short, null
        // or not legal, so each DepthView keeps a fixed row count.
        if (contractItem == null || TextUtils.isEmpty(contractItem.getSymbol())) {
            return;
        }
        if (depthInfo == null) {
            depthInfo = new DepthDisplayInfo();
        }
        if (askItems == null) {
            askItems = new ArrayList<>();
        }
        askItems.clear();
        if (bidItems == null) {
            bidItems = new ArrayList<>();
        }
        bidItems.clear();

        // Without cached symbol detail every row stays blank, because quantity formatting needs
        // the contract size and scales.
        FuturesMarketSymbolEntity contractSymbolDetailEntity = ContractDataCache.getSymbol(contractItem.getSymbol());
        List<FuturesDepthItemEntity> askData = contractItem.getAsks();
        double bidQuantity = 0.0;
        String maxLengthStr = "";
        double askQuantity = 0.0;
        for (int i = 0; i < askDepthCount; i++) {
            DepthDisplayInfo.DepthDisplayItemInfo item = new DepthDisplayInfo.DepthDisplayItemInfo();
            askItems.add(item);
            if (contractSymbolDetailEntity == null || ListUtils.isEmpty(askData) || i >= askData.size()) {
                continue;
            }
            FuturesDepthItemEntity depthItemEntity = askData.get(i);
            if (depthItemEntity == null || !depthItemEntity.isLegal()) {
                continue;
            }
            // Running total of raw quantities; each row stores the cumulative sum. Quantities 2, 3
            // and 5 give 2.0, 5.0 and 10.0, and the larger of the two final totals becomes
            // depthMaxQty for scaling the bars.
            askQuantity += Double.parseDouble(depthItemEntity.getQuantity());
            String priceStr = AmountFormatter.formatGrouped(depthItemEntity.getPrice(), true);
            String depthQuantity = formatDepthQuantity(contractItem, contractSymbolDetailEntity, depthItemEntity);
            // Tracks the longest price-plus-quantity text across both sides so the views can size
            // their columns. It is measured before the order marker is appended, so the marker is
            // not counted.
            if (priceStr.length() + depthQuantity.length() > maxLengthStr.length()) {
                maxLengthStr = priceStr + depthQuantity;
            }
            if (depthItemEntity.isHasEntrustOrder()) {
                // 已委托
                priceStr = TextUtil.concat(priceStr, "•");
            }
            item.setPriceDisplay(priceStr);
            item.setQuantityDisplay(depthQuantity);
            item.setPriceValue(depthItemEntity.getPrice());
            item.setAccumulationQuantity(String.valueOf(askQuantity));
        }

        List<FuturesDepthItemEntity> bidData = contractItem.getBids();
        for (int i = 0; i < bidDepthCount; i++) {
            DepthDisplayInfo.DepthDisplayItemInfo item = new DepthDisplayInfo.DepthDisplayItemInfo();
            bidItems.add(item);
            if (contractSymbolDetailEntity == null || ListUtils.isEmpty(bidData) || i >= bidData.size()) {
                continue;
            }
            FuturesDepthItemEntity depthItemEntity = bidData.get(i);
            if (depthItemEntity == null || !depthItemEntity.isLegal()) {
                continue;
            }
            bidQuantity += Double.valueOf(depthItemEntity.getQuantity());
            String priceStr = AmountFormatter.formatGrouped(depthItemEntity.getPrice(), true);
            String depthQuantity = formatDepthQuantity(contractItem, contractSymbolDetailEntity, depthItemEntity);
            if (priceStr.length() + depthQuantity.length() > maxLengthStr.length()) {
                maxLengthStr = priceStr + depthQuantity;
            }
            if (depthItemEntity.isHasEntrustOrder()) {
                // 已委托
                priceStr = TextUtil.concat(priceStr, "•");
            }
            item.setPriceDisplay(priceStr);
            item.setQuantityDisplay(depthQuantity);
            item.setPriceValue(depthItemEntity.getPrice());
            item.setAccumulationQuantity(String.valueOf(bidQuantity));
        }
        depthInfo.setDepthMaxQty(Math.max(askQuantity, bidQuantity));
        depthInfo.setMaxLengthStr(maxLengthStr);
        depthInfo.setAsksItems(askItems);
        depthInfo.setBidsItems(bidItems);
        askDepthView.bindDepth(depthInfo);
        bidDepthView.bindDepth(depthInfo);
        // Ratio totals are filled by DepthDisplayBuilder from the full ask and bid lists rather
        // than the shown rows, and this must run before updateDepthRatio reads them.
        DepthDisplayBuilder.fillTotalQuantities(depthInfo, orderType, contractItem.getAsks(), contractItem.getBids(),
                contractSymbolDetailEntity);
        updateDepthRatio(depthInfo);
    }

    /**
     * Clears both TP/SL inputs, the confirmed values and the trends. updateValueLabels then
     * returns to the empty layout, which makes the price getters read the inputs again.
     */
    private void resetInputs() {
        takeProfitInput.setText("");
        stopLossInput.setText("");
        takeProfitInput.clearFocus();
        stopLossInput.clearFocus();
        takeProfitValue = "";
        stopLossValue = "";
        takeProfitTrend = 1;
        lossTrend = 1;
        updateValueLabels();
    }

    private void onActivePriceTypeSelected(SpinnerView.ItemBean bean) {
        trackTrendType = bean.getValue();
    }

    /**
     * The bid total is passed first and the ask total second.
     */
    private void updateDepthRatio(DepthDisplayInfo depth) {
        if (depthRatioProgress != null && depth != null) {
            depthRatioProgress.updateRatio(depth.getBidsTotalQuantity(), depth.getAsksTotalQuantity());
        }
    }

    /**
     * Returns the direction alone for null, empty or "--". Otherwise it returns the direction, a
     * newline and the value, keeping any colour spans that the value carries.
     */
    private CharSequence appendButtonText(String direction, CharSequence value) {
        if (value != null && !TextUtils.isEmpty(value)) {
            if ("--".contentEquals(value)) {
                return direction;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(direction);
            builder.append("\n");
            builder.append(value);
            return builder;
        }
        return direction;
    }

    /**
     * 展示跟踪委托回调类型列表
     */
    private void showTrackOrderList(View view) {
        // Marks the entry whose value equals trackBackType as checked. The pick comes back through
        // RESULT_TRACK_ORDER to onTrackOrderResult.
        ArrayList<Parcelable> items = new ArrayList<>();
        for (SpinnerView.ItemBean item : getTrackOrderList()) {
            items.add(new SimpleBottomListDialogV2.Item(item.getItemText() != null ? item.getItemText() : "", item.getValue() == trackBackType, item));
        }
        SimpleBottomListDialogV2.showList(activity.getSupportFragmentManager(), RESULT_TRACK_ORDER, items);
    }

    /**
     * 滑竿拖动时在按钮上显示约等于的下单数量
     */
    private void updateValueOnButton() {
        // Acts only while the slider is away from zero; at zero, updateQuantityPreview owns the
        // button text instead.
        if (slider.getProgress() == 0) {
            return;
        }
        FuturesMarketSymbolEntity symbol = contractItem.getContractSymbolDetailEntity();
        if (symbol == null) {
            return;
        }
        // Progress is a percentage. At 25 with a VALUE_VOL of 8, the shown quantity is 0.25 × 8 =
        // 2, truncated to quantityScale.
        String ratio = DecimalUtils.divide(String.valueOf(slider.getProgress()), "100");
        CharSequence text = totalAmountView.getText();
        String value = "--";
        // When the maximum is unknown the amount view reads "--", and the hint shows "--" as well
        // instead of multiplying the tag.
        if (!"--".equals(text)) {
            value = AmountFormatter.formatWithFlag(DecimalUtils.truncate(DecimalUtils.multiplyStripped(ratio, totalAmountView.getTag(VALUE_VOL).toString()),
                    symbol.getQuantityScale()), true);
        }
        // The approximation sign and the unit use the secondary text colour; only the number takes
        // the up or down colour of the current side.
        SpannableString approx = new SpannableString("≈");
        approx.setSpan(new ForegroundColorSpan(ThemeColors.getAttrColor(context, com.ixlatix.client.R.attr.textSecondary)), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        int colorAttr = isLongSide() ? com.ixlatix.client.R.attr.upColor : com.ixlatix.client.R.attr.downColor;
        SpannableString valueSpan = new SpannableString(value);
        valueSpan.setSpan(new ForegroundColorSpan(ThemeColors.getAttrColor(context, colorAttr)), 0, value.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        String unitName = ContractDataCache.getUnitName(symbol);
        SpannableString unitSpan = new SpannableString(unitName);
        unitSpan.setSpan(new ForegroundColorSpan(ThemeColors.getAttrColor(context, com.ixlatix.client.R.attr.textSecondary)), 0, unitName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(approx);
        builder.append(" ");
        builder.append(valueSpan);
        builder.append(" ");
        builder.append(unitSpan);
        setPositionValueOnButton(builder);
    }

    private void dismissEntrustTip() {
        if (entrustTooLargeTip != null) {
            entrustTooLargeTip.dismiss();
        }
    }

    private void notifyGuideStepOneFinished() {
        if (tradeCallback != null) {
            tradeCallback.onGuideStepOneFinished();
        }
    }

    /**
     * Maps variant types onto menu entries: type 3 shows the plan entry 2, and type 8 shows the
     * market entry 1. Types 6 and 7 have no entry, so the loop finds nothing and the first item,
     * the limit label, is shown.
     */
    private void refreshEntrustTypeLabel() {
        List<SpinnerView.ItemBean> items = getEntrustItems();
        int displayType = orderType == 3 ? 2 : orderType == 8 ? 1 : orderType;
        for (SpinnerView.ItemBean item : items) {
            if (item.getValue() == displayType) {
                entrustTypeValueView.setText(item.getItemText());
                return;
            }
        }

        if (!ListUtils.isEmpty(items)) {
            entrustTypeValueView.setText(items.get(0).getItemText());
        }
    }

    /**
     * When the limit is by value and the unit type is 2, the tier's own max figure is shown
     * directly. Otherwise maxVolume is converted to the display unit at referencePrice. Either
     * result is digit-grouped and joined with the unit name.
     */
    private String formatMaxPosition(FuturesMarketSymbolEntity symbol, String maxVolume, String referencePrice, int triggerType) {
        String amount;
        if (!symbol.isRiskLimitByVolume() && ContractDataCache.getUnitType(symbol.isReverseContract()) == 2) {
            amount = ContractDataCache.getLeverageRiskLimitMaxVol(symbol, triggerType);
        } else {
            amount = FuturesCalculator.formatOrderVolume(symbol, maxVolume, referencePrice);
        }
        return TextUtil.joinWithSpace(DecimalUtils.formatGrouped(amount), ContractDataCache.getUnitName(symbol));
    }

    /**
     * Runs once the anchor is laid out, because postGuideStepOne posts it, and reports completion
     * through the callback.
     */
    private void showGuideStepOne() {
        ContractGuide.getInstance().showTransferGuide(activity, guideAnchorView, tradeViewType, () -> notifyGuideStepOneFinished());
    }

    /**
     * 资金费率结算倒计时，每秒刷新
     */
    private void updateFundingCountdown() {
        // Starts a one-second timer counting down to the next funding settlement. It skips the
        // restart when the settle time equals the one the current timer was started for.
        FundingRateEntity fundingRateEntity = contractItem.getFundingRateEntity();
        if (fundingRateEntity == null) {
            settleCountdownView.setText("--");
            return;
        }
        long settleTime = fundingRateEntity.getNextSettleTime();
        if (nextSettleTime == settleTime) {
            return;
        }
        nextSettleTime = settleTime;
        // The current time is shifted by the cached server offset so the countdown follows server
        // time. A settle time already in the past gives zero.
        long remaining = Math.max(0L, settleTime - (System.currentTimeMillis()
                + ContractDataCache.getServerTimeOffset()));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(remaining);
        if (fundingCountdownSubscription != null) {
            fundingCountdownSubscription.dispose();
        }
        // The interval emits seconds, seconds − 1 and so on down to −3, then completes. With 10
        // seconds left, take(14) yields ticks 0 to 13, which map to 10 through −3.
        // RxTransformers.ioToMainSchedulers is composed in before the view is touched.
        fundingCountdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(1L + seconds + 3)
                .map(tick -> remainingSeconds(seconds, tick))
                .compose(RxTransformers.ioToMainSchedulers()).subscribe(value -> onFundingCountdownTick(value));
    }

    private void notifyGuideStepThreeFinished() {
        if (tradeCallback != null) {
            tradeCallback.onGuideStepThreeFinished();
        }
    }

    /**
     * Zeroing nextSettleTime defeats the unchanged-time guard, so showing the panel always
     * restarts the timer from the current remaining time.
     */
    private void toggleFundingCountdown(boolean visible) {
        if (visible) {
            nextSettleTime = 0L;
            updateFundingCountdown();
        } else {
            stopFundingCountdown();
        }
    }

    /**
     * Unit types 1 and 2 convert the raw contract quantity to the display unit at the row's own
     * price, truncated to quantityScale2; other units keep contracts. Both paths go through
     * compact formatting with 3 as its argument. Missing inputs give an empty string.
     */
    private String formatDepthQuantity(FuturesTransListItem currentContract, FuturesMarketSymbolEntity contractSymbolDetailEntity, FuturesDepthItemEntity item) {
        if (currentContract != null && contractSymbolDetailEntity != null && item != null) {
            String quantity = item.getQuantity();
            if (currentContract.getContractUnit() == 1 || currentContract.getContractUnit() == 2) {
                int scale = contractSymbolDetailEntity.getQuantityScale2();
                quantity = DecimalUtils.truncate(FuturesCalculator.formatOrderVolume(contractSymbolDetailEntity, item.getQuantity(), item.getPrice()), scale);
            }
            return DecimalUtils.formatCompactFixed(quantity, 3);
        }
        return "";
    }

    /**
     * Same posted pattern as the first guide step, but anchored to the second view and also told
     * whether buy-sell mode is on.
     */
    private void showGuideStepThree() {
        ContractGuide.getInstance().showLeverageGuide(activity, guideAnchorViewTwo, tradeViewType,
                MyApplication.getApp().isBuySellMode(), () -> notifyGuideStepThreeFinished());
    }

    /**
     * The rate is a fraction, so 0.0001 × 100 = 0.01 is shown with its sign as a percent. A
     * missing entity or blank rate shows "--". The collect cycle label is refreshed first in every
     * case.
     */
    private void updateFundingRate() {
        updateCollectCycle();
        FundingRateEntity fundingRateEntity = contractItem.getFundingRateEntity();
        if (fundingRateEntity == null) {
            fundingRateView.setText("--");
            return;
        }
        if (TextUtil.isBlankOrNull(fundingRateEntity.getFundingRate())) {
            fundingRateView.setText("--");
            return;
        }
        String value = PercentUtils.formatPercent(AmountFormatter.formatWithSign(DecimalUtils.multiplyStripped(fundingRateEntity.getFundingRate(), "100")));
        fundingRateView.setText(value);
    }

    /**
     * Truncates the fair price to priceScale and groups its digits; a blank value shows "--". The
     * string is returned so that updateMarketPrice can set it again.
     */
    private String updateFairPriceView(FuturesTickerEntity mTickit, FuturesMarketSymbolEntity contractSymbolDetailEntity) {
        String fairPriceStr;
        if (!TextUtil.isBlankOrNull(mTickit.getFairPrice())) {
            fairPriceStr = AmountFormatter.formatGrouped(DecimalUtils.truncateOrDash(mTickit.getFairPrice(), contractSymbolDetailEntity.getPriceScale(), true), true);
        } else {
            fairPriceStr = "--";
        }
        fairPriceView.setText(fairPriceStr);
        TextViewCompat.getAutoSizeMinTextSize(fairPriceView);
        fairPriceView.getTextSize();
        return fairPriceStr;
    }

    /**
     * 点击窗口外部且坐标为原点的触摸事件
     */
    private static boolean isTouchAtOrigin(View view, MotionEvent event) {
        // Returns true only for outside-window touches reported at raw coordinates 0,0. Every
        // other touch, including outside touches at other points, returns false.
        return event.getAction() == MotionEvent.ACTION_OUTSIDE
                && Float.compare(0.0F, event.getRawX()) == 0
                && Float.compare(0.0F, event.getRawY()) == 0;
    }

    /**
     * Cycle 0 is passed on when the item or the funding entity is missing.
     */
    private void updateCollectCycle() {
        int cycle = 0;
        if (contractItem != null && contractItem.getFundingRateEntity() != null) {
            cycle = contractItem.getFundingRateEntity().getCollectCycle();
        }
        collectCycleView.setText(FuturesAmountUtils.getFundingCountdown(cycle));
    }

    /**
     * Sets the label plus price first so autosizing can run on it. When the text size has reached
     * the autosize minimum, it returns the bare price instead, and updateMarketPrice writes that
     * back so the number fits.
     */
    private String updateIndexPriceView(FuturesTickerEntity mTickit, FuturesMarketSymbolEntity contractSymbolDetailEntity) {
        String indexPriceStr;
        if (!TextUtil.isBlankOrNull(mTickit.getIndexPrice())) {
            indexPriceStr = AmountFormatter.formatGrouped(DecimalUtils.truncateOrDash(mTickit.getIndexPrice(), contractSymbolDetailEntity.getPriceScale(), true), true);
        } else {
            indexPriceStr = "--";
        }
        String indexForDisplay = TextUtil.joinWithSpace(ResourceStrings.getString("ob_contract_index_price_1"), indexPriceStr);
        indexPriceView.setText(indexForDisplay);
        int minSize = TextViewCompat.getAutoSizeMinTextSize(indexPriceView);
        // 文字已缩到最小时只显示价格
        if (indexPriceView.getTextSize() <= minSize) {
            return indexPriceStr;
        }
        return indexForDisplay;
    }

    private void clearEntrustTip() {
        entrustTooLargeTip = null;
    }

    /**
     * 根据限价委托类型（GTC/IOC/FOK）刷新文案和委托类型
     */
    private void updateLimitEntrustType() {
        // Applies the GTC, IOC or FOK choice stored on the item: 0 gives orderType 0 with code 1,
        // 1 gives 6 with code 3, and 2 gives 7 with code 4. Other values keep the current types,
        // though the label then shows empty text.
        if (contractItem == null) {
            return;
        }
        entrustTypeView.setText(getEntrustLimitTypeString());
        int limitType = contractItem.getLimitEntrustType();
        switch (limitType) {
            case 0:
                orderType = 0;
                entrustType = 1;
                break;
            case 1:
                orderType = 6;
                entrustType = 3;
                break;
            case 2:
                orderType = 7;
                entrustType = 4;
                break;
            default:
                break;
        }
    }

    /**
     * Picks the price used for conversions and previews, by order type. Limit-like types read the
     * price input, market types 1 and 8 use the last price, type 3 reads the trigger input, and
     * type 5 the activation input. An empty result falls back to the ticker's last price, and
     * stays empty only when there is no ticker.
     */
    private String getTriggerPrice(FuturesTickerEntity mTicker) {
        String price;
        switch (orderType) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 7:
                price = priceInput.getTextValue().trim();
                break;
            case 1:
            case 8:
                if (mTicker != null) {
                    price = mTicker.getLastPrice();
                    break;
                }
                price = "";
                break;
            case 3:
                price = triggerPriceInput.getTextValue().trim();
                break;
            case 5:
                price = activePriceInput.getTextValue().trim();
                break;
            default:
                price = "";
                break;
        }
        return TextUtils.isEmpty(price) && mTicker != null ? mTicker.getLastPrice() : price;
    }

    /**
     * Turns the interval's tick index into seconds left: 10 at tick 3 gives 7. The value goes
     * negative after zero.
     */
    private static Long remainingSeconds(long totalSeconds, Long tick) throws Exception {
        return totalSeconds - tick;
    }

    /**
     * 更新市场价格、合理价格、指数价格
     */
    private void updateMarketPrice() {
        // Falls back to the cache when the item carries no symbol detail. The last price is
        // coloured by the ticker's rise flag. Without a ticker or symbol, all three prices show
        // "--".
        FuturesTickerEntity mTickit = contractItem.getTickerEntity();
        FuturesMarketSymbolEntity contractSymbolDetailEntity = contractItem.getContractSymbolDetailEntity();
        if (contractSymbolDetailEntity == null && !TextUtils.isEmpty(contractItem.getSymbol())) {
            contractSymbolDetailEntity = ContractDataCache.getSymbol(contractItem.getSymbol());
        }
        if (mTickit != null && contractSymbolDetailEntity != null) {
            marketPriceView.setValueWithScale(mTickit.getLastPrice(), contractSymbolDetailEntity.getPriceScale(), true);
            if (mTickit.isRise()) {
                marketPriceView.setTextColor(ThemeColors.getAttrColor(context, com.ixlatix.client.R.attr.upColor));
            } else {
                marketPriceView.setTextColor(ThemeColors.getAttrColor(context, com.ixlatix.client.R.attr.downColor));
            }
            String fairPrice = updateFairPriceView(mTickit, contractSymbolDetailEntity);
            fairPriceView.setText(fairPrice);
            String indexPrice = updateIndexPriceView(mTickit, contractSymbolDetailEntity);
            indexPriceView.setText(indexPrice);
            return;
        }
        marketPriceView.setText("--");
        fairPriceView.setText("--");
        indexPriceView.setText("--");
    }

    /**
     * Resolves the price used for deposit and max-amount math. Trigger types use the trigger input
     * and forced types the cache's book price for the side, both falling back to the last price.
     * Other types take the typed price, or the last price, and pass it through
     * ContractTradeUtils.adjustPrice with the side and contract direction.
     */
    private String getOrderPrice(FuturesMarketSymbolDetailEntity symbol, FuturesTickerEntity mTickIt, int tradeType) {
        String marketUnitPrice = mTickIt.getLastPrice();
        if (ContractTradeUtils.isTriggerType(orderType)) {
            String text = triggerPriceInput.getTextValue();
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
            return marketUnitPrice;
        }
        if (ContractTradeUtils.isForcedType(orderType)) {
            // 对手价
            String marketSideText = ContractDataCache.getMarketPrice(symbol, mTickIt, tradeType == 1 || tradeType == 2);
            if (!TextUtil.isBlankOrNull(marketSideText)) {
                return marketSideText;
            }
            return marketUnitPrice;
        }
        String text = priceInput.getTextValue();
        String price = !TextUtil.isBlankOrNull(text) ? text : marketUnitPrice;
        return ContractTradeUtils.adjustPrice(mTickIt, symbol.isReverseContract(), orderType, price, tradeType);
    }

    /**
     * Non-negative values are shown through DateUtils.formatHms. Every value at or below zero
     * notifies the callback, which is zero plus the three trailing negative ticks.
     */
    private void onFundingCountdownTick(Long seconds) throws Exception {
        if (seconds >= 0L) {
            settleCountdownView.setText(DateUtils.formatHms(TimeUnit.SECONDS.toMillis(seconds)));
        }
        if (seconds <= 0L) {
            if (tradeCallback != null) {
                tradeCallback.onFundingCountdownFinished();
            }
        }
    }

    /**
     * 只减仓时刷新最大可平数量
     */
    private void updateMaxOpenValue() {
        // Reduce-only counterpart of updateMaxPositionValue; it does nothing while reduce-only is
        // off. The closable amount from FuturesCalculator.formatNumberText for this side is
        // converted at getTriggerPrice and stored in both tags. submitLimitOrder later checks the
        // order against VALUE_CURRENCY.
        if (contractItem != null && isReduceOnly()) {
            FuturesMarketSymbolEntity symbol = contractItem.getContractSymbolDetailEntity();
            FuturesTickerEntity mTickIt = contractItem.getTickerEntity();
            // Special margin mode needs a ticker price for the conversion; other modes go ahead
            // with an empty price.
            if (symbol != null && (!FuturesCalculator.isSpecialMarginMode(symbol) || mTickIt != null)) {
                String marketPrice = mTickIt != null ? getTriggerPrice(mTickIt) : "";
                String amountCurrency = FuturesCalculator.formatNumberText(symbol.getSymbol(), isLongSide());
                String volume = FuturesCalculator.formatOrderVolume(symbol, amountCurrency, marketPrice);
                totalAmountView.setTag(VALUE_CURRENCY, amountCurrency);
                totalAmountView.setTag(VALUE_VOL, volume);
                totalAmountView.setSuffix(ContractDataCache.getUnitName(symbol));
                totalAmountView.setValueWithScale(volume, symbol.getQuantityScale(), true);
                updateValueOnButton();
                return;
            }
            totalAmountView.setText("--");
            totalAmountView.setTag(VALUE_CURRENCY, DecimalUtils.zeroValue);
            totalAmountView.setTag(VALUE_VOL, DecimalUtils.zeroValue);
        }
    }

    /**
     * Forced types size against the fair price; all other types use the same price as the
     * previews.
     */
    private String getMarketOrderPrice(FuturesTickerEntity mTickIt) {
        if (ContractTradeUtils.isForcedType(orderType) && mTickIt != null) {
            return mTickIt.getFairPrice();
        }
        return getTriggerPrice(mTickIt);
    }

    /**
     * True swaps the price input for the market-price label. False clears the input and shows it,
     * so no earlier limit price is reused. The maximum and deposit are recomputed because the
     * price source has changed.
     */
    private void setActivePriceMode(boolean isChecked) {
        if (isChecked) {
            marketPriceLabel.setVisibility(VISIBLE);
            priceInput.setVisibility(GONE);
        } else {
            marketPriceLabel.setVisibility(GONE);
            priceInput.setText("");
            priceInput.setVisibility(VISIBLE);
        }
        updateMaxPositionValue();
        updateOrderValue();
        postRefreshLayout();
    }

    /**
     * 开仓时刷新最大可开数量
     */
    private void updateMaxPositionValue() {
        // Opening-side counterpart of updateMaxOpenValue, skipped while reduce-only is on. It
        // starts from what the available balance affords at the order price and the one-way
        // leverage, then caps that by the room left in the risk-limit tier.
        if (contractItem != null && !isReduceOnly()) {
            FuturesMarketSymbolDetailEntity symbol = contractItem.getContractSymbolDetailEntity();
            FuturesTickerEntity ticker = contractItem.getTickerEntity();
            FuturesAssetsEntity asset = contractItem.getAssetEntity();
            if (symbol != null && ticker != null && asset != null) {
                String amountCurrency = FuturesCalculator.calcRiskAmountWithPnl(asset.getAvailableBalance(), symbol, isLongSide());
                int side = isLongSide() ? 1 : 3;
                String orderPrice = getOrderPrice(symbol, ticker, side);
                // Forced types convert value-based limits at the fair price; other types use the
                // order price.
                String price = ContractTradeUtils.isForcedType(orderType) ? ticker.getFairPrice() : orderPrice;
                String amount = FuturesCalculator.calcCloseAmount(side, symbol, amountCurrency, orderPrice, contractItem.getOneWayLeverage());
                LeverageRiskLimitEntity riskLimitEntity = ContractDataCache.getLeverageRiskLimit(symbol.getSymbol(), positionSide);
                if (riskLimitEntity != null) {
                    String vol = riskLimitEntity.getMaxVol();
                    // A value-based limit is first turned into a volume so it can be compared with
                    // contract amounts.
                    if (!symbol.isRiskLimitByVolume()) {
                        vol = FuturesCalculator.calcMarginCurrency(symbol, vol, 2, price);
                    }
                    FuturesHoldPositionEntity holdPosition = ContractDataCache.getHoldingPosition(symbol.getSymbol(), isLongSide());
                    String availableVol = holdPosition != null ? DecimalUtils.subtract(vol, holdPosition.getHoldVol()) : vol;
                    String remainVol = DecimalUtils.subtract(availableVol, ContractDataCache.calcRemainingVolBySide(symbol.getSymbol(), side));
                    // Example: tier 1000, holding 300 and open orders 200 leave 500, so an
                    // affordable 800 becomes 500. Negative room is raised to zero by the max,
                    // giving 0.
                    amount = DecimalUtils.min(amount, DecimalUtils.max(DecimalUtils.zeroValue, remainVol));
                }
                String volume = FuturesCalculator.formatOrderVolume(symbol, amount, getTriggerPrice(ticker));
                totalAmountView.setSuffix(ContractDataCache.getUnitName(symbol));
                totalAmountView.setValueWithScale(volume, symbol.getQuantityScale(), true);
                totalAmountView.setTag(VALUE_CURRENCY, amount);
                totalAmountView.setTag(VALUE_VOL, volume);
            } else {
                totalAmountView.setText("--");
                totalAmountView.setTag(VALUE_CURRENCY, DecimalUtils.zeroValue);
                totalAmountView.setTag(VALUE_VOL, DecimalUtils.zeroValue);
            }
            // While the slider is active, the order amount is a share of this maximum, so the
            // deposit and the button hint must follow it.
            if (isSliderActive()) {
                updateOrderValue();
                updateValueOnButton();
            }
        }
    }

    /**
     * Remaining tier capacity is tier max − holding − open order volume, for example 1000 − 300 −
     * 200 = 500; a missing holding counts as 0. Orders that isLongSide rejects get
     * Integer.MAX_VALUE as text, so only the order-size cap applies to them.
     */
    private String getMaxPositionValue(int order, @NonNull FuturesMarketSymbolEntity symbol, @NonNull FuturesTickerEntity ticker,
            FuturesHoldPositionEntity holding) {
        if (ContractTradeUtils.isLongSide(order)) {
            String maxVolume = ContractDataCache.getLeverageMaxVol(symbol, ContractTradeUtils.isPairType(order) ? 1 : 2, getMarketOrderPrice(ticker));
            String holdVolume = holding == null ? "0" : holding.getHoldVol();
            String entrustVolume = ContractDataCache.calcRemainingVolBySide(symbol.getSymbol(), order);
            return DecimalUtils.subtract(DecimalUtils.subtract(maxVolume, holdVolume), entrustVolume);
        }
        return String.valueOf(Integer.MAX_VALUE);
    }

    /**
     * Builds limit-family parameters and sends them either to a confirmation step or straight to
     * the callback, depending on the cached confirm setting. Market types leave the price out. TP
     * and SL are attached only when the toggle is on and each value is non-blank, each with its
     * own trend.
     */
    private void submitLimitOrder(int order, @NotNull FuturesMarketSymbolEntity mSymbol, @NotNull FuturesTickerEntity ticker, String netBalance, String checkPrice, String quantity, String deposit) {
        FuturesLimitEntrustParamsEntity entrustParams = new FuturesLimitEntrustParamsEntity();
        entrustParams.setSymbol(mSymbol.getSymbol());
        entrustParams.setMarketCeiling(isMarketCeiling(order));
        if (!ContractTradeUtils.isSimpleType(orderType)) {
            entrustParams.setPrice(checkPrice);
        }
        entrustParams.setVol(quantity);
        entrustParams.setSide(order);
        entrustParams.setType(entrustType);
        if (tpslCheckBox.isChecked()) {
            String takeProfit = getTakeProfitPrice();
            String stopLoss = getStopLossPrice();
            if (!TextUtil.isBlankOrNull(takeProfit)) {
                entrustParams.setTakeProfitPrice(takeProfit);
                entrustParams.setProfitTrend(String.valueOf(takeProfitTrend));
            }
            if (!TextUtil.isBlankOrNull(stopLoss)) {
                entrustParams.setStopLossPrice(stopLoss);
                entrustParams.setLossTrend(String.valueOf(lossTrend));
            }
        }

        // 只减仓时使用持仓的开仓类型和杠杆
        int openType;
        String leverage;
        if (!isReduceOnly()) {
            openType = contractItem.getOneWayOpenPosition();
            leverage = contractItem.getOneWayLeverage();
        } else {
            // Closing uses the holding on the opposite side of the chosen direction, and takes
            // that holding's margin mode and leverage instead of the one-way settings.
            FuturesHoldPositionEntity holding = ContractDataCache.getHoldingPosition(mSymbol.getSymbol(), !isLongSide());
            String maxValue = (String) totalAmountView.getTag(VALUE_CURRENCY);
            // Stops without sending when no such holding exists or the quantity exceeds the
            // closable amount stored by updateMaxOpenValue. The message only goes to
            // LogHelper.printError.
            if (holding == null || DecimalUtils.compare(maxValue, quantity) < 0) {
                LogHelper.printError(ResourceStrings.getString("ob_contract_can_close_error"));
                return;
            }
            entrustParams.setReduceOnly(true);
            openType = holding.getOpenType();
            leverage = holding.getLeverage();
        }

        entrustParams.setOpenType(openType);
        entrustParams.setLeverage(leverage);
        entrustParams.setDeposit(deposit);
        // 滑竿百分比
        entrustParams.setSlideResult(String.valueOf(slider.getProgress()));
        entrustParams.setNetBalance(netBalance);
        // Contract-unit symbols send the volume itself; others send the quantity in the display
        // unit from getQuantityOfUnit.
        if (ContractDataCache.isContractUnit(mSymbol)) {
            entrustParams.setUnitQuantity(quantity);
        } else {
            entrustParams.setUnitQuantity(getQuantityOfUnit());
        }
        entrustParams.setReduceOnly(isReduceOnly());

        // When confirmation is on, the parameters go to submitWithConfirm and onLimitEntrustSubmit
        // is not called from here.
        if (ContractDataCache.isConfirmEnabled()) {
            // 二次确认
            submitWithConfirm(order, mSymbol, ticker, checkPrice, quantity, entrustParams, openType, leverage);
            return;
        }
        if (tradeCallback != null) {
            tradeCallback.onLimitEntrustSubmit(entrustParams, ticker);
        }
    }

    /**
     * 刷新所需保证金
     */
    private void updateOrderValue() {
        // Recomputes the required deposit. The typed quantity is converted to contracts when the
        // unit is not contracts. With the slider active, it is replaced by a share of
        // VALUE_CURRENCY: 50 percent of 120 gives 60, truncated to volScale. A blank price or
        // quantity shows "--".
        if (contractItem == null) {
            return;
        }
        FuturesMarketSymbolDetailEntity symbol = contractItem.getContractSymbolDetailEntity();
        FuturesTickerEntity ticker = contractItem.getTickerEntity();
        if (symbol != null && ticker != null) {
            int side = isLongSide() ? 1 : 3;
            String price = getOrderPrice(symbol, ticker, side);
            String quantity = quantityInput.getTextValue();
            int contractUnit = ContractDataCache.getUnitType(symbol.isReverseContract());
            if (!ContractDataCache.isContractUnit(symbol)) {
                quantity = FuturesCalculator.calcMarginCurrency(symbol, quantity, contractUnit, price);
            }
            if (isSliderActive()) {
                quantity = DecimalUtils.truncate(DecimalUtils.multiplyStripped(DecimalUtils.divide(String.valueOf(slider.getProgress()), "100"),
                        totalAmountView.getTag(VALUE_CURRENCY).toString()), symbol.getVolScale());
            }
            depositView.setSuffix(symbol.getSettleCoin());
            if (!TextUtil.isBlankOrNull(price) && !TextUtil.isBlankOrNull(quantity)) {
                depositView.setValueWithScale(FuturesCalculator.calcDeposit(side, symbol, price, quantity, contractItem.getOneWayLeverage()),
                        symbol.getAmountScale(), true);
            } else {
                depositView.setText("--");
            }
            return;
        }
        depositView.setText("--");
    }

    /**
     * Picks the trigger direction by comparing the selected reference price with the trigger. It
     * returns "1" when the reference is below the trigger and "2" otherwise: last 100 with trigger
     * 110 gives "1", trigger 90 gives "2". Returns null without a ticker; an unknown type compares
     * an empty string.
     */
    private String getTriggerTrend(int triggerType, String triggerPrice) {
        FuturesTickerEntity tickerEntity = contractItem.getTickerEntity();
        if (tickerEntity == null) {
            return null;
        }
        String markPrice;
        switch (triggerType) {
            case 1:
                markPrice = tickerEntity.getLastPrice();
                break;
            case 2:
                markPrice = tickerEntity.getFairPrice();
                break;
            case 3:
                markPrice = tickerEntity.getIndexPrice();
                break;
            default:
                markPrice = "";
                break;
        }
        return DecimalUtils.compare(markPrice, triggerPrice) < 0 ? "1" : "2";
    }

    /**
     * Plan orders always take the one-way margin mode and leverage, even when reduce-only, and
     * send the deposit as depositView shows it. The trigger price comes from the trigger input and
     * the cycle from lifeCycleType.
     */
    private void submitPlanOrder(int order, @NotNull FuturesMarketSymbolEntity mSymbol, String checkPrice, String quantity, String minPrice, String netBalance) {
        FuturesPlanEntrustParamsEntity planParams = new FuturesPlanEntrustParamsEntity();
        planParams.setSymbol(mSymbol.getSymbol());
        // 市价计划委托不传价格
        if (!ContractTradeUtils.isSimpleType(orderType)) {
            planParams.setPrice(checkPrice);
        }
        int openType = contractItem.getOneWayOpenPosition();
        String leverage = contractItem.getOneWayLeverage();
        planParams.setReduceOnly(isReduceOnly());
        planParams.setVol(quantity);
        planParams.setLeverage(leverage);
        planParams.setSide(order);
        planParams.setOpenType(openType);
        planParams.setTriggerPrice(minPrice);
        planParams.setTriggerType(getTriggerTrend(triggerTrend, minPrice));
        planParams.setExecuteCycle(String.valueOf(lifeCycleType));
        planParams.setOrderType(String.valueOf(entrustType));
        planParams.setTrend(String.valueOf(triggerTrend));
        planParams.setDeposit(depositView.getValue());
        // The position mode is read from the application object at submit time, not stored on the
        // panel.
        planParams.setPositionMode(String.valueOf(MyApplication.getApp().getContractPositionMode()));
        planParams.setNetBalance(netBalance);
        if (tpslCheckBox.isChecked()) {
            String takeProfit = getTakeProfitPrice();
            String stopLoss = getStopLossPrice();
            if (!TextUtil.isBlankOrNull(takeProfit)) {
                planParams.setTakeProfitPrice(takeProfit);
                planParams.setProfitTrend(String.valueOf(takeProfitTrend));
            }
            if (!TextUtil.isBlankOrNull(stopLoss)) {
                planParams.setStopLossPrice(stopLoss);
                planParams.setLossTrend(String.valueOf(lossTrend));
            }
        }
        if (ContractDataCache.isContractUnit(mSymbol)) {
            planParams.setUnitQuantity(quantity);
        } else {
            planParams.setUnitQuantity(getQuantityOfUnit());
        }
        planParams.setReduceOnly(isReduceOnly());
        if (tradeCallback != null) {
            tradeCallback.onPlanEntrustConfirm(planParams);
        }
    }

    /**
     * Only the second sentence is a link. With a first part of 40 characters and a second of 10,
     * the span covers 40 to 50. LinkMovementMethod is set on the title view so the span receives
     * taps.
     */
    private void showRiskLimitNotice(@NonNull FuturesMarketSymbolEntity symbol, @NonNull FuturesTickerEntity ticket) {
        String maxVolume = ContractDataCache.getMaxRiskLimitText(symbol, ticket);
        String part1 = ResourceStrings.formatString("ob_contract_risk_limit_max_vol_adjust_tip", symbol.getDisplayName(), maxVolume);
        String part2 = ResourceStrings.getString("ob_contract_tap_to_view_risk_limit");
        SpannableString spannableString = new SpannableString(part1 + part2);
        spannableString.setSpan(new LinkSpan(ThemeColors.getAttrColor(activity, com.ixlatix.client.R.attr.primary), true) {
            @Override
            public void onClick(View widget) {
                if (tradeCallback != null) {
                    tradeCallback.onViewRiskLimit();
                }
            }
        }, part1.length(), part1.length() + part2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        riskLimitNotice.getTitleView().setMovementMethod(LinkMovementMethod.getInstance());
        riskLimitNotice.setInfo(spannableString);
        riskLimitNotice.setVisibility(VISIBLE);
    }

    private void hideRiskLimitNotice() {
        riskLimitNotice.setVisibility(GONE);
    }

    /**
     * In ratio mode, callbackRate arrives already divided by 100, so 1 becomes 0.01. The
     * activation price is sent only when non-blank, and the deposit is read from depositView as
     * shown.
     */
    private void submitTrackOrder(int order, @NotNull FuturesMarketSymbolEntity mSymbol, String callbackRate, String quantity, String commitPrice, String netBalance) {
        FuturesTrackEntrustParamsEntity track = new FuturesTrackEntrustParamsEntity();
        track.setSymbol(mSymbol.getSymbol());
        int openType = contractItem.getOneWayOpenPosition();
        track.setLeverage(contractItem.getOneWayLeverage());
        track.setSide(order);
        track.setVol(quantity);
        track.setOpenType(openType);
        track.setTrend(String.valueOf(trackTrendType));
        if (!TextUtil.isBlankOrNull(commitPrice)) {
            track.setActivePrice(commitPrice);
        }
        track.setBackType(trackBackType);
        track.setBackValue(callbackRate);
        track.setDeposit(depositView.getValue());
        track.setNetBalance(netBalance);
        track.setReduceOnly(isReduceOnly());
        track.setPositionMode(MyApplication.getApp().getContractPositionMode());
        if (ContractDataCache.isContractUnit(mSymbol)) {
            track.setUnitQuantity(quantity);
        } else {
            track.setUnitQuantity(getQuantityOfUnit());
        }
        if (tradeCallback != null) {
            tradeCallback.onTrackEntrustConfirm(track);
        }
    }

    /**
     * Refreshes the prices every time, but recomputes amounts only when
     * ContractTradeUtils.isPriceInvalid flags the typed price. Forward contracts test it against
     * the best bid and reverse contracts against the best ask. The risk notice is reevaluated only
     * when the ticker's symbol differs from lastSymbol, which updateRiskLimitNotice records.
     */
    private void onTickerUpdated() {
        FuturesTickerEntity ticket = contractItem.getTickerEntity();
        FuturesMarketSymbolEntity symbol = contractItem.getContractSymbolDetailEntity();
        updateMarketPrice();
        if (ticket != null && symbol != null) {
            String input = priceInput.getTextValue();
            if (!TextUtil.isBlankOrNull(input)) {
                if (!symbol.isReverseContract()) {
                    if (ContractTradeUtils.isPriceInvalid(false, orderType, 3, ticket.getBid1(), input)) {
                        updateMaxPositionValue();
                        updateMaxOpenValue();
                        updateOrderValue();
                    }
                } else if (ContractTradeUtils.isPriceInvalid(true, orderType, 1, ticket.getAsk1(), input)) {
                    updateMaxPositionValue();
                    updateOrderValue();
                }
            }
            if (!ticket.getSymbol().equals(lastSymbol)) {
                updateRiskLimitNotice();
            }
        }
    }

    /**
     * UI 初始化
     */
    private void initView(Context ctx) {
        // Inflates into this view before any findViewById call, and the cast needs a
        // FragmentActivity. Listeners are bound after bindViews so the views exist. The order type
        // is loaded before updateOrderTypeViews so the matching fields show. Restoring the TP/SL
        // state comes last so its listener applies the visibility.
        LayoutInflater.from(ctx).inflate(R.layout.layout_futures_content_one_way, this, true);
        activity = (FragmentActivity) getContext();
        context = ctx;
        setClickable(false);
        setOnClickListener(null);
        registerFragmentListeners();
        bindViews();
        loadOrderType();
        bindListeners();
        updateOrderTypeViews(false);
        tpslCheckBox.setChecked(ContractDataCache.isTpSlChecked());
    }

    /**
     * Leaves a suspended contract's closed text in place; otherwise it joins the direction with
     * buttonText.
     */
    private void updateSubmitText() {
        if (contractItem != null && contractItem.getContractSymbolDetailEntity() != null
                && contractItem.getContractSymbolDetailEntity().isSuspend()) {
            return;
        }
        submitButton.setText(appendButtonText(ContractTradeUtils.getDirectionPair(isLongSide()), buttonText));
    }

    /**
     * 读取缓存的默认订单类型
     */
    private void loadOrderType() {
        // Restores the persisted order type, defaulting to 1. An unknown code is replaced by 1 and
        // written back, so later reads also get 1.
        orderType = CacheManager.getKeyValueCache().getInt("ls_contract_default_order_type_key", 1);
        if (ContractTradeUtils.isUnknownType(orderType)) {
            orderType = 1;
            CacheManager.getKeyValueCache().putInt("ls_contract_default_order_type_key", orderType);
        }
        // Depth row counts depend on the order type and are recalculated here; the third argument
        // is 2 for asks and 1 for bids.
        askDepthCount = ContractTradeUtils.getDepthWeight(orderType, depthPositionType, 2);
        bidDepthCount = ContractTradeUtils.getDepthWeight(orderType, depthPositionType, 1);
    }

    /**
     * 根据交易区布局方向调整下单区与深度区的左右顺序
     */
    private void updateTradeViewSide() {
        // Re-adds the three children in order: form, divider, depth for type 1, and depth,
        // divider, form otherwise. The funding rate is aligned right or left to match. Without an
        // item nothing changes.
        if (contractItem != null) {
            tradeViewContainer.removeAllViews();
            if (1 == contractItem.getTradeViewType()) {
                tradeViewType = 1;
                tradeViewContainer.addView(orderFormView);
                tradeViewContainer.addView(dividerView);
                tradeViewContainer.addView(depthLayout);
                fundingRateView.setGravity(Gravity.RIGHT);
            } else {
                tradeViewType = 0;
                tradeViewContainer.addView(depthLayout);
                tradeViewContainer.addView(dividerView);
                tradeViewContainer.addView(orderFormView);
                fundingRateView.setGravity(Gravity.LEFT);
            }
        }
    }

    /**
     * Rebuilds the step choices from the symbol's list. A saved step that is not in the list is
     * replaced by the first entry and saved, so the selector never shows a step the symbol lacks.
     * Without a list the items stay empty and depthStep keeps its old value.
     */
    private void updateDepthStep() {
        depthStepItems.clear();
        if (contractItem != null && !TextUtils.isEmpty(contractItem.getSymbol())) {
            FuturesMarketSymbolEntity contractSymbolDetailEntity = ContractDataCache.getSymbol(contractItem.getSymbol());
            if (contractSymbolDetailEntity != null && !ListUtils.isEmpty(contractSymbolDetailEntity.getDepthStepList())) {
                List<String> stepList = contractSymbolDetailEntity.getDepthStepList();
                for (String step : stepList) {
                    depthStepItems.add(new SimpleDisplayItem(step, AmountFormatter.formatGrouped(step, true)));
                }
                depthStep = ContractDataCache.getDepthStep(contractSymbolDetailEntity.getSymbol());
                if (!ListUtils.isEmpty(stepList) && !stepList.contains(depthStep)) {
                    depthStep = stepList.get(0);
                    ContractDataCache.saveDepthStep(contractSymbolDetailEntity.getSymbol(), depthStep);
                }
                String formatStepValue = AmountFormatter.formatGrouped(String.valueOf(depthStep), true);
                depthStepSelector.setItem(new SelectorView.ItemBean(formatStepValue, 0));
            }
        }
    }

    /**
     * Besides toggling layouts, this decides where the TP/SL getters read from: a visible
     * emptyPriceLayout means the inline inputs, a hidden one means the confirmed values.
     */
    private void updateValueLabels() {
        if (TextUtil.isBlankOrNull(takeProfitValue) && TextUtil.isBlankOrNull(stopLossValue)) {
            // 两个都空
            emptyPriceLayout.setVisibility(VISIBLE);
            priceInfoLayout.setVisibility(GONE);
        } else {
            emptyPriceLayout.setVisibility(GONE);
            priceInfoLayout.setVisibility(VISIBLE);
            String takeProfitDisplay = TextUtil.isBlankOrNull(takeProfitValue) ? "--" : AmountFormatter.formatWithFlag(takeProfitValue, true);
            String stopLossDisplay = !TextUtil.isBlankOrNull(stopLossValue) ? AmountFormatter.formatWithFlag(stopLossValue, true) : "--";
            takeProfitValueView.setText(takeProfitDisplay);
            stopLossValueView.setText(stopLossDisplay);
        }
    }

    /**
     * 根据输入数量在按钮上显示约等于的下单价值
     */
    private void updateQuantityPreview() {
        // Shows the approximate value of the typed quantity on the button while the slider is at
        // zero. It clears the hint first, so a blank quantity leaves only the direction. The
        // quantity is converted at getTriggerPrice and truncated to the trade volume scale.
        if (slider.getProgress() != 0) {
            return;
        }
        FuturesMarketSymbolEntity symbol = contractItem.getContractSymbolDetailEntity();
        FuturesTickerEntity ticker = contractItem.getTickerEntity();
        if (symbol == null) {
            return;
        }
        // Special margin mode cannot convert without a ticker price, so it leaves the button
        // unchanged.
        if (ticker == null && FuturesCalculator.isSpecialMarginMode(symbol)) {
            return;
        }
        clearPositionValue();
        String quantity = quantityInput.getTextValue();
        if (!TextUtil.isBlankOrNull(quantity)) {
            int scale = ContractDataCache.getTradeVolScale(symbol);
            String unitName = ContractDataCache.getVolUnit(symbol);
            int contractUnit = ContractDataCache.getUnitType(symbol.isReverseContract());
            String value = AmountFormatter.formatWithFlag(DecimalUtils.truncate(
                    FuturesCalculator.calcMarginCurrency(symbol, quantity, contractUnit, getTriggerPrice(ticker)), scale), true);
            // Type-zero units join the sign, value and unit in order. Other units wrap the value
            // and unit for right-to-left text when needed, so the approximation sign stays in
            // front.
            setPositionValueOnButton(ContractDataCache.isTypeZero(contractUnit)
                    ? TextUtil.wrapLtr(TextUtil.join(" ", "≈", value, unitName))
                    : TextUtil.wrapLtr(TextUtil.joinWithSpace("≈", TextUtil.wrapRtlIfNeeded(TextUtil.joinWithSpace(value, unitName)))));
        }
    }

    /**
     * 读取深度档位显示类型并刷新深度视图
     */
    private void loadDepthPosition() {
        // Starts from both sides and overrides that with the app config value when one exists. The
        // value is cast to Integer, so it must be stored as one. Ladders with zero rows are hidden
        // before the rows are rebuilt.
        depthPositionType = AppConfig.DepthPositionType.BUY_AND_SELL.getValue();
        Object cached = MyApplication.getAppConfigValue("tags_contract_depth_position_type");
        if (cached != null) {
            depthPositionType = (Integer) cached;
        }
        askDepthCount = ContractTradeUtils.getDepthWeight(orderType, depthPositionType, 2);
        bidDepthCount = ContractTradeUtils.getDepthWeight(orderType, depthPositionType, 1);
        depthPositionIcon.setImageResource(ContractTradeUtils.getTradeViewIcon(getContext(), depthPositionType));
        askDepthView.setDepthGearCount(askDepthCount);
        bidDepthView.setDepthGearCount(bidDepthCount);
        askDepthView.setVisibility(askDepthCount != 0 ? VISIBLE : GONE);
        bidDepthView.setVisibility(bidDepthCount != 0 ? VISIBLE : GONE);
        refreshDepthData();
    }

    /**
     * Shows the fields for the current order type and resets the server type code. The limit
     * family 0, 6 and 7 shows the time-in-force selector, and market types 1 and 8 show the MTL
     * box. Normal types then show a price or market label, conditional types add the trigger, plan
     * selector and life cycle, and all others get the trailing fields with TP/SL hidden.
     */
    private void updateOrderTypeViews(boolean force) {
        switch (orderType) {
            case 0:
            case 6:
            case 7:
                timeInForceView.setVisibility(View.VISIBLE);
                entrustTypeView.setVisibility(View.VISIBLE);
                mtlCheckBox.setVisibility(View.GONE);
                break;
            case 1:
            case 8:
                mtlCheckBox.setVisibility(View.VISIBLE);
                timeInForceView.setVisibility(View.GONE);
                entrustTypeView.setVisibility(View.GONE);
                break;
            default:
                timeInForceView.setVisibility(View.GONE);
                entrustTypeView.setVisibility(View.GONE);
                mtlCheckBox.setVisibility(View.GONE);
                break;
        }

        // TP/SL is shown by default; only the trailing branch below hides it again.
        setStopLossVisible(VISIBLE);
        if (ContractTradeUtils.isNormalType(orderType)) {
            String coinName = contractItem != null && contractItem.getContractSymbolDetailEntity() != null
                    ? contractItem.getContractSymbolDetailEntity().getQuoteCoin() : "--";
            priceInput.setHint(TextUtil.formatWithColon(ResourceStrings.getString("ob_common_price"), coinName));
            boolean marketType = ContractTradeUtils.isSimpleType(orderType);
            priceInput.setVisibility(marketType ? View.GONE : View.VISIBLE);
            marketPriceLabel.setVisibility(marketType ? View.VISIBLE : View.GONE);
            spacer.setVisibility(View.GONE);
            triggerPriceInput.setVisibility(View.GONE);
            triggerPriceSelector.setVisibility(View.GONE);
            trackOrderSpinner.setVisibility(View.GONE);
            setTrackOrderVisible(View.GONE);
            planSelector.setVisibility(View.GONE);
            timeLabel.setVisibility(View.GONE);
            lifeCycleView.setVisibility(View.GONE);
        } else if (ContractTradeUtils.isConditionalType(orderType)) {
            priceInput.setVisibility(ContractTradeUtils.isSimpleType(orderType) ? View.GONE : View.VISIBLE);
            spacer.setVisibility(View.VISIBLE);
            triggerPriceInput.setVisibility(View.VISIBLE);
            triggerPriceSelector.setVisibility(View.VISIBLE);
            trackOrderSpinner.setVisibility(View.GONE);
            setTrackOrderVisible(View.GONE);
            planSelector.setVisibility(View.VISIBLE);
            timeLabel.setVisibility(View.VISIBLE);
            lifeCycleView.setVisibility(View.VISIBLE);
        } else {
            priceInput.setVisibility(View.GONE);
            spacer.setVisibility(View.VISIBLE);
            triggerPriceInput.setVisibility(View.GONE);
            triggerPriceSelector.setVisibility(View.GONE);
            trackOrderSpinner.setVisibility(View.VISIBLE);
            setTrackOrderVisible(View.VISIBLE);
            planSelector.setVisibility(View.GONE);
            timeLabel.setVisibility(View.GONE);
            lifeCycleView.setVisibility(View.GONE);
            setStopLossVisible(View.GONE);
        }

        //  重置挂单类型
        switch (orderType) {
            // Each listed type resets the item's limit sub-type to 0, the GTC entry, so a later
            // switch back to limit carries no IOC or FOK. Type 1 also unchecks MTL. Types 6, 7 and
            // 8 keep their codes.
            case 0:
            case 2:
                entrustType = 1;
                if (contractItem != null) {
                    contractItem.setLimitEntrustType(0);
                    entrustTypeView.setText(getEntrustLimitTypeString());
                }
                break;
            case 1:
                mtlCheckBox.setChecked(false);
                entrustType = 5;
                if (contractItem != null) {
                    contractItem.setLimitEntrustType(0);
                    entrustTypeView.setText(getEntrustLimitTypeString());
                }
                break;
            case 3:
                entrustType = 5;
                if (contractItem != null) {
                    contractItem.setLimitEntrustType(0);
                    entrustTypeView.setText(getEntrustLimitTypeString());
                }
                break;
            case 4:
                entrustType = 2;
                if (contractItem != null) {
                    contractItem.setLimitEntrustType(0);
                    entrustTypeView.setText(getEntrustLimitTypeString());
                }
                break;
            case 5:
                if (contractItem != null) {
                    contractItem.setLimitEntrustType(0);
                    entrustTypeView.setText(getEntrustLimitTypeString());
                }
                break;
            default:
                break;
        }

        // Depth rows depend on the order type, so they are reloaded after the fields change, and
        // the type label is refreshed last.
        loadDepthPosition();
        postRefreshLayout();
        refreshEntrustTypeLabel();
    }

    /**
     * Binds each bottom-list result key to its handler, scoped to the activity's lifecycle.
     * Registering the same key again replaces the earlier listener.
     */
    private void registerFragmentListeners() {
        activity.getSupportFragmentManager().setFragmentResultListener(RESULT_TRIGGER_TYPE, activity, (requestKey, bundle) -> onTriggerTypeResult(requestKey, bundle));
        activity.getSupportFragmentManager().setFragmentResultListener(RESULT_PLAN_ENTRUST, activity, (requestKey, bundle) -> onPlanTypeResult(requestKey, bundle));
        activity.getSupportFragmentManager().setFragmentResultListener(RESULT_TRACK_ORDER, activity, (requestKey, bundle) -> onTrackOrderResult(requestKey, bundle));
        activity.getSupportFragmentManager().setFragmentResultListener(RESULT_LIFE_CYCLE, activity, (requestKey, bundle) -> onLifeCycleResult(requestKey, bundle));
    }

    /**
     * 重置输入框和滑竿
     */
    private void resetInputs(boolean clearPrice, boolean clearTakeProfitAndLoss, boolean defaultTip) {
        // clearPrice empties every price and quantity field and the slider. clearTakeProfitAndLoss
        // drops the TP/SL inputs and values but keeps the trends. defaultTip resets the button
        // hint, balance and unit label to "--". Focus is always cleared and the TP/SL summary
        // refreshed.
        if (clearPrice) {
            triggerPriceInput.setText("");
            priceInput.setText("");
            quantityInput.setText("");
            proportionInput.setText("");
            activePriceInput.setText("");
            slider.setProgress(0.0F);
        }
        if (clearTakeProfitAndLoss) {
            takeProfitInput.setText("");
            stopLossInput.setText("");
            takeProfitValue = "";
            stopLossValue = "";
        }
        if (defaultTip) {
            clearPositionValue();
            availableBalanceView.setText("--");
            unitSelector.setItem("--");
        }
        triggerPriceInput.clearFocus();
        priceInput.clearFocus();
        quantityInput.clearFocus();
        proportionInput.clearFocus();
        activePriceInput.clearFocus();
        updateValueLabels();
    }

    /** 绑定所有控件的回调 */
    @SuppressLint("CheckResult")
    private void bindListeners() {
        // Both tabs open position settings for the current side, one passing true and the other
        // false as the last argument.
        buyTab.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (tradeCallback != null) {
                    tradeCallback.onPositionSettingClick(0, positionSide, true);
                }
            }
        });
        sellTab.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (tradeCallback != null) {
                    tradeCallback.onPositionSettingClick(0, positionSide, false);
                }
            }
        });
        collectCycleView.setOnClickListener(v -> onFundingClick(v));

        /** 买卖方向选择 */
        directionSegment.setOnClickListener(new TradeSegmented.SegmentClickListener() {
            @Override
            public void onRightSelected() {
                // The right segment is sell (2) and the left is buy (1). The callback hears about
                // the change before the form is rebuilt.
                positionSide = 2;
                if (tradeCallback != null) {
                    tradeCallback.onTradeSideChanged(positionSide, orderType);
                }
                refreshTradeSide();
            }

            @Override
            public void onLeftSelected() {
                positionSide = 1;
                if (tradeCallback != null) {
                    tradeCallback.onTradeSideChanged(positionSide, orderType);
                }
                refreshTradeSide();
            }
        });
        refreshIcon.setOnClickListener(v -> onRefreshClick(v));

        // 深度条目点击
        askDepthView.setDepthOnListener(depthListener);
        bidDepthView.setDepthOnListener(depthListener);

        /** 价格输入实时刷新 */
        priceInput.addTextListener(new NumberInputTextV2.TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Price edits change the deposit and the maximum. Special margin mode also
                // refreshes the closable amount and the value preview, because its conversions
                // depend on price.
                updateOrderValue();
                updateMaxPositionValue();
                FuturesMarketSymbolDetailEntity detailEntity = contractItem.getContractSymbolDetailEntity();
                String quantity = quantityInput.getTextValue();
                if (FuturesCalculator.isSpecialMarginMode(detailEntity)) {
                    updateMaxOpenValue();
                    if (!TextUtils.isEmpty(quantity)) {
                        updateQuantityPreview();
                    }
                }
            }
        });
        priceInput.setOnFocusChangeListener((v, hasFocus) -> onPriceFocusChanged(v, hasFocus));
        priceInput.setOperationListener(new NumberInputView4V2.OperationListener() {
            @Override
            public void onAdd() {
            }

            @Override
            public void onMinus() {
            }
        });

        /** 数量输入实时刷新 */
        quantityInput.addTextListener(new NumberInputTextV2.TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Quantity can change before any data arrives, so the item is checked here.
                if (contractItem == null) {
                    return;
                }
                updateQuantityPreview();
                updateOrderValue();
                checkEntrustTooLarge();
            }
        });
        quantityInput.setOnFocusChangeListener((v, hasFocus) -> onAmountFocus(v, hasFocus));
        quantityInput.setOperationListener(new NumberInputView4V2.OperationListener() {
            @Override
            public void onAdd() {
            }

            @Override
            public void onMinus() {
            }
        });

        proportionInput.addTextListener(new NumberInputTextV2.TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only ratio mode syncs the radios. A typed 1 or 5 checks the matching one, and
                // any other value unchecks both.
                if (trackBackType == 1) {
                    oneTimesRadio.setChecked(DecimalUtils.compare(s.toString(), SELECT_ONE_TIMES) == 0);
                    fiveTimesRadio.setChecked(DecimalUtils.compare(s.toString(), SELECT_FIVE_TIMES) == 0);
                }
            }
        });
        proportionInput.setOnFocusChangeListener((v, hasFocus) -> onProportionFocus(v, hasFocus));
        proportionInput.setOperationListener(new NumberInputView4V2.OperationListener() {
            @Override
            public void onAdd() {
            }

            @Override
            public void onMinus() {
            }
        });
        oneTimesRadio.setOnCheckedChangeListener((buttonView, isChecked) -> onOneTimesChecked(buttonView, isChecked));
        fiveTimesRadio.setOnCheckedChangeListener((buttonView, isChecked) -> onFiveTimesChecked(buttonView, isChecked));

        /** 滑动条 */
        slider.setOnSeekChangeListener(new SliderBar.OnSeekChangeAdapter() {
            @Override
            public void onProgressChanged(@NonNull SeekParams seekParams) {
                // At zero, the quantity field is emptied and focused for typing. Otherwise it
                // shows the percentage as text, which is why every quantity reader checks
                // isSliderActive first and then uses the tags instead of this text.
                if (seekParams.progress == 0) {
                    quantityInput.setText("");
                    quantityInput.getEditText().requestFocus();
                    quantityInput.setTriggerButtonVisibility(VISIBLE);
                } else {
                    quantityInput.setText(PercentUtils.formatPercent("" + seekParams.progress));
                    quantityInput.clearFocus();
                    quantityInput.setTriggerButtonVisibility(INVISIBLE);
                }
                updateOrderValue();
                updateValueOnButton();
            }
        });
        initOrderTypeSelector();
        initTrackSpinner();
        initTriggerSelector();
        initPlanEntrust();
        initLifeCycle();

        tpslCheckBox.setOnCheckedChangeListener((view, isChecked) -> onStopLossChecked(view, isChecked));
        advancedOptionView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Checks the current inputs and opens the TP/SL dialog; it places no order.
                submitOrderFromInputs();
            }
        });
        activePriceCheckBox.setOnCheckedChangeListener((view, isChecked) -> onActivePriceChecked(view, isChecked));
        activePriceCheckBox.setOnTipClickListener(view -> showActivePriceTip(view));

        indexPriceView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                String baseCoin = contractItem.getContractSymbolDetailEntity() != null
                        ? contractItem.getContractSymbolDetailEntity().getBaseCoin() : "";
                Bundle args = new MessageDialogBuilder()
                        .setTitle(ResourceStrings.getString("ob_contract_index_price_1"))
                        .setMessage(ResourceStrings.formatString("ob_contract_exchange_index_price_desc", baseCoin))
                        .setPositive(ResourceStrings.getString("ob_search_view_more"))
                        .setNegative(ResourceStrings.getString("ob_i_ready_know"))
                        .build();
                // The index-price help address is passed to the dialog in its bundle under
                // tab_type_key.
                args.putString("tab_type_key", SupportUrls.ContractInfoUrls.contractInfoIndexPriceUrl());
                ImportantCenterDialog.show(activity.getSupportFragmentManager(), args, "IndexPriceTipsDialog");
            }
        });
        fairPriceView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (activity != null && !activity.isFinishing()) {
                    FuturesFairPriceInfoDialog.showWithSymbol(activity.getSupportFragmentManager(),
                            contractItem != null ? contractItem.getSymbol() : null,
                            "FuturesFairPriceInfoDialog");
                }
            }
        });
        unitSelector.setActionListener(new SelectorView.ActionListener() {
            @Override
            public void onItemSelected(@NotNull List<SelectorView.ItemBean> items, @Nullable SelectorView.ItemBean selected) {
                if (tradeCallback != null && contractItem != null && contractItem.getContractSymbolDetailEntity() != null) {
                    tradeCallback.onUnitClick(contractItem.getContractSymbolDetailEntity(), contractItem.getTickerEntity(), orderType);
                }
            }
        });
        closeOnlyCheckBox.setOnCheckedChangeListener((view, isChecked) -> onCloseOnlyChecked(view, isChecked));
        submitButton.setOnClickListener(v -> onSubmitClick(v));

        /** 深度档位选择 */
        depthStepSelector.setActionListener(new SelectorView.ActionListener() {
            @Override
            public void onItemSelected(@NotNull List<SelectorView.ItemBean> items, @Nullable SelectorView.ItemBean selected) {
                // The step list opens only with a symbol, a loaded step list and a step above
                // zero.
                if (tradeCallback != null && contractItem != null && contractItem.getContractSymbolDetailEntity() != null
                        && !ListUtils.isEmpty(depthStepItems) && DecimalUtils.compare(depthStep, DecimalUtils.zeroValue) > 0) {
                    tradeCallback.onShowCategoryList(contractItem.getContractSymbolDetailEntity(), depthStepItems, depthStep);
                }
            }
        });
        depthPositionIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (tradeCallback != null && contractItem != null && contractItem.getContractSymbolDetailEntity() != null) {
                    tradeCallback.onDepthPositionTypeClick(contractItem.getContractSymbolDetailEntity(), depthPositionType);
                }
            }
        });

        View triggerPriceEditText = triggerPriceInput.getEditText();
        triggerPriceInput.addTextListener(new NumberInputTextV2.TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FuturesMarketSymbolDetailEntity detailEntity = contractItem.getContractSymbolDetailEntity();
                // Trigger and activation edits refresh amounts only while their field has focus
                // and the symbol is in special margin mode, so setting text while the field is
                // unfocused does not recalculate.
                if (triggerPriceEditText.isFocused() && FuturesCalculator.isSpecialMarginMode(detailEntity)) {
                    updateOrderValue();
                    updateMaxPositionValue();
                    updateQuantityPreview();
                }
            }
        });
        triggerPriceEditText.setOnFocusChangeListener((v, hasFocus) -> onTriggerFocusChanged(v, hasFocus));
        triggerPriceInput.setOperationListener(new NumberInputView4V2.OperationListener() {
            @Override
            public void onAdd() {
            }

            @Override
            public void onMinus() {
            }
        });

        View activePriceEditText = activePriceInput.getEditText();
        activePriceInput.addTextListener(new NumberInputTextV2.TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FuturesMarketSymbolDetailEntity detailEntity = contractItem.getContractSymbolDetailEntity();
                if (activePriceEditText.isFocused() && FuturesCalculator.isSpecialMarginMode(detailEntity)) {
                    updateOrderValue();
                    updateMaxPositionValue();
                    updateQuantityPreview();
                }
            }
        });
        activePriceEditText.setOnFocusChangeListener((v, hasFocus) -> onActivePriceFocus(v, hasFocus));
        activePriceInput.setOperationListener(new NumberInputView4V2.OperationListener() {
            @Override
            public void onAdd() {
            }

            @Override
            public void onMinus() {
            }
        });

        lastPriceLayout.setOnClickListener(v -> onFillLastPriceClick(v));
        initTriggerSpinner();

        entrustTypeView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (tradeCallback != null && contractItem != null) {
                    tradeCallback.onLimitEntrustTypeClick(contractItem.getLimitEntrustType());
                }
            }
        });
        mtlCheckBox.setOnCheckedChangeListener((view, isChecked) -> onMtlChecked(view, isChecked));
        bindTextClick();
        takeProfitInput.setOnFocusChangeListener((v, hasFocus) -> onTakeProfitFocus(v, hasFocus));
        // TP and SL inputs allow at most 8 integer digits.
        takeProfitInput.setIntegerPartLength(8);
        stopLossInput.setOnFocusChangeListener((v, hasFocus) -> onStopLossFocus(v, hasFocus));
        stopLossInput.setIntegerPartLength(8);

        riskLimitNotice.setOnActionClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (tradeCallback != null) {
                    tradeCallback.onRiskLimitActionClick(contractItem.getContractSymbolDetailEntity());
                }
            }
        });

        // Picks from OrderTypeListDialog come back under this key, which is separate from the
        // bottom-list keys.
        activity.getSupportFragmentManager().setFragmentResultListener(
                "FUTURES_ORDER_TYPE_SELECT",
                activity,
                (requestKey, bundle) -> onOrderTypeResult(requestKey, bundle)
        );
    }

    /**
     * 切换买卖方向后刷新界面
     */
    private void refreshTradeSide() {
        // Keeps typed values and TP/SL but clears focus, then rebuilds the fields, the button
        // colour, both maximums and the deposit for the new side.
        resetInputs(false, false, false);
        updateOrderTypeViews(false);
        refreshSubmitButton();
        updateMaxPositionValue();
        updateMaxOpenValue();
        updateOrderValue();
    }

    /**
     * 初始化组件引用
     */
    private void bindViews() {
        buyTab = findViewById(R.id.view_margin_mode);
        sellTab = findViewById(R.id.view_lever);
        collectCycleView = findViewById(R.id.tv_funding_rate_title);
        fundingRateView = findViewById(R.id.tv_funding_rate);
        settleCountdownView = findViewById(R.id.tv_funding_countdown);
        directionSegment = findViewById(R.id.trade_segmented);
        availableLabel = findViewById(R.id.tv_avl_title);
        availableBalanceView = findViewById(R.id.tv_avl_asset);
        refreshIcon = findViewById(2131428525);
        orderTypeLayout = findViewById(2131429075);
        orderTypeIcon = findViewById(2131428810);
        entrustTypeValueView = findViewById(R.id.tv_entrust_type_content);
        spacer = findViewById(R.id.space1);
        tradeViewContainer = findViewById(2131429182);
        orderFormView = findViewById(2131427905);
        dividerView = findViewById(R.id.operate_space);
        depthLayout = findViewById(2131428016);
        triggerPriceInput = findViewById(R.id.number_trigger_price);
        priceInput = findViewById(R.id.price_edit);
        proportionInput = findViewById(R.id.number_input_back_value);
        oneTimesRadio = findViewById(2131427772);
        oneTimesRadio.setTag(SELECT_ONE_TIMES);
        oneTimesRadio.setText(PercentUtils.formatPercent(SELECT_ONE_TIMES));
        fiveTimesRadio = findViewById(2131427773);
        fiveTimesRadio.setTag(SELECT_FIVE_TIMES);
        fiveTimesRadio.setText(PercentUtils.formatPercent(SELECT_FIVE_TIMES));
        marketPriceLabel = findViewById(R.id.place_order_market_best_price_tv);
        quantityInput = findViewById(R.id.number_quantity_input);
        unitSelector = findViewById(R.id.select_contract_open_unit);
        slider = findViewById(R.id.slider_bar);
        stopLossContainer = findViewById(2131429175);
        emptyPriceLayout = findViewById(2131429154);
        tpslCheckBox = findViewById(2131427757);
        advancedOptionView = findViewById(R.id.tv_advance_stop_loss);
        takeProfitInput = findViewById(R.id.nit_take_profit);
        stopLossInput = findViewById(R.id.nit_stop_loss);
        priceInfoLayout = findViewById(2131429160);
        tpLabel = findViewById(R.id.tv_take_profit);
        slLabel = findViewById(R.id.tv_stop_loss);
        takeProfitValueView = findViewById(R.id.tv_take_profit_price);
        stopLossValueView = findViewById(R.id.tv_stop_loss_price);
        trackOrderLayout = findViewById(2131429177);
        activePriceTypeLabel = findViewById(2131431334);
        triggerPriceSpinner = findViewById(R.id.select_track_price_type);
        activePriceCheckBox = findViewById(2131427732);
        activePriceInput = findViewById(R.id.number_input_active_price);
        triggerPriceSelector = findViewById(R.id.select_trigger_price_type);
        planSelector = findViewById(R.id.select_plan_entrust_type);
        trackOrderSpinner = findViewById(R.id.select_track_order_type);
        priceLabel = findViewById(R.id.tv_depth_price_title);
        quantityLabel = findViewById(R.id.tv_depth_amount_title);
        quoteCoinView = findViewById(2131431335);
        quantityUnitView = findViewById(R.id.tv_amount_unit);
        closeOnlyCheckBox = findViewById(2131427777);
        submitButton = findViewById(2131427607);
        directionLabel = findViewById(2131431185);
        totalAmountView = findViewById(2131431184);
        depositLabel = findViewById(R.id.tv_buy_deposit_hint);
        depositView = findViewById(R.id.tv_buy_deposit);
        marketPriceView = findViewById(R.id.tv_cur_price);
        fairPriceView = findViewById(2131428219);
        indexPriceView = findViewById(2131428585);
        askDepthView = findViewById(2131428017);
        bidDepthView = findViewById(2131428018);
        depthRatioProgress = findViewById(2131428010);
        depthStepSelector = findViewById(R.id.sv_selected_position);
        depthPositionIcon = findViewById(2131428902);
        slider.setThumbDrawableId(R.drawable.slider_thumb_disable);
        guideAnchorView = findViewById(2131427917);
        guideAnchorViewTwo = findViewById(2131427926);
        assessCountdownView = findViewById(2131427467);
        lastPriceLayout = findViewById(2131427959);
        timeInForceView = findViewById(2131428142);
        entrustTypeView = findViewById(R.id.select_entrust_limit_sub_type_sv);
        mtlCheckBox = findViewById(2131428143);
        timeLabel = findViewById(R.id.plan_entrust_effective_time_tv);
        lifeCycleView = findViewById(2131431284);
        marketPriceView.setIndentDecimal0(RemoteConfig.isSupported());
        leverageModeView = findViewById(R.id.margin_mode_tv);
        leverageModeProgress = findViewById(R.id.margin_mode_progress);
        leverageValueView = findViewById(R.id.leverage_tv);
        leverageProgress = findViewById(R.id.leverage_mode_progress);
        riskLimitNotice = findViewById(R.id.notice_status_risk);
        initTexts();
    }

    /**
     * Applies a new order type from the picker, and persists it even when unchanged. Switching
     * between market and non-market toggles the price field. Price fields clear when either type
     * fails isAllowedType, and TP/SL clears when either type is special. An allowed type left with
     * an empty price is refilled from the last price.
     */
    private void onPositionSideChanged(SpinnerView.ItemBean bean) {
        int newOrderType = bean.getValue();
        CacheManager.getKeyValueCache().putInt("ls_contract_default_order_type_key", newOrderType);
        // 订单类型没变
        if (orderType == newOrderType) {
            return;
        }
        boolean isMarketModeChanged = ContractTradeUtils.isSimpleType(orderType) != ContractTradeUtils.isSimpleType(newOrderType);
        boolean reset = !ContractTradeUtils.isAllowedType(orderType) || !ContractTradeUtils.isAllowedType(newOrderType);
        boolean resetSl = ContractTradeUtils.isSpecialType(orderType) || ContractTradeUtils.isSpecialType(newOrderType);
        orderType = newOrderType;
        if (isMarketModeChanged) {
            setActivePriceMode(ContractTradeUtils.isSimpleType(newOrderType));
        }
        resetInputs(reset, resetSl, false);
        boolean priceInvalid = ContractTradeUtils.isAllowedType(orderType);
        String price = priceInput.getTextValue();
        if (priceInvalid && TextUtils.isEmpty(price)) {
            // Re-arms the one-shot default so updateDefaultTicketPrice fills the empty field.
            needResetPrice = true;
            updateDefaultTicketPrice();
        }
        initPlanEntrust();
        // 更新单据视图显示
        updateOrderTypeViews(true);
    }

    /**
     * Ignores non-numbers and market types, which take no typed price. Trailing zeros are
     * stripped, so 100.500 becomes 100.5. Focus is cleared before the text is set, and the
     * keyboard is hidden.
     */
    private void fillPrice(String price) {
        if (!DecimalUtils.isNumber(price)) {
            return;
        }
        if (ContractTradeUtils.isSimpleType(orderType)) {
            return;
        }
        String value = DecimalUtils.stripTrailingZeros(price);
        if (TextUtil.isBlankOrNull(value)) {
            return;
        }
        priceFocused = false;
        priceInput.clearFocus();
        quantityInput.clearFocus();
        priceInput.setText(value);
        UiUtils.hideKeyboard(context, priceInput.getEditText());
    }

    /**
     * Preselects the plan entry whose value is 2 and, on confirm, reopens the list as a bottom
     * sheet; the pick comes back through RESULT_PLAN_ENTRUST.
     */
    private void initPlanEntrust() {
        planSelector.selectByValue(getPlanEntrust(), 2);
        planSelector.setActionListener(new SelectorView.ActionListener() {
            @Override
            public void onItemConfirmed(@NotNull List<SelectorView.ItemBean> items, @Nullable SelectorView.ItemBean selected) {
                ArrayList<Parcelable> list = new ArrayList<>(items.size());
                for (SelectorView.ItemBean i : items) {
                    boolean checked = selected != null && selected.getValue() == i.getValue();
                    list.add(new SimpleBottomListDialogV2.Item(i.getItemText() != null ? i.getItemText() : "", checked, i));
                }
                SimpleBottomListDialogV2.showList(activity.getSupportFragmentManager(), RESULT_PLAN_ENTRUST, list);
            }
        });
    }

    private boolean isLongSide() {
        return positionSide == 1;
    }

    private void initTexts() {
        directionSegment.setSegmentTexts(ResourceStrings.getString("ob_order_direction_of_buy"), ResourceStrings.getString("ob_order_direction_of_sell"));
        triggerPriceInput.setHint(ResourceStrings.getString("ob_order_trigger_price"));
        quantityInput.setHint(ResourceStrings.getString("ob_common_number"));
        advancedOptionView.setText(ResourceStrings.getString("ob_advanced_option"));
        takeProfitInput.setHint(ResourceStrings.getString("ob_contract_stop_profit"));
        stopLossInput.setHint(ResourceStrings.getString("ob_contract_stop_loss"));
        activePriceTypeLabel.setText(ResourceStrings.getString("ob_contract_active_price_type"));
        activePriceCheckBox.setText(ResourceStrings.getString("ob_contract_active_price"));
        activePriceInput.setHint(ResourceStrings.getString("ob_contract_active_price"));
        directionLabel.setText(ResourceStrings.getString("ob_contarct_can_make_long"));
        depositLabel.setText(ResourceStrings.getString("ob_deposit"));
        updateCollectCycle();
        availableLabel.setText(ResourceStrings.getString("ob_assets_available"));
        priceLabel.setText(ResourceStrings.getString("ob_common_price"));
        quantityLabel.setText(ResourceStrings.getString("ob_common_number"));
        closeOnlyCheckBox.setText(ResourceStrings.getString("ob_contract_close_position_only"));
        marketPriceLabel.setText(ResourceStrings.getString("ob_common_market_price"));
        mtlCheckBox.setText(ResourceStrings.getString("ob_contract_entrust_type_mtl"));
        tpslCheckBox.setText(ResourceStrings.getString("ob_contract_order_tpsl"));
        timeInForceView.setText(TextUtil.formatWithColon(ResourceStrings.getString("ob_contract_time_in_force"), ""));
        timeLabel.setText(ResourceStrings.getString("ob_common_colons_time"));
        tpLabel.setText(ResourceStrings.getString("ob_contract_tp"));
        slLabel.setText(ResourceStrings.getString("ob_contract_sl"));
    }

    /**
     * True only for a side that isLongSide accepts, on market types 1 or 8, with the slider at its
     * maximum. The flag is sent on limit-family parameters.
     */
    private boolean isMarketCeiling(int tradeType) {
        if (!ContractTradeUtils.isLongSide(tradeType)) {
            return false;
        }
        // 只分析市价单
        if (orderType != 1 && orderType != 8) {
            return false;
        }
        // 滑竿是否为最大值
        return slider.getProgress() == (int) slider.getMax();
    }

    /**
     * Ratio mode allows one decimal and clears the step. Price-distance mode uses the symbol's
     * price scale, with its price unit as the step. The two radios appear only for special types
     * in ratio mode.
     */
    private void updateTrackOrderInputs() {
        if (trackBackType == 1) {
            proportionInput.setHint(ResourceStrings.getString("ob_common_proportion"));
            // 设置比例输入的精度为小数点一位
            proportionInput.setScale(1);
            proportionInput.setProgress("");
        } else {
            proportionInput.setHint(ResourceStrings.getString("ob_common_price_distance"));
            if (contractItem.getContractSymbolDetailEntity() != null) {
                proportionInput.setScale(contractItem.getContractSymbolDetailEntity().getPriceScale());
                proportionInput.setProgress(contractItem.getContractSymbolDetailEntity().getPriceUnit());
            }
        }

        if (ContractTradeUtils.isSpecialType(orderType) && trackBackType == 1) {
            oneTimesRadio.setVisibility(VISIBLE);
            fiveTimesRadio.setVisibility(VISIBLE);
        } else {
            oneTimesRadio.setVisibility(GONE);
            fiveTimesRadio.setVisibility(GONE);
        }
    }

    private boolean isReduceOnly() {
        return closeOnlyCheckBox.isChecked();
    }

    private void initTriggerSpinner() {
        triggerPriceSpinner.updateData(getActivityPriceType(), trackTrendType);
        triggerPriceSpinner.setPopupListener(bean -> onActivePriceTypeSelected(bean));
    }

    private boolean isSliderActive() {
        return slider.getProgress() != 0;
    }

    /**
     * The info icon opens the intro for the current type and reports the tap. The layout opens the
     * type list with orderType preselected, and the pick returns through
     * FUTURES_ORDER_TYPE_SELECT.
     */
    private void initOrderTypeSelector() {
        refreshEntrustTypeLabel();
        orderTypeIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showIntroDialog();
                if (tradeCallback != null) {
                    tradeCallback.onEntrustIntroClick(orderType);
                }
            }
        });
        orderTypeLayout.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                List<SpinnerView.ItemBean> items = getEntrustItems();
                if (items.isEmpty()) {
                    return;
                }
                OrderTypeListDialog.showDialog(activity.getSupportFragmentManager(), items, orderType, false,
                        "FUTURES_ORDER_TYPE_SELECT");
            }
        });
    }

    /**
     * True while no confirmed TP/SL values exist, because updateValueLabels shows the empty layout
     * only then. The price getters use it to choose between the inputs and the stored values.
     */
    private boolean isStopLossEnabled() {
        return emptyPriceLayout.getVisibility() == VISIBLE;
    }

    private void initLifeCycle() {
        updateLifeCycleLabel();
        lifeCycleView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showLifeCyclePicker();
            }
        });
    }

    /**
     * Matches the depth column height to the measured order form. A height of zero means the form
     * is not measured yet and is skipped, which is why callers post this.
     */
    private void adjustSpacerHeight() {
        int height = orderFormView.getMeasuredHeight();
        if (height == 0) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) depthLayout.getLayoutParams();
        params.height = height;
        depthLayout.setLayoutParams(params);
    }

    private void bindTextClick() {
        mtlCheckBox.setOnTextClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showMtlDetail();
            }
        });
    }

    /**
     * Clears the highlight first. Action code −2 is handled as a cancel and keeps the old type. A
     * non-null item becomes both the selector entry and triggerTrend.
     */
    private void onTriggerTypeResult(String requestKey, Bundle bundle) {
        triggerPriceSelector.clearSelection();
        if (bundle.getInt("result_action_code", 0) == -2) {
            return;
        }
        SimpleBottomListDialogV2.Item result = (SimpleBottomListDialogV2.Item) bundle.getParcelable("result_item");
        SelectorView.ItemBean item = result != null ? (SelectorView.ItemBean) result.getData() : null;
        if (item == null) {
            return;
        }
        triggerPriceSelector.setItem(item);
        triggerTrend = item.getValue();
    }

    private void initTriggerSelector() {
        triggerPriceSelector.selectByValue(getTriggerPriceTypeList(), triggerTrend);
        triggerPriceSelector.setActionListener(new SelectorView.ActionListener() {
            @Override
            public void onItemConfirmed(@NotNull List<SelectorView.ItemBean> items, @Nullable SelectorView.ItemBean selected) {
                ArrayList<Parcelable> list = new ArrayList<>(items.size());
                for (SelectorView.ItemBean i : items) {
                    boolean checked = selected != null && selected.getValue() == i.getValue();
                    list.add(new SimpleBottomListDialogV2.Item(i.getItemText() != null ? i.getItemText() : "", checked, i));
                }
                SimpleBottomListDialogV2.showList(activity.getSupportFragmentManager(), RESULT_TRIGGER_TYPE, list);
            }
        });
    }

    /**
     * Codes 1, 2 and 3 match getTriggerPriceTypeList and the reference prices compared in
     * getTriggerTrend.
     */
    private List<SpinnerView.ItemBean> getActivityPriceType() {
        SpinnerView.ItemBean item1 = new SpinnerView.ItemBean(ResourceStrings.getString("ob_trade_last_price"), 1);
        SpinnerView.ItemBean item2 = new SpinnerView.ItemBean(ResourceStrings.getString("ob_fair_price"), 2);
        SpinnerView.ItemBean item3 = new SpinnerView.ItemBean(ResourceStrings.getString("ob_contract_index_price"), 3);
        List<SpinnerView.ItemBean> list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        return list;
    }

    /**
     * Menu codes are 0, 1, 2, 4 and 5. Types 3, 6, 7 and 8 are reached from other controls, so
     * refreshEntrustTypeLabel maps them, and onOrderTypeResult only accepts these five.
     */
    @NonNull
    private List<SpinnerView.ItemBean> getEntrustItems() {
        SpinnerView.ItemBean item1 = new SpinnerView.ItemBean(ResourceStrings.getString("ob_order_limit_price_of_delegate"), 0);
        SpinnerView.ItemBean item2 = new SpinnerView.ItemBean(ResourceStrings.getString("ob_market_price_order"), 1);
        SpinnerView.ItemBean item3 = new SpinnerView.ItemBean(ResourceStrings.getString("ob_contract_entrust_plan"), 2);
        SpinnerView.ItemBean item4 = new SpinnerView.ItemBean(ResourceStrings.getString("ob_contract_makeronly"), 4);
        SpinnerView.ItemBean item5 = new SpinnerView.ItemBean(ResourceStrings.getString("ob_contract_trailing_stop"), 5);
        List<SpinnerView.ItemBean> items = new ArrayList<>();
        items.add(item1);
        items.add(item2);
        items.add(item3);
        items.add(item4);
        items.add(item5);
        return items;
    }

    /**
     * Labels sub-types 0, 1 and 2; any other value gives an empty string.
     */
    private String getEntrustLimitTypeString() {
        int type = contractItem.getLimitEntrustType();
        switch (type) {
            case 0:
                return ResourceStrings.getString("ob_contract_order_gtc");
            case 1:
                return ResourceStrings.getString("ob_contract_order_ioc");
            case 2:
                return ResourceStrings.getString("ob_contract_order_fok");
            default:
                return "";
        }
    }

    private List<SpinnerView.ItemBean> getLifeCycleList() {
        SpinnerView.ItemBean item1 = new SpinnerView.ItemBean(ResourceStrings.getString("ob_contarct_tweentyfour_hour"), 1);
        SpinnerView.ItemBean item2 = new SpinnerView.ItemBean(ResourceStrings.getString("ob_common_7day"), 2);
        SpinnerView.ItemBean item3 = new SpinnerView.ItemBean(ResourceStrings.getString("ob_contract_permanent"), 3);
        List<SpinnerView.ItemBean> result = new ArrayList<>();
        result.add(item1);
        result.add(item2);
        result.add(item3);
        return result;
    }

    private List<SelectorView.ItemBean> getPlanEntrust() {
        SelectorView.ItemBean item1 = new SelectorView.ItemBean(ResourceStrings.getString("ob_contarct_limit_price"), 2);
        SelectorView.ItemBean item2 = new SelectorView.ItemBean(ResourceStrings.getString("ob_contarct_market_price"), 3);
        List<SelectorView.ItemBean> list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        return list;
    }

    /**
     * Quantity in the display unit. With the slider it is VALUE_VOL × percent, truncated to
     * quantityScale, so 8 × 0.25 = 2; otherwise it is the trimmed text. It is empty without an
     * item or symbol.
     */
    private String getQuantityOfUnit() {
        if (contractItem == null) {
            return "";
        }
        FuturesMarketSymbolEntity mSymbol = contractItem.getContractSymbolDetailEntity();
        if (mSymbol == null) {
            return "";
        }
        String quantityStr = quantityInput.getTextValue().trim();
        if (isSliderActive()) {
            // 滑竿修改下单量
            return DecimalUtils.truncate(DecimalUtils.multiplyStripped((String) totalAmountView.getTag(VALUE_VOL),
                    DecimalUtils.divide(String.valueOf(slider.getProgress()), "100")), mSymbol.getQuantityScale());
        }
        return quantityStr;
    }

    /**
     * Returns the inline input while the empty layout shows, and the value confirmed in the dialog
     * otherwise; getTakeProfitPrice below works the same way.
     */
    private String getStopLossPrice() {
        if (isStopLossEnabled()) {
            return stopLossInput.getTextValue();
        }
        return stopLossValue;
    }

    private String getTakeProfitPrice() {
        if (isStopLossEnabled()) {
            return takeProfitInput.getTextValue();
        }
        return takeProfitValue;
    }

    private List<SpinnerView.ItemBean> getTrackOrderList() {
        SpinnerView.ItemBean ratioOrder = new SpinnerView.ItemBean(ResourceStrings.getString("ob_common_proportion"), 1);
        SpinnerView.ItemBean priceOrder = new SpinnerView.ItemBean(ResourceStrings.getString("ob_common_price_distance"), 2);
        List<SpinnerView.ItemBean> list = new ArrayList<>();
        list.add(ratioOrder);
        list.add(priceOrder);
        return list;
    }

    private List<SelectorView.ItemBean> getTriggerPriceTypeList() {
        SelectorView.ItemBean item1 = new SelectorView.ItemBean(ResourceStrings.getString("ob_trade_last_price"), 1);
        SelectorView.ItemBean item2 = new SelectorView.ItemBean(ResourceStrings.getString("ob_fair_price"), 2);
        SelectorView.ItemBean item3 = new SelectorView.ItemBean(ResourceStrings.getString("ob_contract_index_price"), 3);
        List<SelectorView.ItemBean> list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        return list;
    }

    /**
     * The picked plan value, 2 or 3, becomes orderType directly. setActivePriceMode receives
     * isTriggerType of the new value, then price fields are cleared and the form rebuilt. Picking
     * the current type changes nothing.
     */
    private void onPlanTypeResult(String requestKey, Bundle bundle) {
        planSelector.clearSelection();
        if (bundle.getInt("result_action_code", 0) == -2) {
            return;
        }
        SimpleBottomListDialogV2.Item result = (SimpleBottomListDialogV2.Item) bundle.getParcelable("result_item");
        SelectorView.ItemBean item = result != null ? (SelectorView.ItemBean) result.getData() : null;
        if (item != null && orderType != item.getValue()) {
            planSelector.setItem(item);
            orderType = item.getValue();
            setActivePriceMode(ContractTradeUtils.isTriggerType(item.getValue()));
            resetInputs(true, false, false);
            updateOrderTypeViews(true);
        }
    }

    private void initTrackSpinner() {
        trackOrderSpinner.updateData(getTrackOrderList(), trackBackType);
        trackOrderSpinner.setOnClickListener(v -> showTrackOrderList(v));
    }

    /**
     * Changing mode clears the entered value, because ratio and distance use different scales and
     * steps.
     */
    private void onTrackOrderResult(String requestKey, Bundle bundle) {
        if (bundle.getInt("result_action_code", 0) == -2) {
            return;
        }
        SimpleBottomListDialogV2.Item result = (SimpleBottomListDialogV2.Item) bundle.getParcelable("result_item");
        SpinnerView.ItemBean item = result != null ? (SpinnerView.ItemBean) result.getData() : null;
        if (item != null && trackBackType != item.getValue()) {
            trackBackType = item.getValue();
            trackOrderSpinner.setSelectedValue(trackBackType);
            proportionInput.setText("");
            updateTrackOrderInputs();
        }
    }

    private void showAssessmentTip() {
        SimpleCenterDialog.showMessage(activity.getSupportFragmentManager(), ResourceStrings.getString("ob_assessment_tips"),
                ResourceStrings.getString("ob_contract_assessment_detail"), ResourceStrings.getString("ob_common_understand"));
    }

    /**
     * A cancel or a missing item keeps the current cycle; otherwise the new cycle and its label
     * are applied.
     */
    private void onLifeCycleResult(String requestKey, Bundle bundle) {
        if (bundle.getInt("result_action_code", 0) == -2) {
            return;
        }
        SimpleBottomListDialogV2.Item result = (SimpleBottomListDialogV2.Item) bundle.getParcelable("result_item");
        SpinnerView.ItemBean item = result != null ? (SpinnerView.ItemBean) result.getData() : null;
        if (item == null) {
            return;
        }
        lifeCycleType = item.getValue();
        updateLifeCycleLabel();
    }

    /**
     * Avoids stacking intros while one is visible. commitAllowingStateLoss lets the add proceed
     * even after the activity has saved its state.
     */
    private void showIntroDialog() {
        if (entrustIntroDialog != null && entrustIntroDialog.isVisible()) {
            return;
        }
        entrustIntroDialog = FuturesEntrustIntroDialog.newInstance(orderType);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(entrustIntroDialog, "ContractEntrustIntroDialog");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows an error toast when there is no funding data or no callback.
     */
    private void onFundingClick(View view) {
        FundingRateEntity fundingRateEntity = contractItem.getFundingRateEntity();
        if (tradeCallback != null && fundingRateEntity != null) {
            tradeCallback.onFundingRateClick(fundingRateEntity);
            return;
        }
        ToastHelper.showError(ResourceStrings.getString("ob_contract_error600"));
    }

    private void showSettlementNote(String message) {
        SimpleCenterDialog.showMessage(activity.getSupportFragmentManager(), ResourceStrings.getString("ob_settlement_note_title"),
                message, ResourceStrings.getString("ob_common_understand"));
    }

    private void onRefreshClick(View v) {
        if (tradeCallback != null) {
            tradeCallback.onRefresh();
        }
    }

    private void postGuideStepOne() {
        guideAnchorView.post(() -> showGuideStepOne());
    }

    private void onCloseOnlyChecked(View view, boolean isChecked) {
        if (isChecked) {
            tpslCheckBox.setChecked(false);
        }
        updateMaxPositionValue();
        updateMaxOpenValue();
    }

    private void postGuideStepThree() {
        guideAnchorViewTwo.post(() -> showGuideStepThree());
    }

    /**
     * Clicks within 1000 ms of the last accepted one are dropped. An accepted click maps buy to
     * side 1 and sell to 3.
     */
    private void onSubmitClick(View v) {
        int side = isLongSide() ? 1 : 3;
        long currentTimeMillis = System.currentTimeMillis();
        // 一秒内重复点击忽略
        if (currentTimeMillis - lastClickTime < 1000L) {
            return;
        }
        lastClickTime = currentTimeMillis;
        submitOrder(side);
    }

    private void showLifeCyclePicker() {
        ArrayList<Parcelable> items = new ArrayList<>();
        for (SpinnerView.ItemBean item : getLifeCycleList()) {
            items.add(new SimpleBottomListDialogV2.Item(item.getItemText() != null ? item.getItemText() : "", item.getValue() == lifeCycleType, item));
        }
        SimpleBottomListDialogV2.showList(activity.getSupportFragmentManager(), RESULT_LIFE_CYCLE, items);
    }

    private static void onTriggerFocusChanged(View v, boolean hasFocus) {
    }

    private static void onActivePriceFocus(View v, boolean hasFocus) {
    }

    /**
     * Creates the tooltip only once. Its dismiss listener nulls the field so the next oversize
     * check builds a fresh one, and moving it dismisses it.
     */
    private void showEntrustTip() {
        if (entrustTooLargeTip == null) {
            entrustTooLargeTip = new Tooltip(activity, quantityInput, 2, ResourceStrings.getString("ob_contract_market_entrust_order_too_large_tip"));
            entrustTooLargeTip.setTouchInterceptor((v, event) -> isTouchAtOrigin(v, event));
            entrustTooLargeTip.setDismissListener(() -> clearEntrustTip());
            entrustTooLargeTip.setMoveListener(() -> dismissEntrustTip());
        }
    }

    private void onFillLastPriceClick(View v) {
        fillPrice(marketPriceView.getValue());
    }

    /**
     * Wording differs between sides that isLongSide accepts and other sides. When the first unit
     * check passes, the max is turned into a value through calcSafePriceRange with the trigger
     * price and contract size and shown with a fixed unit label; otherwise it is converted to the
     * display unit.
     */
    private void showMaxPositionTip(@NonNull FuturesMarketSymbolEntity mSymbol, String maxValue, int tradeType) {
        String maxOpen;
        if (ContractDataCache.isUsdtUnit(mSymbol)) {
            // 按USDT计算
            String value = DecimalUtils.formatGrouped(FuturesCalculator.calcSafePriceRange(2, maxValue,
                    getTriggerPrice(contractItem.getTickerEntity()), mSymbol.getContractSize()));
            maxOpen = ContractTradeUtils.isLongSide(tradeType)
                    ? ResourceStrings.formatString("ob_open_pos_for_more_than_max_tips", value, "USDT")
                    : ResourceStrings.formatString("ob_close_pos_for_more_than_max_tips", value, "USDT");
        } else {
            String unitName = ContractDataCache.getUnitName(mSymbol);
            String value = DecimalUtils.formatGrouped(FuturesCalculator.formatOrderVolume(mSymbol, maxValue,
                    getTriggerPrice(contractItem.getTickerEntity())));
            maxOpen = ContractTradeUtils.isLongSide(tradeType)
                    ? ResourceStrings.formatString("ob_open_pos_for_more_than_max_tips", value, unitName)
                    : ResourceStrings.formatString("ob_close_pos_for_more_than_max_tips", value, unitName);
        }
        ToastHelper.showError(maxOpen);
    }

    /**
     * MTL switches market between type 1 with code 5 and type 8 with code 6.
     */
    private void onMtlChecked(View view, boolean isChecked) {
        if (isChecked) {
            orderType = 8;
            entrustType = 6;
        } else {
            orderType = 1;
            entrustType = 5;
        }
    }

    /**
     * For forward contracts the minimum is the larger of minVol and 5 / (price × contractSize),
     * rounded up at volScale; price 100 with size 0.01 gives 5 / 1 = 5. Reverse contracts use
     * minVol. The result is converted to the display unit and passed to LogHelper.printError.
     */
    private void showMinOrderTip(@NonNull FuturesMarketSymbolEntity mSymbol) {
        String unitName = ContractDataCache.getUnitName(mSymbol);
        String orderPrice = getTriggerPrice(contractItem.getTickerEntity());
        String minVol = mSymbol.getMinVol();
        // 正向合约：最小下单量不低于 5 USDT 对应的张数
        String volume = !mSymbol.isReverseContract()
                ? DecimalUtils.max(DecimalUtils.roundStripped(DecimalUtils.divide("5", DecimalUtils.multiplyStripped(orderPrice, mSymbol.getContractSize())),
                mSymbol.getVolScale(), RoundingMode.UP), mSymbol.getMinVol())
                : minVol;
        String minValue = AmountFormatter.formatDefault(DecimalUtils.stripTrailingZeros(FuturesCalculator.formatClosableVolume(mSymbol, volume, orderPrice)));
        LogHelper.printError(ResourceStrings.formatString("ob_contract_minimum_order_tips_desc", minValue, unitName));
    }

    private static void onTakeProfitFocus(View v, boolean hasFocus) {
    }

    /**
     * 校验输入后弹出止盈止损设置弹窗
     */
    private void showStopLossDialog(FuturesMarketSymbolEntity symbol, String price) {
        // Converts the quantity to contracts and refuses amounts below minVol. It then shows
        // TpslTipDialog and opens AlterStopLossDialog only when that completes. Confirmed prices
        // and trends are stored, and the summary replaces the inline inputs.
        String quantity = quantityInput.getTextValue().trim();
        if (isSliderActive()) {
            quantity = DecimalUtils.multiplyAndTruncate((String) totalAmountView.getTag(VALUE_VOL),
                    DecimalUtils.divide(String.valueOf(slider.getProgress()), "100"), symbol.getQuantityScale());
        }
        String quantityCont;
        if (!ContractDataCache.isContractUnit(symbol)) {
            quantityCont = DecimalUtils.truncateStripped(FuturesCalculator.calcMarginCurrency(symbol, quantity,
                    ContractDataCache.getUnitType(symbol.isReverseContract()), price), symbol.getVolScale());
        } else {
            quantityCont = quantity;
        }
        if (DecimalUtils.compare(quantityCont, symbol.getMinVol()) < 0) {
            showMinOrderTip(symbol);
            return;
        }
        AlterStopLossDialog.EntrustTpSlParamEntity param = new AlterStopLossDialog.EntrustTpSlParamEntity();
        param.setMarketOrder(ContractTradeUtils.isForcedType(orderType));
        // Only the chosen side's quantities are filled; the other side's stay unset.
        if (positionSide == 1) {
            param.setLongQuantity(quantity);
            param.setLongQuantityCont(quantityCont);
        } else {
            param.setShortQuantity(quantity);
            param.setShortQuantityCont(quantityCont);
        }
        param.setLong(positionSide == 1);
        param.setLongLeverage(contractItem.getLongLeverage());
        param.setShortLeverage(contractItem.getShortLeverage());
        param.setProfitTrend(takeProfitTrend);
        param.setTakeProfitValue(getTakeProfitPrice());
        param.setLossTrend(lossTrend);
        param.setStopLossValue(getStopLossPrice());
        TpslTipDialog.show(context, activity.getSupportFragmentManager(), new TpslTipDialog.TpslTipCallback() {
            @Override
            public void onResult(boolean first, boolean second) {
            }

            @Override
            public void onShown() {
            }

            @Override
            public void onComplete() {
                alterStopLossDialog = AlterStopLossDialog.newInstanceWithParams(contractItem.getContractSymbolDetailEntity(), param, price);
                alterStopLossDialog.setConfirmListener((checked, profitTrend, takeProfit, newLossTrend, stopLoss, flag) -> {
                    takeProfitTrend = profitTrend;
                    takeProfitValue = takeProfit;
                    lossTrend = newLossTrend;
                    stopLossValue = stopLoss;
                    updateValueLabels();
                });
                alterStopLossDialog.show(activity.getSupportFragmentManager(), "alterStopLossDialog");
            }
        });
    }

    private void setPositionValueOnButton(CharSequence text) {
        this.buttonText = text;
        updateSubmitText();
    }

    private void setStopLossVisible(int visibility) {
        stopLossContainer.setVisibility(visibility);
    }

    /**
     * The activation input follows its checkbox whatever visibility is passed, and the ratio
     * inputs are reconfigured on each call.
     */
    private void setTrackOrderVisible(int visibility) {
        proportionInput.setVisibility(visibility);
        trackOrderLayout.setVisibility(visibility);
        activePriceInput.setVisibility(activePriceCheckBox.isChecked() ? VISIBLE : GONE);
        updateTrackOrderInputs();
    }

    private static void onStopLossFocus(View v, boolean hasFocus) {
    }

    /**
     * Packs a summary for the confirmation step and hands it with the prepared parameters to
     * onLimitEntrustConfirm. The deposit is passed as the text the view shows.
     */
    private void submitWithConfirm(int order, FuturesMarketSymbolEntity symbol, @NotNull FuturesTickerEntity ticker, String checkPrice, String quantity, @NotNull FuturesLimitEntrustParamsEntity entrustParams, int openType, String leverage) {
        TransactionConfirmEntity entity = new TransactionConfirmEntity();
        entity.setTradeSide(order);
        entity.setContractName(symbol.getDisplayNameWithType());
        entity.setQuoteCoin(symbol.getQuoteCoin());
        entity.setOpenPrice(checkPrice);
        entity.setMarketEntrustType(ContractTradeUtils.isSimpleType(orderType));
        entity.setPrice(getTriggerPrice(ticker));
        entity.setDepositUsed(depositView.getText().toString());
        entity.setReduceOnly(entrustParams.isReduceOnly());
        entity.setSymbol(symbol.getSymbol());
        entity.setOpenType(openType);
        entity.setLeverage(leverage);
        entity.setQuantityVol(quantity);
        entity.setType(String.valueOf(entrustType));
        if (tpslCheckBox.isChecked()) {
            entity.setTakeProfitPrice(getTakeProfitPrice());
            entity.setStopLossPrice(getStopLossPrice());
        }
        if (tradeCallback != null) {
            tradeCallback.onLimitEntrustConfirm(entrustParams, entity, ticker);
        }
    }

    /**
     * −1 means nothing was picked; only values found in getEntrustItems are applied.
     */
    private void onOrderTypeResult(String requestKey, Bundle bundle) {
        int checkedId = bundle.getInt("result_value", -1);
        if (checkedId == -1) {
            return;
        }
        for (SpinnerView.ItemBean item : getEntrustItems()) {
            if (item.getValue() == checkedId) {
                onPositionSideChanged(item);
                break;
            }
        }
    }

    private void stopFundingCountdown() {
        if (fundingCountdownSubscription != null) {
            fundingCountdownSubscription.dispose();
        }
    }

    /**
     * Posting defers the height sync until after the next layout pass.
     */
    private void postRefreshLayout() {
        orderFormView.post(() -> adjustSpacerHeight());
    }

    private void onPriceFocusChanged(View v, boolean hasFocus) {
        priceFocused = hasFocus;
    }

    /**
     * Checks and dispatches an order. The checks run in this order: symbol, ticker and callback
     * present; not suspended; logged in; contract account open; required fields; maximum volume;
     * minimum volume; TP/SL prices; balance. The first failure focuses a field or shows a message
     * and stops.
     */
    private void submitOrder(int order) {
        FuturesMarketSymbolEntity symbol = contractItem.getContractSymbolDetailEntity();
        FuturesTickerEntity ticker = contractItem.getTickerEntity();
        if (symbol != null && ticker != null && tradeCallback != null) {
            if (symbol.isSuspend()) {
                LogHelper.printError(ResourceStrings.getString("ob_contract_this_trade_already_close"));
                return;
            }
            if (TextUtils.isEmpty(GlobalConfiguration.loadToken(context))) {
                LoginHelper.newInstance().openLogin(context);
                return;
            }
            if (!contractItem.isOpenContractAccount()) {
                // 需要开通合约账户
                if (tradeCallback != null) {
                    tradeCallback.onOpenContractAccount();
                }
                return;
            }
            String checkPrice;
            if (ContractTradeUtils.isSimpleType(orderType)) {
                // Market types take the label's text as the check price; limit-family parameters
                // leave it out.
                checkPrice = marketPriceLabel.getText().toString().trim();
            } else {
                checkPrice = priceInput.getTextValue().trim();
            }
            String ratioStr = proportionInput.getTextValue().trim();
            String quantity = getOrderQuantity(symbol, ticker, order);
            String minPrice = triggerPriceInput.getTextValue().trim();
            String commitPrice = activePriceInput.getTextValue().trim();

            // A missing required input focuses that field and opens the keyboard instead of
            // showing an error.
            if (ContractTradeUtils.isConditionalType(orderType) && TextUtil.isBlankOrNull(minPrice)) {
                triggerPriceInput.getEditText().requestFocus();
                InputMethodUtils.showKeyboard(context, triggerPriceInput.getEditText());
                return;
            }
            if (!ContractTradeUtils.isSpecialType(orderType) && TextUtil.isBlankOrNull(checkPrice)) {
                priceInput.getEditText().requestFocus();
                InputMethodUtils.showKeyboard(context, priceInput.getEditText());
                return;
            }
            if (ContractTradeUtils.isSpecialType(orderType) && DecimalUtils.compare(ratioStr, DecimalUtils.zeroValue) <= 0) {
                proportionInput.getEditText().requestFocus();
                InputMethodUtils.showKeyboard(context, proportionInput.getEditText());
                return;
            }
            // Ratio mode turns the percentage into a fraction, so 1 becomes 0.01.
            if (trackBackType == 1) {
                ratioStr = DecimalUtils.divide(ratioStr, "100");
            }
            // 校验下单量
            if (TextUtil.isBlankOrNull(quantity)) {
                quantityInput.getEditText().requestFocus();
                InputMethodUtils.showKeyboard(context, quantityInput.getEditText());
                return;
            }
            if (ContractTradeUtils.isSpecialType(orderType) && activePriceCheckBox.isChecked() && TextUtil.isBlankOrNull(commitPrice)) {
                activePriceInput.getEditText().requestFocus();
                InputMethodUtils.showKeyboard(context, activePriceInput.getEditText());
                return;
            }

            // 检查最大开仓量
            String maxVolume = FuturesOrderUtils.getMaxOrderVol(symbol, orderType, getTriggerPrice(ticker));
            // Normal orders on a side that isLongSide accepts must fit under both the order-size
            // cap and the remaining tier capacity. Example: cap 1000, capacity 400, quantity 500
            // exceeds 400, and since 1000 is not below 400 the tier message shows. All other cases
            // compare against the cap alone.
            FuturesHoldPositionEntity holding = ContractDataCache.getHoldingPosition(symbol.getSymbol(), ContractTradeUtils.isPairType(order));
            if (ContractTradeUtils.isLongSide(order) && ContractTradeUtils.isNormalType(orderType)) {
                String maxPositionVolume = getMaxPositionValue(order, symbol, ticker, holding);
                if (DecimalUtils.compare(quantity, DecimalUtils.min(maxVolume, maxPositionVolume)) > 0) {
                    if (DecimalUtils.compare(maxVolume, maxPositionVolume) < 0) {
                        showMaxPositionTip(symbol, maxVolume, order);
                    } else {
                        int logicalPosition = ContractTradeUtils.isPairType(order) ? 1 : 2;
                        ToastHelper.showError(ResourceStrings.formatString("ob_contract_reached_max_position_limit_tip_2",
                                formatMaxPosition(symbol, ContractDataCache.getLeverageMaxVol(symbol, logicalPosition, getMarketOrderPrice(ticker)),
                                        getTriggerPrice(ticker), logicalPosition)));
                    }
                    return;
                }
            } else if (DecimalUtils.compare(quantity, maxVolume) > 0) {
                showMaxPositionTip(symbol, maxVolume, order);
                return;
            }

            // Below the minimum, a normal order first checks whether the holding already fills the
            // tier, and that message takes precedence.
            if (DecimalUtils.compare(quantity, symbol.getMinVol()) < 0) {
                if (ContractTradeUtils.isNormalType(orderType) && checkMaxPosition(order, symbol, ticker)) {
                    return;
                }
                showMinOrderTip(symbol);
                return;
            }

            String price;
            // Base price for the TP/SL checks: the last price for forced types, the trigger for
            // trigger types, and the limit price otherwise. Forced types then swap in
            // ContractTradeUtils.getReferencePrice for each trend.
            if (ContractTradeUtils.isForcedType(orderType)) {
                price = ticker.getLastPrice();
            } else if (ContractTradeUtils.isTriggerType(orderType)) {
                price = triggerPriceInput.getTextValue();
            } else {
                price = checkPrice;
            }
            String takeProfit = getTakeProfitPrice();
            String stopLoss = getStopLossPrice();
            boolean tpSlChecked = tpslCheckBox.isChecked();
            boolean tpIsZero = !TextUtil.isBlankOrNull(takeProfit) && DecimalUtils.compare(takeProfit, DecimalUtils.zeroValue) == 0;
            boolean slIsZero = !TextUtil.isBlankOrNull(stopLoss) && DecimalUtils.compare(stopLoss, DecimalUtils.zeroValue) == 0;
            // A TP or SL of exactly zero is refused outright.
            if (tpSlChecked && (tpIsZero || slIsZero)) {
                ToastHelper.showError(ResourceStrings.getString("ob_contract_stoploss_not_zero"));
                return;
            }
            // 校验止盈止损价格
            if (tpSlChecked && !TextUtil.isBlankOrNull(takeProfit)) {
                if (ContractTradeUtils.isForcedType(orderType)) {
                    price = ContractTradeUtils.getReferencePrice(ticker, order == 1, takeProfitTrend);
                }
                // A buy needs TP above and SL below the base price, a sell the reverse, and
                // equality fails both checks. Buying at 100 rejects a TP of 100 or 95 and an SL of
                // 100 or 105.
                if (order == 1 && DecimalUtils.compare(takeProfit, price) <= 0) {
                    ToastHelper.showError(ContractTradeUtils.getPriceErrorMessage(true, true, orderType, takeProfitTrend));
                    return;
                }
                if (order == 3 && DecimalUtils.compare(takeProfit, price) >= 0) {
                    ToastHelper.showError(ContractTradeUtils.getPriceErrorMessage(false, true, orderType, takeProfitTrend));
                    return;
                }
            }
            if (tpSlChecked && !TextUtil.isBlankOrNull(stopLoss)) {
                if (ContractTradeUtils.isForcedType(orderType)) {
                    price = ContractTradeUtils.getReferencePrice(ticker, order == 1, lossTrend);
                }
                if (order == 1 && DecimalUtils.compare(stopLoss, price) >= 0) {
                    ToastHelper.showError(ContractTradeUtils.getPriceErrorMessage(true, false, orderType, lossTrend));
                    return;
                }
                if (order == 3 && DecimalUtils.compare(stopLoss, price) <= 0) {
                    ToastHelper.showError(ContractTradeUtils.getPriceErrorMessage(false, false, orderType, lossTrend));
                    return;
                }
            }

            // Only normal types check margin, and only when opening with a known balance. Example:
            // balance 50 against deposit 80 fails, but the tier check runs first so a full
            // position gets its own message before the balance callback.
            String netBalance = FuturesCalculator.getAvailableBalanceText(symbol);
            String deposit = depositView.getValue();
            if (ContractTradeUtils.isNormalType(orderType)) {
                // 减仓不校验保证金
                if (!isReduceOnly() && !TextUtils.isEmpty(netBalance) && DecimalUtils.compare(netBalance, deposit) < 0) {
                    if (checkMaxPosition(order, symbol, ticker)) {
                        return;
                    }
                    if (tradeCallback != null) {
                        tradeCallback.onInsufficientBalance(symbol);
                    }
                    return;
                }
                submitLimitOrder(order, symbol, ticker, netBalance, checkPrice, quantity, deposit);
                return;
            }
            // Conditional types become plan orders; all remaining types become trailing orders.
            if (ContractTradeUtils.isConditionalType(orderType)) {
                submitPlanOrder(order, symbol, checkPrice, quantity, minPrice, netBalance);
                return;
            }
            submitTrackOrder(order, symbol, ratioStr, quantity, commitPrice, netBalance);
            return;
        }
        LogHelper.printError(ResourceStrings.getString("ob_contract_info_null"));
    }

    /**
     * Focusing the quantity resets the slider so the typed value rules, and rechecks the oversize
     * tip; losing focus dismisses the tip.
     */
    private void onAmountFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            slider.setProgress(0.0F);
            checkEntrustTooLarge();
        } else {
            dismissEntrustTip();
        }
    }

    private void updateLifeCycleLabel() {
        for (SpinnerView.ItemBean item : getLifeCycleList()) {
            if (item.getValue() == lifeCycleType) {
                lifeCycleView.setText(item.getItemText());
                break;
            }
        }
    }

    /**
     * 市价单下单价值超过阈值时提示
     */
    private void checkEntrustTooLarge() {
        // Checks only market types 1 and 8 with the slider at zero; a threshold of zero or less
        // turns the tip off. The typed quantity's position value at getTriggerPrice is compared
        // with the threshold.
        if (orderType != 1 && orderType != 8) {
            return;
        }
        if (slider.getProgress() != 0) {
            return;
        }
        FuturesMarketSymbolEntity symbol = contractItem.getContractSymbolDetailEntity();
        FuturesTickerEntity ticker = contractItem.getTickerEntity();
        if (symbol == null) {
            return;
        }
        if (ticker == null && FuturesCalculator.isSpecialMarginMode(symbol)) {
            return;
        }
        String quantity = quantityInput.getTextValue();
        int contractUnit = ContractDataCache.getUnitType(symbol.isReverseContract());
        String price = getTriggerPrice(ticker);
        String threshold = symbol.getThreshold();
        if (DecimalUtils.compare(threshold, DecimalUtils.zeroValue) > 0) {
            if (DecimalUtils.compare(FuturesCalculator.calcPositionValue(symbol, quantity, contractUnit, price), threshold) > 0) {
                showEntrustTip();
            } else {
                dismissEntrustTip();
            }
        }
    }

    private static void onProportionFocus(View v, boolean hasFocus) {
    }

    /**
     * 同步绑定后的各项数据
     */
    private void refreshAllViews() {
        // Full resync after new data. Layout side and direction go first. loadDepthPosition sets
        // the row counts before rows are built, and updateInputScales sets scales before amounts
        // are recalculated.
        updateTradeViewSide();
        updateDirection();
        loadDepthPosition();
        updateDepthStep();
        updateInputScales();
        onTickerUpdated();
        updateFundingRate();
        updateFundingCountdown();
        refreshDepthData();
        updateMaxPositionValue();
        updateMaxOpenValue();
        updateOrderTypeViews(false);
        refreshSymbolInfo();
        updateAvailableBalance();
    }

    /**
     * 校验输入后打开止盈止损设置
     */
    private void submitOrderFromInputs() {
        // Needs a symbol and a ticker. A missing trigger price shows a toast, while a missing
        // price or quantity is only logged. The dialog receives getTriggerPrice as its reference
        // price.
        FuturesMarketSymbolDetailEntity symbol = contractItem.getContractSymbolDetailEntity();
        FuturesTickerEntity ticker = contractItem.getTickerEntity();
        if (symbol != null && ticker != null) {
            String price = priceInput.getTextValue().trim();
            String quantity = quantityInput.getTextValue().trim();
            String triggerPrice = triggerPriceInput.getTextValue().trim();
            if (ContractTradeUtils.isConditionalType(orderType) && TextUtils.isEmpty(triggerPrice)) {
                ToastHelper.showError(ResourceStrings.getString("ob_contract_exchange_please_enter_trigger_price"));
                return;
            }
            if (!ContractTradeUtils.isSimpleType(orderType) && TextUtil.isBlankOrNull(price)) {
                LogHelper.printError(ResourceStrings.getString("ob_please_input_price"));
                return;
            }
            if (TextUtil.isBlankOrNull(quantity)) {
                LogHelper.printError(ResourceStrings.getString("ob_assets_please_enter_quantity"));
                return;
            }
            showStopLossDialog(symbol, getTriggerPrice(ticker));
        }
    }

    /**
     * Checking writes the value and places the cursor after its single character.
     */
    private void onOneTimesChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            proportionInput.setText("1");
            proportionInput.setSelection(1);
        }
    }

    /**
     * Selects the segment from the item's one-way side, with 1 meaning buy.
     */
    private void updateDirection() {
        boolean isLong = contractItem.getOneWayLongOrShort() == 1;
        directionSegment.selectSide(isLong);
    }

    /**
     * Records lastSymbol before the suppression checks, so the change test in onTickerUpdated
     * keeps working. The notice hides when the user opted out globally or the symbol is in the
     * cache's selected set. Otherwise it shows when either side is over its limit, and
     * onRiskLimitTipShown fires only if it was not already visible.
     */
    private void updateRiskLimitNotice() {
        if (contractItem == null) {
            return;
        }
        FuturesMarketSymbolEntity symbol = contractItem.getContractSymbolDetailEntity();
        FuturesTickerEntity ticket = contractItem.getTickerEntity();
        if (symbol != null && ticket != null) {
            lastSymbol = ticket.getSymbol();
            if (CacheManager.getKeyValueCache().getBoolean("sf_not_show_risk_limit_tip_again", false)) {
                riskLimitNotice.setVisibility(GONE);
                return;
            }
            if (ContractDataCache.getSelectedSymbols().contains(symbol.getSymbol())) {
                riskLimitNotice.setVisibility(GONE);
                return;
            }
            boolean isLongValid = isRiskLimitExceeded(symbol, ticket, true);
            boolean isShortValid = isRiskLimitExceeded(symbol, ticket, false);
            if (!isLongValid && !isShortValid) {
                riskLimitNotice.setVisibility(GONE);
            } else {
                if (riskLimitNotice.getVisibility() != View.VISIBLE) {
                    if (tradeCallback != null) {
                        tradeCallback.onRiskLimitTipShown();
                    }
                }
                showRiskLimitNotice(symbol, ticket);
            }
        }
    }

    private void onFiveTimesChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            proportionInput.setText("5");
            proportionInput.setSelection(1);
        }
    }

    /**
     * Price fields share the symbol's price unit as step and a scale of min(priceScale, decimals
     * of priceUnit): scale 4 with unit 0.05 gives 2. Without a symbol every scale drops to 0 and
     * the quote label shows "--".
     */
    private void updateInputScales() {
        if (contractItem != null && contractItem.getContractSymbolDetailEntity() != null) {
            FuturesMarketSymbolEntity symbol = contractItem.getContractSymbolDetailEntity();
            String coinName = symbol.getQuoteCoin();
            priceInput.setHint(ResourceStrings.getString("ob_common_price"));
            priceInput.setProgress(symbol.getPriceUnit());
            activePriceInput.setProgress(symbol.getPriceUnit());
            triggerPriceInput.setProgress(symbol.getPriceUnit());
            takeProfitInput.setProgress(symbol.getPriceUnit());
            stopLossInput.setProgress(symbol.getPriceUnit());
            quoteCoinView.setText(TextUtil.wrapParens(coinName));
            // 精度不超过价格精度
            int minScale = Math.min(symbol.getPriceScale(), DecimalUtils.decimalPlaces(symbol.getPriceUnit()));
            triggerPriceInput.setScale(minScale);
            priceInput.setScale(minScale);
            activePriceInput.setScale(minScale);
            takeProfitInput.setScale(minScale);
            stopLossInput.setScale(minScale);
            refreshSymbolInfo();
            if (symbol.isSuspend()) {
                submitButton.setText(ResourceStrings.getString("ob_contract_already_close"));
                return;
            }
            refreshSubmitButton();
            return;
        }
        priceInput.setHint(ResourceStrings.getString("ob_common_price"));
        quoteCoinView.setText(TextUtil.wrapParens("--"));
        triggerPriceInput.setScale(0);
        priceInput.setScale(0);
        quantityInput.setScale(0);
        activePriceInput.setScale(0);
        takeProfitInput.setScale(0);
        stopLossInput.setScale(0);
    }

    /**
     * Returns the order volume in contracts. With the slider it is VALUE_CURRENCY × percent
     * truncated to volScale, so 37 × 0.5 = 18.5 becomes 18 at scale 0. Amounts typed in another
     * unit are converted at getTriggerPrice; without a ticker the result is "", which submitOrder
     * treats as a missing quantity.
     */
    public String getOrderQuantity(FuturesMarketSymbolEntity mSymbol, FuturesTickerEntity ticker, int order) {
        String quantityStr = quantityInput.getTextValue().trim();
        if (isSliderActive()) {
            // 滑竿修改下单量
            return DecimalUtils.multiplyAndTruncate((String) totalAmountView.getTag(VALUE_CURRENCY),
                    DecimalUtils.divide(String.valueOf(slider.getProgress()), "100"), mSymbol.getVolScale());
        }
        // 不是按张数时需要转换
        if (!TextUtil.isBlankOrNull(quantityStr) && !ContractDataCache.isContractUnit(mSymbol)) {
            if (ticker == null) {
                return "";
            }
            int scale = mSymbol.getVolScale();
            String orderPrice = getTriggerPrice(ticker);
            quantityStr = DecimalUtils.truncateStripped(FuturesCalculator.calcMarginCurrency(mSymbol, quantityStr,
                    ContractDataCache.getUnitType(mSymbol.isReverseContract()), orderPrice), scale);
        }
        return quantityStr;
    }

    /**
     * Formats the balance for the symbol at amountScale, with the asset currency as suffix;
     * missing data shows "--".
     */
    public void updateAvailableBalance() {
        if (contractItem == null) {
            return;
        }
        FuturesMarketSymbolEntity symbol = contractItem.getContractSymbolDetailEntity();
        FuturesAssetsEntity assetEntity = contractItem.getAssetEntity();
        if (symbol != null && assetEntity != null) {
            availableBalanceView.setSuffix(assetEntity.getCurrency());
            String balance = FuturesCalculator.formatAvailableBalance(assetEntity.getAvailableBalance(), symbol);
            availableBalanceView.setValueWithScale(balance, symbol.getAmountScale(), true);
            return;
        }
        availableBalanceView.setText("--");
    }

    /**
     * Margin mode 0 and leverage "0" count as not yet loaded, so a progress bar shows in place of
     * the text.
     */
    public void updateLeverageViews() {
        if (contractItem == null) {
            return;
        }
        if (contractItem.getOneWayOpenPosition() == 0) {
            leverageModeView.setVisibility(GONE);
            leverageModeProgress.setVisibility(VISIBLE);
        } else {
            leverageModeProgress.setVisibility(GONE);
            leverageModeView.setVisibility(VISIBLE);
            leverageModeView.setText(ContractUiUtils.getMarginModeName(ContractTradeUtils.isFairType(contractItem.getOneWayOpenPosition())));
        }
        if (String.valueOf(0).equals(contractItem.getOneWayLeverage())) {
            leverageValueView.setVisibility(GONE);
            leverageProgress.setVisibility(VISIBLE);
        } else {
            leverageProgress.setVisibility(GONE);
            leverageValueView.setVisibility(VISIBLE);
            leverageValueView.setText(ContractUiUtils.appendXSuffix(contractItem.getOneWayLeverage()));
        }
    }

    /**
     * Hiding stops the countdown. Showing restarts it and resyncs the depth column height.
     */
    @Override
    public void setPanelVisible(boolean visible) {
        toggleFundingCountdown(visible);
        if (visible) {
            postRefreshLayout();
        }
    }

    /**
     * Stores the item first so every branch sees the new data, then runs the refresh named by
     * action. Unknown actions only store the item.
     */
    @Override
    public void executeCommand(@NonNull FuturesTransListItem item, @NonNull String action) {
        contractItem = item;
        switch (action) {
            case "UPDATE_DEPTH":
                refreshDepthData();
                break;
            case "HIDE_RISK_LIMIT_MAX_VOL_ADJUST_TIP":
                hideRiskLimitNotice();
                break;
            case "UPDATE_LEVERAGE_INFO":
                updateLeverageViews();
                updateMaxPositionValue();
                updateMaxOpenValue();
                updateOrderValue();
                break;
            case "UPDATE_ASSET_INFO":
                updateAvailableBalance();
                updateMaxPositionValue();
                break;
            case "CONTRACT_GUIDE_STEP_THREE":
                postGuideStepThree();
                // 继续刷新倒计时
            case "UPDATE_COUNTDOWN_VIEW":
                updateSettlementCountdown();
                break;
            case "UPDATE_POSITION":
            case "UPDATE_ENTRUST":
                updateMaxPositionValue();
                updateRiskLimitNotice();
                break;
            case "UPDATE_TRADE_VIEW_SIDE":
                updateTradeViewSide();
                break;
            case "UPDATE_FUNDING_RATE":
                updateFundingRate();
                updateFundingCountdown();
                break;
            case "DEPTH_POSITION_GEAR_VALUE_CHANGED":
                updateDepthStep();
                break;
            case "DEPTH_POSITION_TYPE_CHANGED":
                updateAvailableBalance();
                loadDepthPosition();
                break;
            case "CONTRACT_GUIDE_STEP_ONE":
                postGuideStepOne();
                break;
            // For allowed types, a ticker update refills the default price. Amounts are recomputed
            // only when the price is empty or the type is market, since a typed price fixes them
            // otherwise. Special margin mode always refreshes, and an open TP/SL dialog is told to
            // refresh.
            case "UPDATE_TICKER": {
                onTickerUpdated();
                updateFundingRate();
                updateFundingCountdown();
                updateAvailableBalance();
                if (ContractTradeUtils.isAllowedType(orderType)) {
                    updateDefaultTicketPrice();
                }
                if (TextUtil.isBlankOrNull(priceInput.getTextValue()) || ContractTradeUtils.isSimpleType(orderType)) {
                    updateMaxPositionValue();
                    updateOrderValue();
                }
                if (item.getContractSymbolDetailEntity() != null && FuturesCalculator.isSpecialMarginMode(item.getContractSymbolDetailEntity())) {
                    updateQuantityPreview();
                    updateMaxPositionValue();
                    updateMaxOpenValue();
                }
                if (alterStopLossDialog != null && alterStopLossDialog.isAdded() && alterStopLossDialog.isVisible()) {
                    alterStopLossDialog.refreshOnTickerUpdate();
                }
                break;
            }
            case "UPDATE_COUNTDOWN_VIEW_VISIBILITY":
                updateCountdownVisibility();
                break;
            case "UPDATE_MARKET_PRICE":
                updateMarketPrice();
                break;
            // Clears every input after the resync; needResetPrice makes the next ticker update
            // fill the price again.
            case "RESET_UI":
                if (ContractTradeUtils.isAllowedType(orderType)) {
                    needResetPrice = true;
                }
                refreshAllViews();
                resetInputs(true, true, true);
                break;
            case "UPDATE_RISK_LIMIT_MAX_VOL_INFO":
                updateRiskLimitNotice();
                break;
            case "CHANGE_CONTRACT_UNIT":
                refreshSymbolInfo();
                updateMaxPositionValue();
                updateMaxOpenValue();
                break;
            case "CHANGE_LIMIT_ENTRUST_TYPE":
                updateLimitEntrustType();
                break;
            // Quantity and slider are cleared here; the no-argument resetInputs clears TP/SL.
            case "CLEAR_INPUT_INFO":
                quantityInput.setText("");
                slider.setProgress(0.0F);
                resetInputs();
                break;
            case "UPDATE_CONTRACT_DETAIL":
                refreshAllViews();
                break;
            default:
                break;
        }
    }

    @Override
    public void onReset() {
        depthStepSelector.clearSelection();
    }

    public void showMtlDetail() {
        FuturesMtlDetailDialog.show(activity.getSupportFragmentManager());
    }

    /**
     * Replaces the item and resyncs everything. When the item asks for a price reset on an allowed
     * type, the price is cleared and refilled from the last price, and the item's flag is cleared.
     */
    public void setData(@NonNull FuturesTransListItem item) {
        contractItem = item;
        refreshAllViews();
        if (item.isNeedResetInputPrice() && ContractTradeUtils.isAllowedType(orderType)) {
            needResetPrice = true;
            priceInput.setText("");
            updateDefaultTicketPrice();
        }
    }

    @Override
    public void setTradeOperateCallback(FuturesTransListAdapter.FuturesTradeCallback callback) {
        tradeCallback = callback;
    }

    /**
     * 用最新价填充默认委托价格
     */
    public void updateDefaultTicketPrice() {
        // Runs once per arming. The last price truncated to priceScale becomes the price, so
        // 101.23456 at scale 2 gives 101.23, using the same step and scale as updateInputScales.
        // Both the panel's flag and the item's flag are cleared afterwards.
        if (!needResetPrice) {
            return;
        }
        FuturesTickerEntity tickerEntity = contractItem.getTickerEntity();
        if (tickerEntity == null) {
            return;
        }
        FuturesMarketSymbolEntity symbol = contractItem.getContractSymbolDetailEntity();
        if (symbol == null) {
            return;
        }
        String price = DecimalUtils.truncate(tickerEntity.getLastPrice(), symbol.getPriceScale());
        priceInput.setProgress(symbol.getPriceUnit());
        int minScale = Math.min(symbol.getPriceScale(), DecimalUtils.decimalPlaces(symbol.getPriceUnit()));
        priceInput.setScale(minScale);
        priceInput.setText(price);
        needResetPrice = false;
        contractItem.setNeedResetInputPrice(false);
    }
}
