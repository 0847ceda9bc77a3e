/*
 * Shows a bottom-sheet confirmation for a futures order built from a serialized
 * TransactionConfirmEntity, and reports the user's choice back to the parent fragment. onCreate
 * reads the entity and the remind flag from the arguments and may start an
 * estimated-liquidation-price request. getContentView then fills price, quantity, leverage,
 * margin, take-profit/stop-loss, estimated PnL and an auto-add-margin notice from
 * ContractDataCache lookups. The network reply later overwrites the liquidation price view.
 * Tapping the title view posts a result bundle and closes the dialog, and onDestroy disposes any
 * pending request.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.FuturesCalculator;

import app.callback3.ClickDebounceListener;
import app.callback3.DataListener;
import app.context.HasAppComponent;
import app.net.observer.CallbackObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.UiUtils;
import builder.BottomDialogBuilder;

import com.google.gson.Gson;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.TransactionConfirmEntity;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.utilslib.DecimalUtils;

import io.reactivex.schedulers.Schedulers;

import app.di5.AppComponent;
import com.ixlatix.client.R;

import java.util.Map;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

/**
 * 合约交易确认弹框
 */
public class FuturesTransactionConfirmDialog extends FuturesAnalyticsBottomDialog{

    /**
     * These view fields are assigned only in getContentView and bindLabels, so any method touching
     * them must run after the content view has been inflated.
     */
    private TextView contractNameView;
    private TextView priceView;
    private TextView quantityView;
    private TextView positionModeView;
    private CheckBoxView noMoreRemindCheckBox;
    private TextView tpSlView;
    private TextView marginView;
    private TextView pnlLabelView;
    private TextView pnlView;
    private TextView liquidatePriceView;
    private FontTextView deviateTipView;

    /**
     * Read from the "confirm_info" argument in onCreate; it stays null when there are no
     * arguments, and most rendering paths then skip their entity-dependent work.
     */
    private TransactionConfirmEntity confirmEntity;
    /**
     * Defaults to true and is replaced by the "no_more_remind_key" argument; it decides whether
     * the "don't show again" checkbox is visible at all.
     */
    private boolean noMoreRemind = true;
    /**
     * Uptime in milliseconds of the last accepted liquidation-price request, used only by the 500
     * ms guard in fetchLiquidatePrice.
     */
    private long lastClickTime;
    /**
     * Obtained lazily from the app component on the first fetch and reused after that.
     */
    private FuturesService futuresService;
    /**
     * Observer of the in-flight liquidation-price request; it is disposed before being replaced
     * and again in onDestroy, so at most one reply can reach the views.
     */
    private CallbackObserver liquidateObserver;

