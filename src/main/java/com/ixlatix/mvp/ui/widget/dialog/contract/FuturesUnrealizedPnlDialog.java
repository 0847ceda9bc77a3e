/*
 * Shows a bottom dialog for one held futures position: its unrealized PnL against a selectable
 * price basis, its realized PnL, and a server-loaded split of that realized amount into close PnL,
 * funding and fees. onViewCreated reads the position from the arguments, takes the settle coin and
 * amount scale from ContractDataCache, fills every row, starts the detail request and wires the
 * listeners. The two basis buttons only change the in-memory priceBasis and recompute the
 * unrealized row. Clicking the title view stores the realized-PnL switch locally and, only when
 * the basis differs from the cached one, saves it to the server before updating the cache and
 * posting "update_contract_floating_pnl".
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.AnalyticsFacade;
import app.callback3.ClickDebounceListener;
import app.common.util.ContractDataCache;
import app.common.util.FuturesCalculator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.UiUtils;
import builder.BottomDialogBuilder;
import io.reactivex.schedulers.Schedulers;
import toast.ToastHelper;

import com.google.gson.Gson;
import com.ixlatix.R;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesRealisedPnlDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObSwitchView;
import com.ixlatix.utilslib.DecimalUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 合约模式下设置持仓未实现盈亏基准价
 *
 * @see BaseBottomDialogV2
 */
public class FuturesUnrealizedPnlDialog extends BaseBottomDialogV2 {
    private FontTextView titleText;
    private FontTextView unrealisedPnlText;
    private FontTextView priceBasisTipText;
    private FontTextView realisedLabel;
    private FontTextView realisedPnlText;
    private FontTextView closePnlLabel;
    private FontTextView closePnlText;
    private FontTextView fundingProfitLabel;
    private FontTextView fundingProfitText;
    private FontTextView tradingFeeLabel;
    private FontTextView tradingFeeText;
    private FontTextView profitDetailDescText;
    private FontTextView positionsHintText;
    private ObButton backButton;
    private ObButton lastPriceButton;
    private ObSwitchView pnlSwitch;
    private FuturesHoldPositionEntity holdPosition;
    /**
     * Stays null until refreshSymbolInfo finds the symbol in the cache; while null, the realized
     * row shows "--" and breakdown values are shown without truncation.
     */
    private Integer amountScale;
    private LoadingProgressDialog loadingDialog;
    /**
     * Time of the last show call that went through, read by show to drop repeats within 500 ms on
     * the same instance; it starts at 0, so the first call always passes.
     */
    private long lastShowTime;
    /**
     * Unit appended to every value row; stays "--" when there is no position or the symbol is not
     * cached.
     */
    private String settleCoin = "--";
    /**
     * 基准价
     */
    private String priceBasis;

