/*
 * Screen for creating a futures price alert: the user picks a contract symbol and one of six alert
 * types, then enters a threshold that is either a price in the quote coin or a percentage.
 * onTickerUpdated and onSymbolInfoUpdated refresh the last price used for validation, the quote
 * coin and the price scale. The alert type, the last price and the input's error state together
 * decide whether the create button is enabled. The ticker subscription follows the selected
 * symbol: it is switched on symbol change and dropped in onDestroy.
 */
package com.ixlatix.app.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.logging.ApiFrequencyLimitReporter;
import app.di5.AppComponent;
import app.di3.DialogModule;
import app.common.util.ContractDataCache;
import app.market.di.PriceAlertAddComponent;
import di.market.PriceAlertAddModule;
import contract.PriceAlertAddView;
import app.market.FuturesPriceAlertPresenter;
import app.util.UiUtils;

import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.base.activity.LegacyBindingActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.ActivityPriceAlertAddBinding;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.ui.widget.dialog.SearchBottomListDialog;
import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

import java.util.ArrayList;
import java.util.List;

public class AddPriceNotificationActivity extends LegacyBindingActivity<FuturesPriceAlertPresenter, ActivityPriceAlertAddBinding> implements PriceAlertAddView {

    private String symbol;
    private String lastPrice;
    private String quoteCoin;
    // 价格预警类型
    private int alertType = -1;
    /**
     * Decimal places for price input until onSymbolInfoUpdated supplies the symbol's own scale.
     */
    private int priceScale = 30;

    LoadingProgressDialog dialog;

    /**
     * alertType holds a position in the dialog list: 0 price rise, 1 price drop, 2 and 3 the 24h
     * change types, 4 and 5 the 5-minute change types, and -1 when none is chosen. Only 2 through
     * 5 take a percentage and return true.
     */
    private boolean isPercentType(int alertType) {
        return 4 == alertType
                || 5 == alertType
                || 2 == alertType
                || 3 == alertType;
    }

    /**
     * Runs when the symbol dialog posts a result; a result without an item leaves the current
     * symbol and subscription as they are.
     */
    private void onSymbolSelected(String requestKey, Bundle result) {
        FuturesMarketSymbolEntity selectedItem = (FuturesMarketSymbolEntity) result.getSerializable("key_result_item");
        if (selectedItem == null) return;
        // The old symbol is unsubscribed before symbol is replaced, and the input is emptied
        // because a value typed for the old contract no longer applies.
        presenter.unsubscribeTicker(symbol);
        binding.numberInputView.setText("");
        symbol = selectedItem.getSymbol();
        presenter.subscribeTicker(symbol);
        ApiFrequencyLimitReporter.report("PriceAlertAddActivity.showSearchListDialog()");
        presenter.loadSymbol(symbol);
    }

    /**
     * Compares a typed price with the latest ticker price and returns an error text. It returns an
     * empty string for empty input, a passing value or a percentage type.
     */
    private String validatePriceInput(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        // A price rise needs a target above the last price: with a last price of 100, 99 gives
        // err1, 100 gives err2 and 101 passes.
        if (alertType == 0) {
            if (DecimalUtils.compare(value, lastPrice) < 0) {
                return ResourceStrings.getString("ob_market_price_alert_input_value_err1");
            }
            if (DecimalUtils.compare(value, lastPrice) == 0) {
                return ResourceStrings.getString("ob_market_price_alert_input_value_err2");
            }
        }

        // A price drop is the mirror case: with a last price of 100, 101 gives err3, 100 gives
        // err2 and 99 passes.
        if (alertType == 1) {
            if (DecimalUtils.compare(value, lastPrice) > 0) {
                return ResourceStrings.getString("ob_market_price_alert_input_value_err3");
            }
            if (DecimalUtils.compare(value, lastPrice) == 0) {
                return ResourceStrings.getString("ob_market_price_alert_input_value_err2");
            }
        }
        return "";
    }

    private void onSymbolClick(View v) {
        showSymbolDialog();
    }

    private void onAlertTypeClick(View v) {
        showAlertTypeDialog();
    }

    private void onCreateAlertClick(View v) {
        presenter.createPriceAlert(symbol, binding.numberInputView.getTextValue(), alertType);
    }

    private void onNavClick(View v) {
        closePage();
    }