    /**
     * Posts the order parameters to calcEstLiquidatePrice and writes the returned "liquidatePrice"
     * into liquidatePriceView. The caller must ensure confirmEntity is non-null, because the
     * request map dereferences it.
     */
    private void fetchLiquidatePrice() {
        // Skip requests repeated within 500 ms.
        long now = SystemClock.elapsedRealtime();
        // Example: a call at uptime 10000 ms is accepted, and a second call at 10300 ms gives 300
        // < 500, so it returns without sending anything.
        if (now - lastClickTime < 500) {
            return;
        }
        lastClickTime = now;

        Context context = AppSession.getAppContext();
        // The application context must implement HasAppComponent. Otherwise the cast throws, and a
        // null context makes requireNonNull throw.
        AppComponent appComponent = java.util.Objects.requireNonNull(((HasAppComponent) context)).getAppComponent();

        if (futuresService == null) {
            futuresService = appComponent.serviceManager().obtainService(FuturesService.class);
        }
        // Disposing the previous observer stops an older, slower reply from overwriting the result
        // of this newer request.
        CallbackObserver local = liquidateObserver;
        if (local != null) {
            local.dispose();
        }

        liquidateObserver = new CallbackObserver<>(new DataListener<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> li) {
                // Runs on the main thread because of observeOn below. Each guard returns silently,
                // leaving the view at its initial "--" when the symbol is unknown or the reply
                // lacks a non-empty "liquidatePrice".
                FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(confirmEntity.getSymbol());
                if (symbolEntity == null) {
                    return;
                }
                if (CollectionCheckUtils.isMapEmpty(li)) {
                    return;
                }
                if (!li.containsKey("liquidatePrice")) {
                    return;
                }
                String liquidatePrice = li.get("liquidatePrice");
                if (TextUtils.isEmpty(liquidatePrice)) {
                    return;
                }
                // The raw price is cut to the symbol's price scale before formatting, then shown
                // in the theme's warning color followed by the quote coin.
                liquidatePrice = DecimalUtils.truncateStripped(liquidatePrice, symbolEntity.getPriceScale());
                liquidatePriceView.setTextColor(UiUtils.getThemeAttrData(requireContext(), com.ixlatix.client.R.attr.warning));
                liquidatePriceView.setText(TextUtil.joinWithSpace(AmountFormatter.formatWithFlag(liquidatePrice, true), symbolEntity.getQuoteCoin()));
            }

            // Failures are ignored on purpose here, so the liquidation price simply stays "--".
            @Override
            public void onError(int errorType, String msg) {
            }
        });

        // Side and openType are ints on the entity and are sent as strings; the map is serialized
        // with Gson into a JSON request body.
        RequestMap rbm = new RequestMap();
        rbm.put("symbol", confirmEntity.getSymbol());
        rbm.put("price", confirmEntity.getPrice());
        rbm.put("vol", confirmEntity.getQuantityVol());
        rbm.put("leverage", confirmEntity.getLeverage());
        rbm.put("side", String.valueOf(confirmEntity.getTradeSide()));
        rbm.put("type", confirmEntity.getType());
        rbm.put("openType", String.valueOf(confirmEntity.getOpenType()));
        RequestBody body = RequestBody.create(new Gson().toJson(rbm), Api.JSON);

        // The call runs on the io scheduler, and the result is delivered on the main thread so
        // onNext can update views directly.
        futuresService.calcEstLiquidatePrice(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(liquidateObserver);
    }

    /**
     * Returns "" when the symbol is not cached. Otherwise it converts the entity's volume through
     * FuturesCalculator at the entity's price, cuts it to the symbol's quantity scale and appends
     * the margin coin name.
     */
    private String buildQuantityText() {
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(confirmEntity.getSymbol());
        if (symbolEntity == null) {
            return "";
        }
        String quantity = FuturesCalculator.formatOrderVolume(symbolEntity, confirmEntity.getQuantityVol(), confirmEntity.getPrice());
        quantity = DecimalUtils.truncate(quantity, symbolEntity.getQuantityScale());
        String marginCoinName = ContractDataCache.getMarginCoin(symbolEntity);
        return TextUtil.joinWithSpace(
                AmountFormatter.formatWithFlag(quantity, true),
                marginCoinName);
    }

    /**
     * The title view acts as the confirm button. The result is posted under the same key that
     * getResultKey returns, with confirm=true and the checkbox state, then the dialog is dismissed
     * without throwing if state was already saved.
     */
    private void bindConfirmClick() {
        getTitleView().setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                reportOnce("Confirm");
                Bundle args = new Bundle();
                args.putBoolean("key_result_confirm", true);
                args.putBoolean("key_result_no_more_remind", noMoreRemindCheckBox.isChecked());
                getParentFragmentManager().setFragmentResult("transactionConfirmDialog", args);
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Returns true when hedge mode is off, when the entity is missing, or when it is not marked as
     * a selected open position. A true result suppresses the liquidation-price request and hides
     * both its label and its value.
     */
    private boolean shouldSkipConfirm() {
        if (!MyApplication.getApp().isHedgeModeEnabled()) {
            return true;
        }
        return confirmEntity == null || !confirmEntity.isSelectedOpenPos();
    }

    /**
     * Passes "" as the limit rate when the symbol is not cached. The only caller invokes this
     * inside the confirmEntity != null branch, since the first line dereferences it.
     */
    private boolean isPriceDeviating() {
        int side = confirmEntity.getTradeSide();
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(confirmEntity.getSymbol());
        String marketOrderPriceLimitRate1 = symbolEntity == null ? "" : symbolEntity.getMarketOrderPriceLimitRate1();
        return ContractDataCache.isPriceDeviated(side, ContractDataCache.getTicker(confirmEntity.getSymbol()), marketOrderPriceLimitRate1);
    }

    /**
     * Builds the base bottom-dialog arguments, titled by the close-type name for the trade side,
     * and adds the entity and the remind flag. These keys must match the ones read in onCreate.
     */
    public static FuturesTransactionConfirmDialog newInstance(@NonNull TransactionConfirmEntity item, boolean noMoreRemind) {
        FuturesTransactionConfirmDialog dialog = new FuturesTransactionConfirmDialog();
        Bundle bundle = new BottomDialogBuilder()
                .setTitleMode(1)
                .setTitle(ContractTradeUtils.getCloseTypeName(item.getTradeSide()))
                .setPositive(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(2)
                .getArgs();
        bundle.putSerializable("confirm_info", item);
        bundle.putBoolean("no_more_remind_key", noMoreRemind);

        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Must stay equal to the request key passed to setFragmentResult in bindConfirmClick, or
     * listeners registered with this key will never fire.
     */
    @NonNull
    @Override
    public String getResultKey() {
        return "transactionConfirmDialog";
    }

    @Override
    protected boolean shouldAdjustResize() {
        return false;
    }

    /**
     * Reports only after markOrderCreate has set the flag. The checkbox null check covers clicks
     * tracked before the content view exists, which are reported as unchecked.
     */
    @Override
    protected void trackClick(@NonNull String event) {
        Bundle args = requireArguments();
        if (args.getBoolean("analytics_order_create")) {
            FuturesTrackingHelper.OrderCreateTracker.reportPopupClick(noMoreRemindCheckBox != null && noMoreRemindCheckBox.isChecked(), event);
        }
    }

    /**
     * requireArguments throws if no arguments are set, so call this after newInstance. It mutates
     * the existing bundle, so the flag persists with the fragment's arguments.
     */
    public void markOrderCreate() {
        requireArguments().putBoolean("analytics_order_create", true);
    }

    /**
     * Inflates and binds the layout. The liquidation price starts as "--" and is later overwritten
     * by fetchLiquidatePrice. All entity-driven text, the deviation tip and the PnL are filled
     * only when confirmEntity is non-null; labels and the notice are always bound.
     */
    @Override
    public @NotNull View getContentView() {
        View root = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_futures_transaction_confirm, null, false);
        contractNameView = root.findViewById(R.id.tv_transaction_type);
        priceView = root.findViewById(2131431319);
        quantityView = root.findViewById(2131431346);
        positionModeView = root.findViewById(2131431122);
        noMoreRemindCheckBox = root.findViewById(2131427761);
        tpSlView = root.findViewById(R.id.tv_stop_price);
        marginView = root.findViewById(R.id.tv_deposit);
        pnlLabelView = root.findViewById(R.id.tv_est_pnl_title);
        pnlView = root.findViewById(R.id.tv_est_pnl_info);
        liquidatePriceView = root.findViewById(R.id.tv_estimate_force_close_price);
        liquidatePriceView.setText("--");
        if (shouldSkipConfirm()) {
            liquidatePriceView.setVisibility(View.GONE);
        }
        pnlLabelView.setText(ResourceStrings.getString("ob_est_pnl_tip"));

        // The checkbox is shown only when the caller passed noMoreRemind = true, so its checked
        // state is meaningful only in that case.
        noMoreRemindCheckBox.setVisibility(noMoreRemind ? View.VISIBLE : View.GONE);

        deviateTipView = root.findViewById(2131431325);

        if (confirmEntity != null) {
            contractNameView.setText(confirmEntity.getContractName());
            // Limit orders show the open price with the quote coin, while market orders replace it
            // with the localized market-price text.
            String price = TextUtil.joinWithSpace(AmountFormatter.formatWithFlag(confirmEntity.getOpenPrice(), true), confirmEntity.getQuoteCoin());
            if (confirmEntity.isMarketEntrustType()) {
                price = ResourceStrings.getString("ob_contarct_market_price");
            }
            priceView.setText(price);

            quantityView.setText(buildQuantityText());
            // openType 1 selects the isolated label and any other value the cross label. Example:
            // openType 1 with leverage 20 gives the isolated label, a space, and "20X".
            String leverageV = TextUtil.joinWithSpace(confirmEntity.getOpenType() == 1 ? ResourceStrings.getString("ob_trade_isolated_position") : ResourceStrings.getString("ob_cross_position"), confirmEntity.getLeverage() + "X");
            positionModeView.setText(leverageV);
            // A blank or null deposit is shown as "--" and is otherwise displayed unformatted.
            marginView.setText(TextUtil.isBlankOrNull(confirmEntity.getDepositUsed()) ? "--" : confirmEntity.getDepositUsed());

            bindTpSlText();

            // The tip is made visible only for market orders whose price deviates; otherwise it
            // keeps whatever visibility the layout declares.
            if (confirmEntity.isMarketEntrustType() && isPriceDeviating()) {
                deviateTipView.setText(ResourceStrings.getString("ob_contract_index_price_deviate_tips"));
                deviateTipView.setVisibility(View.VISIBLE);
            }

            // updatePnl writes to pnlLabelView and pnlView, so it must run after those views are
            // found above.
            updatePnl();
        }

        bindNoticeStatus(root);
        bindLabels(root);
        return root;
    }

    /**
     * Public hook for refreshing the PnL. Only market orders depend on the live ticker price,
     * while limit orders use the fixed open price. It must be called after getContentView, since
     * updatePnl touches views.
     */
    public void refreshPnlIfMarket() {
        if (confirmEntity == null) return;
        if (confirmEntity.isMarketEntrustType()) {
            updatePnl();
        }
    }

    /**
     * Sets the static captions. The quantity caption reads "estimated" only for market orders on
     * the long side.
     */
    private void bindLabels(View root) {
        TextView tvContractName = root.findViewById(R.id.tv_transaction_type_title);
        TextView tvPrice = root.findViewById(2131431333);
        TextView tvQuantity = root.findViewById(2131431350);
        TextView tvTitle = root.findViewById(2131431123);
        TextView tvTpSl = root.findViewById(R.id.tv_stop_price_title);
        TextView tvMargin = root.findViewById(R.id.tv_deposit_title);
        TextView tvLiquidate = root.findViewById(R.id.tv_estimate_force_close_price_hint);

        tvContractName.setText(ResourceStrings.getString("ob_contract"));
        tvPrice.setText(ResourceStrings.getString("ob_common_price"));
        if (confirmEntity != null && confirmEntity.isMarketEntrustType() && ContractTradeUtils.isLongSide(confirmEntity.getTradeSide())) {
            tvQuantity.setText(ResourceStrings.getString("ob_common_estimated_number"));
        } else {
            tvQuantity.setText(ResourceStrings.getString("ob_common_number"));
        }
        tvTitle.setText(ResourceStrings.getString("ob_order_leverage"));
        tvTpSl.setText(ResourceStrings.getString("ob_contract_stopLoss_1"));
        tvMargin.setText(ResourceStrings.getString("ob_contract_used_margin"));
        noMoreRemindCheckBox.setText(ResourceStrings.getString("ob_contract_dont_show_trade_confirm_tips"));
        tvLiquidate.setText(ResourceStrings.getString("ob_contract_qiang_ping_price_estimate"));

        // Hidden under the same condition as liquidatePriceView in getContentView, so the label
        // and its value disappear together.
        if (shouldSkipConfirm()) {
            tvLiquidate.setVisibility(View.GONE);
        }
    }

    /**
     * Renders "take/stop" with the take price in upColor, the slash in textPrimary and the stop
     * price in downColor. Only the long side fills real prices, so every other side shows "--/--";
     * for example, take "100" and stop "90" become "100/90".
     */
    private void bindTpSlText() {
        if (confirmEntity == null) return;
        String takeText = "--", stopText = "--";
        boolean isLongSide = ContractTradeUtils.isLongSide(confirmEntity.getTradeSide());
        if (isLongSide) {
            takeText = TextUtil.isBlankOrNull(confirmEntity.getTakeProfitPrice()) ? "--" : AmountFormatter.formatWithFlag(confirmEntity.getTakeProfitPrice(), true);
            stopText = TextUtil.isBlankOrNull(confirmEntity.getStopLossPrice()) ? "--" : AmountFormatter.formatWithFlag(confirmEntity.getStopLossPrice(), true);
        }
        Spannable spanPrice1 = new SpannableString(takeText);
        spanPrice1.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(requireContext(), com.ixlatix.client.R.attr.upColor)), 0, takeText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        Spannable spanSlash = new SpannableString("/");
        spanSlash.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(requireContext(), com.ixlatix.client.R.attr.textPrimary)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        Spannable spanPrice2 = new SpannableString(stopText);
        spanPrice2.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(requireContext(), com.ixlatix.client.R.attr.downColor)), 0, stopText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(spanPrice1).append(spanSlash).append(spanPrice2);
        tpSlView.setText(builder);
    }

    /**
     * Hides the notice unless shouldShowNotice allows it, and otherwise colors the embedded
     * highlight word inside the formatted label.
     */
    private void bindNoticeStatus(View root) {
        NoticeStatusView noticeStatusView = root.findViewById(R.id.notice_auto_add_margin);
        boolean isShowNotice = shouldShowNotice();
        noticeStatusView.setVisibility(isShowNotice ? View.VISIBLE : View.GONE);
        if (!isShowNotice) {
            return;
        }

        String highlight = ResourceStrings.getString("ob_have_open");
        String text = ResourceStrings.formatString("ob_futures_auto_add_margin_label", highlight);
        SpannableString spannable = new SpannableString(text);
        // If the highlight text is not found in the formatted string, no spans are applied; text
        // before the highlight is colored only when start > 0.
        int start = text.indexOf(highlight);
        if (start >= 0) {
            int preColor = UiUtils.getThemeAttrData(requireContext(), com.ixlatix.client.R.attr.textPrimary);
            int highlightColor = UiUtils.getThemeAttrData(requireContext(), com.ixlatix.client.R.attr.primary);
            if (start > 0) {
                spannable.setSpan(new ForegroundColorSpan(preColor), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannable.setSpan(new ForegroundColorSpan(highlightColor), start, start + highlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        noticeStatusView.setInfo(spannable);
    }

    /**
     * Returns true only for non-market orders with openType 1 on the long side and while
     * auto-add-margin is enabled in ContractDataCache.
     */
    private boolean shouldShowNotice() {
        if (confirmEntity == null) {
            return false;
        }
        if (confirmEntity.isMarketEntrustType()) {
            return false;
        }
        if (confirmEntity.getOpenType() != 1) {
            return false;
        }
        if (!ContractTradeUtils.isLongSide(confirmEntity.getTradeSide())) {
            return false;
        }
        return ContractDataCache.isAutoAddIm();
    }

    /**
     * Decides whether the PnL row is shown and, if so, computes the estimated PnL from the held
     * position, the ticker and the symbol. confirmEntity must be non-null.
     */
    private void updatePnl() {
        int tradeSide = confirmEntity.getTradeSide();

        // With hedge mode off, the row appears only for reduce-only orders; with hedge mode on, it
        // is hidden for trade sides 1 and 3.
        if (!MyApplication.getApp().isHedgeModeEnabled()) {
            if (!confirmEntity.isReduceOnly()) {
                pnlLabelView.setVisibility(View.GONE);
                pnlView.setVisibility(View.GONE);
                return;
            }
        } else {
            if (tradeSide == 1 || tradeSide == 3) {
                pnlLabelView.setVisibility(View.GONE);
                pnlView.setVisibility(View.GONE);
                return;
            }
        }

        pnlLabelView.setVisibility(View.VISIBLE);
        pnlView.setVisibility(View.VISIBLE);

        // Sides 4 and 3 pass true to getHoldingPosition and other sides pass false. With hedge
        // mode on, side 3 has already returned above.
        boolean isTpOrSlClose = tradeSide == 4 || tradeSide == 3;
        FuturesHoldPositionEntity positionEntity = ContractDataCache.getHoldingPosition(confirmEntity.getSymbol(), isTpOrSlClose);
        // These early returns leave the row visible with whatever text it already had, since the
        // visibility was set before the lookups.
        if (positionEntity == null) {
            return;
        }

        FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(confirmEntity.getSymbol());
        if (tickerEntity == null) {
            return;
        }

        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(confirmEntity.getSymbol());
        if (symbolEntity == null) {
            return;
        }

        // Market orders resolve the price from the ticker's last price, and other orders from the
        // entity's open price; both use the position's long/short direction.
        String nowPrice;
        if (confirmEntity.isMarketEntrustType()) {
            nowPrice = ContractTradeUtils.resolveDisplayPrice(tickerEntity, tickerEntity.getLastPrice(), positionEntity.isLongPosition(), true);
        } else {
            nowPrice = ContractTradeUtils.resolveDisplayPrice(tickerEntity, confirmEntity.getOpenPrice(), positionEntity.isLongPosition(), false);
        }

        String pnl;
        // An unresolvable price shows "--" in textPrimary instead of computing a PnL.
        if (TextUtils.isEmpty(nowPrice)) {
            pnlView.setTextColor(UiUtils.getThemeAttrData(requireContext(), com.ixlatix.client.R.attr.textPrimary));
            pnl = "--";
        } else {
            pnl = FuturesCalculator.calcPriceAdjustment(symbolEntity, positionEntity, nowPrice, confirmEntity.getQuantityVol());
            pnl = DecimalUtils.truncate(pnl, symbolEntity.getAmountScale());
            // Positive results get a "+" prefix and upColor (for example "12.5" becomes "+12.5").
            // Negative results keep their own minus sign in downColor, and zero is replaced by
            // zeroValue in textPrimary.
            int compare = DecimalUtils.compare(pnl, DecimalUtils.zeroValue);
            if (compare > 0) {
                pnl = "+" + pnl;
                pnlView.setTextColor(UiUtils.getThemeAttrData(requireContext(), com.ixlatix.client.R.attr.upColor));
            } else if (compare < 0) {
                pnlView.setTextColor(UiUtils.getThemeAttrData(requireContext(), com.ixlatix.client.R.attr.downColor));
            } else {
                pnlView.setTextColor(UiUtils.getThemeAttrData(requireContext(), com.ixlatix.client.R.attr.textPrimary));
                pnl = DecimalUtils.zeroValue;
            }
        }
        // The settle coin is appended in every path that reaches here, including the "--" case.
        pnlView.setText(TextUtil.joinWithSpace(pnl, symbolEntity.getSettleCoin()));
    }

    /**
     * Arguments are read before super.onCreate. The liquidation-price request starts only when an
     * entity exists and shouldSkipConfirm is false, which matches when the row is visible.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (null != arguments) {
            confirmEntity = (TransactionConfirmEntity) arguments.getSerializable("confirm_info");
            noMoreRemind = arguments.getBoolean("no_more_remind_key", true);
        }
        super.onCreate(savedInstanceState);
        if (confirmEntity != null && !shouldSkipConfirm()) {
            fetchLiquidatePrice();
        }
    }

    /**
     * Disposing the pending request keeps a late reply from touching views of a destroyed dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CallbackObserver local = liquidateObserver;
        if (local != null) {
            local.dispose();
        }
    }

    /**
     * The confirm listener is attached here, after the base class has set up the view, because it
     * needs getTitleView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindConfirmClick();
    }


}
