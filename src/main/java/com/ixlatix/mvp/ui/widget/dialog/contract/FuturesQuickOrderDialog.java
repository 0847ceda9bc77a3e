/*
 * Bottom dialog that turns user input into futures order parameters while showing, for both
 * directions, the available balance, openable or closable volume, estimated cost and estimated
 * liquidation price. Nothing is submitted here: orders, leverage changes, liquidation-price
 * requests and errors leave as fragment results on the parent manager under one request key.
 * Prices, assets, positions and orders come from ContractDataCache, and asset pushes arrive
 * through a socket listener. Volume refreshes store each side's raw volume and display quantity as
 * view tags on numericalFour and numericalFive, which slider, cost and order code read back, so
 * those refreshes must run first.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import builder.MessageDialogBuilder;
import app.callback3.ClickDebounceListener;
import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.ContractUiUtils;
import app.common.util.FuturesCalculator;
import app.facade.CallbackRouter;
import app.log.AppLog;
import app.navigation.FlutterNavigator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.context2.WsMessageListener;
import toast.ToastHelper;
import com.ixlatix.app.utils.InputMethodUtils;
import app.util.PreferenceStore;
import app.util.UiUtils;
import views.ViewVisibility;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.SchemeNavigator;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.DialogFuturesQuickOrderBinding;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesEstLiqPriceParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesKLineItem;
import com.ixlatix.mvp.model.entity.contract.FuturesLeverageCacheInfoBean;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.ui.widget.dialog.FuturesEstLiqPriceTipsDialog;
import com.ixlatix.mvp.ui.widget.dialog.FuturesPriceIllegalDialog;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvvm.future.FuturesOrderUtils;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;
import com.warkiz.widget.SeekParams;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the symbol, tab, leverage state and subscriptions for one dialog. binding is created in
 * getContentView and set to null in onDestroyView; apart from refreshLeverage, isViewReady and the
 * slider listener, methods read it directly, so they are meant to run only while the view exists.
 */
public class FuturesQuickOrderDialog extends BaseBottomDialogV2 {

    // 保存价格
    private String lastPrice;
    /**
     * Estimated liquidation prices last given to setLiqPrices or cleared by refreshEstLiqPrice. An
     * empty value is drawn as '--' in placeholderColor; any other value is rounded to priceScale
     * and drawn with the quote coin in valueColor.
     */
    private String estLongLiqPrice;
    private String estShortLiqPrice;
    /**
     * Read from the KEY_SYMBOL_ENTITY argument, and the dialog dismisses itself when it is
     * missing. loadLeverageRecord and saveLeverageRecord write margin mode and leverage into its
     * default fields in place, and getDefaultLeverage and submitLimitOrder read them back, so
     * these defaults are the leverage that costs, volumes and open orders use.
     */
    private FuturesMarketSymbolDetailEntity symbolDetail;
    /**
     * Changed only by the segmented control. isOpenTab tests for 0, and the open-side and
     * close-side refreshes each return early on the other tab, so a tab switch recomputes only
     * that tab's values.
     */
    private int tradeSide = 0; // 0开仓 1平仓
    /**
     * Interval subscription of the liquidation-price timer; startEstLiqTimer disposes the previous
     * one before replacing it, so at most one timer ticks at a time.
     */
    private Disposable refreshDisposable;
    // 数量输入框后缀
    private FontTextView customEndView;
    private DialogFuturesQuickOrderBinding binding;
    // 防抖
    private final PublishSubject<Object> estLiqInputSubject = PublishSubject.create();
    /**
     * Not debounced, unlike the input subject: tab switches push through it so the timer restarts,
     * and ticks, straight away.
     */
    private final PublishSubject<Object> estLiqRefreshSubject = PublishSubject.create();
    /**
     * Holds both subject subscriptions made in setupEstLiqDebounce. onDestroyView clears it, which
     * disposes them and leaves the container usable if onViewCreated runs again.
     */
    private final CompositeDisposable estLiqDisposables = new CompositeDisposable();
    /**
     * A single instance, so registerAssetsCallback in onStart and unregisterAssetsCallback in
     * onDestroyView hand the same object to CallbackRouter.
     */
    private final AssetsMessageListener assetsListener = new AssetsMessageListener();
    /**
     * Delayed refreshLeverage posted by applyLeverageChange; null until the first leverage change.
     * It is removed in onDestroyView and again in onDestroy.
     */
    private Runnable refreshRunnable;
    /**
     * Bound to the main looper, so the delayed leverage refresh runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 多单开仓参数
    private int longOpenPosition = 1;
    /**
     * Long leverage kept as text, because position entities report leverage as a string; '--'
     * until loadLeverageDefaults runs. showLimitLeverageViews and showMarketLeverageViews draw
     * this value.
     */
    private String longLeverage = "--";
    // 空单开仓参数
    private int shortOpenPosition = 1;
    /**
     * Short counterpart of longLeverage, drawn by showMarketLeverageViews in the short position
     * text.
     */
    private String shortLeverage = "--";
    // 单向开仓参数
    private int oneWayOpenPosition = 1;
    /**
     * One-way leverage; loadLeverageDefaults copies the long and then the short position's values
     * into it, and saveLeverageRecord with type 0 sets it.
     */
    private String oneWayLeverage = "--";

    /**
     * Theme textPrimary, resolved in onViewCreated, used for a liquidation price shown as '--'.
     */
    private int placeholderColor;
    /**
     * Theme warning colour, used for a liquidation price that has a value.
     */
    private int valueColor;

    /**
     * Socket callback for personal asset pushes. Each message is parsed on the thread that calls
     * onMessage, since there is no subscribeOn, and delivered on the main thread because
     * dispatchAssets touches views and the fragment manager. A parse failure, and in RxJava 2 also
     * a null returned from fromCallable, goes to the error consumer and is only logged, so
     * dispatchAssets never sees it.
     */
    private class AssetsMessageListener implements WsMessageListener {

        @Override
        @SuppressLint("CheckResult")
        public void onMessage(String text) {
            // Logs the whole raw payload on every push.
            AppLog.tag("ContractPresenter").info("User Assets Info =" + text);
            io.reactivex.Observable.fromCallable(() -> parseAssets(text))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::dispatchAssets,
                            throwable -> AppLog.tag("ContractPresenter").info("User Assets Info skipped"));
        }

        /**
         * The TypeToken keeps the generic BaseWsJson<FuturesAssetsEntity> type for Gson. Malformed
         * JSON throws JsonSyntaxException, and an empty text makes Gson return a null wrapper
         * whose getData throws NullPointerException; both end in the error consumer.
         */
        private FuturesAssetsEntity parseAssets(String text) throws Exception {
            Type baseJsonType = new TypeToken<BaseWsJson<FuturesAssetsEntity>>() {}.getType();
            BaseWsJson<FuturesAssetsEntity> baseWsJson = new Gson().fromJson(text, baseJsonType);
            return baseWsJson.getData();
        }