    /**
     * Callers start this intent themselves, and initData reads the symbol extra back.
     */
    public static Intent createIntent(Context context, String symbol) {
        Intent intent = new Intent(context, AddPriceNotificationActivity.class);
        intent.putExtra("symbol", symbol);
        return intent;
    }

    /**
     * Price types and the no-type state use the symbol's price scale, and percentage types use 2.
     * With priceScale 4, type 0 gives 4 places and type 2 gives 2.
     */
    private void updateStepSize() {
        int scale = alertType == 0 || alertType == 1 || alertType == -1 ? priceScale : 2;
        binding.numberInputView.applyScale(scale, 60);
    }

    private void showAlertTypeDialog() {
        String[] alertTypeList = new String[]{
                ResourceStrings.getString("ob_common_price_rise"),
                ResourceStrings.getString("ob_common_price_drop"),
                ResourceStrings.getString("ob_market_price_alert_type_24h_change_is_over"),
                ResourceStrings.getString("ob_market_price_alert_type_24h_change_is_down"),
                ResourceStrings.getString("ob_market_price_alert_type_5min_change_is_over"),
                ResourceStrings.getString("ob_market_price_alert_type_5min_change_is_down")};

        // Each item's value is its position in alertTypeList, and alertType stores that value, so
        // the order of the strings fixes the numeric type codes.
        List<DisplayItem> dialogItems = new ArrayList<>();
        int index = 0;
        for (String item : alertTypeList) {
            SimpleBottomListDialog.SimpleItem alertItem = new SimpleBottomListDialog.SimpleItem();
            alertItem.setDisplayField(item);
            alertItem.setValue(index);
            dialogItems.add(alertItem);
            index++;
        }

        SimpleBottomListDialog.Builder builder = new SimpleBottomListDialog.Builder()
                .setItems(dialogItems)
                .setItemSelectListener(new SimpleBottomListDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(DisplayItem item) {
                        SimpleBottomListDialog.SimpleItem selectedItem = (SimpleBottomListDialog.SimpleItem) item;
                        alertType = selectedItem.getValue();
                        binding.textView1.setText(item.getDisplayField());
                        // Price types show the quote coin as the unit, the others a percent sign.
                        binding.numberInputView.getEndTextView().setText(
                                alertType == 0 || alertType == 1 ? quoteCoin : "%"
                        );
                        // Clearing the value and resetting the scale stops a number typed for one
                        // unit from carrying over to another.
                        binding.numberInputView.setText("");
                        updateStepSize();
                    }
                })
                .setCancelText(ResourceStrings.getString("ob_common_cancel"));