    /**
     * Both tips are built once in onViewCreated and swapped in by refreshPriceBasisView, so a
     * basis change needs no string lookup.
     */
    private String fairPriceTip;
    private String lastPriceTip;
    /**
     * Fetched lazily, either by the detail load or by the confirm click, whichever needs it first.
     */
    private FuturesService futuresService;
    /**
     * Holds only the realized-detail request, so onDestroyView can dispose it before its callback
     * writes to released views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    @NonNull
    public View getContentView() {
        // Inflated with attachToRoot false; every view field is assigned here and then used
        // without null checks in the other methods.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ob_dialog_contract_pnl_settings, getContentContainer(), false);
        backButton = view.findViewById(R.id.btn_back);
        lastPriceButton = view.findViewById(R.id.btn_last_price);
        titleText = view.findViewById(R.id.tv_title);
        unrealisedPnlText = view.findViewById(R.id.tv_unrealised_pnl);
        priceBasisTipText = view.findViewById(R.id.tv_tip);
        realisedLabel = view.findViewById(R.id.tv_realised_label);
        realisedPnlText = view.findViewById(R.id.tv_realised_pnl);
        closePnlLabel = view.findViewById(R.id.tv_close_pnl_label);
        closePnlText = view.findViewById(R.id.tv_close_pnl);
        fundingProfitLabel = view.findViewById(R.id.tv_funding_profit_label);
        fundingProfitText = view.findViewById(R.id.tv_funding_profit);
        tradingFeeLabel = view.findViewById(R.id.tv_trading_fee_label);
        tradingFeeText = view.findViewById(R.id.tv_trading_fee);
        profitDetailDescText = view.findViewById(R.id.tv_profit_detail_desc);
        positionsHintText = view.findViewById(R.id.tv_positions_hint);
        pnlSwitch = view.findViewById(R.id.ob_switch);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Disposing the pending detail request before the view goes away stops
        // showRealisedPnlDetail from running on a destroyed view.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starting from the cached basis means the confirm handler sees a difference only after
        // the user picks the other button.
        priceBasis = ContractDataCache.getPnlBasisPriceType();
        final Bundle args = getArguments();
        if (args != null) {
            // The position may be null, since showDialog accepts null; every value row then shows
            // "--".
            holdPosition = (FuturesHoldPositionEntity) args.getSerializable("KEY_POSITION_ENTITY");
        }
        final String lastPrice = ResourceStrings.getString("ob_trade_last_price");
        final String fairPrice = ResourceStrings.getString("ob_fair_price");
        fairPriceTip = ResourceStrings.formatString("ob_contract_select_price_basis_dialog_tip_with_initial_margin", fairPrice);
        lastPriceTip = ResourceStrings.formatString("ob_contract_select_price_basis_dialog_tip_with_initial_margin", lastPrice);
        backButton.setText(fairPrice);
        lastPriceButton.setText(lastPrice);
        titleText.setText(ResourceStrings.getString("ob_contract_pnl_detail_alert_title"));
        realisedLabel.setText(ResourceStrings.getString("ob_realized_pl"));
        closePnlLabel.setText(ResourceStrings.getString("ob_contract_close_pnl"));
        fundingProfitLabel.setText(ResourceStrings.getString("ob_contract_funding_profit"));
        tradingFeeLabel.setText(ResourceStrings.getString("ob_contract_trading_fee"));
        profitDetailDescText.setText(ResourceStrings.getString("ob_contract_profit_detail_desc"));
        positionsHintText.setText(ResourceStrings.getString("ob_futures_show_realized_pnl_in_positions"));
        pnlSwitch.setChecked(ContractDataCache.isShowRealizedPnl());
        // Order matters: refreshSymbolInfo must run first because it sets amountScale and
        // settleCoin, which updateRealisedPnl and the text setters read, and refreshPriceBasisView
        // needs the tip strings built above.
        refreshSymbolInfo();
        refreshPriceBasisView();
        updateUnrealizedPnl();
        updateRealisedPnl();
        loadRealisedPnlDetail();
        bindListeners();
    }

    private void refreshSymbolInfo() {
        // With no position, all five value rows are blanked, and no symbol lookup is possible.
        if (holdPosition == null) {
            setValueText(unrealisedPnlText, null, null);
            setValueText(realisedPnlText, null, null);
            setPnlText(closePnlText, null, false);
            setPnlText(fundingProfitText, null, false);
            setPnlText(tradingFeeText, null, false);
            return;
        }
        final FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(holdPosition.getSymbol());
        // An uncached symbol leaves settleCoin at "--" and amountScale null, so the realized row
        // later falls back to "--".
        if (symbolEntity == null) {
            return;
        }
        settleCoin = symbolEntity.getSettleCoin();
        amountScale = symbolEntity.getAmountScale();
    }

    private void showRealisedPnlDetail(@NonNull FuturesRealisedPnlDetailEntity detailEntity) {
        // colored is false, so the three breakdown rows keep the primary text color whatever their
        // sign.
        setPnlText(closePnlText, formatWithAmountScale(detailEntity.getCloseProfitFee()), false);
        setPnlText(fundingProfitText, formatWithAmountScale(detailEntity.getFundingProfit()), false);
        setPnlText(tradingFeeText, formatWithAmountScale(detailEntity.getFeeProfit()), false);
    }

    private void updateRealisedPnl() {
        if (holdPosition == null) {
            setValueText(realisedPnlText, null, null);
            return;
        }
        final String realised = holdPosition.getRealised();
        // Without amountScale the value cannot be truncated, so the row shows "--" instead of an
        // unscaled number.
        if (TextUtils.isEmpty(realised) || amountScale == null) {
            setValueText(realisedPnlText, null, null);
            return;
        }
        // The value is truncated to amountScale decimals, formatted, and then given a "+" when it
        // is zero or positive; the row color is still chosen from the raw realised string, not the
        // truncated text.
        String realisedText = DecimalUtils.truncate(realised, amountScale);
        realisedText = AmountFormatter.formatPlainOption(realisedText, true);
        if (DecimalUtils.compare(realised, DecimalUtils.zeroValue) >= 0) {
            realisedText = TextUtil.concat("+", realisedText);
        }
        setValueText(realisedPnlText, realisedText, realised);
    }

    private void updateUnrealizedPnl() {
        if (holdPosition == null) {
            setValueText(unrealisedPnlText, null, null);
            return;
        }
        final FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(holdPosition.getSymbol());
        final FuturesTickerEntity ticker = ContractDataCache.getTicker(holdPosition.getSymbol());
        if (symbol == null || ticker == null) {
            setValueText(unrealisedPnlText, null, null);
            return;
        }
        // 未实现盈亏
        final String riskValue = FuturesCalculator.getRiskAmountAt(symbol, ticker, holdPosition, priceBasis);
        // Truncation uses the scale on the symbol just fetched, not the amountScale field, so this
        // row does not depend on refreshSymbolInfo having succeeded.
        final String truncatedValue = DecimalUtils.truncate(riskValue, symbol.getAmountScale());
        String riskValueText = AmountFormatter.formatWithFlag(truncatedValue, false);
        // Only a positive value gets "+"; an exact zero gets no sign, and negative values rely on
        // the formatter unless truncation has removed their digits.
        if (DecimalUtils.compare(riskValue, DecimalUtils.zeroValue) > 0) {
            riskValueText = TextUtil.concat("+", riskValueText);
        } else if (DecimalUtils.compare(riskValue, DecimalUtils.zeroValue) < 0) {
            // 负值截断后为 0 时补上负号
            if (DecimalUtils.compare(truncatedValue, DecimalUtils.zeroValue) == 0) {
                riskValueText = TextUtil.concat("-", riskValueText);
            }
        }
        // The color comes from the untruncated riskValue, so a tiny loss shown as zero is still
        // drawn in the down color.
        setValueText(unrealisedPnlText, riskValueText, riskValue);
    }

    private void loadRealisedPnlDetail() {
        // With no position id there is nothing to query, so the three breakdown rows show "--" and
        // no request is made.
        if (holdPosition == null || TextUtils.isEmpty(holdPosition.getPositionId())) {
            setPnlText(closePnlText, null, false);
            setPnlText(fundingProfitText, null, false);
            setPnlText(tradingFeeText, null, false);
            return;
        }
        if (futuresService == null) {
            futuresService = MyApplication.getRepositoryManager().getService(FuturesService.class);
        }
        final Map<String, String> req = new HashMap<>();
        req.put("symbol", holdPosition.getSymbol());
        req.put("positionId", holdPosition.getPositionId());
        // The request runs on the io scheduler and the result is delivered on the main thread
        // because it writes to views; a failed or unsuccessful response leaves the three rows as
        // they are.
        final Disposable disposable = futuresService.getRealisedPnlDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseJson<FuturesRealisedPnlDetailEntity>>() {
                    @Override
                    public void onNext(BaseJson<FuturesRealisedPnlDetailEntity> result) {
                        if (result != null && result.isSuccessMain() && result.getData() != null) {
                            showRealisedPnlDetail(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Registering the request lets onDestroyView dispose it.
        disposables.add(disposable);
    }

    private void bindListeners() {
        // One 200 ms debounced listener serves both basis buttons, and the view id decides the
        // basis; nothing is saved here, only the display changes until the title view is clicked.
        ClickDebounceListener clickListener = new ClickDebounceListener(200L) {
            @Override
            public void onDebouncedClick(View view) {
                if (view.getId() == R.id.btn_back) {
                    // btn_back carries the fair price label, so it maps to "0"; any other clicked
                    // view maps to last price, "1".
                    priceBasis = "0";
                } else {
                    priceBasis = "1";
                }
                refreshPriceBasisView();
                updateUnrealizedPnl();
            }
        };
        backButton.setOnClickListener(clickListener);
        lastPriceButton.setOnClickListener(clickListener);
        // Toggling only sends an analytics event; the switch state is read and stored when the
        // title view is clicked.
        pnlSwitch.setOnCheckedChangeListener((button, checked) -> {
            trackPnlDisplayChange(button, checked);
        });
        //点击后保存设置（基准价仅在更改时提交）
        final View titleView = getTitleView();
        // Without a title view, no save listener is attached, so the switch and basis choices are
        // never stored.
        if (titleView == null) {
            return;
        }
        titleView.setOnClickListener(new ClickDebounceListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onDebouncedClick(View v) {
                // setShowRealizedPnl returns whether the stored value changed, and the refresh
                // event is posted only in that case.
                boolean showRealizedPnlChanged = ContractDataCache.setShowRealizedPnl(pnlSwitch.isChecked());
                // The comparison uses the cached basis, which stays unchanged until the server
                // call succeeds.
                final boolean samePriceBasis = priceBasis.equals(ContractDataCache.getPnlBasisPriceType());
                dismiss();
                if (showRealizedPnlChanged) {
                    EventBus.getDefault().post("", "update_contract_floating_pnl");
                }
                if (samePriceBasis) {//一样不做修改
                    return;
                }
                // The loading dialog below needs a context, so the save is skipped when the
                // fragment has none.
                if (getContext() == null || getContext().getApplicationContext() == null) {
                    return;
                }
                if (futuresService == null) {
                    futuresService = MyApplication.getRepositoryManager()
                            .getService(FuturesService.class);
                }
                // The loading dialog is created once and reused on later confirms.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingProgressDialog(getContext());
                    loadingDialog.setLoadingText(ResourceStrings.getString("ob_common_loading_tip"));
                }
                loadingDialog.show();
                Map<String, String> value = new HashMap<>();
                value.put("key", "unrealizedPnl");
                value.put("value", priceBasis);
                // Produces a JSON object with two fields, for example key "unrealizedPnl" and
                // value "1" when last price was chosen.
                final String jsonString = new Gson().toJson(value);
                final RequestBody body = RequestBody.create(jsonString, Api.JSON);
                //保存偏好
                futuresService.saveUserPref(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver<BaseJson<String>>() {
                            @Override
                            public void onNext(BaseJson<String> json) {
                                //接口返回成功后提示，并更新本地的基准价设置
                                // 有变化时发送 update_contract_floating_pnl 事件通知列表刷新
                                if (json.getCode() == BaseJson.CODE_MAIN_OK) {
                                    showBasePriceChangeTip();
                                    notifyFloatingPnlChanged(priceBasis);
                                } else {
                                    showOperateFailed();
                                }
                            }

                            @Override
                            public void onComplete() {
                                // The loading dialog is dismissed on both completion and error, so
                                // it never stays up after the request ends.
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                showOperateFailed();
                            }
                        });
            }
        });
    }

    /**
     * The CompoundButton argument is unused; only the checked state is sent.
     */
    private static void trackPnlDisplayChange(CompoundButton button, boolean checked) {
        final AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
        params.eventName = "App 合约修改持仓列表已实现盈亏显示";
        params.isSelected = checked;
        AnalyticsFacade.track("App_Futures_RealizedPnlShow_change", params);
    }