        /**
         * Runs on the main thread; a null entity is ignored.
         */
        private void dispatchAssets(FuturesAssetsEntity assetsEntity) throws Exception {
            if (assetsEntity == null) {
                return;
            }
            // When the detail flag is not disabled, the currency goes to the host; otherwise the
            // entity is cached. The views update in both cases when the currency is the settle coin.
            if (!AppConfigs.getCommonConfig().isDisableContractAffordAssetDetail()) {
                // 开关开启：设置结果
                Bundle bundle = new Bundle();
                // Every result this dialog sends uses the same request key, so each kind is marked
                // only by the bundle key it fills, here RESULT_KEY_CURRENCY.
                // getParentFragmentManager throws IllegalStateException if the dialog is no longer
                // attached.
                bundle.putString("RESULT_KEY_CURRENCY", assetsEntity.getCurrency());
                getParentFragmentManager().setFragmentResult("REQUEST_KEY_QUICK_ORDER_DIALOG_EVENT", bundle);
            } else {
                // 开关关闭：缓存数据
                ContractDataCache.putAssets(assetsEntity);
            }
            // Only pushes in the contract's settle coin refresh the balance and volume views.
            // symbolDetail can be null here when onViewCreated dismissed the dialog for missing
            // arguments, because registration in onStart still happens.
            if (symbolDetail != null && TextUtils.equals(assetsEntity.getCurrency(), symbolDetail.getSettleCoin())) {
                onAssetsUpdated(assetsEntity);
            }
        }
    }

    @NonNull
    @Override
    public View getContentView() {
        // Inflates a new binding and stores it; onViewCreated and every later view access rely on
        // this field.
        binding = DialogFuturesQuickOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void dismiss() {
        // Routes every dismiss through dismissAllowingStateLoss, so dismissing after the host has
        // saved its state does not throw IllegalStateException.
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, or without the symbol entity below, nothing can be computed, so the
        // dialog closes and returns before any listener or subject subscription is set up.
        if (getArguments() == null) {
            dismissAllowingStateLoss();
            return;
        }
        symbolDetail = (FuturesMarketSymbolDetailEntity) getArguments().getSerializable("KEY_SYMBOL_ENTITY");
        if (symbolDetail == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Colours for the liquidation-price texts are resolved once from the theme here and reused
        // by refreshLiqPriceViews.
        placeholderColor = UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textPrimary);
        valueColor = UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.warning);
        // 先恢复持久化杠杆，再决定初始视图。
        loadLeverageRecord(symbolDetail);
        // Runs after the stored record is loaded, so margin mode and leverage taken from live
        // positions, orders or risk limits overwrite the stored values, both in preferences and in
        // symbolDetail.
        loadLeverageRiskLimits();
        // Initial leverage layout. With the default order type, iconImageTwo and iconImageOne show
        // margin mode and leverage; otherwise textSix and textFourteen show one position text per
        // direction. All four progress views start hidden and are shown only when
        // showLeverageViews later receives a 0.
        if (ContractDataCache.usesDefaultPlaceOrderType()) {
            binding.textSix.setVisibility(View.GONE);
            binding.progressOne.setVisibility(View.GONE);
            binding.textFourteen.setVisibility(View.GONE);
            binding.progressTwo.setVisibility(View.GONE);
            binding.iconImageTwo.setVisibility(View.VISIBLE);
            binding.progressThree.setVisibility(View.GONE);
            binding.iconImageOne.setVisibility(View.VISIBLE);
            binding.progressFour.setVisibility(View.GONE);
        } else {
            binding.textSix.setVisibility(View.VISIBLE);
            binding.progressOne.setVisibility(View.GONE);
            binding.textFourteen.setVisibility(View.VISIBLE);
            binding.progressTwo.setVisibility(View.GONE);
            binding.iconImageOne.setVisibility(View.GONE);
            binding.iconImageTwo.setVisibility(View.GONE);
            binding.progressThree.setVisibility(View.GONE);
            binding.progressFour.setVisibility(View.GONE);
        }
        // 设置数量精度
        binding.inputPrimary.setHint(getPriceHintText());
        // The quantity field accepts quantityScale decimals; applyPlaceOrderType reapplies the
        // same scale after a unit change.
        binding.inputPrimary.setScale(symbolDetail.getQuantityScale());
        bindCustomEndView();
        // 价格
        binding.inputSecondary.setScale(symbolDetail.getPriceScale());
        // Price hint is the localized price word with the quote coin in parentheses;
        // resetPriceHint rebuilds the same text when market mode is turned off.
        String priceHint = TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_common_price"), symbolDetail.getQuoteCoin());
        binding.inputSecondary.setHint(priceHint);
        // Sets labels, leverage texts, the price from KEY_SELECTED_PRICE and the unit label. Text
        // watchers are attached only later, in bindClickListeners, so writing the initial price
        // here triggers no refresh.
        bindInitialViews();
        // 注册结果回调
        registerResultListeners();
        // 初始化 杠杆 保证金模式
        loadLeverageDefaults();
        // 用户资产
        setAvailableAssets(ContractDataCache.getAssets(symbolDetail.getSettleCoin()));
        // 绑定交互事件
        bindClickListeners();
        // 刷新下单成本
        refreshOrderCostTexts();
        // 刷新可用资产
        refreshAvailableVolumes();
        // 下单类型设置回调
        registerPlaceOrderListener();
        // 预估强平价防抖
        setupEstLiqDebounce();
        // 只有开启开关、登录、开仓页且配置允许时才显示预估强平价。
        refreshEstLiqVisibility();
        // 多空按钮
        refreshButtonStyles();
    }

    /**
     * The asset listener registered here is released in onDestroyView. The timer is started in
     * onResume and stopped in onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 注册资产回调
        registerAssetsCallback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开始定时器
        startEstLiqTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the periodic liquidation-price refresh while the dialog is not resumed; onResume
        // starts it again with an immediate tick.
        stopEstLiqTimer();
    }

    @Override
    public void onDestroyView() {
        // The pending delayed leverage refresh is dropped before the binding is released.
        mainHandler.removeCallbacks(refreshRunnable);
        // Disposes the debounce and refresh subscriptions, so a debounced input event still
        // waiting cannot restart the timer after teardown.
        estLiqDisposables.clear();
        // Stopped again here because the debounce callback calls startEstLiqTimer without regard
        // to lifecycle and can have restarted it after onPause.
        stopEstLiqTimer();
        if (binding != null) {
            // Drops any runnable the segmented control still holds before its view goes away.
            binding.tradeSegmented.clearPendingRunnable();
        }
        super.onDestroyView();
        // 反注册
        unregisterAssetsCallback();
        // Cleared after super and after unregistering the asset listener; any code that runs later
        // must not read views through it.
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Removed again in case a leverage result posted a new refresh between onDestroyView and
        // onDestroy, since the result listeners are tied to the fragment, not its view.
        mainHandler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    /**
     * Called with each kline update from outside. It stores the last price, shows the current
     * price with its change in the up or down colour, then recomputes costs, openable volumes and
     * the balance text from the cache.
     */
    public void updatePriceFromKline(FuturesKLineItem item) {
        // 数据校验
        if (item == null || item.getPriceEntity() == null) {
            // A missing item or price entity only resets the price text; lastPrice and every other
            // value stay as they were.
            binding.textEleven.setText("--(--%)");
            return;
        }
        // Kept for onPriceModeChanged, which writes it into the price input when market mode is
        // turned off.
        lastPrice = item.getPriceEntity().getLastPrice();
        // 价格+涨跌幅
        String formattedContent = TextUtil.concat(
                AmountFormatter.formatWithFlag(item.getPriceEntity().getCurPrice(), true),
                TextUtil.wrapParens(item.getPriceEntity().getUpsAndDowns())
        );
        binding.textEleven.setText(formattedContent);
        // 颜色值
        int normalColor = item.getPriceEntity().isUp() ?
                UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.upColor) :
                UiUtils.getThemeAttrData(getActivity(), com.ixlatix.client.R.attr.downColor);
        // Colour follows isUp: theme upColor when true, downColor otherwise.
        binding.textEleven.setTextColor(normalColor);
        // Costs run before volumes here, so a slider-driven cost first reads the tags from the
        // previous volume pass; refreshAvailableVolumes then recomputes the cost again when the
        // slider is active.
        refreshOrderCostTexts();
        refreshAvailableVolumes();
        // Balance text is re-read from the cache rather than from the last socket push.
        setAvailableAssets(ContractDataCache.getAssets(symbolDetail.getSettleCoin()));
    }

    // 设置可用资产
    public void setAvailableAssets(FuturesAssetsEntity assetsEntity) {
        // The placeholder is written first, so a null entity leaves '--', while a non-null one
        // overwrites it with the balance formatted to amountScale and the entity's currency as
        // suffix.
        binding.numericalOne.setText("--");
        if (assetsEntity != null) {
            String currency = assetsEntity.getCurrency();
            binding.numericalOne.setSuffix(currency);
            String value = FuturesCalculator.formatAvailableBalance(assetsEntity.getAvailableBalance(), symbolDetail);
            int amountScale = symbolDetail.getAmountScale();
            binding.numericalOne.setValueWithScale(value, amountScale, true);
        }
    }

    // 刷新可开多、可开空
    public void refreshAvailableVolumes() {
        // Both run only on the open tab: refreshOpenVolume fills the long side and
        // refreshCloseVolume the short side, each rewriting its view tags. The cost is recomputed
        // afterwards only with the slider moved, because only then does the cost read those tags.
        refreshOpenVolume();
        refreshCloseVolume();
        if (isSliderActive()) {
            refreshOrderCostTexts();
        }
    }

    /**
     * Cost per side is calcMarginBuffer over that side's reference price, the volume and that
     * side's default leverage. The volume is the typed amount, converted out of the display unit
     * when needed, or the slider's share of the openable volume. Only the open tab has costs; the
     * amount order type goes to refreshOrderCostsWithSlider.
     */
    public void refreshOrderCostTexts() {
        if (!isOpenTab()) {
            return;
        }
        if (ContractDataCache.isAmountOrderType()) {
            refreshOrderCostsWithSlider();
            return;
        }
        FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbolDetail.getSymbol());
        if (tickerEntity == null) {
            binding.numericalTwo.setText("--");
            binding.numericalSix.setText("--");
            return;
        }
        // 输入数量
        String amountText = binding.inputPrimary.getTextValue();
        // A blank amount alone is not enough to show zero: with the slider moved, the volume comes
        // from the tags, and the input then holds only percent text.
        boolean isAmountBlank = TextUtil.isBlankOrNull(amountText);
        boolean isSliderIdle = !isSliderActive();
        if (isAmountBlank && isSliderIdle) {
            showEmptyAmount(binding.numericalTwo);
            showEmptyAmount(binding.numericalSix);
            return;
        }
        // 根据市价和限价 获取下单价格
        String tradePriceLong = getReferencePrice(tickerEntity, symbolDetail, 1);
        // getReferencePrice treats side 1 as a buy and side 3 as a sell, so in market mode each
        // cost uses its own direction's market price and in limit mode its own adjustPrice result.
        String tradePriceShort = getReferencePrice(tickerEntity, symbolDetail, 3);

        int unit = ContractDataCache.getUnitType(symbolDetail.isReverseContract());
        String longVolume = amountText;
        String shortVolume = amountText;
        // When the amount is not in contract units it is converted through calcMarginCurrency with
        // the stored unit type and each side's price, so the same input can give the two sides
        // different volumes.
        if (!ContractDataCache.isContractUnit(symbolDetail)) {
            longVolume = FuturesCalculator.calcMarginCurrency(symbolDetail, longVolume, unit, tradePriceLong);
            shortVolume = FuturesCalculator.calcMarginCurrency(symbolDetail, shortVolume, unit, tradePriceShort);
        }
        // 滑条
        if (isSliderActive()) {
            // With the slider moved, each volume is progress/100 of the side's TAG_SYMBOL volume,
            // cut to volScale, replacing the typed amount: progress 50 with 7 available gives 3.5
            // before the cut.
            String proportion = DecimalUtils.divide(String.valueOf(binding.sliderBar.getProgress()), "100");
            longVolume = DecimalUtils.multiplyStripped(proportion, binding.numericalFour.getTag(R.id.TAG_SYMBOL).toString());
            shortVolume = DecimalUtils.multiplyStripped(proportion, binding.numericalFive.getTag(R.id.TAG_SYMBOL).toString());
            longVolume = DecimalUtils.truncate(longVolume, symbolDetail.getVolScale());
            shortVolume = DecimalUtils.truncate(shortVolume, symbolDetail.getVolScale());
        }
        // A blank price or volume shows zero for that side only; the other side is still computed.
        if (!TextUtil.isBlankOrNull(tradePriceLong) && !TextUtil.isBlankOrNull(longVolume)) {
            binding.numericalTwo.setSuffix(symbolDetail.getSettleCoin());
            String value = FuturesCalculator.calcMarginBuffer(1, symbolDetail, tradePriceLong, longVolume, getDefaultLeverage(true));
            binding.numericalTwo.setValueWithScale(value, symbolDetail.getAmountScale(), true);
        } else {
            showEmptyAmount(binding.numericalTwo);
        }
        if (!TextUtil.isBlankOrNull(tradePriceShort) && !TextUtil.isBlankOrNull(shortVolume)) {
            binding.numericalSix.setSuffix(symbolDetail.getSettleCoin());
            String value = FuturesCalculator.calcMarginBuffer(3, symbolDetail, tradePriceShort, shortVolume, getDefaultLeverage(false));
            binding.numericalSix.setValueWithScale(value, symbolDetail.getAmountScale(), true);
        } else {
            showEmptyAmount(binding.numericalSix);
        }
    }

    // 按成本下单时的成本刷新
    private void refreshOrderCostsWithSlider() {
        // Same calculation for the amount order type, where the typed number is a cost that
        // calcOrderVolume turns into a volume for each side using that side's leverage.
        if (!isOpenTab()) {
            return;
        }
        FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbolDetail.getSymbol());
        if (tickerEntity == null) {
            binding.numericalTwo.setText("--");
            binding.numericalSix.setText("--");
            return;
        }
        String amountText = binding.inputPrimary.getTextValue();
        if (TextUtil.isBlankOrNull(amountText) && !isSliderActive()) {
            showEmptyAmount(binding.numericalTwo);
            showEmptyAmount(binding.numericalSix);
            // Reloading the stored record on every pass, including this early exit, puts persisted
            // margin mode and leverage back into symbolDetail, so getDefaultLeverage matches what
            // saveLeverageRecord last wrote.
            loadLeverageRecord(symbolDetail);
            return;
        }
        String tradePriceLong = getReferencePrice(tickerEntity, symbolDetail, 1);
        String tradePriceShort = getReferencePrice(tickerEntity, symbolDetail, 3);
        // Side 1 with risk type 1 uses the long default leverage; side 3 with risk type 2 uses the
        // short one.
        String longVolume = calcOrderVolume(symbolDetail, amountText, tradePriceLong, 1, 1);
        String shortVolume = calcOrderVolume(symbolDetail, amountText, tradePriceShort, 3, 2);
        // 滑条
        if (isSliderActive()) {
            // As in refreshOrderCostTexts, a moved slider replaces the converted volumes with its
            // share of the tag volumes.
            String proportion = DecimalUtils.divide(String.valueOf(binding.sliderBar.getProgress()), "100");
            longVolume = DecimalUtils.multiplyStripped(proportion, binding.numericalFour.getTag(R.id.TAG_SYMBOL).toString());
            shortVolume = DecimalUtils.multiplyStripped(proportion, binding.numericalFive.getTag(R.id.TAG_SYMBOL).toString());
            longVolume = DecimalUtils.truncate(longVolume, symbolDetail.getVolScale());
            shortVolume = DecimalUtils.truncate(shortVolume, symbolDetail.getVolScale());
        }
        if (!TextUtil.isBlankOrNull(tradePriceLong) && !TextUtil.isBlankOrNull(longVolume)) {
            binding.numericalTwo.setSuffix(symbolDetail.getSettleCoin());
            String value = FuturesCalculator.calcMarginBuffer(1, symbolDetail, tradePriceLong, longVolume, getDefaultLeverage(true));
            binding.numericalTwo.setValueWithScale(value, symbolDetail.getAmountScale(), true);
        } else {
            showEmptyAmount(binding.numericalTwo);
        }
        if (!TextUtil.isBlankOrNull(tradePriceShort) && !TextUtil.isBlankOrNull(shortVolume)) {
            binding.numericalSix.setSuffix(symbolDetail.getSettleCoin());
            String value = FuturesCalculator.calcMarginBuffer(3, symbolDetail, tradePriceShort, shortVolume, getDefaultLeverage(false));
            binding.numericalSix.setValueWithScale(value, symbolDetail.getAmountScale(), true);
        } else {
            showEmptyAmount(binding.numericalSix);
        }
        loadLeverageRecord(symbolDetail);
    }

    /**
     * Delayed target of applyLeverageChange, also callable from outside. It redraws the leverage
     * views from the stored open positions and recomputes volumes, closable amounts and costs; the
     * binding check lets it return quietly when it fires after the view is gone.
     */
    public void refreshLeverage() {
        if (binding == null) {
            return;
        }
        // Passing both stored open positions rather than a 0 replaces the progress views that
        // applyLeverageChange put up with text, unless a stored position is itself 0.
        showLeverageViews(longOpenPosition, shortOpenPosition);
        refreshAvailableVolumes();
        refreshHoldVolumes();
        refreshOrderCostTexts();
    }

    /**
     * Public entry for liquidation prices from outside; refreshEstLiqVisibility also calls it with
     * empty strings to clear both sides.
     */
    public void setLiqPrices(String longLiqPrice, String shortLiqPrice) {
        estLongLiqPrice = longLiqPrice;
        estShortLiqPrice = shortLiqPrice;
        refreshLiqPriceViews();
    }

    /**
     * Each side is drawn on its own: an empty price gives '--' in placeholderColor; otherwise the
     * price is rounded to priceScale, formatted, and joined with a space to the quote coin in
     * valueColor.
     */
    private void refreshLiqPriceViews() {
        if (TextUtils.isEmpty(estLongLiqPrice)) {
            binding.longLiqPriceText.setText("--");
            binding.longLiqPriceText.setTextColor(placeholderColor);
        } else {
            String quoteCoin = symbolDetail.getQuoteCoin();
            String price = DecimalUtils.roundScale(estLongLiqPrice, symbolDetail.getPriceScale());
            binding.longLiqPriceText.setText(TextUtil.joinWithSpace(AmountFormatter.formatDefault(price), quoteCoin));
            binding.longLiqPriceText.setTextColor(valueColor);
        }
        if (TextUtils.isEmpty(estShortLiqPrice)) {
            binding.shortLiqPriceText.setText("--");
            binding.shortLiqPriceText.setTextColor(placeholderColor);
        } else {
            String quoteCoin = symbolDetail.getQuoteCoin();
            String price = DecimalUtils.roundScale(estShortLiqPrice, symbolDetail.getPriceScale());
            binding.shortLiqPriceText.setText(TextUtil.joinWithSpace(AmountFormatter.formatDefault(price), quoteCoin));
            binding.shortLiqPriceText.setTextColor(valueColor);
        }
    }

    // 绑定静态文字
    private void bindInitialViews() {
        // Sets the static labels and initial leverage texts from symbolDetail's defaults, so it
        // relies on loadLeverageRecord having run.
        binding.textTwo.setText(ResourceStrings.getString("ob_quick_order"));
        binding.textFive.setText(ResourceStrings.getString("ob_futures_go_trade"));
        binding.textThirteen.setText(symbolDetail.getDisplayNameWithType());
        // Default order type shows the long direction's margin mode and the long leverage with an
        // x suffix; otherwise each direction gets a span built from its own default open position
        // and leverage.
        if (ContractDataCache.usesDefaultPlaceOrderType()) {
            int marginType = symbolDetail.getDefaultLongOpenPosition();
            binding.iconImageTwo.setText(ContractUiUtils.getMarginModeName(ContractTradeUtils.isFairType(marginType)));
            binding.iconImageOne.setText(ContractUiUtils.appendXSuffix(getDefaultLeverage(true)));
        } else {
            int defaultLongOpenPosition = symbolDetail.getDefaultLongOpenPosition();
            binding.textSix.setText(ContractUiUtils.buildPositionSpan(ContractTradeUtils.isFairType(defaultLongOpenPosition),
                    getDefaultLeverage(true), true));
            int defaultShortOpenPosition = symbolDetail.getDefaultShortOpenPosition();
            binding.textFourteen.setText(ContractUiUtils.buildPositionSpan(ContractTradeUtils.isFairType(defaultShortOpenPosition),
                    getDefaultLeverage(false), false));
        }
        // 市价
        binding.checkBox.setText(ResourceStrings.getString("ob_contarct_market_price"));
        // 可用
        binding.textThree.setText(ResourceStrings.getString("ob_assets_available"));
        // 可开 - 多
        binding.textEight.setText(ResourceStrings.getString("ob_contarct_can_make_long"));
        binding.textFour.setText(ResourceStrings.getString("ob_deposit"));
        // 可开 - 空
        binding.textNine.setText(ResourceStrings.getString("ob_contarct_can_make_short"));
        binding.textTwelve.setText(ResourceStrings.getString("ob_deposit"));
        binding.buttonPrimary.setText(ContractTradeUtils.getOpenCloseLabel(true, true));
        binding.buttonSecondary.setText(ContractTradeUtils.getOpenCloseLabel(false, true));
        // 价格
        binding.inputSecondary.setText(getArguments().getString("KEY_SELECTED_PRICE"));
        // Quantity unit label on the input's end view, taken from the margin coin for this
        // contract; nothing is shown if the end view is not a FontTextView.
        setCustomEndText(ContractDataCache.getMarginCoin(symbolDetail));
        // 开仓 - 平仓
        binding.tradeSegmented.setSegmentTexts(ResourceStrings.getString("ob_trade_open_position"), ResourceStrings.getString("ob_close_position"));
        // 暂停的合约特殊处理
        if (symbolDetail.isSuspend()) {
            // A suspended contract replaces both button labels with a closed message, stock
            // contracts using a market-closed text. refreshTradeTexts and refreshButtonStyles
            // repeat this so later label updates do not restore the normal wording.
            if (symbolDetail.isStock()) {
                binding.buttonPrimary.setText(ResourceStrings.getString("ob_futures_market_closed"));
                binding.buttonSecondary.setText(ResourceStrings.getString("ob_futures_market_closed"));
            } else {
                binding.buttonPrimary.setText(ResourceStrings.getString("ob_contract_already_close"));
                binding.buttonSecondary.setText(ResourceStrings.getString("ob_contract_already_close"));
            }
        }
    }

    // 可开多
    private void refreshOpenVolume() {
        // Long openable volume, open tab only. A missing ticker or asset entry shows '--' and
        // writes zero into both tags, so readers that call toString on the tags get a zero value
        // rather than a null.
        if (!isOpenTab()) {
            return;
        }
        FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbolDetail.getSymbol());
        FuturesAssetsEntity assetsEntity = ContractDataCache.getAssets(symbolDetail.getSettleCoin());
        if (tickerEntity == null || assetsEntity == null) {
            binding.numericalFour.setText("--");
            binding.numericalFour.setTag(R.id.TAG_SYMBOL, DecimalUtils.zeroValue);
            binding.numericalFour.setTag(R.id.TAG_ID, DecimalUtils.zeroValue);
            return;
        }
        // 可用额
        String available = FuturesCalculator.formatAvailableBalance(assetsEntity.getAvailableBalance(), symbolDetail);
        // 动态价格
        String longReferencePrice = getReferencePrice(tickerEntity, symbolDetail, 1);
        // The reference price feeds the balance-limited volume. The display price, which becomes
        // the fair price in market mode, is used only to convert a risk limit that is not set by
        // volume.
        String buyVolumeDisplayPrice = longReferencePrice;
        if (binding.checkBox.isChecked()) {
            buyVolumeDisplayPrice = tickerEntity.getFairPrice();
        }
        // 可用下单量
        String orderVolume = buildMaxPositionTextVolume(symbolDetail, available, longReferencePrice, buyVolumeDisplayPrice, 1, 1);
        // 展示的数量
        String currentPrice = getCurrentPrice(tickerEntity);
        // TAG_SYMBOL keeps the raw order volume used for order quantities and slider volumes;
        // TAG_ID keeps the display quantity from formatOrderVolume at the current price, used for
        // the slider text and the unit quantity.
        String showValue = FuturesCalculator.formatOrderVolume(symbolDetail, orderVolume, currentPrice);
        binding.numericalFour.setSuffix(ContractDataCache.getMarginCoin(symbolDetail));
        binding.numericalFour.setValueWithScale(showValue, symbolDetail.getQuantityScale(), true);
        binding.numericalFour.setTag(R.id.TAG_SYMBOL, orderVolume);
        binding.numericalFour.setTag(R.id.TAG_ID, showValue);
        // Recomputed here because the slider text multiplies the TAG_ID values just written.
        refreshSliderValueText();
    }

    // 可开空
    private void refreshCloseVolume() {
        // Short openable volume: the same steps as refreshOpenVolume with side 3 and risk type 2,
        // writing numericalFive.
        if (!isOpenTab()) {
            return;
        }
        FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbolDetail.getSymbol());
        FuturesAssetsEntity assetsEntity = ContractDataCache.getAssets(symbolDetail.getSettleCoin());
        if (tickerEntity == null || assetsEntity == null) {
            binding.numericalFive.setText("--");
            binding.numericalFive.setTag(R.id.TAG_SYMBOL, DecimalUtils.zeroValue);
            binding.numericalFive.setTag(R.id.TAG_ID, DecimalUtils.zeroValue);
            return;
        }
        // 可用额
        String available = FuturesCalculator.formatAvailableBalance(assetsEntity.getAvailableBalance(), symbolDetail);
        // 动态价格
        String shortReferencePrice = getReferencePrice(tickerEntity, symbolDetail, 3);
        String sellVolumeDisplayPrice = shortReferencePrice;
        if (binding.checkBox.isChecked()) {
            sellVolumeDisplayPrice = tickerEntity.getFairPrice();
        }
        // 可用下单量
        String orderVolume = buildMaxPositionTextVolume(symbolDetail, available, shortReferencePrice, sellVolumeDisplayPrice, 3, 2);
        // 展示的数量
        String currentPrice = getCurrentPrice(tickerEntity);
        String showValue = FuturesCalculator.formatOrderVolume(symbolDetail, orderVolume, currentPrice);
        binding.numericalFive.setSuffix(ContractDataCache.getMarginCoin(symbolDetail));
        binding.numericalFive.setValueWithScale(showValue, symbolDetail.getQuantityScale(), true);
        binding.numericalFive.setTag(R.id.TAG_SYMBOL, orderVolume);
        binding.numericalFive.setTag(R.id.TAG_ID, showValue);
        refreshSliderValueText();
    }

    // 滑条对应的数量
    private void refreshSliderValueText() {
        // At progress 0 the text is left as it is; refreshEstimatedValue writes textTen while the
        // slider is idle and returns early while it is not.
        if(binding.sliderBar.getProgress() == 0) return;
        String proportion = DecimalUtils.divide(String.valueOf(binding.sliderBar.getProgress()), "100");
        // Both sides showing '--' means no ticker or asset data, so the estimate shows '--'; a
        // single '--' side still multiplies its zero tag.
        if ("--".equals(binding.numericalFour.getText()) && "--".equals(binding.numericalFive.getText())) {
            binding.textTen.setText("--");
            return;
        }
        // Each value is progress/100 of the side's TAG_ID display quantity, cut to quantityScale:
        // progress 30 on a display quantity of 12 gives 3.6 before the cut.
        String val1 = DecimalUtils.multiplyStripped(proportion, binding.numericalFour.getTag(R.id.TAG_ID).toString());
        String val2 = DecimalUtils.multiplyStripped(proportion, binding.numericalFive.getTag(R.id.TAG_ID).toString());
        val1 = DecimalUtils.truncate(val1, symbolDetail.getQuantityScale());
        val2 = DecimalUtils.truncate(val2, symbolDetail.getQuantityScale());

        val1 = AmountFormatter.formatWithFlag(val1, true);
        val2 = AmountFormatter.formatWithFlag(val2, true);
        // Builds '≈ long/short unit' with the long number in upColor, the short number in
        // downColor, and the sign, slash and unit in textSecondary.
        SpannableString tag = new SpannableString("\u2248");
        tag.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textSecondary)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString value1 = new SpannableString(val1);
        value1.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.upColor)), 0, val1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString value = new SpannableString("/");
        value.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textSecondary)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString value2 = new SpannableString(val2);
        value2.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.downColor)), 0, val2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        String currencyValue = ContractDataCache.getMarginCoin(symbolDetail);
        SpannableString currency = new SpannableString(currencyValue);
        currency.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textSecondary)), 0, currencyValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(tag);
        text.append(" ");
        text.append(value1);
        text.append(value);
        text.append(value2);
        text.append(" ");
        text.append(currency);

        binding.textTen.setText(text);
    }

    // 切换开仓/平仓后刷新
    private void refreshAllValues() {
        // Runs after a tab switch; skipped when the view is gone or the fragment is detached.
        if (!isViewReady()) {
            return;
        }
        // The hint switches between cost and quantity, since cost input applies only on the open
        // tab, and the amount is cleared so a number typed for one tab is not reused on the other.
        binding.inputPrimary.setHint(getPriceHintText());
        binding.inputPrimary.setText("");
        refreshTradeTexts();
        refreshOrderCostTexts();
        refreshEstLiqVisibility();
        // The timer restart goes through the undebounced subject, so new estimates follow the
        // switch at once.
        emitEstLiqRefresh();
    }

    // 根据开平仓状态刷新多空按钮和持仓信息文案。
    private void refreshTradeTexts() {
        boolean isOpenTab = isOpenTab();
        binding.buttonPrimary.setText(ContractTradeUtils.getOpenCloseLabel(true, isOpenTab));
        binding.buttonSecondary.setText(ContractTradeUtils.getOpenCloseLabel(false, isOpenTab));
        // On the close tab the labels swap: textEight names closable short and textNine closable
        // long, matching refreshHoldVolumes, which writes the short position into numericalFour
        // and the long one into numericalFive.
        if (isOpenTab) {
            binding.textEight.setText(ResourceStrings.getString("ob_contarct_can_make_long"));
            binding.textNine.setText(ResourceStrings.getString("ob_contarct_can_make_short"));
            binding.textFour.setText(ResourceStrings.getString("ob_deposit"));
            binding.textTwelve.setText(ResourceStrings.getString("ob_deposit"));
        } else {
            binding.textEight.setText(ResourceStrings.getString("ob_contarct_can_close_short"));
            binding.textNine.setText(ResourceStrings.getString("ob_contarct_can_close_long"));
            binding.textFour.setText(ResourceStrings.getString("ob_trade_hold_position"));
            binding.textTwelve.setText(ResourceStrings.getString("ob_trade_hold_position"));
        }
        // Repeats the suspended-contract labels so the open/close labels just set do not show.
        if (symbolDetail.isSuspend()) {
            if (symbolDetail.isStock()) {
                binding.buttonPrimary.setText(ResourceStrings.getString("ob_futures_market_closed"));
                binding.buttonSecondary.setText(ResourceStrings.getString("ob_futures_market_closed"));
            } else {
                binding.buttonPrimary.setText(ResourceStrings.getString("ob_contract_already_close"));
                binding.buttonSecondary.setText(ResourceStrings.getString("ob_contract_already_close"));
            }
        }
        // Each of these returns early on the tab it does not serve, so only the current tab's
        // volumes are recomputed.
        refreshAvailableVolumes();
        refreshHoldVolumes();
    }

    // 切换 市价/限价 时要执行的动作
    private void onPriceModeChanged(CompoundButton buttonView, boolean isChecked) {
        // Market mode: the price input is emptied and replaced by a market-price label, and the
        // keyboard opens on the quantity input unless it already has focus.
        if (isChecked) {
            clearPriceInput();
            if (!binding.inputPrimary.getEditText().isFocused() && getContext() != null) {
                com.bravirel.utolibs.utils.KeyboardUtils.showKeyboard(binding.inputPrimary.getEditText(), getContext());
            }
        } else {
            // Limit mode: the price hint returns and the input receives lastPrice from the last
            // kline update, which is null if none has arrived yet.
            resetPriceHint();
            binding.inputSecondary.getEditText().clearFocus();
            binding.inputSecondary.setText(lastPrice);
        }
    }

    // 获取 用于计算的价格
    private String getReferencePrice(FuturesTickerEntity ticker, FuturesMarketSymbolDetailEntity symbolEntity, int side) {
        // This local is the ticker's last price, not the lastPrice field filled from klines.
        String lastPrice = ticker.getLastPrice();
        // Market mode uses the cached market price for the direction, with sides 1 and 2 as buys,
        // and falls back to the ticker's last price when none is cached.
        if (binding.checkBox.isChecked()) {
            boolean isBuyOrder = (side == 1 || side == 2);
            String marketPrice = ContractDataCache.getMarketPrice(symbolEntity, ticker, isBuyOrder);
            if (!TextUtil.isBlankOrNull(marketPrice)) {
                return marketPrice;
            }
            return lastPrice;
        }
        // Limit mode takes the typed price, or the last price when the input is blank, and passes
        // it with the side to adjustPrice.
        String secondaryInput = binding.inputSecondary.getTextValue();
        String price = !TextUtil.isBlankOrNull(secondaryInput) ? secondaryInput : lastPrice;
        return ContractTradeUtils.adjustPrice(ticker, symbolEntity.isReverseContract(), 0, price, side);
    }

    // 获取 用于展示的当前价格
    private String getCurrentPrice(FuturesTickerEntity ticker) {
        // Display price: the ticker's last price in market mode, the typed price in limit mode,
        // and the ticker's last price when that is empty. With no ticker and no typed price the
        // result is empty or null.
        String lastPrice;
        if (binding.checkBox.isChecked() && ticker != null) {
            lastPrice = ticker.getLastPrice();
        } else {
            lastPrice = binding.inputSecondary.getTextValue();
        }
        if (TextUtils.isEmpty(lastPrice) && ticker != null) {
            lastPrice = ticker.getLastPrice();
        }
        return lastPrice;
    }

    /**
     * Price for risk-limit lookups: the fair price in market mode, otherwise the display price
     * from getCurrentPrice.
     */
    private String getFairOrLast(FuturesTickerEntity ticker) {
        if (binding.checkBox.isChecked() && ticker != null) {
            return ticker.getFairPrice();
        } else {
            return getCurrentPrice(ticker);
        }
    }

    /**
     * True only for sides isLongSide accepts, in market mode, with the slider at its maximum; it
     * becomes the order's marketCeiling flag.
     */
    private boolean isMaxSliderOnOpen(int side) {
        if (!ContractTradeUtils.isLongSide(side)) return false;
        if (!binding.checkBox.isChecked()) return false;
        return binding.sliderBar.getProgress() == (int) binding.sliderBar.getMax();
    }

    /**
     * Unit quantity sent with the order. With the slider active it scales the displayed quantity
     * in TAG_ID, not the volume, and truncates to quantityScale: 8.5 at 50% gives 4.25. Sides 1
     * and 2 read numericalFour, the others numericalFive.
     */
    private String getVolumeValue(int side) {
        // With the slider idle this is the trimmed input as typed.
        String vol = binding.inputPrimary.getTextValueTrim();
        // 根据滑条同步
        if (isSliderActive()) {
            String orderVolume = (side == 1 || side == 2) ? (String) binding.numericalFour.getTag(R.id.TAG_ID) :
                    (String) binding.numericalFive.getTag(R.id.TAG_ID);
            String proportion = String.valueOf(binding.sliderBar.getProgress());
            proportion = DecimalUtils.divide(proportion, "100");
            vol = DecimalUtils.multiplyStripped(orderVolume, proportion);
            vol = DecimalUtils.truncate(vol, symbolDetail.getQuantityScale());
        }
        return vol;
    }

    /**
     * Cost wording appears only on the open tab with the amount order type; the close tab always
     * asks for a quantity.
     */
    private String getPriceHintText() {
        if (isOpenTab() && ContractDataCache.isAmountOrderType()) {
            return ResourceStrings.getString("ob_contarct_cost");
        }
        return ResourceStrings.getString("ob_common_number");
    }

    /**
     * Static, so the one-second window is shared by all instances and carries over to a newly
     * opened dialog.
     */
    private static long lastPrimaryClickTime;

    private void onPrimaryClick(View view) {
        // Primary button: side 1 on the open tab, side 2 on the close tab.
        int side = isOpenTab() ? 1 : 2;
        long currentTime = System.currentTimeMillis();
        // A second tap within 1000 ms is dropped. The two buttons keep separate times, so tapping
        // one right after the other is not blocked.
        if (currentTime - lastPrimaryClickTime < 1000L) { // 1秒防抖
            return;
        }
        lastPrimaryClickTime = currentTime;
        placeOrder(side);
    }

    private static long lastSecondaryClickTime;

    private void onSecondaryClick(View view) {
        // Secondary button: side 3 on the open tab, side 4 on the close tab.
        int side = !isOpenTab() ? 4 : 3;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastSecondaryClickTime < 1000L) { // 1秒防抖
            return;
        }
        lastSecondaryClickTime = currentTime;
        placeOrder(side);
    }

    /**
     * Validates the input, then warns, hands a shortfall to the host, or builds the order through
     * submitLimitOrder. Checks run in order: attached, ticker present, not suspended, logged in,
     * price, volume, closable position, maximum size, minimum size, balance; the first failure
     * ends the tap.
     */
    private void placeOrder(int side) {
        if (getContext() == null || getActivity() == null) {
            return;
        }
        FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbolDetail.getSymbol());
        if (tickerEntity == null) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_info_null"));
            return;
        }
        if (symbolDetail.isSuspend()) {
            if (symbolDetail.isStock()) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_futures_market_close_tip"));
            } else {
                ToastHelper.showError(ResourceStrings.getString("ob_contract_this_trade_already_close"));
            }
            return;
        }
        // 登录
        if (TextUtils.isEmpty(GlobalConfiguration.loadToken(getContext()))) {
            // Without a token the login page opens and this tap ends.
            LoginHelper.newInstance().openLogin(requireContext());
            return;
        }
        // In market mode the price is the checkbox's label text, which only has to be non-blank to
        // pass the next check; submitLimitOrder sets a price only in limit mode, so this text
        // never reaches the order.
        String price = binding.checkBox.isChecked() ?
                binding.checkBox.getText().toString().trim():
                binding.inputSecondary.getTextValue().trim();
        // A blank limit price focuses the price input and opens the keyboard.
        if (getContext() != null && TextUtil.isBlankOrNull(price)) {
            binding.inputSecondary.getEditText().requestFocus();
            InputMethodUtils.showKeyboard(getContext(), binding.inputSecondary.getEditText());
            return;
        }
        // 下单数量
        String vol = getOrderVolumeText(symbolDetail, tickerEntity, side);
        // A blank volume, whether typed or derived from the slider, focuses the quantity input.
        if (TextUtil.isBlankOrNull(vol) && getContext() != null) {
            binding.inputPrimary.getEditText().requestFocus();
            InputMethodUtils.showKeyboard(getContext(), binding.inputPrimary);
            return;
        }
        // Position in the direction isPairType gives for this side, used by the closable check and
        // by the long-side maximum.
        FuturesHoldPositionEntity holdPositionEntity = ContractDataCache.getHoldingPosition(symbolDetail.getSymbol(),
                ContractTradeUtils.isPairType(side));
        // Sides isLongSide rejects need a position with a non-zero hold volume.
        if (!ContractTradeUtils.isLongSide(side) && (holdPositionEntity == null || DecimalUtils.compare(holdPositionEntity.getHoldVol(), DecimalUtils.zeroValue) == 0)) {
            ToastHelper.showError(ResourceStrings.getString("ob_contract_no_closeable_position_tip"));
            return;
        }
        boolean isMarketOrder = binding.checkBox.isChecked();
        // Per-order maximum for a market (1) or limit (0) order at the display price.
        String positionMax = FuturesOrderUtils.getMaxOrderVol(symbolDetail, isMarketOrder ? 1 : 0,
                getCurrentPrice(tickerEntity));
        if (ContractTradeUtils.isLongSide(side)) {
            // For long sides the limit is the smaller of the per-order maximum and the room left
            // under the risk limit. Example: per-order 1000, room 400, volume 500 exceeds 400;
            // 1000 is not below 400, so the risk-limit toast shows instead of the per-order tip.
            String orderMax = getMaxOrderVolume(side, symbolDetail, tickerEntity, holdPositionEntity);
            if (DecimalUtils.compare(vol, DecimalUtils.min(positionMax, orderMax)) > 0) {
                if (DecimalUtils.compare(positionMax, orderMax) < 0) {
                    showMaxPositionTip(symbolDetail, positionMax, side);
                } else {
                    int leverageType = ContractTradeUtils.isPairType(side) ? 1 : 2;
                    String riskLimitMax = ContractDataCache.getLeverageMaxVol(symbolDetail, leverageType, getFairOrLast(tickerEntity));
                    String position = buildMaxPositionText(symbolDetail, riskLimitMax, getCurrentPrice(tickerEntity), leverageType, side);
                    ToastHelper.showError(ResourceStrings.formatString("ob_contract_reached_max_position_limit_tip_2", position));
                }
                return;
            }
        } else if (DecimalUtils.compare(vol, positionMax) > 0){
            showMaxPositionTip(symbolDetail, positionMax, side);
            return;
        }
        // 判断最小下单量
        if (DecimalUtils.compare(vol, symbolDetail.getMinVol()) < 0) {
            // Below the minimum, a side already at its risk limit gets that toast instead of the
            // minimum-order tip.
            if (checkMaxPositionLimit(side, symbolDetail, tickerEntity, holdPositionEntity)) return;
            if (ContractDataCache.isAmountOrderType() && ContractTradeUtils.isLongSide(side)) {
                // Side 1 uses the long leverage; other long sides use the short leverage.
                String leverageV1 = side == 1 ? getDefaultLeverage(true) : getDefaultLeverage(false);
                showMinOrderByCostTip(symbolDetail, leverageV1);
            } else {
                showMinOrderTip(symbolDetail);
            }
            return;
        }
        // 判断可用余额
        String cost;
        // Cost is read back from the cost views only for sides 1 and 3; for the close sides it is
        // empty and the balance check below is skipped.
        if (side == 1) {
            cost = binding.numericalTwo.getValue();
        } else if (side == 3) {
            cost = binding.numericalSix.getValue();
        } else {
            cost = "";
        }
        String balance = FuturesCalculator.getAvailableBalanceText(symbolDetail);
        // When the balance is below a non-blank cost, nothing is submitted: unless the risk-limit
        // toast applies, the settle coin goes to the host under RESULT_KEY_SETTLE_COIN instead.
        if (!TextUtil.isBlankOrNull(cost) && !TextUtils.isEmpty(balance) && DecimalUtils.compare(balance, cost) < 0) {
            if (checkMaxPositionLimit(side, symbolDetail, tickerEntity, holdPositionEntity)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("RESULT_KEY_SETTLE_COIN", symbolDetail.getSettleCoin());
            getParentFragmentManager().setFragmentResult("REQUEST_KEY_QUICK_ORDER_DIALOG_EVENT", bundle);
            return;
        }
        // The balance text becomes the order's net balance and the cost its deposit.
        submitLimitOrder(side, symbolDetail, tickerEntity, balance, price, vol, cost);
    }


    /**
     * Last step before sending. Market orders go straight out; a limit buy above the ticker's
     * maximum bid or a limit sell below its minimum ask opens FuturesPriceIllegalDialog instead,
     * where onCancel sends the order at the boundary price and onConfirm only closes the dialog
     * and sends nothing.
     */
    public void checkPriceAndSubmit(FuturesLimitEntrustParamsEntity paramsEntity, FuturesTickerEntity tickerEntity) {
        if (paramsEntity.isMarketPriceEntrust()) {
            sendLimitResult(paramsEntity);
            return;
        }
        int side = paramsEntity.getSide();
        // Sides 1 and 2 are checked against the maximum bid; all other sides against the minimum
        // ask.
        if (side == 1 || side == 2) {
            // 多
            if (DecimalUtils.compare(paramsEntity.getPrice(), tickerEntity.getMaxBidPrice()) > 0) {
                FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(tickerEntity.getSymbol());
                // The boundary is rounded to a multiple of the contract's price unit by
                // formatMaxPrice before it is shown and used.
                String maxBidPrice = formatMaxPrice(symbolEntity, tickerEntity.getMaxBidPrice());
                FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
                FuturesPriceIllegalDialog dialog = new FuturesPriceIllegalDialog(ResourceStrings.formatString("ob_order_price_greater_tips", maxBidPrice));
                dialog.setSymbolEntity(symbolEntity);
                dialog.setListener(new FuturesPriceIllegalDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        // The boundary price replaces the typed one in the same params object
                        // before it is sent.
                        paramsEntity.setPrice(maxBidPrice);
                        sendLimitResult(paramsEntity);
                    }
                });
                ft.add(dialog, "MaxBidPriceIllegalDialog");
                ft.commitAllowingStateLoss();
                return;
            }
        } else {
            // 空
            if (DecimalUtils.compare(paramsEntity.getPrice(), tickerEntity.getMinAskPrice()) < 0) {
                FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(tickerEntity.getSymbol());
                // formatMinPrice adds one price unit after its division, so the suggested price
                // sits at or above the minimum ask.
                String minAskPrice = formatMinPrice(symbolEntity, tickerEntity.getMinAskPrice());
                FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
                FuturesPriceIllegalDialog dialog = new FuturesPriceIllegalDialog(ResourceStrings.formatString("ob_order_price_lower_tips", minAskPrice));
                dialog.setSymbolEntity(symbolEntity);
                dialog.setListener(new FuturesPriceIllegalDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                        paramsEntity.setPrice(minAskPrice);
                        sendLimitResult(paramsEntity);
                    }
                });
                ft.add(dialog, "MinAskPriceIllegalDialog");
                ft.commitAllowingStateLoss();
                return;
            }
        }
        // Prices inside the band are sent unchanged.
        sendLimitResult(paramsEntity);
    }

    private String formatMaxPrice(FuturesMarketSymbolEntity symbolEntity, String maxBidPrice) {
        // Divides by the price unit to scale 0 and multiplies back, giving a multiple of the unit;
        // if divideScaled cuts 100.37 / 0.05 = 2007.4 to 2007, the result is 100.35.
        String priceUnit = symbolEntity.getPriceUnit();
        String divide = DecimalUtils.divideScaled(maxBidPrice, priceUnit, 0);
        String priceUnitMaxBidPrice = DecimalUtils.multiplyStripped(priceUnit, divide);
        return priceUnitMaxBidPrice;
    }

    private String formatMinPrice(FuturesMarketSymbolEntity symbolEntity, String minAskPrice) {
        // Same division as formatMaxPrice plus one unit: with the quotient cut to 2007 and unit
        // 0.05, the result is 2008 × 0.05 = 100.40. An exact multiple also gains one unit.
        String priceUnit = symbolEntity.getPriceUnit();
        String divide = DecimalUtils.divideScaled(minAskPrice, priceUnit, 0);
        String add = DecimalUtils.addTwo(divide, DecimalUtils.oneValue);
        String priceUnitMinAskPrice = DecimalUtils.multiplyStripped(priceUnit, add);
        return priceUnitMinAskPrice;
    }

    /**
     * Returns true, after a toast, when a long side's held volume already reaches the room under
     * the risk limit. Room is the risk-limit maximum at the fair or last price minus pending
     * volume for the side: maximum 1000 and pending 300 leave 700, so a 700 hold blocks. Other
     * sides always return false.
     */
    private boolean checkMaxPositionLimit(int side, @NonNull FuturesMarketSymbolEntity symbolEntity, @NonNull FuturesTickerEntity tickerEntity, FuturesHoldPositionEntity holdPositionEntity) {
        if (ContractTradeUtils.isLongSide(side)) {
            int leverageType = ContractTradeUtils.isPairType(side) ? 1 : 2;
            String riskLimitMax = ContractDataCache.getLeverageMaxVol(symbolEntity, leverageType, getFairOrLast(tickerEntity));
            String positionMax = DecimalUtils.subtract(riskLimitMax, ContractDataCache.calcRemainingVolBySide(symbolEntity.getSymbol(), side));
            String previousPosition = holdPositionEntity == null ? "0" : holdPositionEntity.getHoldVol();
            if (DecimalUtils.compare(previousPosition, positionMax) >= 0) {
                String position = buildMaxPositionText(symbolEntity, riskLimitMax, getCurrentPrice(tickerEntity), leverageType, side);
                ToastHelper.showError(ResourceStrings.formatString("ob_contract_reached_max_position_limit_tip_2", position));
                return true;
            }
        }
        return false;
    }

    // 获取最大可开
    private String getMaxOrderVolume(int side, @NonNull FuturesMarketSymbolEntity symbolEntity, @NonNull FuturesTickerEntity tickerEntity, FuturesHoldPositionEntity holdPositionEntity) {
        // Room under the risk limit: maximum minus held volume minus pending volume, e.g. 1000 −
        // 500 − 100 = 400; the result can be negative. Other sides get Integer.MAX_VALUE as text,
        // so only the per-order maximum applies to them.
        if (ContractTradeUtils.isLongSide(side)) {
            String riskLimitMax = ContractDataCache.getLeverageMaxVol(symbolEntity,
                    ContractTradeUtils.isPairType(side) ? 1 : 2, getFairOrLast(tickerEntity));
            String previousPosition = holdPositionEntity == null ? "0" : holdPositionEntity.getHoldVol();
            String vol = ContractDataCache.calcRemainingVolBySide(symbolEntity.getSymbol(), side);
            return DecimalUtils.subtract(DecimalUtils.subtract(riskLimitMax, previousPosition), vol);
        } else {
            return String.valueOf(Integer.MAX_VALUE);
        }
    }

    // 限价单
    private void submitLimitOrder(int side, @NotNull FuturesMarketSymbolEntity symbolEntity, @NotNull FuturesTickerEntity tickerEntity,
                                  String availableBalance, String price, String vol, String cost) {
        // Builds the order parameters; the price is set only for limit orders and the order type
        // is 5 for market and 1 for limit.
        FuturesLimitEntrustParamsEntity paramsEntity = new FuturesLimitEntrustParamsEntity();
        paramsEntity.setSymbol(symbolEntity.getSymbol());
        paramsEntity.setMarketCeiling(isMaxSliderOnOpen(side));
        if (!binding.checkBox.isChecked()) {
            paramsEntity.setPrice(price);
        }
        paramsEntity.setVol(vol);
        paramsEntity.setSide(side);
        paramsEntity.setType(getPlaceOrderType());
        int openType;
        String leverage;
        // Open orders take margin mode and leverage from symbolDetail's defaults for the side's
        // direction; close orders take them from the existing position, and with no position
        // nothing is sent.
        if (isOpenTab()) {
            openType = ContractTradeUtils.isPairType(side) ?
                    symbolDetail.getDefaultLongOpenPosition() :
                    symbolDetail.getDefaultShortOpenPosition();
            leverage = ContractTradeUtils.isPairType(side) ?
                    getDefaultLeverage(true) :
                    getDefaultLeverage(false);
        } else {
            FuturesHoldPositionEntity holdPositionEntity = ContractDataCache.getHoldingPosition(symbolEntity.getSymbol(),
                    ContractTradeUtils.isPairType(side));
            if (holdPositionEntity == null) {
                LogHelper.printError(ResourceStrings.getString("ob_contract_closable_not_enough"));
                return;
            }
            openType = holdPositionEntity.getOpenType();
            leverage = holdPositionEntity.getLeverage();
        }
        paramsEntity.setOpenType(openType);
        paramsEntity.setLeverage(leverage);
        // Deposit is the cost read in placeOrder, empty for the close sides.
        paramsEntity.setDeposit(cost);
        // Slider progress is sent as text alongside the volume.
        paramsEntity.setSlideResult(String.valueOf(binding.sliderBar.getProgress()));
        paramsEntity.setNetBalance(availableBalance);
        // For contract units the unit quantity is the order volume itself; otherwise it is the
        // quantity in the display unit, from the input or the slider's share of TAG_ID.
        if (ContractDataCache.isContractUnit(symbolEntity)) {
            paramsEntity.setUnitQuantity(vol);
        } else {
            String volumeValue = getVolumeValue(side);
            paramsEntity.setUnitQuantity(volumeValue);
        }
        paramsEntity.setReduceOnly(false);
        paramsEntity.setOrderSubmitSource("klineQuick");
        checkPriceAndSubmit(paramsEntity, tickerEntity);
    }

    /**
     * Sends the finished order as a parcelable under RESULT_KEY_FUTURES_LIMIT_ENTRUST_ENTITY;
     * public because the price-boundary dialog callbacks also end here.
     */
    public void sendLimitResult(FuturesLimitEntrustParamsEntity paramsEntity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("RESULT_KEY_FUTURES_LIMIT_ENTRUST_ENTITY", paramsEntity);
        getParentFragmentManager().setFragmentResult("REQUEST_KEY_QUICK_ORDER_DIALOG_EVENT", bundle);
    }

    /**
     * Warns that the volume is above the per-order maximum, in the unit the user enters: as a cost
     * via calcMarginRateValue with the side's leverage for the amount order type on long sides,
     * via calcSafePriceRange for the USDT unit, otherwise converted into the margin coin. The cost
     * branch uses open wording only; the other two choose open or close wording by side.
     */
    private void showMaxPositionTip(@NonNull FuturesMarketSymbolEntity symbolEntity, String positionMax, int side) {
        String tipText;
        if (ContractDataCache.isAmountOrderType() && ContractTradeUtils.isLongSide(side)) {
            String leverageV1 = 1 == side ? getDefaultLeverage(true) : getDefaultLeverage(false);
            String price = getCurrentPrice(ContractDataCache.getTicker(symbolDetail.getSymbol()));
            String positionAmount = FuturesCalculator.calcMarginRateValue(1, positionMax, price, symbolEntity.getContractSize(), leverageV1);
            String format = DecimalUtils.formatGrouped(positionAmount);
            tipText = ResourceStrings.formatString("ob_contract_bycost_more_than_max_tips", format, "USDT");
        } else if (ContractDataCache.isUsdtUnit(symbolEntity)) {
            String price = getCurrentPrice(ContractDataCache.getTicker(symbolDetail.getSymbol()));
            String positionAmount = FuturesCalculator.calcSafePriceRange(1, positionMax, price, symbolEntity.getContractSize());
            String format = DecimalUtils.formatGrouped(positionAmount);
            if (ContractTradeUtils.isLongSide(side)) {
                tipText = ResourceStrings.formatString("ob_open_pos_for_more_than_max_tips", format, "USDT");
            } else {
                tipText = ResourceStrings.formatString("ob_close_pos_for_more_than_max_tips", format, "USDT");
            }
        } else {
            String currencyName = ContractDataCache.getMarginCoin(symbolEntity);
            String format = DecimalUtils.formatGrouped(FuturesCalculator.formatOrderVolume(symbolEntity, positionMax, getCurrentPrice(ContractDataCache.getTicker(symbolDetail.getSymbol()))));
            if (ContractTradeUtils.isLongSide(side)) {
                tipText = ResourceStrings.formatString("ob_open_pos_for_more_than_max_tips", format, currencyName);
            } else {
                tipText = ResourceStrings.formatString("ob_close_pos_for_more_than_max_tips", format, currencyName);
            }
        }
        ToastHelper.showError(tipText);
    }

    /**
     * Minimum-order text in the margin coin, from minVol at the display price with trailing zeros
     * stripped; it is passed to LogHelper.printError.
     */
    private void showMinOrderTip(@NonNull FuturesMarketSymbolEntity symbolEntity) {
        String currencyName = ContractDataCache.getMarginCoin(symbolEntity);
        String price = getCurrentPrice(ContractDataCache.getTicker(symbolDetail.getSymbol()));
        String minCost = FuturesCalculator.formatClosableVolume(symbolEntity, symbolEntity.getMinVol(), price);
        minCost = DecimalUtils.stripTrailingZeros(minCost);
        minCost = AmountFormatter.formatPlain(minCost);
        String tipText = ResourceStrings.formatString("ob_contract_minimum_order_tips_desc", minCost, currencyName);
        LogHelper.printError(tipText);
    }

    /**
     * Cost version of the minimum-order text: calcTotalAmount over minVol, contract size, display
     * price and the given leverage.
     */
    private void showMinOrderByCostTip(@NonNull FuturesMarketSymbolEntity symbolEntity, String leverageV1) {
        String currencyName = ContractDataCache.getMarginCoin(symbolEntity);
        String price = getCurrentPrice(ContractDataCache.getTicker(symbolEntity.getSymbol()));
        String minCost = ContractDataCache.calcTotalAmount(symbolEntity.getMinVol(), symbolEntity.getContractSize(), price, leverageV1, symbolEntity.isReverseContract());
        minCost = DecimalUtils.stripTrailingZeros(minCost);
        minCost = AmountFormatter.formatPlain(minCost);
        String tipText = ResourceStrings.formatString("ob_contract_bycost_minimum_order_tips_desc", minCost, currencyName);
        LogHelper.printError(tipText);
    }

    /**
     * Fills the per-direction fields from symbolDetail, then lets live positions override them.
     * The one-way pair copies the long position and then the short one, so with both present it
     * ends with the short values. These fields drive the leverage views; orders still read
     * symbolDetail's defaults.
     */
    private void loadLeverageDefaults() {
        FuturesHoldPositionEntity oneWay = ContractDataCache.getHoldingPosition(symbolDetail.getSymbol(),true);
        FuturesHoldPositionEntity two = ContractDataCache.getHoldingPosition(symbolDetail.getSymbol(),false);
        longOpenPosition = symbolDetail.getDefaultLongOpenPosition();
        longLeverage = symbolDetail.getDefaultLongLeverage()+"";
        shortOpenPosition = symbolDetail.getDefaultShortOpenPosition();
        shortLeverage = symbolDetail.getDefaultShortLeverage()+"";
        oneWayOpenPosition = symbolDetail.getDefaultOneWayOpenPosition();
        oneWayLeverage = symbolDetail.getDefaultOneWayLeverage()+"";
        if(oneWay != null) {
            longOpenPosition = oneWay.getOpenType();
            longLeverage = oneWay.getLeverage();
            oneWayOpenPosition = longOpenPosition;
            oneWayLeverage = longLeverage;
        }
        if(two != null) {
            shortOpenPosition = two.getOpenType();
            shortLeverage = two.getLeverage();

            oneWayOpenPosition = shortOpenPosition;
            oneWayLeverage = shortLeverage;
        }
    }

    /**
     * For each direction, when getMarginModeValue and getMaxLeverageValue both find a value above
     * 0, it is saved for that direction and for one-way. The short pass runs second, so one-way
     * ends with the short values when both exist. Each save also updates symbolDetail and the
     * leverage fields.
     */
    public void loadLeverageRiskLimits() {
        if(symbolDetail == null) return;
        int defaultLongOpenPosition = getMarginModeValue(symbolDetail.getSymbol(),true);
        int defaultLongLeverage = getMaxLeverageValue(symbolDetail.getSymbol(),true);
        if(defaultLongOpenPosition>0 && defaultLongLeverage>0) {
            saveLeverageRecord(symbolDetail,1,defaultLongOpenPosition,defaultLongLeverage);
            saveLeverageRecord(symbolDetail,0,defaultLongOpenPosition,defaultLongLeverage);
        }

        int defaultShortOpenPosition = getMarginModeValue(symbolDetail.getSymbol(), false);
        int defaultShortLevered = getMaxLeverageValue(symbolDetail.getSymbol(), false);
        if(defaultShortOpenPosition>0 && defaultShortLevered>0) {
            saveLeverageRecord(symbolDetail,2,defaultShortOpenPosition,defaultShortLevered);
            saveLeverageRecord(symbolDetail,0,defaultShortOpenPosition,defaultShortLevered);
        }
    }

    // 最大持仓提示文案
    private String buildMaxPositionText(FuturesMarketSymbolEntity entity, String volume, String price, int riskLimitType, int side) {
        // Text for the risk-limit toast. When the limit is not set by volume and the unit type is
        // 2, the cache's risk-limit maximum is shown, divided by leverage for the amount order
        // type. Otherwise amount orders on the open tab show volume × contract size × price ÷
        // leverage cut down to amountScale, e.g. 100 × 0.01 × 30000 ÷ 20 = 1500; everything else
        // goes through formatOrderVolume.
        String orderVolume;
        if (!entity.isRiskLimitByVolume() && ContractDataCache.getUnitType(entity.isReverseContract()) == 2) {
            orderVolume = ContractDataCache.getLeverageRiskLimitMaxVol(entity ,riskLimitType);
            if (ContractDataCache.isAmountOrderType()) {
                orderVolume = DecimalUtils.setScale(DecimalUtils.divide(orderVolume, side == 1 ? getDefaultLeverage(true) : getDefaultLeverage(false)),
                        entity.getAmountScale(), RoundingMode.DOWN);
            }
        } else {
            if (isOpenTab() && ContractDataCache.isAmountOrderType()) {
                String leverage = side == 1 ? getDefaultLeverage(true) : getDefaultLeverage(false);
                orderVolume = DecimalUtils.multiplyThree(volume, entity.getContractSize(), price);
                orderVolume = DecimalUtils.setScale(DecimalUtils.divide(orderVolume, leverage), entity.getAmountScale(), RoundingMode.DOWN);
            } else {
                orderVolume = FuturesCalculator.formatOrderVolume(entity, volume, price);
            }
        }
        // Grouped digits and the margin coin, joined with a space.
        orderVolume = DecimalUtils.formatGrouped(orderVolume);
        String unitName = ContractDataCache.getMarginCoin(entity);
        return TextUtil.joinWithSpace(orderVolume, unitName);
    }

    // 可开数量，受风险限额、持仓与委托限制
    private String buildMaxPositionTextVolume(FuturesMarketSymbolEntity entity, String assets, String openPrice, String displayPrice, int side, int riskLimitType) {
        // Risk type 1 means long for the leverage and position lookups.
        boolean isLong = riskLimitType == 1;
        // Volume the balance allows at openPrice with the side's leverage.
        String maxOpenVolume = FuturesCalculator.calcCloseAmount(side, entity, assets, openPrice, getDefaultLeverage(isLong));
        // 风险限额
        LeverageRiskLimitEntity leverageRiskLimitEntity = ContractDataCache.getLeverageRiskLimit(entity.getSymbol(), riskLimitType);
        // With no risk limit cached, the balance limit alone applies.
        if (leverageRiskLimitEntity == null) {
            return maxOpenVolume;
        }
        String maxRiskVolume = leverageRiskLimitEntity.getMaxVol();
        // A risk limit not given by volume is converted with unit type 2 at displayPrice.
        if (!entity.isRiskLimitByVolume()) {
            maxRiskVolume = FuturesCalculator.calcMarginCurrency(entity, maxRiskVolume, 2, displayPrice);
        }
        // 当前持仓
        FuturesHoldPositionEntity holdPositionEntity = ContractDataCache.getHoldingPosition(entity.getSymbol(), isLong);
        // Room left after the held position in this direction.
        String positionVolume = holdPositionEntity != null ? DecimalUtils.subtract(maxRiskVolume, holdPositionEntity.getHoldVol()) : maxRiskVolume;
        // 当前委托
        String riskMaxVolume = DecimalUtils.subtract(positionVolume, ContractDataCache.calcRemainingVolBySide(entity.getSymbol(), side));
        // Result is min(balance volume, max(0, room)). Example: balance 500, limit 1000, held 700,
        // pending 400 give room −100, clamped to 0, so 0 is shown.
        String[] args = new String[2];
        args[0] = maxOpenVolume;
        String[] args2 = new String[2];
        args2[0] = DecimalUtils.zeroValue;
        args2[1] = riskMaxVolume;
        args[1] = DecimalUtils.max(args2);
        return DecimalUtils.min(args);
    }

    /**
     * Shows zero in the settle coin at amountScale, or '--' when no symbol is loaded.
     */
    private void showEmptyAmount(NumericalTextView v) {
        if (symbolDetail == null) {
            v.setText("--");
            return;
        }
        v.setSuffix(symbolDetail.getSettleCoin());
        v.setValueWithScale(DecimalUtils.zeroValue, symbolDetail.getAmountScale(), true);
    }

    // 校验页面可用
    private boolean isViewReady() {
        return binding != null && isAdded();
    }

    private boolean isOpenTab() {
        return tradeSide == 0;
    }

    private boolean isSliderActive() {
        // Any non-zero progress counts as active; while active, volumes come from the tags instead
        // of the input.
        return binding.sliderBar.getProgress() != 0;
    }

    /**
     * Suspended contracts get one background and one text colour resource on both buttons plus a
     * closed label; others get per-button backgrounds, a shared text colour and the open/close
     * label for the current tab.
     */
    private void refreshButtonStyles() {
        if (symbolDetail.isSuspend()) {
            // 置灰状态
            binding.buttonPrimary.setBackgroundTintList(AppCompatResources.getColorStateList(binding.buttonPrimary.getContext(), 2131100631));
            binding.buttonPrimary.setTextColor(AppCompatResources.getColorStateList(binding.buttonPrimary.getContext(), 2131100697));

            binding.buttonSecondary.setBackgroundTintList(AppCompatResources.getColorStateList(binding.buttonSecondary.getContext(), 2131100631));
            binding.buttonSecondary.setTextColor(AppCompatResources.getColorStateList(binding.buttonSecondary.getContext(), 2131100697));

            if (symbolDetail.isStock()) {
                binding.buttonPrimary.setText(ResourceStrings.getString("ob_futures_market_closed"));
                binding.buttonSecondary.setText(ResourceStrings.getString("ob_futures_market_closed"));
            } else {
                binding.buttonPrimary.setText(ResourceStrings.getString("ob_contract_already_close"));
                binding.buttonSecondary.setText(ResourceStrings.getString("ob_contract_already_close"));
            }
        } else {
            boolean isOpenTab = isOpenTab();
            // 多按钮
            binding.buttonPrimary.setBackgroundTintList(AppCompatResources.getColorStateList(binding.buttonPrimary.getContext(), 2131100648));
            binding.buttonPrimary.setTextColor(AppCompatResources.getColorStateList(binding.buttonPrimary.getContext(), 2131100647));

            // 空按钮
            binding.buttonSecondary.setBackgroundTintList(AppCompatResources.getColorStateList(binding.buttonSecondary.getContext(), 2131100635));
            binding.buttonSecondary.setTextColor(AppCompatResources.getColorStateList(binding.buttonSecondary.getContext(), 2131100647));

            // 恢复按钮文字
            binding.buttonPrimary.setText(ContractTradeUtils.getOpenCloseLabel(true, isOpenTab));
            binding.buttonSecondary.setText(ContractTradeUtils.getOpenCloseLabel(false, isOpenTab));
        }
    }

    /**
     * The liquidation views show only when logged in, on the open tab, enabled in the common
     * config and by the stored switch sf_contract_est_liq_price_status, which defaults to true.
     * Hiding clears both prices, and the emit methods and refreshEstLiqPrice do nothing while
     * hidden.
     */
    private void refreshEstLiqVisibility() {
        // 开关
        boolean isOpen = CacheManager.getKeyValueCache().getBoolean(
                "sf_contract_est_liq_price_status",
                true
        );
        boolean visible = AppSession.hasUserToken() &&
                isOpenTab() &&
                AppConfigs.getCommonConfig().isShowEstLiqPrice() && isOpen;
        binding.group.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            setLiqPrices("", "");
        }
    }

    private static void openDepositHome(String symbol) {
        FlutterNavigator.openDepositHome(symbol);
    }

    private void openTransferPage() {
        // Currency is null when no symbol is loaded.
        String currency = symbolDetail != null ? symbolDetail.getSettleCoin() : null;
        FlutterNavigator.openTransfer("3", currency);
    }

    public void loginThenOpenTransfer() {
        LoginHelper.newInstance().loginWithCallback(getContext(), this::openTransferPage);
    }

    /**
     * Entry for the two leverage areas: type and openType are (1,1) for the long area and (2,2)
     * for the short one. Both default leverages must be numeric because the dialogs below parse
     * them with Integer.parseInt.
     */
    public void openLeverageDialog(int type, int openType) {
        if (!DecimalUtils.isNumeric(getDefaultLeverage(true)) ||
                !DecimalUtils.isNumeric(getDefaultLeverage(false))) {
            return;
        }
        // 校验合约状态
        if (symbolDetail == null) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_info_null"));
            return;
        }
        if (symbolDetail.isSuspend()) {
            if (symbolDetail.isStock()) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_futures_market_close_tip"));
            } else {
                ToastHelper.showError(ResourceStrings.getString("ob_contract_this_trade_already_close"));
            }
            return;
        }
        // A bonus position blocks leverage changes for the symbol.
        if (ContractDataCache.hasBonusPosition(symbolDetail.getSymbol())) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_coupons_position_leverage_error"));
            return;
        }
        // Tracking is reported before any dialog opens.
        reportLeverageClick(symbolDetail.getSymbol(), type, openType);
        // Without the default order type, the advanced dialog edits both directions at once.
        if (!ContractDataCache.usesDefaultPlaceOrderType()) {
            showAdvanceLeverageDialog(type, openType, symbolDetail);
            return;
        }
        // openType 1 opens the margin dialog and anything else the simple leverage dialog; both
        // receive the long defaults.
        if (openType == 1) {
            showMarginBottomDialog(type, symbolDetail.getDefaultLongOpenPosition(), getDefaultLeverage(true), openType, symbolDetail);
        } else {
            showSimpleLeverageDialog(type, symbolDetail.getDefaultLongOpenPosition(), getDefaultLeverage(true), openType, symbolDetail);
        }
    }

    private void reportLeverageClick(String symbol, int type, int openType) {
        // Margin mode for tracking: one-way for type 0, short for openType 2, long otherwise;
        // openType 2 is reported as not long.
        int marginModeValue = type == 0 ? oneWayOpenPosition : (openType == 2 ? shortOpenPosition : longOpenPosition);
        FuturesTrackingHelper.LeverageTracker.reportClick(symbol, marginModeValue, openType != 2);
    }

    private void showSimpleLeverageDialog(int type, int marginModeValue, String currentLeverage, int openType, FuturesMarketSymbolDetailEntity symbolEntity) {
        // Shown on the child manager under the same string registerLeverageResultListeners uses as
        // request key; errors from it go to the host through sendSimpleError.
        BottomSimpleAdjustLeverageDialog dlg = new BottomSimpleAdjustLeverageDialog(
                marginModeValue,
                Integer.parseInt(currentLeverage),
                type, openType,
                true, symbolEntity);
        dlg.setResultListener((result, errorMsg) -> sendSimpleError(result, errorMsg));
        dlg.show(getChildFragmentManager(), "BottomSimpleAdjustLeverageDialog");
    }

    private void showMarginBottomDialog(int type, int marginModeValue, String currentLeverage, int openType, FuturesMarketSymbolDetailEntity symbolEntity) {
        // Same pattern as the simple dialog, with its own key registered in
        // registerLeverageResultListeners.
        BottomSimpleMarginBottomDialog dlg = BottomSimpleMarginBottomDialog.newInstance(
                marginModeValue,
                Integer.parseInt(currentLeverage),
                type, openType,
                true, symbolEntity);
        dlg.setResultListener((result, errorMsg) -> sendMarginError(result, errorMsg));
        dlg.show(getChildFragmentManager(), "BottomSimpleMarginBottomDialog");
    }

    private void showAdvanceLeverageDialog(int type, int openType, FuturesMarketSymbolDetailEntity symbolEntity) {
        // Receives both directions' defaults, short first and then long.
        BottomAdvanceAdjustLeverageDialog dialog = new BottomAdvanceAdjustLeverageDialog(
                symbolDetail.getDefaultShortOpenPosition(), symbolDetail.getDefaultShortLeverage(),
                symbolDetail.getDefaultLongOpenPosition(), symbolDetail.getDefaultLongLeverage(),
                type, openType,
                true, symbolEntity);
        dialog.setResultListener((result, errorMsg) -> sendAdvanceError(result, errorMsg));
        dialog.show(getChildFragmentManager(), "BottomAdvanceAdjustLeverageDialog");
    }

    /**
     * Handles a confirmed leverage dialog. Logged out, the choice is saved locally and the views
     * refresh. Logged in, applyLeverageChange shows progress views and the change goes to the host
     * with position id, type, leverage, symbol and margin-mode flag.
     */
    private void handleLeverageResult(Bundle bundle) {
        int type = bundle.getInt("key_result_leverage_type");
        int openType = bundle.getInt("key_result_position_type");
        int leverage = bundle.getInt("key_result_leverage");
        boolean isMarginModeChanged = bundle.getBoolean("key_result_is_margin_mode_changed");
        // Extra parameters from the dialog are passed through unchanged.
        HashMap<String, String> otherParams = (HashMap<String, String>) bundle.getSerializable("key_result_params");
        if (!AppSession.hasUserToken()) {
            saveLeverageRecord(symbolDetail, type, openType, leverage);
            refreshLeverage();
        } else {
            applyLeverageChange(type, isMarginModeChanged);
            String arg1 = getPositionId(type);
            Bundle resultBundle = new Bundle();
            resultBundle.putString("RESULT_KEY_POSITION_ID", arg1);
            resultBundle.putInt("RESULT_KEY_POSITION_TYPE", openType);
            resultBundle.putInt("RESULT_KEY_LEVERAGE", leverage);
            resultBundle.putString("RESULT_KEY_SYMBOL", symbolDetail.getSymbol());
            resultBundle.putInt("RESULT_KEY_LEVERAGE_TYPE", type);
            resultBundle.putBoolean("RESULT_KEY_MARGIN_MODE_CHANGE", isMarginModeChanged);
            resultBundle.putSerializable("RESULT_KEY_OTHER_PARAMS", otherParams);
            getParentFragmentManager().setFragmentResult("REQUEST_KEY_QUICK_ORDER_DIALOG_EVENT", resultBundle);
        }
    }

    // 0：单向仓 1：多仓 2：空仓
    @Nullable
    private String getPositionId(int type) {
        // With the default order type the position id is empty.
        if (ContractDataCache.usesDefaultPlaceOrderType()) {
            return "";
        }
        FuturesHoldPositionEntity positionEntity1 = ContractDataCache.getHoldingPosition(symbolDetail.getSymbol(), true);
        FuturesHoldPositionEntity positionEntity2 = ContractDataCache.getHoldingPosition(symbolDetail.getSymbol(), false);
        FuturesHoldPositionEntity currentPosition = null;
        // Type 0 prefers the long position and falls back to the short one; types 1 and 2 use
        // their own direction; any other type finds none and yields an empty id.
        switch (type) {
            case 0:
                currentPosition = positionEntity1 != null ? positionEntity1 : positionEntity2;
                break;
            case 1:
                currentPosition = positionEntity1;
                break;
            case 2:
                currentPosition = positionEntity2;
                break;
        }
        String arg1 = "";
        if (currentPosition != null) {
            arg1 = currentPosition.getPositionId();
        }
        return arg1;
    }

    /**
     * Reads symbolDetail's defaults, which the leverage record updates, not the longLeverage and
     * shortLeverage fields.
     */
    private String getDefaultLeverage(boolean isLong) {
        return String.valueOf(isLong ? symbolDetail.getDefaultLongLeverage() : symbolDetail.getDefaultShortLeverage());
    }

    /**
     * Puts a progress view where the change will show, then schedules refreshLeverage in 3
     * seconds. The two values passed on are the long and short open positions, and a 0 switches
     * that slot to progress: type 1 zeroes the first slot in the per-direction layout or when
     * margin mode changed, else the second; type 2 zeroes the second.
     */
    public void applyLeverageChange(int type, boolean modeChanged) {
        int marginModeValue = longOpenPosition;
        int leverage = shortOpenPosition;
        if (type == 1) {
            if (!ContractDataCache.usesDefaultPlaceOrderType() || modeChanged) {
                marginModeValue = 0;
            } else {
                leverage = 0;
            }
        } else if (type == 2) {
            leverage = 0;
        }
        applyLeverageSettings(marginModeValue, leverage);
        // Removing before posting keeps a single pending refresh; another change within 3 seconds
        // pushes it back.
        refreshRunnable = this::refreshLeverage;
        mainHandler.removeCallbacks(refreshRunnable);
        mainHandler.postDelayed(refreshRunnable, 3000L);
    }

    /**
     * Redraws the leverage views, then recomputes volumes, closable amounts and costs.
     */
    private void applyLeverageSettings(int marginModeValue, int leverage) {
        showLeverageViews(marginModeValue, leverage);
        refreshAvailableVolumes();
        refreshHoldVolumes();
        refreshOrderCostTexts();
    }

    private void showLeverageViews(int marginModeValue, int leverage) {
        if (ContractDataCache.usesDefaultPlaceOrderType()) {
            showLimitLeverageViews(marginModeValue, leverage);
        } else {
            showMarketLeverageViews(marginModeValue, leverage);
        }
    }

    /**
     * Compact layout: the first argument drives the margin-mode chip (iconImageTwo), the second
     * the leverage chip (iconImageOne). Only a 0 in the second matters; the leverage text always
     * comes from longLeverage.
     */
    private void showLimitLeverageViews(int marginModeValue, int leverage) {
        binding.textSix.setVisibility(View.GONE);
        binding.textFourteen.setVisibility(View.GONE);
        binding.iconImageOne.setVisibility(View.VISIBLE);
        binding.iconImageTwo.setVisibility(View.VISIBLE);
        binding.progressOne.setVisibility(View.GONE);
        binding.progressTwo.setVisibility(View.GONE);
        if (marginModeValue == 0) {
            binding.iconImageTwo.setVisibility(View.GONE);
            binding.progressThree.setVisibility(View.VISIBLE);
        } else {
            binding.progressThree.setVisibility(View.GONE);
            binding.iconImageTwo.setVisibility(View.VISIBLE);
            binding.iconImageTwo.setText(ContractUiUtils.getMarginModeName(ContractTradeUtils.isFairType(marginModeValue)));
        }
        if (leverage == 0) {
            binding.iconImageOne.setVisibility(View.GONE);
            binding.progressFour.setVisibility(View.VISIBLE);
        } else {
            binding.progressFour.setVisibility(View.GONE);
            binding.iconImageOne.setVisibility(View.VISIBLE);
            binding.iconImageOne.setText(ContractUiUtils.appendXSuffix(longLeverage));
        }
    }

    /**
     * Per-direction layout: the first argument is the long open position for textSix; the second,
     * named leverage, is passed to isFairType as the short open position for textFourteen. A 0 in
     * either shows the matching progress view.
     */
    public void showMarketLeverageViews(int marginModeValue, int leverage) {
        binding.textSix.setVisibility(View.VISIBLE);
        binding.textFourteen.setVisibility(View.VISIBLE);
        binding.iconImageOne.setVisibility(View.GONE);
        binding.iconImageTwo.setVisibility(View.GONE);
        binding.progressThree.setVisibility(View.GONE);
        binding.progressFour.setVisibility(View.GONE);
        if (marginModeValue == 0) {
            binding.textSix.setVisibility(View.GONE);
            binding.progressOne.setVisibility(View.VISIBLE);
        } else {
            binding.textSix.setVisibility(View.VISIBLE);
            binding.progressOne.setVisibility(View.GONE);
            binding.textSix.setText(ContractUiUtils.buildPositionSpan(ContractTradeUtils.isFairType(marginModeValue), longLeverage, true));
        }
        if (leverage == 0) {
            binding.textFourteen.setVisibility(View.GONE);
            binding.progressTwo.setVisibility(View.VISIBLE);
        } else {
            binding.textFourteen.setVisibility(View.VISIBLE);
            binding.progressTwo.setVisibility(View.GONE);
            binding.textFourteen.setText(ContractUiUtils.buildPositionSpan(ContractTradeUtils.isFairType(leverage), shortLeverage, false));
        }
    }

    /**
     * Dialog error code and message go to the host under RESULT_KEY_ERROR_CODE and
     * RESULT_KEY_ERROR_MSG; the advance and margin variants send the same bundle.
     */
    private void sendSimpleError(int result, String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESULT_KEY_ERROR_CODE", result);
        bundle.putString("RESULT_KEY_ERROR_MSG", errorMsg);
        getParentFragmentManager().setFragmentResult("REQUEST_KEY_QUICK_ORDER_DIALOG_EVENT", bundle);
    }

    private void sendAdvanceError(int result, String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESULT_KEY_ERROR_CODE", result);
        bundle.putString("RESULT_KEY_ERROR_MSG", errorMsg);
        getParentFragmentManager().setFragmentResult("REQUEST_KEY_QUICK_ORDER_DIALOG_EVENT", bundle);
    }

    private void sendMarginError(int result, String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESULT_KEY_ERROR_CODE", result);
        bundle.putString("RESULT_KEY_ERROR_MSG", errorMsg);
        getParentFragmentManager().setFragmentResult("REQUEST_KEY_QUICK_ORDER_DIALOG_EVENT", bundle);
    }

    public void loginThenOpenDeposit(String symbol) {
        LoginHelper.newInstance().loginWithCallback(getContext(), () -> openDepositHome(symbol));
    }

    public void showInsufficientBalanceDialog(String symbol) {
        // The positive button carries action code 20 and the symbol under arg_object;
        // onSimpleDialogResult checks that code and reads the symbol back.
        Bundle bundle = new MessageDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_common_insufficient_balance"))
                .setMessage(ResourceStrings.getString("ob_insufficient_balance_tips"))
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositiveWithCode(ResourceStrings.getString("ob_common_recharge"), 20)
                .build();
        bundle.putString("arg_object", symbol);
        SimpleCenterDialog.showBundle(getChildFragmentManager(), bundle);
    }

    private void registerResultListeners() {
        // Listeners are tied to this fragment's lifecycle and listen on the child manager, where
        // the sub-dialogs are shown.
        getChildFragmentManager().setFragmentResultListener(SimpleCenterDialog.REQUEST_KEY, this, this::onSimpleDialogResult);
        getChildFragmentManager().setFragmentResultListener("ContractTransferBottomDialog", this, this::onTransferResult);
        registerLeverageResultListeners();
    }

    private void registerLeverageResultListeners() {
        FragmentResultListener listener = this::onLeverageDialogResult;
        // One listener for three dialogs; the request keys equal the tags those dialogs are shown
        // with.
        getChildFragmentManager().setFragmentResultListener("BottomSimpleAdjustLeverageDialog", this, listener);
        getChildFragmentManager().setFragmentResultListener("BottomSimpleMarginBottomDialog", this, listener);
        getChildFragmentManager().setFragmentResultListener("BottomAdvanceAdjustLeverageDialog", this, listener);
    }

    private void registerPlaceOrderListener() {
        // Result of the unit and order-type selection opened from the quantity input's end view.
        getChildFragmentManager().setFragmentResultListener("select_place_order_type_result_key", this,
                this::onPlaceOrderTypeResult);
    }

    // 余额不足弹窗点击充值
    private void onSimpleDialogResult(String requestKey, Bundle bundle) {
        if (20 == bundle.getInt("result_action_code")) {
            loginThenOpenDeposit(bundle.getString("arg_object"));
        }
    }

    private void onTransferResult(String requestKey, Bundle bundle) {
        // Only failed transfers are forwarded, as an error code and message.
        if (bundle.getBoolean("key_result_transfer_failed", false)) {
            Bundle resultBundle = new Bundle();
            resultBundle.putInt("RESULT_KEY_ERROR_CODE", bundle.getInt("key_result_error_code"));
            resultBundle.putString("RESULT_KEY_ERROR_MSG", bundle.getString("key_result_error_msg"));
            getParentFragmentManager().setFragmentResult("REQUEST_KEY_QUICK_ORDER_DIALOG_EVENT", resultBundle);
        }
    }

    private void onLeverageDialogResult(String requestKey, Bundle bundle) {
        // Dismissed or cancelled dialogs change nothing.
        if (!bundle.getBoolean("key_result_confirm", false)) {
            return;
        }
        handleLeverageResult(bundle);
    }

    private void onPlaceOrderTypeResult(String requestKey, Bundle bundle) {
        // Without a symbol entity the result is ignored; otherwise type and unit are applied and
        // every value is recomputed for the new unit.
        FuturesMarketSymbolEntity symbolEntity = (FuturesMarketSymbolEntity) bundle.getSerializable("key_result_contract_symbol_entity");
        if (symbolEntity == null) {
            return;
        }
        applyPlaceOrderType(symbolEntity, bundle.getInt("key_result_place_order_type"), bundle.getInt("key_result_unit"));
        refreshOrderCostTexts();
        refreshAvailableVolumes();
        refreshHoldVolumes();
        binding.inputPrimary.setHint(getPriceHintText());
    }

    // 保存下单类型与单位设置，有变化时重置输入
    private void applyPlaceOrderType(FuturesMarketSymbolEntity symbolEntity, int placeOrderType, int unit) {
        // Returns early when nothing changed: for type 1 the unit is not compared, for type 0 both
        // type and unit must match. Any other case is stored under keys prefixed with the user's
        // digitalId, empty when no user info is loaded, and the input, slider and unit label are
        // reset.
        int currentType = ContractDataCache.getPlaceOrderType();
        int currentUnit = ContractDataCache.getUnitType(symbolEntity.isReverseContract());
        if (placeOrderType == currentType) {
            if (1 == placeOrderType) {
                return;
            }
            if (placeOrderType == 0 && unit == currentUnit) {
                return;
            }
        }
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        String digitalId;
        if (userInfo != null) {
            digitalId = userInfo.getDigitalId();
        } else {
            digitalId = "";
        }
        PreferenceStore.putInt(getContext(), digitalId + "sf_futures_place_order_type", placeOrderType);
        // Unit key: forward for the amount order type or a forward contract, reverse for a reverse
        // contract.
        if (ContractDataCache.isAmountOrderType()) {
            PreferenceStore.putInt(getContext(), digitalId + "SP_FORWARD_CONTRACT_UNIT", unit);
        } else if (symbolEntity.isReverseContract()) {
            PreferenceStore.putInt(getContext(), digitalId + "SP_REVERSE_CONTRACT_UNIT", unit);
        } else {
            PreferenceStore.putInt(getContext(), digitalId + "SP_FORWARD_CONTRACT_UNIT", unit);
        }
        // Reset after a change so the old number is not reread in the new unit.
        binding.inputPrimary.setScale(symbolDetail.getQuantityScale());
        setCustomEndText(ContractDataCache.getMarginCoin(symbolDetail));
        binding.sliderBar.setProgress(0.0F);
        binding.inputPrimary.setText("");
    }

    // 从本地记录恢复杠杆与保证金模式
    public void loadLeverageRecord(@NotNull FuturesMarketSymbolDetailEntity symbolEntity) {
        // Restores margin mode and leverage from the preference CONTRACT_LEVERAGE_RECORD, a JSON
        // map keyed by symbol plus 1 (long), 2 (short) or 0 (one-way), into symbolDetail.
        // Malformed JSON returns without changing anything; a missing entry defaults to open
        // position 1 and leverage 20.
        String recordJson = PreferenceStore.getString(getContext(), "CONTRACT_LEVERAGE_RECORD");
        Gson gson = new Gson();
        Map<String, FuturesLeverageCacheInfoBean> recordMap;
        try {
            recordMap = gson.fromJson(recordJson, new TypeToken<HashMap<String, FuturesLeverageCacheInfoBean>>() {}.getType());
        } catch (JsonSyntaxException e) {
            return;
        }
        if (recordMap == null) {
            recordMap = new HashMap<>();
        }
        String longKey = symbolEntity.getSymbol() + "1";
        String shortKey = symbolEntity.getSymbol() + "2";
        String oneWayKey = symbolEntity.getSymbol() + "0";
        // No record at all: all three defaults are set and a map with three new beans for this
        // symbol is written back.
        if (TextUtil.isBlankOrNull(recordJson)) {
            symbolEntity.setDefaultLongOpenPosition(1);
            symbolEntity.setDefaultShortOpenPosition(1);
            symbolEntity.setDefaultOneWayOpenPosition(1);
            symbolEntity.setDefaultLongLeverage(20);
            symbolEntity.setDefaultShortLeverage(20);
            symbolEntity.setDefaultOneWayLeverage(20);
            recordMap.put(longKey, new FuturesLeverageCacheInfoBean());
            recordMap.put(shortKey, new FuturesLeverageCacheInfoBean());
            recordMap.put(oneWayKey, new FuturesLeverageCacheInfoBean());
        } else {
            FuturesLeverageCacheInfoBean longBean = recordMap.get(longKey);
            FuturesLeverageCacheInfoBean shortBean = recordMap.get(shortKey);
            FuturesLeverageCacheInfoBean oneWayBean = recordMap.get(oneWayKey);
            if (longBean != null) {
                symbolEntity.setDefaultLongOpenPosition(longBean.getOpenPosition());
                symbolEntity.setDefaultLongLeverage(longBean.getLeverage());
            } else {
                symbolEntity.setDefaultLongOpenPosition(1);
                symbolEntity.setDefaultLongLeverage(20);
            }
            if (shortBean != null) {
                symbolEntity.setDefaultShortOpenPosition(shortBean.getOpenPosition());
                symbolEntity.setDefaultShortLeverage(shortBean.getLeverage());
            } else {
                symbolEntity.setDefaultShortOpenPosition(1);
                symbolEntity.setDefaultShortLeverage(20);
            }
            if (oneWayBean != null) {
                symbolEntity.setDefaultOneWayOpenPosition(oneWayBean.getOpenPosition());
                symbolEntity.setDefaultOneWayLeverage(oneWayBean.getLeverage());
            } else {
                symbolEntity.setDefaultOneWayOpenPosition(1);
                symbolEntity.setDefaultOneWayLeverage(20);
            }
        }
        // Only the no-record case writes; an existing record is left untouched.
        if (TextUtil.isBlankOrNull(recordJson)) {
            String json = new Gson().toJson(recordMap);
            PreferenceStore.putString(getContext(), "CONTRACT_LEVERAGE_RECORD", json);
        }
    }

    // 保存杠杆记录，type 0：单向仓 1：多仓 2：空仓
    public void saveLeverageRecord(FuturesMarketSymbolDetailEntity symbolEntity, int type, int openType, int leverage) {
        // Read-modify-write of the same map: the bean for the chosen type replaces its entry, and
        // the matching field pair and symbolDetail defaults are updated too. A type other than 0,
        // 1 or 2 rewrites the map unchanged.
        String recordJson = PreferenceStore.getString(getContext(), "CONTRACT_LEVERAGE_RECORD");
        Gson gson = new Gson();
        Map<String, FuturesLeverageCacheInfoBean> recordMap = gson.fromJson(recordJson,
                new TypeToken<HashMap<String, FuturesLeverageCacheInfoBean>>() {}.getType());
        if (recordMap == null) {
            recordMap = new HashMap<>();
        }
        FuturesLeverageCacheInfoBean bean = new FuturesLeverageCacheInfoBean();
        bean.setOpenPosition(openType);
        bean.setLeverage(leverage);
        if (type == 0) {
            oneWayOpenPosition = openType;
            oneWayLeverage = String.valueOf(leverage);
            symbolEntity.setDefaultOneWayOpenPosition(openType);
            symbolEntity.setDefaultOneWayLeverage(leverage);
            recordMap.put(symbolEntity.getSymbol() + "0", bean);
        } else if (type == 1) {
            longOpenPosition = openType;
            longLeverage = String.valueOf(leverage);
            symbolEntity.setDefaultLongOpenPosition(openType);
            symbolEntity.setDefaultLongLeverage(leverage);
            recordMap.put(symbolEntity.getSymbol() + "1", bean);
        } else if (type == 2) {
            shortOpenPosition = openType;
            shortLeverage = String.valueOf(leverage);
            symbolEntity.setDefaultShortOpenPosition(openType);
            symbolEntity.setDefaultShortLeverage(leverage);
            recordMap.put(symbolEntity.getSymbol() + "2", bean);
        }
        String json = gson.toJson(recordMap);
        PreferenceStore.putString(getContext(), "CONTRACT_LEVERAGE_RECORD", json);
    }

    // 下单数量
    public String getOrderVolumeText(FuturesMarketSymbolEntity symbolEntity, FuturesTickerEntity tickerEntity, int side) {
        // Order volume for the side. Slider active: the side's TAG_SYMBOL volume × progress/100 at
        // volScale. Amount order type: the typed cost converted with calcOrderVolume, side 1 long,
        // any other side short. Non-contract unit: converted with calcMarginCurrency and rounded
        // to volScale. Otherwise the typed text. Both converting branches return empty without a
        // ticker.
        String vol = binding.inputPrimary.getTextValueTrim();
        if (isSliderActive()) {
            String available = (String) (side != 1 && side != 2 ?
                    binding.numericalFive.getTag(R.id.TAG_SYMBOL) :
                    binding.numericalFour.getTag(R.id.TAG_SYMBOL));
            return DecimalUtils.multiplyScaled(available,
                    DecimalUtils.divide(String.valueOf(binding.sliderBar.getProgress()), "100"), symbolEntity.getVolScale());
        }
        if (!TextUtil.isBlankOrNull(vol) && ContractDataCache.isAmountOrderType()) {
            if (tickerEntity == null) {
                return "";
            }
            if (side == 1) {
                return calcOrderVolume(symbolEntity, vol, getCurrentPrice(tickerEntity), 1, 1);
            }
            return calcOrderVolume(symbolEntity, vol, getCurrentPrice(tickerEntity), 3, 2);
        }
        if (!TextUtil.isBlankOrNull(vol) && !ContractDataCache.isContractUnit(symbolEntity)) {
            if (tickerEntity == null) {
                return "";
            }
            return DecimalUtils.roundScale(FuturesCalculator.calcMarginCurrency(symbolEntity, vol,
                    ContractDataCache.getUnitType(symbolEntity.isReverseContract()), getCurrentPrice(tickerEntity)),
                    symbolEntity.getVolScale());
        }
        return vol;
    }

    /**
     * Any running timer is stopped first, so only one subscription exists. The first tick fires
     * immediately, then every 5 seconds. Started in onResume, stopped in onPause.
     */
    public void startEstLiqTimer() {
        stopEstLiqTimer();
        // Interval emits on RxJava's computation scheduler by default; observeOn moves ticks to
        // the main thread because refreshEstLiqPrice reads views.
        refreshDisposable = io.reactivex.Observable.interval(0L, 5L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEstLiqTick);
    }

    private void onEstLiqTick(Object ignored) throws Exception {
        refreshEstLiqPrice();
    }

    public void stopEstLiqTimer() {
        // The field keeps the disposed subscription, so repeated stops do nothing.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
    }

    /**
     * Computes long and short volumes as the cost views do and sends a liquidation-price request
     * to the host. A side goes in only when its price and volume are present and 0 < volume ≤ its
     * TAG_SYMBOL volume; a failing side is cleared on screen, e.g. 12 against 10 available. With
     * both sides failing nothing is sent.
     */
    private void refreshEstLiqPrice() {
        if (binding.group.getVisibility() != View.VISIBLE) {
            return;
        }
        FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbolDetail.getSymbol());
        if (tickerEntity == null) {
            setLiqPrices("", "");
            return;
        }
        String longPrice = getReferencePrice(tickerEntity, symbolDetail, 1);
        String shortPrice = getReferencePrice(tickerEntity, symbolDetail, 3);
        String longVolume, shortVolume;
        // 下单数量
        if (ContractDataCache.isAmountOrderType()) {
            // Amount order type: the typed cost is converted per side with that side's leverage.
            String longCoinVolume = binding.inputPrimary.getTextValue();
            String shortCoinVolume = binding.inputPrimary.getTextValue();
            longVolume = calcOrderVolume(symbolDetail, longCoinVolume, longPrice, 1, 1);
            shortVolume = calcOrderVolume(symbolDetail, shortCoinVolume, shortPrice, 3, 2);
        } else {
            longVolume = binding.inputPrimary.getTextValue();
            shortVolume = binding.inputPrimary.getTextValue();
            int unit = ContractDataCache.getUnitType(symbolDetail.isReverseContract());
            if (!ContractDataCache.isContractUnit(symbolDetail)) {
                longVolume = FuturesCalculator.calcMarginCurrency(symbolDetail, longVolume, unit, longPrice);
                shortVolume = FuturesCalculator.calcMarginCurrency(symbolDetail, shortVolume, unit, shortPrice);
            }
        }
        // 可用仓位
        String availableLongVolume = binding.numericalFour.getTag(R.id.TAG_SYMBOL).toString();
        String availableShortVolume = binding.numericalFive.getTag(R.id.TAG_SYMBOL).toString();
        // 滑条
        if (isSliderActive()) {
            // A moved slider replaces both volumes with its share of the available volumes, cut to
            // volScale.
            String proportion = DecimalUtils.divide(String.valueOf(binding.sliderBar.getProgress()), "100");
            longVolume = DecimalUtils.multiplyStripped(proportion, availableLongVolume);
            shortVolume = DecimalUtils.multiplyStripped(proportion, availableShortVolume);
            longVolume = DecimalUtils.truncate(longVolume, symbolDetail.getVolScale());
            shortVolume = DecimalUtils.truncate(shortVolume, symbolDetail.getVolScale());
        }
        FuturesEstLiqPriceParamsEntity.Param longParam = null;
        if (!TextUtil.isBlankOrNull(longPrice) && !TextUtil.isBlankOrNull(longVolume)
                && DecimalUtils.compare(longVolume, "0") > 0 && DecimalUtils.compare(longVolume, availableLongVolume) <= 0) {
            longParam = new FuturesEstLiqPriceParamsEntity.Param();
            longParam.setOpenType(symbolDetail.getDefaultLongOpenPosition());
            longParam.setVol(longVolume);
            longParam.setPrice(longPrice);
            longParam.setLeverage(getDefaultLeverage(true));
        } else {
            estLongLiqPrice = "";
            refreshLiqPriceViews();
        }
        FuturesEstLiqPriceParamsEntity.Param shortParam = null;
        if (!TextUtil.isBlankOrNull(shortPrice) && !TextUtil.isBlankOrNull(shortVolume)
                && DecimalUtils.compare(shortVolume, "0") > 0 && DecimalUtils.compare(shortVolume, availableShortVolume) <= 0) {
            shortParam = new FuturesEstLiqPriceParamsEntity.Param();
            shortParam.setOpenType(symbolDetail.getDefaultShortOpenPosition());
            shortParam.setVol(shortVolume);
            shortParam.setPrice(shortPrice);
            shortParam.setLeverage(getDefaultLeverage(false));
        } else {
            estShortLiqPrice = "";
            refreshLiqPriceViews();
        }
        if (longParam == null && shortParam == null) {
            return;
        }
        FuturesEstLiqPriceParamsEntity paramsEntity = new FuturesEstLiqPriceParamsEntity();
        paramsEntity.setSymbol(symbolDetail.getSymbol());
        paramsEntity.setType(getPlaceOrderType());
        // Position mode comes from the application object rather than this dialog.
        paramsEntity.setPositionMode(MyApplication.getApp().getContractPositionMode());
        paramsEntity.setLongParam(longParam);
        paramsEntity.setShortParam(shortParam);
        Bundle bundle = new Bundle();
        bundle.putSerializable("RESULT_KEY_EST_LIQ_PRICE_ENTITY", paramsEntity);
        getParentFragmentManager().setFragmentResult("REQUEST_KEY_QUICK_ORDER_DIALOG_EVENT", bundle);
    }

    private String calcOrderVolume(FuturesMarketSymbolEntity symbolEntity, String volume, String openPrice, int side, int riskLimitType) {
        // riskLimitType 1 picks the long leverage, anything else the short one.
        return FuturesCalculator.calcCloseAmount(side, symbolEntity, volume, openPrice, getDefaultLeverage(riskLimitType == 1));
    }

    private void bindCustomEndView() {
        // customEndView stays null unless the input's end view is a FontTextView; the unit picker
        // and setCustomEndText then do nothing.
        View endView = binding.inputPrimary.getCustomEndView();
        if (endView instanceof FontTextView) {
            customEndView = (FontTextView) endView;
        }
    }

    private void bindClickListeners() {
        binding.layoutPrimary.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Long leverage area; the short area below passes (2,2).
                openLeverageDialog(1, 1);
            }
        });

        binding.layoutSecondary.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                openLeverageDialog(2, 2);
            }
        });
        if (customEndView != null) {
            customEndView.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The unit picker gets the current tab; its result comes back through
                    // registerPlaceOrderListener.
                    FuturesSelectUnitDialogV2.newInstance(symbolDetail, isOpenTab())
                            .show(getChildFragmentManager(), "FuturesSelectUnitDialogV2");
                }
            });
        }
        binding.iconImageThree.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                loginThenOpenTransfer();
            }
        });
        binding.textFive.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Opens the full trading page for the symbol, closes the dialog and finishes the
                // host activity.
                SchemeNavigator.openFuturesPair(getContext(), symbolDetail.getSymbol());
                dismissAllowingStateLoss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        binding.tradeSegmented.setOnClickListener(new TradeSegmented.SegmentClickListener() {
            @Override
            public void onLeftSelected() {
                // The readiness check keeps tradeSide and the views unchanged when the view is
                // gone.
                if (!isViewReady()) {
                    return;
                }
                tradeSide = 0;
                refreshAllValues();
            }

            @Override
            public void onRightSelected() {
                if (!isViewReady()) {
                    return;
                }
                tradeSide = 1;
                refreshAllValues();
            }
        });
        binding.buttonPrimary.setOnClickListener(this::onPrimaryClick);
        binding.buttonSecondary.setOnClickListener(this::onSecondaryClick);
        // At 0 the input is cleared and focused for typing. Otherwise it shows the percent text
        // and loses focus, since volumes then come from the tags and focusing the input would
        // reset the slider through onSliderFocusChanged.
        binding.sliderBar.setOnSeekChangeListener(new SliderBar.OnSeekChangeAdapter() {
            @Override
            public void onProgressChanged(@NonNull SeekParams seekParams) {
                if (binding == null) {
                    return;
                }
                if (seekParams.progress == 0) {
                    binding.inputPrimary.setText("");
                    binding.inputPrimary.getEditText().requestFocus();
                } else {
                    binding.inputPrimary.setText(PercentUtils.formatPercent("" + seekParams.progress));
                    binding.inputPrimary.clearFocus();
                }
                refreshOrderCostTexts();
                refreshSliderValueText();
            }
        });
        binding.checkBox.setOnCheckedChangeListener(this::onPriceModeChanged);
        // Each typed change redraws the estimate and cost, rechecks liquidation visibility and
        // queues a debounced timer restart.
        binding.inputPrimary.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(@Nullable CharSequence s) {
                refreshEstimatedValue();
                refreshOrderCostTexts();
                refreshEstLiqVisibility();
                emitEstLiqInput();
            }
        });
        binding.inputPrimary.setOnFocusListener(this::onSliderFocusChanged);
        // Price edits refresh in onTextChanged; for the special margin mode the closable amounts
        // and the estimate depend on price too.
        binding.inputSecondary.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshOrderCostTexts();
                refreshAvailableVolumes();
                String volume = binding.inputPrimary.getTextValue();
                if (FuturesCalculator.isSpecialMarginMode(symbolDetail)) {
                    refreshHoldVolumes();

                    if (!TextUtils.isEmpty(volume)) {
                        refreshEstimatedValue();
                    }
                }
                refreshEstLiqVisibility();
                emitEstLiqInput();
            }
        });
        binding.inputSecondary.setOnFocusListener(this::onPriceFocusChanged);
        // Both underlined labels open the same explanation dialog.
        binding.underlineTextOne.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesEstLiqPriceTipsDialog.show(getChildFragmentManager());
            }
        });
        binding.underlineTextTwo.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesEstLiqPriceTipsDialog.show(getChildFragmentManager());
            }
        });

    }

    // 数量输入框获得焦点时重置滑条
    private void onSliderFocusChanged(View v, boolean b) {
        // Focusing the quantity input returns the slider to 0 so typed values count again.
        if (b) {
            binding.sliderBar.setProgress(0.0F);
        }
    }

    // 价格输入框获得焦点时切回限价
    private void onPriceFocusChanged(View v, boolean b) {
        // Focusing the price input in market mode empties it and unchecks the box, which runs
        // onPriceModeChanged and restores limit mode.
        if (b && binding.checkBox.isChecked()) {
            binding.inputSecondary.setText("");
            binding.checkBox.setChecked(false);
        }
    }

    private void emitEstLiqInput() {
        if (binding.group.getVisibility() != View.VISIBLE) {
            return;
        }
        // Events are pushed only while the liquidation views are visible.
        estLiqInputSubject.onNext(new Object());
    }

    private void emitEstLiqRefresh() {
        if (binding.group.getVisibility() != View.VISIBLE) {
            return;
        }
        estLiqRefreshSubject.onNext(new Object());
    }

    @SuppressLint("CheckResult")
    private void setupEstLiqDebounce() {
        // Delay comes from the common config. Timed debounce runs on RxJava's computation
        // scheduler, so the restart call comes from there, while ticks still arrive on the main
        // thread.
        long debounceMillis = AppConfigs.getCommonConfig().getEstLiqPriceInputDelay();
        estLiqDisposables.add(estLiqInputSubject.debounce(debounceMillis, TimeUnit.MILLISECONDS)
                .subscribe(this::onEstLiqInputChanged));
        // Refresh events restart the timer without delay.
        estLiqDisposables.add(estLiqRefreshSubject.subscribe(this::onEstLiqRefresh));
    }

    // 输入变化后重启定时刷新
    private void onEstLiqInputChanged(Object ignored) throws Exception {
        // Restarting gives an immediate tick with the new input, then the regular 5-second rhythm.
        startEstLiqTimer();
    }

    private void onEstLiqRefresh(Object ignored) throws Exception {
        startEstLiqTimer();
    }

    /**
     * Writes the quantity estimate into textTen while the slider is idle. The amount order type on
     * the open tab shows both sides through refreshBothSidesValue; otherwise the typed amount is
     * converted at the display price, cut to the trade volume scale and shown with its unit after
     * '≈', wrapped for right-to-left text unless the unit type is zero, and finally forced
     * left-to-right.
     */
    private void refreshEstimatedValue() {
        if (isSliderActive()) {
            return;
        }
        FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbolDetail.getSymbol());
        if (tickerEntity == null && FuturesCalculator.isSpecialMarginMode(symbolDetail)) {
            return;
        }
        // Reset first, so a blank amount leaves '--'.
        binding.textTen.setText("--");
        String volume = binding.inputPrimary.getTextValue();
        if (ContractDataCache.isAmountOrderType() && isOpenTab()) {
            if (!TextUtil.isBlankOrNull(volume)) {
                refreshBothSidesValue();
            }
        } else {
            if (!TextUtil.isBlankOrNull(volume)) {
                int unit = ContractDataCache.getTradeVolScale(symbolDetail);
                String currency = ContractDataCache.getVolUnit(symbolDetail);
                int unit1 = ContractDataCache.getUnitType(symbolDetail.isReverseContract());
                String price = getCurrentPrice(tickerEntity);
                String margin = FuturesCalculator.calcMarginCurrency(symbolDetail, volume, unit1, price);
                margin = DecimalUtils.truncate(margin, unit);
                margin = AmountFormatter.formatWithFlag(margin, true);
                String formatted;
                if (ContractDataCache.isTypeZero(unit1)) {
                    formatted = TextUtil.join(" ", "\u2248", margin, currency);
                } else {
                    String marginWithCurrency = TextUtil.wrapRtlIfNeeded(TextUtil.joinWithSpace(margin, currency));
                    formatted = TextUtil.joinWithSpace("\u2248", marginWithCurrency);
                }
                formatted = TextUtil.wrapLtr(formatted);
                binding.textTen.setText(formatted);
            }
        }
    }

    private void refreshBothSidesValue() {
        // Converts the typed cost per side into a volume with calcOrderVolume, then into a display
        // quantity at that side's price, and draws '≈ long/short unit' in the same colours
        // refreshSliderValueText uses.
        FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbolDetail.getSymbol());
        if (tickerEntity == null) {
            return;
        }
        String longPrice = getReferencePrice(tickerEntity, symbolDetail, 1);
        String shortPrice = getReferencePrice(tickerEntity, symbolDetail, 3);
        String longCoinVolume = binding.inputPrimary.getTextValue();
        String shortCoinVolume = binding.inputPrimary.getTextValue();
        longCoinVolume = calcOrderVolume(symbolDetail, longCoinVolume, longPrice, 1, 1);
        shortCoinVolume = calcOrderVolume(symbolDetail, shortCoinVolume, shortPrice, 3, 2);
        String longMargin = FuturesCalculator.formatOrderVolume(symbolDetail, longCoinVolume, longPrice);
        String shortMargin = FuturesCalculator.formatOrderVolume(symbolDetail, shortCoinVolume, shortPrice);
        longMargin = DecimalUtils.truncate(longMargin, symbolDetail.getQuantityScale());
        shortMargin = DecimalUtils.truncate(shortMargin, symbolDetail.getQuantityScale());
        longMargin = AmountFormatter.formatWithFlag(longMargin, true);
        shortMargin = AmountFormatter.formatWithFlag(shortMargin, true);
        SpannableString tag = new SpannableString("\u2248");
        tag.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textSecondary)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString value1 = new SpannableString(longMargin);
        value1.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.upColor)), 0, longMargin.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString value = new SpannableString("/");
        value.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textSecondary)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString value2 = new SpannableString(shortMargin);
        value2.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.downColor)), 0, shortMargin.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        String currencyValue = ContractDataCache.getMarginCoin(symbolDetail);
        SpannableString currency = new SpannableString(currencyValue);
        currency.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(getContext(), com.ixlatix.client.R.attr.textSecondary)), 0, currencyValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(tag);
        text.append(" ");
        text.append(value1);
        text.append(value);
        text.append(value2);
        text.append(" ");
        text.append(currency);
        binding.textTen.setText(text);
    }

    // 市价返回 5，限价返回 1
    private int getPlaceOrderType() {
        if (binding.checkBox.isChecked()) {
            return 5;
        }
        return 1;
    }

    /**
     * Leverage for a direction, first match wins: held position, first active order, plan order,
     * track order, then the risk limit; −1 when none is found. loadLeverageRiskLimits saves only
     * results above 0.
     */
    public int getMaxLeverageValue(@NonNull String symbol, boolean isLong) {
        int realValue = -1;
        FuturesHoldPositionEntity holdPositionEntity = ContractDataCache.getHoldingPosition(symbol, isLong);
        if (holdPositionEntity != null && !TextUtils.isEmpty(holdPositionEntity.getLeverage())) {
            // Position leverage is a string parsed with Integer.parseInt.
            realValue = Integer.parseInt(holdPositionEntity.getLeverage());
        } else {
            List<FuturesCurrentEntrustEntity> entrustTmp = ContractDataCache.getActiveEntrustsByDirection(symbol, isLong);
            if (!ListUtils.isEmpty(entrustTmp)) {
                realValue = entrustTmp.get(0).getLeverage();
            } else {
                List<FuturesUserPlanOrderEntity> planTmp = ContractDataCache.getActivePlanOrdersByDirection(symbol, isLong);
                if (!ListUtils.isEmpty(planTmp)) {
                    realValue = planTmp.get(0).getLeverage();
                } else {
                    List<FuturesUserTrackOrderEntity> trackTmp = ContractDataCache.getActiveTrackOrdersByDirection(symbol, isLong);
                    if (!ListUtils.isEmpty(trackTmp)) {
                        realValue = trackTmp.get(0).getLeverage();
                    } else {
                        // 风险限额取值
                        LeverageRiskLimitEntity riskLimitEntity = getLeverageRiskLimit(isLong ? 1 : 2);
                        if (riskLimitEntity != null) {
                            realValue = riskLimitEntity.getLeverage();
                        }
                    }
                }
            }
        }
        return realValue;
    }

    /**
     * Margin mode with the same lookup order: cross margin maps to 2, anything else to 1; the
     * risk-limit fallback returns its open type directly, and −1 means nothing was found.
     */
    public int getMarginModeValue(@NonNull String symbol, boolean isLong) {
        int realValue = -1;
        FuturesHoldPositionEntity holdPositionEntity = ContractDataCache.getHoldingPosition(symbol, isLong);
        if (holdPositionEntity != null) {
            realValue = holdPositionEntity.isCrossMargin() ? 2 : 1;
        } else {
            List<FuturesCurrentEntrustEntity> entrustTmp = ContractDataCache.getActiveEntrustsByDirection(symbol, isLong);
            if (!ListUtils.isEmpty(entrustTmp)) {
                realValue = entrustTmp.get(0).isCrossMargin() ? 2 : 1;
            } else {
                List<FuturesUserPlanOrderEntity> planTmp = ContractDataCache.getActivePlanOrdersByDirection(symbol, isLong);
                if (!ListUtils.isEmpty(planTmp)) {
                    realValue = planTmp.get(0).isCrossMargin() ? 2 : 1;
                } else {
                    List<FuturesUserTrackOrderEntity> trackTmp = ContractDataCache.getActiveTrackOrdersByDirection(symbol, isLong);
                    if (!ListUtils.isEmpty(trackTmp)) {
                        realValue = trackTmp.get(0).isCrossMargin() ? 2 : 1;
                    } else {
                        // 风险限额取值
                        LeverageRiskLimitEntity riskLimitEntity = getLeverageRiskLimit(isLong ? 1 : 2);
                        if (riskLimitEntity != null) {
                            realValue = riskLimitEntity.getOpenType();
                        }
                    }
                }
            }
        }
        return realValue;
    }

    private void resetPriceHint() {
        // Hides the market-price label and restores the price hint.
        binding.textSeven.setVisibility(View.GONE);
        if (symbolDetail != null) {
            String priceHint = TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_common_price"), symbolDetail.getQuoteCoin());
            binding.inputSecondary.setHint(priceHint);
        } else {
            binding.inputSecondary.setHint(ResourceStrings.getString("ob_common_price"));
        }
    }

    private void clearPriceInput() {
        // Market mode empties the price field and its hint, and the market-price label takes its
        // place.
        binding.inputSecondary.setText("");
        binding.inputSecondary.setHint("");
        binding.inputSecondary.getEditText().clearFocus();
        binding.textSeven.setText(ResourceStrings.getString("ob_contarct_market_price"));
        binding.textSeven.setVisibility(View.VISIBLE);
    }

    private void setCustomEndText(String value) {
        if (customEndView == null) {
            return;
        }
        // Makes the end view visible before setting its text.
        ViewVisibility.show(customEndView);
        customEndView.setText(value);
    }

    // 平仓页的可平数量与持仓
    private void refreshHoldVolumes() {
        // Close-tab counterpart of the openable volumes: the closable amounts come from held
        // positions.
        if (isOpenTab()) {
            return;
        }
        FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbolDetail.getSymbol());
        // For the special margin mode without a ticker, all four values show '--' and the tags
        // hold zero.
        if (FuturesCalculator.isSpecialMarginMode(symbolDetail) && tickerEntity == null) {
            binding.numericalFour.setText("--");
            binding.numericalFour.setTag(R.id.TAG_SYMBOL, DecimalUtils.zeroValue);
            binding.numericalFour.setTag(R.id.TAG_ID, DecimalUtils.zeroValue);
            binding.numericalTwo.setText("--");
            binding.numericalFive.setText("--");
            binding.numericalFive.setTag(R.id.TAG_SYMBOL, DecimalUtils.zeroValue);
            binding.numericalFive.setTag(R.id.TAG_ID, DecimalUtils.zeroValue);
            binding.numericalSix.setText("--");
            return;
        }
        String longReferencePrice = "";
        String shortReferencePrice = "";
        if (tickerEntity != null) {
            // Both directions use the same display price.
            longReferencePrice = getCurrentPrice(tickerEntity);
            shortReferencePrice = getCurrentPrice(tickerEntity);
        }
        // 空单持仓
        FuturesHoldPositionEntity holdPositionEntity = ContractDataCache.getHoldingPosition(symbolDetail.getSymbol(), false);
        // The position fetched with isLong false feeds numericalFour and numericalTwo, matching
        // the closable-short label refreshTradeTexts puts on textEight. TAG_SYMBOL holds the raw
        // hold volume, TAG_ID the converted quantity.
        if (holdPositionEntity != null) {
            String showValue = FuturesCalculator.formatOrderVolume(symbolDetail, holdPositionEntity.getHoldVol(), longReferencePrice);
            String showTwoValue = FuturesCalculator.formatOrderVolume(symbolDetail, holdPositionEntity.getHoldVol(), longReferencePrice);
            binding.numericalFour.setValueWithScale(showValue, symbolDetail.getQuantityScale(), true);
            binding.numericalFour.setTag(R.id.TAG_SYMBOL, holdPositionEntity.getHoldVol());
            binding.numericalFour.setTag(R.id.TAG_ID, showValue);
            binding.numericalTwo.setValueWithScale(showTwoValue, symbolDetail.getQuantityScale(), true);
        } else {
            binding.numericalFour.setValueWithScale(DecimalUtils.zeroValue, symbolDetail.getQuantityScale(), true);
            binding.numericalFour.setTag(R.id.TAG_SYMBOL, DecimalUtils.zeroValue);
            binding.numericalFour.setTag(R.id.TAG_ID, DecimalUtils.zeroValue);
            binding.numericalTwo.setValueWithScale(DecimalUtils.zeroValue, symbolDetail.getQuantityScale(), true);
        }
        binding.numericalFour.setSuffix(ContractDataCache.getMarginCoin(symbolDetail));
        binding.numericalTwo.setSuffix(ContractDataCache.getMarginCoin(symbolDetail));
        // 多单持仓
        holdPositionEntity = ContractDataCache.getHoldingPosition(symbolDetail.getSymbol(), true);
        // The position fetched with isLong true feeds numericalFive and numericalSix.
        if (holdPositionEntity != null) {
            String showValue = FuturesCalculator.formatOrderVolume(symbolDetail, holdPositionEntity.getHoldVol(), shortReferencePrice);
            String showTwoValue = FuturesCalculator.formatOrderVolume(symbolDetail, holdPositionEntity.getHoldVol(), shortReferencePrice);
            binding.numericalFive.setValueWithScale(showValue, symbolDetail.getQuantityScale(), true);
            binding.numericalFive.setTag(R.id.TAG_SYMBOL, holdPositionEntity.getHoldVol());
            binding.numericalFive.setTag(R.id.TAG_ID, showValue);
            binding.numericalSix.setValueWithScale(showTwoValue, symbolDetail.getQuantityScale(), true);
        } else {
            binding.numericalFive.setValueWithScale(DecimalUtils.zeroValue, symbolDetail.getQuantityScale(), true);
            binding.numericalFive.setTag(R.id.TAG_SYMBOL, DecimalUtils.zeroValue);
            binding.numericalFive.setTag(R.id.TAG_ID, DecimalUtils.zeroValue);
            binding.numericalSix.setValueWithScale(DecimalUtils.zeroValue, symbolDetail.getQuantityScale(), true);
        }
        binding.numericalFive.setSuffix(ContractDataCache.getMarginCoin(symbolDetail));
        binding.numericalSix.setSuffix(ContractDataCache.getMarginCoin(symbolDetail));
        // Slider text is recomputed from the new tags.
        refreshSliderValueText();
    }

    public void registerAssetsCallback() {
        // Called from onStart; unregisterAssetsCallback in onDestroyView removes the same
        // listener.
        CallbackRouter.registerPersonalAsset(assetsListener);
    }

    public void unregisterAssetsCallback() {
        CallbackRouter.unregisterPersonalAsset(assetsListener);
    }

    public void onAssetsUpdated(FuturesAssetsEntity assetsEntity) {
        // Redraws the balance from the pushed entity, then the openable volumes from the cache.
        setAvailableAssets(assetsEntity);
        refreshAvailableVolumes();
    }

    public void showTransferDialog(String assetCurrency, int transferKind) {
        // Shown under the tag that registerResultListeners listens on for transfer results.
        FuturesTransferBottomDialog.newInstance(
                assetCurrency,
                symbolDetail.getSettleCoin(),
                transferKind)
                .show(getChildFragmentManager(), "ContractTransferBottomDialog");
    }

    public LeverageRiskLimitEntity getLeverageRiskLimit(int id) {
        // Risk limit for this symbol; getMaxLeverageValue and getMarginModeValue ask for id 1 for
        // long and 2 for short.
        return ContractDataCache.getLeverageRiskLimit(symbolDetail.getSymbol(), id);
    }

}