        builder.build().show(getSupportFragmentManager(), "showAlertTypeListDialog");
    }

    /**
     * Linear scan by symbol string; it gives -1 when the symbol is absent, and that is passed on
     * as the dialog's selected index.
     */
    private int indexOfSymbol(List<FuturesMarketSymbolEntity> list, String symbol) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getSymbol(), symbol)) return i;
        }
        return -1;
    }

    private void showSymbolDialog() {
        // The list comes from the cached contract symbols, and the chosen item returns through the
        // result listener registered in initData.
        List<FuturesMarketSymbolEntity> contractSymbols = ContractDataCache.getAllSymbols();
        SearchBottomListDialog.Builder builder = new SearchBottomListDialog.Builder()
                .setTitle(ResourceStrings.getString("ob_common_select_coin_pair"))
                .setItems(contractSymbols)
                .setSelectedIndex(indexOfSymbol(contractSymbols, symbol))
                .setWithAllSelection(true)
                .setSearchHint(ResourceStrings.getString("ob_order_search_pair"))
                .setEmptyTips(ResourceStrings.getString("ob_empty_noresult"))
                .setAllSelectionText(ResourceStrings.getString("ob_order_all_trade_pair"));
        builder.show(getSupportFragmentManager(), "showSearchListDialog");
    }

    /**
     * The button needs a chosen type, a non-empty value and no shown error.
     */
    private void updateSubmitButton() {
        String value = binding.numberInputView.getTextValue();
        boolean btnEnabled = alertType != -1 && !TextUtils.isEmpty(value) && !binding.numberInputView.isErrorShown();

        // A percent alert with a zero value is not allowed
        if (isPercentType(alertType)) {
            // For example, "0.00" with a 5-minute type disables the button even though no error is
            // shown.
            btnEnabled = DecimalUtils.compare(value, "0") != 0 && btnEnabled;
        }
        binding.button.setEnabled(btnEnabled);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        symbol = getIntent().getStringExtra("symbol");
        // Listener key matches the tag passed to show in showSymbolDialog.
        getSupportFragmentManager().setFragmentResultListener("showSearchListDialog", this,
                (requestKey, result) -> onSymbolSelected(requestKey, result));
        binding.textView3.setText(ResourceStrings.getString("ob_market_alert_type"));
        binding.numberInputView.setTitle(ResourceStrings.getString("ob_market_price_alert_value"));
        binding.button.setText(ResourceStrings.getString("ob_market_create_alert"));
        binding.textView2.setText(ResourceStrings.getString("ob_market_add_price_alert_tips"));
        binding.textView1.setHint(ResourceStrings.getString("ob_market_choose_type"));
        binding.symbolItem.arrowImage.setVisibility(View.VISIBLE);
        binding.symbolItem.arrowImage.getDrawable().mutate().setTint(UiUtils.getThemeAttrData(this, R.attr.app_colorBlock));
        binding.numberInputView.setHint("0.00");
        binding.numberInputView.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(@Nullable CharSequence s) {
                updateSubmitButton();
            }
        });
        binding.numberInputView.setCheckErrCallback(this::validatePriceInput);
        binding.symbolItem.symbolLayout.setOnClickListener(this::onSymbolClick);
        binding.textView1.setOnClickListener(this::onAlertTypeClick);
        // Stays disabled until the first text change lets updateSubmitButton decide.
        binding.button.setEnabled(false);
        binding.button.setOnClickListener(this::onCreateAlertClick);

        // The ticker subscription opened here for the intent's symbol is switched in
        // onSymbolSelected and closed in onDestroy.
        presenter.subscribeTicker(symbol);
        ApiFrequencyLimitReporter.report("PriceAlertAddActivity.initAll()");
        presenter.loadSymbol(symbol);
    }


    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void finishWithSuccess() {
        // Sets a result code before finishing, so the caller can tell a created alert from a plain
        // close through navigation.
        setResult(200);
        closePage();
    }

    @Override
    public LoadingProgressDialog getDialog() {
        return dialog;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PriceAlertAddComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new DialogModule(this))
                .module(new PriceAlertAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean supportsScreenshotShare() {
        return true;
    }

    @Override
    public void startIntent(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void onTickerUpdated(FuturesTickerEntity ticker) {
        if (ticker != null) {
            // lastPrice is the reference for validatePriceInput; a null ticker keeps the previous
            // value while showing dashes.
            lastPrice = ticker.getLastPrice();
            int color = ticker.isRise() ? UiUtils.getThemeAttrData(this, R.attr.app_colorRise) : UiUtils.getThemeAttrData(this, R.attr.app_colorFall);
            // The rise/fall rate is multiplied by 100 before sign and percent formatting, so
            // 0.0123 becomes 1.23.
            String rate = PercentUtils.formatPercent(AmountFormatter.formatWithSign(DecimalUtils.multiplyStripped(ticker.getRiseFallRate(), "100")));

            binding.symbolItem.lastPriceText.setText(AmountFormatter.formatDefault(lastPrice));
            binding.symbolItem.rateText.setText(rate);
            binding.symbolItem.rateText.setTextColor(color);
        } else {
            binding.symbolItem.lastPriceText.setText("--");
            binding.symbolItem.rateText.setText("--");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(ResourceStrings.getString("ob_market_set_up_price_alerts"));
        binding.toolbar.setNavigationOnClickListener(this::onNavClick);
    }

    @Override
    protected void onDestroy() {
        // Drops the subscription for whichever symbol is current, which may differ from the one in
        // the intent.
        presenter.unsubscribeTicker(symbol);
        super.onDestroy();
    }

    @Override
    public void onSymbolInfoUpdated(FuturesMarketSymbolEntity item) {
        // A null item leaves quoteCoin and priceScale at their previous values and only shows
        // dashes.
        if (item != null) {
            quoteCoin = item.getQuoteCoin();
            priceScale = item.getPriceScale();
            binding.symbolItem.symbolNameText.setText(item.getDisplayName());
            binding.symbolItem.futureTypeText.setText(item.getFutureTypeString());
        } else {
            binding.symbolItem.symbolNameText.setText("--");
            binding.symbolItem.futureTypeText.setText("--");
        }
        // Called in both branches so that price types take the latest priceScale.
        updateStepSize();
    }
}