    private void showOperateFailed() {
        ToastHelper.showError(ResourceStrings.getString("ob_common_operate_fail"));
    }

    private void notifyFloatingPnlChanged(String newBasis) {
        // setPnlBasisPriceType returns whether the cached basis changed, so the list refresh event
        // is posted only on a real change.
        final boolean notify = ContractDataCache.setPnlBasisPriceType(newBasis);
        if (notify) {
            EventBus.getDefault().post("", "update_contract_floating_pnl");
        }
    }

    @Nullable
    private String formatWithAmountScale(@Nullable String value) {
        // Empty or unscaled values are returned unchanged; a null stays null, which setPnlText
        // then shows as "--".
        if (TextUtils.isEmpty(value) || amountScale == null) {
            return value;
        }
        return DecimalUtils.truncate(value, amountScale);
    }

    private void setPnlText(@NonNull FontTextView textView, @Nullable String value, boolean colored) {
        // Empty values show "--" in the primary color instead of a number with a unit.
        if (TextUtils.isEmpty(value)) {
            textView.setText("--");
            textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.text_primary));
            return;
        }
        final String formattedValue = AmountFormatter.formatDefault(value);
        textView.setText(TextUtil.joinWithSpace(formattedValue, settleCoin));
        // Uncolored rows always use the primary color, so a negative fee looks the same as a
        // positive one.
        if (!colored) {
            textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.text_primary));
            return;
        }
        // Positive values use the up color, negative values the down color and zero the primary
        // color.
        if (DecimalUtils.compare(value, DecimalUtils.zeroValue) > 0) {
            textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.up_color));
        } else if (DecimalUtils.compare(value, DecimalUtils.zeroValue) < 0) {
            textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.down_color));
        } else {
            textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.text_primary));
        }
    }

    private void setValueText(@NonNull FontTextView textView, @Nullable String value, @Nullable String pnlValue) {
        // Both strings are required: value is the text shown, and pnlValue only decides the color.
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(pnlValue)) {
            textView.setText("--");
            textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.text_primary));
            return;
        }
        textView.setText(TextUtil.joinWithSpace(value, settleCoin));
        // The sign is read from pnlValue, so the displayed text can be truncated or prefixed
        // without changing the color.
        if (DecimalUtils.compare(pnlValue, DecimalUtils.zeroValue) < 0) {
            textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.down_color));
        } else if (DecimalUtils.compare(pnlValue, DecimalUtils.zeroValue) > 0) {
            textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.up_color));
        } else {
            textView.setTextColor(UiUtils.getThemeAttrData(requireContext(), R.attr.text_primary));
        }
    }

    public static void showDialog(@NonNull FragmentManager fm, @Nullable FuturesHoldPositionEntity entity) {
        // A fragment already attached under this tag means the dialog is open, so a second one is
        // not created.
        final Fragment target = fm.findFragmentByTag("FuturesUnrealizedPnlDialog");
        if (target != null) {
            return;
        }
        // The builder supplies the title, the confirm label and the layout modes as bundle
        // entries, and the position entity is then added to the same bundle.
        final Bundle args = new BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_contract_pnl_detail_alert_title"))
                .setTitleMode(1)
                .setPositive(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(2)
                .getArgs();
        args.putSerializable("KEY_POSITION_ENTITY", entity);
        final FuturesUnrealizedPnlDialog dialog = new FuturesUnrealizedPnlDialog();
        dialog.setArguments(args);
        dialog.show(fm, "FuturesUnrealizedPnlDialog");
        // Running pending transactions at once makes the tag findable right away, so a quick
        // second call hits the check above.
        fm.executePendingTransactions();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Calls within 500 ms of the last accepted show on this instance are ignored; lastShowTime
        // is updated only when the dialog is shown.
        long now = System.currentTimeMillis();
        if (now - lastShowTime > 500) {
            super.show(manager, tag);
            lastShowTime = now;
        }
    }

    private void showBasePriceChangeTip() {
        // "0" gets the fair price message; any other value gets the last price message.
        if (priceBasis.equals("0")) {
            ToastHelper.showError(ResourceStrings.getString("ob_contract_change_baseprice_fair"));
        } else {
            ToastHelper.showError(ResourceStrings.getString("ob_contract_change_baseprice_last"));
        }
    }

    private void refreshPriceBasisView() {
        // Any basis other than "0", including an unexpected cached value, is displayed as last
        // price.
        final boolean isFairPrice = "0".equals(priceBasis);
        backButton.setSelected(isFairPrice);
        lastPriceButton.setSelected(!isFairPrice);
        priceBasisTipText.setText(isFairPrice ? fairPriceTip : lastPriceTip);
    }
}
