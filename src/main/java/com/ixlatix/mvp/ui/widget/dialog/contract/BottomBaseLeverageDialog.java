/*
 * Provides the shared base for bottom-sheet dialogs that change a contract's leverage. In onCreate
 * it loads assets, ticker and risk limit for the subclass-supplied symbolDetail from
 * ContractDataCache. The numeric marginMode (0, 1 or 2) picks which of the many leverage fields
 * the getters read and which one setLeverageValue writes. Liquidation prices are fetched through
 * FuturesService into one of two subscriber slots, whose results reach the onLeverageSuccess and
 * onLeverageFailed hooks on the main thread. applyLeverage posts the chosen values as a fragment
 * result, and trackLeverageEvent reports at most one click event per dialog instance.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.text.Spanned;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.context.HasAppComponent;
import builder.BottomDialogBuilder;
import app.callback3.DataListener;
import app.common.util.ContractDataCache;
import app.common.util.FuturesCalculator;
import app.di5.AppComponent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.net.observer.CallbackObserver;
import io.reactivex.schedulers.Schedulers;
import toast.ToastHelper;
import app.util.UiUtils;

import com.google.gson.Gson;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageInfoEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity;
import com.ixlatix.mvp.ui.adapter.futures.LeverageInfoShowAdapter;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleBottomDialog;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public abstract class BottomBaseLeverageDialog extends BaseBottomDialogV2 {
    /**
     * Captured from getContext() in onCreate, so it stays null until then.
     */
    protected Context context;

    /**
     * Created lazily by the first liquidation-price fetch and reused afterwards.
     */
    protected FuturesService futuresService;

    /**
     * Slot used when a fetch passes primary = true; any earlier observer in the slot is disposed
     * before a new one replaces it.
     */
    protected CallbackObserver<String> isolatedSubscriber;
    /**
     * Slot used when a fetch passes primary = false.
     */
    protected CallbackObserver<String> crossSubscriber;

    /**
     * Must be non-null by the time onCreate runs, since onCreate reads its settle coin and symbol
     * right after onPreCreate.
     */
    protected FuturesMarketSymbolDetailEntity symbolDetail;

    @Nullable
    protected FuturesAssetsEntity assets;
    protected FuturesTickerEntity ticker;
    protected LeverageRiskLimitEntity riskLimit;

    @Nullable
    protected FuturesHoldPositionEntity holdPosition;

    /**
     * Returned by getPositionType only when marginMode is 2; crossPositionType is returned for
     * every other mode.
     */
    protected int isolatedPositionType;
    protected int crossPositionType;
    /**
     * Returned by getAltLeverage when marginMode is 2 and written by setLeverageValue in that
     * mode; defaultLeverage plays the same role for other modes.
     */
    protected int altLeverage;
    /**
     * Upper bound returned by getMaxLeverage when marginMode is 1; crossMinLeverage is the bound
     * for modes other than 0 and 1.
     */
    protected int crossMaxLeverage = 0;
    protected int crossMinLeverage = 0;
    /**
     * getPendingLeverage returns pendingLeverageA only for modes other than 0 and 1, and
     * pendingLeverageB for modes 0 and 1.
     */
    protected int pendingLeverageA;
    protected int pendingLeverageB;
    /**
     * getLeverage reads isolatedLeverage for mode 0, currentLeverage for mode 1 and
     * maxLeverageCross for any other mode.
     */
    protected int maxLeverageCross;
    protected int defaultLeverage;
    protected int currentLeverage;

    protected int isolatedLeverage;
    /**
     * Written by setLeverageValue when marginMode is 0.
     */
    protected int pendingRiskLevel;

    /**
     * When false, trackLeverageEvent reports the checkbox state as null.
     */
    protected boolean hasCheckBox;

    protected LoadingProgressDialog loadingDialog;

    /**
     * Bound to the main looper; onDestroy removes every callback and message posted to it.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected RecyclerView leverageListView;
    protected TextView leverageTipView;
    protected TextView maxVolumeView;
    protected LeverageInfoShowAdapter infoAdapter;

    protected boolean confirmed = false;
    /**
     * Returned by getMaxLeverage as the bound when marginMode is 0.
     */
    protected int minLeverage = 0;
    /**
     * 0 makes isCrossMode true, 1 makes isIsolatedMode true and 2 makes isPositionMode true; it
     * defaults to 1.
     */
    protected int marginMode = 1;
    /**
     * Sent with isolatedFlag in click tracking, except on the "margin_mode" page.
     */
    protected boolean hasPositionChange = false;
    protected boolean isolatedFlag = false;
    /**
     * onCreate asks for the risk limit of position type 1 when this is 1, and of type 2 for any
     * other value.
     */
    protected int dialogType = 1;

    /**
     * updateLiquidatePrice writes index 4, so the list must already hold the five rows laid out by
     * buildLeverageInfoList.
     */
    protected List<LeverageInfoEntity> leverageInfoList = new ArrayList<>();
    protected LeverageResultListener resultListener;
    protected RecyclerView infoListView;

    protected UnderlineCheckBoxView marginModeCheckBox;
    protected FontTextView riskTipView;

    /**
     * Set by the first trackLeverageEvent call, so later calls on the same instance report
     * nothing.
     */
    private boolean trackingSent;

    /**
     * Receives the code and message of a failed liquidation-price request; successful responses
     * are not passed to it.
     */
    public interface LeverageResultListener {
        void onResult(int code, String message);
    }

    /**
     * Closes only the loading dialog, not this bottom sheet; the anonymous observers call it to
     * reach the private dismissLoading.
     */
    static void dismissDialog(BottomBaseLeverageDialog bottomBaseLeverageDialog) {
        bottomBaseLeverageDialog.dismissLoading();
    }

    /**
     * Colours only the first occurrence of keyword with the theme's textPrimary colour; e.g. text
     * "Max 10 BTC" with keyword "10 BTC" gives indexOf 4 and a span over 4..10. The text comes
     * back unstyled when either string is empty, the keyword is absent or the dialog has no
     * context.
     */
    private CharSequence highlightKeyword(String text, String keyword) {
        int indexOf;
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword) || (indexOf = text.indexOf(keyword)) < 0) {
            return text;
        }
        Context context = getContext();
        if (context == null) {
            return text;
        }
        SpannableString spannableString = new SpannableString(text);
        // Text typed at the edges does not take the colour.
        spannableString.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textPrimary)), indexOf, keyword.length() + indexOf, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private CharSequence formatWithHighlight(String key, String value) {
        // A null value becomes "", and highlightKeyword then returns the formatted string unstyled
        // because the keyword is empty.
        if (value == null) {
            value = "";
        }
        return highlightKeyword(ResourceStrings.formatString(key, value), value);
    }

    @Nullable
    private String calcMaxOpenableVolume() {
        if (this.symbolDetail == null || this.ticker == null || this.assets == null || (isCrossMode() && this.riskLimit == null)) {
            return null;
        }
        String calcLeverageVolume2;
        // Mode 0 sizes one side only: side 1 when the risk limit's position type is 1, otherwise
        // side 3, using available balance adjusted by calcRiskAmountWithPnl.
        if (isCrossMode()) {
            boolean isLong = this.riskLimit.getPositionType().intValue() == 1;
            int side = isLong ? 1 : 3;
            // When the cache gives no market price, the ticker's last price is used instead.
            String marketPriceText = ContractDataCache.getMarketPrice(this.symbolDetail, this.ticker, true);
            String available = FuturesCalculator.calcRiskAmountWithPnl(this.assets.getAvailableBalance(), this.symbolDetail, isLong);
            calcLeverageVolume2 = calcLeverageVolume(this.symbolDetail, available, TextUtils.isEmpty(marketPriceText) ? this.ticker.getLastPrice() : marketPriceText, this.ticker.getFairPrice(), side, this.riskLimit.getPositionType());
        } else {
            // Other modes size both side 1 (position type 1) and side 3 (position type 2), each
            // with its own market price.
            String marketPriceText = ContractDataCache.getMarketPrice(this.symbolDetail, this.ticker, true);
            String available = FuturesCalculator.formatAvailableBalance(this.assets.getAvailableBalance(), this.symbolDetail);
            String calcLeverageVolume = calcLeverageVolume(this.symbolDetail, available, TextUtils.isEmpty(marketPriceText) ? this.ticker.getLastPrice() : marketPriceText, this.ticker.getFairPrice(), 1, 1);
            String marketPriceText2 = ContractDataCache.getMarketPrice(this.symbolDetail, this.ticker, false);
            calcLeverageVolume2 = calcLeverageVolume(this.symbolDetail, available, TextUtils.isEmpty(marketPriceText2) ? this.ticker.getLastPrice() : marketPriceText2, this.ticker.getFairPrice(), 3, 2);
            boolean isLimitOrderMode = ContractDataCache.usesDefaultPlaceOrderType();
            // The first result is kept when usesDefaultPlaceOrderType is false and marginMode is
            // 1, or when it is true and the first is not larger than the second (e.g. 4 vs 6 keeps
            // 4). Otherwise the second result is kept.
            if ((!isLimitOrderMode && isIsolatedMode()) || (isLimitOrderMode && DecimalUtils.compare(calcLeverageVolume, calcLeverageVolume2) <= 0)) {
                calcLeverageVolume2 = calcLeverageVolume;
            }
        }
        String value = FuturesCalculator.formatOrderVolume(this.symbolDetail, calcLeverageVolume2, this.ticker.getLastPrice());
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return AmountFormatter.formatDefault(value);
    }

    protected static Bundle buildArgs(@NonNull String title, @NonNull String positive) {
        // Uses title mode 1 and bottom action mode 2, and returns only the built arguments.
        return new BottomDialogBuilder().setTitleMode(1).setTitle(title).setPositive(positive).setBottomActionMode(2).getArgs();
    }

    @NonNull
    private CallbackObserver<String> createLeverageSubscriber(final boolean primary, final boolean extra) {
        return new CallbackObserver<>(new DataListener<String>() {

            @Override
            public void onError(int code, String message) {
                // On error, the subclass hook runs first, then the loading dialog closes, then the
                // listener gets the server code and message.
                onLeverageFailed(primary, extra);
                dismissDialog(BottomBaseLeverageDialog.this);
                if (resultListener != null) {
                    resultListener.onResult(code, message);
                }
            }

            @Override
            public void onNext(String price) {
                dismissDialog(BottomBaseLeverageDialog.this);
                // An empty price closes the loading dialog but calls no hook, so the rows keep
                // whatever they showed before.
                if (TextUtils.isEmpty(price)) {
                    return;
                }
                // The price is truncated to the symbol's price scale before it reaches the hook.
                onLeverageSuccess(primary, DecimalUtils.truncateStripped(price, symbolDetail.getPriceScale()), extra);
            }
        });
    }

    @Nullable
    private String getMaxRiskLimitText() {
        FuturesMarketSymbolEntity futuresMarketSymbolEntity = this.symbolDetail;
        if (futuresMarketSymbolEntity == null) {
            return null;
        }
        // Uses the current getLeverage value and isolated flag, so the text follows marginMode.
        String maxRiskLimitVol = futuresMarketSymbolEntity.getMaxRiskLimitVol(getLeverage(), isIsolatedMode());
        LeverageRiskLimitEntity leverageRiskLimitEntity = this.riskLimit;
        // When the system imposes a limit, the smaller of the symbol cap and the risk limit's view
        // volume is used; e.g. min(500, 300) gives 300.
        if (leverageRiskLimitEntity != null && leverageRiskLimitEntity.isLimitBySys()) {
            maxRiskLimitVol = DecimalUtils.min(maxRiskLimitVol, this.riskLimit.getMaxVolView());
        }
        if (TextUtils.isEmpty(maxRiskLimitVol)) {
            return null;
        }
        // Volume-based limits are converted with the ticker's last price and need a ticker; other
        // limits are formatted as they are.
        if (this.symbolDetail.isRiskLimitByVolume()) {
            FuturesTickerEntity futuresTickerEntity = this.ticker;
            if (futuresTickerEntity == null) {
                return null;
            }
            String value = FuturesCalculator.formatOrderVolume(this.symbolDetail, maxRiskLimitVol, futuresTickerEntity.getLastPrice());
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            return AmountFormatter.formatDefault(value);
        }
        return AmountFormatter.formatDefault(maxRiskLimitVol);
    }

    @Nullable
    private String getMaxRiskLimitUnit() {
        FuturesMarketSymbolEntity futuresMarketSymbolEntity = this.symbolDetail;
        if (futuresMarketSymbolEntity == null) {
            return null;
        }
        // Picks the unit that matches how getMaxRiskLimitText formatted the value: margin coin for
        // volume-based limits, the symbol's own unit otherwise.
        if (futuresMarketSymbolEntity.isRiskLimitByVolume()) {
            return ContractDataCache.getMarginCoin(this.symbolDetail);
        }
        return this.symbolDetail.getMaxRiskLimitVolUnit();
    }

    // Openable volume, capped by what is left of the risk limit after held and pending volume
    private String calcLeverageVolume(FuturesMarketSymbolEntity futuresMarketSymbolEntity, String available, String price, String fairPrice, int side, int positionType) {
        boolean isLong = positionType == 1;
        String openable = FuturesCalculator.calcCloseAmount(side, futuresMarketSymbolEntity, available, price, String.valueOf(getLeverage()));
        String maxRiskLimitVol = futuresMarketSymbolEntity.getMaxRiskLimitVol(getLeverage(), isIsolatedMode());
        // A cap that is not volume-based is first converted through calcMarginCurrency at the fair
        // price, so it is in the same units as the held and pending volumes.
        if (!futuresMarketSymbolEntity.isRiskLimitByVolume()) {
            maxRiskLimitVol = FuturesCalculator.calcMarginCurrency(futuresMarketSymbolEntity, maxRiskLimitVol, 2, fairPrice);
        }
        FuturesHoldPositionEntity cachedHoldPosition = ContractDataCache.getHoldingPosition(futuresMarketSymbolEntity.getSymbol(), isLong);
        if (cachedHoldPosition != null) {
            maxRiskLimitVol = DecimalUtils.subtract(maxRiskLimitVol, cachedHoldPosition.getHoldVol());
        }

        String[] strArr = new String[2];
        strArr[0] = openable;
        strArr[1] = DecimalUtils.max(DecimalUtils.zeroValue, DecimalUtils.subtract(maxRiskLimitVol, ContractDataCache.calcRemainingVolBySide(futuresMarketSymbolEntity.getSymbol(), side)));
        return DecimalUtils.min(strArr);
    }

    private void trackPageView() {
        String pageName = getPageName();
        FuturesMarketSymbolEntity futuresMarketSymbolEntity = this.symbolDetail;
        // Pending leverage is sent only when positive; a missing symbol detail sends a null
        // symbol.
        FuturesTrackingHelper.LeverageTracker.reportPopupShow(pageName, futuresMarketSymbolEntity == null ? null : futuresMarketSymbolEntity.getSymbol(), getPositionType(), getPendingLeverage() > 0 ? String.valueOf(getPendingLeverage()) : null, getPositionId(), isIsolatedMode());
    }

    private void dismissLoading() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * Returns true when the change must be blocked, after showing a toast; false means it may go
     * ahead. Leverage is compared as decimal strings against the symbol's minimum and
     * getMaxLeverage. symbolDetail must be non-null.
     */
    protected boolean checkLeverageValid() {
        String symbol = this.symbolDetail.getSymbol();
        int leverage = getLeverage();
        String valueOf = "" + this.symbolDetail.getMinLeverage();
        if (DecimalUtils.compare("" + leverage, valueOf) < 0) {
            ToastHelper.showError(ResourceStrings.formatString("ob_contract_min_leverage_tips", valueOf));
            return true;
        }
        String valueOf2 = String.valueOf(getMaxLeverage());
        if (DecimalUtils.compare("" + leverage, valueOf2) > 0) {
            ToastHelper.showError(ResourceStrings.formatString("ob_contract_max_leverage_tips", valueOf2));
            return true;
        }
        // Mode 0 is blocked by any active order, plan order or track order on the symbol.
        if (isCrossMode()) {
            List<FuturesCurrentEntrustEntity> symbolEntrusts = ContractDataCache.getActiveEntrustsBySymbol(symbol);
            List<FuturesUserPlanOrderEntity> symbolPlanOrders = ContractDataCache.getActivePlanOrdersBySymbol(symbol);
            List<FuturesUserTrackOrderEntity> symbolTrackOrders = ContractDataCache.getActiveTrackOrdersBySymbol(symbol);
            if (ListUtils.isEmpty(symbolEntrusts) && ListUtils.isEmpty(symbolPlanOrders) && ListUtils.isEmpty(symbolTrackOrders)) {
                return false;
            }
            // The toast wording depends on isMarginModeVisible, which is false unless a subclass
            // overrides it.
            if (isMarginModeVisible()) {
                ToastHelper.showError(ResourceStrings.getString("ob_contract_positionmode_tips"));
                return true;
            }
            ToastHelper.showError(ResourceStrings.getString("ob_contract_leverage_tips"));
            return true;
        }
        // Other modes look at sides 1 and 3 separately across all three order kinds, and any one
        // non-empty list blocks the change.
        List<FuturesCurrentEntrustEntity> entrustsBySide = ContractDataCache.getActiveEntrustsBySide(symbol, 1);
        List<FuturesUserPlanOrderEntity> planOrdersBySide = ContractDataCache.getActivePlanOrdersBySide(symbol, 1);
        List<FuturesUserTrackOrderEntity> trackOrdersBySide = ContractDataCache.getActiveTrackOrdersBySide(symbol, 1);
        List<FuturesCurrentEntrustEntity> entrustsBySide2 = ContractDataCache.getActiveEntrustsBySide(symbol, 3);
        List<FuturesUserPlanOrderEntity> planOrdersBySide2 = ContractDataCache.getActivePlanOrdersBySide(symbol, 3);
        List<FuturesUserTrackOrderEntity> trackOrdersBySide2 = ContractDataCache.getActiveTrackOrdersBySide(symbol, 3);
        if (ListUtils.isEmpty(entrustsBySide) && ListUtils.isEmpty(planOrdersBySide) && ListUtils.isEmpty(trackOrdersBySide) && ListUtils.isEmpty(entrustsBySide2) && ListUtils.isEmpty(planOrdersBySide2) && ListUtils.isEmpty(trackOrdersBySide2)) {
            return false;
        }
        if (isMarginModeVisible()) {
            ToastHelper.showError(ResourceStrings.getString("ob_contract_positionmode_tips"));
            return true;
        }
        ToastHelper.showError(ResourceStrings.getString("ob_contract_leverage_tips"));
        return true;
    }

    protected void closeDialog() {
        // The pending tracking event is cleared before dismissing; dismissAllowingStateLoss lets
        // this run even after the host has saved its state.
        FuturesTrackingHelper.LeverageTracker.clearPendingEvent();
        dismissAllowingStateLoss();
    }

    @Nullable
    protected String getPositionId() {
        FuturesHoldPositionEntity futuresHoldPositionEntity = this.holdPosition;
        // Both a missing position and an empty id give null, so callers only need one check.
        if (futuresHoldPositionEntity == null || TextUtils.isEmpty(futuresHoldPositionEntity.getPositionId())) {
            return null;
        }
        return this.holdPosition.getPositionId();
    }

    protected String formatMargin(@NonNull FuturesHoldPositionEntity futuresHoldPositionEntity, String leverage) {
        // Margin the position would need at the given leverage string, truncated to the symbol's
        // amount scale and followed by the settle coin.
        String margin = FuturesCalculator.calcPositionMargin(this.symbolDetail, futuresHoldPositionEntity, leverage);
        // shouldShowMargin is true by default, so the floor at the position's current im applies
        // only in subclasses that return false.
        if (!shouldShowMargin()) {
            margin = DecimalUtils.max(margin, futuresHoldPositionEntity.getIm());
        }
        return TextUtil.joinWithSpace(AmountFormatter.formatPlain(DecimalUtils.truncateStripped(margin, this.symbolDetail.getAmountScale())), this.symbolDetail.getSettleCoin());
    }

    /**
     * Posts positionId and the current getLeverage value as a JSON body. The loading dialog is
     * shown only when showLoading is true, and the observer gets extra = false.
     */
    protected void fetchIsolatedLiquidatePrice(String positionId, boolean showLoading, boolean primary) {
        Context context = getContext();
        // Without a context, neither the loading dialog nor the request is started, so nothing
        // happens.
        if (context == null) {
            return;
        }
        Object appContext = Objects.requireNonNull(AppSession.getAppContext());
        AppComponent appComponent = ((HasAppComponent) appContext).getAppComponent();
        if (this.futuresService == null) {
            this.futuresService = appComponent.serviceManager().createService(FuturesService.class);
        }
        if (this.loadingDialog == null) {
            LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(context);
            this.loadingDialog = loadingProgressDialog;
            loadingProgressDialog.setLoadingText(ResourceStrings.getString("ob_common_loading_tip"));
        }
        // Disposing the old observer in the same slot first means only the latest request's result
        // reaches the hooks.
        if (primary) {
            if (this.isolatedSubscriber != null) {
                this.isolatedSubscriber.dispose();
            }
            this.isolatedSubscriber = createLeverageSubscriber(true, false);
        } else {
            if (this.crossSubscriber != null) {
                this.crossSubscriber.dispose();
            }
            this.crossSubscriber = createLeverageSubscriber(false, false);
        }
        if (showLoading) {
            this.loadingDialog.show();
        }
        HashMap map = new HashMap();
        map.put("positionId", positionId);
        map.put("leverage", String.valueOf(getLeverage()));
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the hooks touch views.
        this.futuresService.getLiquidatePriceWithIsolatedHoldPos(RequestBody.create(new Gson().toJson(map), Api.JSON)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(primary ? this.isolatedSubscriber : this.crossSubscriber);
    }

    /**
     * Builds five placeholder rows in a fixed order: an index 0 title row, an index 1 header with
     * before/after captions, index 2 margin mode or leverage, index 3 protection value and index 4
     * liquidation price. updateLiquidatePrice depends on index 4 being the liquidation price.
     */
    public List<LeverageInfoEntity> buildLeverageInfoList() {
        ArrayList list = new ArrayList();
        LeverageInfoEntity leverageInfoEntity = new LeverageInfoEntity(new SpannableString("--"), 0);
        list.add(leverageInfoEntity);
        String beforeTitle = ResourceStrings.getString("ob_common_begin_modify");
        String afterTitle = ResourceStrings.getString("ob_common_after_modify");
        list.add(new LeverageInfoEntity("", beforeTitle, afterTitle));
        // With the default isMarginModeVisible, row 2 is the leverage row.
        if (isMarginModeVisible()) {
            list.add(new LeverageInfoEntity(ResourceStrings.getString("ob_contract_margin_mode_title"), "--", "--"));
        } else {
            list.add(new LeverageInfoEntity(ResourceStrings.getString("ob_contract_leverage"), "--", "--"));
        }
        list.add(new LeverageInfoEntity(ResourceStrings.getString("ob_contract_position_protect_value"), "--", "--"));
        list.add(new LeverageInfoEntity(ResourceStrings.getString("ob_force_close_price"), "--", "--"));
        return list;
    }

    protected WrapContentLinearLayoutManager createLayoutManager() {
        // Vertical scrolling is always reported as unavailable, so the list never scrolls itself.
        return new WrapContentLinearLayoutManager(getContext()) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * Unlike the isolated variant, it always shows the loading dialog, sends only the position id
     * as a query map without the leverage, and forwards extra to the hooks.
     */
    protected void fetchCrossLiquidatePrice(String positionId, boolean primary, boolean extra) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Object appContext = Objects.requireNonNull(AppSession.getAppContext());
        AppComponent appComponent = ((HasAppComponent) appContext).getAppComponent();
        if (this.futuresService == null) {
            this.futuresService = appComponent.serviceManager().createService(FuturesService.class);
        }
        if (this.loadingDialog == null) {
            LoadingProgressDialog loadingProgressDialog = new LoadingProgressDialog(context);
            this.loadingDialog = loadingProgressDialog;
            loadingProgressDialog.setLoadingText(ResourceStrings.getString("ob_common_loading_tip"));
        }
        if (primary) {
            if (this.isolatedSubscriber != null) {
                this.isolatedSubscriber.dispose();
            }
            this.isolatedSubscriber = createLeverageSubscriber(true, extra);
        } else {
            if (this.crossSubscriber != null) {
                this.crossSubscriber.dispose();
            }
            this.crossSubscriber = createLeverageSubscriber(false, extra);
        }
        this.loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", positionId);
        this.futuresService.getLiquidatePriceWithCrossHoldPos(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(primary ? this.isolatedSubscriber : this.crossSubscriber);
    }

    /**
     * Mode 0 returns minLeverage, mode 1 returns crossMaxLeverage and any other mode returns
     * crossMinLeverage.
     */
    protected int getMaxLeverage() {
        int mode = this.marginMode;
        if (mode == 0) {
            return this.minLeverage;
        }
        if (mode != 1) {
            return this.crossMinLeverage;
        }
        return this.crossMaxLeverage;
    }

    /**
     * Runs the same sizing as calcMaxOpenableVolume but returns styled text with the margin coin.
     * Missing data gives a "--" placeholder instead of null, and an empty formatted volume is not
     * turned into null here.
     */
    protected CharSequence getMaxOpenableText() {
        if (this.symbolDetail == null || this.ticker == null || this.assets == null || (isCrossMode() && this.riskLimit == null)) {
            // getMarginCoin is called here even when symbolDetail is null.
            String marginCurrencyName = ContractDataCache.getMarginCoin(this.symbolDetail);
            String placeholder = TextUtil.joinWithSpace("--", marginCurrencyName);
            return highlightKeyword(TextUtil.joinWithSpace(ResourceStrings.formatString("ob_contract_market_price_max_openable", "--"), marginCurrencyName), placeholder);
        }
        String calcLeverageVolume2;
        if (isCrossMode()) {
            boolean isLong = this.riskLimit.getPositionType().intValue() == 1;
            int side = isLong ? 1 : 3;
            String marketPriceText = ContractDataCache.getMarketPrice(this.symbolDetail, this.ticker, true);
            String available = FuturesCalculator.calcRiskAmountWithPnl(this.assets.getAvailableBalance(), this.symbolDetail, isLong);
            calcLeverageVolume2 = calcLeverageVolume(this.symbolDetail, available, TextUtils.isEmpty(marketPriceText) ? this.ticker.getLastPrice() : marketPriceText, this.ticker.getFairPrice(), side, this.riskLimit.getPositionType());
        } else {
            String marketPriceText = ContractDataCache.getMarketPrice(this.symbolDetail, this.ticker, true);
            String available = FuturesCalculator.formatAvailableBalance(this.assets.getAvailableBalance(), this.symbolDetail);
            String calcLeverageVolume = calcLeverageVolume(this.symbolDetail, available, TextUtils.isEmpty(marketPriceText) ? this.ticker.getLastPrice() : marketPriceText, this.ticker.getFairPrice(), 1, 1);
            String marketPriceText2 = ContractDataCache.getMarketPrice(this.symbolDetail, this.ticker, false);
            calcLeverageVolume2 = calcLeverageVolume(this.symbolDetail, available, TextUtils.isEmpty(marketPriceText2) ? this.ticker.getLastPrice() : marketPriceText2, this.ticker.getFairPrice(), 3, 2);
            boolean isLimitOrderMode = ContractDataCache.usesDefaultPlaceOrderType();
            if ((!isLimitOrderMode && isIsolatedMode()) || (isLimitOrderMode && DecimalUtils.compare(calcLeverageVolume, calcLeverageVolume2) <= 0)) {
                calcLeverageVolume2 = calcLeverageVolume;
            }
        }
        String joinWithSpace = TextUtil.joinWithSpace(AmountFormatter.formatDefault(FuturesCalculator.formatOrderVolume(this.symbolDetail, calcLeverageVolume2, this.ticker.getLastPrice())), ContractDataCache.getMarginCoin(this.symbolDetail));
        // The value is wrapped as left-to-right text so the number and coin keep their order in
        // right-to-left layouts.
        return formatWithHighlight("ob_contract_market_price_max_openable", TextUtil.wrapLtr(joinWithSpace));
    }

    protected int getLeverage() {
        int mode = this.marginMode;
        if (mode == 0) {
            return this.isolatedLeverage;
        }
        if (mode != 1) {
            return this.maxLeverageCross;
        }
        return this.currentLeverage;
    }

    protected int getPendingLeverage() {
        int mode = this.marginMode;
        // Modes 0 and 1 both read pendingLeverageB; only other modes read pendingLeverageA.
        return mode == 0 ? this.pendingLeverageB : mode != 1 ? this.pendingLeverageA : this.pendingLeverageB;
    }

    protected int getAltLeverage() {
        // Mode 2 reads altLeverage; every other mode reads defaultLeverage.
        return isPositionMode() ? this.altLeverage : this.defaultLeverage;
    }

    protected int getPositionType() {
        return isPositionMode() ? this.isolatedPositionType : this.crossPositionType;
    }

    protected String decorateValue(Object value) {
        // Appends "X" to the value's string form, e.g. 20 becomes "20X".
        return value + "X";
    }

    protected boolean shouldShowMargin() {
        return true;
    }

    protected boolean isIsolatedMode() {
        return this.marginMode == 1;
    }

    protected boolean isMarginModeVisible() {
        return false;
    }

    protected boolean isCrossMode() {
        return this.marginMode == 0;
    }

    protected boolean isPositionMode() {
        return this.marginMode == 2;
    }

    protected void trackLeverageEvent(@NonNull String action) {
        // Because of this flag, applyLeverage's "Confirm" report is the only one sent even when
        // the dismissal that follows calls this again with "Outside".
        if (this.trackingSent) {
            return;
        }
        this.trackingSent = true;
        String pageName = getPageName();
        // On the "margin_mode" page the flags, openable volume, margin coin and risk-limit fields
        // are all sent as null.
        boolean isMarginModePage = "margin_mode".equals(pageName);
        // The checkbox state is reported only when the dialog has one and it is on screen; otherwise
        // it is reported as null.
        Boolean checked = (!this.hasCheckBox || this.marginModeCheckBox == null || this.marginModeCheckBox.getVisibility() != View.VISIBLE) ? null : Boolean.valueOf(this.marginModeCheckBox.isChecked());
        int pendingLeverage = getPendingLeverage();
        int leverage = getLeverage();
        // The two leverages are sent only when positive, and getPositionType compared with
        // getAltLeverage is passed as a flag.
        FuturesTrackingHelper.LeverageTracker.reportPopupClick(pageName, this.symbolDetail == null ? null : this.symbolDetail.getSymbol(), getPositionType(), getAltLeverage(), pendingLeverage > 0 ? String.valueOf(pendingLeverage) : null, leverage > 0 ? String.valueOf(leverage) : null, checked, getPositionType() != getAltLeverage(), getPositionId(), action, isMarginModePage ? null : Boolean.valueOf(this.isolatedFlag), isMarginModePage ? null : Boolean.valueOf(this.hasPositionChange), isMarginModePage ? null : calcMaxOpenableVolume(), isMarginModePage ? null : ContractDataCache.getMarginCoin(this.symbolDetail), isMarginModePage ? null : getMaxRiskLimitText(), isMarginModePage ? null : getMaxRiskLimitUnit(), isIsolatedMode());
    }

    /**
     * Called on the main thread after a liquidation-price request fails, before the loading dialog
     * closes; the flags are the ones the fetch was started with.
     */
    protected void onLeverageFailed(boolean primary, boolean extra) {
    }

    /**
     * Called with the truncated liquidation price once a non-empty response arrives.
     */
    protected void onLeverageSuccess(boolean primary, String liquidatePrice, boolean extra) {
    }

    /**
     * Runs in onCreate before any field is loaded; a subclass must have symbolDetail set by the
     * end of this call.
     */
    protected void onPreCreate() {
    }

    @NonNull
    protected abstract String getPageName();

    /**
     * Tracks "Confirm" before dismissing, then posts the values under getResultKey through the
     * parent fragment manager. params and the symbol are added only when present, so a receiver
     * must allow for missing keys.
     */
    protected void applyLeverage(int leverageType, int positionType, int leverage, boolean marginModeChanged, @Nullable HashMap<String, Object> params) {
        trackLeverageEvent("Confirm");
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_result_confirm", true);
        bundle.putInt("key_result_leverage_type", leverageType);
        bundle.putInt("key_result_position_type", positionType);
        bundle.putInt("key_result_leverage", leverage);
        bundle.putBoolean("key_result_is_margin_mode_changed", marginModeChanged);
        if (params != null) {
            bundle.putSerializable("key_result_params", params);
        }
        if (this.symbolDetail != null) {
            bundle.putString("key_result_symbol", this.symbolDetail.getSymbol());
        }
        getParentFragmentManager().setFragmentResult(getResultKey(), bundle);
        dismissAllowingStateLoss();
    }

    public void setResultListener(LeverageResultListener leverageResultListener) {
        this.resultListener = leverageResultListener;
    }

    protected void updateRiskTip(int leverage) {
        // riskTipView must be bound; the tip shows the threshold from ContractDataCache whenever
        // the leverage counts as high.
        if (ContractDataCache.isHighLeverage(leverage)) {
            this.riskTipView.setVisibility(View.VISIBLE);
            this.riskTipView.setText(ResourceStrings.formatString("ob_future_risk_leverage_tips", Integer.valueOf(ContractDataCache.getRiskLevelThreshold())));
        } else {
            this.riskTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the leverage as an argument instead of calling getLeverage, so a candidate value can
     * be previewed before it is stored; maxVolumeView and symbolDetail must be set.
     */
    protected void updateMaxVolumeView(int leverage) {
        String text;
        String maxRiskLimitVol = this.symbolDetail.getMaxRiskLimitVol(leverage, isIsolatedMode());
        if (this.riskLimit != null && this.riskLimit.isLimitBySys()) {
            maxRiskLimitVol = DecimalUtils.min(maxRiskLimitVol, this.riskLimit.getMaxVolView());
        }
        if (this.symbolDetail.isRiskLimitByVolume()) {
            if (this.ticker == null) {
                // Without a ticker, "--" is shown when the symbol is cached with a coin unit or is
                // uncached with the unit checked by isUsdtUnit; other cases fall through and
                // format with an empty price.
                if (ContractDataCache.containsSymbol(this.symbolDetail.getSymbol()) && ContractDataCache.isCoinUnit(this.symbolDetail)) {
                    this.maxVolumeView.setText(formatWithHighlight("ob_contract_leverage_max_vol", "--"));
                    return;
                } else if (!ContractDataCache.containsSymbol(this.symbolDetail.getSymbol()) && ContractDataCache.isUsdtUnit(this.symbolDetail)) {
                    this.maxVolumeView.setText(formatWithHighlight("ob_contract_leverage_max_vol", "--"));
                    return;
                }
            }
            String marginCurrencyName = ContractDataCache.getMarginCoin(this.symbolDetail);
            FuturesTickerEntity futuresTickerEntity = this.ticker;
            String value = FuturesCalculator.formatOrderVolume(this.symbolDetail, maxRiskLimitVol, futuresTickerEntity == null ? "" : futuresTickerEntity.getLastPrice());
            text = TextUtil.wrapLtr(TextUtil.joinWithSpace(AmountFormatter.formatDefault(value), marginCurrencyName));
            this.maxVolumeView.setText(formatWithHighlight("ob_contract_leverage_max_vol", text));
        } else {
            // Value-based limits skip the price conversion and use the symbol's own unit under a
            // different string key.
            String joinWithSpace = TextUtil.joinWithSpace(AmountFormatter.formatDefault(maxRiskLimitVol), this.symbolDetail.getMaxRiskLimitVolUnit());
            text = TextUtil.wrapLtr(joinWithSpace);
            this.maxVolumeView.setText(formatWithHighlight("ob_contract_leverage_max_value", text));
        }
    }

    protected void setLeverageValue(int leverage) {
        // Mode 0 stores into pendingRiskLevel, mode 1 into defaultLeverage and mode 2 into
        // altLeverage.
        if (isCrossMode()) {
            this.pendingRiskLevel = leverage;
        } else if (isIsolatedMode()) {
            this.defaultLeverage = leverage;
        } else {
            this.altLeverage = leverage;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        onPreCreate();

        this.assets = ContractDataCache.getAssets(this.symbolDetail.getSettleCoin());
        this.ticker = ContractDataCache.getTicker(this.symbolDetail.getSymbol());
        // dialogType 1 requests the position-type-1 risk limit; any other value requests type 2.
        int positionType = this.dialogType != 1 ? 2 : 1;
        this.riskLimit = ContractDataCache.getLeverageRiskLimit(this.symbolDetail.getSymbol(), positionType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both observers prevents hooks from touching views after the dialog is gone.
        if (this.isolatedSubscriber != null) {
            this.isolatedSubscriber.dispose();
        }
        if (this.crossSubscriber != null) {
            this.crossSubscriber.dispose();
        }
        dismissLoading();
        // A null token removes every pending callback and message on the handler.
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        // Tracking runs before the base dismissal handling and is ignored if an event was already
        // sent.
        trackLeverageEvent("Outside");
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page-view report is sent each time the view is created.
        trackPageView();
    }

    /**
     * Writes to the view returned by getTitleView and does nothing when it is null.
     */
    protected void updateConfirmButton(boolean loggedIn) {
        if (getTitleView() == null) {
            return;
        }
        if (loggedIn) {
            getTitleView().setText(ResourceStrings.getString("ob_common_confirm"));
        } else {
            getTitleView().setText(ResourceStrings.getString("ob_common_change_after_login"));
        }
    }

    protected void showNoteDialog(String message) {
        // Single-action note sheet whose message is passed in the builder's args under
        // "arg_message" and which is hosted by this dialog's child fragment manager.
        BottomDialogBuilder dialogBuilder = new BottomDialogBuilder().setTitle(ResourceStrings.getString("ob_common_note_1")).setTitleMode(1).setBottomActionMode(1);
        dialogBuilder.setPositive(ResourceStrings.getString("ob_i_ready_know"));
        dialogBuilder.getArgs().putString("arg_message", message);
        SimpleBottomDialog.show(getChildFragmentManager(), dialogBuilder);
    }

    public void updateLiquidatePrice(LiquidatePriceEntity liquidatePriceEntity) {
        // The update is skipped unless the response carries a price and its position id matches
        // the position being edited, so a late response for another position is ignored.
        if (liquidatePriceEntity == null || TextUtils.isEmpty(liquidatePriceEntity.getLiquidatePrice()) || this.holdPosition == null || !this.holdPosition.getPositionId().equals(liquidatePriceEntity.getPositionId())) {
            return;
        }
        // Index 4 is the liquidation-price row from buildLeverageInfoList, and only its first
        // value is replaced.
        this.leverageInfoList.get(4).setOriginInfo(AmountFormatter.formatPlain(liquidatePriceEntity.getLiquidatePrice()));
        this.infoAdapter.notifyItemChanged(4);
    }
}
